package com.quareto.sociax.constant;

/**
 * Verification limits.
 */
public class Verify {
    /** The most pictures one application carries. */
    public static final int MAX_ATTACH_COUNT = 9;
}
