/*
 * Gives one shared InputFilter that refuses any inserted text holding a surrogate or other-symbol
 * character, which covers emoji.
 */
package com.quareto.sociax.t4.unit;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filters for text fields.
 */
public class CharactorHandler {

    /**
     * Refuses typed or pasted text that holds an emoji or another symbol character.
     */
    public static final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Returning an empty string drops the whole insertion, so pasting ok☺ adds
                // nothing; returning null keeps the text as typed.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };
}
