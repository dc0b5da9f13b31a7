/*
 * Click handler shared by the three clickable parts of an AstrologerViewHolder2, with action
 * choosing the behavior: 0 opens a live show, 1 reports an avatar click, and any other value
 * reports a follow click. Every branch reads the row's position at click time and ignores the
 * click when the position is negative, which RecyclerView returns for a holder not bound to an
 * adapter position. The card branch goes through the host fragment to check connectivity and
 * restriction, send analytics events and start the streaming screen.
 */
package livestream;

import com.telvavia.phone.advice.utils.NetworkChecker;
import app.livestream.PermissionResultCallback;
import app.strings.AppUtils;
import actions.AstroActionListener;
import adapters.LiveShowsAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity;
import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class LiveStreamClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 for the card, 1 for the avatar and 2 for the follow text in
     * AstrologerViewHolder2.
     */
    public final int action;
    public final AstrologerViewHolder2 holder;

    public LiveStreamClickListener(AstrologerViewHolder2 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Card click: open the live show if it is live
                AstrologerViewHolder2 holder = this.holder;
                // Read on each click rather than stored, since rows move when the adapter's data
                // changes.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    LiveShowsAdapter adapter = holder.adapter;
                    // Only items whose status equals "Go Live", ignoring case, react to a card
                    // click. Other statuses and out-of-range positions do nothing.
                    if (position < adapter.items.size()
                            && ((LiveStreamAstrologerBean) adapter.items.get(position)).getStatus()
                            .equalsIgnoreCase("Go Live")) {
                        // adapter.host must be an OngoingLiveShowsFragment, or this cast throws.
                        OngoingLiveShowsFragment fragment = (OngoingLiveShowsFragment) adapter.host;
                        // A fragment with no activity is not attached, so the click is dropped.
                        if (fragment.getActivity() != null) {
                            if (NetworkChecker.isConnected(fragment.getActivity())) {
                                // A restricted user gets the error dialog below instead of the
                                // show.
                                if (!AdviceUtils.isRestricted(fragment.getActivity())) {
                                    if (fragment.getActivity() instanceof LiveStreamAstrologerListActivity) {
                                        LiveStreamAstrologerListActivity activity = (LiveStreamAstrologerListActivity) fragment.getActivity();
                                        HashMap map = new HashMap<>();
                                        // Positions are reported one-based, so the first tile, at
                                        // position 0, is logged as 1.
                                        map.put("ButtonPosition", position + 1);
                                        map.put("Consultation Category Type", "Yogi Live");
                                        activity.customEvent("TileClicked", map);
                                    }
                                    // Both analytics events are sent only when the host activity
                                    // is a LiveStreamAstrologerListActivity; the navigation below
                                    // happens either way.
                                    if (fragment.getActivity() instanceof LiveStreamAstrologerListActivity) {
                                        HashMap map = new HashMap<>();
                                        LiveStreamAstrologerListActivity activity = (LiveStreamAstrologerListActivity) fragment.getActivity();
                                        // Reads fragment.astrologerList at the adapter position, so
                                        // that list must stay index-aligned with adapter.items.
                                        map.put("LiveShowID",
                                                ((LiveStreamAstrologerBean) fragment.astrologerList.get(position))
                                                        .getAstrologerLiveStreamId());
                                        map.put("astrologername",
                                                ((LiveStreamAstrologerBean) fragment.astrologerList.get(position))
                                                        .getFirstName() + " "
                                                        + ((LiveStreamAstrologerBean) fragment.astrologerList.get(position))
                                                        .getLastName());
                                        map.put("astrologerid",
                                                ((LiveStreamAstrologerBean) fragment.astrologerList.get(position))
                                                        .getAstrologerLoginId());
                                        activity.customEvent("WatchNow", map);
                                    }
                                    // The user event is recorded for every permitted click, before
                                    // the streaming screen starts.
                                    app.core.InstabugFacade.logUserEvent("Watch_live_show");
                                    Intent intent = new Intent(fragment.getActivity(), LiveStreamingActivity.class);
                                    // The stream id comes from fragment.astrologerList, not from
                                    // adapter.items.
                                    intent.putExtra("liveStreamId",
                                            ((LiveStreamAstrologerBean) fragment.astrologerList.get(position))
                                                    .getAstrologerLiveStreamId());
                                    fragment.startActivity(intent);
                                } else {
                                    // Any dialog still showing is dismissed first, so repeated
                                    // clicks never stack two error dialogs.
                                    Dialog dialog = fragment.errorDialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        fragment.errorDialog.dismiss();
                                    }
                                    fragment.errorDialog = new CommonHeadingErrorDialog(fragment.getActivity(),
                                            new PermissionResultCallback(fragment));
                                    fragment.errorDialog.show();
                                }
                            } else {
                                // Without a network connection the user only sees a short toast.
                                Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(2132017296),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                AstrologerViewHolder2 holder = this.holder;
                LiveShowsAdapter adapter = holder.adapter;
                AstroActionListener listener = adapter.actionListener;
                int position = holder.getBindingAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Passes only the astrologer's login id to the adapter's action listener.
                listener.onLiveStreamAstroInfoClick(((LiveStreamAstrologerBean) adapter.items.get(position))
                        .getAstrologerLoginId());
                return;
            }
            default: {
                AstrologerViewHolder2 holder = this.holder;
                LiveShowsAdapter adapter = holder.adapter;
                AstroActionListener listener = adapter.actionListener;
                int position = holder.getBindingAdapterPosition();
                if (position < 0) {
                    return;
                }
                ArrayList items = adapter.items;
                // The listener gets the login id, the item's current follow flag and the row
                // position, which is read again at call time.
                listener.onLiveStreamFollowClick(((LiveStreamAstrologerBean) items.get(position))
                                .getAstrologerLoginId(),
                        ((LiveStreamAstrologerBean) items.get(holder.getBindingAdapterPosition())).isFollow(),
                        holder.getBindingAdapterPosition());
                return;
            }
        }
    }
}
