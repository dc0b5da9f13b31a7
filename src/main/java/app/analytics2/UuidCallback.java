/*
 * A request callback that drives the shared ConfigProvider flag. onSuccess2 sets the flag to true.
 * onResponse logs oldUuid and md5Uuid, clears the UuidManager caches and sets the flag to false.
 * onStart and onError2 do nothing.
 */
package app.analytics2;

import app.holder.ConfigProvider;
import app.session6.SessionStore;

import java.io.IOException;

import net.ellazo.RequestCallback;

public final class UuidCallback implements RequestCallback {


    public String oldUuid;
    public String md5Uuid;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess2(Object message) {

        Throwable error = (Throwable) message;
        ConfigProvider.getInstance().setFlag(true);
    }

    @Override
    public void onResponse(Object message) {
        String apiVersion = (String) message;
        SessionStore.logVerbose("IBG-Core", "old uuid " + oldUuid);
        SessionStore.logVerbose("IBG-Core", "md5uuid " + md5Uuid);
        UuidManager.clearCaches();
        ConfigProvider.getInstance().setFlag(false);
    }

    @Override
    public void onError2(IOException e) {

    }
}
