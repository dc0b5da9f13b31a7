/*
 * Routes values emitted to a LiveData observer into UI changes on an AstroProfile screen, with
 * kind choosing how the untyped value is cast and which branch of onChanged runs. All state lives
 * in fields of the screen: branches that create a dialog store it there and other branches read it
 * back. The extension dialog built for kind 5 is what kinds 4 and 6 act on, and the gifting sheet
 * built for kind 7 must be showing for kinds 8 and 9 to act and for kind 2 to record an order id.
 * Kinds 1 and 2 turn payment API results into JSON for the screen's hyperServices, and kind 0
 * restarts the screen.
 */
package app.ui.callbacks;

import app.binding.ThumbnailRowBinding;
import app.listeners.ClickDispatcher;
import app.preferences.AppPreferences;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.model.GiftSendValidation;
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog;
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.UiHelper;

import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class AstroProfileObserver2 implements Observer {
    /**
     * Picks the branch in onChanged; each arriving value must be of the type that branch casts to,
     * or the cast throws ClassCastException. Values 0 to 12 have their own branch and any other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * The screen whose fields every branch reads, replaces or dismisses.
     */
    public final AstroProfile profile;

    public AstroProfileObserver2(AstroProfile astroProfile, int n) {
        this.kind = n;
        this.profile = astroProfile;
    }

    @Override
    public final void onChanged(Object object) {
        AstroProfile astroProfile = this.profile;
        switch (this.kind) {
            // A non-empty list replaces any showing bottom-sheet dialog with a new notifications
            // dialog whose clicks go to AstroProfileClickListener kind 11; a null or empty list
            // shows a styled snackbar with a string resource instead.
            default: {
                ArrayList list = (ArrayList) object;
                // Any exception thrown while building or showing the dialog or the snackbar is
                // caught and dropped, so this branch then just returns.
                try {
                    if (list != null && !list.isEmpty()) {
                        Dialog bottomSheetDialog = astroProfile.bottomSheetDialog;
                        // Dismissing first keeps the old dialog from staying on screen once the
                        // field points at the new one.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            astroProfile.bottomSheetDialog.dismiss();
                        }
                        astroProfile.bottomSheetDialog = UiHelper.createNotificationsDialog(astroProfile, list,
                                new AstroProfileClickListener(astroProfile, 11));
                        astroProfile.bottomSheetDialog.show();
                    } else {
                        String string = astroProfile.getString(2132019217);
                        UiHelper.showStyledSnackbar(astroProfile.binding.root, string, -1, false);
                    }
                } catch (Exception exception) {}
                return;
            }
            // Follow toggle result: a null response or null status is ignored. A following result
            // shows the server's message, and an unfollow result shows an action snackbar naming
            // the person from astroDetail.
            case 12: {
                FollowToggleRespone respone = (FollowToggleRespone) object;
                if (respone == null || respone.getFollowStatus() == null) return;
                // The follow flag is written to astroDetail and the button is updated before any
                // message, so both reflect the new state whichever snackbar follows.
                astroProfile.astroDetail.setFollow(respone.getFollowStatus());
                astroProfile.followViewModel.changeFollowStatus(respone.getFollowStatus(), astroProfile.binding.followButton);
                if (respone.getFollowStatus()) {
                    String message = respone.getMessage();
                    UiHelper.showCustomSnackbar(astroProfile.binding.root, message);
                    return;
                }
                // Builds the display name from the first name plus a space and the last name when
                // both are present: first "A" and last "B" give "A B", first "A" with an empty
                // last name gives "A". A last name alone is never used.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(astroProfile.astroDetail.getFirstName())) {
                    builder.append(astroProfile.astroDetail.getFirstName());
                    if (!TextUtils.isEmpty(astroProfile.astroDetail.getLastName())) {
                        builder.append(" ");
                        builder.append(astroProfile.astroDetail.getLastName());
                    }
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(astroProfile.getString(2132017526));
                    }
                    // The name is put into a string resource through String.format; this
                    // snackbar's action is AstroProfileClickListener kind 9, while the
                    // no-first-name path below uses kind 10.
                    UiHelper.showActionSnackbar(String.format(astroProfile.getString(2132019473), builder), astroProfile.binding.root, new AstroProfileClickListener(astroProfile, 9));
                    return;
                }
                // Reached only with an empty first name, so the builder is empty here and the name
                // falls back to a string resource.
                if (TextUtils.isEmpty(builder)) {
                    builder.append(astroProfile.getString(2132017526));
                }
                UiHelper.showActionSnackbar(String.format(astroProfile.getString(2132019473), builder), astroProfile.binding.root, new AstroProfileClickListener(astroProfile, 10));
                return;
            }
            // Kinds 11 and 10 both show the emitted text on the screen's root view, through the
            // plain snackbar helper and the styled one respectively.
            case 11: {
                String text = (String) object;
                UiHelper.showSnackbar(astroProfile.binding.root, text);
                return;
            }
            case 10: {
                String text = (String) object;
                UiHelper.showStyledSnackbar(astroProfile.binding.root, text, -1, false);
                return;
            }
            // Recharge packs are added to the gifting sheet only while it exists and is showing;
            // otherwise the list is dropped.
            case 9: {
                ArrayList list = (ArrayList) object;
                Dialog giftingDialog = astroProfile.giftingBottomSheet;
                if (giftingDialog == null) return;
                if (!giftingDialog.isShowing()) return;
                astroProfile.giftingBottomSheet.addAllRechatgePacks(list);
                return;
            }
            // Gift-send validation: nothing happens unless a bearer token and a user login id are
            // stored and the gifting sheet is showing.
            case 8: {
                GiftSendValidation validation = (GiftSendValidation) object;
                if (TextUtils.isEmpty(AdviceUtils.getBearerToken(astroProfile))) return;
                if (TextUtils.isEmpty(AppPreferences.getUserLoginId(astroProfile))) return;
                Dialog giftingDialog = astroProfile.giftingBottomSheet;
                if (giftingDialog == null) return;
                if (!giftingDialog.isShowing()) return;
                // Country defaults to "IN" when none is stored; currency is "INR" for "IN" in any
                // letter case and "USD" otherwise, e.g. "in" gives "INR", "us" gives "USD" and an
                // empty value gives "INR".
                String country = TextUtils.isEmpty(AppPreferences.getCountryShortName(astroProfile)) ? "IN" : AppPreferences.getCountryShortName(astroProfile);
                String currency = country.equalsIgnoreCase("IN") ? "INR" : "USD";
                // The sheet's status is updated on every validation that passes the checks above;
                // the recharge-pack request below runs only when the validation carries an error
                // code and a gift is selected.
                astroProfile.giftingBottomSheet.changeStatus(currency, validation);
                if (validation.getErrorCode() == null) return;
                if (astroProfile.giftingBottomSheet.getSelectedGiftItem() == null) return;
                String language = TextUtils.isEmpty(AppPreferences.getSelectedLanguageId(astroProfile)) ? "EN" : AppPreferences.getSelectedLanguageId(astroProfile);
                // Requests recharge packs for the selected gift's amount, with language defaulting
                // to "EN"; the login id goes through Integer.parseInt, which throws
                // NumberFormatException for a non-numeric id.
                astroProfile.ratingAndGiftingViewModel.getRechargePackListGiftWise(AdviceUtils.getBearerToken(astroProfile), language, astroProfile.giftingBottomSheet.getSelectedGiftItem().getAmount(), Integer.parseInt(AppPreferences.getUserLoginId(astroProfile)), currency, astroProfile.getString(2132019217), false);
                return;
            }
            // Gift list: the first emission builds the gifting sheet with a title string resource,
            // the list and four callbacks. Later emissions reuse the stored sheet and pass the
            // list to addAll.
            case 7: {
                ArrayList list = (ArrayList) object;
                GiftingBottomSheetDialog giftingDialog = astroProfile.giftingBottomSheet;
                if (giftingDialog == null) {
                    String string2 = astroProfile.getString(2132019164);
                    // The two GiftSendHandler callbacks differ only in kind, 0 and 1, and
                    // AstroProfileCallback2 kind 1 logs a close-button click when the sheet calls
                    // it.
                    GiftSendHandler giftSendHandler = new GiftSendHandler(astroProfile, 0);
                    AstroProfileDialogCallback astroProfileDialogCallback = new AstroProfileDialogCallback(astroProfile, 2);
                    GiftSendHandler giftSendHandler2 = new GiftSendHandler(astroProfile, 1);
                    AstroProfileCallback2 astroProfileCallback2 = new AstroProfileCallback2(astroProfile, 1);
                    astroProfile.giftingBottomSheet = new GiftingBottomSheetDialog(astroProfile, string2, list, giftSendHandler, astroProfileDialogCallback, giftSendHandler2, astroProfileCallback2);
                } else {
                    giftingDialog.addAll(list);
                }
                // Showing only when not already visible leaves an on-screen sheet alone after a
                // later emission.
                if (astroProfile.giftingBottomSheet.isShowing()) return;
                astroProfile.giftingBottomSheet.show();
                return;
            }
            // Call-extension result: false, or no extension dialog ever created, does nothing;
            // true dismisses the dialog and shows a custom toast confirming the call goes on.
            case 6: {
                Boolean extended = (Boolean) object;
                if (!extended) return;
                Dialog extensionDialog = astroProfile.extensionDialog;
                if (extensionDialog == null) return;
                // The field still holds the dismissed dialog, so kind 4 later sees it as not
                // showing and falls back to a snackbar.
                extensionDialog.dismiss();
                ThumbnailRowBinding binding;
                try {
                    // If the layout cannot be inflated, the branch returns without any toast.
                    binding = ThumbnailRowBinding.inflate(LayoutInflater.from(astroProfile));
                } catch (Exception exception) {
                    return;
                }
                View rootLayout = binding.rootLayout;
                TextView subtitleText = binding.subtitleText;
                try {
                    // The thumbnail click goes to CallExtendedClickListener kind 0 with this
                    // binding; the badge, colour and background come from resource ids.
                    binding.thumbnailImage.setOnClickListener(new CallExtendedClickListener(binding, 0));
                    binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(astroProfile, 2131232595));
                    subtitleText.setText("Call Extended");
                    subtitleText.setTextColor(ContextCompat.getColor(astroProfile, 2131100106));
                    rootLayout.setBackground(ContextCompat.getDrawable(astroProfile, 2131231135));
                    binding.titleText.setText("Great! You can continue your call.");
                    // The inflated root layout becomes the toast's custom view for
                    // Toast.LENGTH_LONG; any exception while styling or showing it is dropped.
                    Toast toast = new Toast(astroProfile);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(rootLayout);
                    toast.show();
                } catch (Exception exception) {}
                return;
            }
            // Extension offer: the value is a Pair of an Integer login id and a Data object. Every
            // dialog the screen holds that is showing is dismissed first, so the new extension
            // dialog is left as the only one on top.
            case 5: {
                Pair pair = (Pair) object;
                Dialog progressDialog = astroProfile.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    astroProfile.progressDialog.dismiss();
                }
                Dialog rotgAlertDialog = astroProfile.rotgAlertDialog;
                if (rotgAlertDialog != null && rotgAlertDialog.isShowing()) {
                    astroProfile.rotgAlertDialog.dismiss();
                }
                Dialog cardSelectionListener = astroProfile.cardSelectionListener;
                if (cardSelectionListener != null && cardSelectionListener.isShowing()) {
                    astroProfile.cardSelectionListener.dismiss();
                }
                Dialog dialogCallback = astroProfile.dialogCallback;
                if (dialogCallback != null && dialogCallback.isShowing()) {
                    astroProfile.dialogCallback.dismiss();
                }
                Dialog bottomSheetDialog = astroProfile.bottomSheetDialog;
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    astroProfile.bottomSheetDialog.dismiss();
                }
                Dialog thingsToKnowDialog = astroProfile.thingsToKnowDialog;
                if (thingsToKnowDialog != null && thingsToKnowDialog.isShowing()) {
                    astroProfile.thingsToKnowDialog.dismiss();
                }
                Dialog tarotCardSelectionDialog = astroProfile.tarotCardSelectionDialog;
                if (tarotCardSelectionDialog != null && tarotCardSelectionDialog.isShowing()) {
                    astroProfile.tarotCardSelectionDialog.dismiss();
                }
                Dialog redialingDialog = astroProfile.redialingDialog;
                if (redialingDialog != null && redialingDialog.isShowing()) {
                    astroProfile.redialingDialog.dismiss();
                }
                // DialogFragment fields are checked through getDialog, which is null before the
                // fragment has created its dialog, and are closed with the fragment's own dismiss.
                DialogFragment chatPaymentDialog = astroProfile.chatPaymentDialog;
                if (chatPaymentDialog != null && chatPaymentDialog.getDialog() != null && astroProfile.chatPaymentDialog.getDialog().isShowing()) {
                    astroProfile.chatPaymentDialog.dismiss();
                }
                Dialog openSettingDialog = astroProfile.openSettingDialog;
                if (openSettingDialog != null && openSettingDialog.isShowing()) {
                    astroProfile.openSettingDialog.dismiss();
                }
                Dialog permissionSettingDialog = astroProfile.permissionSettingDialog;
                if (permissionSettingDialog != null && permissionSettingDialog.isShowing()) {
                    astroProfile.permissionSettingDialog.dismiss();
                }
                Dialog dialogHelper = astroProfile.dialogHelper;
                if (dialogHelper != null && dialogHelper.isShowing()) {
                    astroProfile.dialogHelper.dismiss();
                }
                Dialog useEPassDialog = astroProfile.useEPassDialog;
                if (useEPassDialog != null && useEPassDialog.isShowing()) {
                    astroProfile.useEPassDialog.dismiss();
                }
                Dialog successDialog = astroProfile.successDialog;
                if (successDialog != null && successDialog.isShowing()) {
                    astroProfile.successDialog.dismiss();
                }
                Dialog freeFiveCallChatDialog = astroProfile.freeFiveCallChatDialog;
                if (freeFiveCallChatDialog != null && freeFiveCallChatDialog.isShowing()) {
                    astroProfile.freeFiveCallChatDialog.dismiss();
                }
                Dialog needRechargeDialog = astroProfile.needRechargeDialog;
                if (needRechargeDialog != null && needRechargeDialog.isShowing()) {
                    astroProfile.needRechargeDialog.dismiss();
                }
                Dialog multiQueueErrorDialog = astroProfile.multiQueueErrorDialog;
                if (multiQueueErrorDialog != null && multiQueueErrorDialog.isShowing()) {
                    astroProfile.multiQueueErrorDialog.dismiss();
                }
                Dialog ePassSummaryDialog = astroProfile.ePassSummaryDialog;
                if (ePassSummaryDialog != null && ePassSummaryDialog.isShowing()) {
                    astroProfile.ePassSummaryDialog.dismiss();
                }
                Dialog dialogRouter2 = astroProfile.dialogRouter2;
                if (dialogRouter2 != null && dialogRouter2.isShowing()) {
                    astroProfile.dialogRouter2.dismiss();
                }
                DialogFragment epassUpGradeDialog = astroProfile.epassUpGradeDialog;
                if (epassUpGradeDialog != null && epassUpGradeDialog.getDialog() != null && astroProfile.epassUpGradeDialog.getDialog().isShowing()) {
                    astroProfile.epassUpGradeDialog.dismiss();
                }
                DialogFragment ePassPaymentConfirmDialog = astroProfile.ePassPaymentConfirmDialog;
                if (ePassPaymentConfirmDialog != null && ePassPaymentConfirmDialog.getDialog() != null && astroProfile.ePassPaymentConfirmDialog.getDialog().isShowing()) {
                    astroProfile.ePassPaymentConfirmDialog.dismiss();
                }
                Dialog acceptChatDialog = astroProfile.acceptChatDialog;
                if (acceptChatDialog != null && acceptChatDialog.isShowing()) {
                    astroProfile.acceptChatDialog.dismiss();
                }
                Dialog leaveMultiQueueDialog = astroProfile.leaveMultiQueueDialog;
                if (leaveMultiQueueDialog != null && leaveMultiQueueDialog.isShowing()) {
                    astroProfile.leaveMultiQueueDialog.dismiss();
                }
                Dialog joinMultipleAstrologerDialog = astroProfile.joinMultipleAstrologerDialog;
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog.isShowing()) {
                    astroProfile.joinMultipleAstrologerDialog.dismiss();
                }
                Dialog holdQueueDialog = astroProfile.holdQueueDialog;
                if (holdQueueDialog != null && holdQueueDialog.isShowing()) {
                    astroProfile.holdQueueDialog.dismiss();
                }
                Dialog chatDialogCallback = astroProfile.chatDialogCallback;
                if (chatDialogCallback != null && chatDialogCallback.isShowing()) {
                    astroProfile.chatDialogCallback.dismiss();
                }
                Dialog consultPopularAstrologerDialog = astroProfile.consultPopularAstrologerDialog;
                if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog.isShowing()) {
                    astroProfile.consultPopularAstrologerDialog.dismiss();
                }
                Dialog feedbackBottomSheet = astroProfile.feedbackBottomSheet;
                if (feedbackBottomSheet != null && feedbackBottomSheet.isShowing()) {
                    astroProfile.feedbackBottomSheet.dismiss();
                }
                Dialog alertDialog = astroProfile.alertDialog;
                if (alertDialog != null && alertDialog.isShowing()) {
                    astroProfile.alertDialog.dismiss();
                }
                Dialog rechargeCallback = astroProfile.rechargeCallback;
                if (rechargeCallback != null && rechargeCallback.isShowing()) {
                    astroProfile.rechargeCallback.dismiss();
                }
                // The alert dialog and the old extension dialog are dismissed whenever they exist,
                // showing or not, before the extension field is replaced.
                Dialog rotgAlertDialog2 = astroProfile.rotgAlertDialog;
                if (rotgAlertDialog2 != null) {
                    rotgAlertDialog2.dismiss();
                }
                Dialog oldExtensionDialog = astroProfile.extensionDialog;
                if (oldExtensionDialog != null) {
                    oldExtensionDialog.dismiss();
                }
                // Data supplies the header, message and remaining duration; the whole pair goes to
                // ClickDispatcher kind 12, and its first value becomes the dialog's astrologer
                // login id, so a non-Integer first value throws ClassCastException.
                Data data = (Data) pair.getSecond();
                astroProfile.extensionDialog = new ExtensionDialog(astroProfile, data.getExtentionHeader(), data.getExtentionMessage(), data.getRemainingDuration(), new ClickDispatcher(12, astroProfile, pair));
                astroProfile.extensionDialog.setAstrologerLoginId((Integer) pair.getFirst());
                astroProfile.extensionDialog.show();
                return;
            }
            // Extension error text is shown inside the extension dialog while it is showing,
            // otherwise as a styled snackbar on the screen.
            case 4: {
                String text = (String) object;
                Dialog extensionDialog = astroProfile.extensionDialog;
                if (extensionDialog != null && extensionDialog.isShowing()) {
                    astroProfile.extensionDialog.showErrorMessage(text);
                    return;
                }
                UiHelper.showStyledSnackbar(astroProfile.binding.root, text, -1, false);
                return;
            }
            // True shows the loading view and false hides it with GONE so it takes no layout
            // space; a null Boolean throws NullPointerException on unboxing.
            case 3: {
                Boolean visible = (Boolean) object;
                if (visible) {
                    astroProfile.binding.loadingView.setVisibility(View.VISIBLE);
                    return;
                }
                astroProfile.binding.loadingView.setVisibility(View.GONE);
                return;
            }
            // Transaction start result: only Success is acted on; Error, Loading and any other
            // state return with no change.
            case 2: {
                ApiState apiState = (ApiState) object;
                // Any exception, including a null amount or a JSONException, is shown to the user,
                // and then no payment is processed.
                try {
                    if (apiState instanceof ApiState.Success) {
                        // Each missing level of the result ends the branch without a message,
                        // before any JSON is built.
                        if (apiState == null) return;
                        if (apiState.getData() == null) return;
                        if (((JuspayTranMainData) apiState.getData()).getData() == null) return;
                        if (((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult() == null) return;
                        // Builds the request as requestId, service and betaAssets plus a nested
                        // payload holding the order, customer, signature and environment fields,
                        // all read from the same init result.
                        JSONObject request = new JSONObject();
                        request.put("requestId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getRequestId());
                        request.put("service", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getJusPayService());
                        request.put("betaAssets", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getBetaAssets());
                        JSONObject payload = new JSONObject();
                        payload.put("action", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getAction());
                        payload.put("merchantId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getMerchantId());
                        payload.put("clientId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getClientId());
                        payload.put("orderId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getOrderId());
                        payload.put("amount", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getAmount().getValue());
                        payload.put("customerId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getCustomerId());
                        payload.put("customerEmail", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getEmailAddress());
                        payload.put("customerMobile", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getMobileNumber());
                        payload.put("orderDetails", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getOrderDetails());
                        payload.put("signature", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getSignature());
                        payload.put("merchantKeyId", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getMerchantKeyId());
                        payload.put("environment", ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getEnvironment());
                        request.put("payload", payload);
                        // The order id is stored on the gifting sheet only while the sheet is
                        // showing; the request is processed either way.
                        Dialog giftingDialog = astroProfile.giftingBottomSheet;
                        if (giftingDialog != null && giftingDialog.isShowing()) {
                            astroProfile.giftingBottomSheet.orderId = ((JuspayTranMainData) apiState.getData()).getData().getJusPayInitTranResult().getOrderId();
                        }
                        astroProfile.hyperServices.process(request);
                        return;
                    }
                    if (apiState instanceof ApiState.Error) {
                        return;
                    }
                    if (!(apiState instanceof ApiState.Loading)) return;
                    return;
                }
                catch (Exception exception) {
                    UiHelper.showStyledSnackbar(astroProfile.binding.root,
                            "Unable to start the payment. Please try again.", -1, false);
                }
                return;
            }
            // Payment setup result: on Success the screen's paymentPayload field is replaced with
            // a fresh object, so each Success discards the previous payload.
            case 1: {
                ApiState apiState = (ApiState) object;
                if (apiState instanceof ApiState.Success) {
                    if (apiState == null) return;
                    if (apiState.getData() == null) return;
                    if (((JusPayloadMainData) apiState.getData()).getData() == null) return;
                    astroProfile.paymentPayload = new JSONObject();
                    JSONObject payload = new JSONObject();
                    try {
                        // The outer object holds requestId, betaAssets and service; the nested
                        // payload holds action, the signature fields, merchant and client ids and
                        // environment, and it is attached before initiate runs.
                        astroProfile.paymentPayload.put("requestId", ((JusPayloadMainData) apiState.getData()).getData().getRequestId());
                        astroProfile.paymentPayload.put("betaAssets", ((JusPayloadMainData) apiState.getData()).getData().getBetaAssets());
                        astroProfile.paymentPayload.put("service", ((JusPayloadMainData) apiState.getData()).getData().getJusPayService());
                        payload.put("action", ((JusPayloadMainData) apiState.getData()).getData().getAction());
                        payload.put("signaturePayload", ((JusPayloadMainData) apiState.getData()).getData().getSignaturePayload());
                        payload.put("merchantKeyId", ((JusPayloadMainData) apiState.getData()).getData().getMerchantKeyId());
                        payload.put("signature", ((JusPayloadMainData) apiState.getData()).getData().getSignature());
                        payload.put("merchantId", ((JusPayloadMainData) apiState.getData()).getData().getMerchantId());
                        payload.put("clientId", ((JusPayloadMainData) apiState.getData()).getData().getClientId());
                        payload.put("environment", ((JusPayloadMainData) apiState.getData()).getData().getEnvironment());
                        astroProfile.paymentPayload.put("payload", payload);
                        astroProfile.hyperServices.initiate(astroProfile.paymentPayload, astroProfile.resultHandler);
                    } catch (JSONException exception) {
                        // A JSONException is rethrown unchecked, so unlike kind 2 it propagates
                        // out of onChanged instead of showing a message.
                        throw new RuntimeException(exception);
                    }
                    return;
                }
                if (apiState instanceof ApiState.Error) {
                    return;
                }
                if (!(apiState instanceof ApiState.Loading)) return;
                return;
            }
            // Case 0 is empty and last, so kind 0 leaves the switch and runs the restart code
            // below; every other branch returns before reaching it.
            case 0:
        }
        // Restart the screen once both values are set, then clear them.
        Pair pair = (Pair) object;
        // TextUtils.isEmpty treats null and "" alike, so a pair with either value missing, such as
        // ("", "x"), ends the branch.
        if (TextUtils.isEmpty((CharSequence) pair.getFirst()) || TextUtils.isEmpty((CharSequence) pair.getSecond())) return;
        // The intent is read before finish, and the same Intent object is passed to startActivity
        // so the new instance starts with the same extras.
        Intent intent = astroProfile.getIntent();
        astroProfile.finish();
        astroProfile.startActivity(intent);
        UserOnboardingViewModel viewModel = astroProfile.userOnboardingViewModel;
        // Setting the pair back to two empty strings means the check above rejects it if this
        // observer receives it again.
        viewModel.setLanguageLocationPair(new Pair<>("", ""));
    }
}
