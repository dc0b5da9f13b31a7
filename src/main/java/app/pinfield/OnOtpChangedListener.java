package app.pinfield;

/**
 * Told the PIN field's text, trimmed or not as the field holds it, each time it changes.
 */
public interface OnOtpChangedListener {
    void onOtpChanged(String text);
}
