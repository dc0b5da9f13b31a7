/*
 * Shows the signed-in user's session recharge history as a paged list. initView sets up the
 * toolbar, logs a screen event, requests page 1 and starts observing the view model's response.
 * Each successful page is appended to mRechargeList. The first page creates the adapter and scroll
 * listener, and later pages refresh that adapter; after each page the page number moves on. The
 * scroll listener asks for the next page once the last row is visible and the server total exceeds
 * the rows loaded, with mOnLoadMore blocking repeat requests.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.SessionRechargeHistoryBinding
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.RechargeHistoryAdapter
import com.telvavia.phone.advice.session_booking.model.session_booking_history.BookingList
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils as MessageUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SessionRechargeHistoryActivity : Hilt_SessionRechargeHistoryActivity() {
    private lateinit var mBinding: SessionRechargeHistoryBinding
    private val mSessionBookingViewModel: SessionBookingViewModel by viewModels()

    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Stays -1 until the first scroll event reads the layout manager's item count.
     */
    private var mTotalItemCount = -1
    /**
     * Server-reported total row count, 0 until a response carries one; paging only continues while
     * it exceeds the rows loaded.
     */
    private var mTotal = 0
    /**
     * One-based page to request next; a value of 1 in the observer also means the adapter has not
     * been built yet.
     */
    private var mPageNumber = 1
    private var mPageSize = 10
    /**
     * True while a page request is pending or when no more pages should be fetched; only the
     * success branch of the observer sets it back to false.
     */
    private var mOnLoadMore: Boolean = false
    private var mVisibleThreshold = 10
    private var mLastVisibleItem = -1
    private lateinit var mRechargeHistoryAdapter: RechargeHistoryAdapter
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private val mRechargeList: MutableList<BookingList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SessionRechargeHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val toolbar = mBinding.toolbar
        setSupportActionBar(toolbar.toolbar)
        toolbar.titleText.text = resources.getString(R.string.recharge_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        SharedHelpers.logEvent(mFirebaseAnalytics, "session_recharge_history_screen")
        loadData()
        observer()
    }

    private fun loadAdapter() {
        mLayoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = mLayoutManager
        mRechargeHistoryAdapter = RechargeHistoryAdapter(mRechargeList)
        mBinding.recyclerView.adapter = mRechargeHistoryAdapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalItemCount = mLayoutManager.itemCount
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition()

                if (!mOnLoadMore) {
                    // The second clause means the final loaded row is on screen, and the first
                    // clause then always holds. Example: 10 rows loaded, last visible position 9,
                    // total 25 gives 10 <= 19, 9 >= 9 and 25 > 10, so page 2 is requested.
                    if (mTotalItemCount <= mLastVisibleItem + mVisibleThreshold
                        && mLastVisibleItem >= mTotalItemCount - 1 && mTotal > mRechargeList.size
                    ) {
                        loadData()
                        // Set right after issuing the request so later scroll events cannot issue
                        // the same page again before its response arrives.
                        mOnLoadMore = true
                    }
                }
            }
        })
    }

    private fun loadData() {
        if (AdviceUtils.isNetworkConnected) {
            // Without a stored login id nothing is requested. The id must parse as an Int, or
            // toInt throws NumberFormatException.
            if (AppPreferences.getuserLoginId(this) != null) {
                mSessionBookingViewModel.getSessionRechargeHistory(
                    AppPreferences.getuserLoginId(this)!!.toInt(),
                    mPageNumber,
                    mPageSize,
                    AdviceUtils.getTokenHeader(this)
                )
            }
        } else {
            // When offline, no request is made and the progress bar is left as it is.
            MessageUtils.showToast(this, getString(R.string.service_down))
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        mSessionBookingViewModel.mSessionBookingHistoryResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    val response = it.data
                    mBinding.progressBar.visibility = View.GONE
                    if (response?.data != null) {
                        val audioHistoryData = response.data
                        mRechargeList.addAll(audioHistoryData.list)
                        // The total is only updated when the server reports one
                        audioHistoryData.pagination?.total?.let { total -> mTotal = total }

                        // Building the adapter here means the scroll listener exists only after
                        // page 1 loads successfully.
                        if (mPageNumber == 1) {
                            loadAdapter()
                        } else {
                            mRechargeHistoryAdapter.notifyDataSetChanged()
                        }

                        mPageNumber += 1
                        // A page shorter than the page size of 10 is taken as the last one. For
                        // example, 7 rows stops paging, while 10 rows lets the next scroll load
                        // more.
                        mOnLoadMore = audioHistoryData.list.size < 10
                        if (audioHistoryData.pagination?.total == 0) {
                            mOnLoadMore = true  // Prevent further loading if there are no results
                        }
                        // Passes the server total, which may still be 0 if no response has
                        // reported one.
                        showHide(mTotal)
                    } else {
                        // A success without data also stops paging; on page 1 the adapter is then
                        // never created.
                        mOnLoadMore = true  // If no data, stop loading more
                    }
                }
                is ApiState.Error -> {
                    mBinding.progressBar.visibility = View.GONE
                    MessageUtils.showToast(
                        this,
                        "${it.message}"
                    )

                }
                is ApiState.Loading -> {
                    // Both the success and error branches hide this progress bar again.
                    mBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showHide(total: Int) {
        val recyclerView = mBinding.recyclerView
        val emptyView = mBinding.emptyView
        // The empty view appears only when the server total is 0 and no rows have been loaded.
        if (total == 0 && mRechargeList.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }
}
