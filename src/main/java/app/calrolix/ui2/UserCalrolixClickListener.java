/*
 * Responds to taps on a UserCalrolixAdapter row, reading the holder's position at click time and
 * working on the adapter's shared item list. Action 0 flags the item and shows a focusable popup
 * under the tapped view. It stores the window and a new ApiCallDeleteCalrolixProfile on the
 * MatchMakingFragment and wires two popup texts to CalrolixProfileClickListener2 with that item.
 * Other actions move the adapter's selection to the row and store the item in
 * AdviceUtils.calrolixTwo. They then update the fragment's profile header and selection background
 * and rebind the list.
 */
package app.calrolix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.blog.CalrolixProfileClickListener2;
import app.blog.MatchMakingFragment;
import app.wrapper.MultiPurposeHolder;

import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

/**
 * Click handler for one row of UserCalrolixAdapter. Action 0 on the avatar opens the edit/delete
 * popup; other actions select the row as the second profile.
 */
public final class UserCalrolixClickListener implements View.OnClickListener {

    /* 0: opens the profile options popup, otherwise selects the profile */
    public final int action;
    public final UserCalrolixAdapter adapter;
    public final UserCalrolixProfileViewHolder viewHolder;


    public UserCalrolixClickListener(final UserCalrolixAdapter adapter, final UserCalrolixProfileViewHolder viewHolder, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        final ArrayList<UserCalrolixData> users = this.adapter.items;
        switch (action) {
            case 0: {
                // A tap with no position (-1) or a stale position past the end is ignored.
                if (viewHolder.getBindingAdapterPosition() < 0 || viewHolder.getBindingAdapterPosition() >= users.size()) {
                    return;
                }
                // Flags the tapped item without touching selectedPosition or the other items'
                // flags.
                users.get(viewHolder.getBindingAdapterPosition()).setSelected(true);
                final UserCalrolixData user = users.get(viewHolder.getBindingAdapterPosition());
                // The adapter's callback must be the MatchMakingFragment, or this cast throws.
                final MatchMakingFragment fragment = (MatchMakingFragment) this.adapter.callback;
                if (fragment.getActivity() != null && fragment.getActivity() != null) {
                    try {
                        // Inflated through the activity's layout inflater service, so this runs
                        // only while the fragment is attached to an activity.
                        MultiPurposeHolder popupBinding = MultiPurposeHolder.inflate(
                                (LayoutInflater) fragment.getActivity().getSystemService("layout_inflater"));
                        View popupView = (LinearLayout) popupBinding.primary;
                        // Measuring with unspecified specs gives the popup its natural size before
                        // it is shown. The window wraps its content, takes focus and drops down
                        // from the tapped view with no offset, and it is kept on the fragment.
                        popupView.measure(0, 0);
                        (fragment.popupWindow = new PopupWindow(popupView, -2, -2, true)).showAsDropDown(v, 0, 0, 0);
                        ((TextView) popupBinding.tertiary).setOnClickListener(
                                new CalrolixProfileClickListener2(fragment, user, 2));
                        // A new delete call object replaces the fragment's deleteApi each time the
                        // popup opens.
                        fragment.deleteApi = new ApiCallDeleteCalrolixProfile(fragment, fragment.getActivity());
                        ((TextView) popupBinding.secondary).setOnClickListener(
                                new CalrolixProfileClickListener2(fragment, user, 3));
                    } catch (Exception e) {
                        // Any failure while building the popup is only printed; the item stays
                        // flagged and no popup appears.
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Same selection move as the first-profile listener: clear the old flag if its
                // index is in range, store the new position (possibly -1), then flag the new item.
                if (this.adapter.selectedPosition >= 0 && this.adapter.selectedPosition < users.size()) {
                    users.get(this.adapter.selectedPosition).setSelected(false);
                }
                final int position = viewHolder.getBindingAdapterPosition();
                this.adapter.selectedPosition = position;
                if (position >= 0 && position < users.size()) {
                    users.get(this.adapter.selectedPosition).setSelected(true);

                    // Static slot for the second profile; CalrolixSelectClickListener fills
                    // calrolixOne.
                    AdviceUtils.calrolixTwo = users.get(this.adapter.selectedPosition);

                    final UserCalrolixData user = users.get(this.adapter.selectedPosition);
                    // selectionListener must be the MatchMakingFragment; this path fills the
                    // profile header, not the partner header.
                    final MatchMakingFragment fragment = (MatchMakingFragment) this.adapter.selectionListener;
                    String firstName = user.getFirstName();
                    if (firstName != null && !firstName.isEmpty()) {
                        // Leading spaces are trimmed first, so " Ann" shows A.
                        char initial = firstName.trim().charAt(0);
                        fragment.binding.profileInitialText.setText(String.valueOf(initial));
                    }
                    // Icon visibility follows the same case-insensitive gender rule as the partner
                    // header; getGender must not return null.
                    if (user.getGender().equalsIgnoreCase("male")) {
                        fragment.binding.profileMaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.profileFemaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.profileGenderLayout.setVisibility(View.VISIBLE);
                    } else if (user.getGender().equalsIgnoreCase("others")) {
                        fragment.binding.profileMaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.profileFemaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.profileGenderLayout.setVisibility(View.VISIBLE);
                    } else if (user.getGender().equalsIgnoreCase("Female")) {
                        fragment.binding.profileMaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.profileFemaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.profileGenderLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.profileMaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.profileFemaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.profileGenderLayout.setVisibility(View.VISIBLE);
                    }
                    // The background is swapped only while attached, because ContextCompat needs
                    // the activity as its context.
                    if (fragment.getActivity() != null) {
                        fragment.binding.selectionView.setBackground(
                                ContextCompat.getDrawable(fragment.getActivity(), 2131233675));
                    }
                }

                // Full rebind so the old and new rows swap styles in onBindViewHolder.
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
