package messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The payment and booking screens' access to this install's messaging registration token, which
 * they keep as the user's "FuId". Every request answers the same token task of FirebaseMessaging.
 */
public final class FirebaseMessagingHolder {
    private static final FirebaseMessagingHolder INSTANCE = new FirebaseMessagingHolder();

    private FirebaseMessagingHolder() {
    }

    public static FirebaseMessagingHolder getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return FirebaseMessaging.getInstance().getToken();
    }

    /** The same token, under the name the payment-failed screen uses. */
    public Task<String> fetchToken() {
        return getToken();
    }

    /** The same token, under the name the NRI payment screens use. */
    public Task<String> getTokenTask() {
        return getToken();
    }

    /** The id the product mall keeps as its FuId: the same token. */
    public Task<String> getId() {
        return getToken();
    }
}
