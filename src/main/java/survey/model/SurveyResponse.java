/*
 * Timestamped answer value. The constructor keeps only its second and third arguments and leaves
 * owner unset.
 */
package survey.model;

import crash.CrashMetadata;

public final class SurveyResponse {
    public final long timestamp;
    public CrashMetadata owner;
    public final String value;

    public SurveyResponse(long ignored, long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
