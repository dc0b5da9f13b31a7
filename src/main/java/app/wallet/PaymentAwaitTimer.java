/*
 * Drives the 30-second payment-awaited countdown on the order detail screen, ticking once a
 * second. Each tick advances the activity's shared attemptCount and shows the remaining seconds.
 * When time runs out and the device is online, the timer asks the troubleshoot API about the
 * order. Step 0 also zeroes the label and, when offline, hooks the refresh button; other steps log
 * a timer-end event regardless of connectivity.
 */
package app.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity;
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentapi.TroubleShootPaymentApiCall;

import app.listeners2.ClickHandler;
import app.strings.AppUtils;
import crash.CrashReporter;

public final class PaymentAwaitTimer extends CountDownTimer {
    public final int step;
    public final OrderDetailActivity activity;

    public PaymentAwaitTimer(OrderDetailActivity activity, int step) {
        super(30000, 1000);
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int i = this.step;
        OrderDetailActivity orderDetailActivity = this.activity;
        switch (i) {
            case 0:
                orderDetailActivity.binding.timerText.setText(" 0 sec");
                if (AppUtils.isNetworkConnected(orderDetailActivity)) {
                    TroubleShootPaymentApiCall troubleShootPaymentApiCall = orderDetailActivity.troubleShootApi;
                    // troubleShootApi may be unset. In that case no request is made, but the event
                    // is still logged.
                    if (troubleShootPaymentApiCall != null) {
                        troubleShootPaymentApiCall.getTroubleShootData(orderDetailActivity.orderSummary.getOrderId());
                    }
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("OrderId", orderDetailActivity.orderSummary.getOrderId());
                        orderDetailActivity.firebaseAnalytics.logEvent(bundle, "PaymentAwaitedApiCall");
                        return;
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        return;
                    }
                } else {
                    Toast.makeText(orderDetailActivity, "No internet connection", Toast.LENGTH_SHORT).show();
                    // Offline, no request is sent. A ClickHandler with action 10 is attached to
                    // the refresh button instead, and no event is logged.
                    orderDetailActivity.binding.refreshButton.setOnClickListener(new ClickHandler(this, 10));
                    return;
                }
            default:
                if (AppUtils.isNetworkConnected(orderDetailActivity)) {
                    TroubleShootPaymentApiCall troubleShootPaymentApiCall2 = orderDetailActivity.troubleShootApi;
                    if (troubleShootPaymentApiCall2 != null) {
                        troubleShootPaymentApiCall2.getTroubleShootData(orderDetailActivity.orderSummary.getOrderId());
                    }
                } else {
                    Toast.makeText(orderDetailActivity, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                // Awaited_Timer_End is logged whether or not the device was online; logging errors
                // are recorded, not thrown.
                try {
                    orderDetailActivity.firebaseAnalytics.logEvent(new Bundle(), "Awaited_Timer_End");
                    return;
                } catch (Exception e2) {
                    CrashReporter.getInstance().recordException(e2);
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int i = this.step;
        OrderDetailActivity orderDetailActivity = this.activity;
        switch (i) {
            case 0:
                // attemptCount lives on the activity and is not reset here, so the label is right
                // only if it starts at 0. Example: after the 5th tick it is 5 and the label reads
                // "25 secs".
                orderDetailActivity.binding.progressBar.setProgress(++orderDetailActivity.attemptCount);
                orderDetailActivity.binding.timerText.setText((30 - orderDetailActivity.attemptCount) + " secs");
                return;
            default:
                orderDetailActivity.binding.progressBar.setProgress(++orderDetailActivity.attemptCount);
                orderDetailActivity.binding.timerText.setText((30 - orderDetailActivity.attemptCount) + " secs");
                return;
        }
    }
}
