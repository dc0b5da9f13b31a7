/*
 * Dispatches clicks from the profile list screen by kind. Kinds 0 and 1 open the add-profile
 * screen, kind 2 opens the details screen for a chosen profile, and kind 3 and any other value
 * retry the summary request. Each branch reads and writes shared state on the fragment (analytics,
 * binding, adapters, the bottomSheetPending and popupShowing flags). Kind 2 also sets static
 * AdviceUtils fields, filling them with a profile's name, birth date, time, place and time zone
 * just before it starts CalrolixUserProfileDetails.
 */
package app.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.preferences.AppPreferences;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.CalrolixUserProfileDetails;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

/**
 * View click listeners for {@link CalrolixListFragment}.
 */
public final class CalrolixSectionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick: 0 and 1 are the add actions, 2 is the details action, and
     * every other value is the retry action.
     */
    public final int kind;
    public final CalrolixListFragment fragment;

    public CalrolixSectionClickListener(CalrolixListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The event goes to the host only when it is a KundaliSectionMainActivity;
                // otherwise the branch goes on without it.
                if (fragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) fragment.getActivity())
                            .buttonClickedEvent("AddNewCalrolix", "Calrolix");
                }
                // A NullPointerException from logging, for example when analytics is null, is
                // recorded and swallowed so that the add screen still opens.
                try {
                    Bundle bundle = new Bundle();
                    fragment.analytics.logEvent(bundle, "CalrolixAddProfile_click");
                } catch (NullPointerException e) {
                    com.instabug.bug.SharedHelpers.recordNullPointer(e);
                }
                Intent intent = new Intent(fragment.getActivity(), CalrolixAddProfileActivity.class);
                intent.putExtra("profiletypeone", "Profile1");
                intent.putExtra("type", "add");
                // These three static profile fields are cleared before launch, so no earlier
                // profile is held in them afterwards.
                AdviceUtils.updateBodyOne = null;
                AdviceUtils.calrolixThree = null;
                AdviceUtils.calrolixFour = null;
                // Started through fragment.launcher, while kind 2 uses startActivity.
                fragment.launcher.launch(intent);
                // Each adapter may be null, so each is checked; setting selectedPosition to -1
                // clears the earlier selection in every adapter that exists.
                if (fragment.calrolixAdapter != null) fragment.calrolixAdapter.selectedPosition = -1;
                if (fragment.suggestedAdapter != null) fragment.suggestedAdapter.selectedPosition = -1;
                break;
            }
            // Differs from kind 0 only in the event label, which comes from the content text
            // instead of a fixed string.
            case 1: {
                // The label is the content text with its spaces removed, so "Add Calrolix" becomes
                // "AddCalrolix".
                if (fragment.getActivity() instanceof KundaliSectionMainActivity) {
                    ((KundaliSectionMainActivity) fragment.getActivity())
                            .buttonClickedEvent(
                                    ((TextView) fragment.binding.contentText).getText().toString()
                                            .replace(" ", "").trim(),
                                    "Calrolix");
                }
                try {
                    Bundle bundle = new Bundle();
                    fragment.analytics.logEvent(bundle, "CalrolixAddProfile_click");
                } catch (NullPointerException e) {
                    com.instabug.bug.SharedHelpers.recordNullPointer(e);
                }
                Intent intent = new Intent(fragment.getActivity(), CalrolixAddProfileActivity.class);
                intent.putExtra("profiletypeone", "Profile1");
                intent.putExtra("type", "add");
                AdviceUtils.updateBodyOne = null;
                AdviceUtils.calrolixThree = null;
                AdviceUtils.calrolixFour = null;
                fragment.launcher.launch(intent);
                if (fragment.calrolixAdapter != null) fragment.calrolixAdapter.selectedPosition = -1;
                if (fragment.suggestedAdapter != null) fragment.suggestedAdapter.selectedPosition = -1;
                break;
            }
            case 2: {
                // open the selected profile's details
                if (fragment.getActivity() != null) {
                    // Here the label is the submit text as shown, with its spaces kept.
                    if (fragment.getActivity() instanceof KundaliSectionMainActivity) {
                        ((KundaliSectionMainActivity) fragment.getActivity())
                                .buttonClickedEvent(
                                        ((TextView) fragment.binding.submitText).getText().toString(),
                                        "Calrolix");
                    }
                    try {
                        Bundle bundle = new Bundle();
                        fragment.analytics.logEvent(bundle, "CalrolixProfileSubmit_click");
                    } catch (NullPointerException e) {
                        com.instabug.bug.SharedHelpers.recordNullPointer(e);
                    }
                    // bottomSheetPending takes precedence and uses updateBodyOne. Otherwise
                    // calrolixSeven is used only when it is set and no popup is showing. With
                    // neither, a short toast is shown.
                    if (fragment.bottomSheetPending) {
                        // In this branch the intent has no extras; the chosen profile reaches the
                        // next screen only through the static AdviceUtils fields set below.
                        Intent intent = new Intent(fragment.getActivity(), CalrolixUserProfileDetails.class);
                        if (fragment.getActivity() != null) {
                            // All ten fields are reset first, so a value this profile lacks reads
                            // as null or zero instead of keeping the previous profile's value.
                            AdviceUtils.cachedString7 = null;
                            AdviceUtils.savedInt6 = 0;
                            AdviceUtils.savedInt7 = 0;
                            AdviceUtils.savedInt10 = 0;
                            AdviceUtils.cachedString18 = null;
                            AdviceUtils.savedInt8 = 0;
                            AdviceUtils.savedInt9 = 0;
                            AdviceUtils.savedDouble3 = 0.0;
                            AdviceUtils.savedDouble4 = 0.0;
                            AdviceUtils.savedFloat2 = 0.0f;
                            // updateBodyOne must be non-null here, and kinds 0 and 1 set it to
                            // null. The date is split at T, then at hyphens and colons, so
                            // "1990-07-15T08:30:00" gives savedInt10 1990, savedInt7 7, savedInt6
                            // 15, savedInt8 8 and savedInt9 30. A value without T or without hours
                            // and minutes throws ArrayIndexOutOfBoundsException, and non-digits
                            // throw NumberFormatException.
                            if (AdviceUtils.updateBodyOne.getBirthDate() != null) {
                                String[] resDate = AdviceUtils.updateBodyOne.getBirthDate().split("T");
                                String[] dateTempValue = resDate[0].split("-");
                                AdviceUtils.savedInt10 = Integer.parseInt(dateTempValue[0]);
                                AdviceUtils.savedInt7 = Integer.parseInt(dateTempValue[1]);
                                AdviceUtils.savedInt6 = Integer.parseInt(dateTempValue[2]);

                                String[] resultTime = resDate[1].split(":");
                                AdviceUtils.savedInt8 = Integer.parseInt(resultTime[0]);
                                AdviceUtils.savedInt9 = Integer.parseInt(resultTime[1]);
                            }
                            // The first name is copied even when no birth date is present.
                            AdviceUtils.cachedString7 = AdviceUtils.updateBodyOne.getFirstName();
                            // Here the location is read without a null check. A null or empty time
                            // zone leaves savedFloat2 at 0; any other must parse as a float such
                            // as "5.5". Otherwise an exception is thrown.
                            AdviceUtils.savedDouble3 = AdviceUtils.updateBodyOne.getGeoLocation().getLatitude();
                            AdviceUtils.savedDouble4 = AdviceUtils.updateBodyOne.getGeoLocation().getLongitude();
                            AdviceUtils.cachedString18 = AdviceUtils.updateBodyOne.getGeoLocation().getCityName();
                            if (AdviceUtils.updateBodyOne.getGeoLocation().getTimeZone() != null && !AdviceUtils.updateBodyOne.getGeoLocation().getTimeZone().isEmpty())
                                AdviceUtils.savedFloat2 = Float.parseFloat(AdviceUtils.updateBodyOne.getGeoLocation().getTimeZone());
                        }
                        fragment.startActivity(intent);
                        // The flag is cleared after starting, so the next tap falls through to the
                        // calrolixSeven path.
                        fragment.bottomSheetPending = false;
                    } else if (AdviceUtils.calrolixSeven != null && !fragment.popupShowing) {
                        Intent intent = new Intent(fragment.getActivity(), CalrolixUserProfileDetails.class);
                        // boxedFlagN must be non-null because equals is called on it; when it is
                        // TRUE, boxedFlagQ becomes TRUE and this listener never clears it.
                        if (AdviceUtils.boxedFlagN.equals(Boolean.TRUE)) {
                            AdviceUtils.boxedFlagQ = Boolean.TRUE;
                        }
                        if (fragment.getActivity() != null) {
                            // Same reset as in the first branch, so fields this profile leaves
                            // unset are not carried over from an earlier one.
                            AdviceUtils.cachedString7 = null;
                            AdviceUtils.savedInt6 = 0;
                            AdviceUtils.savedInt7 = 0;
                            AdviceUtils.savedInt10 = 0;
                            AdviceUtils.cachedString18 = null;
                            AdviceUtils.savedInt8 = 0;
                            AdviceUtils.savedInt9 = 0;
                            AdviceUtils.savedDouble3 = 0.0;
                            AdviceUtils.savedDouble4 = 0.0;
                            AdviceUtils.savedFloat2 = 0.0f;

                            // Here the date comes from getBirthDate().getValue() and is parsed the
                            // same way, so "2001-12-03T23:05" yields 2001, 12, 3, 23 and 5.
                            if (AdviceUtils.calrolixSeven.getBirthDate() != null) {
                                String[] resDate = AdviceUtils.calrolixSeven.getBirthDate().getValue().split("T");
                                String[] dateTempValue = resDate[0].split("-");
                                AdviceUtils.savedInt10 = Integer.parseInt(dateTempValue[0]);
                                AdviceUtils.savedInt7 = Integer.parseInt(dateTempValue[1]);
                                AdviceUtils.savedInt6 = Integer.parseInt(dateTempValue[2]);

                                String[] resultTime = resDate[1].split(":");
                                AdviceUtils.savedInt8 = Integer.parseInt(resultTime[0]);
                                AdviceUtils.savedInt9 = Integer.parseInt(resultTime[1]);
                            }
                            AdviceUtils.cachedString7 = AdviceUtils.calrolixSeven.getFirstName();
                            // Unlike the first branch, the location is null-checked: without one,
                            // latitude, longitude and time zone stay 0 and the city stays null.
                            // The city object itself is read without a check.
                            if (AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation() != null) {
                                AdviceUtils.savedDouble3 = AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getLatitude();
                                AdviceUtils.savedDouble4 = AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getLongitude();
                                AdviceUtils.cachedString18 = AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getCity().getName();
                                if (AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getTimeZone() != null && !AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getTimeZone().isEmpty())
                                    AdviceUtils.savedFloat2 = Float.parseFloat(AdviceUtils.calrolixSeven.getUserCalrolixBirthLocation().getTimeZone());
                            }
                            // The profile id is saved as its decimal string, for example 42
                            // becomes "42"; the bottomSheetPending branch saves no id.
                            AppPreferences.setUserProfileId(fragment.getActivity(), String.valueOf(AdviceUtils.calrolixSeven.getUserProfileId()));
                        }
                        fragment.startActivity(intent);
                        fragment.popupShowing = false;
                    } else {
                        // Reached when no bottom sheet is pending and either calrolixSeven is null
                        // or a popup is showing; the text is a string resource.
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(2132017220), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Kind 3 and the default branch run the same retry code.
            case 3: {
                // retry loading the summary when online
                if (fragment.getActivity() != null) {
                    // Online, the loading layout is hidden, the content is shown and the summary
                    // is requested again. Offline, the loading layout replaces the content and a
                    // long toast appears.
                    if (fragment.networkChecker.isConnected()) {
                        ((RelativeLayout) fragment.binding.loadingLayout).setVisibility(View.GONE);
                        ((TextView) fragment.binding.contentText).setVisibility(View.VISIBLE);
                        // userId must be a decimal integer string, or Integer.parseInt throws
                        // NumberFormatException before any request is made; the locale is fixed to
                        // en-US.
                        fragment.summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(fragment.userId));
                    } else {
                        ((RelativeLayout) fragment.binding.loadingLayout).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.contentText).setVisibility(View.GONE);
                        Toast.makeText(fragment.getActivity(), 2132017674, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default: {
                if (fragment.getActivity() != null) {
                    if (fragment.networkChecker.isConnected()) {
                        ((RelativeLayout) fragment.binding.loadingLayout).setVisibility(View.GONE);
                        ((TextView) fragment.binding.contentText).setVisibility(View.VISIBLE);
                        fragment.summaryApi.getuserCalrolixSummary("en-US", Integer.parseInt(fragment.userId));
                    } else {
                        ((RelativeLayout) fragment.binding.loadingLayout).setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.contentText).setVisibility(View.GONE);
                        Toast.makeText(fragment.getActivity(), 2132017674, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }
}
