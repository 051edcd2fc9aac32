/*
 * Checked exception whose message is meant for the user who gave the input.
 */
package com.quareto.sociax.thinksnsbase.exception;

/**
 * Thrown when a user's input is refused; the message is shown to the user.
 */
public class UserDataInvalidException extends Exception {

    public UserDataInvalidException(String message) {
        super(message);
    }
}
