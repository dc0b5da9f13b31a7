/*
 * Lists the user's cancelled sessions page by page, loading each page through the shared activity
 * view model and appending it to one local list that the adapter reads. loadData asks for the page
 * at mPageNumber. The observer appends the result, builds the adapter for the first page or
 * refreshes it for later ones, and then advances the page number. The scroll listener asks for the
 * next page when the last item comes into view and the server total exceeds what is held, while
 * mOnLoadMore blocks requests when one is pending or none remain.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CancelledSessionsFragmentBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.CancelledAdapter
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences

@AndroidEntryPoint
class CancelledSessionsFragments : Hilt_CancelledSessionsFragments() {

    private val mSessionBookingViewModel by activityViewModels<SessionBookingViewModel>()
    private lateinit var mBinding: CancelledSessionsFragmentBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    private var mPageSize = 10
    private var mVisibleThreshold = 10
    /**
     * True while a page request is outstanding or after a short page; the scroll listener requests
     * nothing while it is set.
     */
    private var mOnLoadMore = false
    private var mPageNumber = 1
    private var mTotalItemCount = -1
    private var mLastVisibleItem = -1
    /**
     * Item total from the server's pagination, compared with mCanceledList.size to decide whether
     * more pages exist.
     */
    private var mTotal = 0
    private lateinit var mCancelledAdapter: CancelledAdapter
    /**
     * Collects every loaded page and is the list handed to the adapter, so rows appended here
     * appear once the adapter is notified.
     */
    private val mCanceledList = ArrayList<SessionsList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        mBinding =
            CancelledSessionsFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            SharedHelpers.logEvent(mFirebaseAnalytics!!,"cancelled_session_screen")
            // A page number above 1 means pages loaded under an earlier view of this fragment, so
            // the adapter is rebuilt here because the observer builds it only for page 1.
            if (mPageNumber > 1) {
                loadAdapter()
            }
            loadData()
            observer()
        }
    }

    private fun loadAdapter() {
        activity?.let {
            mLayoutManager = LinearLayoutManager(it)
            mBinding.sessionsRecycler.layoutManager = mLayoutManager
            mCancelledAdapter = CancelledAdapter(mCanceledList)
            mBinding.sessionsRecycler.adapter = mCancelledAdapter
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalItemCount = mLayoutManager.itemCount
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                // Request the next page once the end of the list is reached and more items remain
                if (!mOnLoadMore) {
                    // Example: 10 rows held, server total 25, last visible position 9: 10 <= 19, 9
                    // >= 9 and 25 > 10, so the next page is requested; with a total of 10 the last
                    // check fails and nothing is requested.
                    if (mTotalItemCount <= mLastVisibleItem + mVisibleThreshold && mLastVisibleItem >= mTotalItemCount - 1 && mTotal > mCanceledList.size) {
                        loadData()
                        // Set right after the request so further scroll events do not ask for the
                        // same page again before the response arrives.
                        mOnLoadMore = true
                    }
                }
            }
        }
        mBinding.sessionsRecycler.addOnScrollListener(scrollListener)
    }

    private fun loadData()
    {
        // Nothing is requested when no login id is stored; when offline, a toast is shown instead
        // of a request.
        if (AppPreferences.getuserLoginId(activity) != null) {
            if (AdviceUtils.isNetworkAvailable) {
                activity?.let {
                    mSessionBookingViewModel.getCanceledSession(
                        AppPreferences.getuserLoginId(it)!!.toInt(),
                        6,
                        AdviceUtils.getTokenHeader(it),
                        mPageNumber,
                        mPageSize
                    )
                }
            } else {
                activity?.let {
                    AppUtils.showToast(
                        it,
                        resources.getString(R.string.common_api_error)
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer()
    {
        activity?.let {
            mSessionBookingViewModel.mCanceledSessionsResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Success -> {
                        mBinding.shimmerLayout.visibility = View.GONE
                        val data = response.data?.data
                        if (data != null) {
                            data.list?.let { list ->
                                mCanceledList.addAll(list)
                            }

                            data.pagination?.let { pagination ->
                                pagination.total?.let { total ->
                                    mTotal = total
                                }
                            }

                            // The adapter and scroll listener are created only after the first
                            // page arrives; later pages change the same list, so a full refresh is
                            // enough.
                            if (mPageNumber == 1) {
                                loadAdapter()
                            } else {
                                mCancelledAdapter.notifyDataSetChanged()
                            }

                            // Advanced only on a success with data, so a failed request leaves the
                            // same page to be asked for again.
                            mPageNumber += 1
                            data.list?.let { list ->
                                mOnLoadMore = list.size < 10
                                if (data.pagination?.total == 0) {
                                    mOnLoadMore = true
                                }

                                showHide(mTotal)
                            }
                        } else {
                            // A success without data also stops further loading.
                            mOnLoadMore = true
                        }
                    }

                    is ApiState.Error -> {
                        mBinding.shimmerLayout.visibility = View.GONE
                        // Clearing the flag lets the next qualifying scroll retry the same page
                        // number.
                        mOnLoadMore = false
                        showHide(mTotal)
                        activity?.let {
                            AppUtils.showToast(it, response.data?.message.toString())
                        }
                    }

                    is ApiState.Loading -> {
                        // List and empty state both stay hidden until showHide runs, which happens
                        // for a successful page that carries a list or a failed request.
                        mBinding.emptyLayout.visibility = View.GONE
                        mBinding.sessionsRecycler.visibility = View.GONE
                        mBinding.shimmerLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showHide(total:Int)
    {
        with(mBinding) {
            // The empty state shows only when the server total is 0 and nothing has been loaded;
            // any held rows keep the list visible.
            if (total == 0 && mCanceledList.isEmpty()) {
                emptyLayout.visibility = View.VISIBLE
                sessionsRecycler.visibility = View.GONE
            } else {
                emptyLayout.visibility = View.GONE
                sessionsRecycler.visibility = View.VISIBLE
            }
        }
    }

}
