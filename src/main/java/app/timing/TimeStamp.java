/*
 * Packs two long values, time and interval, whose meaning depends on the kind fixed at
 * construction. Kind 1 is read from a JSON object's ts and id keys, kind 2 holds fetch settings,
 * and kind 4 leaves both values at zero. The copy constructor tags its result as kind 3. Passing
 * kind 3, or any kind other than 2 and 4, to the int constructor samples the clocks: monotonic
 * nanoseconds go into time and wall-clock milliseconds into interval. The micros accessors convert
 * from those clock units.
 */
package app.timing;

import app.util2.AppUtils;

import com.google.gson.JsonObject;

import fetch.FetchDefaults;

public class TimeStamp {
    public long time;
    public long interval;
    public final int kind;

    public TimeStamp(final JsonObject json) {
        this.kind = 1;
        // Missing keys fall back to 0 through optLong.
        this.time = AppUtils.optLong(json, "ts", 0L);
        this.interval = AppUtils.optLong(json, "id", 0L);
    }

    public TimeStamp(final TimeStamp original) {
        this.kind = 3;
        this.time = original.time;
        this.interval = original.interval;
    }

    public TimeStamp(final int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                // Example: new TimeStamp(2) gives a 60-second fetch timeout and the default
                // minimum fetch interval.
                this.time = 60;
                this.interval = FetchDefaults.MINIMUM_FETCH_INTERVAL;
                return;
            case 4:
                return;
            case 3:
            default:
                this.time = System.nanoTime();
                this.interval = System.currentTimeMillis();
        }
    }

    public long getTimeMicros() {
        switch (this.kind) {

            default:
                // Example: a sampled time of 5,000,000 ns gives 5,000 microseconds.
                return this.time / 1000;
        }
    }

    public long getTime() {
        switch (this.kind) {
            case 1:
                return this.time;
            default:
                return this.time;
        }
    }

    public long getIntervalMicros() {
        switch (this.kind) {

            default:
                // Example: an interval of 1,500 ms gives 1,500,000 microseconds.
                return this.interval * 1000;
        }
    }

    /** Kind 2 (fetch settings): the fetch timeout in seconds, kept in time. */
    public long getFetchTimeoutInSeconds() {
        return this.time;
    }

    /** Kind 2 (fetch settings): the minimum interval between fetches in seconds, kept in interval. */
    public long getMinimumFetchIntervalInSeconds() {
        return this.interval;
    }

    public void setInterval(final long minInterval) {
        // Zero is accepted; a negative value throws and leaves the interval unchanged.
        if (minInterval >= 0) {
            this.interval = minInterval;
            return;
        }
        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minInterval + " is an invalid argument");
    }

    @Override // java.lang.Object
    public String toString() {
        switch (kind) {
            case 1:
                StringBuilder sb = new StringBuilder("OriginalMessageInfo(createdAt=");
                sb.append(this.time);
                sb.append(", messageId=");
                sb.append(this.interval);
                sb.append(')');
                return sb.toString();
        }
        return super.toString();
    }


}
