package core;

import android.content.Context;
import util.ContextInitializer;

/** Something that holds a Context; getApplicationContext() is the SDK's application context. */
public interface ContextProvider {
    Context getContext();

    /** The application context the SDK was started with, or null before that. */
    static Context getApplicationContext() {
        return ContextInitializer.getApplicationContext();
    }
}
