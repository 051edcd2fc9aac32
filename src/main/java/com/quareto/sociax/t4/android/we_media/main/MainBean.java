package com.quareto.sociax.t4.android.we_media.main;

import java.io.Serializable;

/**
 * The media page's home data.
 */
public class MainBean {

    public static class ColumnBean implements Serializable {
    }
}
