// Stand-in for the bug-report SDK's stored session (not served): one session's row of the session table.
package com.instabug.library.model.session;

/**
 * Holds one session row as public final fields set once by the constructor; SessionMapper writes
 * most fields to columns, but not screenSize, locale, firstSession, deviceInfoEnabled or
 * isSyncModeSet.
 */
public final class SessionLocalEntity {
    public final String id;
    public final String os;
    public final String device;
    public final Long duration;
    public final Long startedAt;
    public final String screenSize;
    public final String locale;
    public final String sdkVersion;
    public final String appVersion;
    public final String userEvents;
    public final String userAttributes;
    public final String userEventsKeys;
    public final String userAttributesKeys;
    public final Boolean usersPageEnabled;
    public final Integer firstSession;
    public final String uuid;
    public final String appToken;
    public final Boolean deviceInfoEnabled;
    public final Object productionUsage;
    public final Boolean isStitchedSessionLead;
    public final Boolean isSyncModeSet;

    public SessionLocalEntity(String id, String os, String device, Long duration, Long startedAt, String screenSize,
            String locale, String sdkVersion, String appVersion, String userEvents, String userAttributes,
            String userEventsKeys, String userAttributesKeys, Boolean usersPageEnabled, Integer firstSession,
            String uuid, String appToken, Boolean deviceInfoEnabled, Object productionUsage,
            Boolean isStitchedSessionLead, Boolean isSyncModeSet) {
        this.id = id;
        this.os = os;
        this.device = device;
        this.duration = duration;
        this.startedAt = startedAt;
        this.screenSize = screenSize;
        this.locale = locale;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.userEvents = userEvents;
        this.userAttributes = userAttributes;
        this.userEventsKeys = userEventsKeys;
        this.userAttributesKeys = userAttributesKeys;
        this.usersPageEnabled = usersPageEnabled;
        this.firstSession = firstSession;
        this.uuid = uuid;
        this.appToken = appToken;
        this.deviceInfoEnabled = deviceInfoEnabled;
        this.productionUsage = productionUsage;
        this.isStitchedSessionLead = isStitchedSessionLead;
        this.isSyncModeSet = isSyncModeSet;
    }

    public String getId() {
        return id;
    }
}
