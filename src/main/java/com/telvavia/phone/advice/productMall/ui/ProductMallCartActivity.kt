/*
 * Shows the signed-in user's product cart in one of two modes, chosen by the "isFromExpress"
 * intent extra: a standard cart and an express cart, each with an in-stock list and an
 * out-of-stock list. onCreate builds the adapters over four mutable lists and registers LiveData
 * observers on ProductBookingViewModel, and onResume asks the view model for the active mode's
 * cart summary. Each request (summary, quantity change, row removal, coupon removal, suggestions)
 * comes back through an observer. That observer either refills the shared lists in place or
 * patches one row and the totals, and then sets the visibility of the cart sections. Cart actions
 * are also reported as Adjust events, FacebookEvent bundles and cleverTapApi "ButtonClicked" maps.
 * Removing an out-of-stock row is finished by a one-second Handler loop that runs between onResume
 * and onPause and acts only after the server has confirmed the removal.
 */
package com.telvavia.phone.advice.productMall.ui

import app.binding.ProductMallCartBinding
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import app.datetime.CleverTapApi
import app.instance.NotificationActionHandler
import app.analytics.FacebookEvent
import app.preferences.AppPreferences
import com.telvavia.phone.advice.utils.MiscHelpers
import com.instabug.bug.SharedHelpers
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
import androidx.activity.result.ActivityResultLauncher
import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.ui.ProductImageViewActivity
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity
import app.datetime.CleverTapApi as s_2






/**
 * Hilt injects this activity through the generated base Hilt_ProductMallCartActivity, and the cart
 * view model comes from viewModels(), so it outlives configuration changes. isFromExpress is fixed
 * in onCreate, and onNewIntent changes it only by recreating the activity. Almost every method
 * branches on it to pick either the standard fields or the express fields.
 */
