/*
 * Handles the clicks on the matchmaking screen's buttons for MatchMakingFragment, with caseId
 * picking the action. Values 0 and 1 retry loading the profile summary when the network is up, or
 * show the no-internet layout. Values 2 to 5 open CalrolixAddProfileActivity in add mode for
 * profile slot one (2 and 4) or slot two (3 and 5), and any other value is the submit action.
 * Submit takes a pair of profiles from AdviceUtils static fields, splits each birth date, time and
 * location into many other AdviceUtils statics, and starts MatchmakingUserProfileDetails. Much of
 * the state read and written here is static in AdviceUtils, which the profile menu listener also
 * writes.
 */
package app.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.preferences.AppPreferences;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.matchmaking.MatchmakingUserProfileDetails;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class MatchmakingClickListener implements View.OnClickListener {
    /**
     * Hosting fragment; its activity, binding, APIs, analytics and launcher are looked up through
     * it at click time rather than held here.
     */
    public final MatchMakingFragment fragment;
    // Selects which of the fragment's buttons this listener handles
    public final int caseId;

    public MatchmakingClickListener(MatchMakingFragment matchmakingFragment, int id) {
        this.caseId = id;
        this.fragment = matchmakingFragment;
    }

    @Override
    public final void onClick(View view) {
        MatchMakingFragment matchMakingFragment;
        switch (this.caseId) {
            // Cases 0 and 1 run the same retry, and nothing happens when the fragment has no
            // activity, such as after it is detached.
            case 0:
                matchMakingFragment = this.fragment;

                if (matchMakingFragment.getActivity() != null) {
                    // Only the network check decides the branch; the summary request itself runs
                    // through summaryApi with the fixed locale "en-US".
                    if (matchMakingFragment.networkHelper.isNetworkAvailable()) {
                        matchMakingFragment.binding.noInternetLayout.setVisibility(View.GONE);
                        // userId is parsed on every click, so a non-numeric userId throws
                        // NumberFormatException here. This branch hides the no-internet layout but
                        // does not make the content layout visible again.
                        matchMakingFragment.summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(matchMakingFragment.userId));
                    } else {
                        // Offline: the no-internet layout replaces the content and a long toast is
                        // shown.
                        matchMakingFragment.binding.noInternetLayout.setVisibility(View.VISIBLE);
                        matchMakingFragment.binding.contentLayout.setVisibility(View.GONE);
                        Toast.makeText(matchMakingFragment.getActivity(), R.string.no_internet_check_connection, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 1:
                matchMakingFragment = this.fragment;

                if (matchMakingFragment.getActivity() != null) {
                    if (matchMakingFragment.networkHelper.isNetworkAvailable()) {
                        matchMakingFragment.binding.noInternetLayout.setVisibility(View.GONE);
                        matchMakingFragment.summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(matchMakingFragment.userId));
                    } else {
                        matchMakingFragment.binding.noInternetLayout.setVisibility(View.VISIBLE);
                        matchMakingFragment.binding.contentLayout.setVisibility(View.GONE);
                        Toast.makeText(matchMakingFragment.getActivity(), R.string.no_internet_check_connection, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Cases 2 to 5 share one add flow; 2 and 4 target slot one, 3 and 5 slot two,
            // differing only in the extra key and value.
            case 2:
                matchMakingFragment = this.fragment;
                // The activity-level button event is sent only when the host is a
                // KundaliSectionMainActivity; any other host skips it.
                if (matchMakingFragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) matchMakingFragment.getActivity()).buttonClickedEvent("AddProfile", "MatchMaking");
                }
                // A NullPointerException while logging is reported and swallowed, so the add
                // screen still opens.
                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixAddProfile_click");
                } catch (NullPointerException exception) {
                    SharedHelpers.recordNullPointer(exception);
                }

                if (matchMakingFragment.getActivity() != null) {
                    Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypeone", "Profile1");
                    intent.putExtra("type", "add");
                    // The three statics are cleared before launch, so no profile left in
                    // calrolixFour by an earlier edit from the profile menu is still set when the
                    // add screen starts.
                    AdviceUtils.updateBodyOne = null;
                    AdviceUtils.calrolixThree = null;
                    AdviceUtils.calrolixFour = null;
                    matchMakingFragment.resultLauncher.launch(intent);
                }
                break;
            case 3:
                matchMakingFragment = this.fragment;
                if (matchMakingFragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) matchMakingFragment.getActivity()).buttonClickedEvent("AddProfile", "MatchMaking");
                }
                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixAddProfile_click");
                } catch (NullPointerException exception) {
                    SharedHelpers.recordNullPointer(exception);
                }

                if (matchMakingFragment.getActivity() != null) {
                    // Slot-two add: identical to case 2 except for the extras profiletypetwo and
                    // Profile2.
                    Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypetwo", "Profile2");
                    intent.putExtra("type", "add");
                    AdviceUtils.updateBodyOne = null;
                    AdviceUtils.calrolixThree = null;
                    AdviceUtils.calrolixFour = null;
                    matchMakingFragment.resultLauncher.launch(intent);
                }
                break;
            // Case 4 repeats case 2 exactly, and case 5 repeats case 3.
            case 4:
                matchMakingFragment = this.fragment;
                if (matchMakingFragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) matchMakingFragment.getActivity()).buttonClickedEvent("AddProfile", "MatchMaking");
                }
                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixAddProfile_click");
                } catch (NullPointerException exception) {
                    SharedHelpers.recordNullPointer(exception);
                }
                if (matchMakingFragment.getActivity() != null) {
                    Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypeone", "Profile1");
                    intent.putExtra("type", "add");
                    AdviceUtils.updateBodyOne = null;
                    AdviceUtils.calrolixThree = null;
                    AdviceUtils.calrolixFour = null;
                    matchMakingFragment.resultLauncher.launch(intent);
                }
                break;
            case 5:
                matchMakingFragment = this.fragment;
                if (matchMakingFragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) matchMakingFragment.getActivity()).buttonClickedEvent("AddProfile", "MatchMaking");
                }
                try {


                    Bundle bundle1 = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle1, "CalrolixAddProfile_click");
                } catch (NullPointerException exception) {
                    SharedHelpers.recordNullPointer(exception);
                }
                if (matchMakingFragment.getActivity() != null) {
                    Intent intent = new Intent(matchMakingFragment.getActivity(), CalrolixAddProfileActivity.class);
                    intent.putExtra("profiletypetwo", "Profile2");
                    intent.putExtra("type", "add");
                    AdviceUtils.updateBodyOne = null;
                    AdviceUtils.calrolixThree = null;
                    AdviceUtils.calrolixFour = null;
                    matchMakingFragment.resultLauncher.launch(intent);
                }
                break;
            // Submit needs a complete pair of profiles, either updateBodyTwo with updateBodyThree
            // or calrolixOne with calrolixTwo; with neither pair it only logs and shows a toast.
            default:
                matchMakingFragment = this.fragment;

                if (matchMakingFragment.getActivity() instanceof KundaliSectionMainActivity) {
                    // The submit event, labelled with the submit button's current text, is sent
                    // only when a full pair exists, the same condition that later opens the
                    // details screen.
                    if ((AdviceUtils.updateBodyTwo != null && AdviceUtils.updateBodyThree != null) || (AdviceUtils.calrolixOne != null && AdviceUtils.calrolixTwo != null)) {
                        ((KundaliSectionMainActivity) matchMakingFragment.getActivity()).buttonClickedEvent(matchMakingFragment.binding.submitButton.getText().toString(), "MatchMaking");
                    }
                }
                try {

                    Bundle bundle = new Bundle();
                    matchMakingFragment.analytics.logEvent(bundle, "CalrolixMatchmkngProfileSubmit_click");
                } catch (NullPointerException exception) {
                    SharedHelpers.recordNullPointer(exception);
                }

                // This listener only sets boxedFlagO to true, never false, and only when a real
                // token is stored and boxedFlagN is already true.
                if (AppPreferences.getRealToken(matchMakingFragment.getActivity()) != null) {
                    if (AdviceUtils.boxedFlagN) {
                        AdviceUtils.boxedFlagO = true;
                    }
                }

                // The updateBodyTwo/updateBodyThree pair wins; calrolixOne/calrolixTwo is used only
                // when that pair is incomplete.
                if (AdviceUtils.updateBodyTwo != null && AdviceUtils.updateBodyThree != null) {
                    if (matchMakingFragment.getActivity() != null) {
                        // Every output field for the first profile is reset to null or zero first,
                        // so a value the source lacks, such as an empty time zone, does not keep
                        // what an earlier submit left.
                        AdviceUtils.cachedString16 = null;
                        AdviceUtils.cachedString17 = null;
                        AdviceUtils.cachedString19 = null;
                        AdviceUtils.cachedString20 = null;
                        AdviceUtils.cachedString21 = null;
                        AdviceUtils.sessionToken = null;
                        Intent intent = new Intent(matchMakingFragment.getActivity(), MatchmakingUserProfileDetails.class);
                        // If a parse below throws, fields set before it keep their new values and
                        // the later ones stay at these zeros.
                        AdviceUtils.savedInt11 = 0;
                        AdviceUtils.savedInt12 = 0;
                        AdviceUtils.savedInt13 = 0;
                        AdviceUtils.savedInt14 = 0;
                        AdviceUtils.savedInt15 = 0;
                        AdviceUtils.savedDouble5 = 0.0;
                        AdviceUtils.savedDouble6 = 0.0;
                        AdviceUtils.savedFloat3 = 0.0F;

                        // Birth date is "year-month-day" + "T" + "hour:minute..."
                        String[] splitting = AdviceUtils.updateBodyTwo.getBirthDate().split("T");
                        // Example: "1990-05-21T14:30:00" splits into "1990-05-21" and "14:30:00",
                        // giving savedInt13 = 1990, savedInt12 = 5, savedInt11 = 21, then
                        // savedInt14 = 14 and savedInt15 = 30; the seconds are dropped. A date
                        // with no "T", or with non-numeric parts, throws before the details screen
                        // starts.
                        String[] splittingString = splitting[0].split("-");
                        AdviceUtils.savedInt13 = Integer.parseInt(splittingString[0]);
                        AdviceUtils.savedInt12 = Integer.parseInt(splittingString[1]);
                        AdviceUtils.savedInt11 = Integer.parseInt(splittingString[2]);

                        String[] timeSplitString = splitting[1].split(":");
                        AdviceUtils.savedInt14 = Integer.parseInt(timeSplitString[0]);
                        AdviceUtils.savedInt15 = Integer.parseInt(timeSplitString[1]);
                        // The first profile goes to savedInt11 to 15, savedDouble5 and 6,
                        // savedFloat3 and cachedString16, 19 and 21; the second uses savedInt1 to
                        // 5, savedDouble1 and 2, savedFloat1, cachedString17, 20 and sessionToken.
                        AdviceUtils.cachedString16 = AdviceUtils.updateBodyTwo.getFirstName();
                        // This branch requires a non-null geo location; latitude, longitude and
                        // city are read from it with no check.
                        AdviceUtils.savedDouble5 = AdviceUtils.updateBodyTwo.getGeoLocation().getLatitude();
                        AdviceUtils.savedDouble6 = AdviceUtils.updateBodyTwo.getGeoLocation().getLongitude();
                        AdviceUtils.cachedString19 = AdviceUtils.updateBodyTwo.getGeoLocation().getCityName();
                        // The time zone is parsed only when present, e.g. "5.5" gives 5.5F; a null
                        // or empty value leaves savedFloat3 at 0.0F.
                        if (AdviceUtils.updateBodyTwo.getGeoLocation().getTimeZone() != null && !AdviceUtils.updateBodyTwo.getGeoLocation().getTimeZone().isEmpty()) {
                            AdviceUtils.savedFloat3 = Float.parseFloat(AdviceUtils.updateBodyTwo.getGeoLocation().getTimeZone());
                        }
                        AdviceUtils.cachedString21 = AdviceUtils.updateBodyTwo.getGender();


                        // The same reset, parse and copy is repeated for the second profile into
                        // its own set of statics.
                        AdviceUtils.savedInt1 = 0;
                        AdviceUtils.savedInt2 = 0;
                        AdviceUtils.savedInt3 = 0;
                        AdviceUtils.savedInt4 = 0;
                        AdviceUtils.savedInt5 = 0;
                        AdviceUtils.savedDouble1 = 0.0;
                        AdviceUtils.savedDouble2 = 0.0;
                        AdviceUtils.savedFloat1 = 0.0F;

                        String[] splitting2 = AdviceUtils.updateBodyThree.getBirthDate().split("T");
                        String[] splittingString2 = splitting2[0].split("-");
                        AdviceUtils.savedInt3 = Integer.parseInt(splittingString2[0]);
                        AdviceUtils.savedInt2 = Integer.parseInt(splittingString2[1]);
                        AdviceUtils.savedInt1 = Integer.parseInt(splittingString2[2]);

                        String[] timeSplitString2 = splitting2[1].split(":");
                        AdviceUtils.savedInt4 = Integer.parseInt(timeSplitString2[0]);
                        AdviceUtils.savedInt5 = Integer.parseInt(timeSplitString2[1]);
                        AdviceUtils.cachedString17 = AdviceUtils.updateBodyThree.getFirstName();
                        AdviceUtils.savedDouble1 = AdviceUtils.updateBodyThree.getGeoLocation().getLatitude();
                        AdviceUtils.savedDouble2 = AdviceUtils.updateBodyThree.getGeoLocation().getLongitude();
                        AdviceUtils.cachedString20 = AdviceUtils.updateBodyThree.getGeoLocation().getCityName();
                        if (AdviceUtils.updateBodyThree.getGeoLocation().getTimeZone() != null && !AdviceUtils.updateBodyThree.getGeoLocation().getTimeZone().isEmpty()) {
                            AdviceUtils.savedFloat1 = Float.parseFloat(AdviceUtils.updateBodyThree.getGeoLocation().getTimeZone());
                        }
                        // sessionToken receives the second profile's gender, pairing with
                        // cachedString21 for the first.
                        AdviceUtils.sessionToken = AdviceUtils.updateBodyThree.getGender();
                        // startActivity runs only after both profiles are copied, so every static
                        // is written before the details screen is started.
                        matchMakingFragment.startActivity(intent);
                    }


                } else if (AdviceUtils.calrolixOne != null && AdviceUtils.calrolixTwo != null) {
                    if (matchMakingFragment.getActivity() != null) {
                        AdviceUtils.cachedString16 = null;
                        AdviceUtils.cachedString17 = null;
                        AdviceUtils.cachedString19 = null;
                        AdviceUtils.cachedString20 = null;
                        AdviceUtils.cachedString21 = null;
                        AdviceUtils.sessionToken = null;
                        Intent intent = new Intent(matchMakingFragment.getActivity(), MatchmakingUserProfileDetails.class);
                        AdviceUtils.savedInt11 = 0;
                        AdviceUtils.savedInt12 = 0;
                        AdviceUtils.savedInt13 = 0;
                        AdviceUtils.savedInt14 = 0;
                        AdviceUtils.savedInt15 = 0;
                        AdviceUtils.savedDouble5 = 0.0;
                        AdviceUtils.savedDouble6 = 0.0;
                        AdviceUtils.savedFloat3 = 0.0F;

                        // Same split as above; for example "1985-11-03T07:05:00" gives year 1985,
                        // month 11, day 3, hour 7 and minute 5.
                        String[] splitting = AdviceUtils.calrolixOne.getBirthDate().getValue().split("T");
                        String[] splittingString = splitting[0].split("-");
                        AdviceUtils.savedInt13 = Integer.parseInt(splittingString[0]);
                        AdviceUtils.savedInt12 = Integer.parseInt(splittingString[1]);
                        AdviceUtils.savedInt11 = Integer.parseInt(splittingString[2]);

                        String[] timeSplitString = splitting[1].split(":");
                        AdviceUtils.savedInt14 = Integer.parseInt(timeSplitString[0]);
                        AdviceUtils.savedInt15 = Integer.parseInt(timeSplitString[1]);
                        AdviceUtils.cachedString16 = AdviceUtils.calrolixOne.getFirstName();
                        // With no birth location, latitude, longitude, city and time zone stay at
                        // the 0.0, null and 0.0F set by the reset above; with one, its city must
                        // be non-null because getCity().getName() is called.
                        if (AdviceUtils.calrolixOne.getUserCalrolixBirthLocation() != null) {
                            AdviceUtils.savedDouble5 = AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getLatitude();
                            AdviceUtils.savedDouble6 = AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getLongitude();
                            AdviceUtils.cachedString19 = AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getCity().getName();
                            // Time zone text is parsed as a float only when non-null and
                            // non-empty, so "-3.5" gives -3.5F, while a non-numeric value throws
                            // NumberFormatException.
                            if (AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getTimeZone() != null) {
                                if (!AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getTimeZone().isEmpty()) {
                                    AdviceUtils.savedFloat3 = Float.parseFloat(AdviceUtils.calrolixOne.getUserCalrolixBirthLocation().getTimeZone());
                                }
                            }
                        }
                        AdviceUtils.cachedString21 = AdviceUtils.calrolixOne.getGender();


                        AdviceUtils.savedInt1 = 0;
                        AdviceUtils.savedInt2 = 0;
                        AdviceUtils.savedInt3 = 0;
                        AdviceUtils.savedInt4 = 0;
                        AdviceUtils.savedInt5 = 0;
                        AdviceUtils.savedDouble1 = 0.0;
                        AdviceUtils.savedDouble2 = 0.0;
                        AdviceUtils.savedFloat1 = 0.0F;

                        // The second calrolix profile is copied the same way into the second set
                        // of statics.
                        String[] splitting2 = AdviceUtils.calrolixTwo.getBirthDate().getValue().split("T");
                        String[] splittingString2 = splitting2[0].split("-");
                        AdviceUtils.savedInt3 = Integer.parseInt(splittingString2[0]);
                        AdviceUtils.savedInt2 = Integer.parseInt(splittingString2[1]);
                        AdviceUtils.savedInt1 = Integer.parseInt(splittingString2[2]);

                        String[] timeSplitString2 = splitting2[1].split(":");
                        AdviceUtils.savedInt4 = Integer.parseInt(timeSplitString2[0]);
                        AdviceUtils.savedInt5 = Integer.parseInt(timeSplitString2[1]);
                        AdviceUtils.cachedString17 = AdviceUtils.calrolixTwo.getFirstName();
                        if (AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation() != null) {
                            AdviceUtils.savedDouble1 = AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getLatitude();
                            AdviceUtils.savedDouble2 = AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getLongitude();
                            AdviceUtils.cachedString20 = AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getCity().getName();
                            if (AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getTimeZone() != null) {
                                if (!AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getTimeZone().isEmpty()) {
                                    AdviceUtils.savedFloat1 = Float.parseFloat(AdviceUtils.calrolixTwo.getUserCalrolixBirthLocation().getTimeZone());
                                }
                            }
                        }
                        AdviceUtils.sessionToken = AdviceUtils.calrolixTwo.getGender();
                        matchMakingFragment.startActivity(intent);
                    }


                } else {

                    // Neither pair is complete: a short toast with the kundali_selectprofile
                    // string is shown, no statics are reset and no screen is started.
                    Toast.makeText(matchMakingFragment.getActivity(), matchMakingFragment.getResources().getString(R.string.kundali_selectprofile), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
