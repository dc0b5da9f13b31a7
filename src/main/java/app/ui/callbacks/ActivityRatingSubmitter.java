/*
 * Handles a submitted consultation rating for one of two host screens, with kind 0 treating the
 * host as AstroProfile and any other kind as ChatScreenActivity. The ten invoke arguments arrive
 * in a fixed order: rating, cashback amount, fully-rated flag, dismissed flag, login id, operation
 * type, operation id, hide-name flag, category type and consultation id. If the rating was not
 * dismissed and is above 3, a RatingAndGiftingBottomSheetDialog held on the host is created on
 * first use, configured and shown. Lower ratings show an alert on the profile screen or close the
 * chat screen. Either branch then logs a "RatingSubmitted" analytics event built from the same
 * arguments and returns null.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.AppUtils;
import com.telvavia.phone.advice.utils.UiHelper;

import app.di.ConditionalAction;

import java.util.HashMap;

import kotlin.jvm.functions.Function10;

/**
 * A single class serves both screens, and kind decides which host cast and which branch invoke
 * runs.
 */
public final class ActivityRatingSubmitter implements Function10 {
    /**
     * 0 selects the AstroProfile branch; every other value selects the ChatScreenActivity branch.
     */
    public final int kind;
    /**
     * Must be an AstroProfile when kind is 0 and a ChatScreenActivity otherwise, or the cast
     * inside invoke throws ClassCastException.
     */
    public final BaseActivtiyPusher activity;

