// Stand-in for Firebase Analytics' connector registrar (not served): its component factory step gives the
// analytics connector made from the container; there is no connector here, so it gives a plain object.
package com.google.firebase.analytics.connector.internal;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(Object container) {
        return new Object();
    }
}
