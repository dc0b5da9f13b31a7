package com.telvavia.phone.advice.productMall.ui

import analytics.EventTracker
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences

@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {

    var cleverTapApi: EventTracker? = null

    private var expressProductMallCartData: ExpressData? = null

    var isFromExpress: Boolean = false

    private var productMallCartData: Data? = null

    private lateinit var snackBar: Snackbar

    var versionName: String? = null

    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    // Reloads the cart once the coupon screen reports a change
    private val activityResultForApplyCoupon: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                fetchProductCartData()
            }
        }

    /**
     * Both cart ids are passed on unchanged, and either may be null.
     */
    private fun callRemoveCouponApi(shoppingCartId: Int?, expressCartId: Int?) {
        productBookingViewModel.removeAppliedCouponCodeOnShoppingCart(
            bearerToken = AdviceUtils.getBearerToken(this),
            languageId = AppPreferences.getSelectedLanguageId(this)
                .takeIf { !it.isNullOrEmpty() } ?: "EN",
            shoppingCartId = shoppingCartId,
            expressCartId = expressCartId,
            deviceType = "Android",
            country = AppPreferences.getCountryShortName(this),
            deviceTokenId = "545"
        )
    }


    /* ---------- SINGLE ITEM REMOVE ---------- */
    private fun callRemoveExpressProductFromCart(
        expressCartId: Int,
        productItemId: Int,
        expressCartItemId: Int
    ) {
        // A null or empty stored language falls back to "EN", as in every call in this class.
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"

        // Property names here must match the server's field names exactly, including case.
        val body = JsonObject().apply {
            addProperty("ExpressCartId", expressCartId)
            addProperty("ProductItemId", productItemId)
            addProperty("ExpressCartItemId", expressCartItemId)
        }
        productBookingViewModel.aYMallExpressCartRemoveProduct(
            bearerToken = AdviceUtils.getBearerToken(this),
            languageId = languageId,
            body = body
        )
    }

    private fun callRemoveProductFromCart(
        shoppingCartId: Int,
        productItemId: Int,
        shoppingCartItemId: Int,
    ) {
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"

        val body = JsonObject().apply {
            addProperty("ShoppingCartId", shoppingCartId)
            addProperty("ProductItemId", productItemId)
            addProperty("ShoppingCartItemId", shoppingCartItemId)
        }
        productBookingViewModel.aYMallCartRemoveProduct(
            bearerToken = AdviceUtils.getBearerToken(this),
            languageId = languageId,
            body = body
        )
    }

    /**
     * Sends a single line's new quantity to the server.
     */
    private fun callUpdateSingleQuantity(
        shoppingCartId: Int,
        shoppingCartItemId: Int,
        productItemId: Int,
        quantity: Int
    ) {
        // A lateinit property throws if read before it is assigned, so the snackbar is dismissed
        // only once one has been created.
        if (this::snackBar.isInitialized) {
            snackBar.dismiss()
        }
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"

        val body = JsonObject().apply {
            addProperty("ShoppingCartId", shoppingCartId)
            addProperty("ShoppingCartItemId", shoppingCartItemId)
            addProperty("ProductItemId", productItemId)
            addProperty("Quantity", quantity)
        }

        productBookingViewModel.aYMallCartUpdateSingleQuantity(
            bearerToken = AdviceUtils.getBearerToken(this),
            languageId = languageId,
            body = body
        )
    }

    private fun callViewAllCoupon() {
        try {
            val cmap = HashMap<String, Any>()
            cmap["ButtonName"] = "ViewAllCoupons"
            cmap["Platform"] = "Android"
            if (isFromExpress)
                // Before the cart has loaded, the id is reported as 0 rather than left out.
                cmap["ExpressCartId"] = expressProductMallCartData?.expressCartId ?: 0
            else
                cmap["ShoppingCartId"] = productMallCartData?.shoppingCartId ?: 0
            if (!versionName.isNullOrEmpty())
                cmap["AppVersion"] = versionName.toString().toDouble()
            if (isFromExpress) {
                cmap["screen"] = "MyExpressCart"
            } else {
                cmap["screen"] = "MyCart"
            }
            cleverTapApi?.pushEvent("ButtonClicked", cmap)
        } catch (ex: Exception) {

        }
        // This launch sits outside the try, so the coupon screen opens even when building or
        // sending the analytics event throws.
        activityResultForApplyCoupon.launch(


            Intent(this, CouponListActivity::class.java)
                .putExtra("shoppingCartId", productMallCartData?.shoppingCartId)
                .putExtra("expressCartId", expressProductMallCartData?.expressCartId)
                .putExtra("isFromExpress", isFromExpress)
        )
    }

    /**
     * Reloads the cart summary; it runs again whenever the coupon screen returns RESULT_OK.
     */
    private fun fetchProductCartData() {
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"
        productBookingViewModel.yogiMallUserCartDataSummary(AdviceUtils.getBearerToken(this), languageId, null, AppPreferences.getCountryShortName(this))
    }
}
