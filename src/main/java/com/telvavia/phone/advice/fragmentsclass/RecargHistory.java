/*
 * Shows the user's recharge history as a paged list. onCreateView resets the paging state and
 * calls loadPage, which asks RechargeApiCall for page pageNumber of pageSize entries, with this
 * fragment as the callback. onHistoryLoaded takes either a response or an error message. A
 * response's entries are appended to items; on page 1 it builds the RecyclerView, adapter and
 * scroll listener, and on later pages it only refreshes the adapter, then it advances pageNumber.
 * The latest request is cancelled in onDestroy.
 */
package com.telvavia.phone.advice.fragmentsclass;

import app.listeners4.CallbackMarkerY;
import monitoring.UiUpdateTask;
import app.strings.AppUtils;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import reporting.CrashReporter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.adapters.RechargeHistoryAdapter2;
import com.telvavia.phone.advice.apicall.rechargehistory.RechargeApimain;
import com.telvavia.phone.advice.apicall.rechargehistory.rechargehistoryapicall.RechargeApiCall;

import java.util.ArrayList;

public class RecargHistory extends Fragment implements View.OnClickListener, CallbackMarkerY {

    public RechargeApiCall apiCall;
    public ProgressBar progressBar;
    /**
     * Becomes true when a page comes back shorter than pageSize, when the total is zero, or when a
     * response has no list.
     */
    public boolean isLastPage = false;
    /**
     * The 1-based number of the next page to ask for; it rises only after a page with a list
     * arrives, so a failed request leaves it unchanged.
     */
    public Integer pageNumber = 1;
    public int lastLoadedCount;
    public final Integer pageSize = 10;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    public RechargeHistoryAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    public View rootView;
    /**
     * The adapter made on page 1 wraps this same list, so later pages appended here appear after
     * notifyDataSetChanged.
     */
    public ArrayList items;
    /**
     * totalCount holds the total from the latest response's pagination.
     */
    public int totalCount = 0, visibleThreshold;
    public int totalItemCount, lastVisibleItem;
    public boolean isLoading;

    // The history list and the view that shows it, as the empty-state update reads them
    public final View getContentView() {
        return recyclerView;
    }

    public final ArrayList getHistoryList() {
        return items;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the life of the fragment instance, yet the list and paging
        // state below are reset on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recarg_history, container, false);
        }

        if (getActivity() != null) {
            items = new ArrayList<>();
            pageNumber = 1;
            isLastPage = false;

            progressBar = rootView.findViewById(R.id.loadingMore);
            emptyView = rootView.findViewById(R.id.emtpyview);
            emptyView.setVisibility(View.GONE);

            swipeRefresh = rootView.findViewById(R.id.swiperefresh);
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-LIGHT.TTF");
            TextView msgEmpty = rootView.findViewById(R.id.emptyMsg);
            TextView recargHistory = rootView.findViewById(R.id.recargHistory);

            recargHistory.setTypeface(tf);
            msgEmpty.setTypeface(tf);

            swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));
            loadPage();
            try {
                Bundle bundle = new Bundle();
                // The analytics event is wrapped in try so that a failure there is only reported
                // and does not stop the view from being returned.
                FirebaseAnalytics.getInstance(getActivity()).a(bundle, "User_Recharge_History");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        return rootView;
    }

    public final void loadPage() {
        if (getActivity() != null) {
            // Any swipe-refresh spinner is stopped and the bottom progress bar is shown instead
            // while the request runs.
            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.VISIBLE);
            // A new call object is made for each page, and apiCall keeps only the latest, which is
            // the one onDestroy cancels.
            apiCall = new RechargeApiCall(getActivity(), this);
            apiCall.getRechargehistoryList(null, pageNumber, pageSize);
        }
    }

    public final void onHistoryLoaded(RechargeApimain apiResponse, String errorMessage) {
        if (getActivity() != null) {
            // Hides the progress bar on the UI thread, through UiActionRunnable type 2, whatever
            // the outcome.
            getActivity().runOnUiThread(new UiActionRunnable(this, 2));
            isLoading = false;

            if (apiResponse != null) {
                if (apiResponse.getData() != null && apiResponse.getData().getList() != null) {
                    items.addAll(apiResponse.getData().getList());
                    totalCount = apiResponse.getData().getPagination().getTotal();

                    // The RecyclerView and its adapter are set up only when the first page
                    // arrives, so recyclerView and adapter are null before that.
                    if (pageNumber == 1) {
                        recyclerView = rootView.findViewById(R.id.list);
                        layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new RechargeHistoryAdapter2(getActivity(), items);
                        recyclerView.setAdapter(adapter);
                        recyclerView.addOnScrollListener(new HistoryScrollListener(this));
                    } else {
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }

                    pageNumber++;
                    // Example: with pageSize 10, a page of 7 entries marks the last page, while a
                    // full page of 10 leaves isLastPage false.
                    isLastPage = apiResponse.getData().getList().size() < pageSize;
                    if (apiResponse.getData().getPagination().getTotal() == 0) isLastPage = true;

                    int count = totalCount;
                    // Passes the total, the value 6 and this fragment to UiUpdateTask on the UI
                    // thread.
                    if (getActivity() != null) getActivity().runOnUiThread(new UiUpdateTask(count, 6, this));
                } else {
                    isLastPage = true;
                }
            } else {
                // With no response, an error of "fail" in any letter case shows the generic
                // wallet-history string, any other message is shown as it is, and a null message
                // also falls back to the generic string.
                if (errorMessage != null) {
                    if (errorMessage.equalsIgnoreCase("fail"))
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.wallethistoryfail), Toast.LENGTH_SHORT).show();
                    else Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.wallethistoryfail), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (apiCall != null) apiCall.canelCall();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Records the current network availability in AdviceUtils.flagD1 each time the
            // fragment resumes.
            AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(getActivity());
        }
    }
}
