/*
 * Handles taps on the edit and remove options for one suggested profile, working directly on the
 * fields of a CalrolixListFragment. The constructor's argument order picks the mode: (fragment,
 * position, profile) sets mode 0, which edits, and (fragment, profile, position) sets mode 1,
 * which removes. Both modes dismiss the fragment's popupWindow, so a popup must have been shown.
 */
package app.blog;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class CalrolixProfileClickListener implements View.OnClickListener {
    /**
     * 0 edits; any other value, which the constructors only ever set as 1, removes from the
     * suggested list.
     */
    public final int mode;
    public final CalrolixListFragment fragment;
    public final int position;
    public final UserUpdateRequestBody profile;


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                CalrolixListFragment listFragment = this.fragment;
                UserUpdateRequestBody profile = this.profile;
                int positon = this.position;
                // Mode 0 stores the profile in three static AdviceUtils fields before launching,
                // so that code outside this listener can read it. updateBodyOne also marks the
                // profile as the current suggestion selection. The result comes back through the
                // fragment's launcher.
                Intent intent = new Intent(listFragment.getActivity(), CalrolixAddProfileActivity.class);
                intent.putExtra("EditUserRequest", "EditUserRequestProfile");
                intent.putExtra("EditUserRequestpositon", positon);
                intent.putExtra("editprofilekundlione", profile.getProfiletype());
                AdviceUtils.updateRequestBody = profile;
                AdviceUtils.updateBodyOne = profile;
                AdviceUtils.editProfileType = profile.getProfiletype();
                listFragment.popupWindow.dismiss();
                listFragment.launcher.launch(intent);
                return;
            }
            default:
                CalrolixListFragment fragment = this.fragment;
                UserUpdateRequestBody profile2 = this.profile;
                int position = this.position;
                if (fragment.getActivity() != null) {
                    fragment.popupWindow.dismiss();
                    // The selection is cleared only when the removed profile has the same
                    // mainlistpos as AdviceUtils.updateBodyOne.
                    UserUpdateRequestBody updateBodyOne = AdviceUtils.updateBodyOne;
                    if (updateBodyOne != null && updateBodyOne.getMainlistpos() == profile2.getMainlistpos()) {
                        ((TextView) fragment.binding.first).setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.bg_in_stock_delivery));
                        AdviceUtils.updateBodyOne = null;
                        fragment.suggestedAdapter.selectedPosition = -1;
                    }
                    // position must be a valid index into suggestedProfiles at the time of the
                    // tap.
                    fragment.suggestedProfiles.remove(position);
                    fragment.suggestedAdapter.notifyDataSetChanged();
                    ((KundaliSectionMainActivity) fragment.secondaryHost).onProfileUpdateTab3("delete", profile2);
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.profile_deleted), Toast.LENGTH_SHORT).show();
                    // An emptied suggestion list switches to the empty layout binding.second;
                    // otherwise the list and binding.sixth stay shown.
                    if (fragment.suggestedProfiles.size() == 0) {
                        ((RelativeLayout) fragment.binding.sixth).setVisibility(View.GONE);
                        ((LinearLayout) fragment.binding.second).setVisibility(View.VISIBLE);
                        ((RecyclerView) fragment.binding.fourth).setVisibility(View.GONE);
                        return;
                    }
                    ((RelativeLayout) fragment.binding.sixth).setVisibility(View.VISIBLE);
                    ((LinearLayout) fragment.binding.second).setVisibility(View.GONE);
                    ((RecyclerView) fragment.binding.fourth).setVisibility(View.VISIBLE);
                    return;
                }
                // A detached fragment ignores the tap.
                return;
        }
    }

    public CalrolixProfileClickListener(CalrolixListFragment calrolixListFragment, UserUpdateRequestBody userUpdateRequestBody, int i) {
        mode = 1;
        this.fragment = calrolixListFragment;
        this.profile = userUpdateRequestBody;
        this.position = i;
    }

    public CalrolixProfileClickListener(CalrolixListFragment calrolixListFragment, int i, UserUpdateRequestBody userUpdateRequestBody) {
        mode = 0;
        this.fragment = calrolixListFragment;
        this.position = i;
        this.profile = userUpdateRequestBody;
    }
}
