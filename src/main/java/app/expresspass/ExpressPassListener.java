package app.expresspass;

/**
 * Told when the user taps sign-up on the notify-me dialog (NotifyMeDialog), so the screen behind it
 * can start the sign-up.
 */
public interface ExpressPassListener {
    void onSignUpClick();
}
