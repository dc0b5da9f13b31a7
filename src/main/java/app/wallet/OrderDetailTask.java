/*
 * Delayed actions for the order detail screen. OrderDetailActivity keeps one in statusCheckTask,
 * which the order detail click listener removes from the handler before leaving.
 */
package app.wallet;

import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity;

public final class OrderDetailTask implements Runnable {
    // Selects which of the delayed actions this task runs.
    public final int action;
    public final OrderDetailActivity activity;

    public OrderDetailTask(OrderDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OrderDetailActivity orderDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    // Action 0 opens the free consultation screen with true, where the click path
                    // passes false.
                    orderDetailActivity.intentToFreeConsultationScreen(true);
                    return;
                }
            case 1:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    // Skips the dialog when the activity is already finishing, so it is not shown
                    // over a closing window. Every action other than 0 and 1 does the same.
                    if (!orderDetailActivity.isFinishing()) {
                        orderDetailActivity.loyaltyDialog.show();
                    }
                    return;
                }
            default:
                {
                    int i = OrderDetailActivity.DEFAULT_INT;
                    if (!orderDetailActivity.isFinishing()) {
                        orderDetailActivity.loyaltyDialog.show();
                    }
                    return;
                }
        }
    }
}
