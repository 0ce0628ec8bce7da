// Stand-in for the private base library's XLog (self.androidbase, not published): logging through android.util.Log.
package self.androidbase.log;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public class XLog {

    private static final String TAG = "XLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** 格式化后打印 json, 不是 json 时原样打印 */
    public static void json(String json) {
        String text;
        try {
            text = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception e) {
            text = String.valueOf(json);
        }
        Log.d(TAG, text);
    }
}
