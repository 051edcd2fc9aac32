/*
 * Wraps the IOException from ResponseUtils.request when the server couldn't be reached or written
 * to.
 */
package im.fir.sdk;

/**
 * The reporter's server could not be reached.
 */
final class SendFailedException extends Exception {
    SendFailedException(Throwable cause) {
        super(cause);
    }
}
