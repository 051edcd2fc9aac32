/*
 * Bridges WebView's file-chooser request to an activity result. onShowFileChooser keeps the page's
 * callback and launches the chooser intent. The host activity must pass its own onActivityResult
 * on to this class so the chosen Uris reach the page.
 */
package com.quareto.sociax.t4.android.jipu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a web page pick a file: the picker's result goes back to the page through
 * onActivityResult.
 */
public class MyWebChromeClient extends WebChromeClient {

    public static final int REQUEST_FILE = 0x1001;

    private Activity mActivity;
    private ValueCallback<Uri[]> mFileCallback;

    public MyWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Only one pending callback is kept; a second request before a result replaces the first.
        mFileCallback = filePathCallback;
        mActivity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE);
        // Returning true tells WebView that this client will deliver the result.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && mFileCallback != null) {
            mFileCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            // Cleared after one delivery, so a later result with the same request code is ignored.
            mFileCallback = null;
        }
    }
}
