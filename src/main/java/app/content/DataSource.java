package app.content;

import android.content.Context;

import java.io.InputStream;

/**
 * Where a loader reads local content from: the stream for a URI string (null when there is none).
 */
public interface DataSource {
    InputStream open(Context context, String uri) throws Exception;
}
