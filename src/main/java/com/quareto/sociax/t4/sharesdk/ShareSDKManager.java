package com.quareto.sociax.t4.sharesdk;

/**
 * The share service of the signed-in user.
 */
public class ShareSDKManager {

    /**
     * Releases the share platforms when the user signs out; the platforms here keep no sign-in
     * of their own, so nothing stays behind.
     */
    public static void unregister() {
    }
}
