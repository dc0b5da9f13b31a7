/*
 * Shows a non-cancelable sheet after a free consultation, offering the user to continue with the
 * same astrologer at that astrologer's per-minute rate. The wallet details arrive as a serialized
 * "walletData" argument that init reads after the view is created, and the button listeners are
 * wired only when it is present. "Yes" opens the astrologer profile, or a wallet screen carrying a
 * price-capped filter when the balance is low. The first tap on "second opinion" or close swaps
 * the sheet into a loader, then a horizontal list of popular astrologers fetched through the
 * activity-scoped view model. A later tap on either button dismisses the sheet and reports the
 * close through SharedViewModel.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog

import app.binding.FreeFiveUsedBottomSheetBinding
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.WalletData
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.PopularAstroAdapters
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.interfaces.PopularAstroListClick
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.ListAstro
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import app.preferences.AppPreferences
import crashreport.CrashReporter

/**
 * Implements PopularAstroListClick so that taps on items in the popular list come back to
 * onClickAstro.
 */
class FreeFiveUsedBottomSheetFragment : Hilt_FreeFiveUsedBottomSheetFragment(),
    PopularAstroListClick {

    //Components
    lateinit var mBinding: FreeFiveUsedBottomSheetBinding


    /**
     * Shared by the "second opinion" and close buttons, so the first tap on either one loads the
     * list and any later tap closes. It is increased before the online check, so an offline tap
     * also counts toward the closing tap.
     */
    private var mCountClick: Int = 0

    /**
     * Set only inside init when walletData is present, which is why onClickAstro checks
     * isInitialized before using it.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    //Adapter
    private val mPopularAstrologerAdapters: PopularAstroAdapters by lazy {
        // Created on first use with this fragment as the click listener, so item taps reach
        // onClickAstro.
        PopularAstroAdapters(
            this
        )
    }

    //create instances
    private val mFreeFiveViewModels: FreeFiveViewModels by activityViewModels()

    /**
     * Also scoped to the host activity, so the close signal set here can be read by other screens
     * in that activity after this sheet is gone.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * method to perform all init work
     */
    private fun init() {
        // Local copy of the lateinit binding for the listeners below. It is read here only after
        // onCreateView has assigned it, because init runs from onViewCreated.
        val mBinding = mBinding
        activity?.let { mActivity ->
            //get wallet data
            val walletData = arguments?.getSerializable("walletData") as? WalletData
            if (walletData != null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
                mFirebaseAnalytics.a(
                    Bundle(),
                    "free_suggestion_dialog"
                )
                // show whole prices without decimals, e.g. 3.0 -> 3
                val sign = walletData.astrologerCharges.currencySign.toString()
                val finalPrice: Double? = walletData.astrologerCharges.value
                val finalPriceWithOutDecimal: Int? = finalPrice?.toInt()
                // Fractional part of the rate, e.g. 2.5 gives 2.5 - 2 = 0.5, which is above zero,
                // so "2.5/Min" is shown after the sign. A rate of 3.0 gives 0.0, so the integer
                // form "3/Min" is used.
                val price = finalPrice?.let { it - finalPriceWithOutDecimal!! } ?: 0.0
                val finalPriceTobeShown: String = if (price > 0.0) {
                    "$sign$finalPrice/Min"
                } else {
                    "$sign$finalPriceWithOutDecimal/Min"
                }
                // Only the astrologer name and the price are bold, and HtmlCompat turns the b tags
                // into styled spans.
                val htmlData = "Continue your consultation with <b>" +
                        walletData.freeConsultationTakenWith.trim()
                            .toString() + "</b> at <b>" + finalPriceTobeShown + "</b>"
                val finalData = HtmlCompat.fromHtml(htmlData, HtmlCompat.FROM_HTML_MODE_COMPACT)
                mBinding.tvMessage.setText(finalData)
                mBinding.rvPopularAstrologers.apply {
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = mPopularAstrologerAdapters
                }
                mBinding.tvSecondOpinion.setOnClickListener(OnSingleClickListener.wrap(object :
                    OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        activity?.let { mActivity ->
                            mCountClick++
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "free_suggestion_second_opinion_click"
                            )
                            // Second or later tap: stores the second-time flag as true and closes.
                            // An offline device only gets a toast, and the sheet stays open.
                            if (mCountClick > 1) {
                                AppPreferences.setSecondTimeClicked(mActivity, true)
                                if (AdviceUtils.isOnline) {
                                    dismiss()
                                    mSharedViewModel.setFreeFiveBottomSheetClose(true)
                                } else {
                                    AppUtils.showToast(
                                        mActivity,
                                        resources.getString(R.string.msg_something_went_wrong)
                                    )
                                }
                            } else if (AdviceUtils.isOnline) {
                                AppPreferences.setSecondTimeClicked(mActivity, false)
                                observer()
                            } else {
                                AppUtils.showToast(
                                    mActivity,
                                    resources.getString(R.string.msg_something_went_wrong)
                                )
                            }
                        }
                    }
                }))
                mBinding.tvYes.setOnClickListener(OnSingleClickListener.wrap(object :
                    OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        activity?.let { mActivity ->
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "free_suggestion_dialog_yes_click"
                            )
                            // A false isLowBalance() opens the astrologer profile. Otherwise a
                            // price-capped filter is built and a wallet screen opens.
                            if (!walletData.isLowBalance()) {
                                mFirebaseAnalytics.a(
                                    Bundle(),
                                    "free_suggestion_to_astro_profile"
                                )
                                startActivity(
                                    Intent(mActivity, AstroProfile::class.java)
                                        .putExtra("from", "RetentionRecharge")
                                        .putExtra(
                                            "AstrologerLoginId",
                                            walletData.astrologerLoginId
                                        )
                                        .putExtra("Notification", false)
                                )
                            } else {
                                mFirebaseAnalytics.a(
                                    Bundle(),
                                    "free_suggestion_low_balance"
                                )
                                AdviceUtils.filterFields = FilterFieldsForAstroList()
                                // Replaces any filter already held in AdviceUtils with a fresh one
                                // whose maximum price is this astrologer's rate. The same object
                                // is also sent in the intent below.
                                AdviceUtils.filterFields?.maxPrice = walletData.astrologerCharges.value

                                // A stored country code of "IN", matched case-insensitively, opens
                                // NewWalletActivity. Any other or missing code opens MyWallet with
                                // the same extras.
                                if (AppPreferences.getCountryShortName(mActivity) != null && AppPreferences.getCountryShortName(
                                        mActivity
                                    )
                                        .equals("IN", true)
                                ) {
                                    startActivity(
                                        Intent(mActivity, NewWalletActivity::class.java)
                                            .putExtra("free_five", true)
                                            .putExtra("from", "RetentionRecharge")
                                            .putExtra(
                                                "filterFields",
                                                AdviceUtils.filterFields
                                            ).putExtra(
                                                "AstrologerLoginId",
                                                walletData.astrologerLoginId
                                            )
                                            .putExtra(
                                                "AstrologerName",
                                                walletData.freeConsultationTakenWith
                                            )
                                    )
                                } else {
                                    startActivity(
                                        Intent(mActivity, MyWallet::class.java)
                                            .putExtra("free_five", true)
                                            .putExtra("from", "RetentionRecharge")
                                            .putExtra(
                                                "filterFields",
                                                AdviceUtils.filterFields
                                            )
                                            .putExtra(
                                                "AstrologerLoginId",
                                                walletData.astrologerLoginId
                                            ).putExtra(
                                                "AstrologerName",
                                                walletData.freeConsultationTakenWith
                                            )
                                    )
                                }
                            }
                        }
                    }
                }))
                mBinding.ivClose.setOnClickListener(OnSingleClickListener.wrap(object :
                    OnSingleClickListener() {
                    // Handled the same way as "second opinion", without its analytics event, so a
                    // close tap may load the list instead of closing.
                    override fun onSingleClick(v: View) {
                        activity?.let { mActivity ->
                            mCountClick++
                            if (mCountClick > 1) {
                                AppPreferences.setSecondTimeClicked(mActivity, true)
                                if (AdviceUtils.isOnline) {
                                    dismiss()
                                    mSharedViewModel.setFreeFiveBottomSheetClose(true)
                                } else {
                                    AppUtils.showToast(
                                        mActivity,
                                        resources.getString(R.string.msg_something_went_wrong)
                                    )
                                }
                            } else if (AdviceUtils.isOnline) {
                                AppPreferences.setSecondTimeClicked(mActivity, false)
                                observer()
                            } else {
                                AppUtils.showToast(
                                    mActivity,
                                    resources.getString(R.string.msg_something_went_wrong)
                                )
                            }
                        }
                    }
                }))
            }
            // Runs whether or not walletData was present, as long as the fragment is attached to
            // an activity.
            AppPreferences.setDontShowFreeFiveSheet(mActivity, true)
        }
    }

    /**
     * method to get popular astrologer
     */
    private fun observer() {
        // Hides the content behind the loader, then after 1000 ms posts a DialogActionRunnable
        // with code 3 on the main thread. The runnable holds both the activity and this fragment.
        activity?.let { mActivity ->
            mBinding.loaderChip.showLoader()
            mBinding.contentLayout.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed(
                DialogActionRunnable(
                    3,
                    mActivity,
                    this
                ), 1000
            )
        }
    }


    /**
     * Closes the sheet and opens the tapped astrologer's profile. A null list item sends a null
     * login id.
     */
    override fun onClickAstro(
        pos: Int,
        filterFields: FilterFieldsForAstroList?,
        mListAstro: ListAstro?
    ) {
        dismiss()
        startActivity(
            Intent(requireContext(), AstroProfile::class.java)
                .putExtra("AstrologerLoginId", mListAstro?.astrologerLoginId)
                .putExtra("Notification", false)
        )
        try {
            // The event name includes the tapped position, e.g. position 2 gives
            // "free_popular__to_astro_profile_2".
            if (::mFirebaseAnalytics.isInitialized) {
                mFirebaseAnalytics.a(
                    Bundle(),
                    "free_popular__to_astro_profile_$pos"
                )
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the DialogStyle theme to the sheet's window.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Back presses and outside touches cannot dismiss the sheet, so it closes only through the
        // dismiss calls in this class.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FreeFiveUsedBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so that showing it after the activity has
     * saved its state does not throw. An IllegalStateException from the transaction is swallowed,
     * and the sheet is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
        }
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle, so the caller can put "walletData"
         * into it afterwards.
         */
        fun newInstance(): FreeFiveUsedBottomSheetFragment {
            val fragment= FreeFiveUsedBottomSheetFragment()
            fragment.isCancelable = false
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * The extension receiver becomes the first parameter of a static method, so Java code can
         * call it as fetchPopularAstrologers(activity, sheet).
         */
        @JvmStatic
        fun FragmentActivity.fetchPopularAstrologers(freeFiveUsedBottomSheetFragment: FreeFiveUsedBottomSheetFragment) {
            // Falls back to "EN" when the stored language id is null or empty.
            val language =
                if (AppPreferences.getSelectedLanguageId(this) != null && AppPreferences.getSelectedLanguageId(
                        this
                    ).length > 0
                ) AppPreferences.getSelectedLanguageId(this) else "EN"
            // Falls back to "IN" when the stored country short name is null or empty.
            val countryCode =
                if (AppPreferences.getCountryShortName(this) != null && AppPreferences.getCountryShortName(
                        this
                    )!!.length > 0
                ) AppPreferences.getCountryShortName(this) else "IN"
            freeFiveUsedBottomSheetFragment.mFreeFiveViewModels.getPopularAstrologer(
                AdviceUtils.getTokenHeader(freeFiveUsedBottomSheetFragment.activity),
                language,
                countryCode!!
            )
            // The sheet is the lifecycle owner here, so updates stop once the sheet is destroyed.
            freeFiveUsedBottomSheetFragment.mFreeFiveViewModels.mPopularAstrologerResponse.observe(
                freeFiveUsedBottomSheetFragment
            ) { apiState ->
                when (apiState) {
                    is ApiState.Loading -> {}
                    is ApiState.Success -> {
                        // Undoes the GONE set in observer so the result becomes visible.
                        freeFiveUsedBottomSheetFragment.mBinding.contentLayout.visibility = View.VISIBLE
                        // If the response carries no data, the layout stays as it was before
                        // loading, with the title, message and actions unchanged.
                        apiState.data?.data?.let {
                            freeFiveUsedBottomSheetFragment.mPopularAstrologerAdapters.submitList(
                                it.list
                            )
                            val resTitle = freeFiveUsedBottomSheetFragment.resources?.getString(
                                R.string.popular_astrologers
                            )
                            freeFiveUsedBottomSheetFragment.mBinding.tvTitle.text = resTitle
                            // In list mode the action buttons and the price message are hidden,
                            // leaving only the title and the horizontal list.
                            freeFiveUsedBottomSheetFragment.mBinding.actionsLayout.visibility = View.GONE
                            freeFiveUsedBottomSheetFragment.mBinding.tvMessage.visibility =
                                View.GONE
                            freeFiveUsedBottomSheetFragment.mBinding.rvPopularAstrologers.visibility =
                                View.VISIBLE
                        }
                    }

                    is ApiState.Error -> {
                        // On error the actions reappear with a retry title. Because mCountClick is
                        // already 1 after the first tap, the next tap on either button dismisses
                        // the sheet rather than retrying.
                        freeFiveUsedBottomSheetFragment.mBinding.contentLayout.visibility = View.VISIBLE
                        val errorMsg =
                            freeFiveUsedBottomSheetFragment.resources?.getString(R.string.try_again_error)
                        freeFiveUsedBottomSheetFragment.mBinding.tvTitle.text = errorMsg
                        freeFiveUsedBottomSheetFragment.mBinding.actionsLayout.visibility = View.VISIBLE
                        freeFiveUsedBottomSheetFragment.mBinding.tvMessage.visibility =
                            View.VISIBLE
                        freeFiveUsedBottomSheetFragment.mBinding.rvPopularAstrologers.visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
