package listener;

/**
 * Told when a live stream card's astrologer is tapped (main/adapters/NewHomeLiveStreamAdapter), with the
 * astrologer's login id.
 */
public interface DidUserListener {
    void onNewLiveStreamAstroInfoClick(int astrologerLoginId);
}
