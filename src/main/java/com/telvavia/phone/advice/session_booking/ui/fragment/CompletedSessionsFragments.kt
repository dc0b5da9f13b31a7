/*
 * Shows the user's completed sessions in a paged list, fetched through the activity-scoped
 * SessionBookingViewModel and observed as ApiState values. onViewCreated calls init, which
 * requests the current page and registers the observers. The first Success builds the adapter and
 * scroll listener, and later pages are appended to mCompletedList before the adapter is refreshed.
 * Adapter callbacks on this fragment (rating, need help, reschedule, audit, status, gallery,
 * refund) open dialogs or activities and record item positions. The review and raise-issue results
 * later use those positions to patch the matching list entry in place, and a rating above 3 leads
 * on to the rating-and-gifting sheet and the review prompts.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment

import com.google.android.gms.tasks.Task
import androidx.activity.result.ActivityResult
import app.instance.NotificationActionHandler as CleverTapHelper
import app.binding.FragmentCompletedSessionsBinding
import reporting.CrashReporter
import app.feedback.RatingDialog
import app.listeners4.RateAppListener
import app.preferences.AppPreferences
import app.shake.InAppReviewHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingExt.showIf
import com.telvavia.phone.advice.dialoginterface.RateAppDialog
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog
import com.telvavia.phone.advice.session_booking.adapters.CompletedAdapter
import com.telvavia.phone.advice.session_booking.interfaces.GalleryListener
import com.telvavia.phone.advice.session_booking.interfaces.RatingBarListener
import com.telvavia.phone.advice.session_booking.interfaces.SessionRefundInterface
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.mysessions.SessionsList
import com.telvavia.phone.advice.session_booking.ui.activity.RaiseIssueActivity
import com.telvavia.phone.advice.session_booking.ui.activity.SelectImagesActivity
import com.telvavia.phone.advice.session_booking.ui.dialogs.AuditCompletedDialog
import com.telvavia.phone.advice.session_booking.ui.dialogs.AuditInProgressDialog
import com.telvavia.phone.advice.session_booking.ui.dialogs.DateSlotsBottomSheet
import com.telvavia.phone.advice.session_booking.ui.dialogs.SessionRatingDialog
import com.telvavia.phone.advice.session_booking.ui.dialogs.SessionRefundRequestDialog
import com.telvavia.phone.advice.session_booking.ui.dialogs.ViewStatusDialog
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.session_booking.viewmodels.SessionSharedViewModels
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.UiHelper
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extends Hilt_CompletedSessionsFragments as the Hilt entry point requires, and implements the
 * three listener interfaces so CompletedAdapter and SessionRefundRequestDialog can call back into
 * this fragment.
 */
