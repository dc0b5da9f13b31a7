/*
 * Handles taps in a profile popup on the match-making fragment, where actionType picks one of four
 * actions: opening the profile editor for one of two profile slots, or deleting a profile from one
 * of two lists the fragment holds. The edit actions put only flag strings and the row position
 * into the intent; the profile itself goes into static fields of AdviceUtils before the launch.
 * The delete actions first clear a selection that matches the row, then remove the row, notify the
 * hosting activity with "delete" and show one of the empty or list layouts.
 */
package matchmaking;

import app.blog.MatchMakingFragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class MatchProfileClickListener implements View.OnClickListener {
    // 0: edit second profile, 1: delete from other list, 2: edit first profile, otherwise: delete from match list
    public final int actionType;
    public final MatchMakingFragment fragment;
    public final int position;
    /**
     * The row's profile; edit actions store it in static fields, and delete actions pass it
     * unchanged to onProfileUpdateTab2.
     */
    public final UserUpdateRequestBody profileBody;

    public MatchProfileClickListener(MatchMakingFragment fragment2, int position2, UserUpdateRequestBody profileBody2, int actionType2) {
        this.actionType = actionType2;
        this.fragment = fragment2;
        this.position = position2;
        this.profileBody = profileBody2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                MatchMakingFragment editFragment = this.fragment;
                int editPosition = this.position;
                UserUpdateRequestBody editBody = this.profileBody;
                Intent intent = new Intent(editFragment.getActivity(), CalrolixAddProfileActivity.class);
                intent.putExtra("EditUserRequest", "EditUserRequestProfile");
                intent.putExtra("EditUserRequestpositon", editPosition);
                // The two edit actions differ only in this extra, "editprofiletypetwo"/"Profile2"
                // here and "editprofiletypeone"/"Profile1" in action 2.
                intent.putExtra("editprofiletypetwo", "Profile2");
                // The same body goes into two static fields and its profile type is cached, all
                // before launch, so they are set when the editor starts.
                AdviceUtils.updateRequestBody = editBody;
                AdviceUtils.updateBodyOne = editBody;
                AdviceUtils.cachedString15 = editBody.getProfiletype();
                editFragment.popupWindow.dismiss();
                editFragment.resultLauncher.launch(intent);
                return;
            case 1:
                MatchMakingFragment otherFragment = this.fragment;
                int otherPosition = this.position;
                UserUpdateRequestBody otherBody = this.profileBody;
                // With no activity the fragment is detached, so the tap does nothing and the popup
                // stays open.
                if (otherFragment.getActivity() != null) {
                    otherFragment.popupWindow.dismiss();
                    UserUpdateRequestBody selectedOtherBody = AdviceUtils.updateBodyThree;
                    // Entries are matched by mainlistpos, not by reference. This check must run
                    // before the removal below, because afterwards get(otherPosition) would read
                    // the next entry or go out of range. For example, with three entries and
                    // position 2 whose mainlistpos equals the selected one, the selection is reset
                    // and the list drops to two.
                    if (selectedOtherBody != null && selectedOtherBody.getMainlistpos() == otherFragment.otherMatchList.get(otherPosition).getMainlistpos()) {
                        otherFragment.binding.selectionBackground.setBackground(ContextCompat.getDrawable(otherFragment.getActivity(), R.drawable.bg_match_selected_one_stroke));
                        AdviceUtils.updateBodyThree = null;
                        otherFragment.otherListAdapter.selectedPosition = -1;
                    }
                    // Removes by index, so position must be below the list size or this throws.
                    otherFragment.otherMatchList.remove(otherPosition);
                    // This action always blanks the selected name, even when the removed row was
                    // not the selected one.
                    otherFragment.binding.selectedNameText.setText("");
                    otherFragment.otherListAdapter.notifyDataSetChanged();
                    ((KundaliSectionMainActivity) otherFragment.secondCallbacks).onProfileUpdateTab2("delete", otherBody);
                    Toast.makeText(otherFragment.getActivity(), otherFragment.getResources().getString(R.string.removedsuccesfully), Toast.LENGTH_SHORT).show();
                    // Exactly one of the empty
                    // layout and the list layout stays shown.
                    if (otherFragment.otherMatchList.size() == 0) {
                        // An empty list sets the initial text to "F" here, and to "M" for the
                        // match list below.
                        otherFragment.binding.initialText.setText("F");
                        otherFragment.binding.emptyOtherListLayout.setVisibility(View.VISIBLE);
                        otherFragment.binding.otherListLayout.setVisibility(View.GONE);
                        return;
                    }
                    otherFragment.binding.emptyOtherListLayout.setVisibility(View.GONE);
                    otherFragment.binding.otherListLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                MatchMakingFragment editFragment2 = this.fragment;
                int editPosition2 = this.position;
                UserUpdateRequestBody editBody2 = this.profileBody;
                Intent intent2 = new Intent(editFragment2.getActivity(), CalrolixAddProfileActivity.class);
                intent2.putExtra("EditUserRequest", "EditUserRequestProfile");
                intent2.putExtra("EditUserRequestpositon", editPosition2);
                intent2.putExtra("editprofiletypeone", "Profile1");
                AdviceUtils.updateRequestBody = editBody2;
                AdviceUtils.updateBodyOne = editBody2;
                AdviceUtils.cachedString15 = editBody2.getProfiletype();
                editFragment2.popupWindow.dismiss();
                editFragment2.resultLauncher.launch(intent2);
                return;
            default:
                MatchMakingFragment matchFragment = this.fragment;
                int matchPosition = this.position;
                UserUpdateRequestBody matchBody = this.profileBody;
                if (matchFragment.getActivity() != null) {
                    matchFragment.popupWindow.dismiss();
                    // Mirrors action 1 but uses updateBodyTwo, matchList, matchListAdapter and the
                    // bg_match_selected_stroke drawable.
                    UserUpdateRequestBody selectedMatchBody = AdviceUtils.updateBodyTwo;
                    if (selectedMatchBody != null && selectedMatchBody.getMainlistpos() == matchFragment.matchList.get(matchPosition).getMainlistpos()) {
                        matchFragment.binding.selectionBackground.setBackground(ContextCompat.getDrawable(matchFragment.getActivity(), R.drawable.bg_match_selected_stroke));
                        AdviceUtils.updateBodyTwo = null;
                        matchFragment.matchListAdapter.selectedPosition = -1;
                    }
                    matchFragment.matchList.remove(matchPosition);
                    // Unlike action 1, this action leaves selectedNameText unchanged.
                    matchFragment.matchListAdapter.notifyDataSetChanged();
                    ((KundaliSectionMainActivity) matchFragment.secondCallbacks).onProfileUpdateTab2("delete", matchBody);
                    Toast.makeText(matchFragment.getActivity(), matchFragment.getResources().getString(R.string.removedsuccesfully), Toast.LENGTH_SHORT).show();
                    if (matchFragment.matchList.size() == 0) {
                        matchFragment.binding.initialText.setText("M");
                        matchFragment.binding.emptyMatchListLayout.setVisibility(View.VISIBLE);
                        matchFragment.binding.matchListLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Unlike action 1, a non-empty list also clears the initial text, so neither
                    // "M" nor an older value stays.
                    matchFragment.binding.initialText.setText("");
                    matchFragment.binding.emptyMatchListLayout.setVisibility(View.GONE);
                    matchFragment.binding.matchListLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
