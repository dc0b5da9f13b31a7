/*
 * Drives a checkout screen for one upsell's cart. onCreate builds the cart list and the
 * extra-products list, wires the pay and address buttons, registers the observers, and asks for
 * both the cart and the payment SDK's initiate payload. Calls that change the cart (remove, size
 * update, an address result, or a return from a product screen) end by reloading the whole cart
 * with getRemedyCart instead of patching rows. Payment runs in two SDK steps: initiatePayment on
 * the payload answer, then processPayment once checkUserCompleteness has had the server create the
 * transaction. isJuspayInitSuccess and isProceedToPayClick connect a pay click that comes before
 * initiate has finished.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RemedyDetailsBinding
import app.preferences.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.adapter.OurProductAdapter
import com.telvavia.phone.advice.productSelling.adapter.RemedyDetailsAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.ListItem
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.Data
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.UserCompletenessResponse
import com.telvavia.phone.advice.productSelling.interfaces.AddRingSizeInterface
import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface
import com.telvavia.phone.advice.productSelling.interfaces.ProductItemInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import `in`.juspay.services.HyperServices
import org.json.JSONException
import org.json.JSONObject
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem as ShippingAddress

/**
 * The remedy checkout: the products an astrologer suggested (the "upsell", extra productUpSellId),
 * their quantities, sizes and gift wrap, the delivery address, the amounts, and payment through
 * the payment SDK. Below the cart it lists more products that can be added to it.
 *
 * The extracted helpers (RemedyCartProductListener, RemedyDetailsObserver2, UpdateQuantityObserver,
 * RemedyPaymentCallback, RemedyDetailsObserver10) read and write the members below.
 */
