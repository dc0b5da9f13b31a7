package utils;

import android.content.Context;

/**
 * A Firebase app as the messaging requests see it: its context, name and options; unusable once deleted.
 */
public final class ChannelType {
    /** The app's options: its Google app id. */
    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }

    public final Context context;
    public final String name;
    public final Options options;
    private volatile boolean deleted;

    public ChannelType(Context context, String name, Options options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
