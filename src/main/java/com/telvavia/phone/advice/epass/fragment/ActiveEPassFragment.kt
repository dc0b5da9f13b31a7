/*
 * Shows the user's active express passes in a two-column grid, or, when the summary has none, a
 * purchase panel built from the pack detail that comes with it. onViewCreated runs initView, which
 * wires the list, the quantity controls and the buttons and requests the first summary, and then
 * observer, which turns each response state into UI changes. The quantity in mEPassCount is shared
 * by the text watcher, the +/- buttons and buyEPass. The pack is stored in mUserRechargePack only
 * by the observer's empty-list branch, and buyEPass reads it from there. The host activity must
 * implement ExpressHistoryInterface, because the pass-list branch calls it.
 */
package com.telvavia.phone.advice.epass.fragment

import app.binding.ActiveEPassFragmentBinding
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences
import com.telvavia.phone.advice.utils.WindowAndTextHelpers
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.epass.adapter.EPassActiveAdapter
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.UserExpressPassSummaryV2
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.ExpressHistoryInterface
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.SpacingItemDecoration

import crash.CrashReporter

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat

@AndroidEntryPoint
class ActiveEPassFragment : Hilt_ActiveEPassFragment(), View.OnClickListener {
    /**
     * Built lazily because requireActivity throws before the fragment is attached; it is first
     * read in initView and buyEPass, and both run while attached.
     */
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }
    lateinit var mBinding: ActiveEPassFragmentBinding
    private val mEPassViewModels: EPassViewModels by viewModels()
    private var mDeepLink: Boolean = false
    /**
     * Assigned only when a summary arrives with no passes but with a pack detail; buyEPass checks
     * isInitialized and starts nothing while it is unset.
     */
    lateinit var mUserRechargePack: UserRechargePack
    /**
     * Set by the scroll listener when the end of the list is reached and cleared on every Success
     * or Error, so only one extra load is requested per scroll to the end.
     */
    private var mOnLoadMore: Boolean = false
    /**
     * The scroll listener requests another load only while this is above zero.
     */
    private var mTotal = 0
    private var mLastVisibleItem = 0
    private var mTotalItemCount = 0
    private lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Backing list passed to the adapter, so it must be changed in place and the adapter notified
     * afterwards.
     */
    val mEPassList = arrayListOf<UserExpressPassSummaryV2>()
    val mEPassActiveAdapter: EPassActiveAdapter by lazy {
        EPassActiveAdapter(mEPassList)
    }
    private var mPageSize: Int = 33
    /**
     * Starts at 1 and goes up by one after each response that carries passes; the scroll listener
     * ignores scrolling while it is still 1, so nothing pages until the first list has loaded.
     */
    var mPageNumber: Int = 1
    /**
     * Starts at 1, so pressing Buy Now before touching the quantity buys one pass; the text
     * watcher sets it to 0 for empty or invalid input.
     */
    private var mEPassCount: Int = 1
    lateinit var historyInterface: ExpressHistoryInterface
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 12.5 becomes "12.5" and 12.0
     * becomes "12".
     */
    val mDateFormat = DecimalFormat("###.##")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActiveEPassFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because it creates the layout manager and adapter that the
        // observer's updates rely on.
        initView()
        observer()
    }

    private fun initView() {
        activity?.let { mContext ->
            mBinding.rvActiveEPass.apply {
                setHasFixedSize(true)
                addItemDecoration(SpacingItemDecoration())
                // Kept in a field so the scroll listener can read item positions from the same
                // manager the grid uses.
                mGridLayoutManager = GridLayoutManager(mContext, 2)
                layoutManager = mGridLayoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        mTotalItemCount = mGridLayoutManager.itemCount
                        mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition()
                        // Positions are read before this check on every scroll, but a load is
                        // started only after the first page and only when no load is in progress.
                        if (mPageNumber == 1 || mOnLoadMore) {
                            return
                        }
                        // Fires when the last item is fully on screen, e.g. with 10 passes when
                        // position 9 becomes completely visible.
                        if (mGridLayoutManager.findLastCompletelyVisibleItemPosition() == mEPassList.size - 1) {
                            mOnLoadMore = true
                            // mOnLoadMore is already true at this point, so if no request is sent
                            // here the listener stays blocked until a response clears it.
                            if (mTotal > 0) {
                                loadEPassData()
                            }
                        }
                    }
                })
                adapter = mEPassActiveAdapter
            }
        }
        mBinding.apply {
            imgIncrease.setOnClickListener(this@ActiveEPassFragment)
            imgDecrease.setOnClickListener(this@ActiveEPassFragment)
            cardBuyNow.setOnClickListener(this@ActiveEPassFragment)

            etEPassCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    val getEditText = p0.toString()
                    // Leading zeros are stripped before parsing: "007" gives 7, while "000", "" or
                    // non-numeric text give null and so 0.
                    val getCountvalue = getEditText.trimStart('0').toIntOrNull() ?: 0
                    // Anything below 1, including negative input such as "-5", becomes 0, which
                    // makes Buy Now show the quantity prompt instead of buying.
                    mEPassCount = if (getCountvalue >= 1) getCountvalue else 0
                }

            })
        }
        // requireArguments throws if the fragment was created without an arguments bundle, so
        // callers must always supply one.
        mDeepLink = requireArguments().getBoolean("from", false)
        loadEPassData()
        // Analytics failures are sent to the crash reporter so they cannot stop the screen from
        // setting up.
        try {
            mFirebaseAnalytics.apply {
                val mBundle = Bundle()
                a(mBundle, "ActiveExpressPassScreen")
            }
        } catch (mE: Exception) {
            CrashReporter.getInstance().recordException(mE)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun observer() {
        activity?.let { mContext ->
            mBinding.apply {
                // The fragment view is the lifecycle owner, so this observer follows the fragment
                // view's lifecycle, not the activity's.
                mEPassViewModels.mValidEPassResponse.observe(viewLifecycleOwner, { mResponseState ->
                    when (mResponseState) {
                        is ApiState.Loading -> {
                            // Loading, Success and Error each show or dismiss the same progress
                            // dialog, so every request must end in Success or Error to close it.
                            AppUtils.showProgressDialog(mContext)
                        }
                        is ApiState.Success -> {
                            AppUtils.dismissProgressDialog(mContext)
                            // Clearing the flag here lets the scroll listener request the next
                            // load.
                            mOnLoadMore = false
                            if (mResponseState.data != null) {
                                mResponseState.data.data?.let { mData ->
                                    if (mData.userExpressPassSummaryV2.isNullOrEmpty()) {
                                        // This branch runs when the pass list is null or empty;
                                        // with no pack detail either, nothing on screen changes.
                                        if (mResponseState.data.data!!.expressPackDetail != null) {
                                            mUserRechargePack =
                                                mResponseState.data.data!!.expressPackDetail!!
                                            // The pack's packId is copied into userRechargePackId,
                                            // which buyEPass sends as the recharge pack id to the
                                            // payment screen.
                                            mUserRechargePack.userRechargePackId =
                                                mResponseState.data.data!!.expressPackDetail!!.packId
                                            val value: String = WindowAndTextHelpers.D(
                                                mData.expressPackDetail?.amount?.currencySign,
                                                " ",
                                                mDateFormat.format(mData.expressPackDetail?.cutPrice)
                                            )
                                            val mSpannableString =
                                                SpannableString(value)
                                            // The strikethrough covers the whole cut-price string,
                                            // currency sign included.
                                            mSpannableString.setSpan(
                                                StrikethroughSpan(),
                                                0,
                                                mSpannableString.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            tvCutPrice.text = mSpannableString
                                            tvPricePerPass.text = "${
                                                WindowAndTextHelpers.D(
                                                    mData.expressPackDetail?.amount?.currencySign,
                                                    mDateFormat.format(mData.expressPackDetail?.amount?.value),
                                                    "/Pass"
                                                )
                                            }"
                                            // Validity is passed through AppUtils.formatDateShort
                                            // before it is shown.
                                            mBinding.tvValidity.text = AppUtils.formatDateShort(
                                                mData.expressPackDetail?.validity?.value
                                            )
                                            // Only one of the two panels is visible at a time; the
                                            // pass-list branch below swaps them back.
                                            scrollBuyPass.visibility = View.VISIBLE
                                            layoutActivePasses.visibility = View.GONE
                                        }
                                    } else {
                                        // Each response with passes replaces the list contents
                                        // instead of appending to them.
                                        mEPassList.clear()
                                        layoutActivePasses.visibility = View.VISIBLE
                                        scrollBuyPass.visibility = View.GONE
                                        // Calls into the host activity through the interface cast
                                        // in onAttach.
                                        historyInterface.showExpressHistoryButton()
                                        mData.userExpressPassSummaryV2?.let { it1 ->
                                            mEPassList.addAll(
                                                it1
                                            )
                                        }
                                        tvTotalEPass.text = mEPassList.size.toString()
                                        // Overwrites the count set on the line above, so the label
                                        // shows totalEpassQuantity from the response, not the
                                        // number of items loaded.
                                        tvTotalEPass.text = mData.totalEpassQuantity.toString()
                                        mPageNumber += 1
                                        // The whole grid is redrawn because the list was cleared
                                        // and refilled.
                                        mEPassActiveAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        is ApiState.Error -> {
                            // Clears the load flag as Success does, so scrolling to the end can
                            // retry after a failed load.
                            AppUtils.dismissProgressDialog(mContext)
                            mOnLoadMore = false
                            AppUtils.showToast(mContext, mResponseState.message.toString())
                        }
                    }
                })
            }
        }
    }

    /**
     * Public so it can also be called from outside this fragment; it does nothing when detached
     * and only shows a toast when there is no network.
     */
    fun loadEPassData() {
        activity?.let { mContext ->
            if (NetworkUtils.isNetworkConnected(mContext)) {
                // The result comes back through mValidEPassResponse, which the observer handles.
                mEPassViewModels.getValidEPassSummary(
                    AdviceUtils.getBearerToken(mContext),
                    AppPreferences.getCountryShortName(mContext).orEmpty(),
                    false
                )
            } else {
                AppUtils.showToast(mContext, resources.getString(R.string.toast_no_network))
            }
        }
    }

    override fun onAttach(mContext: Context) {
        super.onAttach(mContext)
        try {
            if (activity != null) {
                // If the host does not implement ExpressHistoryInterface, the cast fails, the
                // exception is only printed and historyInterface stays unset.
                historyInterface = mContext as ExpressHistoryInterface
            }
        } catch (mE: Exception) {
            mE.printStackTrace()
        }
    }

    /**
     * Every branch works through the binding, which is set in onCreateView before any listener is
     * attached.
     */
    override fun onClick(mV: View?) {
        if (activity != null) {
            mBinding.apply {
                when (mV?.id) {
                    cardBuyNow.id -> {
                        // A count of 0 comes from empty or invalid text, so the user is asked for
                        // a quantity instead of buying.
                        if (mEPassCount > 0) {
                            buyEPass()
                        } else {
                            if (activity != null) {
                                Toast.makeText(
                                    activity,
                                    "Please enter the EPass Quantity.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    imgDecrease.id -> {
                        // The count never goes below 1 from this button; at 1 or 0 the current
                        // value is written back unchanged.
                        if (mEPassCount > 1) {
                            mEPassCount--
                            etEPassCount.setText(mEPassCount.toString())
                            etEPassCount.setSelection(etEPassCount.text.length)
                        } else {
                            // setText also triggers the text watcher, which parses the text again
                            // and writes the same value to mEPassCount.
                            etEPassCount.setText(mEPassCount.toString())
                            etEPassCount.setSelection(etEPassCount.text.length)
                        }
                    }
                    imgIncrease.id -> {
                        // Capped at 99: 98 becomes 99, and pressing again at 99 does nothing.
                        if (mEPassCount < 99) {
                            mEPassCount++
                            etEPassCount.setText(mEPassCount.toString())
                            etEPassCount.setSelection(etEPassCount.text.length)
                        }
                    }
                }
            }
        }
    }

    private fun buyEPass() {
        // The click is reported to the host only when it is an EPassListActivity.
        if (activity is EPassListActivity) {
            (activity as EPassListActivity).buttonClickedEvent("BuyNow")
        }
        activity?.let { mContext ->
            if (AdviceUtils.isDirectRecharge) {
                // With direct recharge on, the wallet screen opens no matter which country is
                // stored.
                val mIntent = Intent(mContext, RechargeWallet::class.java)
                // Each launch path needs the pack, so nothing opens when the summary contained
                // passes instead of a pack detail.
                if (::mUserRechargePack.isInitialized) {
                    mIntent.putExtra("TotalNumberOfRecharge", mUserRechargePack.amount)
                    mIntent.putExtra("RechargePackId", mUserRechargePack.packId)
                    mIntent.putExtra("valueSelected", mUserRechargePack.amount?.value)
                    mIntent.putExtra("EPassDirection", true)
                    mIntent.putExtra("EPassCount", mEPassCount)
                    mContext.startActivity(mIntent)
                }
            } else {
                // Only a stored country short name equal to "IN", ignoring case, goes to the
                // payment details screen; any other value, or none, opens the wallet.
                if (AppPreferences.getCountryShortName(mContext) != null &&
                    AppPreferences.getCountryShortName(mContext).toString()
                        .equals("IN", true)
                ) {
                    if (::mUserRechargePack.isInitialized) {
                        val mIntent =
                            Intent(mContext, EPassPaymentDetailsActivity::class.java)
                        mIntent.putExtra("IS_REQUIRED_E_PASS", false)
                        mIntent.putExtra("class", "dealfragment")
                        mIntent.putExtra("SELECTED_CATEGORY", mUserRechargePack)
                        mIntent.putExtra("Total_EPass_Need", mEPassCount)
                        // The user is treated as holding no passes, so Total_EPass_Need is the
                        // full selected quantity.
                        mIntent.putExtra("User_Have_EPass_Count", 0)
                        mIntent.putExtra("EPass_Pack_Name", mUserRechargePack.packName)
                        mIntent.putExtra("EPass_Recharge_PackId", mUserRechargePack.userRechargePackId)
                        mIntent.putExtra("E_PASS_USED_LAYOUT", false)
                        mIntent.putExtra("Check_Upgrade_Check_View", false)
                        mContext.startActivity(mIntent)
                    }
                } else {
                    if (::mUserRechargePack.isInitialized) {
                        val mIntent = Intent(mContext, RechargeWallet::class.java)
                        mIntent.putExtra("TotalNumberOfRecharge", mUserRechargePack.amount)
                        mIntent.putExtra("RechargePackId", mUserRechargePack.packId)
                        mIntent.putExtra("valueSelected", mUserRechargePack.amount?.value)
                        mIntent.putExtra("EPassDirection", true)
                        mIntent.putExtra("EPassCount", mEPassCount)
                        mContext.startActivity(mIntent)
                    }
                }
            }
            // The buy-click event is logged even when no screen was started because the pack was
            // unset.
            try {
                mFirebaseAnalytics.apply {
                    val mBundle = Bundle()
                    a(mBundle, "Express_Pass_Buy_now_click")
                }
            } catch (mE: Exception) {
                CrashReporter.getInstance().recordException(mE)
            }
        }
    }
}
