package com.telvavia.phone.advice.productSelling.ui;

public final class RemedyObserverTask implements Runnable {
    public final int mode;
    public final RemedyDetailsActivity activity;

    public RemedyObserverTask(RemedyDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 each pick one action; any other value, including negatives, refreshes the
        // order summary. Modes 3 and 4 call the same observer class.
        switch (mode) {
            case 0:
                RemedyDetailsActivity$observers$10.hideLoadingView(activity);
                return;
            case 1:
                RemedyDetailsActivity$observers$2.requestErrorFocus(activity);
                return;
            case 2:
                RemedyDetailsActivity$observers$5.requestBindingFocus(activity);
                return;
            case 3:
                RemedyDetailsActivity$observers$8$1$1.launchPostPaymentTask(activity);
                return;
            default:
                RemedyDetailsActivity$observers$8$1$1.refreshOrderSummary(activity);
        }
    }
}
