/*
 * Mutable record of one network request for performance monitoring, with every value in a public
 * field. It holds the timing, URL and method, headers, content types, body sizes, response code,
 * errors, connection details and trace ids. A few fields also have accessor pairs under other
 * names that read and write the same storage. toString covers the request fields up to the body
 * sizes.
 */
package app.timing;

import java.util.Map;

public final class NetworkLog {  // APM Network Log

    /**
     * Boxed so that a missing start time can be null rather than zero.
     */
    public Long startTime;
    public String url;
    public String method;
    public String requestHeaders;
    public String responseHeaders;

    public String requestContentType;
    public String responseContentType;

    public String errorMessage;

    public long totalDuration;

    public int responseCode;

    public long requestBodySize;
    public long responseBodySize;

    public boolean successful;

    public String host;
    public String scheme;

    public String carrier;
    public String networkType;


    public String contentType;

    /**
     * Starts at -1 rather than 0, so an unset value can be told apart from a measured zero.
     */
    public long timeToFirstByte = -1;

    public boolean cached = false;
    public Map extras = null;

    public String sessionIdValue = null;

    public Long lastModified = null;
    public Long expiresAt = null;

    /**
     * A boxed Boolean that stays null until it is set, otherwise true or false.
     */
    public Boolean redirected = null;
    public int retryCount;


    public Long dnsTime = null;
    public Long connectTime = null;

    public String proxy = null;
    public String protocol = null;

    /* Stored with the log in the APM database and read back by the stores. */
    public long logId;
    public String radio;
    public int clientSideErrorCode;
    public long duration;
    public boolean executedOnBackground;
    public boolean userModified;
    public String graphQlQueryName;
    public String grpcMethodName;
    public String serverSideErrorMessage;
    public String networkLatencySpans;
    public Long externalTraceId;
    public Long externalTraceStartTimeMillis;
    public Boolean w3cTraceIdCaptured;
    public Long w3cTraceIdPid;
    public Long w3cTraceIdTimestamp;
    public String generatedW3cTraceId;
    public String capturedW3cTraceId;
    public Map<String, String> attributes;

    public NetworkLog() {
    }

    /** The row id under the name some stores use. */
    public long getId() {
        return logId;
    }

    public void setId(long id) {
        this.logId = id;
    }

    /**
     * Exposes executedOnBackground under a second name; both accessors use the same field.
     */
    public boolean getExecutedInBackground() {
        return executedOnBackground;
    }

    public void setExecutedInBackground(boolean executedInBackground) {
        this.executedOnBackground = executedInBackground;
    }

    /**
     * May return null, because the field is a boxed Boolean that starts unset.
     */
    public Boolean isW3cTraceIdCaptured() {
        return w3cTraceIdCaptured;
    }

    public void setW3cTraceIdCaptured(Boolean captured) {
        this.w3cTraceIdCaptured = captured;
    }

    @Override
    public final String toString() {
        // String concatenation renders null fields as the text null.
        return "APMNetworkLog{" +
                "startTime=" + startTime +
                ", url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", requestHeaders='" + requestHeaders + '\'' +
                ", responseHeaders='" + responseHeaders + '\'' +
                ", requestContentType='" + requestContentType + '\'' +
                ", responseContentType='" + responseContentType + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", totalDuration=" + totalDuration +
                ", responseCode=" + responseCode +
                ", requestBodySize=" + requestBodySize +
                ", responseBodySize=" + responseBodySize +
                ", requestBody='null'" +
                ", responseBody='null'" +
                ", sessionId= null" +
                '}';
    }
}
