/*
 * Receives Juspay HyperSDK payment events for a host whose type the action code fixes: 0 for
 * NewWalletActivity, 1 for WalletRechargeFragment, any other value for AstroProfile. For both
 * wallet hosts, an initiate result marks the SDK ready and resumes checkout if the cart step
 * already ran. A process result shows a waiting panel, then opens the order detail screen on error
 * or fetches the order summary on success. For AstroProfile, events are matched to the gifting
 * sheet by order id. Follow-up work is posted with delays to runnables that read this callback's
 * host.
 */
package app.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack;
import com.telvavia.phone.advice.utils.AdviceUtils;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletPaymentCallback extends HyperPaymentsCallbackAdapter {
    public final int action;
    public final Object host;

    public WalletPaymentCallback(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onEvent(JSONObject jsonObject, JuspayResponseHandler juspayResponseHandler) {
        switch (this.action) {
            case 0: {
                int eventType;
                try {
                    // Event names map to codes 0 to 3. Only 3 (process_result) and 2
                    // (initiate_result) lead to work below; show_loader, hide_loader and unknown
                    // names fall through to the final return. A missing event key throws and ends
                    // the call.
                    switch (jsonObject.getString("event")) {
                        case "hide_loader":
                            eventType = 1;
                            break;
                        case "process_result":
                            eventType = 3;
                            break;
                        case "show_loader":
                            eventType = 0;
                            break;
                        case "initiate_result":
                            eventType = 2;
                            break;
                        default:
                            eventType = -1;
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Cast only after parsing, so events that fail to parse never touch the host.
                NewWalletActivity newWalletActivity = (NewWalletActivity) this.host;
                if (eventType == 3) {
                    try {
                        // The waiting panel appears before the outcome is read. On the error path
                        // WalletSummaryRunnable hides it 3 seconds later.
                        newWalletActivity.binding.panelLayout.setVisibility(View.VISIBLE);
                        newWalletActivity.binding.helperText.setText("Please wait while we are fetching ...");
                        // A missing error key throws JSONException, which is caught below and ends
                        // the call with the panel still visible.
                        if (jsonObject.getBoolean("error")) {
                            newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_RechargeFail");
                            newWalletActivity.firebaseAnalytics.logEvent(new Bundle(), "W_S_To_Order_Detail_Screen");
                            // The SDK's errorCode string is kept in pendingOrderId and sent as
                            // ErrorCode. WalletIntentRunnable clears the field after launching.
                            newWalletActivity.pendingOrderId = jsonObject.getString("errorCode");
                            Intent intent = new Intent(newWalletActivity, OrderDetailActivity.class);
                            intent.putExtra("ErrorCode", newWalletActivity.pendingOrderId);
                            // selectedPackIndex must be a valid index into rechargePacks here and
                            // at the two later lookups.
                            intent.putExtra("RechargePackId", newWalletActivity.rechargePacks.get(newWalletActivity.selectedPackIndex.intValue()).getUserRechargePackId());
                            intent.putExtra("UserRechargeCount", newWalletActivity.totalRechargeCount);
                            intent.putExtra("ValueSelected", newWalletActivity.rechargePacks.get(newWalletActivity.selectedPackIndex.intValue()).getRechargeAmount().getValue().doubleValue());
                            intent.putExtra("PayAbleAmount", newWalletActivity.payableAmount);
                            intent.putExtra("isMktRepeat", newWalletActivity.isMktRepeatUser);
                            intent.putExtra("fromMultiQueueRecharge", newWalletActivity.isFromMultiQueueRecharge);
                            intent.putExtra("primaryToken", newWalletActivity.primaryAccessToken);
                            intent.putExtra("secondaryToken", newWalletActivity.secondaryAccessToken);
                            // The summary copies the figures as currently displayed, formatting
                            // included, so the detail screen shows exactly what the wallet showed.
                            OrderSummaryV2Data orderSummaryV2DataBean = new OrderSummaryV2Data();
                            orderSummaryV2DataBean.setRechargeAmountStr(newWalletActivity.binding.labelText.getText().toString());
                            orderSummaryV2DataBean.setServiceTaxPercentageStr(newWalletActivity.binding.dateText.getText().toString());
                            orderSummaryV2DataBean.setServiceTaxAmountStr(newWalletActivity.binding.timeText.getText().toString());
                            orderSummaryV2DataBean.setTalktimeStr(newWalletActivity.binding.errorText.getText().toString());
                            // A dash in the discount or extra-talk view means no value, so that
                            // field is left unset rather than set to the dash.
                            // WalletSummaryRunnable writes the same dash back into ratingText.
                            if (!newWalletActivity.binding.ratingText.getText().toString().equalsIgnoreCase("-")) {
                                orderSummaryV2DataBean.setNegativeDiscountAmountStr(newWalletActivity.binding.ratingText.getText().toString());
                            }
                            if (!newWalletActivity.binding.subtitleText.getText().toString().equalsIgnoreCase("-")) {
                                orderSummaryV2DataBean.setExtraTalkStr(newWalletActivity.binding.subtitleText.getText().toString());
                            }
                            orderSummaryV2DataBean.setTotalAmountStr(newWalletActivity.binding.countText.getText().toString());
                            orderSummaryV2DataBean.setTransactionStatus("Error");
                            orderSummaryV2DataBean.setUserRechargePackName(newWalletActivity.rechargePacks.get(newWalletActivity.selectedPackIndex).getPackName());
                            orderSummaryV2DataBean.setOrderId(newWalletActivity.orderId);
                            orderSummaryV2DataBean.setLoyaltyPoint("0");
                            intent.putExtra("OrderDetail", orderSummaryV2DataBean);
                            // At 2 s, WalletIntentRunnable action 0 moves to the UI thread and
                            // opens the detail screen. At 3 s, WalletSummaryRunnable action 0
                            // moves to the UI thread and hides the panel and offer UI. Both
                            // Handlers use the looper of the thread calling onEvent.
                            new Handler().postDelayed(new WalletIntentRunnable(this, intent, 0), 2000L);
                            new Handler().postDelayed(new WalletSummaryRunnable(this, 0), 3000L);
                            return;
                        }
                        // With no orderId, a successful process result does nothing further.
                        // Otherwise WalletSummaryRunnable action 1 fetches the summary and logs
                        // success 3 s later.
                        if (newWalletActivity.orderId != null) {
                            new Handler().postDelayed(new WalletSummaryRunnable(this, 1), 3000L);
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (eventType == 2) {
                    try {
                        String status = jsonObject.getJSONObject("payload").getString("status");
                        // Set on any initiate result, whatever its status.
                        newWalletActivity.isProceedPending = true;
                        // Checkout resumes here only when the add-to-cart step already ran and
                        // initiation succeeded. Otherwise only the flag above is set.
                        if (newWalletActivity.addToCartTracked && status.equalsIgnoreCase("success")) {
                            newWalletActivity.dismissProgress();
                            newWalletActivity.proceedToCheckout();
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Same flow as action 0, for the recharge fragment, with three differences. Any
            // exception is caught. AdviceUtils.isJuspayInitiated is cleared on a process result
            // and set on an initiate result. The detail intent also carries free_five, the
            // astrologer login id and name, and PackValue, but no fromMultiQueueRecharge flag.
            case 1: {
                int eventType;
                try {
                    switch (jsonObject.getString("event")) {
                        case "hide_loader":
                            eventType = 1;
                            break;
                        case "process_result":
                            eventType = 3;
                            break;
                        case "show_loader":
                            eventType = 0;
                            break;
                        case "initiate_result":
                            eventType = 2;
                            break;
                        default:
                            eventType = -1;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                WalletRechargeFragment fragment = (WalletRechargeFragment) this.host;
                if (eventType == 3) {
                    try {
                        // Cleared as soon as a process result arrives, before the error check.
                        AdviceUtils.isJuspayInitiated = false;
                        fragment.binding.panelLayout.setVisibility(View.VISIBLE);
                        fragment.binding.helperText.setText("Please wait while we are fetching ...");
                        if (jsonObject.getBoolean("error")) {
                            fragment.firebaseAnalytics.logEvent(new Bundle(), "W_S_RechargeFail");
                            fragment.firebaseAnalytics.logEvent(new Bundle(), "W_S_To_Order_Detail_Screen");
                            fragment.pendingOrderId = jsonObject.getString("errorCode");
                            Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
                            intent.putExtra("ErrorCode", fragment.pendingOrderId);
                            intent.putExtra("RechargePackId", fragment.rechargePacks.get(fragment.selectedPackIndex).getUserRechargePackId());
                            intent.putExtra("UserRechargeCount", fragment.totalRechargeCount).putExtra("free_five", fragment.freeFive).putExtra("AstrologerLoginId", fragment.astrologerLoginId).putExtra("astrologerName", fragment.astrologerName);
                            intent.putExtra("ValueSelected", fragment.rechargePacks.get(fragment.selectedPackIndex).getRechargeAmount().getValue());
                            intent.putExtra("PackValue", fragment.rechargePacks.get(fragment.selectedPackIndex).getPackAmount().getValue());
                            intent.putExtra("PayAbleAmount", fragment.payableAmount);
                            intent.putExtra("isMktRepeat", fragment.isMarketingRepeatUser);
                            intent.putExtra("primaryToken", fragment.primaryAccessToken);
                            intent.putExtra("secondaryToken", fragment.secondaryAccessToken);
                            OrderSummaryV2Data orderSummaryV2DataBean = new OrderSummaryV2Data();
                            orderSummaryV2DataBean.setRechargeAmountStr(fragment.binding.labelText.getText().toString());
                            orderSummaryV2DataBean.setServiceTaxPercentageStr(fragment.binding.dateText.getText().toString());
                            orderSummaryV2DataBean.setServiceTaxAmountStr(fragment.binding.timeText.getText().toString());
                            orderSummaryV2DataBean.setTalktimeStr(fragment.binding.errorText.getText().toString());
                            if (!fragment.binding.ratingText.getText().toString().equalsIgnoreCase("-")) {
                                orderSummaryV2DataBean.setNegativeDiscountAmountStr(fragment.binding.ratingText.getText().toString());
                            }
                            if (!fragment.binding.subtitleText.getText().toString().equalsIgnoreCase("-")) {
                                orderSummaryV2DataBean.setExtraTalkStr(fragment.binding.subtitleText.getText().toString());
                            }
                            orderSummaryV2DataBean.setTotalAmountStr(fragment.binding.countText.getText().toString());
                            orderSummaryV2DataBean.setTransactionStatus("Error");
                            orderSummaryV2DataBean.setUserRechargePackName(fragment.rechargePacks.get(fragment.selectedPackIndex).getPackName());
                            orderSummaryV2DataBean.setOrderId(fragment.orderId);
                            orderSummaryV2DataBean.setLoyaltyPoint("0");
                            intent.putExtra("OrderDetail", orderSummaryV2DataBean);
                            // Same 2 s and 3 s delays as action 0, posting
                            // DefaultMessageViewHolder with the detail intent and then
                            // BaseCommand.
                            new Handler().postDelayed(new DefaultMessageViewHolder(this, intent, 0), 2000L);
                            new Handler().postDelayed(new BaseCommand(this, 0), 3000L);
                            return;
                        }
                        // As in action 0, a successful result without an orderId ends here.
                        // Otherwise BaseCommand action 1 runs after 3 s.
                        if (fragment.orderId != null) {
                            new Handler().postDelayed(new BaseCommand(this, 1), 3000L);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (eventType == 2) {
                    try {
                        String status = jsonObject.getJSONObject("payload").getString("status");
                        // Set before the status is compared, so a failed initiation still marks
                        // the SDK initiated.
                        AdviceUtils.isJuspayInitiated = true;
                        fragment.initiatePayment = true;
                        if (fragment.addedToCart && status.equalsIgnoreCase("success")) {
                            fragment.dismissProgressDialog();
                            // Resumes through checkUserCompletness rather than proceedToCheckout.
                            fragment.checkUserCompletness();
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // The AstroProfile host uses its own numbering: initiate_result 0, process_result 1,
            // hide_loader 2; show_loader is not handled. An event object without an event key, or
            // one that fails to parse, ends the call silently.
            default: {
                String orderId;
                int eventType;
                try {
                    if (!jsonObject.has("event")) {
                        return;
                    }
                    String event = jsonObject.getString("event");
                    // Prefers a non-empty orderId, then a non-empty order_id, else null. Example:
                    // {"orderId":"", "order_id":"G7"} gives "G7".
                    orderId = (!jsonObject.has("orderId") || TextUtils.isEmpty(jsonObject.getString("orderId"))) ? (!jsonObject.has("order_id") || TextUtils.isEmpty(jsonObject.getString("order_id"))) ? null : jsonObject.getString("order_id") : jsonObject.getString("orderId");
                    switch (event) {
                        case "initiate_result":
                            eventType = 0;
                            break;
                        case "process_result":
                            eventType = 1;
                            break;
                        case "hide_loader":
                            eventType = 2;
                            break;
                        default:
                            eventType = -1;
                            break;
                    }
                    // An initiate result reads status without using it and stops here.
                    if (eventType == 0) {
                        if (jsonObject.has("status")) {
                            jsonObject.getString("status");
                        }
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                AstroProfile astroProfile = (AstroProfile) this.host;
                if (eventType != 1) {
                    try {
                        // A hide_loader event with an order id dismisses the gifting sheet only
                        // when the sheet is showing and holds the same order id, compared ignoring
                        // case. Other codes do nothing.
                        if (eventType == 2 && !TextUtils.isEmpty(orderId)) {
                            GiftingBottomSheetDialog giftingSheet = astroProfile.giftingBottomSheet;
                            if (giftingSheet != null && giftingSheet.isShowing() && !TextUtils.isEmpty(astroProfile.giftingBottomSheet.orderId) && astroProfile.giftingBottomSheet.orderId.equalsIgnoreCase(orderId)) {
                                astroProfile.giftingBottomSheet.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    try {
                        // A process result without an error key is ignored.
                        if (jsonObject.has("error")) {
                            if (jsonObject.getBoolean("error")) {
                                jsonObject.getString("errorCode").equalsIgnoreCase("JP_002");
                                // On error, a hidden sheet with a matching order id is shown again
                                // and its order id is cleared. After that, TextUtils.isEmpty fails
                                // the match for later events.
                                if (!TextUtils.isEmpty(orderId)) {
                                    GiftingBottomSheetDialog giftingSheet = astroProfile.giftingBottomSheet;
                                    if (giftingSheet != null && !giftingSheet.isShowing() && !TextUtils.isEmpty(astroProfile.giftingBottomSheet.orderId) && astroProfile.giftingBottomSheet.orderId.equalsIgnoreCase(orderId)) {
                                        astroProfile.giftingBottomSheet.show();
                                        astroProfile.giftingBottomSheet.orderId = "";
                                    }
                                }
                            } else if (!TextUtils.isEmpty(orderId)) {
                                GiftingBottomSheetDialog giftingSheet = astroProfile.giftingBottomSheet;
                                if (giftingSheet != null && !TextUtils.isEmpty(giftingSheet.orderId) && astroProfile.giftingBottomSheet.orderId.equalsIgnoreCase(orderId)) {
                                    astroProfile.giftingBottomSheet.show();
                                    astroProfile.giftingBottomSheet.sendNow();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
                return;
            }
        }
    }
}
