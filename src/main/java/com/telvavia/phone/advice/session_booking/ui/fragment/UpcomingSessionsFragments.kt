/*
 * Shows the signed-in user's upcoming sessions in a paged list and lets each row open its notes
 * dialog or the image picker. A shared activity-scoped view model is asked for one page at a time.
 * The observer appends each page to mUpcomingList, builds the adapter on the first page, and then
 * advances mPageNumber. A scroll listener asks for the next page once the last row is visible and
 * the server total is not yet reached. mOnLoadMore gates those requests so that only one is in
 * flight and none are sent after the final page.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.UpcomingSessionsBinding
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.UpComingAdapter
import com.telvavia.phone.advice.session_booking.interfaces.GalleryListener
import com.telvavia.phone.advice.session_booking.interfaces.SessionNotesListener
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity
import com.telvavia.phone.advice.session_booking.ui.dialogs.SessionNotesDialog
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpcomingSessionsFragments : Hilt_UpcomingSessionsFragments(), SessionNotesListener, GalleryListener {

    /**
     * Shared with the host activity, so the response stream outlives this fragment's view.
     */
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    /**
     * Accumulates every page received so far; the adapter is built from this list, and each later
     * page is appended here before notifyDataSetChanged.
     */
    private val mUpcomingList = ArrayList<SessionsList>()
    private lateinit var mUpComingAdapter: UpComingAdapter
    /**
     * Server-reported total row count, taken from the pagination block; the scroll listener stops
     * requesting pages once the list holds this many.
     */
    private var mTotal: Int = 0
    private var mTotalItemCount: Int = -1
    /**
     * Number of the next page to request; it is incremented only after a successful response.
     */
    private var mPageNumber: Int = 1
    private var mPageSize: Int = 10
    private var mVisibleThreshold: Int = 10
    private var mLastVisibleItem: Int = -1
    /**
     * When true, the scroll listener sends no request: one is in flight, the last page arrived, or
     * the total was zero.
     */
    private var mOnLoadMore: Boolean = false
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mBinding: UpcomingSessionsBinding
    private lateinit var mFirebaseAnalytics:FirebaseAnalytics
    private lateinit var mSessionNotesDialog: SessionNotesDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return UpcomingSessionsBinding.inflate(inflater, container, false).also {
            mBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mFirebaseAnalytics=FirebaseAnalytics.getInstance(it)
            InstabugReporter.logScreen(mFirebaseAnalytics,"upcoming_session_screen")
        }
        // A page number above 1 means this fragment instance already loaded data before its view
        // was recreated, so the adapter is rebuilt over the kept list before the next page is
        // fetched.
        if (mPageNumber > 1) {
            loadAdapter()
        }
        loadData()
        observer()

    }

    /**
     * Wires the RecyclerView to mUpcomingList and installs the pagination listener; both listener
     * roles of the adapter are served by this fragment.
     */
    private fun loadAdapter() {
        activity?.let {
            mLayoutManager = LinearLayoutManager(it)
            mBinding.recyclerView.layoutManager = mLayoutManager
            mUpComingAdapter = UpComingAdapter(mUpcomingList, this,this)
            mBinding.recyclerView.adapter = mUpComingAdapter
        }
        // pagination
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mTotalItemCount = mLayoutManager.itemCount
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                if (!mOnLoadMore) {
                    // The second clause is the binding one: the last row must be on screen.
                    // Example: with 10 rows and mTotal 25, showing row 9 gives 10 <= 19 and 9 >= 9
                    // and 25 > 10, so page 2 is requested.
                    if (mTotalItemCount <= (mLastVisibleItem + mVisibleThreshold)
                        && mLastVisibleItem >= mTotalItemCount - 1  && mTotal>mUpcomingList.size) {
                        loadData()
                        // Set right after the request so further scroll events cannot send
                        // duplicates before the observer answers.
                        mOnLoadMore = true
                    }
                }
            }
        })
    }


    private fun loadData() {
        // Nothing is requested without a stored login id.
        if (AppPreferences.getuserLoginId(activity) != null) {
            activity?.let {
                if (AdviceUtils.isInternetAvailable) {
                    // The stored id is converted to Int; page number and size select the slice to
                    // fetch.
                    mSessionBookingViewModel.getUpComingSession(
                        AppPreferences.getuserLoginId(activity)!!.toInt(),
                        1,
                        AdviceUtils.getTokenHeader(it),
                        mPageNumber,
                        mPageSize
                    )
                } else {
                    // With no connection, only a toast is shown and the pagination flags stay
                    // unchanged.
                    activity?.let { activityInstance ->
                        AppUtils.showToast(
                            activityInstance,
                            resources.getString(R.string.msg_internet_connection)
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        activity?.let {
            // The observer is tied to the view's lifecycle, while the view model is shared at
            // activity scope.
            mSessionBookingViewModel.mUpComingSessionsResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Success -> {
                        mBinding.loadingLayout.visibility=View.GONE
                        // Success with no data body is treated as the end of the list.
                        val mUpSessionListData = response.data?.data
                        if (mUpSessionListData != null) {
                            mUpSessionListData.list?.let { mUpSessionList ->
                                mUpcomingList.addAll(mUpSessionList)
                            }
                            mUpSessionListData.pagination?.let { pagination->
                                pagination.total?.let {
                                    mTotal=it
                                }
                            }
                            // The first page creates the adapter, and later pages only refresh it,
                            // because it already holds a reference to mUpcomingList.
                            if (mPageNumber == 1) {
                                loadAdapter()
                            } else {
                                mUpComingAdapter.notifyDataSetChanged()
                            }
                            mPageNumber += 1
                            mUpSessionListData.list?.let { sessionList ->
                                mOnLoadMore = sessionList.size < 10
                                mUpSessionListData.pagination?.total?.let {
                                    // A zero total also closes the gate, even though an empty page
                                    // alone would already do so.
                                    if (it==0){
                                        mOnLoadMore = true
                                    }
                                }
                                showHide(mTotal)
                            }
                        } else {
                            mOnLoadMore = true
                        }
                    }

                    is ApiState.Error -> {
                        mBinding.loadingLayout.visibility=View.GONE
                        // Reopening the gate lets the next scroll to the bottom retry the same
                        // page, since mPageNumber was not advanced.
                        mOnLoadMore = false
                        showHide(mTotal)
                        activity?.let { activityInstance ->
                            AppUtils.showToast(
                                activityInstance,
                                response.data?.message.toString()
                            )
                        }
                    }

                    is ApiState.Loading -> {
                        // Both content views are hidden while loading; showHide restores one of
                        // them once a list arrives or the request fails.
                        mBinding.emptyLayout.visibility=View.GONE
                        mBinding.recyclerView.visibility=View.GONE
                        mBinding.loadingLayout.visibility=View.VISIBLE
                    }
                }
            }
        }
    }



    /**
     * The empty state appears only when the server reports zero and nothing has been loaded;
     * otherwise the list is shown.
     */
    private fun showHide(mTotal:Int){
        if (mTotal==0 && mUpcomingList.isEmpty()){
            mBinding.emptyLayout.visibility=View.VISIBLE
            mBinding.recyclerView.visibility=View.GONE
        }else{
            mBinding.emptyLayout.visibility=View.GONE
            mBinding.recyclerView.visibility=View.VISIBLE
        }
    }


    //open notes dialog fragment user notes
    override fun openNotes(notes: String) {
        activity?.let {
            // A fresh read-only dialog is built on each call; it cannot be cancelled by touching
            // outside, so it must be closed from inside.
            mSessionNotesDialog = SessionNotesDialog.newInstance(notes, false)
            if (mSessionNotesDialog.isVisible) mSessionNotesDialog.dismiss()
            mSessionNotesDialog.isCancelable = false
            mSessionNotesDialog.show(childFragmentManager, "notes_fragment")
        }
    }
    //open gallery
    override fun openGallery(mAstrologerUpSellSessionDetailId: Int, astroName: String, sessionID: Int) {
        activity?.let {
            // The detail id is sent as a String extra while sessionID stays an Int, and "from" is
            // fixed at 1.
            startActivity(
                Intent(it, SelectImagesActivity::class.java).putExtra("AstrologerUpSellSessionDetailId", mAstrologerUpSellSessionDetailId.toString())
                    .putExtra("astroName", astroName).putExtra("from", 1) .putExtra("sessionID",sessionID)
            )
        }
    }




}
