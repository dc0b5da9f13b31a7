/*
 * Shows an e-pass deal screen and lets the user choose how many passes to buy. It asks the view
 * model for a deal using the stored country and language, then fills the price, validity date,
 * struck-through pack price, available-pass badge and benefits list from the success state. The
 * quantity lives in mEPassCount; the plus and minus buttons and typing into quantityInput all
 * change it, and each change recomputes the total from the pack's per-pass amount.
 * mUserRechargePack stays null until the first success response, so before then totals don't
 * update and buying opens nothing. onCreateView must set mBinding before onViewCreated runs
 * initView and then observer.
 */
package com.telvavia.phone.advice.epass.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentEPassCardBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.epass.adapter.EPassCardBenifitsAdapter
import com.telvavia.phone.advice.epass.models.epass_card_deal.NewFAQBenefiltsSummary
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import app.preferences.AppPreferences
import reporting.CrashReporter

/**
 * Acts as the click listener for its own views: initView registers this fragment on five views,
 * and onClick dispatches on the clicked view's id.
 */
@AndroidEntryPoint
class EPassCardFragment : Hilt_EPassCardFragment(R.layout.fragment_e_pass_card), View.OnClickListener {

    private lateinit var mBinding: FragmentEPassCardBinding
    private val mEPassViewModels: EPassViewModels by viewModels()
    /**
     * Prints at most two decimals and drops trailing zeros, so 12.5 * 3 shows as "37.5" and 10.0
     * shows as "10".
     */
    private val dateFormat = DecimalFormat("###.##")
    /**
     * Plus caps this at 99 and minus keeps it at 1 or more. Once a pack is loaded, typed input can
     * set other values, including 0 for empty or non-numeric text.
     */
    private var mEPassCount = 1
    private val mNewFaqList = ArrayList<NewFAQBenefiltsSummary>()
    /**
     * The adapter is created on first use in initView and keeps this same list, which observer
     * later refills.
     */
    private val mEPassCardBenifitsAdapter by lazy { EPassCardBenifitsAdapter(mNewFaqList) }
    private var mUserRechargePack: UserRechargePack? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Sent as the screen name with every button event reported to the host activity.
     */
    private val SCREEN_TYPE = "WalletEpass"

