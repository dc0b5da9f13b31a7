/*
 * Handles pull-to-refresh on the recharge history screen by resetting paging state on the given
 * RecargHistory and reloading from page one. What happens depends on the current request. With no
 * request yet, or with one still running (which is cancelled first), the list is emptied and
 * loadPage is called. With a request that has finished, only the spinner is stopped.
 */
package com.telvavia.phone.advice.fragmentsclass;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.phone.advice.apicall.rechargehistory.rechargehistoryapicall.RechargeApiCall;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecargHistory history;

    public HistoryRefreshListener(RecargHistory recargHistory) {
        this.history = recargHistory;
    }

    @Override
    public final void onRefresh() {
        RecargHistory recargHistory = this.history;
        RechargeApiCall apiCall = recargHistory.apiCall;
        if (apiCall == null) {
            recargHistory.swipeRefresh.setRefreshing(false);
            // Resetting pageNumber to 1 before loadPage makes the reload fetch the first page.
            // Clearing items and notifying the adapter first shows an empty list until that page
            // arrives.
            recargHistory.pageNumber = 1;
            recargHistory.items.clear();
            RecyclerView.Adapter adapter = recargHistory.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            recargHistory.loadPage();
        } else if (apiCall.isrunning()) {
            // A request still in flight is cancelled, so its page is not appended to the
            // reloaded list.
            apiCall.canelCall();
            recargHistory.swipeRefresh.setRefreshing(false);
            recargHistory.pageNumber = 1;
            recargHistory.items.clear();
            RecyclerView.Adapter adapter2 = recargHistory.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            recargHistory.loadPage();
        } else {
            // A request exists and is not running, so no reload happens and the spinner is only
            // hidden.
            recargHistory.swipeRefresh.setRefreshing(false);
        }
    }
}
