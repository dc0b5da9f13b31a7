package listeners;

/**
 * The sign-in call's listener. Declares no methods: the call casts it to the login screen and
 * calls that screen's handler.
 */
public interface LoginListener {
}
