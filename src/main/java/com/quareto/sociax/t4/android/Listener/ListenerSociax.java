package com.quareto.sociax.t4.android.Listener;

/**
 * How a background task on an item ended.
 */
public interface ListenerSociax {
    void onTaskSuccess();

    void onTaskError();

    void onTaskCancle();
}
