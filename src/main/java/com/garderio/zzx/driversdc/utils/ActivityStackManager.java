/*
 * Process-wide registry of open activities, held as a stack of weak references so that registering
 * an activity does not keep it in memory. Activities are pushed through addActivity. The kill
 * methods walk the stack, drop entries whose activity has been collected, and call finish on
 * matches. The stack list is created by the first addActivity, so the other methods expect at
 * least one add to have happened. AppExit finishes everything and then ends the process.
 */
package com.garderio.zzx.driversdc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import self.androidbase.log.XLog;

/**
 * activity的栈，管理一个小程序里哦面的所有的activity
 */

public class ActivityStackManager {
    /**
     * The field is set when the class loads and nothing here sets it to null, so getInstance
     * always returns this one instance.
     */
    private static ActivityStackManager activityStackManager = new ActivityStackManager();
    /**
     * The last element is the top, and an entry can hold a cleared reference once its activity has
     * been garbage collected.
     */
    private Stack<WeakReference<Activity>> mActivityStack = null;


    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    // 获取栈的大小
    public int stackSize() {
        return mActivityStack.size();
    }

    public Stack<WeakReference<Activity>> getStack() {
        return mActivityStack;
    }

    // 添加一个Activity到栈
    public void addActivity(WeakReference<Activity> aty) {
        // The stack is created lazily; null references are ignored, but the same reference or
        // activity can be added twice.
        if (mActivityStack == null)
            mActivityStack = new Stack<>();
        if (aty != null)
            mActivityStack.add(aty);
    }

    // 从栈中删除一个Activity
    public void removeActivity(WeakReference<Activity> aty) {
        // Stack.remove compares with WeakReference equality, which is identity, so the caller must
        // pass the same reference object it added.
        if (mActivityStack != null)
            mActivityStack.remove(aty);
    }

    // 获取栈顶的Activity，但不删除它
    public Activity getTopActivity() {
        // Needs a non-empty stack, and returns null when the top activity has already been
        // collected.
        return mActivityStack.lastElement().get();
    }

    /**
     * 根据类，获取 Activity 实例。
     */
    public Activity getActivityByClass(Class<?> clazz) {
        // Iterates from the bottom, so when two instances of one class are stacked, the older one
        // is returned.
        for (WeakReference<Activity> reference : mActivityStack) {
            if (reference == null) continue;
            Activity activity = reference.get();
            if (activity == null) continue;
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

    // 结束栈顶的Activity
    public void killTopActivity() {
        try {
            // An empty stack makes lastElement throw, and that exception is caught and logged
            // here.
            killActivity(mActivityStack.lastElement());
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    // 结束指定的Activity
    public void killActivity(WeakReference<Activity> activity) {
        try {
            // Cleared entries met before the match are removed on the way.
            Iterator<WeakReference<Activity>> it = mActivityStack.iterator();
            while (it.hasNext()) {
                WeakReference<Activity> reference = it.next();
                Activity stackActivity = reference.get();
                if (stackActivity == null) {
                    it.remove();
                    continue;
                }
                // Matching is by class name, so the first stacked activity of that class is
                // finished, which may be an older instance than the one passed in.
                if (stackActivity.getClass().getName()
                                .equals(activity.get().getClass().getName())) {
                    // The entry is removed before finish is called, and the break means only the
                    // first match is handled.
                    it.remove();
                    stackActivity.finish();
                    break;
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    // 结束指定的Activity
    public void killActivity(Class<?> cls) {
        try {
            Activity activity;
            WeakReference<Activity> weakReference;
            ListIterator<WeakReference<Activity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                weakReference = it.next();
                activity = weakReference.get();
                if (activity == null) {
                    it.remove();
                    continue;
                }
                // Needs the exact class, so subclasses of cls are not finished.
                if (activity.getClass() == cls) {
                    it.remove();
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }

    }

    // 结束所有Activity
    public void killAllActivity() {
        try {
            // Every entry is removed, live or cleared, which leaves the stack empty but non-null.
            ListIterator<WeakReference<Activity>> it = mActivityStack.listIterator();
            while (it.hasNext()) {
                WeakReference<Activity> weakReference = it.next();
                Activity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
                it.remove();
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    /**
     * 结束所有除了 一个 的 Activity
     *
     */
    public void killAllActivityExceptOne(Class keptCls) {
        try {
            for (int i = mActivityStack.size() - 1; i >= 0; i--) {
                WeakReference<Activity> reference = mActivityStack.get(i);
                // Only activities of exactly keptCls are kept. The walk runs from the top down,
                // so removing an entry never makes it skip one that is still to be checked.
                if (reference.get() == null || !reference.get().getClass().equals(keptCls)) {
                    killActivity(reference);
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }

    }

    /**
     * App 退出：清空 Activity 栈，并从系统中杀死。
     */
    public void AppExit(Context context) {
        // Activities are finished first, then the whole process is killed.
        killAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 判断Activity是否在运行
     *
     * @return 是否在运行
     */
    public boolean isExistMainActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager()); // 获取要启动的Activity
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only up to ten tasks are checked, and a task counts only when the activity is its
            // base activity, not merely somewhere inside it.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);     //获取运行的activity
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    return true;
                }
            }
        }
        return false;

    }
}
