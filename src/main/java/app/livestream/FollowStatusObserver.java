package app.livestream;

import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone;

import java.util.ArrayList;

/**
 * Takes a follow toggle's new status to every live-show row of that astrologer (the positions the
 * follow view model found) and redraws those rows.
 */
public final class FollowStatusObserver implements Observer<ArrayList<Integer>> {
    public final OngoingLiveShowsFragment fragment;
    public final FollowToggleRespone response;

    public FollowStatusObserver(OngoingLiveShowsFragment fragment, FollowToggleRespone response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onChanged(ArrayList<Integer> positions) {
        for (Integer position : positions) {
            ((LiveStreamAstrologerBean) fragment.astrologerList.get(position)).setFollow(response.getFollowStatus());
            fragment.adapter.notifyItemChanged(position);
        }
    }
}
