/*
 * Callbacks for attach, context change, start, stop, dismissal and core-event state changes.
 */
package app.events;

import app.features2.CoreEvent;

import android.content.Context;

public interface LifecycleListener {
    void onAttach(Context context);

    void onContextChanged(Context context);

    void onDismiss();

    void onStart();

    void onStateChanged(CoreEvent coreEvent);

    void onStop();
}
