/*
 * Thrown by ResponseUtils.readBody when a reply's status isn't 1, or when the reply can't be read
 * as JSON.
 */
package im.fir.sdk;

/**
 * The reporter's server refused a request or answered in another form.
 */
final class BadResponseException extends Exception {
    BadResponseException(String message) {
        super(message);
    }
}
