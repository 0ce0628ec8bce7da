// Stand-in for the private base library's SelfMapUtils (self.androidbase, not published): one location fix, handed to a Handler.
package self.androidbase.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class SelfMapUtils {

    private static SelfMapUtils instance;
    private final Context context;

    private SelfMapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SelfMapUtils getInstance(Context context) {
        // 每次应用启动（Robolectric 每个测试一个新的 Application）不沿用旧的 context
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SelfMapUtils(context);
        }
        return instance;
    }

    /** 定位一次; msg.obj 为 AMapLocation, 失败时为 null */
    public void startLocation(final Handler handler) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Message msg = handler.obtainMessage();
                msg.obj = aMapLocation != null && aMapLocation.getErrorCode() == 0 ? aMapLocation : null;
                handler.sendMessage(msg);
            }
        });
        client.startLocation();
    }
}
