package app.helpers;

/**
 * A session update that can't be read.
 */
public class SessionException extends RuntimeException {

    public SessionException(String message) {
        super(message);
    }
}
