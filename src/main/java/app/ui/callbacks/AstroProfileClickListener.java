/*
 * Handles every click on the astrologer profile screen through one listener class, with the
 * actionId fixed at construction choosing which branch runs. Each branch reads and changes state
 * held on the AstroProfile activity: its view binding, the initialized flag, the loaded
 * astroDetail and profileDynamicData, its bottom sheets and its view models. Most branches first
 * check a precondition, such as granted permissions, network connectivity or a stored login token.
 * When that check fails, they send the user to LoginSignUpActivity or show a toast. Several
 * branches log an analytics event only after the action itself has been started.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter;
import com.telvavia.phone.advice.ratingReview.viewmodel.RatingAndGiftingViewModel;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.UiHelper;

import app.callbacks.CommonUtils;
import app.compat.PlatformCompat;
import crash.CrashReporter;
import app.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Objects;

/**
 * The listener keeps no state beyond the screen and the action number, so a separate instance can
 * be attached to each control. Every branch ends in a return, so one click never runs two actions.
 */
public final class AstroProfileClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 have their own branch; any other value reaches the default branch, which
     * chooses by the clicked view's id instead.
     */
    public final int actionId;
    public final AstroProfile profile;

    public AstroProfileClickListener(AstroProfile profile, int actionId) {
        this.actionId = actionId;
        this.profile = profile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AstroProfile astroProfile = this.profile;
        // actionId selects which control of the profile screen was clicked
        switch (actionId) {
            case 0: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Contacts are read only when both the write and the read permission are granted.
                // If either is missing, both are requested together on API 23 and above; below API
                // 23 the click does nothing.
                if (ContextCompat.checkSelfPermission(astroProfile.getBaseContext(), "android.permission.WRITE_CONTACTS") == 0 && ContextCompat.checkSelfPermission(astroProfile.getBaseContext(), "android.permission.READ_CONTACTS") == 0) {
                    astroProfile.readContacts();
                    return;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    PlatformCompat.requestPermissionsCompat(astroProfile, new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"});
                    return;
                } else {
                    return;
                }
            }
            // Dismisses the prompt by hiding it and both banners and showing the main content;
            // case 2 runs the same four steps.
            case 1:
                astroProfile.binding.promptLayout.setVisibility(View.GONE);
                astroProfile.binding.contentLayout.setVisibility(View.VISIBLE);
                astroProfile.binding.bannerLayout.firstBanner.setVisibility(View.GONE);
                astroProfile.binding.bannerLayout.secondBanner.setVisibility(View.GONE);
                return;
            case 2:
                astroProfile.binding.promptLayout.setVisibility(View.GONE);
                astroProfile.binding.contentLayout.setVisibility(View.VISIBLE);
                astroProfile.binding.bannerLayout.firstBanner.setVisibility(View.GONE);
                astroProfile.binding.bannerLayout.secondBanner.setVisibility(View.GONE);
                return;
            case 3:
                // Toggles between the expanded and the collapsed about text
                if (astroProfile.initialized) {
                    astroProfile.initialized = false;
                    astroProfile.binding.aboutLayout.readMoreText.setText(astroProfile.getApplicationContext().getResources().getString(2132017349));
                    ((AppCompatTextView) astroProfile.binding.aboutLayout.aboutText).setMaxLines(Integer.MAX_VALUE);
                    return;
                }
                astroProfile.binding.aboutLayout.readMoreText.setText(astroProfile.getApplicationContext().getResources().getString(2132017366));
                ((AppCompatTextView) astroProfile.binding.aboutLayout.aboutText).setMaxLines(3);
                astroProfile.initialized = true;
                return;
            case 4: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // When offline, only a toast is shown. When online, the review list opens only
                // once the detail, the dynamic data and its rating have all loaded; otherwise the
                // click is silently ignored.
                if (AdviceUtils.isConnected) {
                    if (astroProfile.astroDetail != null && astroProfile.profileDynamicData != null && astroProfile.profileDynamicData.getAstrologerRating() != null) {
                        astroProfile.openReviewList();
                    }
                } else {
                    CommonUtils.showToast(astroProfile, 2132017296, astroProfile, 0);
                }
                return;
            }
            case 5: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                if (!AdviceUtils.isConnected) {
                    CommonUtils.showToast(astroProfile, 2132017296, astroProfile, 0);
                } else if (astroProfile.astroDetail != null && astroProfile.profileDynamicData != null && astroProfile.astroDetail.getAstrologerType() == null && astroProfile.profileDynamicData.getAstrologerRating() != null) {
                    astroProfile.openReviewList();
                }
                return;
            }
            case 6: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // A null real token sends the user to login through the profile's eventTracker
                // launcher instead of showing the feedback sheet.
                if (AppPreferences.getRealToken(astroProfile) == null) {
                    astroProfile.eventTracker.launch(new Intent(astroProfile, LoginSignUpActivity.class));
                    return;
                } else if (astroProfile.isDialogShown) {
                    astroProfile.binding.promptLayout.setVisibility(View.GONE);
                    astroProfile.binding.contentLayout.setVisibility(View.VISIBLE);
                    if (!astroProfile.feedbackBottomSheet.isShowing()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRead", false);
                        // The review call or chat id fills both userConsultationId and CallLogId,
                        // and rating 0 with empty feedback opens the sheet with no prior answer.
                        bundle.putInt("userConsultationId", astroProfile.profileDynamicData.getReviewCallChatId());
                        bundle.putInt("rating", 0);
                        bundle.putString("feedback", "");
                        bundle.putString("cashbackAmount", astroProfile.profileDynamicData.getCashbackAmount());
                        bundle.putInt("CallLogId", astroProfile.profileDynamicData.getReviewCallChatId());
                        bundle.putString("ProfileImage", astroProfile.astroDetail.getProfileImage());
                        bundle.putString("AstrologerName", astroProfile.astroDetail.getFirstName());
                        bundle.putString("AstrologerLastName", astroProfile.astroDetail.getLastName());
                        bundle.putString("consultationType", astroProfile.profileDynamicData.getReviewConsultationType());
                        bundle.putBoolean("isAnonymousUser", astroProfile.profileDynamicData.getAnonymous());
                        bundle.putBoolean("isRepeatUser", astroProfile.profileDynamicData.isIsPaidUser());
                        bundle.putBoolean("fullyRated", astroProfile.astroDetail.getFullyRated());
                        bundle.putInt("astrologerLoginId", astroProfile.astroDetail.getAstrologerLoginId());
                        // The promo flag is boxed and may be null. putBoolean takes a primitive,
                        // so unboxing a null would throw, and the key is left out in that case.
                        if (astroProfile.profileDynamicData.getPromoReviewConsultation() != null) {
                            bundle.putBoolean("isFreeConsultation", astroProfile.profileDynamicData.getPromoReviewConsultation());
                        }
                        astroProfile.feedbackBottomSheet.setArguments(bundle);
                        FeedbackBottomSheetDialogFragment feedbackBottomSheetDialogFragment = astroProfile.feedbackBottomSheet;
                        feedbackBottomSheetDialogFragment.setContentView(feedbackBottomSheetDialogFragment.getInflateBinding().getRoot());
                        astroProfile.feedbackBottomSheet.getWindow().setSoftInputMode(5);
                        astroProfile.feedbackBottomSheet.getBehavior().setState(3);
                        // With dragging and hiding both turned off, the sheet cannot be dismissed
                        // by dragging it down.
                        astroProfile.feedbackBottomSheet.getBehavior().setDraggable(false);
                        astroProfile.feedbackBottomSheet.getBehavior().setHideable(false);
                        astroProfile.feedbackBottomSheet.show();
                        String reviewConsultationType = astroProfile.profileDynamicData.getReviewConsultationType();
                        String reviewScreenName = astroProfile.profileDynamicData.getReviewScreenName();
                        // The RatingSelected event is logged only after the sheet is shown, with
                        // the consultation type and screen name added to the base properties for
                        // the AstrologerProfile screen.
                        HashMap properties = astroProfile.bottomSheetHelper.getBaseProperties("AstrologerProfile");
                        properties.put("ConsultationType", reviewConsultationType);
                        properties.put("Consultation Category Type", reviewScreenName);
                        astroProfile.bottomSheetHelper.logEvent("RatingSelected", properties);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // Both a session token and a user id must be non-empty; if either is missing, the
                // user is sent to login with a plain startActivity.
                if (TextUtils.isEmpty(AdviceUtils.getSessionToken(astroProfile)) || TextUtils.isEmpty(AppPreferences.getUserId(astroProfile))) {
                    astroProfile.startActivity(new Intent(astroProfile, LoginSignUpActivity.class));
                    return;
                }
                try {
                    // Without an astrologer login id the click does nothing and no event is
                    // logged.
                    if (astroProfile.astroDetail.getAstrologerLoginId() != null) {
                        // An empty stored country code falls back to IN, and only IN, in any
                        // letter case, gives INR. For example, a stored us gives USD, while an
                        // empty value becomes IN and so gives INR.
                        String countryCode = !TextUtils.isEmpty(AppPreferences.getCountryCode(astroProfile)) ? AppPreferences.getCountryCode(astroProfile) : "IN";
                        String currency = !countryCode.equalsIgnoreCase("IN") ? "USD" : "INR";
                        RatingAndGiftingViewModel ratingAndGiftingViewModel = astroProfile.ratingAndGiftingViewModel;
                        String sessionToken = AdviceUtils.getSessionToken(astroProfile);
                        Objects.requireNonNull(sessionToken);
                        // Integer.parseInt throws NumberFormatException if the stored user id is
                        // not a number. The catch below then records it, and neither the gift
                        // summary request nor the ButtonClicked event happens.
                        ratingAndGiftingViewModel.getPostConsultGiftListSummary(sessionToken, Integer.parseInt(AppPreferences.getUserId(astroProfile)), astroProfile.astroDetail.getAstrologerLoginId(), currency, astroProfile.getString(2132019217), false);
                        HashMap properties = astroProfile.bottomSheetHelper.getBaseProperties("AstrologerProfile");
                        properties.put("ButtonName", "Gift");
                        astroProfile.bottomSheetHelper.logEvent("ButtonClicked", properties);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            }
            case 8: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // An empty or null real token sends the user to login before any follow change is
                // made.
                if (TextUtils.isEmpty(AppPreferences.getRealToken(astroProfile))) {
                    astroProfile.startActivity(new Intent(astroProfile, LoginSignUpActivity.class));
                    return;
                } else if (astroProfile.astroDetail.isFollow()) {
                    astroProfile.followViewModel.getToggleFollowNotifications(-1, astroProfile.astroDetail.getAstrologerLoginId().intValue());
                    return;
                } else {
                    FirebaseAnalytics firebaseAnalytics = astroProfile.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "FollowProfile");
                    }
                    // The current isFollow value passed here is always false, since the
                    // already-following case was handled above.
                    astroProfile.followViewModel.callToggleFollow(-1, astroProfile.astroDetail.getAstrologerLoginId().intValue(), astroProfile.astroDetail.isFollow());
                    return;
                }
            }
            // Cases 9 and 10 run the same steps: they log UNDO when analytics is available, then
            // toggle follow with the current state.
            case 9: {
                FirebaseAnalytics firebaseAnalytics = astroProfile.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "UNDO");
                }
                astroProfile.followViewModel.callToggleFollow(-1, astroProfile.astroDetail.getAstrologerLoginId().intValue(), astroProfile.astroDetail.isFollow());
                return;
            }
            case 10: {
                FirebaseAnalytics firebaseAnalytics = astroProfile.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "UNDO");
                }
                astroProfile.followViewModel.callToggleFollow(-1, astroProfile.astroDetail.getAstrologerLoginId().intValue(), astroProfile.astroDetail.isFollow());
                return;
            }
            default: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                astroProfile.getClass();
                // The default branch serves the follow bottom sheet's controls and tells them
                // apart by view id; clicks on any other view do nothing.
                if (view.getId() == 2131366683) {
                    FirebaseAnalytics firebaseAnalytics = astroProfile.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "UnfollowProfile");
                    }
                    astroProfile.followViewModel.callToggleFollow(-1, astroProfile.astroDetail.getAstrologerLoginId().intValue(), astroProfile.astroDetail.isFollow());
                    astroProfile.bottomSheetDialog.dismiss();
                    return;
                } else if (view.getId() == 2131366384) {
                    try {
                        FirebaseAnalytics firebaseAnalytics = astroProfile.firebaseAnalytics;
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.a(new Bundle(), "FollowApplyChanges");
                        }
                        RecyclerView recyclerView = (RecyclerView) astroProfile.bottomSheetDialog.findViewById(2131365059);
                        // Selections are posted only when the sheet's list exists and its adapter
                        // is a FollowNotificationAdapter; otherwise the sheet stays open and
                        // nothing is sent.
                        if (recyclerView != null && recyclerView.getAdapter() != null && (recyclerView.getAdapter() instanceof FollowNotificationAdapter)) {
                            astroProfile.followViewModel.postToggleFollowMuteNotifications(astroProfile.astroDetail.getAstrologerLoginId().intValue(), ((FollowNotificationAdapter) recyclerView.getAdapter()).getSelectedItems());
                            astroProfile.bottomSheetDialog.dismiss();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // Failures in this step show a snackbar on the root view rather than going
                        // to the crash reporter as in case 7.
                        String string = astroProfile.getString(2132019217);
                        UiHelper.showStyledSnackbar(astroProfile.binding.rootView, string, -1, false);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
