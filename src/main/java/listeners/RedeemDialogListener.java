package listeners;

import callbacks.AvailPointListener;

/**
 * A screen that opens the redeem (avail points) dialog and takes its redemption.
 */
public interface RedeemDialogListener extends AvailPointListener {
}
