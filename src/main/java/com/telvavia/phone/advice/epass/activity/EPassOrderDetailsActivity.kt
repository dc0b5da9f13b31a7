/*
 * Shows one E-Pass order. The intent's id is shown at once, the view model is asked for the
 * summary, and the observed result either fills the pack, status and amount fields or brings back
 * the retry button. Clicks go by index through EPassClickDispatcher to the companion's static
 * handlers, which reach back into the binding and private methods. System back, the toolbar icon
 * and action 0 all end in mBackCallback, so each leads to the pass list.
 */
package com.telvavia.phone.advice.epass.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.EPassOrderDetailsBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Summary of one E-Pass order, read by the "orderId" extra. Its ten actions reach the static
 * handlers below through EPassClickDispatcher, action 0 to 9 in the order they are declared.
 */
@AndroidEntryPoint
class EPassOrderDetailsActivity : Hilt_EPassOrderDetailsActivity() {

    private lateinit var mBinding: EPassOrderDetailsBinding
    private val mEPassViewModels: EPassViewModels by viewModels()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var mOrderId: String? = null
    private var mOrderData: OrderSummaryV2Data? = null
    /**
     * Built while the activity is constructed; it only takes effect once initView registers it
     * with the back dispatcher.
     */
    private val mBackCallback = `EPassOrderDetailsActivity$1`(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EPassOrderDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        SharedHelpers.logEvent(mFirebaseAnalytics, "EPass_Order_Details_Screen")
        // Null when the extra is absent; callOrderSummaryApi then shows only the retry button.
        mOrderId = intent.getStringExtra("orderId")
        // initView runs before the first request because it hides the retry button, which
        // callOrderSummaryApi may show again; the reverse order would hide a retry that is needed.
        initView()
        observer()
        callOrderSummaryApi()
    }

    private fun initView() {
        with(mBinding.toolbarLayout) {
            titleView.visibility = View.GONE
            setSupportActionBar(secondaryToolbar)
            subtitleView.text = resources.getString(R.string.order_details_lscreens)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // The callback, not the activity, is the dispatcher target here, so the icon does the
            // same as a back press.
            secondaryToolbar.setNavigationOnClickListener(EPassClickDispatcher(mBackCallback, 10))
        }
        // Tied to this activity's lifecycle; while it is enabled, system back and onBackPressed
        // both go to it instead of finishing straight away.
        onBackPressedDispatcher.addCallback(this, mBackCallback)
        // Shown before the summary arrives; setOrderData may replace it with the server's id.
        mBinding.tvOrderId.text = mOrderId ?: ""
        mBinding.llPriceBreakup.visibility = View.GONE
        mBinding.btRetry.visibility = View.GONE
        // Each action index must match its handler in EPassClickDispatcher.
        listOf(
            mBinding.ivBack, mBinding.ivCopyOrderId, mBinding.tvFaq, mBinding.btViewPasses,
            mBinding.tvRechargeHistory, mBinding.btBuyAgain, mBinding.btRetry, mBinding.btGoHome,
            mBinding.tvPriceBreakup, mBinding.ivShare
        ).forEachIndexed { action, view -> view.setOnClickListener(EPassClickDispatcher(this, action)) }
    }

    /**
     * Offline, or without an order id, only the retry button is shown.
     */
    private fun callOrderSummaryApi() {
        // Retrying without an id takes this branch again, so the button stays and no request is
        // ever made.
        if (mOrderId.isNullOrEmpty()) {
            mBinding.btRetry.visibility = View.VISIBLE
            return
        }
        if (AdviceUtils.isNetworkAvailable) {
            mBinding.btRetry.visibility = View.GONE
            // Loading, success and error come back through the LiveData watched in observer, not
            // as a return value.
            mEPassViewModels.getOrderSummaryV2data(AdviceUtils.getBearerToken(this), mOrderId)
        } else {
            mBinding.btRetry.visibility = View.VISIBLE
            AppUtils.showToast(this, getString(R.string.network_error))
        }
    }

