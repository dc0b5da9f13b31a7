/*
 * Shows the user's express-pass history as a paged, endlessly scrolling list, with the total time
 * saved and the active pass count. onCreate requests page 1 and attaches an adapter over
 * mDatumhistory. Each successful response appends rows, stores the server total and advances
 * pageNumber. The scroll listener asks for the next page once the last row is visible, the first
 * page has arrived and the total is above zero. onLoadMore gates those requests, and onDestroy
 * cancels the request helper.
 */
package com.telvavia.phone.advice.expressqueue;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.ExpressPassHistoryApiCall;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.ExpressPassHistoryApiCallInterface;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Expresspasshistoryresponse;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Listpasshis;

import java.util.ArrayList;

import constants.AppConstants;

import databinding.ExpressPassHistoryBinding;

public class ExpressPassHistory extends BaseActivityMain implements ExpressPassHistoryApiCallInterface {
    /**
     * Starts at 1 and advances after each response that carries data; scroll paging stays off
     * until this passes 1.
     */
    int pageNumber = 1;
    /**
     * The success handler checks against a literal 10 rather than this field, so a change here
     * must be matched there.
     */
    int pageSize = 10;
    private ExpressPassHistoryBinding binding;
    private boolean onLoadMore = false;
    private int totalItemCount, lastVisibleItem;
    /**
     * onLoadMore blocks further paging. It is set before each scroll-triggered request and cleared
     * when a full page arrives or a request fails.
     */
    private final int visibleThreshold = 10;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<Listpasshis> mDatumhistory;

    private ExpressPassHistoryAdapter mExpressPassHistoryAdapter;
    ExpressPassHistoryApiCall mExpressPassHistoryApiCall;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the pagination total from the latest response; scroll paging requests only while it is
     * above 0.
     */
    private int Total = 0;
    /**
     * AddSize and currentSize define the inserted range. For example, 10 held rows plus 10 new
     * ones gives notifyItemRangeInserted(10, 10).
     */
    int AddSize = 0;
    int currentSize = 0;

    private void loadData() {
        try {
            // With no connection, a toast is shown and onLoadMore is cleared so a later scroll
            // tries again.
            if (AppConstants.isInternetAvailable) {
                // The progress bar is shown after the request is sent, and each callback hides it.
                mExpressPassHistoryApiCall.getexpresspasshistory(pageNumber, pageSize);
                binding.progressBar.setVisibility(View.VISIBLE);

            } else {
                onLoadMore = false;
                Toast.makeText(this, getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception is recorded and printed, and onLoadMore is not reset here.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExpressPassHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("MyExpreessPassHistoryScreen", new Bundle());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        this.mDatumhistory = new ArrayList<>();
        mExpressPassHistoryApiCall = new ExpressPassHistoryApiCall(this, this);
        // The first request goes out before the list is attached, and the page-1 response calls
        // setAdapter again.
        loadData();
        setAdapter();
        binding.titleText.setText("Express Pass History");
        // Closes the screen first, then logs the click.
        binding.totalPassButton.setOnClickListener(v -> {
            finish();
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("MyEPassHistory_totalpassclick", new Bundle());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        binding.backButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        if (mExpressPassHistoryApiCall != null) {
            // Calls canelCall on the request helper before the activity is torn down.
            mExpressPassHistoryApiCall.canelCall();
        }
        super.onDestroy();
    }

    private void noData() {
        // Chooses the empty view from the whole accumulated list, not just the latest page.
        if (mDatumhistory.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a fresh layout manager and adapter over the same mDatumhistory list and
     * registers a scroll listener.
     */
    private void setAdapter() {
        binding.recyclerView.setAdapter(mExpressPassHistoryAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        mExpressPassHistoryAdapter = new ExpressPassHistoryAdapter(this, mDatumhistory);
        binding.recyclerView.setAdapter(mExpressPassHistoryAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                // No scroll paging happens until the first page has been handled and pageNumber
                // has moved past 1.
                if (pageNumber != 1) {
                    // Fires when the final row is visible. For example, with 20 rows and the last
                    // visible at 19, 20 <= 29 and 19 == 19 hold.
                    if (!onLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)
                            && lastVisibleItem == totalItemCount - 1) {
                        onLoadMore = true;
                        // onLoadMore is set even when Total is 0, so paging stays blocked in that
                        // case.
                        if (Total > 0) {
                            loadData();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void getExpresshistoryFail(Expresspasshistoryresponse expresspasshistoryresponse, String throwable) {
        binding.progressBar.setVisibility(View.GONE);
        onLoadMore = false;

    }

    @Override
    public void getExpresshistorySuccess(Expresspasshistoryresponse expresspasshistoryresponse) {
        binding.progressBar.setVisibility(View.GONE);
        if (expresspasshistoryresponse != null) {
            if (expresspasshistoryresponse.getData() != null) {
                // With data present, the total-save-time, recharge, list and pagination objects
                // must all be non-null.
                binding.totalSaveTimeText.setText(expresspasshistoryresponse.getData().getTotalSaveTime().getTimeInMinStr());
                binding.activePassCountText.setText(expresspasshistoryresponse.getData().getActiveEpassCount() + (" Express Pass"));
                AddSize = expresspasshistoryresponse.getData().getExpressQueueRecharge().getList().size();
                currentSize = mDatumhistory.size();
                // New rows are appended, so earlier pages stay in place.
                mDatumhistory.addAll(expresspasshistoryresponse.getData().getExpressQueueRecharge().getList());
                Total = expresspasshistoryresponse.getData().getExpressQueueRecharge().getPagination().getTotal();
                noData();
                if (pageNumber == 1) {
                    setAdapter();
                } else {
                    if (mExpressPassHistoryAdapter != null) {
                        runOnUiThread(() -> {
                            mExpressPassHistoryAdapter.notifyItemRangeInserted(currentSize, AddSize);
                            binding.recyclerView.scrollToPosition(currentSize);
                        });
                    }
                }
                // A page shorter than 10 is treated as the last one; e.g. 7 rows blocks further
                // paging.
                if (expresspasshistoryresponse.getData().getExpressQueueRecharge().getList().size() < 10) {
                    onLoadMore = true;
                } else {
                    onLoadMore = false;
                }
                // A server total of zero also blocks paging, whatever the page size was.
                if (expresspasshistoryresponse.getData().getExpressQueueRecharge().getPagination().getTotal() == 0) {
                    onLoadMore = true;
                }
                pageNumber++;
            } else {
                // A response without data blocks paging, does not advance the page, and shows the
                // empty view if nothing is held.
                onLoadMore = true;
                noData();
                return;

            }
        } else {
            // A null response only refreshes the empty state and leaves onLoadMore as it was.
            noData();
        }
    }


}
