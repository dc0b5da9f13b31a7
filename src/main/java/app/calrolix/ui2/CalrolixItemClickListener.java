/*
 * Handles taps on rows of UserUpdateCalrolixAdapter, with mode picking the behaviour: mode 0 opens
 * a popup of actions for the tapped profile, and any other mode moves the selection to it. Both
 * paths read the row index from the holder at tap time via getBindingAdapterPosition. Both cast
 * one of the adapter's listener fields to MatchMakingFragment and write popupWindow, deleteApi or
 * binding text straight into that fragment. The selection path keeps the adapter's
 * selectedPosition, each item's selected flag and the static AdviceUtils.selectedCalrolixProfile
 * in step, then rebinds every row.
 */
package app.calrolix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blog.CalrolixProfileClickListener3;
import app.blog.MatchMakingFragment;
import app.wrapper.MultiPurposeHolder;

import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public final class CalrolixItemClickListener implements View.OnClickListener {
    /**
     * UserUpdateCalrolixAdapter.onBindViewHolder passes 0 for the avatar tap and 1 for the card
     * tap; any value other than 0 takes the selection path.
     */
    public final int mode;
    public final UserUpdateCalrolixAdapter adapter;
    public final CalrolixViewHolder holder;

    public CalrolixItemClickListener(UserUpdateCalrolixAdapter adapter, CalrolixViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                UserUpdateCalrolixAdapter adapter = this.adapter;
                ArrayList items = adapter.items;
                // When the holder position cannot index items (empty list or no position), the
                // click does nothing.
                int clicked = this.holder.getBindingAdapterPosition();
                if (clicked >= 0 && clicked < items.size()) {
                    RecyclerView.ViewHolder viewHolder = this.holder;
                    ((UserUpdateRequestBody) items.get(viewHolder.getBindingAdapterPosition())).setSelected(true);
                    UserUpdateRequestBody body = (UserUpdateRequestBody) items.get(viewHolder.getBindingAdapterPosition());
                    int position = viewHolder.getBindingAdapterPosition();
                    MatchMakingFragment fragment = (MatchMakingFragment) adapter.listener;
                    if (fragment.getActivity() != null) {
                        // Show the profile options popup next to the clicked view
                        try {
                            MultiPurposeHolder popupBinding = MultiPurposeHolder.inflate(
                                    (LayoutInflater) fragment.getActivity().getSystemService("layout_inflater"));
                            View root = (LinearLayout) popupBinding.primary;
                            // Measuring with 0, 0 (unspecified specs) lets the content size
                            // itself. The focusable popup uses -2 (wrap content) for width and
                            // height and is anchored below the tapped view with no offset.
                            root.measure(0, 0);
                            fragment.popupWindow = new PopupWindow(root, -2, -2, true);
                            fragment.popupWindow.showAsDropDown(it, 0, 0, 0);
                            ((TextView) popupBinding.tertiary).setOnClickListener(
                                    new CalrolixProfileClickListener3(fragment, position, body, 2));
                            // deleteApi is created for the fragment before the mode 3 listener is
                            // attached. The mode 2 and mode 3 listeners get the same position and
                            // body captured above.
                            fragment.deleteApi = new ApiCallDeleteCalrolixProfile(fragment, fragment.getActivity());
                            ((TextView) popupBinding.secondary).setOnClickListener(
                                    new CalrolixProfileClickListener3(fragment, position, body, 3));
                        } catch (Exception e) {
                            // A failure while building the popup is only printed, and a popup that
                            // was already shown stays open.
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                UserUpdateCalrolixAdapter adapter = this.adapter;
                int previous = adapter.selectedPosition;
                ArrayList items = adapter.items;
                // Clears the old item's flag only when selectedPosition still indexes the list.
                // For example, NO_POSITION (-1) on the first tap, or an index past a shrunk list,
                // is skipped.
                if (previous >= 0 && previous < items.size()) {
                    ((UserUpdateRequestBody) items.get(adapter.selectedPosition)).setSelected(false);
                }
                RecyclerView.ViewHolder viewHolder = this.holder;
                int position = viewHolder.getBindingAdapterPosition();
                // selectedPosition is stored even when the holder has no position; in that case no
                // card is highlighted after the rebind.
                adapter.selectedPosition = position;
                if (position >= 0 && position < items.size()) {
                    ((UserUpdateRequestBody) items.get(viewHolder.getBindingAdapterPosition())).setSelected(true);
                    AdviceUtils.selectedCalrolixProfile = (UserUpdateRequestBody) items.get(viewHolder.getBindingAdapterPosition());
                    UserUpdateRequestBody body = (UserUpdateRequestBody) items.get(viewHolder.getBindingAdapterPosition());
                    MatchMakingFragment fragment = (MatchMakingFragment) adapter.editListener;
                    // charAt(0) needs a non-empty first name; a name starting with K puts "K" into
                    // the fragment's initialText.
                    char initial = body.getFirstName().charAt(0);
                    fragment.binding.initialText.setText(String.valueOf(initial));
                }
                // Rebinds all rows so the highlight moves. Example: selection at 2, tap on row 5.
                // Item 2's flag becomes false, selectedPosition becomes 5 and item 5's flag
                // becomes true. After this call, only row 5 is drawn with the selected background.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
