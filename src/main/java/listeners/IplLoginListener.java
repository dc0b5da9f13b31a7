package listeners;

/**
 * Told when the user taps login on the IPL prompt (dialoginterface/IPLShowDialog), with the source and
 * tag the prompt was opened with, so the caller can check the sign-in and go on from there.
 */
public interface IplLoginListener {
    void checkIfUserLogin(String source, String tag);
}
