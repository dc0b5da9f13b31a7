/*
 * Joins two request chains at the pay button. onCreate reads the cart type and ids, builds only
 * the matching adapter, registers observers() and then asks for two things: the cart summary and
 * the payment SDK's initiate payload. Each summary refills the list, address, error text and
 * amounts, while the payload initiates HyperServices. A pay click runs through onPayClick and
 * checkUserCompleteness to the pay request, and processPayment hands its answer to the SDK;
 * isJuspayInitSuccess and isProceedToPayClick carry a click made before the SDK is ready. A row
 * delete goes from showDeleteProductDialog to setDelete and a remove request, and a successful
 * remove fetches the summary again.
 */
package com.telvavia.phone.advice.productMall.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductMallPlaceOrderBinding
import app.preferences.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.productMall.adapters.ProductExpressMallOrderAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductMallOrderAdapter
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productMall.apiCalls.productMallRequest.ProductMallInitRequest
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.UserCompletenessResponse
import com.telvavia.phone.advice.productSelling.interfaces.DeleteProductDialogInterface
import com.telvavia.phone.advice.productSelling.ui.DeleteProductDialog
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.JusPayInitTranResult
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import `in`.juspay.services.HyperServices
import org.json.JSONException
import org.json.JSONObject
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem as ShippingAddress

/**
 * The mall's order review, opened from the cart once a delivery address exists: the cart's items
 * (the regular cart, extra "shoppingCartItemId", or the express cart, extra "expressCartItemId",
 * as "isFromExpress" says), the delivery address, the amounts, and payment through the payment
 * SDK. The result screen is ProductMallOrderSuccessActivity.
 *
 * The extracted helpers (RemedyCartListener, ExpressRemedyCartListener, OrderPaymentCallback,
 * OrderSummaryStateObserver) read and write the members below.
 */
@AndroidEntryPoint
class ProductMallPlaceOrderActivity : Hilt_ProductMallPlaceOrderActivity(), DeleteProductDialogInterface {

    /**
     * Set in onCreate and never cleared. The observers reach every view through safe calls on it.
     */
    var binding: ProductMallPlaceOrderBinding? = null
    val productBookingViewModel: ProductBookingViewModel by viewModels()

    /**
     * Read once from the intent in onCreate. It picks the adapter, the summary call, the pay
     * request and the analytics screen name. It also makes each summary observer ignore the other
     * cart's results.
     */
    var isFromExpress = false
    /**
     * Latest summary of the regular cart. Its shoppingCartId is preferred over the intent extra in
     * requests, and trackSuccessEvent logs its netPayableAmount. expressProductMallCartData plays
     * the same role for the express cart.
     */
    var productMallCartData: Data? = null
    var expressProductMallCartData: ExpressData? = null
    /**
     * This list is handed to the adapter in onCreate, which is why the observer clears and refills
     * it in place and then notifies, instead of assigning a new list.
     */
    var productList: ArrayList<ListOfProductsItem>? = ArrayList()
    var expressProductList: ArrayList<ExpressListOfProductsItem>? = ArrayList()
    /**
     * Only one of the two adapters is ever built, as isFromExpress decides. The other stays null,
     * so any notify call on it is skipped.
     */
    var remedyCartAdapter: ProductMallOrderAdapter? = null
    var expressRemedyCartAdapter: ProductExpressMallOrderAdapter? = null

    /** The row a delete dialog is open for; the flag is true for a row of the express list. */
    var itemRemovePosition = -1
    var itemRemoveFromOutofStockCart = false

    /**
     * Only read in this class. While it is false, a pay click shows a progress dialog instead of
     * starting the payment.
     */
    var isJuspayInitSuccess = false
    /**
     * Set by every pay click and cleared by checkUserCompleteness. It stays true only when the
     * click came before the SDK was ready, so the code that handles the SDK's answer can go on
     * with the payment.
     */
    var isProceedToPayClick = false
    var mOrderId: String? = null
    var mErrorCode: String? = null

