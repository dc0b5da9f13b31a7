/*
 * A single-click listener shared by several screens, where kind picks the handler and target is
 * cast to the type that handler needs. target is typed as View.OnCreateContextMenuListener, which
 * fragments, activities and dialogs all implement. Kind 0 opens the redeem-rewards input dialog on
 * the wallet screen and logs the tap, and kind 1 goes back. Kind 2 validates the user's and,
 * optionally, the partner's birth details and then asks the activity to fetch a time zone for the
 * chosen location. Kinds 3 to 6 forward to the hosting dosha activity, and the default joins an
 * astrologer queue from a confirmation dialog.
 */
package app.wallet;

import reporting.CrashReporter;
import app.gallaro.KalSarpDoshaFragment;
import app.gallaro.GallaroDoshaFragment;
import app.gallaro.PitraDoshaFragment;
import app.gallaro.SadesatiFragment;
import app.preferences.AppPreferences;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog;
import com.telvavia.phone.advice.javaclass.How_it_works;
import com.telvavia.phone.advice.javaclass.UserAndPartnerDetailActivity;
import com.telvavia.phone.advice.calrolix.dosha.CalrolixDoshaActivity;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.InputDialogFactory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;

public final class SingleClickListener extends OnSingleClickListener {
    public final int kind;
    /**
     * Each case casts this to its own type, so a kind paired with the wrong target throws
     * ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener target;

    public SingleClickListener(final View.OnCreateContextMenuListener target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.kind) {
            case 0:
                WalletRechargeFragment walletRechargeFragment = (WalletRechargeFragment) this.target;
                try {
                    // Built once per fragment and reused; ActionInvoker receives this listener
                    // with kind 0.
                    if (walletRechargeFragment.pendingDialog == null) {
                        walletRechargeFragment.pendingDialog = InputDialogFactory.createInputDialog(walletRechargeFragment.requireActivity(), (kotlin.jvm.functions.Function2) new ActionInvoker(this, 0));
                    }
                    // The one stored dialog is dismissed if already showing and then shown again,
                    // so repeated taps never create a second dialog.
                    if (walletRechargeFragment.pendingDialog.isShowing()) {
                        walletRechargeFragment.pendingDialog.dismiss();
                    }
                    walletRechargeFragment.pendingDialog.show();
                    // Adjust tracking needs an attached activity and a non-empty stored login id.
                    // The ButtonClicked event below is pushed without those conditions, but an
                    // exception from any earlier step is caught and ends the case before it.
                    if (walletRechargeFragment.getActivity() != null) {
                        if (!TextUtils.isEmpty(AppPreferences.getUserLoginId(walletRechargeFragment.getActivity()))) {
                            AdjustEvent event = new AdjustEvent("lhsc9r");
                            event.addCallbackParameter("userloginid", AppPreferences.getUserLoginId(walletRechargeFragment.getActivity()));
                            event.addCallbackParameter("platform", "Android");
                            event.addCallbackParameter("app_version", "18.5");
                            event.addCallbackParameter("screen", "Wallet");
                            Adjust.trackEvent(event);
                        }
                    }
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("ButtonName", "RedeemRewards");
                    eventParams.put("Platform", "Android");
                    eventParams.put("AppVersion", Double.parseDouble("18.5"));
                    eventParams.put("screen", "Wallet");
                    walletRechargeFragment.eventLogger.pushEvent("ButtonClicked", eventParams);
                } catch (Exception e) {
                }
                return;
            // Treats the tap as a back press on the How_it_works screen.
            case 1:
                ((How_it_works) this.target).onBackPressed();
                return;
            case 2:
                UserAndPartnerDetailActivity userAndPartnerDetailActivity = (UserAndPartnerDetailActivity) this.target;
                // The submit click is logged before any check, so failed attempts are counted as
                // well.
                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Click");
                // Breaking out of this labelled block skips the shared user-error tail and
                // continues to the success path; each failing check returns from onSingleClick
                // instead.
                validation:
                {
                    // The user checks run only when userFragment exists; without it, the whole
                    // block is skipped. Checks run in the order gender, name, date, time, place,
                    // coordinates, and the first failure shows a toast and an inline message, logs
                    // events and moves the pager to page 0.
                    if (userAndPartnerDetailActivity.userFragment != null) {
                        if (userAndPartnerDetailActivity.userBirthDetail != null && userAndPartnerDetailActivity.userBirthDetail.getGender() == null) {
                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingGenderErrorMessage), Toast.LENGTH_SHORT).show();
                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingGenderErrorMessage), true);
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_User_Detail_Gender_Error");
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                            ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                            return;
                        }
                        // A name that is null or only whitespace fails, e.g. three spaces trim to
                        // an empty string and match.
                        if (userAndPartnerDetailActivity.userBirthDetail != null && (userAndPartnerDetailActivity.userBirthDetail.getName() == null
                                || userAndPartnerDetailActivity.userBirthDetail.getName() != null && userAndPartnerDetailActivity.userBirthDetail.getName().trim().equalsIgnoreCase(""))) {
                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingName), Toast.LENGTH_SHORT).show();
                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingName), true);
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_User_Detail_Name_Error");
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                            ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                            return;
                        }
                        if (userAndPartnerDetailActivity.userBirthDetail != null && userAndPartnerDetailActivity.userBirthDetail.getDate() == null) {
                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingDateOfBirthErrorMessage), Toast.LENGTH_SHORT).show();
                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingDateOfBirthErrorMessage), true);
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_User_Detail_Dob_Error");
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                            ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                            return;
                        }
                        // A missing time does not return here: it logs its own event, skips the
                        // place message and falls to the shared tail, which logs the submit error,
                        // selects page 0 and returns.
                        if (userAndPartnerDetailActivity.userBirthDetail != null && userAndPartnerDetailActivity.userBirthDetail.getTime() == null) {
                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeField), Toast.LENGTH_SHORT).show();
                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeField), true);
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_User_Detail_Time_Error");
                        } else {
                            // The place check passes when there is no userBirthDetail, or when its
                            // geo location has a non-null address line; a null geo location or
                            // null address line drops to the place-of-birth error.
                            if (userAndPartnerDetailActivity.userBirthDetail == null || (userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation() != null && userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getAddressLine() != null)) {
                                // This second test rejects an empty address line, so an empty
                                // string also reaches the place-of-birth error.
                                if (userAndPartnerDetailActivity.userBirthDetail == null || userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getAddressLine() == null
                                        || !userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getAddressLine().isEmpty()) {
                                    // timeZoneError (a failed place lookup) turns off only the coordinate checks, not
                                    // the address check.
                                    if (!userAndPartnerDetailActivity.userFragment.timeZoneError) {
                                        // A null userBirthDetail goes to the else branch and fails
                                        // with the time-zone message. Otherwise either coordinate
                                        // equal to exactly 0.0 fails, e.g. latitude 0.0 with
                                        // longitude 77.2 still fails.
                                        if (userAndPartnerDetailActivity.userBirthDetail != null && userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation() != null) {
                                            if (userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getLatitude() == 0.0) {
                                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                                userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), true);
                                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                                                return;
                                            }
                                            if (userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getLongitude() == 0.0) {
                                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                                userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), true);
                                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                                                return;
                                            }
                                        } else {
                                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingTimeZoneField), true);
                                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                                            ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                                            return;
                                        }
                                    }
                                    // user details passed validation; continue with the submission
                                    break validation;
                                }
                            }
                            // Reached for a missing or empty place of birth; after its message it
                            // continues into the shared tail.
                            Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.MissingPlaceOfBirthField), Toast.LENGTH_SHORT).show();
                            userAndPartnerDetailActivity.userFragment.setHtmlMessage(userAndPartnerDetailActivity.getResources().getString(R.string.MissingPlaceOfBirthField), true);
                            SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_User_Detail_POBEmpty_Error");
                        }
                        // Shared tail for the time and place failures.
                        SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Error");
                        ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(0);
                        return;
                    }
                }
                // Success is logged once the user checks pass, even if the partner checks below
                // then fail.
                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Submit_Success");
                // With no userBirthDetail nothing further happens and no time-zone lookup is
                // requested.
                if (userAndPartnerDetailActivity.userBirthDetail != null) {
                    // The checkbox decides whose location is used: checked validates the partner
                    // and calls fetchTimeZone with false; unchecked uses the user's location with
                    // true.
                    if (((CheckBox) userAndPartnerDetailActivity.binding.checkBox).isChecked()) {
                        SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "Partner_Detail_Partner_Select");
                        // Partner checks need partnerFragment; when it is null they are skipped
                        // and fetchTimeZone reads partnerBirthDetail directly. Each failure shows
                        // its message, logs PD_Partner_Detail_Error, selects page 1 and returns.
                        if (userAndPartnerDetailActivity.partnerFragment != null) {
                            if (userAndPartnerDetailActivity.partnerBirthDetail.getGender() == null) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingGenderErrorMessage), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingGenderErrorMessage), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getName() == null || (userAndPartnerDetailActivity.partnerBirthDetail.getName() != null && userAndPartnerDetailActivity.partnerBirthDetail.getName().trim().equalsIgnoreCase(""))) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingName), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingName), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getDate() == null) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingDateOfBirthErrorMessage), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingDateOfBirthErrorMessage), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getTime() == null) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeField), Toast.LENGTH_SHORT).show();
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation() != null && (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getAddressLine() == null || (userAndPartnerDetailActivity.partnerBirthDetail.
                                    getmGeoLocation().getAddressLine() != null && userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getAddressLine().isEmpty()))) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingPlaceOfBirthField), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingPlaceOfBirthField), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation() == null) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getTimeZone() == null) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getLatitude() == 0.0) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            } else if (userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getLongitude() == 0.0) {
                                Toast.makeText(userAndPartnerDetailActivity, userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), Toast.LENGTH_SHORT).show();
                                userAndPartnerDetailActivity.partnerFragment.showMessage(userAndPartnerDetailActivity.getResources().getString(R.string.PartnerMissingTimeZoneField), true);
                                SharedHelpers.logEvent(userAndPartnerDetailActivity.analytics, "PD_Partner_Detail_Error");
                                ((ViewPager2) userAndPartnerDetailActivity.binding.viewPager).setCurrentItem(1);
                                return;
                            }
                        }
                        ((UserAndPartnerDetailActivity) this.target).fetchTimeZone(((UserAndPartnerDetailActivity) this.target).partnerBirthDetail.getmGeoLocation().getLatitude(),
                                userAndPartnerDetailActivity.partnerBirthDetail.getmGeoLocation().getLongitude(), false);
                    } else {
                        ((UserAndPartnerDetailActivity) this.target).fetchTimeZone(((UserAndPartnerDetailActivity) this.target).userBirthDetail.getmGeoLocation().getLatitude(),
                                userAndPartnerDetailActivity.userBirthDetail.getmGeoLocation().getLongitude(), true);
                    }
                }
                return;
            case 3:
                // Each dosha fragment in cases 3 to 6 forwards to viewAll() only when its context
                // is a CalrolixDoshaActivity; under any other host the tap does nothing.
                if (((KalSarpDoshaFragment) this.target).getContext() instanceof CalrolixDoshaActivity) {
                    ((CalrolixDoshaActivity) ((KalSarpDoshaFragment) this.target).getContext()).viewAll();
                    return;
                }
                return;
            case 4:
                if (((GallaroDoshaFragment) this.target).getContext() instanceof CalrolixDoshaActivity) {
                    ((CalrolixDoshaActivity) ((GallaroDoshaFragment) this.target).getContext()).viewAll();
                    return;
                }
                return;
            case 5:
                if (((PitraDoshaFragment) this.target).getContext() instanceof CalrolixDoshaActivity) {
                    ((CalrolixDoshaActivity) ((PitraDoshaFragment) this.target).getContext()).viewAll();
                    return;
                }
                return;
            case 6:
                if (((SadesatiFragment) this.target).getContext() instanceof CalrolixDoshaActivity) {
                    ((CalrolixDoshaActivity) ((SadesatiFragment) this.target).getContext()).viewAll();
                    return;
                }
                return;
            default:
                // For call type Chat, compared ignoring case, an analytics event is logged; an
                // exception while logging it goes to CrashReporter and does not stop the join.
                QueueJoinConfirmDialog queueJoinConfirmDialog = (QueueJoinConfirmDialog) this.target;
                if (queueJoinConfirmDialog.callType != null && queueJoinConfirmDialog.callType.equalsIgnoreCase("Chat")) {
                    try {
                        queueJoinConfirmDialog.analytics.logEvent(new Bundle(), "Chat_Now_Dialog_Chat_Click");
                    } catch (Exception e) {
                        CrashReporter.getInstance().logException(e);
                    }
                }
                // Reads the stored internet flag. When set, the dialog closes first and the
                // listener, if any, receives the astrologer and call type; otherwise the dialog
                // stays open and only a no-internet toast appears.
                if (AdviceUtils.isInternetAvailable) {
                    queueJoinConfirmDialog.dismiss();
                    if (queueJoinConfirmDialog.listener != null) {
                        queueJoinConfirmDialog.listener.MultiQueueCallToTheAstro(queueJoinConfirmDialog.astrologer, queueJoinConfirmDialog.callType);
                        return;
                    }
                    return;
                }
                SharedHelpers.showStringToast(queueJoinConfirmDialog.context, R.string.no_internet, queueJoinConfirmDialog.context, Toast.LENGTH_SHORT);
        }
    }
}
