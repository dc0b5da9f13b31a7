package app.listeners4;

/**
 * The forgot-password call's listener. Declares no methods: the call casts it to the dialog that
 * started it and calls that dialog's handler.
 */
public interface ApiListener {
}
