package network3;

import android.net.Uri;
import android.util.Log;

/** One HTTP request of the async client: method, URI and body, with its own debug log. */
public class FileSource {
    public final String method;
    public final Uri uri;
    public Object body;

    public FileSource(String method, Uri uri) {
        this.method = method;
        this.uri = uri;
    }

    /** A debug line naming this request's method and URI. */
    public void log(String message) {
        Log.d("AsyncHttp", "(" + method + " " + uri + "): " + message);
    }
}
