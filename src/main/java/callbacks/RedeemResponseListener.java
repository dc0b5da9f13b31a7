package callbacks;

/**
 * The screen a redeem-result dialog reports back to: the dialog's action button refreshes the
 * wallet on success and returns to it.
 */
public interface RedeemResponseListener {
}