    /**
     * Everything inside activity?.let is skipped when the fragment is detached, but the click and
     * text listeners below are registered either way.
     */
    private fun initView() {
        activity?.let {

            val linearLayoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)

            mBinding.recyclerView.apply {
                this.layoutManager = linearLayoutManager
                this.adapter = mEPassCardBenifitsAdapter
            }
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics?.let { firebase ->
                try {
                    // The try/catch passes any exception to CrashReporter, so a failing analytics
                    // call doesn't stop the rest of the setup.
                    firebase.a(Bundle(), "MyWallet_DealsScreen")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }

            // With no network, no request is made, so mUserRechargePack stays null and the layout
            // keeps its default texts.
            if (AdviceUtils.isNetworkAvailable) {
                val mCountryFullName = AppPreferences.getCountryShortName(it)
                val mLanaguageId = AppPreferences.getSelectedLanguageId(it)
                mEPassViewModels.getExpressDeal(mCountryFullName.orEmpty(), mLanaguageId)
            } else {
                Toast.makeText(it, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
        }
        mBinding.buyNowLayout.setOnClickListener(this)
        mBinding.buyButton.setOnClickListener(this)
        mBinding.minusButton.setOnClickListener(this)
        mBinding.plusButton.setOnClickListener(this)
        mBinding.activeLayout.setOnClickListener(this)

        mBinding.quantityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                // Leading zeros are stripped before parsing, so "007" gives 7. Both "0" and ""
                // give 0, because trimming "0" leaves an empty string that doesn't parse.
                val count = newText.trimStart('0').toIntOrNull() ?: 0
                // Plus and minus set mEPassCount before calling setText, so their own text change
                // ends here and updateAmount alone refreshes the total.
                if (count != mEPassCount) {
                    // Before a pack is loaded, typed values are ignored and mEPassCount keeps its
                    // old value.
                    if (mUserRechargePack != null) {
                        mEPassCount = count
                        mBinding.quantityText.text = "(Qty: $mEPassCount)"
                        // With an amount of 12.5 and a count of 3, this shows the currency sign
                        // followed by "37.5".
                        mBinding.totalPriceText.text =
                            "${mUserRechargePack?.amount?.currencySign} ${dateFormat.format(mUserRechargePack?.amount?.value!! * mEPassCount.toDouble())}"
                        // The minus button is disabled once the count drops to 1 or lower.
                        mBinding.minusButton.isEnabled = mEPassCount > 1
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun observer() {
        activity?.let { safeContext ->
            mEPassViewModels.mEPassCardDealsResponse.observe(viewLifecycleOwner) { state ->
                when(state) {
                    is ApiState.Success -> {
                        // Every update below runs only when the response holds a recharge pack. A
                        // success without one leaves the whole screen unchanged, including the
                        // titles and the list.
                        state.data?.data?.userRechargePack?.let {
                            mUserRechargePack = it
                            val mDate = AppUtils.formatDateShort(it.validTill)
                            mBinding.validTillText.text = mDate
                            mBinding.priceText.text = "${it.amount?.currencySign}${dateFormat.format(it.amount?.value)}/Pass"
                            mBinding.quantityText.text = "(Qty : $mEPassCount)"
                            // Uses the current mEPassCount, so plus or minus presses made before
                            // the response are already reflected in the first total shown.
                            mBinding.totalPriceText.text = "${it.amount?.currencySign} ${dateFormat.format(it.amount?.value?.times(mEPassCount))}"

                            // The pack amount is drawn struck through as the former price, beside
                            // the deal price shown in priceText.
                            val spannable = SpannableString("${it.packAmount?.currencySign}${dateFormat.format(it.packAmount?.value)}")
                            spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            mBinding.strikePriceText.text = spannable

                            // A null count leaves the badge's and its label's visibility as set in the
                            // layout (both gone); the label shows only beside its count.
                            if (state.data?.data?.userAvailablePassCount != null){
                                // A count of zero or less hides both the badge and the active-pass
                                // layout.
                                if (state.data.data.userAvailablePassCount>0){
                                    mBinding.badgeText.visibility = View.VISIBLE
                                    // activeLayout is only clickable while it is visible, which
                                    // opens the pass list for users who own passes.
                                    mBinding.activeLayout.visibility = View.VISIBLE
                                    mBinding.badgeText.text = state.data.data.userAvailablePassCount.toString()
                                }
                                else{
                                    mBinding.badgeText.visibility = View.GONE
                                    mBinding.activeLayout.visibility = View.GONE
                                }
                            }
                            if (state.data?.data?.passBenefitsTitle != null){
                                mBinding.benefitsTitleText.text = state.data.data.passBenefitsTitle
                            }
                            if (state.data?.data?.newFAQTitle != null){
                                mBinding.faqTitleText.text = state.data.data.newFAQTitle
                            }
                            if (state.data?.data?.newFAQBenefiltsSummary != null) {
                                // Refills the list the adapter already holds, so the adapter
                                // sees the new items without being replaced.
                                mNewFaqList.clear()
                                mNewFaqList.addAll(state.data.data.newFAQBenefiltsSummary)
                                mEPassCardBenifitsAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    is ApiState.Loading -> {}

                    is ApiState.Error -> activity?.let {safeContext ->
                        AppUtils.showToast(safeContext, state.message.toString())
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmount() {
        mUserRechargePack?.let {
            val userRechargePackAmount = it.amount?.value ?: return@let
            if (userRechargePackAmount > 0.0) {
                mBinding.quantityText.text = "(Qty : $mEPassCount)"
                mBinding.totalPriceText.text = "${it.amount?.currencySign} ${dateFormat.format(userRechargePackAmount*mEPassCount)}"
            }
        }
    }

    /**
     * Without a loaded pack no activity is started, but the buy-click analytics event is still
     * logged.
     */
    private fun buyEPass() {
        activity?.let { safeActivity ->
            mUserRechargePack?.let { userRechargePack ->
                val intent = Intent(safeActivity, EPassPaymentDetailsActivity::class.java)
                intent.putExtra("IS_REQUIRED_E_PASS", false)
                intent.putExtra("class", "dealfragment")
                // The pack object itself goes into the intent, alongside its name and id as
                // separate extras.
                intent.putExtra("SELECTED_CATEGORY", userRechargePack)
                intent.putExtra("Total_EPass_Need", mEPassCount)
                // The deal screen always sends zero owned passes and turns off the used-pass
                // layout and the upgrade view.
                intent.putExtra("User_Have_EPass_Count", 0)
                intent.putExtra("E_PASS_USED_LAYOUT", false)
                intent.putExtra("Check_Upgrade_Check_View", false)
                intent.putExtra("EPass_Pack_Name", userRechargePack.name)
                intent.putExtra("EPass_Recharge_PackId", userRechargePack.userRechargePackId)
                safeActivity.startActivity(intent)
            }
            try {
                val bundleData = Bundle()
                mFirebaseAnalytics?.a(bundleData, "Express_Card_Buy_now_click")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    override fun onClick(view: View?) {
        // The click is ignored entirely when the fragment is detached.
        activity?.let { safeActivity ->
            when(view?.id) {
                R.id.plusButton -> {
                    // Button events are reported only when the host is one of these two
                    // activities; any other host gets none.
                    if (safeActivity is MyWalletRechargeDeals){
                        safeActivity.buttonClickedEvent("Plus",SCREEN_TYPE,null)
                    }
                    else if (safeActivity is NewWalletNriActivity){
                        safeActivity.buttonClickedEvent("Plus",SCREEN_TYPE,null)
                    }
                    // The count stops at 99, and a press beyond that neither changes the text nor
                    // updates the total.
                    if (mEPassCount < 99) {
                        mEPassCount += 1
                        mBinding.quantityInput.setText(mEPassCount.toString())
                        // Moves the cursor to the end of the new text.
                        mBinding.quantityInput.setSelection(mBinding.quantityInput.text.length)
                        updateAmount()
                        mBinding.minusButton.isEnabled = mEPassCount > 1
                    }
                }

                R.id.minusButton -> {
                    if (safeActivity is MyWalletRechargeDeals){
                        safeActivity.buttonClickedEvent("Minus",SCREEN_TYPE,null)
                    }
                    else if (safeActivity is NewWalletNriActivity){
                        safeActivity.buttonClickedEvent("Minus",SCREEN_TYPE,null)
                    }
                    // The count never goes below 1, but the text and total are still rewritten
                    // when it is already 1.
                    if (mEPassCount > 1) {
                        mEPassCount -= 1
                    }
                    mBinding.quantityInput.setText(mEPassCount.toString())
                    mBinding.quantityInput.setSelection(mBinding.quantityInput.text.length)
                    updateAmount()
                }

                R.id.buyNowLayout, R.id.buyButton -> {
                    // Catches a count of 0 from empty or zero input and shows a toast instead of
                    // buying.
                    if (mEPassCount > 0) {
                        var fireBaseEvent = "Buy E-Pass"
                        val map = HashMap<String,Any>()
                        // buyNowLayout reports "BuyNow" with the quantity in the map, while
                        // buyButton reports "Buy E-Pass" with an empty map.
                        if (view?.id == R.id.buyNowLayout){
                            fireBaseEvent = "BuyNow"
                            map["Quantity"] = mEPassCount.toString()
                        }

                        if (safeActivity is MyWalletRechargeDeals){
                            safeActivity.buttonClickedEvent(fireBaseEvent,SCREEN_TYPE,map)
                        }
                        else if (safeActivity is NewWalletNriActivity){
                            safeActivity.buttonClickedEvent(fireBaseEvent,SCREEN_TYPE,map)
                        }
                        buyEPass()
                    } else
                        Toast.makeText(safeActivity, "Please enter the EPass Quantity.", Toast.LENGTH_SHORT).show()
                }

                R.id.activeLayout -> {
                    if (safeActivity is MyWalletRechargeDeals){
                        safeActivity.buttonClickedEvent("Active E- Pass",SCREEN_TYPE,null)
                    }
                    else if (safeActivity is NewWalletNriActivity){
                        safeActivity.buttonClickedEvent("Active E- Pass",SCREEN_TYPE,null)
                    }
                    // Opens the pass list without any extras.
                    val intent = Intent(safeActivity, EPassListActivity::class.java)
                    startActivity(intent)
                    try {
                        mFirebaseAnalytics?.a(Bundle(), "Express_Active_Pass_Click")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is lateinit, so any use of it before this runs throws.
        val view = inflater.inflate(R.layout.fragment_e_pass_card, container, false)
        val binding = FragmentEPassCardBinding.bind(view)
        mBinding = binding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observer()
    }

    /**
     * Ignores its receiver string and returns the argument with every space removed, so "a b"
     * becomes "ab".
     */
    fun String.removeSpaces(str: String) = str.replace(" ", "").trim()

}
