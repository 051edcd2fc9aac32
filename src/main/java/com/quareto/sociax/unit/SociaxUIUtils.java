/*
 * Adds two input helpers to the base UI helpers: a phone-number pattern check and the removal of
 * HTML tags. Null is treated as no match for the phone and as an empty text for the HTML.
 */
package com.quareto.sociax.unit;

import java.util.regex.Pattern;

/**
 * Input checks of the forms and plain text from HTML, beside the screen and keyboard helpers.
 */
public class SociaxUIUtils extends com.quareto.sociax.thinksnsbase.utils.UnitSociax {

    /**
     * Compiled once. The anchors make the whole string match, so 13812345678 passes and
     * 12812345678 fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The text without its HTML tags.
     */
    public static String filterHtml(String html) {
        // Removes everything from each < to the next >, so "<b>hi</b>" becomes "hi". Entities are
        // left as they are.
        return html == null ? "" : html.replaceAll("<[^>]*>", "");
    }
}
