/*
 * Lets the user pick a coupon from a fetched list or type a code, then asks the view model whether
 * it applies to a shopping cart or an express cart named by intent extras. onCreate reads the cart
 * ids and language, builds the list, attaches three LiveData observers on ProductBookingViewModel
 * and requests the eligible coupons. A list tap and the Apply text both call
 * couponCodeEligibilityForUser, one with a campaign id and the other with a typed code. The
 * observers turn responses into list rows, empty-state views, snackbars or an inline error. Once a
 * response reports the coupon applied, the activity returns RESULT_OK with heading and subHeading
 * extras and finishes.
 */
package com.telvavia.phone.advice.productMall.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.ProductTermsConditionDialog
import com.telvavia.phone.advice.productMall.adapters.CouponListAdapter
import com.telvavia.phone.advice.productMall.apiCalls.couponList.ObjResultItem
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.CouponListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.CleverTapApi as ChannelManager
import app.preferences.AppPreferences

@AndroidEntryPoint
class CouponListActivity : Hilt_CouponListActivity() {

    private val productBookingViewModel by viewModels<ProductBookingViewModel>()
    private var binding: CouponListBinding? = null
    private var adapter: CouponListAdapter? = null
    /**
     * The adapter gets this list, and the observer clears and refills this same object instead of
     * reassigning it. Adapter callbacks index it by position.
     */
    private var listItem: ArrayList<ObjResultItem> = ArrayList()
    /**
     * Null when the extra is absent. It is passed as is to both requests and sent as 0 in event
     * maps.
     */
    private var shoppingCartId: Int? = null
    private var expressCartId: Int? = null
    /**
     * Chooses which cart id and screen name go into the event maps. Only an explicit true extra
     * selects the express cart.
     */
    private var isFromExpress: Boolean? = false
    /**
     * Stays EN unless the stored language id is non-empty.
     */
    private var selectedLanguageId = "EN"
    /**
     * Keeps the current snackbar so a new message or a new request can dismiss it first.
     */
    private var snackBar: Snackbar? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null if the package lookup below throws, and event maps then leave out AppVersion.
     */
    private var versionName: String? = null
    private var cleverTapApi: ChannelManager? = null
    private var productTermsConditionDialog: ProductTermsConditionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponListBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val toolbar = binding?.toolbarLayout?.toolbarView as Toolbar?
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (binding?.toolbarLayout?.titleView as TextView?)?.text = "Apply Coupon Code"
        // The built-in title is hidden because the text is shown in the layout's own titleView.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        cleverTapApi = ChannelManager.f(this)
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The -1 default marks a missing extra. An absent extra gives -1, which becomes null,
        // while a passed 42 stays 42.
        shoppingCartId = intent?.getIntExtra("shoppingCartId", -1)?.takeIf { it != -1 }
        expressCartId = intent?.getIntExtra("expressCartId", -1)?.takeIf { it != -1 }
        isFromExpress = intent?.getBooleanExtra("isFromExpress", false)

        val langId = AppPreferences.getSelectedLanguageId(this)
        if (!langId.isNullOrEmpty()) {
            selectedLanguageId = langId
        }

        // The adapter must exist before the observer can call notifyDataSetChanged. Both are set
        // up before callCouponList sends the first request.
        setCouponRecycler()
        observer()
        callCouponList()

