package app.connection;

import com.google.android.gms.common.api.GoogleApiClient;

/** A Google API client session: reports a failed connection to its listener. */
public final class SessionManager2 {
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public SessionManager2(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }
}
