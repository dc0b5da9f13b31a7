package listener;

/**
 * Told when a live stream card's watch action is tapped (main/adapters/NewHomeLiveStreamAdapter), with
 * the card's position.
 */
public interface ConsultationListener {
    void onNewWatchLiveStreamClick(int position);
}
