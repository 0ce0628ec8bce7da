// Stand-in for the private base library's ReadAssetsJsonUtil (self.androidbase, not published): the area list in assets/area.json.
package self.androidbase.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import self.androidbase.json.AreaJsonBean;

public class ReadAssetsJsonUtil {

    public static final String AREA_FILE = "area.json";

    /** 省 (children 为市) 的列表, 读不到时为 null */
    public static List<AreaJsonBean> getArea(Context context) {
        String json = read(context, AREA_FILE);
        return json == null ? null : JSON.parseArray(json, AreaJsonBean.class);
    }

    private static String read(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
