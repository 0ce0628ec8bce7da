/*
 * Tracks live activities in a static, insertion-ordered map keyed by class, so it holds one entry
 * per class and registering a second instance of the same class replaces the first. Callers
 * register activities, ask whether one is still alive, and finish them either one class at a time
 * or all at once, with LoginActivity spared from the bulk finish.
 */
package com.garderio.zzx.driversdc.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityCollector {

    // 模拟一个任务栈,key=class,value=activity
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    public static void addActivity(Activity activity, Class<?> clazz) {
        activities.put(clazz, activity);
    }


    /**
     * 判断Activity是否存在（未结束且未销毁）
     *
     * @param clazz
     * @return true:存在
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static <T extends Activity> boolean isActivityExist(Class<T> clazz) {
        boolean res;
        Activity activity = getActivity(clazz);
        if (activity == null) {
            res = false;
        } else {
            // isDestroyed needs API 17, which is why the method carries the TargetApi annotation.
            if (activity.isFinishing() || activity.isDestroyed()) {
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> clazz) {
        return (T) activities.get(clazz);
    }

    public static void removeActivity(Activity activity) {
        // Removal happens only when this exact instance is stored, and the key used is its runtime
        // class.
        if (activities.containsValue(activity)) {
            activities.remove(activity.getClass());
        }
    }

    public static void removeAllActivity() {
        if (activities != null && activities.size() > 0) {
            for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                if (!entry.getValue().isFinishing()) {
                    // LoginActivity instances are left running, though the clear that follows
                    // still drops them from the map.
                    if (!(entry.getValue() instanceof LoginActivity)) {
                        entry.getValue().finish();
                    }
                }
            }
        }

        activities.clear();
    }

    public static void removeActivity(Class clazz) {
        if (activities != null && activities.size() > 0) {
            for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                // Entries that are already finishing are skipped, so a finishing instance stored
                // under clazz is left alone and nothing is finished.
                if (entry.getValue().isFinishing()) {
                    continue;
                }
                // Class references are compared by identity, so a subclass of clazz does not
                // match.
                if (entry.getKey() == clazz) {
                    entry.getValue().finish();
                    break;
                }
            }
        }
    }
}
