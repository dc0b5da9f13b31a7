package app.support2;

/**
 * The app set id or its times could not be stored.
 */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
