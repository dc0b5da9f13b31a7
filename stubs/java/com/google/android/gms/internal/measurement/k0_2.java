// Stand-in for Play services measurement's event-listener proxy (minified k0_2; play-services-measurement
// is not served): wraps an app listener so the measurement service can call it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import analytics.MeasurementEventListener;

public final class k0_2 {
    public final MeasurementEventListener listener;

    public k0_2(MeasurementEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