    private fun observer() {
        mEPassViewModels.mOrderSummaryV2MainResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    mBinding.progressBar.visibility = View.GONE
                    // A success whose body or inner data is null is treated like a failure, but
                    // without a toast.
                    val data = it.data?.data
                    if (data != null) setOrderData(data) else mBinding.btRetry.visibility = View.VISIBLE
                }
                is ApiState.Error -> {
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.btRetry.visibility = View.VISIBLE
                    AppUtils.showToast(this, it.message)
                }
                is ApiState.Loading -> {
                    // The retry button is not touched here; callOrderSummaryApi already hid it
                    // before the request.
                    mBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setOrderData(data: OrderSummaryV2Data) {
        mOrderData = data
        with(mBinding) {
            // Server id first, then the intent extra, then empty; shownOrderId uses the same order
            // so copy and share match what is shown.
            tvOrderId.text = data.orderId ?: mOrderId ?: ""
            // Date and time are joined by a space and trimmed: with dateStr D and timeStr null
            // this gives D, and with both null an empty string.
            tvOrderDate.text = data.createdDate?.let { "${it.dateStr ?: ""} ${it.timeStr ?: ""}".trim() } ?: ""
            tvTransactionStatus.text = data.transactionStatus ?: ""
            tvPackName.text = data.userRechargePackName ?: ""
            tvRechargeAmount.text = data.rechargeAmountStr ?: ""
            tvTaxAmount.text = data.serviceTaxAmountStr ?: ""
            tvTotalPayableAmount.text = data.totalAmountStr ?: ""
        }
    }

    private fun shownOrderId(): String = mOrderData?.orderId ?: mOrderId ?: ""

    companion object {
        /** Action 0: back, through the pass list (see EPassOrderDetailsActivity$1). */
        @JvmStatic
        fun onFirstViewClick(activity: EPassOrderDetailsActivity, view: View) {
            // Goes through the back dispatcher, so mBackCallback opens the pass list and finishes
            // this screen.
            activity.onBackPressed()
        }

        /** Action 1: copies the order id to the clipboard. */
        @JvmStatic
        fun onSecondViewClick(activity: EPassOrderDetailsActivity, view: View) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The id can be empty when neither the summary nor the extra gave one; it is still
            // copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("orderId", activity.shownOrderId()))
            AppUtils.showToast(activity, activity.getString(R.string.order_id_copied_lscreens))
        }

        /** Action 2: E-Pass FAQ. */
        @JvmStatic
        fun onThirdViewClick(activity: EPassOrderDetailsActivity, view: View) {
            activity.startActivity(Intent(activity, EPassFaqActivity::class.java))
        }

        /** Action 3: the user's passes. */
        @JvmStatic
        fun onFourthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            // This screen stays under the pass list here, unlike action 5, which finishes it.
            activity.startActivity(Intent(activity, EPassListActivity::class.java))
        }

        /** Action 4: recharge history of E-Passes. */
        @JvmStatic
        fun onFifthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            activity.startActivity(Intent(activity, EPassRechargeHistoryActivity::class.java))
        }

        /** Action 5: buy again, through the pass list where packs are chosen. */
        @JvmStatic
        fun onSixthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            activity.startActivity(Intent(activity, EPassListActivity::class.java))
            // Finished so that back from the pass list does not return to this order.
            activity.finish()
        }

        /** Action 6: reload the summary. */
        @JvmStatic
        fun onSeventhViewClick(activity: EPassOrderDetailsActivity, view: View) {
            activity.callOrderSummaryApi()
        }

        /** Action 7: home, clearing the screens above it. */
        @JvmStatic
        fun onEighthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            // CLEAR_TOP closes the screens above an existing MainActivity in the task; finish
            // covers the case where this screen is not among them.
            activity.startActivity(
                Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.finish()
        }

        /** Action 8: shows or hides the price breakup. */
        @JvmStatic
        fun onNinthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            val breakup = activity.mBinding.llPriceBreakup
            breakup.visibility = if (breakup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** Action 9: shares the order id as plain text. */
        @JvmStatic
        fun onTenthViewClick(activity: EPassOrderDetailsActivity, view: View) {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.shownOrderId())
            activity.startActivity(Intent.createChooser(share, null))
        }
    }
}
