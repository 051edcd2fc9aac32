/*
 * Routes each activity lifecycle callback into a matching hook, and uses those hooks to keep
 * app-wide state in BaseApplication. Created activities are registered there and destroyed ones
 * are removed. A static count of started but not stopped activities drives the isForeGround flag.
 * Each hook runs before the superclass call, except in onCreate, where super runs first.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public abstract class BaseActivity extends FragmentActivity implements ActivityLifecycleCallback{

    private static final String TAG = "BaseActivity";

    /**
     * Static, so one count covers every BaseActivity subclass. When A opens B, B starts before A
     * stops, so the count goes 1→2→1 and never reaches zero.
     */
    protected static int mActivityCount = 0;        //用来计算有多少个Activity便于判断是否不可见

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        onActivityOnStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        onActivityOnResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        onActivityOnPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        onActivityOnStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        onActivityOnRestart();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        onActivityOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        BaseApplication.addActivity(this);
    }

    @Override
    public void onActivityOnStart() {
        mActivityCount++;
    }

    @Override
    public void onActivityOnResume() {
        BaseApplication.isForeGround = true;
        Log.e(TAG, "onActivityOnResume " + BaseApplication.isForeGround);
    }

    @Override
    public void onActivityOnPause() {
    }

    @Override
    public void onActivityOnStop() {
        // Only a count of zero marks the app as background, so a subclass overriding the start or
        // stop hook must call super to keep the count balanced.
        mActivityCount--;
        if (mActivityCount == 0) {
            BaseApplication.isForeGround = false;
            Log.e(TAG, "onActivityOnStop " + BaseApplication.isForeGround);
        }
    }

    @Override
    public void onActivityOnRestart() {
    }

    @Override
    public void onActivityOnDestroy() {
        BaseApplication.removeActivity(this);
    }
}
