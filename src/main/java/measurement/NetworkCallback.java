package measurement;

import java.io.IOException;
import java.util.Map;

/** Told the reply (or the I/O error) of an upload request. */
public interface NetworkCallback {
    void onNetworkResponse(String name, int status, IOException error, byte[] body, Map<?, ?> headers);
}