        binding?.couponCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit hides the inline error left by a rejected typed code.
                binding?.errorTextView?.visibility = View.GONE
            }
            override fun afterTextChanged(s: Editable) {
                val couponCode = s.toString().trim().toString()
                // The Apply text turns green only for a code that is non-empty after trimming.
                // Input of "  " trims to empty and stays gray.
                if (couponCode.length > 0) {
                    binding?.applyTextView?.setTextColor(Color.parseColor("#02A56E"))
                } else {
                    binding?.applyTextView?.setTextColor(Color.parseColor("#6A6A6A"))
                }
            }
        })

        binding?.applyTextView?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // A null text returns at once, and whitespace-only input sends no request.
                    val couponCode = (binding?.couponCodeEditText?.text ?: return).trim().toString()
                    if (couponCode.isNotEmpty()) {
                        applyBtnEvent(binding?.couponCodeEditText?.text?.trim().toString())
                        hideSoftWindowKeyboard()
                        // The typed code goes in the offerName slot with a null campaign id. A
                        // list tap does the reverse.
                        callApplyCouponList(null, binding?.couponCodeEditText?.text?.trim()?.toString())
                    }
                }
            })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the ButtonClicked map and hands it to cleverTapApi's o. A null code or any exception
     * skips the call.
     */
    private fun applyBtnEvent(couponValue: String?) {
        if (couponValue == null) return
        try {
            val map = hashMapOf<String, Any>()
            map["ButtonName"] = "ApplyCoupon"
            map["Platform"] = "Android"
            map["CouponCode"] = couponValue
            if (!versionName.isNullOrEmpty()) {
                map["AppVersion"] = versionName!!.toDouble()
            }
            // The map gets either the express cart id with screen MyExpressCart or the shopping
            // cart id with screen MyCart, never both.
            if (isFromExpress == true) {
                map["ExpressCartId"] = expressCartId ?: 0
                map["screen"] = "MyExpressCart"
            } else {
                map["ShoppingCartId"] = shoppingCartId ?: 0
                map["screen"] = "MyCart"
            }
            cleverTapApi?.o("ButtonClicked", map)
        } catch (_: Exception) {
        }
    }

    private fun hitEventForApply(couponCode: String?, couponDiscountType: String?, couponValue: String?) {
        try {
            val map = hashMapOf<String, Any>()
            // Null fields become empty strings because the map holds non-null values.
            map["CouponCode"] = couponCode ?: ""
            map["CouponDiscountType"] = couponDiscountType ?: ""
            map["CouponValue"] = couponValue ?: ""
            map["Platform"] = "Android"
            if (!versionName.isNullOrEmpty()) {
                map["AppVersion"] = versionName!!.toDouble()
            }
            if (isFromExpress == true) {
                map["ExpressCartId"] = expressCartId ?: 0
                map["screen"] = "MyExpressCart"
            } else {
                map["ShoppingCartId"] = shoppingCartId ?: 0
                map["screen"] = "MyCart"
            }
            cleverTapApi?.o("CouponCodeApplied", map)
        } catch (_: Exception) {
        }
    }

    private fun callApplyCouponList(productOfferCampaignId: Int?, offerName: String?) {
        // When offline, no request is made and a red snackbar is shown instead.
        if (AdviceUtils.isInternetAvailable) {
            snackBar?.dismiss()
            // The cart ids go through unchanged, so null means no cart of that kind.
            productBookingViewModel.couponCodeEligibilityForUser(
                AdviceUtils.getBearerToken(this),
                selectedLanguageId,
                productOfferCampaignId,
                offerName,
                shoppingCartId,
                expressCartId,
                "Android",
                AppPreferences.getCountryShortName(this),
                "545"
            )
        } else {
            showSnackBar("Please check your internet connection.", 3)
        }
    }

    private fun callCouponList() {
        if (AdviceUtils.isInternetAvailable) {
            snackBar?.dismiss()
            productBookingViewModel.getEligibleCouponCodesForUser(
                AdviceUtils.getBearerToken(this),
                selectedLanguageId,
                "Android",
                AppPreferences.getCountryShortName(this),
                "545",
                shoppingCartId,
                expressCartId
            )
        } else {
            showSnackBar("Please check your internet connection.", 3)
        }
    }

    private fun callTermsConditionDialog(termsConditionData: String?) {
        try {
            // Any dialog still showing is dismissed before the field is replaced, so the field
            // always refers to the dialog on screen.
            productTermsConditionDialog?.takeIf { it.isShowing }?.dismiss()
            productTermsConditionDialog = ProductTermsConditionDialog(this, termsConditionData)
            productTermsConditionDialog?.show()
        } catch (_: Exception) {
        }
    }

    private fun observer() {
        productBookingViewModel.mallCouponResponse.observe(this) { result ->
            when (result) {
                is ApiState.Success -> {
                    // A success with no data body leaves the screen as it is.
                    result.data?.data?.let { data ->
                        val list = data.objResult
                        if (!list.isNullOrEmpty()) {
                            binding?.couponRecyclerView?.visibility = View.VISIBLE
                            binding?.couponHeaderTextView?.visibility = View.VISIBLE
                            binding?.emptyImageView?.visibility = View.GONE
                            binding?.emptyTextView?.visibility = View.GONE
                            // The items already held are replaced, so each successful list
                            // response shows only its own entries.
                            listItem.clear()
                            listItem.addAll(list)
                            // The adapter holds listItem, so this redraw shows the refilled
                            // entries.
                            adapter?.notifyDataSetChanged()
                        } else {
                            // An empty or null objResult hides the list and header and shows the
                            // empty-state image and text.
                            binding?.couponRecyclerView?.visibility = View.GONE
                            binding?.couponHeaderTextView?.visibility = View.GONE
                            binding?.emptyImageView?.visibility = View.VISIBLE
                            binding?.emptyTextView?.visibility = View.VISIBLE
                        }
                    }
                }
                is ApiState.Error -> result.message?.let { showSnackBar(it, 3) }
                else -> {}
            }
        }

        // When this response reports the coupon not applied, its errorMessage is shown as a
        // snackbar.
        productBookingViewModel.mallApplyCouponResponse.observe(this) { result ->
            when (result) {
                is ApiState.Success -> {
                    result.data?.data?.let { data ->
                        if (data.isApplied) {
                            hitEventForApply(data.couponCode, data.couponDiscountType, data.couponValue)
                            val intent = Intent()
                            intent.putExtra("heading", data.message)
                            intent.putExtra("subHeading", data.successPopupMessage)
                            // The extras carry the response's message and successPopupMessage back
                            // to the caller before the activity closes.
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            data.errorMessage?.let { showSnackBar(it, 3) }
                        }
                    }
                }
                is ApiState.Error -> result.message?.let { showSnackBar(it, 3) }
                else -> {}
            }
        }

        // When this response reports the coupon not applied, its errorMessage is shown under the
        // code field instead of as a snackbar.
        productBookingViewModel.mallApplyCodeCouponResponse.observe(this) { result ->
            when (result) {
                is ApiState.Success -> {
                    result.data?.data?.let { data ->
                        if (data.isApplied) {
                            hitEventForApply(data.couponCode, data.couponDiscountType, data.couponValue)
                            val intent = Intent()
                            intent.putExtra("heading", data.message)
                            intent.putExtra("subHeading", data.successPopupMessage)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            binding?.errorTextView?.visibility = View.VISIBLE
                            binding?.errorTextView?.text = data.errorMessage
                        }
                    }
                }
                is ApiState.Error -> result.message?.let { showSnackBar(it, 3) }
                else -> {}
            }
        }
    }

    private fun setCouponRecycler() {
        binding?.couponRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The callback's type 0 applies the tapped coupon by campaign id, and type 1 opens its
        // terms. Other values are ignored.
        adapter = CouponListAdapter(this, listItem) { position, type ->
            when (type) {
                0 -> {
                    applyBtnEvent(listItem[position].offerName)
                    hideSoftWindowKeyboard()
                    callApplyCouponList(listItem[position].productOfferCampaignId, null)
                }
                1 -> callTermsConditionDialog(listItem[position].termsCondition)
                else -> {}
            }
        }
        binding?.couponRecyclerView?.adapter = adapter
    }

    /**
     * isSuccess picks the tint: 1 is green, 2 is orange and 3 is red. Any other value keeps the
     * default tint.
     */
    private fun showSnackBar(message: String, isSuccess: Int) {
        snackBar?.dismiss()
        binding?.couponRecyclerView?.let {
            // The snackbar is indefinite, and the handler dismisses this instance after 2000 ms. A
            // snackbar replaced earlier gets dismissed a second time by its own pending post.
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
            handler.postDelayed({ snackbar.dismiss() }, 2000)
            snackBar = snackbar
            when (isSuccess) {
                1 -> snackbar.setBackgroundTint(ContextCompat.getColor(this@CouponListActivity, R.color.green_medium))
                2 -> snackbar.setBackgroundTint(ContextCompat.getColor(this@CouponListActivity, R.color.orange_dr))
                3 -> snackbar.setBackgroundTint(ContextCompat.getColor(this@CouponListActivity, R.color.red))
            }
            snackBar?.show()
        }
    }

    override fun onDestroy() {
        // Dismisses a terms dialog that is still showing before the activity's window is
        // destroyed.
        productTermsConditionDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }
}
