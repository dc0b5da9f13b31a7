// Stand-in for Firebase Performance's PerfMetric message (not served): holds its encoded bytes.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private final byte[] bytes;

    public PerfMetric(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[0];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
