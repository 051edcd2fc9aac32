/*
 * Carries the server's refusal text as a checked exception, so callers must catch it or declare
 * it.
 */
package com.quareto.sociax.t4.exception;

/**
 * The server refused the request's tokens.
 */
public class VerifyErrorException extends Exception {

    public VerifyErrorException(String message) {
        super(message);
    }
}
