package app.dispatch4;

/**
 * The chat session a chat error callback is told about; its callers read nothing from it.
 */
public class SnackBarDismissTask {
}
