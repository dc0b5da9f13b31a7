/*
 * Watches the external images collection and reports new entries that look like screenshots.
 * onChange accepts only URIs for single image rows, and on API 30 and above it waits until flag
 * bits 4 and 8 have both arrived before reading the row. The row's lowercased file path and
 * display name are checked, and a match is handed to an executor as a type-0 DispatchRunnable,
 * which turns the path into a content URI for the listener.
 */
package app.feedback2;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import app.capture.ScreenshotListener;
import app.threads.ExecutorHandle;

import java.util.Locale;

public final class ScreenshotObserver extends ContentObserver {
    public final String imagesUri;
    public final ScreenshotListener listener;
    /**
     * Flag bits gathered across calls; reset after each read.
     */
    public int pendingFlags = 0;
    public final String[] projection = new String[]{"_id", "_display_name", "_data"};
    public final ContentResolver resolver;

    public ScreenshotObserver(Handler handler, ContentResolver resolver, ScreenshotListener listener) {
        super(handler);
        this.imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
        this.resolver = resolver;
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean z, Uri uri, int i) {
        // For example imagesUri + "/42" passes, while the collection URI itself, with no numeric
        // id, does not.
        if (uri != null && uri.toString().matches(this.imagesUri + "/[0-9]+")) {
            // From API 30 the change flags are collected until both required bits have been seen.
            if (Build.VERSION.SDK_INT >= 30) {
                // A flag-8 call with no flag 4 yet clears the collection; 4 then 8 gives 12 and
                // triggers a read, but 8 alone resets to 0.
                if ((i & 8) != 0 && (this.pendingFlags & 4) == 0) {
                    this.pendingFlags = 0;
                } else {
                    this.pendingFlags |= i;
                }
            }
            if (Build.VERSION.SDK_INT < 30 || ((this.pendingFlags & 4) != 0 && (this.pendingFlags & 8) != 0)) {
                this.pendingFlags = 0;
                Cursor query = this.resolver.query(uri, this.projection, null, null, null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                            String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                            // The path must contain a screenshot folder segment and the display
                            // name must start with "screenshot".
                            if (ScreenshotPatterns.screenshotPattern.matcher(string2.toLowerCase(Locale.getDefault())).find() && string.toLowerCase(Locale.getDefault()).startsWith("screenshot")) {
                                ExecutorHandle.execute(new DispatchRunnable(0, (Object) this, (Object) string2));
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    query.close();
                }
            }
        }
    }
}
