/*
 * Application subclass holding static state for the whole process: the application context, set in
 * onCreate, and the list of live activities, which finishAllActivity closes in one call.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the activities that BaseActivity registers between its
 * create and destroy.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so getContext must not be used before the application is created.
     */
    private static Context mContext;
    private static List<Activity> mActivities = new ArrayList<>();

    /**
     * True while an activity is visible; BaseActivity sets it on resume and clears it when the
     * last visible activity stops.
     */
    public static boolean isForeGround = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every registered activity.
     */
    public static void finishAllActivity() {
        // Loops over a copy so that a removeActivity call made while finishing cannot change the
        // list under the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
