package callbacks;

/**
 * The receiver an AvailPointDialog hands its redemption to. Declares no methods; the dialog's click casts it to the screen.
 */
public interface AvailPointListener {
}
