package dn;

/**
 * Told when a scheduled (not yet live) stream card is tapped (main/adapters/HomeLiveStreamAdapter).
 */
public interface ScheduledLiveStreamInterface {
    void onScheduledLiveStreamClick();
}
