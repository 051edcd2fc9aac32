/*
 * Checked exception with a message, for a failed call to the server.
 */
package com.quareto.sociax.thinksnsbase.exception;

/**
 * A call to the server failed: no connection or an error status of the transport.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
