// Stand-in for Firebase Remote Config's throttled-fetch error (not served): a fetch refused until the given time.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseException {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(String detailMessage, long throttleEndTimeMillis) {
        super(detailMessage);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
