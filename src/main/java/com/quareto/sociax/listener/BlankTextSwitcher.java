/*
 * A TextWatcher base that tells subclasses, after each edit, whether the text is blank. One of the
 * two callbacks fires after every edit, even when blankness did not change, so they are expected
 * to be cheap and safe to repeat.
 */
package com.quareto.sociax.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Tells whether the text is blank, spaces only counting as blank, after each change.
 */
public abstract class BlankTextSwitcher implements TextWatcher {

    protected abstract void onTextBlank();

    protected abstract void onTextNotBlank();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trim drops leading and trailing whitespace, so "  " counts as blank while " a " does
        // not.
        if (TextUtils.isEmpty(s.toString().trim())) {
            onTextBlank();
        } else {
            onTextNotBlank();
        }
    }
}
