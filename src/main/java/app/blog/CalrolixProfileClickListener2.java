/*
 * Handles the taps on a saved matchmaking profile's menu for the hosting MatchMakingFragment. The
 * caseId given at construction picks the action: 0 and 2 open CalrolixAddProfileActivity in edit
 * mode for the first or second profile slot, and every other value asks the fragment's deleteApi
 * to delete the profile. Each edit path logs an analytics event and stores the profile and birth
 * location ids in AppPreferences. It then puts the profile into shared static fields of
 * AdviceUtils, closes the fragment's popup and launches through the fragment's resultLauncher.
 */
package app.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.preferences.AppPreferences;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class CalrolixProfileClickListener2 implements View.OnClickListener {
    public final MatchMakingFragment fragment;
    /**
     * Profile the action applies to; on edit its ids go into AppPreferences and it is copied into
     * AdviceUtils statics, and on delete it is passed whole to deleteCalrolix.
     */
    public final UserCalrolixData profile;
    // Selects edit or delete for the first or second profile
    public final int caseId;

    public CalrolixProfileClickListener2(MatchMakingFragment matchmakingFragment, UserCalrolixData profileData, int id) {
        this.caseId = id;
        this.fragment = matchmakingFragment;
        this.profile = profileData;
    }

    @Override
    public final void onClick(View view) {
        MatchMakingFragment matchMakingFragment;
        switch (this.caseId) {
            case 0: {
                matchMakingFragment = this.fragment;

                // A NullPointerException while logging, such as from a null analytics field, is
                // reported and swallowed so the edit screen still opens.
                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixEditProfile_click");
                } catch (NullPointerException e) {
                    SharedHelpers.recordNullPointer(e);
                }
                Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                AppPreferences.setUserProfileId(matchMakingFragment.getActivity(), String.valueOf(this.profile.getUserProfileId()));
                // The birth location id is written only when both the location and its id are
                // non-null; otherwise the stored value from any earlier call is left unchanged.
                if (this.profile.getUserCalrolixBirthLocation() != null) {
                    if (this.profile.getUserCalrolixBirthLocation().getUserProfileId() != null) {
                        AppPreferences.setBirthLocationId(matchMakingFragment.getActivity(), String.valueOf(this.profile.getUserCalrolixBirthLocation().getUserProfileId()));
                    }
                }

                intent.putExtra("EditMale", "EditMaleMatchmakingProfile");
                intent.putExtra("editprofiletypeone", "Profile1");
                intent.putExtra("type", "edit");
                // calrolixFive marks the first-profile edit (calrolixSix the second), and calrolixFour
                // gets the same profile in both edits.
                AdviceUtils.calrolixFive = this.profile;
                AdviceUtils.calrolixFour = this.profile;
                matchMakingFragment.popupWindow.dismiss();
                matchMakingFragment.resultLauncher.launch(intent);
                break;
            }
            // Deletion goes straight to the fragment's deleteApi, with no analytics event and no
            // popup dismissal in this listener.
            case 1:
                matchMakingFragment = this.fragment;
                matchMakingFragment.deleteApi.deleteCalrolix(this.profile);
                break;
            case 2: {
                matchMakingFragment = this.fragment;

                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixEditProfile_click");
                } catch (NullPointerException e) {
                    SharedHelpers.recordNullPointer(e);
                }
                Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                AppPreferences.setUserProfileId(matchMakingFragment.getActivity(), String.valueOf(this.profile.getUserProfileId()));

                if (this.profile.getUserCalrolixBirthLocation() != null) {
                    if (this.profile.getUserCalrolixBirthLocation().getUserProfileId() != null) {
                        AppPreferences.setBirthLocationId(matchMakingFragment.getActivity(), String.valueOf(this.profile.getUserCalrolixBirthLocation().getUserProfileId()));
                    }
                }

                // Same flow as case 0 but for the second slot: different extras, and calrolixSix
                // is set instead of calrolixFive.
                intent.putExtra("EditFemale", "EditFemaleMatchmakingProfile");
                intent.putExtra("editprofiletypetwo", "Profile2");
                intent.putExtra("type", "edit");
                AdviceUtils.calrolixSix = this.profile;
                AdviceUtils.calrolixFour = this.profile;
                matchMakingFragment.popupWindow.dismiss();
                matchMakingFragment.resultLauncher.launch(intent);
                break;
            }
            // Any caseId other than 0, 1 or 2 deletes, just like case 1.
            default:
                matchMakingFragment = this.fragment;
                matchMakingFragment.deleteApi.deleteCalrolix(this.profile);
                break;
        }
    }
}
