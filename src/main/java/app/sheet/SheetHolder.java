package app.sheet;

import android.content.Context;

/** A bottom sheet's holder: the host it is shown in. */
public class SheetHolder {
    public final Host host;

    public SheetHolder(Host host) {
        this.host = host;
    }

    /** The screen a sheet is shown in, by its context. */
    public static class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }
    }
}
