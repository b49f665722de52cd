/*
 * Stand-in for com.wfs.common.AppManager of the private "wfs" utility library (not served by any
 * registry). Keeps the stack of open activities (BaseActivity adds each one in onCreate) and
 * finishes them on request. The stack belongs to the running Application: when another
 * Application instance asks (a fresh app start in the same process, as in tests), it starts
 * empty. AppExit finishes every activity; it does not kill the process.
 */
package com.wfs.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();
    private final Context application;

    private AppManager(Context application) {
        this.application = application;
    }

    /** One manager for the running app. */
    public static synchronized AppManager getAppManager(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (instance == null || (app != null && instance.application != null && app != instance.application)) {
            instance = new AppManager(app);
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Removes the activity from the stack and finishes it. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every activity of exactly this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    /** Finishes every activity except those of class keep. */
    public void finishAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(keep)) {
                finishActivity(activity);
            }
        }
    }

    /** True while an activity of exactly this class is in the stack and not finishing. */
    public boolean ifHaveClassActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Leaves the app by finishing all of its activities. */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
