/*
 * Forwards a click to one of four static handlers on CallSummaryAdapter, chosen by the int given
 * to the constructor, passing the adapter, the summary and the clicked view along unchanged.
 */
package com.telvavia.phone.advice.liveShow.adapter;

import android.view.View;

import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary;

public final class CallSummaryClickListener implements View.OnClickListener {
    /**
     * Used only as the action selector in onClick, not as a list index: 0, 1 and 2 pick the named
     * handlers, and any other value, such as 3 or -1, goes to onErrorCallNowClick.
     */
    public final int position;
    public final CallSummaryAdapter adapter;
    public final CallDetailsSummary summary;

    public CallSummaryClickListener(CallSummaryAdapter adapter, CallDetailsSummary summary, int position) {
        this.position = position;
        this.adapter = adapter;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                CallSummaryAdapter.onCallNowClick(adapter,summary,view);
                break;
            case 1:
                CallSummaryAdapter.onJoinQueueClick(adapter,summary,view);
                break;
            case 2:
                CallSummaryAdapter.onRechargeClick(adapter,summary,view);
                break;
            default:
                CallSummaryAdapter.onErrorCallNowClick(adapter,summary,view);
                break;
        }
    }
}
