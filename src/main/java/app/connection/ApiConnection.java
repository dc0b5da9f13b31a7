package app.connection;

import com.google.android.gms.common.api.Api;

/** A Play services API client held by the app: resumed (connected again) when its service is back. */
public final class ApiConnection {
    public final Api.Client client;

    public ApiConnection(Api.Client client) {
        this.client = client;
    }

    /** Connects the client unless it is already connected or connecting. */
    public void resume() {
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect(result -> {
            });
        }
    }
}
