package actions;

/**
 * Told of the taps on a live show astrologer card (livestream.LiveStreamClickListener): the avatar
 * with the astrologer's login id, and the follow button with the id, the follow state read at tap
 * time and the row's position.
 */
public interface AstroActionListener {
    void onLiveStreamAstroInfoClick(int astrologerLoginId);

    void onLiveStreamFollowClick(int astrologerLoginId, boolean status, int position);
}
