// Stand-in for Firebase Performance's PerfMetric message (not served): holds its encoded bytes, or the one metric its builder set.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private final byte[] bytes;
    private final Object metric;

    public PerfMetric(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[0];
        this.metric = null;
    }

    private PerfMetric(Object metric) {
        this.bytes = new byte[0];
        this.metric = metric;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** The gauge, trace or network request metric this message carries, or null. */
    public Object getMetric() {
        return metric;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Holds exactly one metric kind; a later set replaces an earlier one. */
    public static final class Builder {
        private Object metric;

        public Builder setGaugeMetric(GaugeMetric metric) {
            this.metric = metric;
            return this;
        }

        public Builder setTraceMetric(TraceMetric metric) {
            this.metric = metric;
            return this;
        }

        public Builder setNetworkRequestMetric(NetworkRequestMetric metric) {
            this.metric = metric;
            return this;
        }

        public PerfMetric build() {
            return new PerfMetric(metric);
        }
    }
}
