/*
 * Handles the buttons of the order detail screen by reading and writing fields of
 * OrderDetailActivity. Actions 0 and 8 close after a recharge: they cancel the pending status
 * check, set a result or open the next screen, then finish. Actions 1 to 5 close with a cancelled
 * result for live streams. Action 6 opens the cashback list and 7 opens loyalty. Action 9, and any
 * value not matched, opens the bug report screen tagged with the order id.
 */
package app.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.instabug.bug.BugReporting;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.core.InstabugFacade;
import app.preferences.AppPreferences;
import crash.CrashReporter;

import java.util.HashMap;

public final class OrderDetailClickListener implements View.OnClickListener {
    // Selects which button of the order detail screen this listener serves.
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailClickListener(OrderDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailActivity orderDetailActivity = this.activity;
        switch (this.action) {
            case 0:
            case 8:
                {
                    // Removing statusCheckTask first keeps a queued status check from running
                    // after this screen closes. Both the handler and the task may be null.
                    Handler handler = orderDetailActivity.handler;
                    if (handler != null) {
                        OrderDetailTask statusCheckTask = orderDetailActivity.statusCheckTask;
                        if (statusCheckTask != null) {
                            handler.removeCallbacks(statusCheckTask);
                        }
                    }
                    // Branches are tried in order and the first match wins. -1 is
                    // Activity.RESULT_OK, and a live stream result carries userName and
                    // liveStreamId back to the caller.
                    if (orderDetailActivity.isLiveStream && orderDetailActivity.diffPriceTag.equalsIgnoreCase("0")) {
                        LiveStreamingActivity.DIFF_PRICE_TAG = "old";
                        Intent intent = com.instabug.bug.SharedHelpers.intentWithExtra("userName", AppPreferences.getUserName(orderDetailActivity));
                        intent.putExtra("liveStreamId", orderDetailActivity.liveStreamId);
                        orderDetailActivity.setResult(-1, intent);
                    } else if (orderDetailActivity.isLiveStream && orderDetailActivity.diffPriceTag.equalsIgnoreCase("1")) {
                        LiveStreamingActivity.DIFF_PRICE_TAG = "new";
                        Intent intent = com.instabug.bug.SharedHelpers.intentWithExtra("userName", AppPreferences.getUserName(orderDetailActivity));
                        intent.putExtra("liveStreamId", orderDetailActivity.liveStreamId);
                        orderDetailActivity.setResult(-1, intent);
                    } else if (orderDetailActivity.isFromMultiQueue) {
                        orderDetailActivity.setResult(-1, new Intent());
                    } else if (orderDetailActivity.isFreeFiveFlow) {
                        orderDetailActivity.startProfileScreen();
                    } else if (orderDetailActivity.rechargePackId == 15 && orderDetailActivity.userRechargeCount == 0 && !AdviceUtils.flagT1) {
                        orderDetailActivity.intentToFreeConsultationScreen(false);
                    } else {
                        orderDetailActivity.navigateAfterRecharge();
                    }
                    // finish runs for every branch, including those that open another screen.
                    orderDetailActivity.finish();
                    return;
                }
            case 1:
                // contains is case-sensitive, so only text holding the exact uppercase "TRY AGAIN"
                // logs the RechageFailed event.
                if (orderDetailActivity.binding.actionButtonText.getText().toString().contains("TRY AGAIN")) {
                    HashMap map = new HashMap<>();
                    map.put("ButtonName", orderDetailActivity.binding.actionButtonText.getText());
                    orderDetailActivity.trackScreenEvent("RechageFailed", "RechageFailed", map);
                }
                if (orderDetailActivity.isLiveStream) {
                    Intent intent = com.instabug.bug.SharedHelpers.intentWithExtra("userName", AppPreferences.getUserName(orderDetailActivity));
                    intent.putExtra("liveStreamId", orderDetailActivity.liveStreamId);
                    // 0 is Activity.RESULT_CANCELED; the extras match those of the success path.
                    orderDetailActivity.setResult(0, intent);
                }
                orderDetailActivity.finish();
                return;
            case 2:
            case 3:
            case 4:
            case 5:
                // Actions 2 to 5 do the same as 1 without the button-text check.
                if (orderDetailActivity.isLiveStream) {
                    Intent intent = com.instabug.bug.SharedHelpers.intentWithExtra("userName", AppPreferences.getUserName(orderDetailActivity));
                    intent.putExtra("liveStreamId", orderDetailActivity.liveStreamId);
                    orderDetailActivity.setResult(0, intent);
                }
                orderDetailActivity.finish();
                return;
            case 6:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    orderDetailActivity.getClass();
                    Intent intent = new Intent(orderDetailActivity, CashbackListActivity.class);
                    // CLEAR_TASK together with NEW_TASK starts the cashback list as the root of a
                    // fresh task, clearing the activities already in it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("RechargeScreen", true);
                    orderDetailActivity.startActivity(intent);
                    orderDetailActivity.finish();
                    return;
                }
            case 7:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    // Unlike the other actions, this one does not finish the order detail screen
                    // here.
                    orderDetailActivity.goToUserMyLoyalty();
                    return;
                }
            case 9:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    orderDetailActivity.getClass();
                    InstabugFacade.setThemeColor(ContextCompat.getColor(orderDetailActivity, 2131100851));
                    // The order id is attached to the report both as a user attribute and as user
                    // data, so orderSummary must be set before this button is used.
                    InstabugFacade.setUserAttribute(orderDetailActivity.orderSummary.getOrderId());
                    InstabugFacade.setUserData(orderDetailActivity.orderSummary.getOrderId());
                    BugReporting.show(0);
                    // Only the analytics logging is guarded. A failure there is recorded with
                    // CrashReporter instead of propagating out of the click.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("OrderId", orderDetailActivity.orderSummary.getOrderId());
                        orderDetailActivity.firebaseAnalytics.logEvent(bundle, "Awaited_Report_Issue");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                    return;
                }
            default:
                {
                    // Any action not matched above, including negative values, opens the same
                    // report as 9 but logs no event.
                    int i = OrderDetailActivity.DEFAULT_INT;
                    orderDetailActivity.getClass();
                    InstabugFacade.setThemeColor(ContextCompat.getColor(orderDetailActivity, 2131100851));
                    InstabugFacade.setUserAttribute(orderDetailActivity.orderSummary.getOrderId());
                    InstabugFacade.setUserData(orderDetailActivity.orderSummary.getOrderId());
                    BugReporting.show(0);
                    return;
                }
        }
    }
}
