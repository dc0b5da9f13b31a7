package com.telvavia.phone.advice.productMall.ui

import app.binding.ProductMallCartBinding
import app.datetime.CleverTapApi
import app.instance.NotificationActionHandler
import app.analytics.FacebookEvent
import app.preferences.AppPreferences
import com.bumptech.glide.d_2
import com.instabug.bug.b_2
import com.telvavia.phone.advice.utils.AdviceUtils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.productMall.ProductMallInfoDialog
import com.telvavia.phone.advice.productMall.adapters.CartMayAlsoLikeAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductCartStockOutAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductExpressMallCartAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductExpressStockOutAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductMallCartAdapter
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.ui.DeleteProductDialog
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {
    private var addedCouponCode: String? = null
    private var binding: ProductMallCartBinding? = null

     private val productBookingViewModel : ProductBookingViewModel by viewModels()


    private var productMallCartData: Data? = null
    var cleverTapApi: CleverTapApi? = null
    private var clevertapHelper: NotificationActionHandler? = null
    private var cartMayAlsoLikeAdapter: CartMayAlsoLikeAdapter? = null
    private var snackBar: Snackbar? = null
    private var appliedDialog: MallAppliedCouponDialog? = null
    private var productMallInfoDialog: ProductMallInfoDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * These lists start empty rather than null.
     */
    private var expressProductList:  ArrayList<ExpressListOfProductsItem> ?= ArrayList()

    private var productList: ArrayList<ListOfProductsItem>? = arrayListOf()
    private var cartStockOutList: ArrayList<ListOfProductsItem>? = arrayListOf()
    private var expressStockOutList: ArrayList<ExpressListOfProductsItem>? = arrayListOf()
    private var isShownOnce: Boolean = false

    /**
     * On failure versionName keeps its previous value.
     */
    fun getAppVersionName() {
        try {
            val pInfo =
                this.packageManager.getPackageInfo(this.packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
        }
    }

    /**
     * Bound to the main looper, so the poll loop touches the adapters and toolbar on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * -1 means no removal is pending. The poll loop and removeItemAfterRemoveCallback both check
     * for it.
     */
    private var itemRemovePosition = -1

    /**
     * Sends one add-to-cart event to Adjust and the same key/value pairs in a Bundle to d_2.f. A
     * negative product id or mapping id is left out, and the user id is added only when one is
     * saved. The price is discountedAmount when percentageDiscount is above 0 (null counts as 0),
     * otherwise productPrice. Example: percentageDiscount 10.0, discountedAmount 450.0,
     * productPrice 500.0 sends price "450.0".
     */
    private fun adjustProductAddToCart(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String?
    ) {
        // Every exception is swallowed, so a tracking failure never interrupts the cart flow.
        try {
            val event = com.adjust.sdk.AdjustEvent("83t1ex")

            val eventFb = FacebookEvent("YM_Add_to_Cart")

            val bundle = Bundle()

            if (!AppPreferences.getUserLoginId(this).isNullOrEmpty()) {

                event.addCallbackParameter("user_id", AppPreferences.getUserLoginId(this))
                bundle.putString("user_id", AppPreferences.getUserLoginId(this))
            }

            if (productId >= 0) {
                event.addCallbackParameter("product_id", productId.toString())
                bundle.putString("product_id", productId.toString())

            }
            if (productUnitMappingId >= 0) {
                event.addCallbackParameter("product_unit_mapping_id", productUnitMappingId.toString())
                bundle.putString("product_unit_mapping_id", productUnitMappingId.toString())

            }

            event.addCallbackParameter("quantity", quantity.toString())
            bundle.putString("quantity", quantity.toString())

            if ((percentageDiscount ?: 0.0) > 0.0) {
                event.addCallbackParameter("price", discountedAmount.toString())
                bundle.putString("price", discountedAmount.toString())


            } else {
                event.addCallbackParameter("price", productPrice.toString())
                bundle.putString("price", productPrice.toString())

            }

            event.addCallbackParameter("currency", currency)
            bundle.putString("currency", currency)
            Adjust.trackEvent(event)

            d_2.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Same parameters and price rule as adjustProductAddToCart, sent under the buy-now event
     * names.
     */
    private fun adjustProductBuyNow(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String?
    ) {
        try {
            val event = com.adjust.sdk.AdjustEvent("xxx0bo")

            val eventFb = FacebookEvent("YM_Buy_Now")

            val bundle = Bundle()

            if (!AppPreferences.getUserLoginId(this).isNullOrEmpty()) {

                event.addCallbackParameter("user_id", AppPreferences.getUserLoginId(this))
                bundle.putString("user_id", AppPreferences.getUserLoginId(this))
            }

            if (productId >= 0) {
                event.addCallbackParameter("product_id", productId.toString())
                bundle.putString("product_id", productId.toString())

            }
            if (productUnitMappingId >= 0) {
                event.addCallbackParameter("product_unit_mapping_id", productUnitMappingId.toString())
                bundle.putString("product_unit_mapping_id", productUnitMappingId.toString())

            }

            event.addCallbackParameter("quantity", quantity.toString())
            bundle.putString("quantity", quantity.toString())

            if ((percentageDiscount ?: 0.0) > 0.0) {
                event.addCallbackParameter("price", discountedAmount.toString())
                bundle.putString("price", discountedAmount.toString())


            } else {
                event.addCallbackParameter("price", productPrice.toString())
                bundle.putString("price", productPrice.toString())

            }

            event.addCallbackParameter("currency", currency)
            bundle.putString("currency", currency)
            Adjust.trackEvent(event)

            d_2.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Same parameters and price rule as adjustProductAddToCart, sent under the remove-from-buy-now
     * event names.
     */
    private fun adjustProductRemoveFromBuyNow(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String?
    ) {
        try {
            val event = com.adjust.sdk.AdjustEvent("pvidis")

            val eventFb = FacebookEvent("YM_Remove_from_Buy_Now")

            val bundle = Bundle()

            if (!AppPreferences.getUserLoginId(this).isNullOrEmpty()) {

                event.addCallbackParameter("user_id", AppPreferences.getUserLoginId(this))
                bundle.putString("user_id", AppPreferences.getUserLoginId(this))
            }

            if (productId >= 0) {
                event.addCallbackParameter("product_id", productId.toString())
                bundle.putString("product_id", productId.toString())

            }
            if (productUnitMappingId >= 0) {
                event.addCallbackParameter("product_unit_mapping_id", productUnitMappingId.toString())
                bundle.putString("product_unit_mapping_id", productUnitMappingId.toString())

            }

            event.addCallbackParameter("quantity", quantity.toString())
            bundle.putString("quantity", quantity.toString())

            if ((percentageDiscount ?: 0.0) > 0.0) {
                event.addCallbackParameter("price", discountedAmount.toString())
                bundle.putString("price", discountedAmount.toString())


            } else {
                event.addCallbackParameter("price", productPrice.toString())
                bundle.putString("price", productPrice.toString())

            }

            event.addCallbackParameter("currency", currency)
            bundle.putString("currency", currency)
            Adjust.trackEvent(event)

            d_2.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Same parameters and price rule as adjustProductAddToCart, sent under the remove-from-cart
     * event names.
     */
    private fun adjustProductRemoveFromToCart(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String?
    ) {
        try {
            val event = com.adjust.sdk.AdjustEvent("102jpr")

            val eventFb = FacebookEvent("YM_Remove_from_Cart")

            val bundle = Bundle()

            if (!AppPreferences.getUserLoginId(this).isNullOrEmpty()) {

                event.addCallbackParameter("user_id", AppPreferences.getUserLoginId(this))
                bundle.putString("user_id", AppPreferences.getUserLoginId(this))
            }

            if (productId >= 0) {
                event.addCallbackParameter("product_id", productId.toString())
                bundle.putString("product_id", productId.toString())

            }
            if (productUnitMappingId >= 0) {
                event.addCallbackParameter("product_unit_mapping_id", productUnitMappingId.toString())
                bundle.putString("product_unit_mapping_id", productUnitMappingId.toString())

            }

            event.addCallbackParameter("quantity", quantity.toString())
            bundle.putString("quantity", quantity.toString())

            if ((percentageDiscount ?: 0.0) > 0.0) {
                event.addCallbackParameter("price", discountedAmount.toString())
                bundle.putString("price", discountedAmount.toString())


            } else {
                event.addCallbackParameter("price", productPrice.toString())
                bundle.putString("price", productPrice.toString())

            }

            event.addCallbackParameter("currency", currency)
            bundle.putString("currency", currency)
            Adjust.trackEvent(event)

            d_2.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }






    private val SCREEN_TYPE = "YogiiMallCart"

    /**
     * Together with itemRemovePosition, this gates the poll loop. Both are reset after a removal
     * is applied.
     */
    private var itemRemoveFromOutofStockCart = false
    private var deleteProductDialog: DeleteProductDialog? = null

    /**
     * Confirming sends the CleverTap removal event, then deletes the item using the regular cart's
     * shoppingCartId. Cancelling only dismisses the dialog.
     */
    private fun showDeleteProductDialog(cartItemId: Int) {
        deleteProductDialog =
            DeleteProductDialog(
                 {
                    CleverTapDefaultEvent(
                        CleverTapEvents.REMOVEITEMFROMYMALLCARTSCREEN,
                        this,
                        SCREEN_TYPE
                    )
                    callExpressCartDelete(
                        productMallCartData?.shoppingCartId,
                        cartItemId
                    )
                },
                {
                    deleteProductDialog?.dismiss()
                }
            )
        deleteProductDialog?.show(
            supportFragmentManager,
            "DeleteProductDialog"
        )
    }

    /**
     * Any tracked snackbar is dismissed first. The new one is anchored to the "may also like"
     * section when it is visible, otherwise to the cart list.
     */
    private fun enableDisableAddQuantityButton(currentProductQuantity: Int) {
        snackBar?.dismiss()

        if (binding?.clCartMayAlsoLike?.visibility == View.VISIBLE) {
            Snackbar.make(
                binding?.clCartMayAlsoLike as View,
                getString(R.string.item_not_avail),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            Snackbar.make(
                binding?.rvCartItems as View,
                getString(R.string.item_not_avail),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The snackbar is anchored to whichever view is visible, as in enableDisableAddQuantityButton.
     * It is kept in snackBar so its close action and later calls can dismiss it.
     */
    private fun decreaseQuantityOnIconClick(productName: String?) {
        snackBar?.dismiss()
        val barText = this.getString(R.string.quantity_cannot_reduce, productName)
        if (binding?.clCartMayAlsoLike?.visibility == View.VISIBLE) {
            snackBar = Snackbar.make(
                binding?.clCartMayAlsoLike as View,
                barText,
                Snackbar.LENGTH_SHORT
            ).setAction(R.string.close) {
                snackBar?.dismiss()
            }
            // snackBar was assigned on the statement above, so it is non-null here.
            val snackbarView: View = snackBar!!.view
            val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
            // Allows up to three lines so a long product name in the message is not cut short.
            textView.maxLines = 3
            snackBar?.show()

        } else {
            snackBar = Snackbar.make(
                binding?.rvCartItems as View,
                barText,
                Snackbar.LENGTH_SHORT
            ).setAction(R.string.close) {
                snackBar?.dismiss()
            }
            val snackbarView: View = snackBar!!.view
            val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.maxLines = 3
            snackBar?.show()
        }
    }

     var isFromExpress: Boolean = false


    private var mallCartAdapter: ProductMallCartAdapter? = null
    private var mallCartStockOutAdapter: ProductCartStockOutAdapter? = null

    private var expressCartId = 0
    private var expressProductMallCartData: ExpressData? = null
    private var expressMallCartAdapter: ProductExpressMallCartAdapter? = null
    private var expressMallStockOutAdapter: ProductExpressStockOutAdapter? = null



    /**
     * Any open snackbar is dismissed before the quantity update is sent.
     */
    private fun callExpressUpdateSingleQuantity(
        shoppingCartId: Int,
        shoppingCartItemId: Int,
        productItemId: Int,
        quantity: Int
    ) {
        snackBar?.dismiss()
        val bearerToken = AdviceUtils.getBearerToken(this)

        // Falls back to "EN" when no language is saved. callApiForProductList and
        // callExpressAddToCart use the same fallback.
        val appLanguage = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "EN" else AppPreferences.getSelectedLanguageId(this)

        val eventProps2 = JsonObject().apply {
            b_2.m(shoppingCartId, this, "ExpressCartId", shoppingCartItemId, "ShoppingCartItemId")
            b_2.m(productItemId, this, "ProductItemId", quantity, "Quantity")
        }

        productBookingViewModel.aYMallExpressCartUpdateSingleQuantity(
            bearerToken,
            appLanguage,
            eventProps2
        )

    }



    private fun callApiForProductList(shoppingCartId: Int?) {
        val appLanguage = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "EN" else AppPreferences.getSelectedLanguageId(this)

        productBookingViewModel.getYogiMallListingPageDetail(
            AdviceUtils.getBearerToken(this),
            appLanguage,
            shoppingCartId,
            null,
            null,
            null,
            null,
            null,
            "Android",
            appLanguage,
            AppPreferences.getCountryShortName(this),
            1,
            8,
            null,
            null,
            null,
            null,
            null
        )
    }


    /**
     * On RESULT_OK this shows the applied-coupon dialog with the returned heading and subHeading.
     * A dialog still on screen from an earlier result is dismissed first, so only one is ever
     * shown.
     */
    private val activityResultForApplyCoupon =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                var heading = ""
                var subHeading = ""
                it?.data?.let { data ->
                    heading = data.getStringExtra("heading").toString()
                    subHeading = data.getStringExtra("subHeading").toString()
                }
                if (appliedDialog != null) {
                    if (appliedDialog?.isShowing!!) {
                        appliedDialog?.dismiss()
                    }
                }
                appliedDialog = MallAppliedCouponDialog(this, heading, subHeading)
                appliedDialog?.show()
            }
        }

    /**
     * After an address is added, this opens the place-order screen. An express cart passes
     * expressCartId under "expressCartItemId", and a regular cart passes shoppingCartId under
     * "shoppingCartItemId". Both pass isFromExpress so the next screen knows which key to read.
     */
    private val activityResultForAddAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                try {
                    if (isFromExpress){
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity,
                                ProductMallPlaceOrderActivity::class.java
                            ).putExtra(
                                "expressCartItemId",
                                expressProductMallCartData?.expressCartId
                            ).putExtra("isFromExpress",isFromExpress)
                        )
                    }
                    else{
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity,
                                ProductMallPlaceOrderActivity::class.java
                            ).putExtra(
                                "shoppingCartItemId",
                                productMallCartData?.shoppingCartId
                            ).putExtra("isFromExpress",isFromExpress)
                        )

                    }

                } catch (_: Exception) {

                }

            }
        }

    private val activityResultForExpressSelectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Same forwarding as activityResultForAddAddress, run when an existing address is selected.
     */
    private val activityResultForSelectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
            try {

                if (isFromExpress){
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity,
                            ProductMallPlaceOrderActivity::class.java
                        ).putExtra(
                            "expressCartItemId",
                            expressProductMallCartData?.expressCartId
                        ).putExtra("isFromExpress",isFromExpress)
                    )
                }
                else{
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity,
                            ProductMallPlaceOrderActivity::class.java
                        ).putExtra(
                            "shoppingCartItemId",
                            productMallCartData?.shoppingCartId
                        ).putExtra("isFromExpress",isFromExpress)
                    )

                }

            } catch (ex: Exception) {
            }
            }
        }


    override fun onResume() {
        super.onResume()
        // With no saved login id the cart closes at once, and a guest user is sent to
        // MainActivity. The early return also keeps the cart from loading and stops the poll loop
        // from being posted.
        if (AppPreferences.getUserLoginId(this).isNullOrEmpty()) {
            finish()
            if (AppPreferences.getIsGuestUser(this) &&
                AppPreferences.getUserLoginId(this).isNullOrEmpty()
            ) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            return
        }
        // isFromExpress decides which cart is loaded here. The address result callbacks read the
        // same flag to choose which cart id to forward.
        if (isFromExpress) {
            callExpressCartData()
        } else {
            getUserCartData()
        }

        // This runnable re-posts itself every second while the screen is resumed. It removes a row
        // only when itemRemoveFromOutofStockCart is true and itemRemovePosition is not -1. Each
        // onResume posts a fresh loop, and onPause clears it, so at most one loop runs at a time.
        handler.post(object : Runnable {
            override fun run() {
                try {
                    if (itemRemoveFromOutofStockCart) {
                        if (itemRemovePosition != -1) {
                            removeItemAfterRemoveCallback()
                        }
                    }

                } catch (e: Exception) {
                    ErrorLogger.reportFirebaseCrash(e)
                }
                handler.postDelayed(this, 1000) // Repeat the call every 1 second (1000 milliseconds)
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback, including the self-reposting poll loop.
        // Without this the loop would keep running while paused, and the next onResume would start
        // a second one beside it.
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Reads the raw certificate resource line by line. readLine strips line terminators, so the
     * returned string has no line breaks. Example: three lines "A", "B" and "C" come back as
     * "ABC".
     */
    fun getTrustedCertificate(): String {
        val inputStream: InputStream = resources.openRawResource(R.raw.app_talkyourpain_in)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var stringCertificate: String? = null

        val stringBuilder = StringBuilder()
        var line: String?

        try {
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }

            stringCertificate = stringBuilder.toString()
            reader.close()
        } catch (e: IOException) {
            LogUtil.d(Constants.TAG_USER_PROFILE_ACTIVITY, "Error : " + e.message)
        }
        return stringCertificate!!
    }

    /**
     * ExpressCartId is sent as -1 when no express cart data is loaded yet.
     */
    private fun callExpressAddToCart(productId: Int, count: Int) {
        val bearerToken = AdviceUtils.getBearerToken(this)
        val language = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) "EN"
        else AppPreferences.getSelectedLanguageId(this)

        val json: JsonObject = JsonObject().apply {
            addProperty("ExpressCartId", expressProductMallCartData?.expressCartId ?: -1)
            addProperty("ProductId", productId)
            addProperty("Quantity", count)

        }
        productBookingViewModel.callExpressAddToCartApi(
            bearerToken,
            language,
            json
        )
    }

    /**
     * The count is the number of product entries in the loaded cart, not the sum of their
     * quantities. Example: two products with quantity 3 each give 2. The count is stored in
     * CommonMethods.productCartItemCount and shown on the toolbar. The cast to SubsBaseActivity
     * throws ClassCastException if this activity does not extend it.
     */
    fun setItemsCount() {

        if (isFromExpress) {
            val productMallCartItemsCount = expressProductMallCartData?.listOfProducts?.size
            CommonMethods.productCartItemCount = productMallCartItemsCount ?: 0
            (this as SubsBaseActivity).displayToolbarCart(productMallCartItemsCount ?: 0)
        } else {


            val productMallCartItemsCount = productMallCartData?.listOfProducts?.size
            CommonMethods.productCartItemCount = productMallCartItemsCount ?: 0
            (this as SubsBaseActivity).displayToolbarCart(productMallCartItemsCount ?: 0)

        }
    }

    /**
     * Runs from the poll loop once a removal is pending. The item is taken out of the backing list
     * before notifyItemRangeRemoved, so the adapter's count matches its data when it animates.
     * Resetting the flag and the position to -1 stops the next tick from removing again, and
     * getUserCartData reloads the cart afterwards.
     */
    private fun removeItemAfterRemoveCallback() {
        try {
            if (isFromExpress) {
                if (itemRemovePosition != -1) {
                    expressProductMallCartData?.listOfProducts?.clear()
                    expressMallCartAdapter?.notifyItemRangeRemoved(itemRemovePosition, 1)
                    itemRemoveFromOutofStockCart = false
                    (this as SubsBaseActivity).displayToolbarCart(0)
                    itemRemovePosition = -1
                    getUserCartData()
                }

            } else {
                if (itemRemovePosition != -1) {
                    // removeAt throws if the stored position is past the end of the list. The
                    // exception is caught by the handler below.
                    productMallCartData?.listOfProducts?.removeAt(itemRemovePosition)
                    mallCartAdapter?.notifyItemRangeRemoved(itemRemovePosition, 1)
                    itemRemoveFromOutofStockCart = false
                    (this as SubsBaseActivity).displayToolbarCart(productMallCartData?.listOfProducts?.size ?: 0)
                    itemRemovePosition = -1
                    getUserCartData()
                }


            }
        } catch (e: Exception) {
            LogUtil.errorLog("ProductMallCartActivity", "Exception : $e")
            callExpressAddToCart(productId = -1, 1)

        }
    }

    /**
     * The exit event is sent after super.onBackPressed(), with the app version name as its extra
     * value.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CleverTapDefaultEvent(CleverTapEvents.EXITFROMYMALLCARTSCREEN, this, getAppVersionNo())
    }

    /**
     * Returns the fixed "1.0.1" when the package info lookup throws.
     */
    fun getAppVersionNo(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            "1.0.1"
        }
    }

    var versionName: String? = null

}
