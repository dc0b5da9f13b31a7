/*
 * Shows the user's pending payments in a vertical list: the first page is requested from the view
 * model, and its observed response fills the list or shows an empty layout. Row callbacks either
 * open a payment screen for a session or a product, or open a confirmation dialog. Confirming in
 * the dialog reaches bookingRejectResult, which asks the view model to reject the item. The
 * clicked row's position is kept in mSessionPendingPosition while the dialog is open, and the
 * reject observer uses it to remove that row. A shared refresh flag, set before the product screen
 * opens, makes onResume reload the list once on return.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ActivityPendingPaymentsBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.interfaces.OnProductItemListener
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity
import com.telvavia.phone.advice.session_booking.adapters.PendingPaymentsAdapters
import com.telvavia.phone.advice.session_booking.interfaces.BookingRejectListener
import com.telvavia.phone.advice.session_booking.interfaces.OnSessionItemListener
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems
import com.telvavia.phone.advice.session_booking.ui.dialogs.BookingAcceptRejectDialog
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences

@AndroidEntryPoint
class PendingPaymentsActivity: Hilt_PendingPaymentsActivity(),OnSessionItemListener,BookingRejectListener, OnProductItemListener {

    private lateinit var mBinding: ActivityPendingPaymentsBinding
    /**
     * Built lazily around the same list instance that the observers clear, refill and shrink, so
     * the screen updates by changing mListOfPendingPayments and then notifying; the activity is
     * passed as both row listeners.
     */
    private val mPendingPaymentsAdapters by lazy { PendingPaymentsAdapters(mListOfPendingPayments,this,this) }
    private val mListOfPendingPayments: ArrayList<PendingItems> = ArrayList()
    private val mSessionBookingViewModel: SessionBookingViewModel by viewModels()
    /**
     * Index of the row whose dismissal is being confirmed; it stays -1 until onPayDismissClick or
     * onProductPayDismissClick sets it, and the reject observer reads it to remove that row.
     */
    private var mSessionPendingPosition = -1
    /**
     * Holds the confirmation dialog last shown, so opening another one or a successful reject can
     * dismiss it first.
     */
    private var mBookingAcceptReject: BookingAcceptRejectDialog? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPendingPaymentsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        initView()
        observer()
    }

    private fun initView() {
        setSupportActionBar(mBinding.toolbarBinding.secondaryToolbar)
        mBinding.toolbarBinding.subtitleView.text = resources.getString(R.string.text_pending_payments)
        if (supportActionBar != null) {
            val ab = supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setDisplayShowTitleEnabled(false)
            }
        }

        val llManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.apply {
            layoutManager = llManager
            adapter = mPendingPaymentsAdapters
        }

        // The list is requested as soon as the adapter is attached, so each creation of the
        // activity triggers a load.
        callListApi()
    }

    private fun callListApi() {
        if (AdviceUtils.isInternetConnected) {
            // Nothing is requested and no message is shown when no login id is stored; the id is
            // converted with toInt, so it must be a numeric string.
            if (AppPreferences.getuserLoginId(this) != null) {
                mSessionBookingViewModel.getPendingPaymentsForUser(AppPreferences.getuserLoginId(this)!!.toInt(),1, 20,1,AdviceUtils.getTokenHeader(this))
            }
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_txt))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        // Loading shows a progress dialog, Error only hides it without any message, and Success
        // hides it before rendering.
        mSessionBookingViewModel.mPendingPaymentsResponse.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }

                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    // If data or list is null, the rest of the UI is left as it was.
                    state.data?.data?.let {
                        it.list?.let { list ->
                            if (list.isNotEmpty()) {
                                mBinding.recyclerView.visibility = View.VISIBLE
                                mBinding.emptyLayout.visibility = View.GONE
                                // A non-empty result replaces the whole backing list and triggers
                                // a full refresh, because every row may differ from the previous
                                // load.
                                mListOfPendingPayments.clear()
                                mListOfPendingPayments.addAll(list)
                                mPendingPaymentsAdapters.notifyDataSetChanged()
                            } else {
                                // An empty result swaps the recycler for the empty layout but
                                // leaves any earlier items in mListOfPendingPayments.
                                mBinding.recyclerView.visibility = View.GONE
                                mBinding.emptyLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        mSessionBookingViewModel.mRejectPaymentResponse.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }

                is ApiState.Success -> {
                    // The inner data is read as a boolean; when it is null, the progress dialog
                    // stays up, because the dismiss call sits inside this block.
                    state.data?.data?.let { isSuccess ->
                        AppUtils.dismissProgressDialog(this)
                        if (isSuccess) {
                            if (mBookingAcceptReject != null && mBookingAcceptReject?.isVisible == true) {
                                mBookingAcceptReject?.dismissAllowingStateLoss()
                            }
                            // Removes the row recorded when the dialog opened. For example, with
                            // rows 0 to 4 and position 2, row 2 is removed, then the new rows 2
                            // and 3 (formerly 3 and 4) are rebound so their bound positions match
                            // the list again.
                            mListOfPendingPayments.removeAt(mSessionPendingPosition)
                            mPendingPaymentsAdapters.notifyItemRemoved(mSessionPendingPosition)
                            for (i in mSessionPendingPosition until mListOfPendingPayments.size) {
                                mPendingPaymentsAdapters.notifyItemChanged(i)
                            }

                            // After removal, the empty layout replaces the recycler once the last
                            // item is gone.
                            if (mListOfPendingPayments.size == 0) {
                                mBinding.recyclerView.visibility = View.GONE
                                mBinding.emptyLayout.visibility = View.VISIBLE
                            } else {
                                mBinding.recyclerView.visibility = View.VISIBLE
                                mBinding.emptyLayout.visibility = View.GONE
                            }
                        } else {
                            // A false result keeps the row and the dialog in place and only shows
                            // a generic error toast.
                            AppUtils.showToast(this, getString(R.string.something_went_wrong_text))
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //After Pay Click the list
    override fun onPayClick(mAstrologerUpSellId: Int?) {
        val sessionRequestIntent = Intent(this, SessionRequestActivity::class.java)
        // The id is sent as a String extra; concatenating with "" turns a null id into the text
        // "null".
        sessionRequestIntent.putExtra("SESSION_ID", "" + mAstrologerUpSellId)
        startActivity(sessionRequestIntent)
        SharedHelpers.logEvent(mFirebaseAnalytics,"session_pending_pay_click")
    }

    //After Pay Later Click List
    override fun onPayDismissClick(mAstrologerUpSellId: Int?, position: Int) {
        // The position must be stored before the dialog opens, because bookingRejectResult does
        // not use its position argument and the reject observer relies on this field.
        mSessionPendingPosition = position
        if (mBookingAcceptReject != null && mBookingAcceptReject?.isVisible == true) {
            mBookingAcceptReject?.dismissAllowingStateLoss()
        }
        val mConfirmationText = this.resources.getString(R.string.are_you_sure_to_text)
        val mButtonText = this.resources.getString(R.string.reject_text)
        // This activity is passed as the dialog's listener, and its bookingRejectResult sends the
        // reject request.
        mBookingAcceptReject = BookingAcceptRejectDialog.newInstance(position, mAstrologerUpSellId, this, mConfirmationText, mButtonText, true)
        // Because the dialog is not cancelable, the user has to close it with one of its own
        // controls.
        mBookingAcceptReject?.isCancelable = false
        mBookingAcceptReject?.show(supportFragmentManager, "BookingAcceptRejectDialog")
        SharedHelpers.logEvent(mFirebaseAnalytics,"session_pending_later_click")
    }

    override fun bookingRejectResult(position: Int, astroUpsellID: Int?) {
        if (AdviceUtils.isInternetConnected) {
            // Only the id reaches the view model; which row is removed is decided later from
            // mSessionPendingPosition.
            mSessionBookingViewModel.rejectPendingPaymentForUser(astroUpsellID,AdviceUtils.getTokenHeader(this))
        } else {
            AppUtils.showToast(
                this,
                resources.getString(R.string.no_internet_txt)
            )
        }
    }

    //Product Buy Now
    override fun onProductPayClick(mAstrologerUpSellId: Int?) {
        // Setting the flag before leaving makes onResume reload the list when the user returns
        // from the product screen.
        AdviceUtils.refreshPendingPayments =true
        val `in` = Intent(this, RemedyDetailsActivity::class.java)
        // The product id is passed as a nullable Int extra, unlike the session id, which is sent
        // as a String.
        `in`.putExtra("productUpSellId", mAstrologerUpSellId)
        startActivity(`in`)
        SharedHelpers.logEvent(mFirebaseAnalytics,"product_pending_pay_click")
    }

    //Product Decline Pay Click List
    override fun onProductPayDismissClick(mAstrologerUpSellId: Int?, position: Int) {
        mSessionPendingPosition = position
        if (mBookingAcceptReject != null && mBookingAcceptReject?.isVisible == true) {
            mBookingAcceptReject!!.dismissAllowingStateLoss()
        }
        // The flow is the same as onPayDismissClick but with cancellation wording, and confirming
        // sends the same reject request.
        val mConfirmationText = this.resources.getString(R.string.are_you_sure_to_cancel_text)
        val mButtonText = this.resources.getString(R.string.cancel_Text)
        mBookingAcceptReject = BookingAcceptRejectDialog.newInstance(position, mAstrologerUpSellId, this, mConfirmationText, mButtonText, true)
        mBookingAcceptReject?.isCancelable = false
        mBookingAcceptReject?.show(supportFragmentManager, "BookingAcceptRejectDialog")
        SharedHelpers.logEvent(mFirebaseAnalytics,"product_pending_decline_click")
    }

    override fun onResume() {
        super.onResume()
        // Reload the list once when the refresh flag has been set
        if (AdviceUtils.refreshPendingPayments){
            // The flag is cleared before the call, so later resumes do not reload again unless the
            // flag is set anew.
            AdviceUtils.refreshPendingPayments =false
            callListApi()
        }
    }
}
