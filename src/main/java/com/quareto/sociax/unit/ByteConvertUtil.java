/*
 * Measures a text as the number of bytes it takes in the GBK charset. For example, "ab中" is 1+1+2,
 * giving 4. A null text throws NullPointerException.
 */
package com.quareto.sociax.unit;

import java.nio.charset.Charset;

/**
 * Lengths of text as the server counts them.
 */
public class ByteConvertUtil {

    /**
     * The GBK length: one for a half-width character, two for a Chinese one.
     */
    public static int getByteLength(String text) {
        return text.getBytes(Charset.forName("GBK")).length;
    }
}
