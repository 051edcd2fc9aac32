/*
 * Unchecked, so parsing code can throw it without declaring it.
 */
package com.quareto.sociax.thinksnsbase.exception;

/**
 * Thrown when data from the server can't make a model.
 */
public class DataInvalidException extends RuntimeException {

    public DataInvalidException(String message) {
        super(message);
    }
}
