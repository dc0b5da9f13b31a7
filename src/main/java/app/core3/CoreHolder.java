/*
 * Fetches the SdkEventsReporter singleton once, while holding the ServiceLocator class lock, and
 * keeps it in a final field.
 */
package app.core3;

import app.database2.SdkEventsReporter;
import locator.ServiceLocator;

public final class CoreHolder {
    public final SdkEventsReporter core;

    public CoreHolder() {
        SdkEventsReporter instance;
        synchronized (ServiceLocator.class) {
            instance = SdkEventsReporter.getInstance();
        }
        core = instance;
    }
}