    public ActivityRatingSubmitter(BaseActivtiyPusher activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each positional argument is cast to a fixed type, so a caller passing them in another order
     * or type gets a ClassCastException before any UI work happens.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10) {
        BaseActivtiyPusher host = this.activity;
        switch (this.kind) {
            case 0: {
                Integer rating = (Integer)p1;
                String cashbackAmount = (String)p2;
                Boolean fullyRated = (Boolean)p3;
                Boolean dismissed = (Boolean)p4;
                Integer loginId = (Integer)p5;
                String operationType = (String)p6;
                Integer operationId = (Integer)p7;
                Boolean hideMyName = (Boolean)p8;
                String categoryType = (String)p9;
                Integer consultationId = (Integer)p10;
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                // Every later step reads and writes dialog, payment and analytics state directly
                // on this host.
                AstroProfile astroProfile = (AstroProfile)host;
                // A null dismissed flag skips both the dialog and the alert, but the profile
                // reload and the analytics event below still run.
                if (dismissed != null && !dismissed) {
                    // Only ratings of 4 and 5 get the rating-and-gifting sheet, so a rating of 3
                    // falls to the alert. Unboxing a null rating throws here.
                    if (rating > 3) {
                        // Stays null when a dialog already exists, because that dialog is reused
                        // and no new callback is needed.
                        AstroProfileCallback2 input = null;

                        // The dialog is not shown when creating it fails
                        showDialog:
                        {
                            // Breaking out of createDialog skips only construction and goes on to
                            // configure the existing dialog. Breaking out of showDialog abandons
                            // the whole display step.
                            createDialog:
                            {
                                try {
                                    if (astroProfile.ratingDialog != null) {
                                        break createDialog;
                                    }

                                    // Kind 0 selects the callback variant for the profile host,
                                    // paired with handler kind 0 below.
                                    input = new AstroProfileCallback2(astroProfile, 0);
                                } catch (NullPointerException ignored) {
                                    break showDialog;
                                }

                                try {
                                    // The dialog is stored on the host so that later submissions
                                    // reuse it rather than stacking new sheets.
                                    RatingDialogHandler handler = new RatingDialogHandler(astroProfile, 0);
                                    astroProfile.ratingDialog = new RatingAndGiftingBottomSheetDialog(astroProfile, astroProfile, input, handler);
                                } catch (NullPointerException ignored) {
                                    break showDialog;
                                }
                            }

                            // Without a login id the dialog may still be built and kept for later,
                            // but it is not configured or shown this time.
                            if (loginId != null) {
                                try {
                                    // Any running HyperServices session is terminated first, so
                                    // the dialog can initialise its own SDK from the stored
                                    // payment payload.
                                    if (astroProfile.hyperServices != null && astroProfile.hyperServices.isInitialised()) {
                                        astroProfile.hyperServices.terminate();
                                    }

                                    if (astroProfile.paymentPayload != null) {
                                        astroProfile.ratingDialog.initailseHyperSdk(astroProfile.paymentPayload);
                                    }

                                    // The builder calls are chained in one expression. reset(true)
                                    // runs after every field is set and before show, and a
                                    // NullPointerException anywhere in the chain silently cancels
                                    // the display.
                                    astroProfile.ratingDialog.setAstrologerLoginId(loginId).setOperationId(operationId).setOperationType(operationType).setRating(rating).setFullyRated(fullyRated).setCashbackAmount(cashbackAmount).reset(true).show();
                                } catch (NullPointerException ignored) {
                                }
                            }
                        }
                    } else if (astroProfile.binding != null) {
                        String alertText = astroProfile.getString(R.string.rating_lesser_value_alert);
                        UiHelper.showStyledSnackbar(astroProfile.binding.rootLayout, alertText, R.drawable.info_icon, true);
                    } else {
                        Toast toast = Toast.makeText(astroProfile, astroProfile.getString(R.string.rating_lesser_value_alert), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                // Profile data is reloaded on every submission, whatever the branch above.
                // Failures are only printed, so the analytics event is still sent.
                try {
                    astroProfile.loadProfileData();
                } catch (Exception e) {
                    //noinspection CallToThreadDumpStack
                    e.printStackTrace();
                }

                // Parameters are built from the helper's base map for this screen, and the
                // submitted values are added on top.
                HashMap<String, Object> params = astroProfile.bottomSheetHelper.buildEventParams("AstrologerProfile");
                params.put("Rating", rating);
                params.put("ConsultationType", operationType);
                params.put("Consultation Category Type", categoryType);
                // The astrologer id is added only when present, while the other values are put
                // even if null.
                if (loginId != null) {
                    params.put("AstrologerId", loginId);
                }

                params.put("HideMyName", hideMyName);
                // The consultation id is sent as a string and must be non-null here, since
                // toString is called on it directly.
                params.put("RatingConsultationId", consultationId.toString());
                params.put("screen", "AstrologerProfile");
                astroProfile.bottomSheetHelper.logEvent("RatingSubmitted", params);
                return null;
            }

            default: {
                Integer rating = (Integer)p1;
                String cashbackAmount = (String)p2;
                Boolean fullyRated = (Boolean)p3;
                Boolean dismissed = (Boolean)p4;
                Integer loginId = (Integer)p5;
                String operationType = (String)p6;
                Integer operationId = (Integer)p7;
                Boolean hideMyName = (Boolean)p8;
                String categoryType = (String)p9;
                Integer consultationId = (Integer)p10;
                // The chat branch uses the same argument order as the profile branch, so callers
                // of both kinds share one contract.
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity)host;

                ratingHandled:
                {
                    // A null or true dismissed flag skips the rating sheet and goes straight to
                    // the cashback handling below. Only false reaches the rating logic.
                    if (dismissed != null) {
                        int initialState = ChatScreenActivity.INITIAL_STATE;
                        if (!dismissed) {
                            // For example, a rating of 5 with a login id shows the sheet, while a
                            // rating of 2 closes the chat screen instead.
                            if (rating > 3) {
                                try {
                                    if (loginId != null) {
                                        // The stored payment transaction response is cleared
                                        // before the sheet opens, so an earlier transaction result
                                        // is not observed again.
                                        chatScreenActivity.ePassViewModel.getMJusPayTranMainDataResponse().setValue(null);
                                        // On the first submission only, HyperServices is
                                        // terminated and the sheet is built with ConditionalAction
                                        // and handler variant 1, both for the chat host. Later
                                        // submissions reuse that sheet.
                                        if (chatScreenActivity.ratingSheet == null) {
                                            chatScreenActivity.hyperServices.terminate();
                                            kotlin.jvm.functions.Function0 action = new ConditionalAction(chatScreenActivity, 1);
                                            RatingDialogHandler handler = new RatingDialogHandler(chatScreenActivity, 1);
                                            RatingAndGiftingBottomSheetDialog sheet = new RatingAndGiftingBottomSheetDialog(chatScreenActivity, chatScreenActivity, action, handler);
                                            chatScreenActivity.ratingSheet = sheet;
                                        }

                                        chatScreenActivity.ratingSheet.setAstrologerLoginId(loginId).setOperationId(operationId).setOperationType(operationType).setRating(rating).setFullyRated(fullyRated).setCashbackAmount(cashbackAmount).reset(true).show();
                                    }
                                } catch (Exception ignored) {
                                }
                            } else {
                                chatScreenActivity.exitChatScreen(false);
                            }
                            // Leaving the labelled block here keeps the not-dismissed path from
                            // also running the cashback sheet logic.
                            break ratingHandled;
                        }
                    }

                    // The cashback sheet is created once and kept on the activity, so its
                    // visibility and added state can be checked across calls.
                    if (chatScreenActivity.cashbackMoreThan4mSheet == null) {
                        chatScreenActivity.cashbackMoreThan4mSheet = new CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment();
                    }

                    // With no cashback amount there is nothing to announce, so the chat screen
                    // closes right away.
                    if (!TextUtils.isEmpty(cashbackAmount)) {
                        // An already visible cashback sheet is left alone rather than shown a
                        // second time.
                        if (!chatScreenActivity.cashbackMoreThan4mSheet.isVisible()) {
                            try {
                                // The sheet is shown only when AppUtils.parseFirstNumber returns a
                                // positive value. Otherwise the screen stays open with no sheet.
                                if (AppUtils.parseFirstNumber(cashbackAmount) > 0) {
                                    Bundle cashbackBundle = new Bundle();
                                    cashbackBundle.putString("cashbackAmount", cashbackAmount);
                                    chatScreenActivity.cashbackMoreThan4mSheet.setArguments(cashbackBundle);
                                    // Any fragment already registered under the sheet's tag is
                                    // removed first, so the show call does not add a duplicate.
                                    ChatScreenActivity.removeFragmentByTag(chatScreenActivity.getSupportFragmentManager(),
                                            chatScreenActivity.cashbackMoreThan4mSheet.getTag());
                                    // Showing a fragment after the manager is destroyed or its
                                    // state is saved throws IllegalStateException, so the show is
                                    // skipped in those states and when the sheet is already added.
                                    if (!chatScreenActivity.getSupportFragmentManager().isDestroyed() &&
                                            !chatScreenActivity.getSupportFragmentManager().isStateSaved() &&
                                            !chatScreenActivity.cashbackMoreThan4mSheet.isAdded()) {
                                        chatScreenActivity.cashbackMoreThan4mSheet.show(chatScreenActivity.getSupportFragmentManager(),
                                                chatScreenActivity.cashbackMoreThan4mSheet.getTag());
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        chatScreenActivity.exitChatScreen(false);
                    }
                }

                try {
                    // This flag is set on every chat-branch submission, whichever path ran above.
                    AdviceUtils.boxedFlagR = Boolean.TRUE;
                } catch (Exception ignored) {
                }

                // The event parameters match the profile branch, except that the base map and the
                // screen value use "ChatScreen".
                HashMap<String, Object> analyticsMap = chatScreenActivity.analyticsTracker.buildEventParams("ChatScreen");
                analyticsMap.put("Rating", rating);
                analyticsMap.put("ConsultationType", operationType);
                analyticsMap.put("Consultation Category Type", categoryType);
                if (loginId != null) {
                    analyticsMap.put("AstrologerId", loginId);
                }

                analyticsMap.put("HideMyName", hideMyName);
                // As in the profile branch, a null consultation id throws here, before the event
                // is logged.
                analyticsMap.put("RatingConsultationId", consultationId.toString());
                analyticsMap.put("screen", "ChatScreen");
                chatScreenActivity.analyticsTracker.logEvent("RatingSubmitted", analyticsMap);
                return null;
            }
        }
    }
}
