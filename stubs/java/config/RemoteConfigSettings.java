/*
 * Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, not served by a
 * registry), under the package name the app imports it by: the fetch timeout and the minimum
 * interval between fetches, in seconds, built through its Builder.
 */
package config;

public final class RemoteConfigSettings {

    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    private RemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        // The library's defaults: a 60-second timeout and at most one fetch every 12 hours.
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
