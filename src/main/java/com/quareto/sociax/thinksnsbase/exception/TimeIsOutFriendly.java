/*
 * Checked exception that friendlyTime throws for a time of zero or less.
 */
package com.quareto.sociax.thinksnsbase.exception;

/**
 * Thrown when a time can't be shown as a friendly time.
 */
public class TimeIsOutFriendly extends Exception {

    public TimeIsOutFriendly(String message) {
        super(message);
    }
}
