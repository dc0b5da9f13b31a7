/*
 * Handles taps on UserUpdateAdapter rows, reading the holder's position at click time and working
 * on the adapter's shared list of UserUpdateRequestBody items. Action 0 flags the item and, while
 * the MatchMakingFragment is attached, shows a popup under the tapped view. The popup's two text
 * entries get CalrolixProfileClickListener3 instances carrying the item and its position. Any
 * other action moves the adapter's single selection and stores the item in
 * AdviceUtils.userUpdateProfile. It then sets the fragment's profile initial and selection
 * background and rebinds the list.
 */
package app.calrolix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.blog.CalrolixProfileClickListener3;
import app.blog.MatchMakingFragment;
import app.wrapper.MultiPurposeHolder;

import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public final class UserUpdateClickListener implements View.OnClickListener {

    /* 0: opens the profile options popup, otherwise selects the profile */
    public final int action;
    public final UserUpdateAdapter adapter;
    public final UserUpdateViewHolder viewHolder;


    public UserUpdateClickListener(final UserUpdateAdapter adapter, final UserUpdateViewHolder viewHolder, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        final ArrayList<UserUpdateRequestBody> users = this.adapter.items;
        switch (action) {
            case 0: {
                // A tap with no position, or with a stale index past the list's end, does nothing.
                if (viewHolder.getBindingAdapterPosition() >= 0 && viewHolder.getBindingAdapterPosition() < users.size()) {
                    users.get(viewHolder.getBindingAdapterPosition()).setSelected(true);
                    final UserUpdateRequestBody user = users.get(viewHolder.getBindingAdapterPosition());
                    // The position is captured here and passed to both popup listeners, so later
                    // list changes do not update it.
                    final int position = viewHolder.getBindingAdapterPosition();
                    // callback must be the MatchMakingFragment, or the cast throws.
                    final MatchMakingFragment fragment = (MatchMakingFragment) this.adapter.callback;
                    if (fragment.getActivity() != null) {
                        try {
                            MultiPurposeHolder popupBinding = MultiPurposeHolder.inflate(
                                    (LayoutInflater) fragment.getActivity().getSystemService("layout_inflater"));
                            View popupView = (LinearLayout) popupBinding.primary;
                            // Measured with unspecified specs for its natural size. The window
                            // wraps its content, takes focus, drops below the tapped view and is
                            // kept in fragment.popupWindow.
                            popupView.measure(0, 0);
                            (fragment.popupWindow = new PopupWindow(popupView, -2, -2, true)).showAsDropDown(v, 0, 0, 0);
                            ((TextView) popupBinding.tertiary).setOnClickListener(
                                    new CalrolixProfileClickListener3(fragment, position, user, 0));
                            // A new delete call object replaces the fragment's deleteApi each time
                            // the popup opens.
                            fragment.deleteApi = new ApiCallDeleteCalrolixProfile(fragment, fragment.getActivity());
                            ((TextView) popupBinding.secondary).setOnClickListener(
                                    new CalrolixProfileClickListener3(fragment, position, user, 1));
                        } catch (Exception e) {
                            // Failures are only printed; the item stays flagged.
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                if (this.adapter.selectedPosition >= 0 && this.adapter.selectedPosition < users.size()) {
                    // The old selection's flag is cleared only when its index is still inside the
                    // list.
                    users.get(this.adapter.selectedPosition).setSelected(false);
                }
                final int position = viewHolder.getBindingAdapterPosition();
                // Stored even when it is -1, which leaves no row selected after the refresh.
                this.adapter.selectedPosition = position;
                if (position >= 0 && position < users.size()) {
                    users.get(viewHolder.getBindingAdapterPosition()).setSelected(true);

                    AdviceUtils.userUpdateProfile = users.get(this.adapter.selectedPosition);

                    final UserUpdateRequestBody user = users.get(this.adapter.selectedPosition);
                    final MatchMakingFragment fragment = (MatchMakingFragment) this.adapter.selectionListener;
                    // First name must be non-null and non-empty; it is not trimmed, and this path
                    // sets no gender icons.
                    char initial = user.getFirstName().charAt(0);
                    fragment.binding.profileInitialText.setText(String.valueOf(initial));
                    // The selection background needs the activity as its context, so it is skipped
                    // once the fragment is detached.
                    if (fragment.getActivity() != null) {
                        fragment.binding.selectionView.setBackground(
                                ContextCompat.getDrawable(fragment.getActivity(), 2131233675));
                    }
                }

                // Rebinds all rows so their styles follow the new selectedPosition.
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