@AndroidEntryPoint
class CompletedSessionsFragments : Hilt_CompletedSessionsFragments(), RatingBarListener, GalleryListener,
    SessionRefundInterface {

    private lateinit var mBinding: FragmentCompletedSessionsBinding

    /**
     * Passed to each CompletedAdapter built in loadAdapter. Pages are appended here, it is cleared
     * after a refund, and the item positions from adapter callbacks index into it.
     */
    private val mCompletedList = ArrayList<SessionsList>()
    private lateinit var mCompletedAdapter: CompletedAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Gate for the scroll listener: while true, no further page is requested. It is set true when
     * scrolling starts a request, when a page arrives with fewer than 10 items, when the total is
     * 0, or when the response has no data. It is set false on error so that scrolling can retry.
     */
    private var mOnLoadMore = false

    private lateinit var mSessionRatingDialog: SessionRatingDialog
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    /**
     * Item position from the latest rating or need-help click, -1 until then. The review observer
     * writes the rating into mCompletedList at this index, and onRaiseIssueResult uses it as the
     * index into the parent item's upSellList.
     */
    private var mPosition = -1

    /**
     * Set by onRescheduled. The reschedule observer passes it to DateSlotsBottomSheet, and the
     * refund dialog is only built once it is initialized.
     */
    private lateinit var mRescheduledData: RescheduledData
    /**
     * Total session count from the last response's pagination. Scrolling requests another page
     * only while this exceeds mCompletedList.size; for example, a total of 23 with 20 loaded
     * allows one more page.
     */
    private var mTotal = 0
    private lateinit var mAuditCompletedDialog: AuditCompletedDialog
    private lateinit var mAuditInProgressDialog: AuditInProgressDialog
    private lateinit var mViewStatusDialog: ViewStatusDialog
    private val mSessionSharedViewModels: SessionSharedViewModels by activityViewModels()

    private var mReScheduledPosition = -1
    private var mRateAppDialog: RateAppDialog? = null

    private lateinit var clevertapHelper: CleverTapHelper

    /**
     * Index of the outer item in mCompletedList for the need-help click. onRaiseIssueResult
     * combines it with mPosition to reach the inner upsell entry.
     */
    private var mParentPosition: Int = -1

    private var mDateSlotsBottomSheet: DateSlotsBottomSheet? = null
    private var mSessionRefundDialog: SessionRefundRequestDialog? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private var mTotalItemCount: Int = -1;
    /**
     * mPageNumber is the next page to fetch. It starts at 1 and is incremented after each Success,
     * and mPageSize is sent with every request.
     */
    private var mPageNumber = 1
    private var mPageSize = 10
    /**
     * Scroll threshold. With 20 items, a last visible position of 12 passes the threshold test (20
     * <= 22) but fails the end-of-list test (12 >= 19). Only at position 19 does a request go out.
     */
    private var mVisibleThreshold = 10
    private var mLastVisibleItem = -1
    /**
     * The last ApiState handled by the completed-sessions observer. LiveData redelivers its
     * current value to the new observer when the view is recreated, and the identity check against
     * this field skips a Success that was already appended, which would otherwise add its items
     * twice.
     */
    private var mHandledCompletedResponse: Any? = null

    /**
     * Organic rating dialog for the 5-star skip-all path. It is lateinit, so the sheet callback
     * checks isInitialized before dismissing a previous one.
     */
    lateinit var mRateReviewOrganicRating: RatingDialog

    /**
     * Sets up analytics and the tracking helper, then fetches and observes; with no activity
     * attached, nothing happens. When mPageNumber is already past 1, the fragment instance
     * outlived its view after pages loaded. In that case the adapter is rebuilt at once over the
     * kept mCompletedList, because the replayed Success is skipped and would not attach one.
     * loadData then asks for page mPageNumber, the next unread page.
     */
    private fun init() {
        activity?.let {
            clevertapHelper = CleverTapHelper(it)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            SharedHelpers.logEvent(mFirebaseAnalytics, "completed_session_screen")
            if (mPageNumber > 1) {
                loadAdapter()
            }
            loadData()
            observer()
        }

    }

    /**
     * Builds a new layout manager and adapter over mCompletedList and adds the paging scroll
     * listener. It is called when page 1 arrives and from init on a recreated view.
     */
    private fun loadAdapter() {
        activity?.let {
            mLayoutManager = LinearLayoutManager(it)
            mBinding.recyclerView.layoutManager = mLayoutManager
            mCompletedAdapter = CompletedAdapter(mCompletedList, this, this)
            mBinding.recyclerView.adapter = mCompletedAdapter
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Read on every scroll event, since itemCount grows as pages are appended.
                mTotalItemCount = mLayoutManager.itemCount
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                // Requests the next page once the end of the list is reached and more sessions remain
                if (!mOnLoadMore && mTotalItemCount <= mLastVisibleItem + mVisibleThreshold) {
                    // Besides the threshold test, the last item itself must be visible. With a
                    // threshold of 10, this check is what decides when a load starts.
                    if (mLastVisibleItem >= mTotalItemCount - 1) {
                        // Stops at the server's total: with mTotal at 10 and ten sessions loaded,
                        // no request is made.
                        if (mTotal > mCompletedList.size) {
                            loadData()
                            // Set after the request is issued so that further scroll events during
                            // it do not fire duplicates; the Success handler recomputes it.
                            mOnLoadMore = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Requests page mPageNumber of size mPageSize for the logged-in user. Without a stored login
     * id it does nothing, and offline it only shows a toast, leaving the paging state as the
     * caller left it.
     */
    private fun loadData() {
        if (AppPreferences.getuserLoginId(activity) != null) {
            if (AdviceUtils.isNetworkAvailable) {
                activity?.let { activity ->
                    val userId = AppPreferences.getuserLoginId(activity)!!
                    mSessionBookingViewModel.getCompletedSession(
                        userId.toInt(),
                        4,
                        AdviceUtils.getTokenHeader(activity),
                        mPageNumber,
                        mPageSize
                    )
                }
            } else {
                activity?.let {
                    AppUtils.showToast(it, resources.getString(R.string.no_internet))
                }
            }
        }
    }

    /**
     * Registers five observers against viewLifecycleOwner. They stop with the view, and init
     * registers them again for each new view.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        activity?.let {
            mSessionBookingViewModel.mCompletedSessionsResponse.observe(viewLifecycleOwner)
            { response ->
                if (response is ApiState.Success && response === mHandledCompletedResponse) return@observe
                // Recorded before branching, so Loading and Error values are tracked too; only a
                // repeated Success is skipped.
                mHandledCompletedResponse = response
                if (response is ApiState.Success) {
                    mBinding.shimmerLayout.visibility = View.GONE
                    val mMainData = response.data?.data
                    mMainData?.let {
                        // Appends rather than replaces, so each page adds to what earlier pages
                        // loaded.
                        it.list?.let { list -> mCompletedList.addAll(list) }
                        it.pagination?.total?.let { totalSession ->
                            mTotal = totalSession
                        }
                        // Page 1 builds the adapter and scroll listener, and later pages refresh
                        // the existing adapter. The increment after it makes mPageNumber point at
                        // the page to request next.
                        if (mPageNumber == 1) loadAdapter() else mCompletedAdapter.notifyDataSetChanged()
                        mPageNumber++
                        if (mMainData.list != null) {
                            // A page shorter than 10 means the end has been reached, so scrolling
                            // stops requesting. For example, 7 items gives true, while exactly 10
                            // gives false and scrolling may request again while mTotal allows.
                            mOnLoadMore = (mMainData.list.size < 10)
                            if (mMainData.pagination != null) {
                                val total = mMainData.pagination.total
                                // An explicit total of 0 also closes paging, even when a list came
                                // back.
                                if (total != null && total == 0)
                                    mOnLoadMore = true
                            }

                            // Picks between the empty view and the list from mTotal and the loaded
                            // items.
                            showHide(mTotal)
                        }
                    } ?: run {
                        // No data object at all, so paging stops.
                        mOnLoadMore = true
                    }
                } else if (response is ApiState.Error) {
                    mBinding.shimmerLayout.visibility = View.GONE
                    // Reopens paging after a failure so the next scroll can retry the same page,
                    // since mPageNumber was not advanced.
                    mOnLoadMore = false
                    showHide(mTotal)
                    activity?.let { obj ->
                        AppUtils.showToast(obj, response.data?.message.toString())
                    }
                } else if (response is ApiState.Loading) {
                    // Hides both content views while the shimmer placeholder runs.
                    mBinding.noDataLayout.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.shimmerLayout.visibility = View.VISIBLE
                }
            }

            // Result of submitting a session review. On success it closes the rating dialog,
            // routes high ratings to the gifting sheet, and writes the rating back into the list
            // item at mPosition.
            mSessionBookingViewModel.mSessionReviewResponse.observe(viewLifecycleOwner)
            { response ->
                if (response is ApiState.Success) {
                    activity?.let { obj -> AppUtils.dismissProgressDialog(obj) }
                    response.data?.data?.let { data ->
                        mSessionRatingDialog.dismiss()
                        AppUtils.dismissProgressDialog(it)
                        // Only ratings of 4 and 5 go on to the rating-and-gifting sheet. Lower
                        // ratings, or a missing astrologerLoginId or callLogId, show the error
                        // snackbar instead.
                        if (data.rating > 3) {
                            val orderId = data.astrologerLoginId
                            if (orderId != null) {
                                val reSession = data.callLogId
                                val operationType = data.consultationType
                                val rating = data.rating
                                // The lazily created sheet is reused across reviews, so its fields
                                // are set again on each success before show is called.
                                ratingAndGiftingBottomSheetDialog.setAstrologerLoginId(orderId)
                                    .setOperationType(operationType)
                                    .setRating(rating)
                                    .setFullyRated(false)
                                    .setCashbackAmount("")
                                    .reset(true)
                                // callLogId may be an Int or a Double, and both become an Int
                                // operation id (123.0 becomes 123). A value of any other type
                                // shows nothing.
                                reSession?.let { sessionId ->
                                    when (sessionId) {
                                        is Int -> {
                                            ratingAndGiftingBottomSheetDialog.setOperationId(
                                                sessionId
                                            ).show()
                                        }

                                        is Double -> {
                                            ratingAndGiftingBottomSheetDialog.setOperationId(
                                                sessionId.toInt()
                                            ).show()
                                        }


                                    }
                                } ?: run {
                                    UiHelper.showStyledSnackbar(
                                        mBinding.root,
                                        getString(R.string.error_msg),
                                        R.drawable.group_170,
                                        true
                                    )
                                }
                            } else {
                                UiHelper.showStyledSnackbar(
                                    mBinding.root,
                                    getString(R.string.error_msg),
                                    R.drawable.group_170,
                                    true
                                )
                            }
                        } else {
                            UiHelper.showStyledSnackbar(
                                mBinding.root,
                                getString(R.string.error_msg),
                                R.drawable.group_170,
                                true
                            )
                        }
                        // Runs for every successful review whatever the rating, so the card shows
                        // the new value. mPosition must still be the clicked item's index, and the
                        // first upSellList entry receives the review text.
                        mCompletedList[mPosition].rating = data.rating
                        mCompletedList[mPosition].upSellList?.get(0)?.review = data.review
                        mCompletedAdapter.notifyDataSetChanged()
                    }
                } else if (response is ApiState.Error) {
                    // Errors only close the progress dialog; the rating dialog stays open.
                    AppUtils.dismissProgressDialog(it)
                } else if (response is ApiState.Loading) {
                    AppUtils.showProgressDialog(it)
                }
            }


            // Refund result: true restarts paging from page 1 with an empty list, and that first
            // page then rebuilds the adapter in the Success handler.
            mSessionBookingViewModel.mRefundResponse.observe(viewLifecycleOwner)
            { response ->
                if (response is ApiState.Success) {
                    activity?.let { obj -> AppUtils.dismissProgressDialog(obj) }
                    response.data?.data?.let { data ->
                        if (data) {
                            mPageNumber = 1
                            mPageSize = 10
                            // Cleared and notified before the fetch, so the old items disappear
                            // while page 1 loads.
                            mCompletedList.clear()
                            mCompletedAdapter.notifyDataSetChanged()
                            loadData()
                        }
                    }
                } else if (response is ApiState.Error) {
                    AppUtils.dismissProgressDialog(it)
                } else if (response is ApiState.Loading) {
                    AppUtils.showProgressDialog(it)
                }
            }
            // Signal to open the date slots. Any sheet already visible is dismissed first, so only
            // one is shown.
            mSessionSharedViewModels.mRescheduleSession.observe(viewLifecycleOwner)
            {
                if (it == true) {

                    mDateSlotsBottomSheet?.let {
                        if (it.isVisible) {
                            it.dismiss()
                        }
                    }

                    mDateSlotsBottomSheet = DateSlotsBottomSheet()
                    mDateSlotsBottomSheet?.apply {
                        val bundle = Bundle().apply {
                            // Reads mRescheduledData, which onRescheduled must have set
                            // beforehand; otherwise the lateinit read throws.
                            putSerializable(
                                "data",
                                mRescheduledData
                            )
                        }
                        arguments = bundle
                        // Not cancelable, so the user leaves it only through its own controls.
                        isCancelable = false
                        show(this@CompletedSessionsFragments.childFragmentManager, "DateSlots")
                    }

                }
            }

            // Data returned from the reschedule flow opens a refund request dialog, replacing any
            // one already showing. This fragment is passed as its SessionRefundInterface listener.
            mSessionSharedViewModels.returnRescheduleData.observe(viewLifecycleOwner)
            { data ->
                activity?.let { activity ->
                    data?.let {
                        mSessionRefundDialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }

                        // Nothing is shown unless a reschedule started here set mRescheduledData.
                        // The dialog itself receives the returned data, not mRescheduledData.
                        if (this::mRescheduledData.isInitialized) {
                            mSessionRefundDialog = SessionRefundRequestDialog(
                                mContext = activity,
                                rescheduledData = data,
                                listener = this
                            )
                            mSessionRefundDialog?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the empty view only when the total is 0 and nothing is loaded. A total of 0 with 3
     * loaded items still shows the list.
     */
    private fun showHide(totalSession: Int) {
        val mRv = mBinding.recyclerView
        val mImg = mBinding.noDataLayout
        if (totalSession == 0 && mCompletedList.isEmpty()) {
            mImg.visibility = View.VISIBLE
            mRv.visibility = View.GONE
        } else {
            mImg.visibility = View.GONE
            mRv.visibility = View.VISIBLE
        }
    }


    /**
     * Rate-app prompt used when the in-app review request fails. The listener maps 0 to skip, 1 to
     * opening the store page, and 2 to ask-me-later, which also sets the one-time promotion
     * preference.
     */
    private fun showRatingDialog() {
        activity?.let {
            mRateAppDialog = RateAppDialog(it, object : RateAppListener {
                override fun onUserClickRateApp(isRate: Int) {
                    when (isRate) {
                        0 -> {
                            SharedHelpers.logEvent(
                                mFirebaseAnalytics,
                                "App_Rating_Skip"
                            )
                            mRateAppDialog?.dismiss()
                        }

                        1 -> {
                            if (AdviceUtils.isNetworkAvailable) {
                                activity?.let { activity ->
                                    mRateAppDialog?.dismiss()
                                    mFirebaseAnalytics.a(
                                        Bundle(),
                                        "App_Rating_Ratenow_click"
                                    )

                                    // The market URI opens the store page for this package. If no
                                    // app can handle it, the ActivityNotFoundException is reported
                                    // instead of crashing.
                                    val uri: Uri = Uri.parse("market://details?id=" + activity.packageName)
                                    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                                    // Opens the store page as its own document in a separate task,
                                    // and NO_HISTORY keeps it off the stack once the user leaves
                                    // it.
                                    myAppLinkToMarket.addFlags(
                                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    )
                                    try {
                                        startActivity(myAppLinkToMarket)
                                    } catch (e: ActivityNotFoundException) {
                                        CrashReporter.getInstance().recordException(e)
                                    }
                                }

                            } else {
                                context?.let { context ->
                                    AppUtils.showToast(
                                        context,
                                        resources.getString(R.string.no_internet)
                                    )
                                }
                            }
                        }

                        2 -> {
                            mRateAppDialog?.dismiss()
                            SharedHelpers.logEvent(
                                mFirebaseAnalytics,
                                "App_Rating_Ask_me_later_click"
                            )

                            context?.let { context ->
                                AppPreferences.setOnlyOneTimePromotion(context, true);
                            }
                        }

                    }
                }
            })
            // Not cancelable, so one of the three choices must be picked.
            mRateAppDialog?.setCancelable(false)
            mRateAppDialog?.show()
        }
    }

    /**
     * mBinding is reassigned for each new view, and init reads it only afterwards, in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCompletedSessionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Registered at construction, since the result API needs registration before the fragment is
     * started. The result is handed to onRaiseIssueResult.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val activityResultForSessionRaise = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { results ->
        onRaiseIssueResult(this@CompletedSessionsFragments, results)
    }


    /**
     * All view-dependent setup waits until here, because the observers use viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Dismisses still-visible dialogs this fragment opened. The isInitialized checks avoid
     * touching a lateinit dialog that was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mSessionRatingDialog.isInitialized) {
            if (mSessionRatingDialog.isVisible) {
                mSessionRatingDialog.dismiss()
            }
        }
        if (this::mAuditCompletedDialog.isInitialized) {
            if (mAuditCompletedDialog.isVisible) {
                mAuditCompletedDialog.dismiss()
            }
        }

        mSessionRefundDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }


    /**
     * Created on first use with requireActivity, so it must first be touched while the fragment is
     * attached; the review observer is where that happens. showDialogListener simply shows the
     * sheet again.
     */
    private val ratingAndGiftingBottomSheetDialog: RatingAndGiftingBottomSheetDialog by lazy {
        val activity = requireActivity()
        RatingAndGiftingBottomSheetDialog(
            activity,
            this,
            showDialogListener = {
                ratingAndGiftingBottomSheetDialog.show()
            },
            showRatingDialog = { skipAll, cashbackAmount, rating ->

                if (AdviceUtils.isRatingPromptPending == true) {
                    // Acts only when isRatingPromptPending is true and the rating is exactly 5. It
                    // clears the flag first, so this prompt runs at most once until something sets
                    // it again.
                    if (rating == 5) {
                        AdviceUtils.isRatingPromptPending = false
                        // skipAll opens a new organic RatingDialog with the cashback amount, after
                        // dismissing a visible earlier one. Otherwise the in-app review flow is
                        // tried.
                        if (skipAll) {
                            if (this::mRateReviewOrganicRating.isInitialized)
                                if (mRateReviewOrganicRating.isVisible)
                                    mRateReviewOrganicRating.dismissAllowingStateLoss()
                            mRateReviewOrganicRating =
                                RatingDialog()
                            mRateReviewOrganicRating.isCancelable = false
                            mRateReviewOrganicRating.arguments = Bundle().apply {
                                putString("cashbackAmount", cashbackAmount)
                            }
                            mRateReviewOrganicRating.show(
                                childFragmentManager,
                                "RateReviewOrganicRating"
                            )

                        } else {
                            callGoogleReview()
                        }
                    }
                }
            })
    }

    /**
     * Requests a review flow from the review manager made by InAppReviewHelper. On success it
     * launches the flow and logs events; on failure it logs in_play_error and falls back to the
     * rate-app dialog. A successful request with a null ReviewInfo does nothing further.
     */
    private fun callGoogleReview() {
        activity?.let { activity ->
            val mReviewManager: ReviewManager =
                InAppReviewHelper.create(activity)

            val request = mReviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    // Cast to a nullable type so the null check below covers an absent result.
                    val reviewInfo = task.result as ReviewInfo?
                    if (reviewInfo != null) {

                        val flow = mReviewManager.launchReviewFlow(
                            activity,
                            reviewInfo
                        )
                        // The flow's completion does not reveal whether a review was left, so
                        // these events only record that the flow ran and succeeded.
                        flow.addOnCompleteListener { task ->
                            onLogReviewHitComplete(this@CompletedSessionsFragments, task)
                        }
                        flow.addOnSuccessListener {
                            SharedHelpers.logEvent(
                                mFirebaseAnalytics,
                                "in_play_review_hit_success"
                            )
                        }
                        // Logging analytics event for Google in play track
                        SharedHelpers.logEvent(
                            mFirebaseAnalytics, "in_play_review"
                        )
                    }

                } else {
                    SharedHelpers.logEvent(
                        mFirebaseAnalytics,
                        "in_play_error"
                    )
                    showRatingDialog()
                }

            }
        }

    }

    /**
     * Stores both positions before launching RaiseIssueActivity, because the result callback only
     * receives the ActivityResult and reads the positions back to find the upsell entry.
     */
    override fun onNeedHelpItemClicked(
        position: Int,
        sessionConsultationId: Int,
        parentItemPosition: Int,
    ) {
        mParentPosition = parentItemPosition
        mPosition = position
        activity?.let {
            activityResultForSessionRaise.launch(
                Intent(
                    it, RaiseIssueActivity::class.java
                ).putExtra("SessionConsultationId", sessionConsultationId)
            )
        }

        SharedHelpers.logEvent(
            mFirebaseAnalytics,
            "session_need_help_click"
        )

    }

    /**
     * Builds a new SessionRatingDialog with the astrologer image, call session id and name as
     * arguments and shows it through showIf. mPosition is kept so the review observer updates the
     * right item.
     */
    override fun onRatingBarItemClicked(
        position: Int, mAstrologerImg: String?, callSessionID: Int, astroName: String
    ) {
        mPosition = position
        mSessionRatingDialog = SessionRatingDialog()
        val bundle = Bundle()
        bundle.putString("astrologerImg", mAstrologerImg)
        bundle.putInt("callSessionID", callSessionID)
        bundle.putString("astroName", astroName)
        mSessionRatingDialog.arguments = bundle
        if (mSessionRatingDialog.isVisible) {
            mSessionRatingDialog.dismiss()
        }
        mSessionRatingDialog.isCancelable = false
        mSessionRatingDialog.showIf(childFragmentManager, "rating_dialog")
        SharedHelpers.logEvent(
            mFirebaseAnalytics,
            "complete_session_rating_click"
        )

        // Tracks the press through clevertapHelper with the MySessions screen params and
        // ButtonName set to RateNow.
        val ratingHashMap = clevertapHelper.createScreenParams("MySessions")
        ratingHashMap["ButtonName"] = "RateNow"

        clevertapHelper.trackEvent("ButtonClicked", ratingHashMap)
    }

    /**
     * Keeps the position and data for the later date-slot and refund steps, then opens a
     * non-cancelable audit completed dialog with the data as a Serializable argument.
     */
    override fun onRescheduled(position: Int, data: RescheduledData) {
        mReScheduledPosition = position
        mRescheduledData = data
        mAuditCompletedDialog = AuditCompletedDialog()
        val bundle = Bundle()
        bundle.putSerializable("rescheduleData", mRescheduledData)
        mAuditCompletedDialog.arguments = bundle
        if (mAuditCompletedDialog.isVisible) {
            mAuditCompletedDialog.dismissAllowingStateLoss()
        }
        mAuditCompletedDialog.isCancelable = false
        mAuditCompletedDialog.show(childFragmentManager, "audit completed")
    }


    /**
     * Shows a new, non-cancelable audit in progress dialog.
     */
    override fun onUnderAudit(mPosition: Int) {
        mAuditInProgressDialog = AuditInProgressDialog()
        if (mAuditInProgressDialog.isVisible) {
            mAuditInProgressDialog.dismissAllowingStateLoss()
        }
        mAuditInProgressDialog.isCancelable = false
        mAuditInProgressDialog.show(childFragmentManager, "audit in progress")
    }

    /**
     * Replaces any visible status dialog with a new one built from viewStatus.
     */
    override fun onViewStatus(viewStatus: String) {
        if (this::mViewStatusDialog.isInitialized) {
            if (mViewStatusDialog.isVisible) {
                mViewStatusDialog.dismissAllowingStateLoss()
            }
        }
        mViewStatusDialog = ViewStatusDialog.newInstance(viewStatus)
        mViewStatusDialog.isCancelable = false
        mViewStatusDialog.show(childFragmentManager, "ViewStatusDialog")
    }

    /**
     * Opens SelectImagesActivity with the upsell detail id converted to a String extra, plus the
     * astrologer name and a from value of 4. The analytics event is logged only when an activity
     * is attached.
     */
    override fun openGallery(
        mAstrologerUpSellSessionDetailId: Int, astroName: String, sessionID: Int,
    ) {
        activity?.let {
            val intent =
                Intent(it, SelectImagesActivity::class.java).putExtra(
                    "AstrologerUpSellSessionDetailId",
                    mAstrologerUpSellSessionDetailId.toString()
                ).putExtra("astroName", astroName).putExtra("from", 4)
            startActivity(intent)

            SharedHelpers.logEvent(
                mFirebaseAnalytics,
                "session_complete_image_click"
            )
        }
    }

    /**
     * Closes the refund dialog and asks the view model to refund the upsell; the outcome arrives
     * through mRefundResponse. The login id is read with !!, so this throws if no user is stored.
     */
    override fun isRefundSession(rescheduledData: RescheduledData) {
        activity?.let { activity ->
            mSessionRefundDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            mSessionBookingViewModel.refundSession(
                AdviceUtils.getTokenHeader(activity), AppPreferences.getuserLoginId(activity)!!.toInt(),
                rescheduledData.astrologerUpSellId
            )

        }
    }

    /**
     * Static helpers that run result callbacks against a given fragment instance, reading and
     * updating that fragment's state.
     */
    companion object {
        /** A success callback's value, handed to the delegate as it is. */
        @JvmStatic
        fun dispatchSuccess(value: Any?, delegate: (Any?) -> Unit) {
            delegate(value)
        }

        // The raise-issue result and the review flow's completion (also the callback dispatcher's entry points)
        @JvmStatic
        fun onRaiseIssueResult(owner: CompletedSessionsFragments, results: ActivityResult): Unit = with(owner) {
            // Only an OK result whose data has IsRaiseIssue set to true changes anything. It sets
            // reviewStatus to 2 on the entry at mPosition inside the item at mParentPosition, then
            // refreshes the adapter.
            if (results.resultCode == Activity.RESULT_OK) {
                val data = results.data
                if (data != null && data.getBooleanExtra("IsRaiseIssue", false)) {
                    mCompletedList[mParentPosition].upSellList?.get(mPosition)?.reviewStatus = 2
                    mCompletedAdapter.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun onLogReviewHitComplete(owner: CompletedSessionsFragments, task: Task<*>): Unit = with(owner) {
            // The task's outcome is not checked; in_play_review_hit is logged whenever the flow
            // completes.
            SharedHelpers.logEvent(
                mFirebaseAnalytics,
                "in_play_review_hit"
            )
        }
    }
}
