package com.quareto.sociax.t4.android.weibo;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

/**
 * Base of the screens that create a post with pictures or a video.
 */
public abstract class ActivityCreateBase extends QuaretoAbscractActivity {
    /**
     * The video being attached: the player's OK sets it to the confirmed (maybe compressed) file.
     */
    public static String staticVideoPath;
}
