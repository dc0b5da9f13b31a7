/*
 * Handles single clicks on the astrologer profile activity by running one of many actions, chosen
 * by the int passed at construction. Each action works directly on the AstroProfile instance's
 * public fields, views, dialogs and API helpers, and many log an analytics event. Cases 0 to 17
 * cover the queue section, queue dialogs, queue APIs, switching astrologer and the chat or call
 * buttons; any other value opens the tarot request screen. Cases 4, 5 and 7 to 11 check
 * AdviceUtils.isNetworkConnected first and show a toast when it is false.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog;
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.voip.VoipFullScreenActivity;

// Shared click handler for the astrologer profile screen; the action is picked by type.
public final class AstroProfileClickListener2 extends OnSingleClickListener {
    /**
     * Selects the action in onSingleClick; it is final, so a given listener always runs the same
     * action.
     */
    public final int type;
    /**
     * The activity that every action reads and mutates; it also serves as the Context for dialogs,
     * toasts and intents.
     */
    public final AstroProfile profile;

    public AstroProfileClickListener2(AstroProfile profile, int i) {
        this.type = i;
        this.profile = profile;
    }

    @Override
    public final void onSingleClick(View view) {
        AstroProfile profile = this.profile;
        switch (this.type) {
            case 0:
                // The queue flag is cleared and the progress view shown
                // before the refetch, so the old queue is not treated as loaded while the request
                // runs.
                profile.hasQueueData = false;
                profile.binding.queueLayout.progressLayout.setVisibility(View.VISIBLE);
                profile.binding.queueLayout.retryLayout.setVisibility(View.GONE);
                profile.fetchUserQueueSummary();
                return;
            case 1:
                Drawable drawable;
                // isAstroOnline works here as the expanded flag of the queue list: true collapses,
                // false expands, and setupQueueSection rebuilds the list from it.
                if (profile.isAstroOnline.booleanValue()) {
                    drawable = ContextCompat.getDrawable(profile, 2131232376);
                    // Collapsing happens only with more than one queue item; for example, with one
                    // item the text and flag stay as they are and only the icons are reset.
                    if (profile.queueItems.size() > 1) {
                        profile.binding.queueLayout.viewMoreText.setText("View More");
                        profile.isAstroOnline = false;
                        profile.setupQueueSection();
                    }
                } else {
                    drawable = ContextCompat.getDrawable(profile, 2131232371);
                    profile.binding.queueLayout.viewMoreText.setText("View Less");
                    profile.isAstroOnline = true;
                    profile.setupQueueSection();
                }
                // Both icons get the same drawable chosen above, whichever branch ran.
                profile.binding.queueLayout.viewMoreIcon.setImageDrawable(drawable);
                profile.binding.queueLayout.viewMoreIconBottom.setImageDrawable(drawable);
                return;
            case 2:
                Dialog dialog = profile.thingsToKnowDialog;
                // An already showing dialog is dismissed before the field is replaced, so the old
                // one is not left on screen unreferenced; isFinishing skips the dismiss while the
                // activity closes.
                if (dialog != null && dialog.isShowing() && !profile.isFinishing()) {
                    profile.thingsToKnowDialog.dismiss();
                }
                // The new dialog is kept in the field so the next click can find and dismiss it.
                profile.thingsToKnowDialog = new ThingsToKnowDialog(profile);
                profile.thingsToKnowDialog.show();
                return;
            case 3:
                ResponseItem queueSummaryItem = profile.queueSummaryItem;
                // Without a queue summary there is no astrologer name, so the click is ignored.
                if (queueSummaryItem != null) {
                    String astrologerName = queueSummaryItem.getAstrologerName();
                    Dialog dialog2 = profile.leaveMultiQueueDialog;
                    if (dialog2 != null && dialog2.isShowing() && !profile.isFinishing()) {
                        profile.leaveMultiQueueDialog.dismiss();
                    }
                    // The callback is AstroProfileCallback with selector 9; the hold dialog in
                    // case 6 uses selector 10 with the same replace-and-show pattern.
                    profile.leaveMultiQueueDialog = new LeaveMultiQueueDialog(profile, astrologerName, new AstroProfileCallback(profile, 9));
                    profile.leaveMultiQueueDialog.show();
                    // The leave click is logged only when the dialog was actually built.
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_Leave_Click");
                    return;
                }
                return;
            case 4:
                if (AdviceUtils.isNetworkConnected) {
                    int defaultValue = AstroProfile.DEFAULT_VALUE;
                    // Resumes the queue for the current call session, then logs the API call and
                    // the click as two events.
                    profile.resumeQueueApi.resumeQueue(profile.queueSummaryItem.getCallSessionId());
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Resume_Api_Call");
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_Resume_Click");
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                if (AdviceUtils.isNetworkConnected) {
                    int defaultValue = AstroProfile.DEFAULT_VALUE;
                    // Opens the wallet screen when online; offline shows the shared connection
                    // toast.
                    profile.openWallet();
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_Recharge_Click");
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                Dialog dialog3 = profile.holdQueueDialog;
                if (dialog3 != null && dialog3.isShowing() && !profile.isFinishing()) {
                    profile.holdQueueDialog.dismiss();
                }
                profile.holdQueueDialog = new HoldQueueDialog(profile, new AstroProfileCallback(profile, 10));
                profile.holdQueueDialog.show();
                SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_Pause_Click");
                return;
            case 7:
                if (AdviceUtils.isNetworkConnected) {
                    int defaultValue = AstroProfile.DEFAULT_VALUE;
                    // Cases 7 and 8 both reactivate the queue; only the logged event name tells
                    // call from chat.
                    profile.requestReactivateQueue();
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_CallNow_Click");
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 8:
                if (AdviceUtils.isNetworkConnected) {
                    int defaultValue = AstroProfile.DEFAULT_VALUE;
                    profile.requestReactivateQueue();
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_ChatNow_Click");
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                if (AdviceUtils.isNetworkConnected) {
                    if (profile.queueSummaryItem != null) {
                        try {
                            // Only a different astrologer triggers a switch; clicking the one
                            // already shown does nothing. The new id and a false Notification
                            // extra are written into the current intent, so recreate() restarts
                            // the activity with them.
                            if (profile.astrologerLoginId.intValue() != profile.queueSummaryItem.getAstrologerLoginId()) {
                                profile.getIntent().putExtra("AstrologerLoginId", profile.queueSummaryItem.getAstrologerLoginId()).putExtra("Notification", false);
                                profile.recreate();
                                profile.firebaseAnalytics.a(new Bundle(), "MQ_Inside_AstrologerPic_Click");
                                return;
                            }
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 10:
                if (AdviceUtils.isNetworkConnected) {
                    // Same as case 9, differing only in the logged event name.
                    if (profile.queueSummaryItem != null) {
                        try {
                            if (profile.astrologerLoginId.intValue() != profile.queueSummaryItem.getAstrologerLoginId()) {
                                profile.getIntent().putExtra("AstrologerLoginId", profile.queueSummaryItem.getAstrologerLoginId()).putExtra("Notification", false);
                                profile.recreate();
                                profile.firebaseAnalytics.a(new Bundle(), "MQ_Inside_AstrologerName_Click");
                                return;
                            }
                            return;
                        } catch (NullPointerException e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                if (AdviceUtils.isNetworkConnected) {
                    int defaultValue = AstroProfile.DEFAULT_VALUE;
                    // Validates the e-pass for the current call session's id and logs both the API
                    // call and the click.
                    profile.ePassValidationApi.getEPassValidation(profile.queueSummaryItem.getCallSessionId());
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_EPass_Validation_Api_Call");
                    SharedHelpers.logEvent(profile.firebaseAnalytics, "MQ_Inside_EPass_Click");
                } else {
                    Toast.makeText(profile, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 12:
                // Opens the full-screen call view only when online and when it is not already
                // open; unlike the other network cases, offline clicks are silently ignored.
                if (AdviceUtils.isNetworkConnected && !AdviceUtils.isVoipScreenOpen) {
                    Intent intent = new Intent(profile, VoipFullScreenActivity.class);
                    intent.putExtra("isFromFloating", true);
                    profile.startActivity(intent);
                    return;
                }
                return;
            case 13: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Both the VPN check and exclusiveFlag must pass; isVpnCheckPassed runs first, so
                // the flag is read only after it succeeds.
                if (profile.isVpnCheckPassed() && profile.exclusiveFlag) {
                    // Logging sits in its own try, so a failing analytics call still lets the chat
                    // request go ahead.
                    try {
                        profile.firebaseAnalytics.a(new Bundle(), "Astro_Profile_Chat_Click");
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    AstroProfile.handleAstroButtonClick(profile, "Chat");
                    return;
                }
                return;
            }
            case 14: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                if (profile.isVpnCheckPassed() && profile.exclusiveFlag) {
                    try {
                        // Available astrologers log the free_ variant of the event; for example,
                        // isAstroAvailable false logs Astro_Profile_Chat_Click, the same as case
                        // 13.
                        if (profile.isAstroAvailable) {
                            profile.firebaseAnalytics.a(new Bundle(), "free_Astro_Profile_Chat_Click");
                        } else {
                            profile.firebaseAnalytics.a(new Bundle(), "Astro_Profile_Chat_Click");
                        }
                    } catch (NullPointerException e4) {
                        e4.printStackTrace();
                    }
                    AstroProfile.handleAstroButtonClick(profile, "Chat");
                    return;
                }
                return;
            }
            case 15: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Call buttons are gated by freeConsultationFlag instead of exclusiveFlag, and
                // pass Call to handleAstroButtonClick.
                if (profile.isVpnCheckPassed() && profile.freeConsultationFlag) {
                    try {
                        if (profile.isAstroAvailable) {
                            profile.firebaseAnalytics.a(new Bundle(), "free_Astro_Profile_Call_Click");
                        } else {
                            profile.firebaseAnalytics.a(new Bundle(), "Astro_Profile_Call_Click");
                        }
                    } catch (NullPointerException e5) {
                        e5.printStackTrace();
                    }
                    AstroProfile.handleAstroButtonClick(profile, "Call");
                    return;
                }
                return;
            }
            case 16: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Behaves exactly like case 15.
                if (profile.isVpnCheckPassed() && profile.freeConsultationFlag) {
                    try {
                        if (profile.isAstroAvailable) {
                            profile.firebaseAnalytics.a(new Bundle(), "free_Astro_Profile_Call_Click");
                        } else {
                            profile.firebaseAnalytics.a(new Bundle(), "Astro_Profile_Call_Click");
                        }
                    } catch (NullPointerException e6) {
                        e6.printStackTrace();
                    }
                    AstroProfile.handleAstroButtonClick(profile, "Call");
                    return;
                }
                return;
            }
            case 17: {
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Only rebuilds the queue section; no flag or view is changed first.
                profile.setupQueueSection();
                return;
            }
            default:
                // Fallback for every other type: opens the tarot request screen for this
                // astrologer and layout number.
                Intent intent2 = new Intent(profile, CallTarotRequestActivity.class);
                String str = profile.astrologerName;
                // Null or empty names use a fixed fallback; other names are trimmed, so a name of
                // only spaces becomes an empty string rather than the fallback.
                if (str == null || str.isEmpty()) {
                    intent2.putExtra("astrologerName", "Starsage Astrologer");
                } else {
                    intent2.putExtra("astrologerName", profile.astrologerName.trim());
                }
                // layoutNumber is forwarded unchanged as tarotImageNumber.
                intent2.putExtra("tarotImageNumber", profile.layoutNumber);
                profile.startActivity(intent2);
                return;
        }
    }
}
