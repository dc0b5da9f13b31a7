package reportmodel;

/**
 * Builds a remote-config rollout assignment read from a report. Bit 1 of setFields records that
 * templateVersion was set (a long has no null). All four values are required.
 */
public final class RemoteConfigBuilder {
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public RolloutVariant rolloutVariant;
    public byte setFields;

    /** One parameter's assignment: its key and value, the config template version, the variant. */
    public static final class Assignment {
        public final RolloutVariant rolloutVariant;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        Assignment(RolloutVariant rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutVariant = rolloutVariant;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }

    public Assignment build() {
        if (setFields == 1 && rolloutVariant != null && parameterKey != null && parameterValue != null) {
            return new Assignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
        }
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) {
            missing.append(" rolloutVariant");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        if ((setFields & 1) == 0) {
            missing.append(" templateVersion");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