@AndroidEntryPoint
class RemedyDetailsActivity : Hilt_RemedyDetailsActivity(), ProductItemInterface,
    AddRingSizeInterface, DeleteProductDialogInterface {

    /**
     * Set in onCreate and read with ?. afterwards; onCreate itself uses !! right after inflation.
     */
    var binding: RemedyDetailsBinding? = null
    val productBookingViewModel: ProductBookingViewModel by viewModels()

    /** The cart rows, and the adapter that shows them. */
    var remedyCart: ArrayList<ListOfProductsItem>? = ArrayList()
    /**
     * Cart row events reach RemedyCartProductListener, not this activity.
     */
    var remedyCartAdapter: RemedyDetailsAdapter? = null

    /** The last cart answer: totals, address, wallet, completeness. */
    var remedyCartData: Data? = null

    /** The "more products" list under the cart. */
    var productList: ArrayList<ListItem>? = ArrayList()
    var adapter: OurProductAdapter? = null

    /**
     * When null, checkUserCompleteness does not hold the payment back.
     */
    var mUserCompleteness: UserCompletenessResponse? = null
    /**
     * Set by onAddressResult. Either this or isUserHaveDefaultAddress lets pay go on without
     * opening the address picker.
     */
    var isAddressSelected = false
    var isUserHaveDefaultAddress = false
    /**
     * Read by onPayClick: while false, a click only shows progress and is remembered.
     */
    var isJuspayInitSuccess = false
    /**
     * Remembers a pay click made before initiate finished; checkUserCompleteness clears it.
     */
    var isProceedToPayClick = false
    /**
     * Set in processPayment from the transaction answer.
     */
    var mOrderId: String? = null
    var mErrorCode: String? = null

    /**
     * 0 when the extra is missing; sent in every cart and payment request.
     */
    private var productUpSellId = 0
    private var selectedAddressId = 0
    /**
     * The row picked in showDeleteProductDialog. While it is -1, setDelete finds no row and sends
     * nothing.
     */
    private var deletePosition = -1
    private var deleteDialog: DeleteProductDialog? = null
    private var addRingSizeDialog: AddRingSizeDialog? = null
    private var snackBar: Snackbar? = null
    /**
     * Lazy, so the SDK object is built on first use; the isInitialised check in onDestroy creates
     * it if nothing else has.
     */
    private val hyperServices by lazy { HyperServices(this) }

    /**
     * Registered as a property initialiser, before the activity is created, as the activity result
     * API requires.
     */
    private val selectAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RemedyDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.remedies)

        productUpSellId = intent.getIntExtra("productUpSellId", 0)

        binding?.cartRecycler?.layoutManager = LinearLayoutManager(this)
        remedyCartAdapter = RemedyDetailsAdapter(this, remedyCart, RemedyCartProductListener(this), binding!!.cartRecycler)
        binding?.cartRecycler?.adapter = remedyCartAdapter

        // The extra products scroll sideways under the cart.
        binding?.productsRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = OurProductAdapter(this, productList, this)
        binding?.productsRecycler?.adapter = adapter

        binding?.payButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onPayClick()
            }
        }))
        // The empty-address view and the change button open the same picker, which receives the
        // current selection.
        val openAddresses = View.OnClickListener { openAddressSelection() }
        binding?.addAddressView?.setOnClickListener(openAddresses)
        binding?.changeAddressButton?.setOnClickListener(openAddresses)

        observers()
        // The cart and the SDK payload are requested together, and neither waits for the other.
        getRemedyCart()
        // Its answer triggers initiatePayment, so the SDK can be ready before any pay click.
        productBookingViewModel.getJusPayload(AdviceUtils.getTokenHeader(this))
    }

    /** Back from a listed product's screen (it sets isFromProductScreen), the offer loads again: the product may have joined it. */
    override fun onResume() {
        super.onResume()
        // The flag is static and cleared here, so it reloads the cart once per return.
        if (AdviceUtils.isFromProductScreen) {
            AdviceUtils.isFromProductScreen = false
            getRemedyCart()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Only an initialised SDK is terminated.
        if (hyperServices.isInitialised()) {
            hyperServices.terminate()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The payment SDK takes the back press first while its screen is up.
        if (hyperServices.isInitialised() && hyperServices.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    private fun language(): String {
        val lang = AppPreferences.getSelectedLanguageId(this)
        return if (lang.isNotEmpty()) lang else "en-US"
    }

    /** Loads the cart of this upsell; the answer arrives in RemedyDetailsObserver2. */
    fun getRemedyCart() {
        productBookingViewModel.getAstrologerUpSellProductDetailsUser(
            AdviceUtils.getTokenHeader(this), language(), productUpSellId, language()
        )
    }

    /** Loads the products that can be added to this cart. */
    fun callProductApi() {
        // Uses the shopping cart id of the last cart answer, so it sends null before any cart has
        // loaded. It always asks for page 1 of 20 rows with no search.
        productBookingViewModel.getProductCheckOutItemSummaryForUser(
            AdviceUtils.getTokenHeader(this), language(), productUpSellId,
            remedyCartData?.shoppingCartId, null,
            AppPreferences.getUserLoginId(this)?.toIntOrNull(), language(), 1, 20
        )
    }

    private fun observers() {
        val cartObserver = RemedyDetailsObserver2(this)
        // The cart answer and the bulk quantity update share one observer instance, so both redraw
        // the cart the same way.
        productBookingViewModel.mRemedyCartResponse.observe(this) { cartObserver(it) }
        productBookingViewModel.mUpdateCartQuantityResponse.observe(this) { cartObserver(it) }
        val quantityObserver = UpdateQuantityObserver(this)
        // Single-row quantity changes have their own observer.
        productBookingViewModel.mUpdateSingleCartQuantityResponse.observe(this) { quantityObserver(it) }
        productBookingViewModel.mRemoveCartResponse.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> AppUtils.showProgressDialog(this)
                is ApiState.Error -> {
                    // An error leaves the cart as it is and shows the server message.
                    AppUtils.dismissProgressDialog(this)
                    showSnackBar(state.message)
                }
                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    // A removal reloads the whole cart instead of dropping the row locally.
                    getRemedyCart()
                }
            }
        }
        productBookingViewModel.updateItemSizeResponse.observe(this) { state ->
            if (state is ApiState.Success) {
                // A size change reloads the whole cart; Loading states are ignored.
                getRemedyCart()
            } else if (state is ApiState.Error) {
                showSnackBar(state.message)
            }
        }
        productBookingViewModel.mAstroyogiMallResponse.observe(this) { state ->
            if (state is ApiState.Success) {
                val items = state.data?.data?.objResult?.list
                // The list is replaced on each answer, never paged.
                productList?.clear()
                if (items != null) {
                    productList?.addAll(items)
                }
                // With no products, the title and the list are hidden together.
                val visibility = if (productList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding?.productsTitle?.visibility = visibility
                binding?.productsRecycler?.visibility = visibility
                adapter?.notifyDataSetChanged()
            }
        }
        productBookingViewModel.mJusPayloadMainDataResponse.observe(this) { state ->
            if (state is ApiState.Success) {
                // Only a Success carrying data starts initiate; other states show nothing.
                state.data?.data?.let { initiatePayment(it) }
            }
        }
        productBookingViewModel.mJuspayTranMainData.observe(this) { state ->
            when (state) {
                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    val result = state.data?.data
                    // Without an init result, the answer's error message is shown, or else the
                    // outer message.
                    if (result?.jusPayInitTranResult != null) {
                        processPayment(result.jusPayInitTranResult)
                    } else {
                        showSnackBar(result?.errorMessage ?: state.data?.message)
                    }
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    showSnackBar(state.message)
                }
                else -> {}
            }
        }
        val summaryObserver = RemedyDetailsObserver10(this)
        productBookingViewModel.mOrderSummaryV2MainResponse.observe(this) { summaryObserver(it) }
    }

    private fun initiatePayment(data: com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadData) {
        // Initiate runs once per SDK instance, and later payload answers are dropped.
        if (hyperServices.isInitialised()) {
            return
        }
        // A JSON error is only logged, and the SDK is not initiated.
        try {
            // The outer object names the request and the service; the signed merchant data goes in
            // the nested payload.
            val payload = JSONObject()
            payload.put("requestId", data.requestId)
            payload.put("service", data.jusPayService)
            payload.put("betaAssets", data.betaAssets)
            val innerPayload = JSONObject()
            innerPayload.put("action", data.action)
            innerPayload.put("signaturePayload", data.signaturePayload)
            innerPayload.put("merchantKeyId", data.merchantKeyId)
            innerPayload.put("signature", data.signature)
            innerPayload.put("merchantId", data.merchantId)
            innerPayload.put("clientId", data.clientId)
            innerPayload.put("environment", data.environment)
            payload.put("payload", innerPayload)
            hyperServices.initiate(payload, RemedyPaymentCallback(this))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun processPayment(result: com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.JusPayInitTranResult) {
        try {
            val payload = JSONObject()
            payload.put("requestId", result.requestId)
            payload.put("service", result.jusPayService)
            payload.put("betaAssets", result.betaAssets)
            val innerPayload = JSONObject()
            innerPayload.put("action", result.action)
            innerPayload.put("merchantId", result.merchantId)
            innerPayload.put("clientId", result.clientId)
            innerPayload.put("orderId", result.orderId)
            // Kept after the call so later code can refer to the order.
            mOrderId = result.orderId
            innerPayload.put("amount", result.amount?.value)
            innerPayload.put("customerId", result.customerId)
            innerPayload.put("customerEmail", result.emailAddress)
            innerPayload.put("customerMobile", result.mobileNumber)
            innerPayload.put("orderDetails", result.orderDetails)
            innerPayload.put("signature", result.signature)
            innerPayload.put("merchantKeyId", result.merchantKeyId)
            innerPayload.put("environment", result.environment)
            payload.put("payload", innerPayload)
            // Opens the SDK payment flow; its events come back through the RemedyPaymentCallback
            // given at initiate.
            hyperServices.process(payload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Pay needs a delivery address first. With one, the payment starts once the payment SDK has
     * answered its initiate; before that the click is remembered and RemedyPaymentCallback goes on.
     */
    private fun onPayClick() {
        // Example: with no picked address and no default, the picker opens and nothing is paid; a
        // picked address lets pay go on.
        if (!isAddressSelected && !isUserHaveDefaultAddress) {
            openAddressSelection()
            return
        }
        isProceedToPayClick = true
        // Once initiate has succeeded, the order is made now. Otherwise only the progress dialog
        // shows until the callback goes on.
        if (isJuspayInitSuccess) {
            checkUserCompleteness()
        } else {
            AppUtils.showProgressDialog(this)
        }
    }

    /**
     * The order needs the user's name and phone number; without them a message asks to complete
     * the profile. Otherwise the payment order is made for this upsell.
     */
    fun checkUserCompleteness() {
        // Cleared first, so a remembered click runs only once, even when the profile check stops
        // it.
        isProceedToPayClick = false
        val completeness = mUserCompleteness
        // Both flags must be true; a null completeness lets payment go on.
        if (completeness != null && (!completeness.isName || !completeness.isPhoneNumber)) {
            showSnackBar(getString(R.string.remedy_complete_profile))
            return
        }
        AppUtils.showProgressDialog(this)
        // Only the upsell id is set on the request.
        val request = JusPayInitRequest()
        request.astrologerUpSellId = productUpSellId
        productBookingViewModel.getJusPayInitTran(request, AdviceUtils.getTokenHeader(this))
    }

    private fun openAddressSelection() {
        // Passes the current selection so the picker receives it; that is 0 before any pick.
        selectAddressLauncher.launch(
            Intent(this, SelectDeliveryAddressActivity::class.java)
                .putExtra("upSellId", productUpSellId)
                .putExtra("selectedAddressId", selectedAddressId)
        )
    }

    fun onAddressResult(result: ActivityResult) {
        // A cancelled picker changes nothing and does not reload the cart.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val address: ShippingAddress? = result.data?.let {
            // From Android 13 the typed getParcelableExtra is used; older releases need the
            // deprecated untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("shippingAddress", ShippingAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("shippingAddress")
            }
        }
        // A RESULT_OK without an address still reloads the cart below.
        if (address != null) {
            isAddressSelected = true
            setSelectedAddressId(address.shippingAddressId)
            binding?.addressHeader?.visibility = View.VISIBLE
            binding?.addressText?.text =
                "${address.userName}, ${address.addressLine}, ${address.locality}, ${address.cityName}, ${address.stateProvinceName}, ${address.postalCode}, ${address.countryName}"
            binding?.selectedAddressView?.visibility = View.VISIBLE
            binding?.addAddressView?.visibility = View.GONE
        }
        getRemedyCart()
    }

    fun setSelectedAddressId(shippingAddressId: Int) {
        selectedAddressId = shippingAddressId
    }

    /** The pay button names the amount to pay once the cart has loaded. */
    fun setButtonView() {
        // Nothing changes before the first cart answer.
        val data = remedyCartData ?: return
        binding?.payButton?.text = getString(
            R.string.remedy_pay_amount,
            "${data.currency ?: ""}${AdviceUtils.formatAmount(data.netPayableAmount, data.netPayableAmount.toInt())}"
        )
        // Without a picked or default address, the add-address view replaces the selected one.
        if (!isAddressSelected && !isUserHaveDefaultAddress) {
            binding?.addAddressView?.visibility = View.VISIBLE
            binding?.selectedAddressView?.visibility = View.GONE
        }
    }

    fun setPayButtonActive(active: Boolean) {
        binding?.payButton?.isEnabled = active
    }

    /** Writes the cart totals of remedyCartData into the amount rows. */
    fun setMainAmountData() {
        val data = remedyCartData ?: return
        val currency = data.currency ?: ""
        // Every amount row uses the same currency prefix and formatting.
        fun amount(value: Double) = "$currency${AdviceUtils.formatAmount(value, value.toInt())}"
        binding?.grossAmountText?.text = amount(data.grossPrice)
        // The discount shows with a leading minus.
        binding?.discountAmountText?.text = "-${amount(data.discountAmount)}"
        binding?.deliveryChargeText?.text = amount(data.deliveryCharges)
        binding?.giftWrapAmountText?.text = amount(data.totalGiftWrapPrice)
        binding?.energizingAmountText?.text = amount(data.energizingPrice)
        binding?.gstAmountText?.text = amount(data.gSTAmount)
        binding?.payableAmountText?.text = amount(data.netPayableAmount)
        // Refreshes the pay button text from the same data.
        setButtonView()
    }

    /**
     * Sends the cart line with its new quantity or gift wrap; the row and the totals follow the
     * answer (UpdateQuantityObserver).
     */
    fun callUpdateProductStatusApi(
        productItemId: Int,
        shoppingCartItemId: Int,
        quantity: Int,
        isGiftWrap: Boolean,
        astrologerUpSellProductDetailId: Int
    ) {
        // Hides an earlier message, so it does not stay over the new answer.
        snackBar?.dismiss()
        val jsonObject = JsonObject()
        // 0 when no cart has loaded yet.
        jsonObject.addProperty("ShoppingCartId", remedyCartData?.shoppingCartId ?: 0)
        jsonObject.addProperty("ShoppingCartItemId", shoppingCartItemId)
        jsonObject.addProperty("AstrologerUpSellId", productUpSellId)
        jsonObject.addProperty("AstrologerUpSellProductDetailId", astrologerUpSellProductDetailId)
        jsonObject.addProperty("ProductItemId", productItemId)
        jsonObject.addProperty("Quantity", quantity)
        jsonObject.addProperty("IsGiftWrap", isGiftWrap)
        productBookingViewModel.userShoppingCartUpdateSingleQuantity(
            AdviceUtils.getTokenHeader(this), language(), jsonObject
        )
    }

    fun showDeleteProductDialog(position: Int) {
        val item = remedyCart?.getOrNull(position) ?: return
        // Remembered so that setDelete, called back by the dialog, knows which row to remove.
        deletePosition = position
        // Only one delete dialog stays open.
        deleteDialog?.dismiss()
        deleteDialog = DeleteProductDialog(this, item.productName, false, this)
        deleteDialog?.show()
    }

    /** 0 cancels; 1 and 2 remove the row chosen in showDeleteProductDialog. */
    override fun setDelete(pos: Int) {
        deleteDialog?.dismiss()
        if (pos == 0) {
            return
        }
        // A position outside the list, including -1, sends nothing.
        val item = remedyCart?.getOrNull(deletePosition) ?: return
        val jsonObject = JsonObject()
        jsonObject.addProperty("ShoppingCartId", remedyCartData?.shoppingCartId ?: 0)
        jsonObject.addProperty("ShoppingCartItemId", item.shoppingCartItemId)
        jsonObject.addProperty("AstrologerUpSellId", productUpSellId)
        jsonObject.addProperty("AstrologerUpSellProductDetailId", item.astrologerUpSellProductDetailId)
        jsonObject.addProperty("ProductItemId", item.productItemId)
        productBookingViewModel.userSideShoppingCartRemoveProduct(
            AdviceUtils.getTokenHeader(this), language(), jsonObject
        )
    }

    fun callAddItemSizeDialog(position: Int) {
        val item = remedyCart?.getOrNull(position) ?: return
        // Closes any earlier size dialog, allowing state loss so this still works after the state
        // has been saved.
        addRingSizeDialog?.dismissAllowingStateLoss()
        addRingSizeDialog = AddRingSizeDialog.newInstance().apply {
            // Fills the Bundle that newInstance set; if it set none, arguments is null and nothing
            // is passed.
            arguments?.apply {
                putString("productCategoryName", item.otherFeatureName)
                putString("productFeatureValue", item.productFeatureValue)
                putInt("productItemId", item.productItemId)
                putInt("shoppingCartItemId", item.shoppingCartItemId)
                putInt("astrologerUpSellProductDetailId", item.astrologerUpSellProductDetailId)
                putString("addOnProductName", item.addOnProductName)
                // A missing size list becomes an empty one.
                putParcelableArrayList("productItemList", ArrayList(item.listOfProductSizes ?: emptyList()))
            }
        }
        addRingSizeDialog?.show(supportFragmentManager, "AddRingSizeDialog")
    }

    fun callDoNotKnowRingSizeDialog(position: Int) {
        // position is not used; the guide dialog is the same for every row.
        DoNotKnowRingSizeDialog.newInstance().show(supportFragmentManager, "DoNotKnowRingSizeDialog")
    }

    /**
     * The size picked in AddRingSizeDialog (its arguments: the size id, then the row's product,
     * upsell detail and cart item ids) goes to the cart as the row's feature value.
     */
    override fun onSubmitClick(productid: Int, ringSize: Int, fingerIndex: Int, pos: Int) {
        addRingSizeDialog?.dismissAllowingStateLoss()
        val jsonObject = JsonObject()
        jsonObject.addProperty("AstrologerUpSellId", productUpSellId)
        jsonObject.addProperty("AstrologerUpSellProductDetailId", fingerIndex)
        jsonObject.addProperty("ShoppingCartItemId", pos)
        jsonObject.addProperty("ProductItemId", ringSize)
        // The picked size id is sent as a string.
        jsonObject.addProperty("OtherFeatureValue", productid.toString())
        productBookingViewModel.updateFeatureValueUpSellRequest(
            AdviceUtils.getTokenHeader(this), language(), jsonObject
        )
    }

    override fun onSizeGuideClick(productId: Int, isProductImage: Int, position: Int) {
        // Both ids are ignored; only the size guide opens.
        callDoNotKnowRingSizeDialog(position)
    }

    override fun onCrossClick() {
        addRingSizeDialog?.dismissAllowingStateLoss()
    }

    /** Opens a listed product. */
    override fun itemClick(position: Int) {
        // Looks the position up in the extra-products list, not in the cart.
        val item = productList?.getOrNull(position) ?: return
        startActivity(
            Intent(this, ProductDetailsActivity::class.java)
                .putExtra("itemId", item.productItemId)
                .putExtra("upSellId", productUpSellId)
                .putExtra("shoppingCartId", remedyCartData?.shoppingCartId ?: 0)
        )
    }

    override fun itemPlusClick(position: Int) {
        changeListedQuantity(position, 1)
    }

    override fun itemMinusClick(position: Int) {
        changeListedQuantity(position, -1)
    }

    override fun itemAddCartClick(position: Int) {
        // Adding to the cart sends the same request as a plus step.
        changeListedQuantity(position, 1)
    }

    private fun changeListedQuantity(position: Int, step: Int) {
        val item = productList?.getOrNull(position) ?: return
        // Example: quantity 0 with minus stays 0, and quantity 2 with plus becomes 3.
        val quantity = (item.productQuantity + step).coerceAtLeast(0)
        // The matching cart row supplies its ids and gift wrap. A product that is not in the cart
        // sends 0 for each id and no gift wrap.
        val cartRow = remedyCart?.firstOrNull { it.productItemId == item.productItemId }
        callUpdateProductStatusApi(
            item.productItemId,
            cartRow?.shoppingCartItemId ?: 0,
            quantity,
            cartRow?.giftWrapSelected ?: false,
            cartRow?.astrologerUpSellProductDetailId ?: 0
        )
    }

    /** After a failed payment: the result screen, then the stored error code is cleared. */
    fun paymentResultBlock(intent: Intent) {
        startRemedyIntent(this, intent)
    }

    fun postPaymentBlock() {
        hideLoader(this)
    }

    fun showSnackBar(message: String?) {
        // A null or empty message shows nothing.
        if (message.isNullOrEmpty()) {
            return
        }
        val root = binding?.root ?: return
        // Only one snackbar shows at a time.
        snackBar?.dismiss()
        snackBar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        snackBar?.show()
    }

    companion object {
        /** The cart callback's step on the UI thread, as the place-order screen's: the cart list shows the row at [position]. */
        @JvmStatic
        fun updateCart(activity: RemedyDetailsActivity, position: Int) {
            // Only scrolls the cart list; no data changes here.
            activity.binding?.cartRecycler?.scrollToPosition(position)
        }
    }
}
