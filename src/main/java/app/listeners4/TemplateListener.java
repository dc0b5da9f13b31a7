package app.listeners4;

/**
 * The chat screen as the message-template dialog and list hold it (they reach its members through the concrete screen).
 */
public interface TemplateListener {
}
