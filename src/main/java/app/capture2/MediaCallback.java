/*
 * Callback told when a media Uri is ready and when the work is done.
 */
package app.capture2;

import android.net.Uri;

public interface MediaCallback {
    void onDone();

    void onUriReady(Uri uri);
}
