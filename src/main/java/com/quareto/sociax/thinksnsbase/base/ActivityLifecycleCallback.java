/*
 * Declares one hook per activity lifecycle stage, which BaseActivity calls from the matching
 * framework callback so subclasses can override it.
 */
package com.quareto.sociax.thinksnsbase.base;

import android.os.Bundle;

public interface ActivityLifecycleCallback {

    void onActivityCreate(Bundle savedInstanceState);

    void onActivityOnStart();

    void onActivityOnResume();

    void onActivityOnPause();

    void onActivityOnStop();

    void onActivityOnRestart();

    void onActivityOnDestroy();

}
