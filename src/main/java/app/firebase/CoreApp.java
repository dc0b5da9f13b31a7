package app.firebase;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * A named app instance of the installations store: its context and the key its files are named by.
 */
public class CoreApp {

    private final Context applicationContext;

    private final String name;

    private final String applicationId;

    private volatile boolean deleted;

    public CoreApp(Context context, String name, String applicationId) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
        this.applicationId = applicationId;
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    /**
     * The name and the application id, each Base64 (URL-safe, no padding), joined by "+", so that
     * two apps never share a file name.
     */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        Charset utf8 = Charset.forName("UTF-8");
        return Base64.encodeToString(name.getBytes(utf8), flags) + "+"
                + Base64.encodeToString(applicationId.getBytes(utf8), flags);
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}
