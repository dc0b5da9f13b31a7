/*
 * Applies the follow state returned by an astrologer profile screen to the matching row of the
 * live show list, then redraws only that row.
 */
package livestream;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;

/**
 * The astrologer profile opened from the live show list has closed: when it reports the
 * astrologer's follow state (ASTROLOGER_LOGIN_ID, ASTROLOGER_FOLLOW), that astrologer's row takes
 * it. Any other result leaves the list as it is.
 */
public final class ChatNotifyClickRunnable implements ActivityResultCallback<ActivityResult> {
    public final OngoingLiveShowsFragment fragment;

    public ChatNotifyClickRunnable(OngoingLiveShowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Unless the result is OK and carries data, and the fragment already has its list and
        // adapter, nothing is updated.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                || fragment.astrologerList == null || fragment.adapter == null) {
            return;
        }
        Bundle extras = result.getData().getExtras();
        // Both keys must be present, because getInt and getBoolean quietly return defaults (0,
        // false) for a missing key.
        if (extras == null || !extras.containsKey("ASTROLOGER_LOGIN_ID") || !extras.containsKey("ASTROLOGER_FOLLOW")) {
            return;
        }
        int astrologerLoginId = extras.getInt("ASTROLOGER_LOGIN_ID");
        boolean follow = extras.getBoolean("ASTROLOGER_FOLLOW", false);
        for (int i = 0; i < fragment.astrologerList.size(); i++) {
            LiveStreamAstrologerBean astrologer = (LiveStreamAstrologerBean) fragment.astrologerList.get(i);
            // The id is a boxed Integer, so a null id is skipped before it is unboxed for the
            // comparison; for example, a row id of 42 matches an extra of 42.
            if (astrologer.getAstrologerLoginId() != null && astrologer.getAstrologerLoginId() == astrologerLoginId) {
                astrologer.setFollow(follow);
                fragment.adapter.notifyItemChanged(i);
                // Stops at the first match, so only one row changes even if ids repeat.
                return;
            }
        }
    }
}
