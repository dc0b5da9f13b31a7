/*
 * Routes activity results, permission results, Google Play services task callbacks and queue and
 * VPN dialog choices back into one AstroProfile screen. Each instance is built with that screen
 * and an integer requestCode. onActivityResult and onComplete switch on that code to decide how to
 * read their argument, so the code must match the launcher or task the instance is registered
 * with. The other callbacks ignore the code and act on the screen's fields directly: they dismiss
 * its dialogs, call its queue APIs, log analytics events and show toasts. All mutable state lives
 * on the shared screen object and in static flags on AstroLoginLauncher and AdviceUtils.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzr;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialogInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialogInterface;
import com.telvavia.phone.advice.voip.dialogs.PermissionSettingDialog;
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppFlags;

import app.astro.login.AstroLoginLauncher;
import app.callbacks.CommonUtils;
import app.dispatch3.TaskRunnable;
import app.intent.IntentCallback;
import app.preferences.AppPreferences;
import app.stats.DailyStatRepository;
import auth.AuthUserData;
import com.instabug.bug.SharedHelpers;
import permissions.NotificationPermissions;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import tasks.SuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AstroProfileCallback implements ActivityResultCallback, IntentCallback, VpnDetectionInterface,
        OnCompleteListener, OnCanceledListener, OnFailureListener, LeaveMultiQueueDialogInterface,
        HoldQueueDialogInterface, SuccessListener {
    /**
     * Selects the branch taken by onActivityResult and onComplete, and every other callback
     * ignores it. The activity-result switch handles 0, 7, 8, 11 and 14, and the task switch
     * handles 4; any other value falls to the default branch.
     */
    public final int requestCode;
    /**
     * The screen that every callback reads and changes; this object keeps no state of its own
     * beyond these two fields.
     */
    public final AstroProfile profile;

    public AstroProfileCallback(AstroProfile createAstroProfileLauncherCallback, int requestCode) {
        this.requestCode = requestCode;
        this.profile = createAstroProfileLauncherCallback;
    }

    /**
     * Sets AstroLoginLauncher's static isLoginPending and screenTag before launching, so both are
     * already in place when the launched screen returns. Being static, they are visible to any
     * code that reads them.
     */
    @Override
    public void handleIntent(Intent result) {
        int i = AstroProfile.DEFAULT_VALUE;
        AstroProfile astroProfileActivity = this.profile;
        astroProfileActivity.getClass();
        AstroLoginLauncher.isLoginPending = true;
        AstroLoginLauncher.screenTag = astroProfileActivity.consultationType;
        astroProfileActivity.intentLauncher.launch(result);
    }

    /**
     * Action 1 closes the hold-queue dialog, but not while the activity is finishing. Action 2
     * calls pauseQueueApi when AdviceUtils reports a connection and shows a connectivity toast
     * otherwise. Any other value does nothing.
     */
    @Override
    public void holdFrom(int i) {
        AstroProfile astroProfileActivity = this.profile;
        if (i != 1) {
            int i2 = AstroProfile.DEFAULT_VALUE;
            astroProfileActivity.getClass();
            if (i == 2) {
                if (AdviceUtils.isNetworkConnected) {
                    // Dereferences queueSummaryItem, so the screen must already hold a queue
                    // summary when action 2 arrives.
                    astroProfileActivity.pauseQueueApi.pauseQueue(astroProfileActivity.queueSummaryItem.getCallSessionId());
                    SharedHelpers.logEvent(astroProfileActivity.firebaseAnalytics, "MQ_Pause_Api_Call");
                } else {
                    Toast.makeText(astroProfileActivity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Dialog dialog = astroProfileActivity.holdQueueDialog;
            if (dialog != null && dialog.isShowing() && !astroProfileActivity.isFinishing()) {
                astroProfileActivity.holdQueueDialog.dismiss();
            }
        }
    }

    /**
     * One callback serves several launchers, and the argument's type depends on requestCode. Codes
     * 7 and 8 expect a permission-name-to-granted Map; every other code expects an ActivityResult.
     * A code paired with a launcher of the other contract makes the cast throw.
     */
    @Override
    public final void onActivityResult(Object obj) {
        AstroProfile astroProfileActivity = this.profile;
        switch (this.requestCode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                // -1 is Activity.RESULT_OK. Cancelled or any other result codes are ignored, so
                // only a successful result reaches onActivityResultOk.
                if (activityResult.getResultCode() == -1) {
                    astroProfileActivity.onActivityResultOk();
                    return;
                }
                return;
            case 7:
                Map map = (Map) obj;
                int i2 = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                boolean allAllow = true;
                boolean hasDecline = false;
                ArrayList arrayList = new ArrayList();
                // A denied permission goes on the declined list only when
                // shouldShowRequestPermissionRationale is false for it. A denial that still allows
                // a rationale only clears allAllow.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        allAllow = false;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(astroProfileActivity, str)) {
                            arrayList.add(str);
                            hasDecline = true;
                        }
                    }
                }
                // If any permission was declined without a rationale, the settings dialog opens
                // and the flow stops. Otherwise, whether all were granted or some were denied with
                // a rationale still possible, the flow goes on: to checkUserCompleteness when chat
                // is blocked, else to startConsultationByType.
                if (!allAllow) {
                    if (hasDecline) {
                        // Turns declined permissions into display labels in a fixed order
                        // (Notification, Record Audio, Microphone), whatever the map's order. A
                        // declined permission outside these three gets no label.
                        ArrayList arrayList3 = new ArrayList();
                        if (arrayList.contains("android.permission.POST_NOTIFICATIONS")) {
                            arrayList3.add("Notification");
                        }
                        if (arrayList.contains("android.permission.RECORD_AUDIO")) {
                            arrayList3.add("Record Audio");
                        }
                        if (arrayList.contains("android.permission.FOREGROUND_SERVICE_MICROPHONE")) {
                            arrayList3.add("Microphone");
                        }
                        // Joins the labels with a comma and a space. For example,
                        // POST_NOTIFICATIONS and RECORD_AUDIO declined give "Notification, Record
                        // Audio". One label gets no separator, and no labels give an empty string.
                        StringBuilder sb = new StringBuilder();
                        Iterator it = arrayList3.iterator();
                        if (it.hasNext()) {
                            while (true) {
                                sb.append((CharSequence) it.next());
                                if (!it.hasNext()) {
                                    break;
                                }
                                sb.append((CharSequence) ", ");
                            }
                        }
                        String tempPermission = sb.toString();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(tempPermission);
                        String permissionName = sb2.toString();
                        // A dialog still on screen is dismissed and dropped before the new one is
                        // built, so this path never stacks two permission dialogs.
                        Dialog dialog = astroProfileActivity.permissionSettingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            astroProfileActivity.permissionSettingDialog.dismiss();
                        }
                        astroProfileActivity.permissionSettingDialog = null;
                        String tittle = astroProfileActivity.getResources().getString(2132018887);
                        // The message is a resource string, a space, the joined labels and a
                        // period. With no labels it ends in " .".
                        String permission_message = astroProfileActivity.getResources().getString(2132018071) + " " + permissionName + ".";
                        String string2 = astroProfileActivity.getResources().getString(2132017616);
                        String string3 = astroProfileActivity.getResources().getString(2132018815);
                        DailyStatRepository contextBasedCallback = new DailyStatRepository(astroProfileActivity, 14);
                        astroProfileActivity.permissionSettingDialog = new PermissionSettingDialog(astroProfileActivity, tittle, permission_message, string2, string3, contextBasedCallback);

                        astroProfileActivity.permissionSettingDialog.show();

                        return;
                    }
                    if (astroProfileActivity.isChatBlocked) {
                        astroProfileActivity.checkUserCompleteness();
                        return;
                    } else {
                        astroProfileActivity.startConsultationByType();
                        return;
                    }
                }
                if (astroProfileActivity.isChatBlocked) {
                    astroProfileActivity.checkUserCompleteness();
                    return;
                } else {
                    astroProfileActivity.startConsultationByType();
                    return;
                }
            case 8:
                Map map2 = (Map) obj;
                int i3 = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                // Only the POST_NOTIFICATIONS entry matters. The loop stops at the first match,
                // and a map without that key leads to no action.
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    if (((String) entry2.getKey()).equalsIgnoreCase("android.permission.POST_NOTIFICATIONS")) {
                        if (((Boolean) entry2.getValue()).booleanValue()) {
                            SharedHelpers.logEvent(astroProfileActivity.firebaseAnalytics, "P_N_Allow_Astro_profile_Screen");
                            // A grant goes straight on to the consult status dialog, using the
                            // screen's current isChatAllowed and everyTimeFlag.
                            astroProfileActivity.showConsultStatusDialog(astroProfileActivity.isChatAllowed, astroProfileActivity.everyTimeFlag);
                        } else {
                            // On API 23 and above, a denial that still allows a rationale records
                            // in preferences and in AppFlags that the permission was asked. A
                            // denial with no rationale, once that preference is set, opens
                            // OpenSettingDialog, replacing any one already showing. For example,
                            // the first denial sets the preference, and a later denial with no
                            // rationale left shows the dialog. The deny event is logged on every
                            // denial, and no consult dialog follows.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (NotificationPermissions.shouldShowNotificationRationale(astroProfileActivity)) {
                                    AppPreferences.setPostNotificationPermission(astroProfileActivity);
                                    AppFlags.notificationPermissionAsked = true;
                                }
                                if (!NotificationPermissions.shouldShowNotificationRationale(astroProfileActivity) && AppPreferences.isPostNotificationPermission(astroProfileActivity)) {
                                    Dialog dialog2 = astroProfileActivity.openSettingDialog;
                                    if (dialog2 != null && dialog2.isShowing()) {
                                        astroProfileActivity.openSettingDialog.dismiss();
                                    }
                                    astroProfileActivity.openSettingDialog = null;
                                    astroProfileActivity.openSettingDialog = new OpenSettingDialog(astroProfileActivity, "Permission Request", "We need you to grant permission \nfor  Post Notification", "Cancel", "Ok");

                                    astroProfileActivity.openSettingDialog.show();
                                }
                            }
                            SharedHelpers.logEvent(astroProfileActivity.firebaseAnalytics, "P_N_Deny_Astro_profile_Screen");
                        }
                        break;
                    }
                }
                return;
            case 11:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                // Proceeds only on RESULT_OK with a data intent that carries extras.
                // IsSharePartnerDetail defaults to false when absent.
                if (activityResult2.getResultCode() == -1) {
                    Intent data = activityResult2.getData();
                    if (data != null && data.getExtras() != null) {
                        astroProfileActivity.isAutoJoin = data.getBooleanExtra("IsSharePartnerDetail", false);
                        // The free-consultation flag comes from alternateAstroDetail when chat is
                        // blocked and from astroDetail otherwise.
                        Boolean isProvideFreeConsultation = astroProfileActivity.isChatBlocked ? astroProfileActivity.alternateAstroDetail.isProvideFreeConsultation() : astroProfileActivity.astroDetail.isProvideFreeConsultation();
                        // Posting to the root layout queues the follow-up on the main thread, so
                        // it runs after this callback returns instead of inside it.
                        astroProfileActivity.binding.rootLayout.post(new TaskRunnable(26, astroProfileActivity, isProvideFreeConsultation));
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i5 = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                // Needs RESULT_OK and a data intent. upgradeEPass defaults to false when the extra
                // is missing.
                if (activityResult3.getResultCode() == -1 && activityResult3.getData() != null) {
                    boolean booleanExtra = activityResult3.getData().getBooleanExtra("upgradeEPass", false);
                    Fragment fragment = astroProfileActivity.joinQueueBottomSheet;
                    // dismissAllowingStateLoss lets the sheet close even after the activity's
                    // state has been saved, where plain dismiss would throw.
                    if (fragment != null && fragment.isVisible()) {
                        astroProfileActivity.joinQueueBottomSheet.dismissAllowingStateLoss();
                    }
                    // When isVpnCheckPassed returns false, this branch does nothing beyond closing
                    // the sheet.
                    if (astroProfileActivity.isVpnCheckPassed()) {
                        if (AdviceUtils.isNetworkConnected) {
                            // true upgrades the entry for the current call session. false joins
                            // the queue as "Express" with the join summary's astrologer and user
                            // ids, but only when consultationType is set.
                            if (booleanExtra) {
                                int callSessionId = astroProfileActivity.queueSummaryItem.getCallSessionId();
                                astroProfileActivity.mqUpgradeEPassApi.mqUpgradeEPass(callSessionId, "None", 0);

                                SharedHelpers.logEvent(astroProfileActivity.firebaseAnalytics, "MQ_Upgrade_EPass_Api_Call");
                            } else if (astroProfileActivity.consultationType != null) {
                                astroProfileActivity.callJoinQueueConsult(astroProfileActivity.joinQueueSummary.getAstrologerLoginId(), astroProfileActivity.joinQueueSummary.getUserLoginId(), astroProfileActivity.consultationType, "Express", "None", null, 0, astroProfileActivity.joinQueueSummary.isTnb());
                            }
                        } else {
                            CommonUtils.showToast(astroProfileActivity, 2132017296, astroProfileActivity, 0);
                        }
                    }
                    return;
                }
                return;
            default:
                // Every other request code treats the argument as an ActivityResult. On RESULT_OK
                // it shows the join result, with empty strings when there is no data intent. A
                // data intent that lacks an extra yields null for it, because getStringExtra
                // returns null for a missing key.
                ActivityResult activityResult4 = (ActivityResult) obj;
                int i6 = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                if (activityResult4.getResultCode() == -1) {
                    String astrologerName = "";
                    String joinTitleMessage = "";
                    if (activityResult4.getData() != null) {
                        astrologerName = activityResult4.getData().getStringExtra("astrologerName");
                        joinTitleMessage = activityResult4.getData().getStringExtra("joinTitleMessage");
                    }
                    astroProfileActivity.showJoinQueueResult(true, astrologerName, joinTitleMessage);
                    return;
                }
                return;
        }
    }

    /**
     * Shows a toast with a string resolved through the application context and changes no screen
     * state.
     */
    @Override
    public final void onCanceled() {
        int i = AstroProfile.DEFAULT_VALUE;
        Context context = this.profile;
        Toast.makeText(context, context.getApplicationContext().getResources().getString(2132019515), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the static AdviceUtils.isVpnDetected, then starts MainActivity. finishAffinity then
     * finishes this activity and the activities below it that share its affinity.
     */
    @Override
    public final void onContinueCalled() {
        int i = AstroProfile.DEFAULT_VALUE;
        AstroProfile astroProfileActivity = this.profile;
        Dialog dialog = astroProfileActivity.vpnDetectionDialog;
        if (dialog != null && dialog.isShowing()) {
            astroProfileActivity.vpnDetectionDialog.dismiss();
        }
        AdviceUtils.isVpnDetected = false;
        Intent intent = new Intent(astroProfileActivity, MainActivity.class);

        astroProfileActivity.startActivity(intent);
        astroProfileActivity.finishAffinity();
    }

    @Override
    public final void onComplete(Task task) {
        AstroProfile astroProfileActivity = this.profile;
        switch (this.requestCode) {
            case 4:
                int i = AstroProfile.DEFAULT_VALUE;
                astroProfileActivity.getClass();
                // Sign-up proceeds only when task.isSuccessful() holds and the user and its token are all
                // present. The payment sheet is closed first.
                if (task.isSuccessful() && task.getResult() != null) {
                    FirebaseUser user = ((zzr) (AuthResult) task.getResult()).a_2;
                    if (user != null && user.Z().h() != null) {
                        String token = ((AuthUserData) user.Z().h()).token;
                        if (token != null) {
                            BottomSheetDialogFragment bottomSheetDialogFragment = astroProfileActivity.chatPaymentDialog;
                            if (bottomSheetDialogFragment != null) {
                                bottomSheetDialogFragment.dismiss();
                            }
                            // The arguments are passed as countryCode2 then countryCode, in that
                            // order.
                            astroProfileActivity.signUpUser2(token, astroProfileActivity.countryCode2, astroProfileActivity.countryCode);
                            return;
                        }
                        // A user without a token gets this error toast. A failed task, a null
                        // result or a missing user returns with no message.
                        Toast.makeText(astroProfileActivity, astroProfileActivity.getApplicationContext().getResources().getString(2132017702), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            // Completion of any task under another request code only logs in_play_review_hit. It
            // does so whether or not the task succeeded, and only when analytics is set.
            default:
                FirebaseAnalytics firebaseAnalytics = astroProfileActivity.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    SharedHelpers.logEvent(firebaseAnalytics, "in_play_review_hit");
                    return;
                }
                return;
        }
    }

    /**
     * Only invalid-credential failures show a message; every other exception is ignored.
     */
    @Override
    public final void onFailure(Exception exc) {
        int i = AstroProfile.DEFAULT_VALUE;
        Context context = this.profile;
        context.getClass();
        if (exc instanceof FirebaseAuthInvalidCredentialsException) {
            Toast.makeText(context, context.getApplicationContext().getResources().getString(2132017702), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result is cast to Void and never used. The success event is logged only when analytics
     * is set.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        FirebaseAnalytics firebaseAnalytics = this.profile.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            SharedHelpers.logEvent(firebaseAnalytics, "in_play_review_hit_success");
        }
    }

    /**
     * Works like holdFrom with different codes. 0 and 1 close the leave dialog unless the activity
     * is finishing. 2 calls leaveMultiQueue for the current call session when online and shows a
     * toast otherwise. Any other value does nothing.
     */
    @Override
    public final void setLeave(int i) {
        int i2 = AstroProfile.DEFAULT_VALUE;
        AstroProfile astroProfileActivity = this.profile;
        astroProfileActivity.getClass();
        if (i != 0 && i != 1) {
            if (i != 2) {
                return;
            }
            if (AdviceUtils.isNetworkConnected) {
                astroProfileActivity.leaveMultiQueueApiCall.leaveMultiQueue(astroProfileActivity.queueSummaryItem.getCallSessionId());
                SharedHelpers.logEvent(astroProfileActivity.firebaseAnalytics, "MQ_Leave_Api_Called");
            } else {
                Toast.makeText(astroProfileActivity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Dialog dialog = astroProfileActivity.leaveMultiQueueDialog;
            if (dialog != null && dialog.isShowing() && !astroProfileActivity.isFinishing()) {
                astroProfileActivity.leaveMultiQueueDialog.dismiss();
            }
        }
    }
}