    /**
     * These ids come from the intent extras and are 0 when absent. Requests use them only until a
     * summary supplies the cart's own id.
     */
    private var shoppingCartId = 0
    private var expressCartId = 0
    /**
     * Becomes true once the user picks an address. After that, showOrderData stops replacing the
     * shown address with the one in each new summary.
     */
    private var isAddressSelected = false
    private var deleteProductDialog: DeleteProductDialog? = null
    private var snackBar: Snackbar? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Built on first use. onDestroy and onBackPressed call isInitialised() on it, so the instance
     * is created there even if payment never started.
     */
    private val hyperServices by lazy { HyperServices(this) }

    /**
     * Registered as a field initializer, which runs before onCreate. The Activity Result API
     * requires registration before the activity is started.
     */
    private val selectAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSelectAddressResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductMallPlaceOrderBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.yogii_mall)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        isFromExpress = intent.getBooleanExtra("isFromExpress", false)
        shoppingCartId = intent.getIntExtra("shoppingCartItemId", 0)
        expressCartId = intent.getIntExtra("expressCartItemId", 0)

        binding?.cartRecyclerView?.layoutManager = LinearLayoutManager(this)
        if (isFromExpress) {
            expressRemedyCartAdapter = ProductExpressMallOrderAdapter(
                this, expressProductList, ExpressRemedyCartListener(this), binding!!.cartRecyclerView
            )
            binding?.cartRecyclerView?.adapter = expressRemedyCartAdapter
        } else {
            remedyCartAdapter = ProductMallOrderAdapter(
                this, productList, RemedyCartListener(this), binding!!.cartRecyclerView
            )
            binding?.cartRecyclerView?.adapter = remedyCartAdapter
        }

        binding?.payButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onPayClick()
            }
        }))
        binding?.changeAddressButton?.setOnClickListener { openAddressSelection() }

        observers()
        fetchOrderData()
        // Requests the SDK's initiate payload while the user is still reviewing the order, so the
        // SDK can be ready by the time they tap pay.
        productBookingViewModel.getJusPayload(AdviceUtils.getTokenHeader(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Terminates only an SDK that was initiated. The check itself may be the first use of the
        // lazy instance.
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
        // An empty language preference falls back to "EN"; any non-empty id is passed as it is.
        val lang = AppPreferences.getSelectedLanguageId(this)
        return if (lang.isNotEmpty()) lang else "EN"
    }

    /**
     * Requests the summary of whichever cart this screen shows, and the matching observer applies
     * the answer. It runs again after a remove and after an address result, so the list and totals
     * follow those changes.
     */
    private fun fetchOrderData() {
        val token = AdviceUtils.getBearerToken(this)
        val country = AppPreferences.getCountryShortName(this)
        if (isFromExpress) {
            productBookingViewModel.yogiMallExpressCartDataSummary(token, language(), expressCartId, country)
        } else {
            productBookingViewModel.yogiMallUserCartDataSummary(token, language(), shoppingCartId, country)
        }
    }

    private fun observers() {
        // Applies regular-cart results only, and ignores them on an express screen. A Success with
        // null data changes nothing. An Error from either summary is shown, whichever cart type
        // the screen is showing.
        productBookingViewModel.productMallCartData.observe(this) { state ->
            if (state is ApiState.Success && !isFromExpress) {
                state.data?.data?.let { data ->
                    productMallCartData = data
                    productList?.clear()
                    data.listOfProducts?.objProductList?.let { productList?.addAll(it) }
                    remedyCartAdapter?.notifyDataSetChanged()
                    showOrderData(data.userShippingAddress, data.userCompleteness, data.errorMessage)
                    setAmounts(data.currency, data.grossPrice, data.discountAmount, data.couponAmount,
                        data.deliveryCharges, data.gSTAmount, data.netPayableAmount)
                }
            } else if (state is ApiState.Error) {
                showSnackBar(state.message, false)
            }
        }
        productBookingViewModel.getExpressCartResponse().observe(this) { state ->
            if (state is ApiState.Success && isFromExpress) {
                state.data?.data?.let { data ->
                    expressProductMallCartData = data
                    expressProductList?.clear()
                    data.listOfProducts?.objProductList?.let { expressProductList?.addAll(it) }
                    expressRemedyCartAdapter?.notifyDataSetChanged()
                    showOrderData(data.userShippingAddress, data.userCompleteness, data.errorMessage)
                    setAmounts(data.currency, data.grossPrice, data.discountAmount, data.couponAmount,
                        data.deliveryCharges, data.gSTAmount, data.netPayableAmount)
                }
            } else if (state is ApiState.Error) {
                showSnackBar(state.message, false)
            }
        }
        // A successful remove does not edit the list locally. It fetches the summary again, which
        // rebuilds the list, the address and the amounts. The express remove below works the same
        // way.
        productBookingViewModel.removeCartResponse.observe(this) { state ->
            if (state is ApiState.Success) fetchOrderData()
            else if (state is ApiState.Error) showSnackBar(state.message, false)
        }
        productBookingViewModel.removeExpressCartResponse.observe(this) { state ->
            if (state is ApiState.Success) fetchOrderData()
            else if (state is ApiState.Error) showSnackBar(state.message, false)
        }
        // Only a Success with data starts the SDK initiate. Other states from this request are not
        // shown to the user.
        productBookingViewModel.mJusPayloadMainDataResponse.observe(this) { state ->
            if (state is ApiState.Success) {
                state.data?.data?.let { initiatePayment(it) }
            }
        }
        // Handles the answer to the pay request from checkUserCompleteness, and closes the
        // progress dialog in both outcomes. A result with jusPayInitTranResult goes to the SDK
        // with the loader still visible. Anything else hides the loader and shows the result's
        // errorMessage, or else the reply's message. Other states are ignored.
        productBookingViewModel.productMallJusPayInitTran.observe(this) { state ->
            when (state) {
                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    val result = state.data?.data
                    if (result?.jusPayInitTranResult != null) {
                        processPayment(result.jusPayInitTranResult)
                    } else {
                        binding?.loaderView?.visibility = View.GONE
                        showSnackBar(result?.errorMessage ?: state.data?.message, false)
                    }
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    binding?.loaderView?.visibility = View.GONE
                    showSnackBar(state.message, false)
                }
                else -> {}
            }
        }
        // Built once and reused for every state. The cast checks only that the value is an
        // ApiState, because its type argument is erased; that is why the warning is suppressed.
        val summaryObserver = OrderSummaryStateObserver(this)
        productBookingViewModel.mOrderSummaryV2MainResponse.observe(this) {
            @Suppress("UNCHECKED_CAST")
            summaryObserver(it as ApiState<OrderSummaryV2MainResponse?>)
        }
    }

    /**
     * Holds the completeness from the latest summary. It is null until a summary arrives, and
     * checkUserCompleteness lets a null one through to payment.
     */
    private var userCompleteness: UserCompletenessResponse? = null

    /**
     * Applies the parts of a summary that both carts share. The summary's address is shown only
     * until the user has picked one, so a later fetch does not undo the pick. A non-empty
     * errorMessage disables paying and shows the text; an empty or null one enables paying again.
     */
    private fun showOrderData(address: ShippingAddress?, completeness: UserCompletenessResponse?, errorMessage: String?) {
        userCompleteness = completeness
        if (!isAddressSelected && address != null) {
            showAddress(address)
        }
        if (errorMessage.isNullOrEmpty()) {
            binding?.errorText?.visibility = View.GONE
            binding?.payButton?.isEnabled = true
        } else {
            binding?.errorText?.visibility = View.VISIBLE
            binding?.errorText?.text = errorMessage
            binding?.payButton?.isEnabled = false
        }
    }

    /**
     * Joins the fields with ", ", so a null field appears as the text "null".
     */
    private fun showAddress(address: ShippingAddress) {
        binding?.addressText?.text =
            "${address.userName}, ${address.addressLine}, ${address.locality}, ${address.cityName}, ${address.stateProvinceName}, ${address.postalCode}, ${address.countryName}"
        binding?.selectedAddressView?.visibility = View.VISIBLE
    }

    /**
     * Each amount is the currency prefix, empty when null, followed by AdviceUtils.formatAmount of
     * the value and its truncated Int, where a null value counts as 0.0. Discount and coupon get a
     * leading minus, so a null discount still shows "-" before the currency and the formatted 0.
     */
    private fun setAmounts(
        currency: String?, gross: Double?, discount: Double?, coupon: Double?,
        delivery: Double?, gst: Double?, payable: Double?
    ) {
        fun amount(value: Double?): String {
            val v = value ?: 0.0
            return "${currency ?: ""}${AdviceUtils.formatAmount(v, v.toInt())}"
        }
        binding?.grossAmountText?.text = amount(gross)
        binding?.discountAmountText?.text = "-${amount(discount)}"
        binding?.couponAmountText?.text = "-${amount(coupon)}"
        binding?.deliveryChargeText?.text = amount(delivery)
        binding?.gstAmountText?.text = amount(gst)
        binding?.payableAmountText?.text = amount(payable)
        binding?.payButton?.text = getString(R.string.remedy_pay_amount, amount(payable))
    }

    private fun openAddressSelection() {
        selectAddressLauncher.launch(
            Intent(this, SelectDeliveryAddressActivity::class.java)
                .putExtra("isFromProductMall", true)
        )
    }

    /**
     * A cancelled pick changes nothing. On RESULT_OK, the address extra is read with the typed
     * getParcelableExtra on API 33 and above, and with the deprecated one below that. The summary
     * is fetched again even when no address came back.
     */
    fun onSelectAddressResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val address: ShippingAddress? = result.data?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("shippingAddress", ShippingAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("shippingAddress")
            }
        }
        if (address != null) {
            isAddressSelected = true
            showAddress(address)
        }
        fetchOrderData()
    }

    /**
     * The payment starts once the payment SDK has answered its initiate; before that the click is
     * remembered and OrderPaymentCallback goes on.
     */
    private fun onPayClick() {
        isProceedToPayClick = true
        if (isJuspayInitSuccess) {
            checkUserCompleteness()
        } else {
            // The pay-request observer later closes this dialog with dismissProgressDialog.
            AppUtils.showProgressDialog(this)
        }
    }

    /**
     * The order needs the user's name and phone number; without them a message asks to complete
     * the profile. Otherwise the payment order is made for this cart.
     */
    fun checkUserCompleteness() {
        // Cleared first, so a remembered click is used up even when the profile check below stops
        // the payment.
        isProceedToPayClick = false
        val completeness = userCompleteness
        // Blocks only when a completeness is known and lacks the name or the phone number. With no
        // summary yet, the payment goes ahead.
        if (completeness != null && (!completeness.isName || !completeness.isPhoneNumber)) {
            showSnackBar(getString(R.string.remedy_complete_profile), false)
            return
        }
        // The loader stays up until the pay-request observer either hands off to the SDK or shows
        // an error.
        binding?.loaderView?.visibility = View.VISIBLE
        // Names only the id of the cart on screen, preferring the latest summary's id. For
        // example, a null summary id with an intent extra of 42 sends 42.
        val request = if (isFromExpress) {
            ProductMallInitRequest(expressCartId = expressProductMallCartData?.expressCartId ?: expressCartId, deviceType = "Android")
        } else {
            ProductMallInitRequest(shoppingCartId = productMallCartData?.shoppingCartId ?: shoppingCartId, deviceType = "Android")
        }
        productBookingViewModel.getJusPayInitTranAYMall(AdviceUtils.getTokenHeader(this), language(), request)
    }

    /**
     * Builds the initiate payload: requestId, service and betaAssets at the top, and the signing
     * fields nested under "payload". It returns early if the SDK is already initiated, so a
     * repeated payload answer does not initiate twice. JSONObject.put drops the key for a null
     * value, and a JSONException only prints its trace, leaving the SDK not initiated.
     */
    private fun initiatePayment(data: JusPayloadData) {
        if (hyperServices.isInitialised()) {
            return
        }
        try {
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
            hyperServices.initiate(payload, OrderPaymentCallback(this))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the server's order to the SDK: the same top-level keys as initiatePayment, with the
     * order id, amount value, customer details, order details and signature under "payload".
     * mOrderId is stored before process runs, for trackSuccessEvent.
     */
    private fun processPayment(result: JusPayInitTranResult) {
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
            mOrderId = result.orderId
            // A null amount makes this put remove the key, so the payload then has no amount.
            innerPayload.put("amount", result.amount?.value)
            innerPayload.put("customerId", result.customerId)
            innerPayload.put("customerEmail", result.emailAddress)
            innerPayload.put("customerMobile", result.mobileNumber)
            innerPayload.put("orderDetails", result.orderDetails)
            innerPayload.put("signature", result.signature)
            innerPayload.put("merchantKeyId", result.merchantKeyId)
            innerPayload.put("environment", result.environment)
            payload.put("payload", innerPayload)
            hyperServices.process(payload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the row's name, taken from the express list when itemRemoveFromOutofStockCart is set;
     * an out-of-range position gives a null name. The position is not stored here, because
     * setDelete reads itemRemovePosition, which the caller must set to the same row.
     */
    fun showDeleteProductDialog(position: Int) {
        val name = if (itemRemoveFromOutofStockCart) {
            expressProductList?.getOrNull(position)?.productName
        } else {
            productList?.getOrNull(position)?.productName
        }
        deleteProductDialog?.dismiss()
        deleteProductDialog = DeleteProductDialog(this, name, false, this)
        deleteProductDialog?.show()
    }

    /** 0 cancels; 1 and 2 remove the row chosen in showDeleteProductDialog from its cart. */
    override fun setDelete(pos: Int) {
        deleteProductDialog?.dismiss()
        if (pos == 0) {
            return
        }
        val body = JsonObject()
        // The body names the cart (the summary's id, else the intent's id), the product item and
        // the cart row. A stale itemRemovePosition outside the list sends nothing.
        if (itemRemoveFromOutofStockCart) {
            val item = expressProductList?.getOrNull(itemRemovePosition) ?: return
            body.addProperty("ExpressCartId", expressProductMallCartData?.expressCartId ?: expressCartId)
            body.addProperty("ProductItemId", item.productItemId)
            body.addProperty("ExpressCartItemId", item.expressCartItemId)
            productBookingViewModel.aYMallExpressCartRemoveProduct(AdviceUtils.getBearerToken(this), language(), body)
        } else {
            val item = productList?.getOrNull(itemRemovePosition) ?: return
            body.addProperty("ShoppingCartId", productMallCartData?.shoppingCartId ?: shoppingCartId)
            body.addProperty("ProductItemId", item.productItemId)
            body.addProperty("ShoppingCartItemId", item.shoppingCartItemId)
            productBookingViewModel.aYMallCartRemoveProduct(AdviceUtils.getBearerToken(this), language(), body)
        }
    }

    /** Logs the paid order with its id and amount. */
    fun trackSuccessEvent() {
        val bundle = Bundle()
        bundle.putString("OrderID", mOrderId)
        bundle.putString("screen", if (isFromExpress) "MyExpressCart" else "MyCart")
        val payable = if (isFromExpress) expressProductMallCartData?.netPayableAmount else productMallCartData?.netPayableAmount
        // With no summary, or no amount in it, the event logs 0.0 as its value.
        bundle.putDouble("value", payable ?: 0.0)
        firebaseAnalytics?.logEvent("Mall_Order_Success", bundle)
    }

    /**
     * Null or empty messages are dropped, so callers can pass optional server text straight in.
     * Any earlier snackbar is dismissed before the new one shows, green for success and red
     * otherwise.
     */
    fun showSnackBar(message: String?, isSuccess: Boolean) {
        if (message.isNullOrEmpty()) {
            return
        }
        val root = binding?.root ?: return
        snackBar?.dismiss()
        snackBar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        snackBar?.view?.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(this, if (isSuccess) R.color.snack_green else R.color.red_color)
        )
        snackBar?.show()
    }
}
