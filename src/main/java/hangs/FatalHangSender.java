package hangs;

import hangmodels.FatalHang;

/** Sends recorded fatal hangs; told when the server rate-limits one and when one is sent. */
public interface FatalHangSender {
    void handleRateLimit(FatalHang hang);

    void uploadAttachments(FatalHang hang);

    /** The hang and its attachments are on the server (state 3). */
    void onSynced(FatalHang hang);
}
