/*
 * Handles a tap on one profile row of UserCalrolixAdapter2. It reads the row's current position
 * from the holder at click time and works on the adapter's shared item list. Action 0 flags the
 * tapped item and forwards it, with its position, to the adapter's listener. Any other action
 * moves the adapter's single selection to the tapped row and stores that item in the static
 * AdviceUtils.calrolixOne. It then copies the item's initial and gender icons into the
 * MatchMakingFragment's partner header and refreshes the whole list.
 */
package app.calrolix.ui2;

import android.view.View;

import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

import app.blog.MatchMakingFragment;

/**
 * Click handler for one row of UserCalrolixAdapter2. Action 0 hands the row to the callback; other
 * actions select it as the first profile.
 */
public final class CalrolixSelectClickListener implements View.OnClickListener {

    /* 0: passes the tapped profile to the callback, otherwise selects the profile */
    public final int action;
    public final UserCalrolixAdapter2 adapter;
    public final CalrolixItemViewHolder viewHolder;


    public CalrolixSelectClickListener(final UserCalrolixAdapter2 adapter, final CalrolixItemViewHolder viewHolder, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Read at click time, not bind time, so moves since binding are followed; -1 (no
                // position) and indexes past a shrunken list are skipped.
                final int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    final ArrayList<UserCalrolixData> users = this.adapter.items;
                    if (position < users.size()) {
                        // Only the tapped item's flag is set; selectedPosition and the other
                        // items' flags are left as they were.
                        users.get(position).setSelected(true);
                        final UserCalrolixData user = users.get(position);
                        this.adapter.listener.onCalrolixDataClick(user, v, position);
                    }
                }
                return;
            }
            default: {
                final ArrayList<UserCalrolixData> users = this.adapter.items;
                // Clears the previous selection's flag first; -1 means nothing was selected, so
                // nothing is cleared. Example: with selection 2, a tap on row 5 clears item 2 and
                // then flags item 5.
                if (this.adapter.selectedPosition >= 0 && this.adapter.selectedPosition < users.size()) {
                    users.get(this.adapter.selectedPosition).setSelected(false);
                }
                final int position = viewHolder.getBindingAdapterPosition();
                // Stored even when it is -1; in that case no row stays selected and the header is
                // left unchanged.
                this.adapter.selectedPosition = position;
                if (position >= 0 && position < users.size()) {
                    users.get(this.adapter.selectedPosition).setSelected(true);

                    // Static slot for the first profile; UserCalrolixClickListener fills calrolixTwo.
                    AdviceUtils.calrolixOne = users.get(this.adapter.selectedPosition);


                    final UserCalrolixData user = users.get(this.adapter.selectedPosition);
                    // editListener must be the MatchMakingFragment, or this cast throws
                    // ClassCastException.
                    final MatchMakingFragment fragment = (MatchMakingFragment) this.adapter.editListener;
                    String firstName = user.getFirstName();
                    if (firstName != null && !firstName.isEmpty()) {
                        // The initial is the raw first character, without trimming; a null or
                        // empty name leaves the previous initial in place.
                        char initial = firstName.charAt(0);
                        fragment.binding.partnerInitialText.setText(String.valueOf(initial));
                    }
                    // Case-insensitive match: male shows only the male icon, others shows both
                    // icons, female shows only the female icon, and any other value shows neither;
                    // the layout is made visible in every case. getGender must not return null.
                    if (user.getGender().equalsIgnoreCase("male")) {
                        fragment.binding.partnerMaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.partnerFemaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.partnerGenderLayout.setVisibility(View.VISIBLE);
                    } else if (user.getGender().equalsIgnoreCase("others")) {
                        fragment.binding.partnerMaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.partnerFemaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.partnerGenderLayout.setVisibility(View.VISIBLE);
                    } else if (user.getGender().equalsIgnoreCase("Female")) {
                        fragment.binding.partnerMaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.partnerFemaleIcon.setVisibility(View.VISIBLE);
                        fragment.binding.partnerGenderLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.partnerMaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.partnerFemaleIcon.setVisibility(View.INVISIBLE);
                        fragment.binding.partnerGenderLayout.setVisibility(View.VISIBLE);
                    }
                }


                // Rebinds every row so the old and new selections both redraw; this runs even when
                // the tap had no valid position.
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
