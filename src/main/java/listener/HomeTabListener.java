package listener;

/**
 * Told when a scheduled (not yet live) stream card is tapped (main/adapters/NewHomeLiveStreamAdapter).
 */
public interface HomeTabListener {
    void onNewScheduledLiveStreamClick();
}
