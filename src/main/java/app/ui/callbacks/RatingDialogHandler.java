/*
 * Runs after a consultation ends, taking a show-rating flag, a cashback amount and a result code,
 * on one of two hosts chosen by branch: 0 expects an AstroProfile and any other value a
 * ChatScreenActivity. On both hosts, a pending rating with result code 5 either shows a
 * non-cancelable RatingDialog or starts the Play in-app review flow, and clears the shared
 * AdviceUtils.isRatingPending flag. The AstroProfile path then starts a Juspay HyperServices
 * session if a payload is ready, and the chat path then exits the chat screen.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dispatch2.TaskDispatcher;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.play.core.review.ReviewManager;
import app.feedback.RatingDialog;
import app.shake.InAppReviewHelper;

import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import in.juspay.services.HyperServices;

import java.util.Objects;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class RatingDialogHandler implements Function3 {
    public final int branch;
    public final BaseActivtiyPusher host;

    public RatingDialogHandler(BaseActivtiyPusher pusher, int i) {
        this.branch = i;
        this.host = pusher;
    }

    @Override
    public final Object invoke(Object showRatingArg, Object cashbackArg, Object resultCodeArg) {
        BaseActivtiyPusher baseActivtiyPusher = this.host;
        int i = this.branch;
        Boolean showRating = (Boolean) showRatingArg;
        String cashbackAmount = (String) cashbackArg;
        // The three arguments are cast unchecked. resultCode is unboxed only when isRatingPending
        // is true, so a null code does no harm otherwise.
        Integer resultCode = (Integer) resultCodeArg;
        switch (i) {
            case 0:
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // A host that is not an AstroProfile throws ClassCastException here.
                AstroProfile astroProfile = (AstroProfile) baseActivtiyPusher;
                Objects.requireNonNull(astroProfile);
                // The static flag is cleared before the prompt, so later callbacks skip the prompt
                // until the flag is set again. A code other than 5, such as 3, leaves the flag
                // true for a later call.
                if (AdviceUtils.isRatingPending && resultCode.intValue() == 5) {
                    AdviceUtils.isRatingPending = false;
                    if (showRating.booleanValue()) {
                        Fragment fragment = astroProfile.dialogRouter;
                        // A visible earlier dialog is dismissed with state loss allowed, so it
                        // cannot throw after the host's state is saved, and only then is the
                        // reference replaced.
                        if (fragment != null && fragment.isVisible()) {
                            astroProfile.dialogRouter.dismissAllowingStateLoss();
                        }
                        astroProfile.dialogRouter = new RatingDialog();
                        astroProfile.dialogRouter.setCancelable(false);
                        Bundle bundle = new Bundle();
                        bundle.putString("cashbackAmount", cashbackAmount);
                        bundle.putBoolean("isFreeConsultation", false);
                        astroProfile.dialogRouter.setArguments(bundle);
                        astroProfile.dialogRouter.show(astroProfile.getSupportFragmentManager(), "RateReviewOrganicRating");
                    } else {
                        ReviewManager reviewManager = InAppReviewHelper.createReviewManager(astroProfile);
                        // The review request completes asynchronously, and a TaskDispatcher built
                        // with 10 receives the finished task along with this host and its
                        // ReviewManager.
                        reviewManager.requestReviewFlow().addOnCompleteListener((OnCompleteListener) new TaskDispatcher(10, astroProfile, reviewManager));
                    }
                }
                // Runs whatever the rating step did, but only when both the payment payload and
                // the HyperServices instance exist.
                JSONObject payload = astroProfile.paymentPayload;
                if (payload != null) {
                    HyperServices hyperServices = astroProfile.hyperServices;
                    if (hyperServices != null) {
                        hyperServices.initiate(payload, astroProfile.resultHandler);
                    }
                }
                return null;
            default:
                int initialState = ChatScreenActivity.INITIAL_STATE;
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity) baseActivtiyPusher;
                Objects.requireNonNull(chatScreenActivity);
                if (AdviceUtils.isRatingPending && resultCode.intValue() == 5) {
                    AdviceUtils.isRatingPending = false;
                    if (showRating.booleanValue()) {
                        Fragment fragment2 = chatScreenActivity.pendingSheet;
                        if (fragment2 != null && fragment2.isVisible()) {
                            chatScreenActivity.pendingSheet.dismissAllowingStateLoss();
                        }
                        chatScreenActivity.pendingSheet = new RatingDialog();
                        chatScreenActivity.pendingSheet.setCancelable(false);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("cashbackAmount", cashbackAmount);
                        bundle2.putBoolean("isFreeConsultation", false);
                        chatScreenActivity.pendingSheet.setArguments(bundle2);
                        chatScreenActivity.pendingSheet.show(chatScreenActivity.getSupportFragmentManager(), "RateReviewOrganicRating");
                    } else {
                        ReviewManager reviewManager2 = InAppReviewHelper.createReviewManager(chatScreenActivity);
                        // Same flow as branch 0, except that pendingSheet is the dialog slot and
                        // 11 is passed to TaskDispatcher.
                        reviewManager2.requestReviewFlow().addOnCompleteListener((OnCompleteListener) new TaskDispatcher(11, chatScreenActivity, reviewManager2));
                    }
                }
                // Reached on every call of this branch that does not throw, including calls where
                // no rating was pending.
                chatScreenActivity.exitChatScreen(false);
                return null;
        }
    }
}
