/*
 * Turns a tap on a match-making profile popup into either an edit screen launch or a delete call,
 * using the fragment's analytics, popup window, result launcher and delete API. An edit writes the
 * profile id to preferences and the body to a static slot of AdviceUtils, then launches
 * CalrolixAddProfileActivity for a result. A delete sends a new profile object that carries only
 * the id.
 */
package app.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.preferences.AppPreferences;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

/**
 * Edit or delete actions of a row's popup in the match-making lists, for the profile (body) at
 * position. 0 edits it as the first profile, 2 as the second; 1, 3 and any other value delete it.
 */
public final class CalrolixProfileClickListener3 implements View.OnClickListener {
    public final MatchMakingFragment fragment;
    public final int position;
    public final UserUpdateRequestBody body;
    public final int caseId;

    public CalrolixProfileClickListener3(MatchMakingFragment fragment, int position, UserUpdateRequestBody body, int caseId) {
        this.fragment = fragment;
        this.position = position;
        this.body = body;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        MatchMakingFragment matchMakingFragment = this.fragment;
        switch (this.caseId) {
            case 0:
            case 2: {
                try {
                    // A NullPointerException from logging, such as from a null analytics field, is
                    // recorded and the edit still goes ahead.
                    matchMakingFragment.analytics.logEvent(new Bundle(), "CalrolixEditProfile_click");
                } catch (NullPointerException e) {
                    SharedHelpers.recordNullPointer(e);
                }
                Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                // The id is stored as text, so a numeric id of 42 becomes "42".
                AppPreferences.setUserProfileId(matchMakingFragment.getActivity(), String.valueOf(this.body.getUserProfileId()));
                // Case 0 fills the profile-one extras and updateBodyOne, and case 2 fills the
                // profile-two ones; the other static slot keeps whatever it held before.
                if (this.caseId == 0) {
                    intent.putExtra("EditMale", "EditMaleMatchmakingProfile");
                    intent.putExtra("editprofiletypeone", "Profile1");
                    AdviceUtils.updateBodyOne = this.body;
                } else {
                    intent.putExtra("EditFemale", "EditFemaleMatchmakingProfile");
                    intent.putExtra("editprofiletypetwo", "Profile2");
                    AdviceUtils.updateBodyTwo = this.body;
                }
                intent.putExtra("type", "edit");
                intent.putExtra("position", this.position);
                // The popup may already be null; when present it is dismissed before the edit
                // screen opens.
                if (matchMakingFragment.popupWindow != null) {
                    matchMakingFragment.popupWindow.dismiss();
                }
                // Launching through the fragment's result launcher lets the fragment receive the
                // edit screen's outcome.
                matchMakingFragment.resultLauncher.launch(intent);
                break;
            }
            default: {
                // The delete call takes the profile by its id.
                UserCalrolixData profile = new UserCalrolixData();
                // Only the id is copied onto the new object; all its other fields stay at their
                // defaults.
                profile.setUserProfileId(this.body.getUserProfileId());
                if (matchMakingFragment.popupWindow != null) {
                    matchMakingFragment.popupWindow.dismiss();
                }
                // The delete runs at once, with no confirmation step in this handler.
                matchMakingFragment.deleteApi.deleteCalrolix(profile);
                break;
            }
        }
    }
}