@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity(), SubsBaseActivity {
    /**
     * Coupon code from the latest standard or express summary that had isDisplayCouponCode set; it
     * is null or empty when no coupon is applied. Only the remove-coupon click reads it, to add
     * "CouponCode" to that click's event map, so a stale value changes the analytics and not the
     * request.
     */
    private var addedCouponCode: String? = null

    /**
     * View binding inflated in onCreate before setContentView. Every view access goes through
     * binding?., so observer or helper calls that run while it is null change nothing rather than
     * throwing.
     */
    private var binding: ProductMallCartBinding? = null

     /**
      * Single gateway for all network calls here. Each call method hands its result to one of the
      * LiveData fields that observer() watches, which is why none of the call methods return
      * anything.
      */
     private val productBookingViewModel : ProductBookingViewModel by viewModels()

    /**
     * Latest standard cart summary. The productMallCartData observer replaces it on every
     * successful load, and the productMallUpdateSingle observer edits its totals in place when no
     * full refresh is needed, so setMainAmountData reads whichever of the two happened last.
     */
    private var productMallCartData: Data? = null

    /**
     * Assigned from s_2.f(this) in onCreate and used for every "ButtonClicked" event; all calls go
     * through ?., so events are dropped rather than failing while it is null.
     */
    internal var cleverTapApi: CleverTapApi? = null

    /**
     * Created and registered in onCreate, then used once there for the screen-load event; being
     * lateinit, any access before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var clevertapHelper: NotificationActionHandler

    /**
     * Rebuilt from scratch, over a new list, on each successful suggestions response and then
     * attached to mayAlsoLikeRecyclerView.
     */
    private var cartMayAlsoLikeAdapter: CartMayAlsoLikeAdapter? = null

    /**
     * Holds only the quantity snackbar made in decreaseQuantityOnIconClick. The other snackbars
     * are not stored, so the snackBar?.dismiss() calls in the quantity and add-button paths close
     * only that one.
     */
    private var snackBar: Snackbar? = null

    /**
     * Coupon-applied dialog from the last RESULT_OK coupon result; if one is still showing it is
     * dismissed before a new one replaces it.
     */
    private var appliedDialog: MallAppliedCouponDialog? = null

    /**
     * Alert dialog for stock-out and cart messages; productMallInfoDialog() dismisses the open one
     * before creating another.
     */
    private var productMallInfoDialog: ProductMallInfoDialog? = null

    /**
     * Set in onCreate and used once there to log the cart screen event through
     * SharedHelpers.logEvent.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The four lists below start empty and are passed by reference to the adapters made in
     * setCartData, setCartStockOutData, setExpressCartData and setExpressStockOutCartData. The
     * observers clear and refill these same instances and then notify the adapters, so they should
     * keep being changed in place rather than replaced with new lists.
     */
    private var expressProductList: java.util.ArrayList<ExpressListOfProductsItem>? = arrayListOf()

    /**
     * In-stock rows of the standard cart. Adapter positions from ProductMallCartAdapter index into
     * this list, and the update observer finds rows here by shoppingCartItemId.
     */
    private var productList: java.util.ArrayList<ListOfProductsItem>? = arrayListOf()

    /**
     * Out-of-stock rows of the standard cart, shown by ProductCartStockOutAdapter; the poll loop
     * removes the confirmed row from here by itemRemovePosition.
     */
    private var cartStockOutList: java.util.ArrayList<ListOfProductsItem>? = arrayListOf()

    /**
     * Out-of-stock rows of the express cart, the express counterpart of cartStockOutList.
     */
    private var expressStockOutList: java.util.ArrayList<ExpressListOfProductsItem>? = arrayListOf()

    /**
     * Lets each summary observer show its alert dialog only while this is false, and they set it
     * to true when they open the dialog. The standard remove observer sets it back to false, so
     * the reload after a removal can show the alert again.
     */
    private var isShownOnce: Boolean = false

    /**
     * Reads the installed package's versionName into the versionName field; on any exception the
     * field keeps its previous value.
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
     * Bound to the main looper, so the poll runnable posted in onResume runs on the UI thread and
     * can edit the lists and notify the adapters directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Adapter position of the row waiting to be removed, or -1 when there is none. The two
     * delete-dialog openers set it. itemRemoveFromOutofStockCart decides whether it indexes the
     * in-stock list or the out-of-stock list of the active mode, and removeItemAfterRemoveCallback
     * puts it back to -1.
     */
    private var itemRemovePosition = -1

    /**
     * Sends one add-to-cart event to Adjust and the same key/value pairs in a Bundle to MiscHelpers.f. A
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
        // The whole event build sits in one try, so an exception in analytics does not reach the
        // update or removal observer that called this; such exceptions are dropped without a log.
        try {
            // Each of the four event methods uses its own fixed Adjust token and FacebookEvent
            // name. Apart from those two strings their bodies are the same, so any change to the
            // parameter rules has to be made in all four.
            val event = com.adjust.sdk.AdjustEvent("83t1ex")

            val eventFb = FacebookEvent("YM_Add_to_Cart")

            val bundle = Bundle()

            // The saved login id is read up to three times here; a null or empty id leaves
            // "user_id" out of both the Adjust event and the Bundle.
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
            // Adjust gets the event first. The Bundle then goes to MiscHelpers.f with the
            // binding's context when a view exists, and with the application context otherwise.
            Adjust.trackEvent(event)

            MiscHelpers.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Express-cart twin of adjustProductAddToCart, called after every successful express quantity
     * update. A null percentageDiscount counts as 0.0, so the price is productPrice: for example
     * null, 300.0, 350.0 sends "350.0". A null chosen price is sent as the text "null", because
     * toString on a null Double gives that.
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

            MiscHelpers.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Sent after the express removal observer gets a non-null result, with the removed row's
     * fields. The caller turns missing ids into 0, and since 0 passes the >= 0 checks they are
     * still sent; only negative ids are left out.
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

            MiscHelpers.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Sent by the standard removal observer with the removed row's values before the cart reloads,
     * so the row is still in productList or cartStockOutList when its fields are read.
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

            MiscHelpers.f(eventFb, binding?.root?.context ?: applicationContext, bundle)

        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Screen type passed to createScreenParams and also stored under "ScreenInApp" in the
     * screen-load event.
     */
    private val SCREEN_TYPE = GeCleverTapScreenTypes.SCREEN_TYPE_MY_CART

    /**
     * True while the pending removal targets an out-of-stock row. The removal observers read it to
     * pick the list for analytics, and the poll loop removes nothing unless it is true.
     * showDeleteProductDialog clears it and showDeleteStockProductDialog sets it.
     */
    private var itemRemoveFromOutofStockCart = false

    // Set once the server reports a removal, so the poll loop waits for that result.
    private var itemRemoveConfirmed = false

    /**
     * One dialog field shared by both delete flows. Each opener dismisses an open dialog first,
     * and the removal observers dismiss it on success; on an error response it stays open.
     */
    private var deleteProductDialog: DeleteProductDialog? = null

    /**
     * Opens the delete confirmation for an in-stock row. It records the position and clears the
     * out-of-stock flag first, because the removal observer later reads those fields to decide
     * which row to report. The dialog callback passes the same position to
     * onDeleteProductDialogAction.
     */
    private fun showDeleteProductDialog(position: Int) {
        itemRemovePosition = position
        itemRemoveFromOutofStockCart = false
        val headers: MutableMap<String, Any> = SharedHelpers.eventMap(
            "ButtonName",
            "DeleteIcon",
            "Platform",
            "Android"
        )
        // AppVersion is sent as a number parsed from versionName, for example "4.2" becomes 4.2;
        // it is left out when versionName is null or empty.
        if (!versionName.isNullOrEmpty()) {
            headers["AppVersion"] = versionName!!.toDouble()
        }
        // The screen name is what tells the two cart modes apart inside the same ButtonClicked
        // event.
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"
        } else {
            headers["screen"] = "MyCart"
        }
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        // A dialog still on screen from an earlier tap is closed before the new one replaces the
        // field; the dismiss is skipped while the activity is finishing.
        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true) {
            if (!this.isFinishing)
                deleteProductDialog!!.dismiss()
        }
        // The dialog shows the row's name from the active mode's list, or "" for a null name; the
        // position comes straight from the adapter callback.
        deleteProductDialog = DeleteProductDialog(
            this@ProductMallCartActivity,
            if (isFromExpress) {
                expressProductList?.get(position)?.productName ?: ""
            } else {
                productList?.get(position)?.productName ?: ""
            },
            false
        ) { type -> onDeleteProductDialogAction(position, type) }
        deleteProductDialog!!.show()
    }

    /**
     * Shows the item_not_avail message for LENGTH_LONG, anchored to the suggestions block when it
     * is visible and to rvCartItems otherwise. This snackbar is not kept in snackBar, so later
     * snackBar?.dismiss() calls do not close it.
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
     * Tells the user that productName's quantity cannot go lower, with a Close action. The
     * snackbar is kept in snackBar so the next quantity update can dismiss it, and its text may
     * use up to three lines so long product names stay readable.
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
            val snackbarView: View = snackBar!!.view
            // snackbar_text is the Material Snackbar's message view id; casting it to TextView is
            // what lets maxLines be set.
            val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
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

    /**
     * Cart mode, read from the "isFromExpress" extra in onCreate and onNewIntent; false means the
     * standard cart.
     */
    internal var isFromExpress: Boolean = false

    private var mallCartAdapter: ProductMallCartAdapter? = null

    private var mallCartStockOutAdapter: ProductCartStockOutAdapter? = null

    /**
     * Express cart id from the "expressCartId" extra, or 0 when it is absent. Only the express
     * summary request sends it; later express calls use expressProductMallCartData.expressCartId
     * from the response.
     */
    private var expressCartId = 0

    /**
     * Latest express cart summary. The express summary observer replaces it and the express update
     * observer patches it in place, as productMallCartData is handled for the standard cart.
     */
    private var expressProductMallCartData: ExpressData? = null

    private var expressMallCartAdapter: ProductExpressMallCartAdapter? = null

    private var expressMallStockOutAdapter: ProductExpressStockOutAdapter? = null

    /**
     * Sends the new absolute quantity for one express row; the caller has already added or
     * subtracted 1. The previous quantity snackbar is dismissed first. The result arrives on
     * expressUpdateResponse, where the row and totals are patched or the summary is reloaded.
     */
    private fun callExpressUpdateSingleQuantity(
        shoppingCartId: Int,
        shoppingCartItemId: Int,
        productItemId: Int,
        quantity: Int
    ) {
        snackBar?.dismiss()
        val bearerToken = AdviceUtils.getBearerToken(this)

        // The selected language is read once to test it and again to use it; with no saved
        // selection the request goes out as "EN". The other request builders use the same
        // fallback.
        val appLanguage = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "EN" else AppPreferences.getSelectedLanguageId(this)

        val eventProps2 = JsonObject().apply {
            // The cart id, item id, product item id and quantity go into the body through
            // SharedHelpers.addNumberProperties, each passed next to its name.
            SharedHelpers.addNumberProperties(shoppingCartId, this, "ExpressCartId", shoppingCartItemId, "ShoppingCartItemId")
            SharedHelpers.addNumberProperties(productItemId, this, "ProductItemId", quantity, "Quantity")
        }

        productBookingViewModel.aYMallExpressCartUpdateSingleQuantity(
            bearerToken,
            appLanguage,
            eventProps2
        )

    }

    /**
     * Asks for the suggestions shown under the standard cart. Only the standard summary observer
     * calls it, and only when the cart has in-stock rows; the productListResponse observer handles
     * the answer. The language is passed in two argument slots, the platform is always "Android",
     * and the other arguments are passed exactly as listed.
     */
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
     * All four launchers are registered as property initializers, which run during construction,
     * because the Activity Result API accepts registration only before the activity reaches
     * STARTED. Each callback forwards to a companion function, with this activity as owner.
     */
    private val activityResultForApplyCoupon =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onApplyCouponResult(this@ProductMallCartActivity, it)
        }

    private val activityResultForAddAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAddAddressResult(this@ProductMallCartActivity, it)
        }

    /**
     * The express address picker's result is ignored here. When the user comes back, onResume
     * reloads the express summary, and the address block shows that summary's userShippingAddress.
     */
    private val activityResultForExpressSelectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    private val activityResultForSelectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSelectAddressResult(this@ProductMallCartActivity, it)
        }

    /**
     * Runs on first display and on every return from another screen. A user without a saved login
     * id is sent away: the activity finishes, and a guest is sent on to MainActivity. Everyone
     * else gets a fresh summary for the active mode, so the cart shown after returning reflects
     * the server's current state.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreferences.getUserLoginId(this).isNullOrEmpty()) {
            finish()
            if (AppPreferences.getIsGuestUser(this) &&
                AppPreferences.getUserLoginId(this).isNullOrEmpty()
            ) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            return
        }
        if (isFromExpress) {
            yogiMallExpressCartDataSummary()
        } else {
            fetchProductCartData()
        }

        // This runnable re-posts itself every second while the screen is resumed. It removes a row
        // only when itemRemoveFromOutofStockCart and itemRemoveConfirmed are true and
        // itemRemovePosition is not -1. Each
        // onResume posts a fresh loop, and onPause clears it, so at most one loop runs at a time.
        handler.post(object : Runnable {
            override fun run() {
                try {
                    if (itemRemoveFromOutofStockCart && itemRemoveConfirmed) {
                        if (itemRemovePosition != -1) {
                            removeItemAfterRemoveCallback()
                        }
                    }

                } catch (e: Exception) {
                    ErrorLogger.reportFirebaseCrash(e)
                }
                // postDelayed is outside the try, so the loop keeps ticking even after an
                // exception has been reported.
                handler.postDelayed(this, 1000) // Repeat the call every 1 second (1000 milliseconds)
            }
        })

    }

    /**
     * Removes every pending callback on handler, which ends the poll loop. A removal confirmed
     * while the screen is paused is applied by the new loop that the next onResume starts.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the raw resource line by line into one string. readLine drops the line breaks and
     * nothing adds them back, so a resource with the lines "AB" and "CD" returns "ABCD". An
     * IOException is only logged through LogUtil.d.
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
     * Adds count units of productId to the express cart. The body sends ExpressCartId -1 when no
     * express summary has loaded yet.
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
        productBookingViewModel.aYMallExpressCartAddNewProduct(
            bearerToken,
            language,
            json
        )
    }

    /**
     * Passes the active mode's in-stock row count to CommonMethods.productCartItemCount and
     * displayToolbarCart. Out-of-stock rows are not counted, and a summary that has not loaded
     * counts as 0. For example, 3 in-stock rows and 2 out-of-stock rows give 3.
     */
    fun setItemsCount() {

        if (isFromExpress) {
            val productMallCartItemsCount = expressProductMallCartData?.listOfProducts?.objProductList?.size
            CommonMethods.productCartItemCount = productMallCartItemsCount ?: 0
            (this as SubsBaseActivity).displayToolbarCart(productMallCartItemsCount ?: 0)
        } else {


            val productMallCartItemsCount = productMallCartData?.listOfProducts?.objProductList?.size
            CommonMethods.productCartItemCount = productMallCartItemsCount ?: 0
            (this as SubsBaseActivity).displayToolbarCart(productMallCartItemsCount ?: 0)

        }
    }

    /**
     * Runs from the poll loop once the server has confirmed an out-of-stock removal. The item is
     * taken out of the out-of-stock list before notifyItemRangeRemoved, so the adapter's count
     * matches its data when it animates. Resetting the flag and the position to -1 stops the next
     * tick from removing again, and the cart (or the express summary) is reloaded afterwards.
     */
    private fun removeItemAfterRemoveCallback() {
        try {
            if (isFromExpress) {
                if (itemRemovePosition != -1) {
                    // The row is taken out at the position recorded when the dialog opened, from
                    // the active mode's stock-out list.
                    expressStockOutList?.removeAt(itemRemovePosition)
                    expressMallStockOutAdapter?.notifyItemRangeRemoved(itemRemovePosition, 1)
                    itemRemoveFromOutofStockCart = false
                    (this as SubsBaseActivity).displayToolbarCart(expressProductMallCartData?.listOfProducts?.objProductList?.size ?: 0)
                    itemRemovePosition = -1
                    yogiMallExpressCartDataSummary()
                }

            } else {
                if (itemRemovePosition != -1) {
                    cartStockOutList?.removeAt(itemRemovePosition)
                    mallCartStockOutAdapter?.notifyItemRangeRemoved(itemRemovePosition, 1)
                    itemRemoveFromOutofStockCart = false
                    (this as SubsBaseActivity).displayToolbarCart(productMallCartData?.listOfProducts?.objProductList?.size ?: 0)
                    itemRemovePosition = -1
                    fetchProductCartData()
                }


            }
        } catch (e: Exception) {
            // On any exception, for example an IndexOutOfBoundsException when the recorded
            // position no longer fits the list, the flag and position are cleared, so the loop
            // stops retrying the same removal every second.
            LogUtil.errorLog("ProductMallCartActivity", "Exception : $e")
            itemRemoveFromOutofStockCart = false
            itemRemovePosition = -1

        }
    }

    /**
     * Sends a "BackPress" ButtonClicked event, tagged with the active mode's screen name, before
     * the default back handling. The toolbar home button also comes here, so both ways out report
     * the same event.
     */
    override fun onBackPressed() {
        val headers: MutableMap<String, Any> = SharedHelpers.eventMap(
            "ButtonName",
            "BackPress",
            "Platform",
            "Android"
        )
        if (!versionName.isNullOrEmpty()) {
            headers["AppVersion"] = versionName!!.toDouble()
        }
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"

        } else {
            headers["screen"] = "MyCart"
        }
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        super.onBackPressed()
    }

    /**
     * Returns the installed versionName, or "1.0.1" when the package lookup throws.
     */
    fun getAppVersionNo(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            "1.0.1"
        }
    }

    /**
     * Installed app version, read in onCreate. Every ButtonClicked map adds it as a Double under
     * "AppVersion" when it is non-empty.
     */
    internal var versionName: String? = null

    /**
     * Asks the server to drop the applied coupon. The caller takes each of the two ids from its
     * loaded summary, so the id of the mode that has not loaded is null. The answer lands on
     * removeMallCouponResponse, which reloads the active summary.
     */
    private fun callRemoveCouponApi(shoppingCartId: Int?, expressCartId: Int?) {
        productBookingViewModel.removeAppliedCouponCodeOnShoppingCart(
            AdviceUtils.getBearerToken(this),
            AppPreferences.getSelectedLanguageId(this)
                .takeIf { !it.isNullOrEmpty() } ?: "EN",
            shoppingCartId = shoppingCartId,
            expressCartId = expressCartId,
            "Android",
            AppPreferences.getCountryShortName(this),
            "545"
        )
    }

    /* ---------- SINGLE ITEM REMOVE ---------- */
    private fun callRemoveExpressProductFromCart(
        expressCartId: Int,
        productItemId: Int,
        expressCartItemId: Int
    ) {
        // Removes one express row. The caller supplies 0 for any id it could not read, and the
        // removeExpressCartResponse observer handles the answer.
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"

        val body = JsonObject().apply {
            addProperty("ExpressCartId", expressCartId)
            addProperty("ProductItemId", productItemId)
            addProperty("ExpressCartItemId", expressCartItemId)
        }
        productBookingViewModel.aYMallExpressCartRemoveProduct(
            AdviceUtils.getBearerToken(this),
            languageId,
            body
        )
    }

    /**
     * Standard-cart removal: the body carries the cart id plus both item ids, and the
     * removeCartResponse observer handles the answer.
     */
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
            AdviceUtils.getBearerToken(this),
            languageId,
            body
        )
    }

    /**
     * Sends the new absolute quantity for one standard row, as worked out by the adapter callback
     * in setCartData. For example, a row at quantity 2 and a minus tap sends Quantity 1; at
     * quantity 1 a minus tap sends 0, because nothing here stops at 1. The productMallUpdateSingle
     * observer handles the answer.
     */
    private fun callUpdateSingleQuantity(
        shoppingCartId: Int,
        shoppingCartItemId: Int,
        productItemId: Int,
        quantity: Int
    ) {
        if (snackBar != null) {
            snackBar?.dismiss()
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
            AdviceUtils.getBearerToken(this),
            languageId,
            body
        )
    }

    /**
     * Reports the coupon tap, then opens CouponListActivity with both cart ids and the mode; the
     * result comes back through activityResultForApplyCoupon.
     */
    private fun callViewAllCoupon() {
        try {
            val cmap = HashMap<String, Any>()
            cmap["ButtonName"] = "ViewAllCoupons"
            cmap["Platform"] = "Android"
            if (isFromExpress)
                // Only the active mode's cart id goes into the event, as 0 when no summary has
                // loaded.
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
        // The launch is outside the try, so a failure while building the analytics map does not
        // stop the coupon list from opening.
        activityResultForApplyCoupon.launch(


            Intent(this, CouponListActivity::class.java)
                .putExtra("shoppingCartId", productMallCartData?.shoppingCartId)
                .putExtra("expressCartId", expressProductMallCartData?.expressCartId)
                .putExtra("isFromExpress", isFromExpress)
        )
    }

    /**
     * Requests the standard cart summary with a null cart id and the country from preferences; the
     * productMallCartData observer handles the answer.
     */
    private fun fetchProductCartData() {
        val languageId = AppPreferences.getSelectedLanguageId(this)
            .takeIf { !it.isNullOrEmpty() } ?: "EN"
        productBookingViewModel.yogiMallUserCartDataSummary(AdviceUtils.getBearerToken(this), languageId, null, AppPreferences.getCountryShortName(this))
    }

    //SetUp Observer - Called the live data from the view model
    @SuppressLint("SetTextI18n")
    private fun observer() {
        // Each observer is tied to this activity's lifecycle, so results arrive only while it is
        // at least STARTED, and LiveData hands a newly registered observer the latest value.
        // observer() is called once, at the end of onCreate; calling it again would register every
        // handler a second time.
        productBookingViewModel.productMallCartData.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    // The standard summary is ignored in express mode.
                    if (!isFromExpress) {
                        it.data?.data?.let { data ->
                            productMallCartData = data
                            productMallCartData?.let { productCartDataResponse ->
                                productList?.clear()
                                cartStockOutList?.clear()
                                productCartDataResponse.listOfProducts?.objProductList?.let { it1 ->
                                    productList?.addAll(
                                        it1
                                    )
                                }
                                productCartDataResponse.listOfProducts?.objOutOfStockProductList?.let { it1 ->
                                    cartStockOutList?.addAll(
                                        it1
                                    )
                                }
                                // The coupon block needs both the server's isDisplayCouponCode
                                // flag and at least one in-stock row. For example, a cart holding
                                // only out-of-stock rows hides it even when the flag is true.
                                if (productCartDataResponse.isDisplayCouponCode && !productList.isNullOrEmpty()) {
                                    binding?.couponSection?.visibility = View.VISIBLE
                                    addedCouponCode = productCartDataResponse.couponCode
                                    // No coupon code means the apply prompt is shown; a code
                                    // switches to the applied view and shows the discount rows.
                                    if (productCartDataResponse.couponCode.isNullOrEmpty()) {
                                        binding?.applyCouponLayout?.visibility = View.VISIBLE
                                        binding?.appliedCouponLayout?.visibility = View.GONE
                                        binding?.couponDiscountDivider?.visibility = View.GONE
                                        binding?.couponDiscountTitle?.visibility = View.GONE
                                        binding?.couponDiscountRow?.visibility = View.GONE
                                        binding?.couponDiscountAmount?.visibility = View.GONE
                                    } else {
                                        binding?.applyCouponLayout?.visibility = View.GONE
                                        binding?.appliedCouponLayout?.visibility = View.VISIBLE
                                        binding?.couponDiscountDivider?.visibility = View.VISIBLE
                                        binding?.couponDiscountTitle?.visibility = View.VISIBLE
                                        binding?.couponDiscountRow?.visibility = View.VISIBLE
                                        binding?.couponDiscountAmount?.visibility = View.VISIBLE

                                        // The code is put inside an HTML <strong> tag and parsed
                                        // with HtmlCompat, so it appears in bold before "Applied".
                                        binding?.appliedCouponText?.text = HtmlCompat.fromHtml("<strong>${productCartDataResponse.couponCode}</strong> Applied", HtmlCompat.FROM_HTML_MODE_LEGACY)
                                        binding?.appliedCouponText?.invalidate();
                                        binding?.appliedCouponText?.requestLayout();

                                        // A currency of "INR", or a missing currency, selects the
                                        // rupee sign; any other value shows "$".
                                        val dataCheck = productMallCartData?.currency ?: "INR"

                                        val currencyCheck =
                                            if (dataCheck == "INR") "\u20B9" else "$"

                                        // toInt drops the fraction, so a couponAmount of 49.9
                                        // shows as "-₹ 49", and a null amount prints as "null".
                                        binding?.couponDiscountAmount?.text = "-${currencyCheck} ${productCartDataResponse.couponAmount?.toInt()}".toString()
                                    }
                                } else {
                                    binding?.couponSection?.visibility = View.GONE
                                }

                                // With no rows at all the empty screen is shown, and return@let
                                // skips everything below, including the stock-out block and the
                                // alert.
                                if (productList.isNullOrEmpty() && cartStockOutList.isNullOrEmpty()) {
                                    showEmptyData(true)
                                    return@let
                                } else {
                                    showEmptyData(false)
                                    // Price details are hidden first and shown again only when
                                    // there are in-stock rows to price.
                                    binding?.priceDetailsLayout?.visibility = View.GONE
                                    if (!productList.isNullOrEmpty()) {
                                        setMainAmountData()
                                        mallCartAdapter?.notifyDataSetChanged()
                                        // Suggestions are requested only when the cart has
                                        // in-stock rows; otherwise their section is hidden below,
                                        // along with the checkout footer.
                                        callApiForProductList(productCartDataResponse.shoppingCartId)
                                        binding?.cartProductsLayout?.visibility = View.VISIBLE
                                        binding?.checkoutLayout?.visibility = View.VISIBLE
                                        binding?.emptyProductsLayout?.visibility = View.GONE
                                        binding?.priceDetailsLayout?.visibility = View.VISIBLE
                                    } else {
                                        binding?.cartProductsLayout?.visibility = View.GONE
                                        binding?.checkoutLayout?.visibility = View.GONE
                                        binding?.mayAlsoLikeTitle?.visibility = View.GONE
                                        binding?.mayAlsoLikeDivider?.visibility = View.GONE
                                        binding?.mayAlsoLikeRecyclerView?.visibility = View.GONE
                                        binding?.emptyProductsLayout?.visibility = View.VISIBLE
                                    }
                                }
                                // The stock-out block follows its own list, whether or not
                                // in-stock rows exist.
                                if (!cartStockOutList.isNullOrEmpty()) {
                                    binding?.outOfStockTitle?.visibility = View.VISIBLE
                                    binding?.outOfStockRecyclerView?.visibility = View.VISIBLE
                                    mallCartStockOutAdapter?.notifyDataSetChanged()
                                    binding?.outOfStockTitle?.visibility = View.VISIBLE
                                    binding?.outOfStockRecyclerView?.visibility = View.VISIBLE
                                } else {
                                    binding?.outOfStockTitle?.visibility = View.GONE
                                    binding?.outOfStockRecyclerView?.visibility = View.GONE
                                }

                                // A non-empty alert is shown once and then held back by
                                // isShownOnce until a standard removal resets it.
                                if (productCartDataResponse.alertMessage != null && productCartDataResponse.alertMessage!!.isNotEmpty() && !isShownOnce) {
                                    isShownOnce = true
                                    productMallInfoDialog(
                                        productCartDataResponse.alertMessage, "stockOut"
                                    )
                                }
                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), 3)
                }

                is ApiState.Loading -> {
                }
            }
        }
        productBookingViewModel.expressCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let { data ->
                        expressProductMallCartData = data
                        expressProductMallCartData?.let { productCartDataResponse ->
                            expressProductList?.clear()
                            expressStockOutList?.clear()

                            productCartDataResponse.listOfProducts?.objProductList?.let { it1 ->
                                expressProductList?.addAll(
                                    it1
                                )
                            }
                            productCartDataResponse.listOfProducts?.objOutOfStockProductList?.let { it1 ->
                                expressStockOutList?.addAll(
                                    it1
                                )
                            }

                            // This first visibility choice is overridden just below. With
                            // isDisplayCouponCode false the block is hidden, and with it true the
                            // block is shown even when there are no in-stock rows.
                            if (!expressProductList.isNullOrEmpty()) {
                                binding?.couponSection?.visibility = View.VISIBLE
                            } else {
                                binding?.couponSection?.visibility = View.GONE
                            }

                            if (productCartDataResponse.isDisplayCouponCode) {

                                addedCouponCode = productCartDataResponse.couponCode
                                binding?.couponSection?.visibility = View.VISIBLE
                                if (productCartDataResponse.couponCode.isNullOrEmpty()) {
                                    binding?.applyCouponLayout?.visibility = View.VISIBLE
                                    binding?.appliedCouponLayout?.visibility = View.GONE
                                    binding?.couponDiscountDivider?.visibility = View.GONE
                                    binding?.couponDiscountTitle?.visibility = View.GONE
                                    binding?.couponDiscountRow?.visibility = View.GONE
                                    binding?.couponDiscountAmount?.visibility = View.GONE
                                } else {
                                    binding?.applyCouponLayout?.visibility = View.GONE
                                    binding?.appliedCouponLayout?.visibility = View.VISIBLE
                                    binding?.couponDiscountDivider?.visibility = View.VISIBLE
                                    binding?.couponDiscountTitle?.visibility = View.VISIBLE
                                    binding?.couponDiscountRow?.visibility = View.VISIBLE
                                    binding?.couponDiscountAmount?.visibility = View.VISIBLE


                                    binding?.appliedCouponText?.text = HtmlCompat.fromHtml("<strong>${productCartDataResponse.couponCode}</strong> Applied", HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    binding?.appliedCouponText?.invalidate();
                                    binding?.appliedCouponText?.requestLayout();

                                    val dataCheck = productCartDataResponse.currency ?: "INR"

                                    val currencyCheck =
                                        if (dataCheck == "INR") "\u20B9" else "$"
                                    binding?.couponDiscountAmount?.text = "-${currencyCheck} ${productCartDataResponse.couponAmount?.toInt()}".toString()
                                }
                            } else {
                                binding?.couponSection?.visibility = View.GONE
                            }

                            // An empty express cart also hides the shipping address block.
                            if (expressProductList.isNullOrEmpty() && expressStockOutList.isNullOrEmpty()) {
                                showEmptyData(true)
                                binding?.shippingAddressLayout?.visibility = View.GONE
                                binding?.shippingAddressDivider?.visibility = View.GONE
                                return@let
                            } else {
                                showEmptyData(false)
                                binding?.priceDetailsLayout?.visibility = View.GONE
                                if (!expressProductList.isNullOrEmpty()) {
                                    setMainAmountData()
                                    expressMallCartAdapter?.notifyDataSetChanged()
                                    binding?.cartProductsLayout?.visibility = View.VISIBLE
                                    binding?.checkoutLayout?.visibility = View.VISIBLE
                                    binding?.emptyProductsLayout?.visibility = View.GONE
                                    binding?.priceDetailsLayout?.visibility = View.VISIBLE

                                    // The address block is shown only when the summary carries a
                                    // userShippingAddress. Its icon follows addressType: "Home"
                                    // and "Work" are matched exactly, and any other value, null
                                    // included, gets the generic icon.
                                    if (data.userShippingAddress != null) {
                                        binding?.shippingAddressLayout?.visibility = View.VISIBLE
                                        binding?.shippingAddressDivider?.visibility = View.VISIBLE

                                        val model = data.userShippingAddress

                                        model?.let { address ->
                                            if (address.addressType == "Home") {
                                                binding?.addressTypeText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this, R.drawable.ic_yogi_home
                                                    ), null, null, null
                                                )
                                            } else if (address.addressType == "Work") {
                                                binding?.addressTypeText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this, R.drawable.ic_yogi_work
                                                    ), null, null, null
                                                )
                                            } else {
                                                binding?.addressTypeText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    ContextCompat.getDrawable(
                                                        this, R.drawable.ic_yogi_other
                                                    ), null, null, null
                                                )
                                            }
                                            binding?.addressTypeText?.text = address.addressType
                                            binding?.addressUserNameText?.text = address.userName

                                            val buildingName = address.addressLine
                                            val area = address.locality
                                            val city = address.cityName
                                            val state = address.stateProvinceName
                                            val pin = address.postalCode
                                            val country = address.countryName

                                            // The six parts are joined in a fixed order with ", ".
                                            // StringBuilder writes a null part as "null", so parts
                                            // A to F give "A, B, C, D, E, F", and a missing
                                            // locality gives "A, null, C, D, E, F".
                                            val fullAddress =
                                                StringBuilder().apply {
                                                    append(buildingName)
                                                    append(", ")
                                                    append(area)
                                                    append(", ")
                                                    append(city)
                                                    append(", ")
                                                    append(state)
                                                    append(", ")
                                                    append(pin)
                                                    append(", ")
                                                    append(country)
                                                }.toString()

                                            binding?.fullAddressText?.text = fullAddress
                                            // The phone number follows a fixed label; a null
                                            // number prints as "null".
                                            binding?.phoneNumberText?.text =
                                                "Phone number :- ${address.phoneNumber}"
                                        }
                                    } else {
                                        binding?.shippingAddressLayout?.visibility = View.GONE
                                        binding?.shippingAddressDivider?.visibility = View.GONE
                                    }

                                } else {
                                    binding?.cartProductsLayout?.visibility = View.GONE
                                    binding?.checkoutLayout?.visibility = View.GONE
                                    binding?.mayAlsoLikeTitle?.visibility = View.GONE
                                    binding?.mayAlsoLikeDivider?.visibility = View.GONE
                                    binding?.mayAlsoLikeRecyclerView?.visibility = View.GONE
                                    binding?.emptyProductsLayout?.visibility = View.VISIBLE
                                    binding?.shippingAddressLayout?.visibility = View.GONE
                                    binding?.shippingAddressDivider?.visibility = View.GONE
                                }
                            }

                            if (!expressStockOutList.isNullOrEmpty()) {
                                binding?.outOfStockTitle?.visibility = View.VISIBLE
                                binding?.outOfStockRecyclerView?.visibility = View.VISIBLE
                                // Refreshes the express stock-out adapter after its list was
                                // refilled above.
                                expressMallStockOutAdapter?.notifyDataSetChanged()
                                binding?.outOfStockTitle?.visibility = View.VISIBLE
                                binding?.outOfStockRecyclerView?.visibility = View.VISIBLE
                            } else {
                                binding?.outOfStockTitle?.visibility = View.GONE
                                binding?.outOfStockRecyclerView?.visibility = View.GONE
                            }

                            // Follows the same one-time alert rule as the standard observer;
                            // isShownOnce is shared by both.
                            if (productCartDataResponse.alertMessage.isNullOrEmpty().not() && !isShownOnce) {
                                isShownOnce = true
                                productMallInfoDialog(productCartDataResponse.alertMessage, "stockOut")
                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), 3)
                }

                is ApiState.Loading -> {
                }
            }
        }

        // Answer to a standard quantity change. Loading shows the progress dialog, and Success or
        // Error hides it. When the server asks for a refresh the whole summary is reloaded;
        // otherwise the totals and the one matching row are copied from the response, and only
        // that row is redrawn.
        productBookingViewModel.productMallUpdateSingle.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    it.data?.data?.let { data ->
                        if (data.screenRefreshRequired) {
                            fetchProductCartData()
                        } else {
                            productMallCartData?.grossPrice = data.grossAmount
                            productMallCartData?.discountAmount = data.discountAmount
                            productMallCartData?.deliveryCharges = data.deliveryCharges
                            // Both net fields take netAmount, and alertMessage takes
                            // cartErrorMessage. Because the Continue button checks alertMessage, a
                            // cart error from this update blocks checkout until a later summary
                            // replaces the data.
                            productMallCartData?.netPayableAmount = data.netAmount
                            productMallCartData?.netAmountWithOutGST = data.netAmount
                            productMallCartData?.shoppingCartId = data.shoppingCartId
                            productMallCartData?.totalGiftWrapPrice = data.totalGiftwrapPrice
                            productMallCartData?.energizingPrice = data.totalEnerginingPrice
                            productMallCartData?.errorMessage = data.cartErrorMessage
                            productMallCartData?.gSTAmount = data.itemGSTAmount
                            productMallCartData?.alertMessage = data.cartErrorMessage

                            // Rows are matched by shoppingCartItemId rather than by adapter
                            // position, and each match is redrawn with notifyItemChanged at its
                            // own index.
                            productList?.forEachIndexed { index, listOfProductsItem ->
                                if (data.shoppingCartItemId == listOfProductsItem.shoppingCartItemId) {
                                    productList?.get(index)?.quantity = data.quantity
                                    productList?.get(index)?.productPrice = data.itemAmount
                                    productList?.get(index)?.discountPercent =
                                        data.itemDiscountPercent
                                    productList?.get(index)?.discountAmount =
                                        data.itemDiscountAmount
                                    productList?.get(index)?.gSTPercent = data.itemGSTPercent
                                    productList?.get(index)?.gSTAmount = data.itemGSTAmount
                                    productList?.get(index)?.deliveryCharges =
                                        data.itemShippingCharges
                                    productList?.get(index)?.productNetAmount = data.itemNetAmount
                                    productList?.get(index)?.energizingDays =
                                        data.itemEnergizingDays
                                    productList?.get(index)?.energizingPrice =
                                        data.itemEnergizingPrice
                                    productList?.get(index)?.giftWrapSelected =
                                        data.giftWrapSelected
                                    productList?.get(index)?.giftWrapPrice = data.itemGiftWrapPrice
                                    productList?.get(index)?.amountPerUnit = data.itemAmountPerUnit
                                    productList?.get(index)?.shoppingCartItemId =
                                        data.shoppingCartItemId
                                    productList?.get(index)?.discountedAmountPerUnit =
                                        data.discountedAmountPerUnit
                                    mallCartAdapter?.notifyItemChanged(index)
                                }
                            }
                            // The totals are redrawn after the row loop, so the footer matches the
                            // patched data.
                            setMainAmountData()

                        }
                        // The add-to-cart event is sent for every successful update, in either
                        // branch, for decreases as well as increases, and uses the response's
                        // per-unit prices.
                        adjustProductAddToCart(
                            productId = data.productItemId,
                            productUnitMappingId = data.productItemUnitMappingId,
                            quantity = data.quantity,
                            percentageDiscount = data.itemDiscountPercent,
                            discountedAmount = data.discountedAmountPerUnit,
                            productPrice = data.itemAmountPerUnit,
                            currency = productMallCartData?.currency ?: ""
                        )

                        // A message shows in the success style. After it, at most one of warning
                        // (style 2) or error (style 3) is shown, and the warning wins when both
                        // are set.
                        if (!data.message.isNullOrEmpty()) {
                            showSnackBar(data.message, 1)
                        }

                        if (!data.warningMessage.isNullOrEmpty()) {
                            showSnackBar(data.warningMessage, 2)
                        } else if (!data.errorMessage.isNullOrEmpty()) {
                            showSnackBar(data.errorMessage, 3)
                        }
                    }
                }

                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this)
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialog(this)
                }

                else -> {}
            }
        }

        // Express counterpart of the update observer above: it matches rows by expressCartItemId
        // and reports the change with adjustProductBuyNow.
        productBookingViewModel.expressUpdateResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    it.data?.data?.let { data ->
                        if (data.isScreenRefreshRequired) {
                            yogiMallExpressCartDataSummary()
                        } else {
                            expressProductMallCartData?.grossPrice = data.grossAmount
                            expressProductMallCartData?.discountAmount = data.discountAmount
                            expressProductMallCartData?.deliveryCharges = data.deliveryCharges
                            expressProductMallCartData?.netPayableAmount = data.netAmount
                            expressProductMallCartData?.netAmountWithOutGST = data.netAmount
                            expressProductMallCartData?.expressCartId = data.expressCartId
                            expressProductMallCartData?.totalGiftWrapPrice = data.totalGiftwrapPrice
                            expressProductMallCartData?.energizingPrice = data.totalEnerginingPrice
                            expressProductMallCartData?.errorMessage = data.cartErrorMessage
                            expressProductMallCartData?.gSTAmount = data.itemGSTAmount
                            expressProductMallCartData?.alertMessage = data.cartErrorMessage

                            expressProductList?.forEachIndexed { index, listOfProductsItem ->
                                if (data.expressCartItemId == listOfProductsItem.expressCartItemId) {
                                    expressProductList?.get(index)?.quantity = data.quantity
                                    expressProductList?.get(index)?.productPrice = data.itemAmount
                                    expressProductList?.get(index)?.discountPercent =
                                        data.itemDiscountPercent
                                    expressProductList?.get(index)?.discountAmount =
                                        data.itemDiscountAmount
                                    expressProductList?.get(index)?.gSTPercent = data.itemGSTPercent
                                    expressProductList?.get(index)?.gSTAmount = data.itemGSTAmount
                                    expressProductList?.get(index)?.deliveryCharges =
                                        data.itemShippingCharges
                                    expressProductList?.get(index)?.productNetAmount = data.itemNetAmount
                                    expressProductList?.get(index)?.energizingDays =
                                        data.itemEnergizingDays
                                    expressProductList?.get(index)?.energizingPrice =
                                        data.itemEnergizingPrice
                                    expressProductList?.get(index)?.giftWrapSelected =
                                        data.isGiftWrapSelected
                                    expressProductList?.get(index)?.giftWrapPrice = data.itemGiftWrapPrice
                                    expressProductList?.get(index)?.amountPerUnit = data.itemAmountPerUnit
                                    expressProductList?.get(index)?.expressCartItemId =
                                        data.expressCartItemId
                                    expressProductList?.get(index)?.discountedAmountPerUnit =
                                        data.discountedAmountPerUnit
                                    expressMallCartAdapter?.notifyItemChanged(index)
                                }
                            }
                            setMainAmountData()
                        }
                        adjustProductBuyNow(
                            productId = data.productItemId,
                            productUnitMappingId = data.productItemUnitMappingId,
                            quantity = data.quantity,
                            percentageDiscount = data.itemDiscountPercent,
                            discountedAmount = data.discountedAmountPerUnit,
                            productPrice = data.itemAmountPerUnit,
                            currency = expressProductMallCartData?.currency ?: ""
                        )

                        if (!data.message.isNullOrEmpty()) {
                            showSnackBar(data.message, 1)
                        }

                        if (!data.warningMessage.isNullOrEmpty()) {
                            showSnackBar(data.warningMessage, 2)
                        } else if (!data.errorMessage.isNullOrEmpty()) {
                            showSnackBar(data.errorMessage, 3)
                        }
                    }
                }

                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this)
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialog(this)
                }

                else -> {}
            }
        }

        // Answer to a standard removal. Only a success with non-null data leads to any action;
        // errors and loading do nothing, which leaves the delete dialog open.
        productBookingViewModel.removeCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data != null) {
                        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true && !isFinishing) {
                            deleteProductDialog?.dismiss()
                        }
                        // AdviceUtils.counterD goes down by one for each confirmed standard
                        // removal.
                        AdviceUtils.counterD = AdviceUtils.counterD - 1
                        // Lets the alert dialog show again on the reload that follows.
                        isShownOnce = false
                        try {
                            if (itemRemoveFromOutofStockCart) {
                                // The event is sent only when the recorded position still fits the
                                // chosen list; for example, position 3 with 3 rows skips it. Any
                                // exception from building the event is swallowed, so the steps
                                // after the try still run.
                                if (itemRemovePosition >= 0 && itemRemovePosition < (cartStockOutList?.size
                                        ?: 0)
                                ) {
                                    adjustProductRemoveFromToCart(
                                        productId = cartStockOutList?.get(itemRemovePosition)?.productItemId
                                            ?: 0,
                                        productUnitMappingId = cartStockOutList?.get(itemRemovePosition)?.productItemUnitMappingId
                                            ?: 0,
                                        quantity = cartStockOutList?.get(itemRemovePosition)?.quantity ?: 0,
                                        percentageDiscount = cartStockOutList?.get(itemRemovePosition)?.discountPercent,
                                        discountedAmount = cartStockOutList?.get(itemRemovePosition)?.discountedAmountPerUnit,
                                        productPrice = cartStockOutList?.get(itemRemovePosition)?.amountPerUnit,
                                        currency = cartStockOutList?.get(itemRemovePosition)?.currency ?: ""
                                    )
                                }
                            } else {
                                if (itemRemovePosition >= 0 && itemRemovePosition < (productList?.size
                                        ?: 0)
                                ) {
                                    adjustProductRemoveFromToCart(
                                        productId = productList?.get(itemRemovePosition)?.productItemId
                                            ?: 0,
                                        productUnitMappingId = productList?.get(itemRemovePosition)?.productItemUnitMappingId
                                            ?: 0,
                                        quantity = productList?.get(itemRemovePosition)?.quantity ?: 0,
                                        percentageDiscount = productList?.get(itemRemovePosition)?.discountPercent,
                                        discountedAmount = productList?.get(itemRemovePosition)?.discountedAmountPerUnit,
                                        productPrice = productList?.get(itemRemovePosition)?.amountPerUnit,
                                        currency = productList?.get(itemRemovePosition)?.currency ?: ""
                                    )
                                }
                            }
                        } catch (exception: Exception) {
                        }
                        // Setting itemRemoveConfirmed lets the poll loop finish an out-of-stock
                        // removal. For an in-stock removal the out-of-stock flag is false, so the
                        // loop does nothing and the reload below is what updates the list.
                        itemRemoveConfirmed = true
                        fetchProductCartData()

                    }
                }

                is ApiState.Error -> {

                }

                is ApiState.Loading -> {

                }
            }
        }

        // Answer to an express removal. It dismisses the dialog and reports the row as the
        // standard handler does, but it does not reload the summary here and does not touch
        // counterD or isShownOnce.
        productBookingViewModel.removeExpressCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data != null) {
                        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true && !isFinishing) {
                            deleteProductDialog?.dismiss()
                        }

                        try {
                            if (itemRemoveFromOutofStockCart) {
                                if (itemRemovePosition >= 0 && itemRemovePosition < (expressStockOutList?.size
                                        ?: 0)
                                ) {
                                    adjustProductRemoveFromBuyNow(
                                        productId = expressStockOutList?.get(itemRemovePosition)?.productItemId
                                            ?: 0,
                                        productUnitMappingId = expressStockOutList?.get(itemRemovePosition)?.productItemUnitMappingId
                                            ?: 0,
                                        quantity = expressStockOutList?.get(itemRemovePosition)?.quantity
                                            ?: 0,
                                        percentageDiscount = expressStockOutList?.get(itemRemovePosition)?.discountPercent,
                                        discountedAmount = expressStockOutList?.get(itemRemovePosition)?.discountedAmountPerUnit,
                                        productPrice = expressStockOutList?.get(itemRemovePosition)?.amountPerUnit,
                                        currency = expressStockOutList?.get(itemRemovePosition)?.currency ?: ""
                                    )
                                }
                            } else {
                                if (itemRemovePosition >= 0 && itemRemovePosition < (expressProductList?.size
                                        ?: 0)
                                ) {
                                    adjustProductRemoveFromBuyNow(
                                        productId = expressProductList?.get(itemRemovePosition)?.productItemId
                                            ?: 0,
                                        productUnitMappingId = expressProductList?.get(itemRemovePosition)?.productItemUnitMappingId
                                            ?: 0,
                                        quantity = expressProductList?.get(itemRemovePosition)?.quantity
                                            ?: 0,
                                        percentageDiscount = expressProductList?.get(itemRemovePosition)?.discountPercent,
                                        discountedAmount = expressProductList?.get(itemRemovePosition)?.discountedAmountPerUnit,
                                        productPrice = expressProductList?.get(itemRemovePosition)?.amountPerUnit,
                                        currency = expressProductList?.get(itemRemovePosition)?.currency ?: ""
                                    )
                                }
                            }
                        } catch (exception: Exception) {

                        }
                        itemRemoveConfirmed = true

                        // The empty state is shown right away. For an out-of-stock removal, the
                        // poll loop's reload later runs the express summary observer, which shows
                        // the cart again if rows remain.
                        showEmptyData(true)

                    }
                }

                is ApiState.Error -> {

                }

                is ApiState.Loading -> {

                }
            }
        }

        // Suggestions response, used only in standard mode. A non-empty list gets a horizontal
        // LinearLayoutManager and a fresh adapter; an empty or missing list hides the section.
        productBookingViewModel.productListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (!isFromExpress) {
                        it.data?.data?.let { data ->
                            val arrayListForCartMayAlsoLike = arrayListOf<com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem?>()
                            if (!data.objYogiMallListingReponse?.list.isNullOrEmpty()) {
                                arrayListForCartMayAlsoLike.addAll(data.objYogiMallListingReponse!!.list)
                                binding?.mayAlsoLikeRecyclerView?.layoutManager =
                                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                                // Tapping a suggestion opens the details screen with the whole
                                // suggestion list and the tapped position.
                                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing details
                                // activity in this task forward instead of stacking a new one.
                                cartMayAlsoLikeAdapter =
                                    CartMayAlsoLikeAdapter(arrayListForCartMayAlsoLike) { position ->
                                        startActivity(
                                            Intent(
                                                this,
                                                ProductMallDetailsActivity::class.java
                                            ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).apply {
                                                putExtra(
                                                    AdviceConstant.COME_FROM, 4
                                                )
                                                putExtra(
                                                    AdviceConstant.PRODUCT_DETAIL,
                                                    arrayListForCartMayAlsoLike
                                                )
                                                putExtra(
                                                    AdviceConstant.PRODUCT_SELECTED_POS, position
                                                )
                                            })
                                    }
                                binding?.mayAlsoLikeRecyclerView?.adapter = cartMayAlsoLikeAdapter
                                binding?.mayAlsoLikeTitle?.visibility = View.VISIBLE
                                binding?.mayAlsoLikeDivider?.visibility = View.VISIBLE
                                binding?.mayAlsoLikeRecyclerView?.visibility = View.VISIBLE
                            } else {
                                binding?.mayAlsoLikeTitle?.visibility = View.GONE
                                binding?.mayAlsoLikeDivider?.visibility = View.GONE
                                binding?.mayAlsoLikeRecyclerView?.visibility = View.GONE
                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), 3)
                }

                is ApiState.Loading -> {
                }
            }
        }

        // A successful coupon removal reloads the active mode's summary, so the coupon block and
        // totals are redrawn from the server's data.
        productBookingViewModel.removeMallCouponResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data != null) {
                        if (isFromExpress) {
                            yogiMallExpressCartDataSummary()
                        } else {
                            fetchProductCartData()
                        }
                    }
                }

                is ApiState.Error -> {
                    showSnackBar(it.message.toString(), 3)
                }

                is ApiState.Loading -> {
                }
            }
        }
    }

    /**
     * Requests the express summary for expressCartId in the saved language, or in "EN" when none
     * is saved; the !! below relies on that fallback. The expressCartResponse observer handles the
     * answer.
     */
    private fun yogiMallExpressCartDataSummary() {
        var selectedLanguageId = AppPreferences.getSelectedLanguageId(this@ProductMallCartActivity)
        if (selectedLanguageId.isNullOrEmpty()) {
            selectedLanguageId = "EN"
        } else {
            selectedLanguageId = AppPreferences.getSelectedLanguageId(this@ProductMallCartActivity)
        }
        productBookingViewModel.yogiMallExpressCartDataSummary(
            AdviceUtils.getBearerToken(this@ProductMallCartActivity),
            selectedLanguageId!!, expressCartId, AppPreferences.getCountryShortName(
                this@ProductMallCartActivity
            )
        )
    }

    /**
     * Switches between the cart content with its footer and the empty-cart image, text and action.
     * The inner sections are left alone here; the observers set those themselves.
     */
    private fun showEmptyData(isShow: Boolean) {
        if (isShow) {
            binding?.cartLayout?.visibility = View.GONE
            binding?.cartFooter?.visibility = View.GONE
            binding?.emptyCartImage?.visibility = View.VISIBLE
            binding?.emptyCartView?.visibility = View.VISIBLE
            binding?.emptyCartActionView?.visibility = View.VISIBLE
        } else {
            binding?.cartLayout?.visibility = View.VISIBLE
            binding?.cartFooter?.visibility = View.VISIBLE
            binding?.emptyCartImage?.visibility = View.GONE
            binding?.emptyCartView?.visibility = View.GONE
            binding?.emptyCartActionView?.visibility = View.GONE
        }
    }

    /**
     * Shows a short snackbar on the content view. isSuccess picks the background: 1 is textColor9,
     * 2 is textColor7, and 3 or any other value is red. The text and the action are always white.
     */
    private fun showSnackBar(message: String, isSuccess: Int) {
        Snackbar.make(
            (findViewById<View>(android.R.id.content)), message, Snackbar.LENGTH_SHORT
        ).apply {
            when (isSuccess) {
                1 -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.textColor9
                        )
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.white
                        )
                    )
                }

                2 -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.textColor7
                        )
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.white
                        )
                    )
                }

                3 -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.red
                        )
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.white
                        )
                    )
                }

                else -> {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.red
                        )
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@ProductMallCartActivity, R.color.white
                        )
                    )
                }
            }

            // The Close action dismisses the snackbar.
            setAction("Close") {
                dismiss()
            }
        }.also {
            it.show()
            val snakeBarView = it.view
            // After show, the view gets 16 px margins (setMargins takes pixels) and bottom-centre
            // gravity, and its background is replaced with bg_snake_bar_background.
            snakeBarView.layoutParams = (snakeBarView.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(16, 16, 16, 16)
                gravity = Gravity.CENTER or Gravity.BOTTOM
            }
            snakeBarView.background = ContextCompat.getDrawable(
                this@ProductMallCartActivity, R.drawable.bg_snake_bar_background
            )
            val textView = snakeBarView.findViewById<TextView>(R.id.snackbar_text).apply {
                textSize = 15f
            }
            // The left padding is set to the right padding, so the text is inset evenly; for
            // example, left 8 and right 12 become 12 and 12. The action view gets the same
            // treatment below.
            textView.setPadding(
                textView.paddingRight,
                textView.paddingTop,
                textView.paddingRight,
                textView.paddingBottom
            )
            textView.typeface = ResourcesCompat.getFont(
                this@ProductMallCartActivity, R.font.roboto_medium
            )

            val actionView = snakeBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                textSize = 15f
                typeface = ResourcesCompat.getFont(
                    this@ProductMallCartActivity, R.font.roboto_medium
                )
            }
            actionView.setPadding(
                actionView.paddingRight,
                actionView.paddingTop,
                actionView.paddingRight,
                actionView.paddingBottom
            )
            when (isSuccess) {
                1 -> {
                    snakeBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this@ProductMallCartActivity, R.color.white
                            )
                        )
                    }
                }

                2 -> {
                    snakeBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this@ProductMallCartActivity, R.color.white
                            )
                        )
                    }
                }

                3 -> {
                    snakeBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this@ProductMallCartActivity, R.color.white
                            )
                        )
                    }
                }

                else -> {
                    snakeBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this@ProductMallCartActivity, R.color.white
                            )
                        )
                    }
                }
            }
            snakeBarView.findViewById<TextView>(R.id.snackbar_text).apply {
                setTextColor(
                    ContextCompat.getColor(
                        this@ProductMallCartActivity, R.color.white
                    )
                )
            }
        }
    }

    /**
     * Replaces any open info dialog with a new one for message; both callers pass "stockOut" as
     * the type.
     */
    private fun productMallInfoDialog(message: String, type: String) {
        if (productMallInfoDialog != null && productMallInfoDialog?.isShowing == true) {
            productMallInfoDialog?.dismiss()
        }
        productMallInfoDialog = null
        productMallInfoDialog =
            ProductMallInfoDialog(
                this, message, type
            )
        productMallInfoDialog?.show()
    }

    /**
     * Builds the standard cart list. The adapter callback codes are 1 delete, 2 minus one, 3 plus
     * one, 4 image viewer and 6 stock-limit message; any other code does nothing.
     */
    private fun setCartData() {
        binding?.cartRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mallCartAdapter = ProductMallCartAdapter(this, productList) { position, action ->
            when (action) {
                1 -> showDeleteProductDialog(position)
                // The quantity sent is the row's current value minus one, with a missing row
                // counting as 0; the server's answer then sets the quantity shown.
                2 -> callUpdateSingleQuantity(
                    productMallCartData?.shoppingCartId ?: 0,
                    productList?.get(position)?.shoppingCartItemId ?: 0,
                    productList?.get(position)?.productItemId ?: 0,
                    (productList?.get(position)?.quantity ?: 0) - 1
                )

                3 -> callUpdateSingleQuantity(
                    productMallCartData?.shoppingCartId ?: 0,
                    productList?.get(position)?.shoppingCartItemId ?: 0,
                    productList?.get(position)?.productItemId ?: 0,
                    (productList?.get(position)?.quantity ?: 0) + 1
                )

                4 -> {
                    // open image detail view
                    val assetList = arrayListOf<VisualAssetsItem>()
                    productList?.get(position)?.listOfVisualAsset?.let {
                        assetList.addAll(
                            it
                        )
                    }
                    // The image viewer opens only when the row has at least one visual asset.
                    if (assetList.isNotEmpty()) {
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity, ProductImageViewActivity::class.java
                            ).putParcelableArrayListExtra("imagesAssets", assetList)
                        )
                    }
                }
                // The limit message uses the row's productStockQuantity; a null value prints as
                // "null".
                6 -> {
                    // quantity error
                    showSnackBar("You can only order a maximum of ${productList?.get(position)?.productStockQuantity} items.", 2)
                }
            }
        }
        binding?.cartRecyclerView?.adapter = mallCartAdapter
    }

    /**
     * Builds the standard out-of-stock list. Code 1 opens product details, 2 opens the mall list
     * for that product, and 3 asks to delete. The two screens take the mapping id under different
     * extra keys, "productItemUnitMappingId" and "productUnitMappingItemId", and each key has to
     * match what its receiving screen reads.
     */
    private fun setCartStockOutData() {
        binding?.stockOutRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mallCartStockOutAdapter = ProductCartStockOutAdapter(this, cartStockOutList) { position, i ->
            when (i) {
                1 -> {
                    //click on item view to product detail view
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, ProductMallDetailsActivity::class.java
                        ).putExtra("productItemId", cartStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productItemUnitMappingId",
                                cartStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                2 -> {
                    // open mall list for this product
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, YogiMallListActivity::class.java
                        ).putExtra("isFromProductDetail", true)
                            .putExtra("productItemId", cartStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productUnitMappingItemId",
                                cartStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                3 -> {
                    // delete cart item dialog
                    showDeleteStockProductDialog(position)
                }
            }
        }
        binding?.stockOutRecyclerView?.adapter = mallCartStockOutAdapter
    }

    // express
    private fun setExpressCartData() {
        // Express version of setCartData over expressProductList; quantity changes go through
        // callExpressUpdateSingleQuantity with expressCartItemId. It sets the adapter on the same
        // cartRecyclerView, so whichever setup runs last owns that view; onCreate runs just one of
        // them.
        binding?.cartRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        expressMallCartAdapter = ProductExpressMallCartAdapter(this, expressProductList) { position, action ->
            when (action) {
                1 -> showDeleteProductDialog(position)
                2 -> callExpressUpdateSingleQuantity(
                    expressProductMallCartData?.expressCartId ?: 0,
                    expressProductList?.get(position)?.expressCartItemId ?: 0,
                    expressProductList?.get(position)?.productItemId ?: 0,
                    (expressProductList?.get(position)?.quantity ?: 0) - 1
                )

                3 -> callExpressUpdateSingleQuantity(
                    expressProductMallCartData?.expressCartId ?: 0,
                    expressProductList?.get(position)?.expressCartItemId ?: 0,
                    expressProductList?.get(position)?.productItemId ?: 0,
                    (expressProductList?.get(position)?.quantity ?: 0) + 1
                )

                4 -> {
                    // open image detail view
                    val assetList = arrayListOf<VisualAssetsItem>()
                    expressProductList?.get(position)?.listOfVisualAsset?.let {
                        assetList.addAll(
                            it
                        )
                    }
                    if (assetList.isNotEmpty()) {
                        startActivity(
                            Intent(
                                this@ProductMallCartActivity, ProductImageViewActivity::class.java
                            ).putParcelableArrayListExtra("imagesAssets", assetList)
                        )
                    }
                }
                6 -> {
                    // quantity error
                    showSnackBar("You can only order a maximum of ${expressProductList?.get(position)?.productStockQuantity} items.", 2)
                }
            }
        }
        binding?.cartRecyclerView?.adapter = expressMallCartAdapter
    }

    /**
     * Express version of setCartStockOutData over expressStockOutList, with the same action codes
     * and extra keys.
     */
    private fun setExpressStockOutCartData() {
        binding?.stockOutRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        expressMallStockOutAdapter = ProductExpressStockOutAdapter(this, expressStockOutList) { position, i ->
            when (i) {
                1 -> {
                    //click on item view to product detail view
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, ProductMallDetailsActivity::class.java
                        ).putExtra("productItemId", expressStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productItemUnitMappingId",
                                expressStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                2 -> {
                    // open mall list for this product
                    startActivity(
                        Intent(
                            this@ProductMallCartActivity, YogiMallListActivity::class.java
                        ).putExtra("isFromProductDetail", true)
                            .putExtra("productItemId", expressStockOutList?.get(position)?.productItemId)
                            .putExtra(
                                "productUnitMappingItemId",
                                expressStockOutList?.get(position)?.productItemUnitMappingId
                            )
                    )
                }
                3 -> {
                    // delete cart item dialog
                    showDeleteStockProductDialog(position)
                }
            }
        }
        binding?.stockOutRecyclerView?.adapter = expressMallStockOutAdapter
    }

    // Fills the cart's amount texts and shows or hides the price rows, for either the
    // express cart or the standard cart.
    private fun setMainAmountData() {
        // Express branch; the standard branch below is the same code reading productMallCartData.
        if (isFromExpress) {
            var rupeeSymbol = "$"
            expressProductMallCartData?.let {
                // Uses the rupee sign when currency is "INR" or missing, and "$" otherwise.
                if ((it.currency ?: "INR") == "INR") {
                    rupeeSymbol = "₹"
                }
                // Each amount goes to AdviceUtils.formatAmount together with its truncated Int;
                // for example, 199.75 is passed with 199.
                binding?.txtGrossPrice?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.grossPrice, it.grossPrice?.toInt())}"
                // The energizing and discount rows appear only for amounts above 0.0; the discount
                // is shown with a leading minus.
                if (it.energizingPrice > 0.0) {
                    binding?.txtEnergizingPrice?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.energizingPrice, it.energizingPrice?.toInt())}"
                    binding?.energizingLabel?.visibility = View.VISIBLE
                    binding?.txtEnergizingPrice?.visibility = View.VISIBLE
                } else {
                    binding?.energizingLabel?.visibility = View.GONE
                    binding?.txtEnergizingPrice?.visibility = View.GONE
                }
                if (it.discountAmount > 0.0) {
                    binding?.txtDiscountAmount?.text =
                        "-$rupeeSymbol ${AdviceUtils.formatAmount(it.discountAmount, it.discountAmount?.toInt())}"
                    binding?.txtDiscountAmount?.visibility = View.VISIBLE
                    binding?.discountLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtDiscountAmount?.visibility = View.GONE
                    binding?.discountLabel?.visibility = View.GONE
                }
                if (it.getgSTAmount() > 0.0) {
                    binding?.txtGstAmount?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.getgSTAmount(), it.getgSTAmount()?.toInt())}"
                    // The GST label is txt_inclusive_all_tax for INR in any letter case and
                    // txt_gst_cart otherwise.
                    if(it.currency.equals("INR", true)){
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_inclusive_all_tax)
                    }else{
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_gst_cart)
                    }
                    binding?.txtGstAmount?.visibility = View.VISIBLE
                    binding?.txtGstLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtGstAmount?.visibility = View.GONE
                    binding?.txtGstLabel?.visibility = View.GONE
                }
                // A delivery charge above 0.0 shows the amount in dark grey; otherwise the
                // server's deliveryFee text is shown in green.
                if (it.deliveryCharges > 0.0) {
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.deliveryCharges, it.deliveryCharges?.toInt())}"
                } else {
                    binding?.txtDeliveryCharges?.text = it.deliveryFee
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#00A25E"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#00A25E"))
                }
                // The net payable amount fills both the price details and the footer total.
                binding?.txtNetPayableAmount?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
                binding?.priceDetailsView?.visibility = View.VISIBLE
                binding?.txtTotalPayable?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
            }
        } else {
            var rupeeSymbol = "$"
            productMallCartData?.let {
                if ((it.currency ?: "INR") == "INR") {
                    rupeeSymbol = "₹"
                }
                binding?.txtGrossPrice?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.grossPrice, it.grossPrice?.toInt())}"
                if (it.energizingPrice > 0.0) {
                    binding?.txtEnergizingPrice?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.energizingPrice, it.energizingPrice?.toInt())}"
                    binding?.energizingLabel?.visibility = View.VISIBLE
                    binding?.txtEnergizingPrice?.visibility = View.VISIBLE
                } else {
                    binding?.energizingLabel?.visibility = View.GONE
                    binding?.txtEnergizingPrice?.visibility = View.GONE
                }
                if (it.discountAmount > 0.0) {
                    binding?.txtDiscountAmount?.text =
                        "-$rupeeSymbol ${AdviceUtils.formatAmount(it.discountAmount, it.discountAmount?.toInt())}"
                    binding?.txtDiscountAmount?.visibility = View.VISIBLE
                    binding?.discountLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtDiscountAmount?.visibility = View.GONE
                    binding?.discountLabel?.visibility = View.GONE
                }
                if (it.getgSTAmount() > 0.0) {
                    binding?.txtGstAmount?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.getgSTAmount(), it.getgSTAmount()?.toInt())}"
                    if(it.currency.equals("INR", true)){
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_inclusive_all_tax)
                    }else{
                        binding?.txtGstLabel?.text = resources.getString(com.telvavia.phone.advice.R.string.txt_gst_cart)
                    }
                    binding?.txtGstAmount?.visibility = View.VISIBLE
                    binding?.txtGstLabel?.visibility = View.VISIBLE
                } else {
                    binding?.txtGstAmount?.visibility = View.GONE
                    binding?.txtGstLabel?.visibility = View.GONE
                }
                if (it.deliveryCharges > 0.0) {
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.txtDeliveryCharges?.text =
                        "$rupeeSymbol ${AdviceUtils.formatAmount(it.deliveryCharges, it.deliveryCharges?.toInt())}"
                } else {
                    binding?.txtDeliveryCharges?.text = it.deliveryFee
                    binding?.txtDeliveryLabel?.setTextColor(Color.parseColor("#00A25E"))
                    binding?.txtDeliveryCharges?.setTextColor(Color.parseColor("#00A25E"))
                }
                binding?.txtNetPayableAmount?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
                binding?.priceDetailsView?.visibility = View.VISIBLE
                binding?.txtTotalPayable?.text =
                    "$rupeeSymbol ${AdviceUtils.formatAmount(it.netPayableAmount, it.netPayableAmount?.toInt())}"
            }
        }
    }

    /**
     * Delete flow for an out-of-stock row. Setting the flag to true and itemRemoveConfirmed to
     * false makes the poll loop wait for this removal's own confirmation instead of acting on an
     * earlier one.
     */
    private fun showDeleteStockProductDialog(position: Int) {
        itemRemovePosition = position
        itemRemoveFromOutofStockCart = true
        itemRemoveConfirmed = false
        val headers: MutableMap<String, Any> = SharedHelpers.eventMap(
            "ButtonName",
            "DeleteIcon",
            "Platform",
            "Android"
        )
        if (!versionName.isNullOrEmpty()) {
            headers["AppVersion"] = versionName!!.toDouble()
        }
        if (isFromExpress) {
            headers["screen"] = "MyExpressCart"
        } else {
            headers["screen"] = "MyCart"
        }
        cleverTapApi?.pushEvent("ButtonClicked", headers)
        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true) {
            if (!this.isFinishing)
                deleteProductDialog!!.dismiss()
        }
        deleteProductDialog = DeleteProductDialog(
            this@ProductMallCartActivity,
            if (isFromExpress) {
                expressStockOutList?.get(position)?.productName ?: ""
            } else {
                cartStockOutList?.get(position)?.productName ?: ""
            },
            false
        ) { type -> onDeleteStockProductDialogAction(position, type) }
        deleteProductDialog!!.show()
    }

    // 0 and 1 close the dialog, 2 confirms the removal
    fun onDeleteProductDialogAction(position: Int, type: Int) {
        when (type) {
            0, 1 -> {
                if (deleteProductDialog != null && deleteProductDialog!!.isShowing) {
                    if (!this.isFinishing)
                        deleteProductDialog!!.dismiss()
                }
            }

            2 -> {
                // Without a network the user gets a red snackbar and the dialog stays open.
                // Otherwise the in-stock row at position is removed through the active mode's API,
                // and the removal observer closes the dialog on success. Type values other than 0,
                // 1 and 2 do nothing.
                if (AdviceUtils.isNetworkAvailable) {
                    if (isFromExpress) {
                        callRemoveExpressProductFromCart(
                            expressProductMallCartData?.expressCartId ?: 0,
                            expressProductList?.get(position)?.productItemId ?: 0,
                            expressProductList?.get(position)?.expressCartItemId ?: 0
                        )
                    } else {
                        callRemoveProductFromCart(
                            productMallCartData?.shoppingCartId ?: 0,
                            productList?.get(position)?.productItemId ?: 0,
                            productList?.get(position)?.shoppingCartItemId ?: 0
                        )
                    }
                } else {
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }
    }

    /**
     * Offers the same choices as onDeleteProductDialogAction, but takes the ids from the active
     * mode's out-of-stock list.
     */
    fun onDeleteStockProductDialogAction(
        position: Int,
        type: Int
    ) {
        when (type) {
            0, 1 -> {
                if (deleteProductDialog != null && deleteProductDialog!!.isShowing) {
                    if (!this.isFinishing)
                        deleteProductDialog!!.dismiss()
                }
            }

            2 -> {
                if (AdviceUtils.isNetworkAvailable) {
                    if (isFromExpress) {
                        callRemoveExpressProductFromCart(
                            expressProductMallCartData?.expressCartId ?: 0,
                            expressStockOutList?.get(position)?.productItemId ?: 0,
                            expressStockOutList?.get(position)?.expressCartItemId ?: 0
                        )
                    } else {
                        callRemoveProductFromCart(
                            productMallCartData?.shoppingCartId ?: 0,
                            cartStockOutList?.get(position)?.productItemId ?: 0,
                            cartStockOutList?.get(position)?.shoppingCartItemId ?: 0
                        )
                    }
                } else {
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }
    }

    /**
     * Dismisses the given snackbar.
     */
    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {

        // Order matters here: the binding must exist before anything uses binding?., isFromExpress
        // must be read before the adapters are set up, and observer() runs last so that replayed
        // LiveData values find the adapters already in place.
        super.onCreate(savedInstanceState)

        binding = ProductMallCartBinding.inflate(layoutInflater)

        setContentView(binding?.root)


        // Registers the helper, then sends "ScreenLoadDoneInApp" with the screen params plus
        // "ScreenInApp".
        clevertapHelper = NotificationActionHandler(this)
        clevertapHelper.register()
        val clevertapParams = clevertapHelper.createScreenParams(SCREEN_TYPE)
        clevertapParams["ScreenInApp"] = SCREEN_TYPE
        clevertapHelper.trackEvent("ScreenLoadDoneInApp", clevertapParams)


        // The toolbar from the included layout becomes the action bar, so its home arrow reaches
        // onOptionsItemSelected.
        setSupportActionBar(binding?.toolbarBinding?.toolbar as Toolbar?)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "AyMall_cart_screen") }

        // The mode defaults to the standard cart when the extra is absent.
        isFromExpress = intent.getBooleanExtra("isFromExpress", false)

        cleverTapApi = s_2.f(this)

        // If the lookup fails, versionName stays null, and every event then leaves out AppVersion.
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Express mode retitles the screen and hides the summary, the see-all link, the empty view
        // and the wishlist icon.
        if (isFromExpress) {
            expressCartId = intent.getIntExtra("expressCartId", 0)
            binding?.toolbarBinding?.titleText?.text = "My Order"
            binding?.expressSummary?.visibility = View.GONE
            binding?.seeAllLikeProduct?.visibility = View.GONE
            binding?.emptyView?.visibility = View.GONE
            binding?.toolbarBinding?.wishListIcon?.visibility = View.GONE
        } else {
            binding?.toolbarBinding?.wishListIcon?.visibility = View.VISIBLE
            binding?.toolbarBinding?.titleText?.text = "My Cart"
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The wishlist tap's event is always tagged "MyCart", since the icon is shown only in
        // standard mode.
        binding?.toolbarBinding?.wishListIcon?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val map = hashMapOf<String, Any>("ButtonName" to "WishListIcon","Platform" to "Android")
                var appversion = versionName
                if (!appversion.isNullOrEmpty()){
                    map["AppVersion"] = appversion.toDouble()
                }
                map["screen"] = "MyCart"
                cleverTapApi?.o("ButtonClicked",map)
                startActivity(Intent(this@ProductMallCartActivity, WishListActivity::class.java))
            }
        }))


        binding?.yogiMallButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@ProductMallCartActivity, YogiMallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }))


        // The address button acts only in express mode, where it opens the address picker with the
        // express cart id and the current shipping address id.
        binding?.addressButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isFromExpress) {
                    activityResultForExpressSelectAddress.launch(
                        Intent(
                            this@ProductMallCartActivity, SelectDeliveryAddressActivity::class.java
                        ).putExtra("isFromProductMall", true)
                            .putExtra("expressCartItemId", expressProductMallCartData?.getExpressCartId())
                            .putExtra(
                                "selectedAddressId",
                                expressProductMallCartData?.getUserShippingAddress()?.getShippingAddressId()
                            )
                    )
                }
            }
        }))


        // Continue tap: reports the row count and screen, then either shows the cart alert instead
        // of going on or moves toward checkout.
        binding?.continueButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {


                val map = hashMapOf<String, Any>("ButtonName" to "Continue","Platform" to "Android")
                if (isFromExpress){
                    map["NumberOfItems"] = expressProductList?.size ?: 0
                    map["screen"] = "MyExpressCart"
                }else{
                    map["NumberOfItems"] = productList?.size?:0
                    map["screen"] = "MyCart"
                }
                var appversion = versionName
                if (!appversion.isNullOrEmpty()){
                    map["AppVersion"] = appversion.toDouble()
                }
                cleverTapApi?.o("ButtonClicked",map)


                // A non-empty alertMessage blocks checkout and shows the alert instead. With saved
                // addresses (getShippingAddressCount above 0), express goes straight to the
                // place-order screen while standard first opens the address picker. With no saved
                // address both modes open the add-address screen, and the RESULT_OK handlers in
                // the companion then open place order.
                if (isFromExpress) {
                    if (expressProductMallCartData?.getAlertMessage()
                            ?.isNotEmpty() == true
                    ) {
                            productMallInfoDialog(
                            expressProductMallCartData?.getAlertMessage().orEmpty(), "stockOut"
                        )
                    } else {
                        if ((expressProductMallCartData?.getShippingAddressCount() ?: 0) > 0) {
                            val intent = Intent(this@ProductMallCartActivity, ProductMallPlaceOrderActivity::class.java)
                                .putExtra("expressCartItemId", expressProductMallCartData?.getExpressCartId())
                                .putExtra("isFromExpress", isFromExpress)
                            startActivity(intent)
                        } else {
                            activityResultForAddAddress.launch(
                                Intent(
                                    this@ProductMallCartActivity, ProductAddAddressActivity::class.java
                                ).putExtra("isFromProductMall", true)
                                    .putExtra("expressCartItemId", expressProductMallCartData?.getExpressCartId())
                            )
                        }
                    }
                } else {
                    if (productMallCartData?.getAlertMessage()
                            ?.isNotEmpty() == true
                    ) {
                        productMallInfoDialog(
                            productMallCartData?.getAlertMessage().orEmpty(), "stockOut"
                        )
                    } else {
                        if ((productMallCartData?.getShippingAddressCount() ?: 0) > 0) {
                            activityResultForSelectAddress.launch(
                                Intent(
                                    this@ProductMallCartActivity, SelectDeliveryAddressActivity::class.java
                                ).putExtra("isFromProductMall", true)
                                    .putExtra("shoppingCartItemId", productMallCartData?.getShoppingCartId()
                                    )
                            )
                        } else {
                            activityResultForAddAddress.launch(
                                Intent(
                                    this@ProductMallCartActivity, ProductAddAddressActivity::class.java
                                ).putExtra("isFromProductMall", true)
                                    .putExtra("shoppingCartItemId", productMallCartData?.getShoppingCartId()
                                    )
                            )
                        }
                    }
                }
            }
        }))

        // See-all link: reports the tap and opens the mall list with the standard cart id, which
        // is null before a summary has loaded.
        binding?.seeAllLikeProduct?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val map = hashMapOf<String, Any>("ButtonName" to "SeeAllLikeProduct","Platform" to "Android")
                var appversion = versionName
                if (!appversion.isNullOrEmpty()){
                    map["AppVersion"] = appversion.toDouble()
                }
                if (isFromExpress) {
                    map["screen"] = "MyExpressCart"
                }else{
                    map["screen"] = "MyCart"
                }
                cleverTapApi?.o("ButtonClicked",map)
                startActivity(
                    Intent(
                        this@ProductMallCartActivity, YogiMallListActivity::class.java
                    ).putExtra("isFromCart", true)
                        .putExtra("shoppingCartId", productMallCartData?.getShoppingCartId())
                )
            }
        }))

        // The coupon icon and its text both open the coupon list.
        binding?.couponViewAll?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                callViewAllCoupon()
            }
        }))

        binding?.couponViewAllText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                callViewAllCoupon()
            }
        }))

        // Remove coupon: with no connection a red snackbar is shown and nothing is sent. The event
        // map is built inside a try, so a failure there does not stop the request.
        binding?.removeCouponButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (AdviceUtils.isInternetAvailable){
                    try {
                        val firebaseParams = hashMapOf<String, Any>(
                            "ButtonName" to "RemoveCouponCode"

                        )


                        if (addedCouponCode != null) firebaseParams["CouponCode"] = addedCouponCode.orEmpty()

                        if (isFromExpress){
                            firebaseParams["ExpressCartId"] = expressProductMallCartData?.getExpressCartId()?:0

                        }else{
                            firebaseParams["ShoppingCartId"] = productMallCartData?.getShoppingCartId()?:0

                        }
                        firebaseParams["Platform"] = "Android"
                        var appversion = versionName
                        if (!appversion.isNullOrEmpty()){
                            firebaseParams["AppVersion"] = appversion.toDouble()
                        }
                        if (isFromExpress) {
                            firebaseParams["screen"] = "MyExpressCart"
                        }else{
                            firebaseParams["screen"] = "MyCart"
                        }
                        cleverTapApi?.o("ButtonClicked",firebaseParams)
                    } catch (e: Exception) {
                    }
                    // Both ids are passed; the one for the mode without a loaded summary is null.
                    callRemoveCouponApi(productMallCartData?.getShoppingCartId(),expressProductMallCartData?.getExpressCartId())
                }else{
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }))


        // Only the active mode's two adapters are created, since both pairs would share
        // cartRecyclerView and stockOutRecyclerView.
        if (isFromExpress){
            setExpressCartData()
            setExpressStockOutCartData()
        }else{
            setCartData()
            setCartStockOutData()
        }
        // Observers are registered last, after the adapters exist.
        observer()
    }

    /**
     * A new intent can switch modes. The new extras are written into the activity's own intent
     * because recreate() rebuilds the activity from that intent, and the new onCreate then sets
     * everything up again. The view changes made before recreate() are replaced by that rebuild.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            isFromExpress = intent.getBooleanExtra("isFromExpress",false)
            getIntent().putExtra("isFromExpress",isFromExpress)
            if (isFromExpress){
                expressCartId = intent.getIntExtra("expressCartId",0)
                getIntent().putExtra("expressCartId",expressCartId)
                binding?.toolbarBinding?.titleText?.let {
                    it.text = "My Order"
                }
                binding?.expressSummary?.visibility = View.GONE
                binding?.seeAllLikeProduct?.visibility = View.GONE
                binding?.emptyView?.visibility = View.GONE

            }else{
                binding?.toolbarBinding?.titleText?.let {
                    it.text = "My Cart"
                }
            }
            recreate()
        }
    }

    //region Menu and navigation
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle menu item clicks here
        return when (item.itemId) {
            // The toolbar's home arrow goes through onBackPressed, so it sends the same BackPress
            // event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The result handlers live in the companion and take the activity as owner; with(owner) lets
     * them read its fields as if the code were inside the instance.
     */
    companion object {
        // The express address picker's result: the cart needs nothing from it (its registered callback is empty too).
        @JvmStatic
        fun onExpressSelectAddressResult(result: ActivityResult) {
        }

        // The coupon and address screens' results (also the result dispatcher's entry points)
        @JvmStatic
        fun onApplyCouponResult(owner: ProductMallCartActivity, it: ActivityResult): Unit = with(owner) {
            // Only RESULT_OK shows the dialog. A missing heading or subHeading extra becomes the
            // text "null", since toString on a null String gives that. The totals themselves are
            // refreshed by onResume on return, not here.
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

        @JvmStatic
        fun onAddAddressResult(owner: ProductMallCartActivity, it: ActivityResult): Unit = with(owner) {
            // On RESULT_OK the user goes on to the place-order screen with the active mode's cart
            // id under that mode's extra key; any other result leaves the cart on screen.
            // Exceptions from starting the activity are swallowed.
            if (it.resultCode == Activity.RESULT_OK) {
                try {
                    if (isFromExpress){
                        startActivity(
                            Intent(
                                owner,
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
                                owner,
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

        @JvmStatic
        fun onSelectAddressResult(owner: ProductMallCartActivity, it: ActivityResult): Unit = with(owner) {
            // Works like onAddAddressResult, for the standard address picker that Continue
            // launches.
            if (it.resultCode == Activity.RESULT_OK) {
            try {

                if (isFromExpress){
                    startActivity(
                        Intent(
                            owner,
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
                            owner,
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
    }
}
