package com.evratix.imsdk;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int app_name = 2131362061;

        public string() {
        }
    }
}
