/*
 * Plain string constants, so callers compare them with equals rather than ==; the audit flag is
 * the text "1" or "0", not a number, and each status is a lower-case word.
 */
package com.quareto.sociax.constant;

/**
 * Values of the event API: an event's audit flag, and the state of the user's enrollment.
 */
public class EventConstant {
    /**
     * audit: enrollments wait for the author's approval, or are accepted at once.
     */
    public static final String ENROLLMENT_AUDIT = "1";
    public static final String ENROLLMENT_NOT_AUDIT = "0";

    /**
     * enrollment_status: accepted, or waiting for approval.
     */
    public static final String ENROLLMENT_STATUS_APPLIED = "applied";
    public static final String ENROLLMENT_STATUS_AUDITING = "auditing";
}
