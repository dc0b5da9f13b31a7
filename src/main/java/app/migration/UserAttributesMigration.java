package app.migration;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Moves the user attributes of the old store into the database while its context is alive. */
public class UserAttributesMigration {
    public final WeakReference<Context> contextReference;

    public UserAttributesMigration(Context context) {
        this.contextReference = new WeakReference<>(context);
    }
}
