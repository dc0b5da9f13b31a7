package services;

import android.content.Context;

/** One per process (created under the class lock by its first user); keeps the application context. */
public class ServicesMonitor {
    public static ServicesMonitor instance;

    public final Context context;

    public ServicesMonitor(Context context) {
        this.context = context;
    }
}
