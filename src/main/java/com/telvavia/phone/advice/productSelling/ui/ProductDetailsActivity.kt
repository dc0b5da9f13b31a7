/*
 * Shows one product's details and lets the user add it to a cart, change its quantity and pick a
 * size. onCreate reads ids from the launching Intent and asks ProductBookingViewModel for one of
 * two summaries: an order item's summary when fromProductOrder is true, otherwise a checkout
 * summary. observers() listens to five LiveData streams and redraws the price, rating,
 * description, image carousel and cart controls from each result. Every successful details
 * response is stored in productDetailsData, which the click handlers, the size spinner and the
 * carousel timer read later, so they act on the last response that arrived. Cart edits go out as
 * JsonObject bodies through the view model, and their replies patch productDetailsData locally
 * instead of reloading it.
 */
package com.telvavia.phone.advice.productSelling.ui

import app.binding.ProductDetailsBinding
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.adapter.ProductDetailBannersAdapter
import com.telvavia.phone.advice.productSelling.adapter.ProductSellingSpinnerAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.Data
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductSizes
import com.telvavia.phone.advice.productSelling.interfaces.ProductImageClickInterface
import com.telvavia.phone.advice.productSelling.interfaces.SizeGuideInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.jvm.internal.Ref

/**
 * Hilt-injected screen built on the generated Hilt_ base class. It implements SizeGuideInterface
 * so that SizeGuideDialog can send a chosen size back through onRingSizeClick or
 * onMeasureRingSizeClick, which then move the size spinner.
 */
@AndroidEntryPoint
class ProductDetailsActivity : Hilt_ProductDetailsActivity(), SizeGuideInterface {

    /**
     * Nullable view binding. Every access goes through ?., so a call made without a binding does
     * nothing; showSnackBar is the one place that uses !! on it.
     */
    private var mBinding: ProductDetailsBinding? = null

    /**
     * Created by showSnackBar. The isInitialized checks let the code dismiss a previous message
     * even before the first one has been shown.
     */
    lateinit var snackBar: Snackbar
    /**
     * When true, the description shows the long text followed by "Read Less"; when false, it shows
     * the short text followed by "Read More". The clickable span in setSpannableData flips it.
     */
    var isFullProductDetails: Boolean = false
    /**
     * The latest successful response from either details stream. It stays null until the first one
     * arrives, which is why the handlers fall back to 0 or false for each field they read.
     */
    var productDetailsData: Data? = null
    /**
     * Taken from the itemId and mappingId extras, 0 when absent. They go into the add-to-cart body
     * as ProductItemId and ProductItemUnitMappingId, so that request does not depend on
     * productDetailsData.
     */
    private var itemId: Int = 0
    private var mappingId: Int = 0
    /**
     * From the upSellId extra; sent as AstrologerUpSellId in the add-to-cart and quantity
     * requests.
     */
    private var productUpsellId: Int = 0
    lateinit var mBannersAdapter: ProductDetailBannersAdapter
    /**
     * Set to true by the first spinner selection callback and never reset. Only that first
     * callback in the activity's life skips the feature update request.
     */
    private var isAlreadySet: Boolean = false
    /**
     * Drives the carousel's auto-advance. setImageViewPager replaces it on each response and
     * onDestroy cancels it.
     */
    var timer: Timer? = null
    /**
     * Main-thread handler that showSnackBar uses to dismiss each snackbar after 2 seconds.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Intent extras. fromProductOrder picks the order endpoint and the layout with no cart
     * controls; productOrderDetailId is used only in that mode.
     */
    private var shoppingCartId: Int = 0
    private var fromProductOrder: Boolean = false
    private var productOrderDetailId: Int = 0
    /**
     * Recreated on every size-guide tap, so it always holds the newest dialog. It is used only to
     * dismiss that dialog when it is visible.
     */
    lateinit var sizeGuideDialog: SizeGuideDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ProductDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding?.toolbarLayout?.tvTitle?.text = "Product Details"
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.logEvent("product_detail_screen", Bundle())

        // Sets a process-wide flag held in AdviceUtils; this screen never clears it.
        AdviceUtils.isFromProductScreen = true
        // Missing extras fall back to 0 or false, and those values are sent to the server
        // unchanged.
        itemId = intent.getIntExtra("itemId", 0)
        mappingId = intent.getIntExtra("mappingId", 0)
        productUpsellId = intent.getIntExtra("upSellId", 0)
        productOrderDetailId = intent.getIntExtra("productOrderDetailId", 0)
        fromProductOrder = intent.getBooleanExtra("fromProductOrder", false)
        shoppingCartId = intent.getIntExtra("shoppingCartId", 0)
        // The observers are registered before either request is made. The result arrives through
        // one of the two details streams.
        observers()
        // Falls back to "EN" when the stored language id is null or empty; the cart methods below
        // fall back to "en-US" instead. The preference is read twice, once for the check and once
        // for the value.
        val lang = if (!AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(this)
        } else {
            "EN"
        }
        // Only one of the two summary requests runs. Its reply comes back on
        // orderProductDetailsResponse or mProductDetailsResponse respectively.
        if(fromProductOrder){
            val token = AdviceUtils.getTokenHeader(this)
            // The language goes in two argument positions, along with the order detail id and the
            // stored country short name.
            productBookingViewModel.getProductItemSummaryFromMyOrder(token,lang,productOrderDetailId,lang,AppPreferences.getCountryShortName(this))
        }else {
            val token = AdviceUtils.getTokenHeader(this)
            productBookingViewModel.productItemCheckOutSummaryByProductId(
                token,
                lang,
                productUpsellId,
                shoppingCartId,
                itemId,
                mappingId,
                lang,
                AppPreferences.getCountryShortName(this)
            )
        }

        // Underlines the size-guide link. Assigning the flag replaces any other paint flags the
        // view had.
        mBinding?.tvSizeGuide?.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Spinner position 0 is the "Free ..." entry that setSizeSpinner puts first, so it sends
        // feature value 0. Position n maps to productSizeDatas[n - 1]; for example, position 2
        // sends the productSizeId of the second size. The analytics event is logged on every tap,
        // before any reply.
        mBinding?.tvAddToCart?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                var featureValue = 0
                val posy = mBinding?.spinnerSize?.selectedItemPosition ?: 0
                if (posy != 0) {
                    featureValue = productDetailsData?.productSizeDatas?.get(posy - 1)?.productSizeId ?: 0
                }
                callAddToCartApi(
                    shoppingCartId,
                    productUpsellId,
                    featureValue.toString()
                )

                mFirebaseAnalytics?.logEvent("product_added_to_cart", Bundle())

            }
        }))

        // Decrements only while quantity is above 1. With quantity 1, or before any data has
        // arrived (quantity defaults to 0), a toast is shown and no request is sent. The shown
        // quantity changes only when the server replies.
        mBinding?.ivMinus?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if ((productDetailsData?.productQuantity ?: 0) > 1) {
                    callUpdateProductStatusApi(
                        shoppingCartId,
                        productDetailsData?.shoppingCartItemId,
                        productUpsellId,
                        productDetailsData?.productItemId ?: 0,
                        (productDetailsData?.productQuantity ?: 0) - 1,
                        productDetailsData?.isGiftWrapSelected ?: false,
                        productDetailsData?.astrologerUpSellProductDetailId ?: 0

                    )
                } else {
                    AppUtils.showToast(
                        this@ProductDetailsActivity,
                        "Minimum limit has reached."
                    )
                }

            }
        }))

        mBinding?.ivPlus?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Blocks the increment once the quantity has reached the stock count.
                // The plus icon is switched in the observers using quantity < stock.
                if ((productDetailsData?.productQuantity
                        ?: 0) >= (productDetailsData?.productStockQuantity ?: 0)
                ) {
                    AppUtils.showToast(
                        this@ProductDetailsActivity,
                        "Maximum limit has reached."
                    )
                } else {
                    // Sends the current quantity plus one along with the cart item ids. For
                    // example, quantity 2 with stock 5 requests 3, and the reply sets the shown
                    // value.
                    callUpdateProductStatusApi(
                        shoppingCartId,
                        productDetailsData?.shoppingCartItemId,
                        productUpsellId,
                        productDetailsData?.productItemId ?: 0,
                        (productDetailsData?.productQuantity ?: 0) + 1,
                        productDetailsData?.isGiftWrapSelected ?: false,
                        productDetailsData?.astrologerUpSellProductDetailId ?: 0

                    )
                }

            }
        }))

        // Dismisses any visible size guide before opening a new one for the current product.
        // Missing ids are passed as 0.
        mBinding?.tvSizeGuide?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (this@ProductDetailsActivity::sizeGuideDialog.isInitialized && sizeGuideDialog.isVisible) {
                    sizeGuideDialog.dismissAllowingStateLoss()
                }
                sizeGuideDialog = SizeGuideDialog.newInstance(
                    this@ProductDetailsActivity,
                    productDetailsData?.productItemId ?: 0,
                    productDetailsData?.astrologerUpSellProductDetailId ?: 0,
                    productDetailsData?.shoppingCartItemId ?: 0
                )
                sizeGuideDialog.show(supportFragmentManager, "SizeGuideDialog")
            }
        }))
    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the carousel timer so its task posts no further page changes once the screen is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Adds one unit of the product to the cart. Quantity is always 1, and the product and
     * unit-mapping ids come from the Intent fields rather than the response. The reply is handled
     * by the mAddCartProduct observer.
     */
    private fun callAddToCartApi(
        shoppingCartId: Int?,
        astrologerUpSellId: Int?,
        productFeatureValue: String?
    ) {
        var jsonObject = JsonObject()
        jsonObject.addProperty("ShoppingCartId", shoppingCartId)
        jsonObject.addProperty("AstrologerUpSellId", astrologerUpSellId)
        jsonObject.addProperty("ProductItemId", itemId)
        jsonObject.addProperty("Quantity", 1)
        jsonObject.addProperty("ProductItemUnitMappingId", mappingId)
        jsonObject.addProperty("ProductFeatureValue", productFeatureValue)

        // Falls back to "en-US" when no language is stored.
        val lang = if (!AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(this)
        } else {
            "en-US"
        }
        val token = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.userSideShoppingCartAddNewProduct(token, lang, jsonObject)
    }

    /**
     * Sends the spinner's current choice as the product's OtherFeatureValue, as a string, for an
     * item already in the cart. It reads the spinner itself, using the same position-to-size
     * mapping as the add-to-cart tap, and it is called only from the spinner listener. The reply
     * goes to the updateItemSizeResponse observer.
     */
    private fun callUpdateFeatureValueApi(
        productUpSellId: Int?,
        productItemId: Int?,
        astrologerUpSellProductDetailId: Int?,
        shoppingCartItemId: Int?
    ) {
        val lang = if (!AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(this)
        } else {
            "en-US"
        }

        var featureValue = 0
        val posy = mBinding?.spinnerSize?.selectedItemPosition ?: 0
        if (posy != 0) featureValue = productDetailsData?.productSizeDatas?.get(posy - 1)?.productSizeId ?: 0
        var jsonObject = JsonObject()
        jsonObject.addProperty("AstrologerUpSellId", productUpSellId)
        jsonObject.addProperty("AstrologerUpSellProductDetailId", astrologerUpSellProductDetailId)
        jsonObject.addProperty("ShoppingCartItemId", shoppingCartItemId)
        jsonObject.addProperty("ProductItemId", productItemId)
        jsonObject.addProperty("OtherFeatureValue", featureValue.toString())

        val token = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.updateFeatureValueUpSellRequest(token, lang, jsonObject)
    }

    /**
     * Sets the cart line to an absolute quantity; the caller computes it as current quantity plus
     * or minus one. Gift-wrap and detail ids are copied from the current data so the update keeps
     * them. The reply is handled by the mUpdateSingleCartQuantityResponse observer.
     */
    private fun callUpdateProductStatusApi(
        shoppingCartId: Int?,
        shoppingCartItemId: Int?,
        astrologerUpSellId: Int?,
        productItemId: Int,
        quantity: Int,
        isGiftWrap: Boolean,
        astrologerUpSellProductDetailId: Int
    ) {
        // Clears the previous quantity message so it does not stay on screen over the next one.
        if (::snackBar.isInitialized) {
            snackBar.dismiss()
        }

        val lang = if (!AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(this)
        } else {
            "en-US"
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("ShoppingCartId", shoppingCartId)
        jsonObject.addProperty("ShoppingCartItemId", shoppingCartItemId)
        jsonObject.addProperty("AstrologerUpSellId", astrologerUpSellId)
        jsonObject.addProperty("AstrologerUpSellProductDetailId", astrologerUpSellProductDetailId)
        jsonObject.addProperty("ProductItemId", productItemId)
        jsonObject.addProperty("Quantity", quantity)
        jsonObject.addProperty("IsGiftWrap", isGiftWrap)

        val token = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.userShoppingCartUpdateSingleQuantity(token, lang, jsonObject)
    }

    /**
     * Registers this activity as lifecycle owner for five view model streams. Most ignore Error
     * and Loading; only the quantity stream shows and hides a progress dialog.
     */
    private fun observers() {
        productBookingViewModel.mProductDetailsResponse.observe(this) { productBookingResponse ->
            when (productBookingResponse) {
                is ApiState.Error -> {
                }

                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    // A Success with no data changes nothing, so the screen keeps whatever it
                    // showed before.
                    val detailsData = productBookingResponse.data?.data
                    if (detailsData != null) {
                        // Replaces the stored data, which every later click and the carousel tick
                        // will read.
                        productDetailsData = detailsData

                        mBinding?.tvProductName?.text = productDetailsData?.productName

                        // Shows the rupee sign for "INR" in any letter case and "$" for every
                        // other value, including null.
                        val currency = if (productDetailsData?.currency.equals("INR", true)) "\u20B9" else "$"
                        mBinding?.tvQualityName?.text = productDetailsData?.qualityName

                        // The batch id is set only when it is non-empty; otherwise the view keeps
                        // its existing text.
                        if (productDetailsData?.productBatchNumber?.length ?: 0 > 0) {
                            mBinding?.tvBatchNumber?.text = "ID : " + productDetailsData?.productBatchNumber
                        }

                        // With a discount above 0, the discounted price is the main price, the MRP
                        // is shown struck through, and the percent badge appears. Without one, the
                        // badge and MRP are hidden and the MRP becomes the main price.
                        if ((productDetailsData?.getaYDiscountPercentage() ?: 0.0) > 0.0) {
                            mBinding?.cardDiscount?.visibility = View.VISIBLE
                            mBinding?.tvMrpPrice?.visibility = View.VISIBLE

                            mBinding?.tvDiscountPercentage?.text = AdviceUtils.formatNumber(
                                productDetailsData?.getaYDiscountPercentage() ?: 0.0,
                                (productDetailsData?.getaYDiscountPercentage()
                                    ?: 0.0).toInt()
                            ) + " % Off"
                            mBinding?.tvPrice?.text = currency + " " +
                                AdviceUtils.formatNumber(
                                    productDetailsData?.discountedPrice ?: 0.0,
                                    (productDetailsData?.discountedPrice ?: 0.0).toInt()
                                )

                            mBinding?.tvMrpPrice?.text = currency + " " +
                                AdviceUtils.formatNumber(
                                    productDetailsData?.getaYMRPAmount() ?: 0.0,
                                    (productDetailsData?.getaYMRPAmount() ?: 0.0).toInt()
                                )
                            // Or-ing with the current flags adds the strike-through without
                            // removing other paint flags.
                            mBinding?.tvMrpPrice?.paintFlags =
                                (mBinding?.tvMrpPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            mBinding?.cardDiscount?.visibility = View.GONE
                            mBinding?.tvMrpPrice?.visibility = View.GONE
                            // With neither a discount nor a positive MRP, tvPrice keeps its
                            // previous text.
                            if ((productDetailsData?.getaYMRPAmount() ?: 0.0) > 0.0) {
                                mBinding?.tvPrice?.text = currency + " " +
                                    AdviceUtils.formatNumber(
                                        productDetailsData?.getaYMRPAmount() ?: 0.0,
                                        (productDetailsData?.getaYMRPAmount() ?: 0.0).toInt()
                                    )
                            }
                        }

                        // The count label shows only for a positive number of ratings; 0 or null
                        // hides it.
                        if ((productDetailsData?.ratingNumbers ?: 0) > 0) {
                            mBinding?.tvRatingCount?.text =
                                "${productDetailsData?.ratingNumbers} Ratings"
                            mBinding?.tvRatingCount?.visibility = View.VISIBLE
                        } else {
                            mBinding?.tvRatingCount?.visibility = View.GONE
                        }


                        // The rating value shows only when above 0.0.
                        if ((productDetailsData?.rating ?: 0.0) > 0.0) {
                            mBinding?.tvRating?.text = AdviceUtils.formatNumber(
                                productDetailsData?.rating ?: 0.0,
                                (productDetailsData?.rating ?: 0.0).toInt()
                            )
                            mBinding?.tvRating?.visibility = View.VISIBLE
                        } else {
                            mBinding?.tvRating?.visibility = View.GONE
                        }


                        // The description is filled only when a short description exists;
                        // otherwise tvDescription keeps its previous content.
                        if (!productDetailsData?.productShortDescription.isNullOrEmpty()) {
                            setSpannableData()
                        }

                        // Builds a new adapter and restarts the auto-advance timer on every
                        // response.
                        setImageViewPager()

                        // An item already in the cart shows the quantity stepper instead of the
                        // add button; an item not in the cart shows only the add button.
                        if (productDetailsData?.isAddedInCart == true) {

                            mBinding?.tvAddToCart?.visibility = View.GONE
                            mBinding?.tvQuantity?.visibility = View.VISIBLE
                            mBinding?.ivMinus?.visibility = View.VISIBLE
                            mBinding?.ivPlus?.visibility = View.VISIBLE
                            mBinding?.tvQuantity?.text =
                                productDetailsData?.productQuantity.toString()

                            // The minus icon uses its _1 variant when a decrement is allowed
                            // (quantity above 1), matching the check in the minus click handler.
                            if ((productDetailsData?.productQuantity ?: 0) > 1) {
                                mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button_1)
                            } else {
                                mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button)
                            }

                            if ((productDetailsData?.productQuantity
                                    ?: 0) < (productDetailsData?.productStockQuantity ?: 0)
                            ) {
                                mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button_1)
                            } else {
                                mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button)
                            }
                        } else {
                            mBinding?.tvAddToCart?.visibility = View.VISIBLE
                            mBinding?.tvQuantity?.visibility = View.GONE
                            mBinding?.ivMinus?.visibility = View.GONE
                            mBinding?.ivPlus?.visibility = View.GONE
                        }

                        // The size section shows only for products whose other feature applies.
                        // The add-on row additionally needs a non-empty add-on name.
                        if (productDetailsData?.isOtherFeatureApplicable == true) {
                            mBinding?.tvSelectFeature?.visibility = View.VISIBLE
                            mBinding?.tvSizeGuide?.visibility = View.VISIBLE
                            mBinding?.cardSize?.visibility = View.VISIBLE
                            if (!productDetailsData?.addOnProductName.isNullOrEmpty()) {
                                mBinding?.tvAddOnLabel?.visibility = View.VISIBLE
                                mBinding?.cardAddOnProduct?.visibility = View.VISIBLE
                                mBinding?.tvAddOnProductName?.text =
                                    productDetailsData?.addOnProductName.toString()
                            } else {
                                mBinding?.tvAddOnLabel?.visibility = View.GONE
                                mBinding?.cardAddOnProduct?.visibility = View.GONE
                            }

                            mBinding
                                ?.tvSelectFeature
                                ?.text = "Select " + productDetailsData?.otherFeatureName

                            // detailsData is passed here because the null check above smart-casts
                            // it, so its fields are read without ?.
                            setSizeSpinner(
                                detailsData.otherFeatureName,
                                detailsData.productSizeDatas,
                                detailsData.productFeatureValue
                            )
                        } else {
                            mBinding?.tvSelectFeature?.visibility = View.GONE
                            mBinding?.tvSizeGuide?.visibility = View.GONE
                            mBinding?.cardSize?.visibility = View.GONE
                            mBinding?.tvAddOnLabel?.visibility = View.GONE
                            mBinding?.cardAddOnProduct?.visibility = View.GONE
                        }


                    }
                }
            }
        }

        // Handles the summary requested from an order. It renders the same product fields, then
        // hides the add button, the stepper, the size selector and the add-on row, so no cart or
        // size action can start in this mode.
        productBookingViewModel.orderProductDetailsResponse.observe(this) { orderProductResponse ->
            when (orderProductResponse) {
                is ApiState.Error -> {
                }

                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    // As in the details stream, a Success with no data leaves the screen
                    // unchanged.
                    val detailsData = orderProductResponse.data?.data
                    if (detailsData != null) {
                        productDetailsData = detailsData

                        mBinding?.tvProductName?.text = productDetailsData?.productName

                        val currency = if (productDetailsData?.currency.equals("INR", true)) "\u20B9" else "$"
                        mBinding?.tvQualityName?.text = productDetailsData?.qualityName

                        if (productDetailsData?.productBatchNumber?.length ?: 0 > 0) {
                            mBinding?.tvBatchNumber?.text = "ID : " + productDetailsData?.productBatchNumber
                        }

                        if ((productDetailsData?.getaYDiscountPercentage() ?: 0.0) > 0.0) {
                            mBinding?.cardDiscount?.visibility = View.VISIBLE
                            mBinding?.tvMrpPrice?.visibility = View.VISIBLE

                            mBinding?.tvDiscountPercentage?.text = AdviceUtils.formatNumber(
                                productDetailsData?.getaYDiscountPercentage() ?: 0.0,
                                (productDetailsData?.getaYDiscountPercentage()
                                    ?: 0.0).toInt()
                            ) + " % Off"
                            mBinding?.tvPrice?.text = currency + " " +
                                AdviceUtils.formatNumber(
                                    productDetailsData?.discountedPrice ?: 0.0,
                                    (productDetailsData?.discountedPrice ?: 0.0).toInt()
                                )

                            mBinding?.tvMrpPrice?.text = currency + " " +
                                AdviceUtils.formatNumber(
                                    productDetailsData?.getaYMRPAmount() ?: 0.0,
                                    (productDetailsData?.getaYMRPAmount() ?: 0.0).toInt()
                                )
                            mBinding?.tvMrpPrice?.paintFlags =
                                (mBinding?.tvMrpPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            mBinding?.cardDiscount?.visibility = View.GONE
                            mBinding?.tvMrpPrice?.visibility = View.GONE
                            if ((productDetailsData?.getaYMRPAmount() ?: 0.0) > 0.0) {
                                mBinding?.tvPrice?.text = currency + " " +
                                    AdviceUtils.formatNumber(
                                        productDetailsData?.getaYMRPAmount() ?: 0.0,
                                        (productDetailsData?.getaYMRPAmount() ?: 0.0).toInt()
                                    )
                            }
                        }

                        if ((productDetailsData?.ratingNumbers ?: 0) > 0) {
                            mBinding?.tvRatingCount?.text =
                                "${productDetailsData?.ratingNumbers} Ratings"
                            mBinding?.tvRatingCount?.visibility = View.VISIBLE
                        } else {
                            mBinding?.tvRatingCount?.visibility = View.GONE
                        }


                        if ((productDetailsData?.rating ?: 0.0) > 0.0) {
                            mBinding?.tvRating?.text = AdviceUtils.formatNumber(
                                productDetailsData?.rating ?: 0.0,
                                (productDetailsData?.rating ?: 0.0).toInt()
                            )
                            mBinding?.tvRating?.visibility = View.VISIBLE
                        } else {
                            mBinding?.tvRating?.visibility = View.GONE
                        }


                        if (!productDetailsData?.productShortDescription.isNullOrEmpty()) {
                            setSpannableData()
                        }

                        setImageViewPager()

                        // Hidden regardless of the cart flags, since an order item gets no cart
                        // controls.
                        mBinding?.tvAddToCart?.visibility = View.GONE
                        mBinding?.tvQuantity?.visibility = View.GONE
                        mBinding?.ivMinus?.visibility = View.GONE
                        mBinding?.ivPlus?.visibility = View.GONE


                        mBinding?.tvSelectFeature?.visibility = View.GONE
                        mBinding?.tvSizeGuide?.visibility = View.GONE
                        mBinding?.cardSize?.visibility = View.GONE
                        mBinding?.tvAddOnLabel?.visibility = View.GONE
                        mBinding?.cardAddOnProduct?.visibility = View.GONE

                    }
                }
            }
        }

        // Handles the reply to callAddToCartApi: it shows the server's message and error as
        // toasts, then redraws the cart controls from productDetailsData.
        productBookingViewModel.mAddCartProduct.observe(this) { addCartProductResponse ->
            when (addCartProductResponse) {
                is ApiState.Error -> {}

                is ApiState.Loading -> {}

                is ApiState.Success -> {
                    val cartProductData = addCartProductResponse.data?.data
                    if (cartProductData != null) {
                        if (!cartProductData.message.isNullOrEmpty()) {
                            AppUtils.showToast(this@ProductDetailsActivity, cartProductData.message)
                        }

                        if (!cartProductData.errorMessage.isNullOrEmpty()) {
                            AppUtils.showToast(
                                this@ProductDetailsActivity,
                                cartProductData.errorMessage
                            )
                        }
                        // Local state is updated on a Success with data only when
                        // errorMessage is empty. Quantity 1 matches the single unit sent in
                        // callAddToCartApi.
                        if (cartProductData.errorMessage.isNullOrEmpty()) {
                            productDetailsData?.isAddedInCart = true
                            productDetailsData?.productQuantity = 1
                        }

                        // Redraws from the stored flag. After an error reply, the controls reflect
                        // whatever the flag already held.
                        productDetailsData?.let {
                            if (it.isAddedInCart == true) {

                                mBinding?.tvAddToCart?.visibility = View.GONE
                                mBinding?.tvQuantity?.visibility = View.VISIBLE
                                mBinding?.ivMinus?.visibility = View.VISIBLE
                                mBinding?.ivPlus?.visibility = View.VISIBLE
                                mBinding?.tvQuantity?.text =
                                    it.productQuantity.toString()

                                // Icon rules are the same as in the details observer: minus is
                                // active above 1, plus is active below the stock count.
                                if (it.productQuantity > 1) {
                                    mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button_1)
                                } else {
                                    mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button)
                                }

                                if (it.productQuantity < it.productStockQuantity) {
                                    mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button_1)
                                } else {
                                    mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button)
                                }
                            } else {
                                mBinding?.tvAddToCart?.visibility = View.VISIBLE
                                mBinding?.tvQuantity?.visibility = View.GONE
                                mBinding?.ivMinus?.visibility = View.GONE
                                mBinding?.ivPlus?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        // Handles quantity updates. The progress dialog opened on Loading is closed on both Error
        // and Success.
        productBookingViewModel.mUpdateSingleCartQuantityResponse.observe(this) { singleCartQuantityResponse ->
            when (singleCartQuantityResponse) {
                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this@ProductDetailsActivity)
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialog(this@ProductDetailsActivity)
                }

                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this@ProductDetailsActivity)
                    val cartQuantityData = singleCartQuantityResponse.data?.data
                    if (cartQuantityData != null) {
                        if (!cartQuantityData.message.isNullOrEmpty()) {
                            // The message and the error each replace the current snackbar, so when
                            // both are present only the error stays visible.
                            showSnackBar(cartQuantityData.message)
                        }

                        if (!cartQuantityData.errorMessage.isNullOrEmpty()) {
                            showSnackBar(cartQuantityData.errorMessage)
                        }

                        // The stored quantity is overwritten with the quantity in the reply,
                        // including when the reply carries an error message.
                        productDetailsData?.productQuantity =
                            cartQuantityData.quantity

                        // Only the quantity text and icons are redrawn here; visibility was
                        // already set when the item entered the cart.
                        productDetailsData?.let {
                            mBinding?.tvQuantity?.text =
                                it.productQuantity.toString()

                            if (it.productQuantity > 1) {
                                mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button_1)
                            } else {
                                mBinding?.ivMinus?.setImageResource(R.drawable.ic_product_minus_button)
                            }

                            if (it.productQuantity < it.productStockQuantity) {
                                mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button_1)
                            } else {
                                mBinding?.ivPlus?.setImageResource(R.drawable.ic_product_plus_button)
                            }
                        }
                    }
                }
            }
        }

        // The size update reply only shows toasts. The spinner already shows the new choice and
        // the stored data is not changed.
        productBookingViewModel.updateItemSizeResponse.observe(this) { updateItemSizeResponse ->
            when (updateItemSizeResponse) {
                is ApiState.Error -> {}

                is ApiState.Loading -> {}

                is ApiState.Success -> {
                    val itemSizeData = updateItemSizeResponse.data?.data
                    if (itemSizeData != null) {
                        if (!itemSizeData.message.isNullOrEmpty()) {
                            AppUtils.showToast(this@ProductDetailsActivity, itemSizeData.message)
                        }

                        if (!itemSizeData.errorMessage.isNullOrEmpty()) {
                            AppUtils.showToast(
                                this@ProductDetailsActivity,
                                itemSizeData.errorMessage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the image carousel from the current visual assets and starts a timer that moves it
     * forward. It runs once per successful details response.
     */
    private fun setImageViewPager() {
        mBannersAdapter =
            ProductDetailBannersAdapter(
                productDetailsData?.visualAssets,
                object : ProductImageClickInterface {
                    // Opens the full-screen viewer at the tapped position with a copy of the asset
                    // list. Nothing opens when there are no assets.
                    override fun itemClick(itemPosition: Int) {
                        val list = ArrayList<VisualAssetsItem>()
                        productDetailsData?.visualAssets?.let { list.addAll(it) }
                        if (list.isNotEmpty()) {
                            startActivity(
                                Intent(
                                    this@ProductDetailsActivity,
                                    ProductImageViewActivity::class.java
                                )
                                    .putParcelableArrayListExtra("imagesAssets", list)
                                    .putExtra("itemPosition", itemPosition)
                            )
                        }
                    }
                })

        mBinding?.viewPagerImages?.let { viewPager ->
            viewPager.clipToPadding = false
            viewPager.clipChildren = false
            viewPager.offscreenPageLimit = 3
            // The first child of a ViewPager2 is its internal RecyclerView; this removes the
            // overscroll glow at both ends.
            viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            viewPager.adapter = mBannersAdapter
            val compositePageTransformer = CompositePageTransformer()
            // Adds a 40 px gap between pages, then the height scaling from applyPageScale.
            compositePageTransformer.addTransformer(MarginPageTransformer(40))
            compositePageTransformer.addTransformer { page, position ->
                applyPageScale(page, position)
            }

            // The indicator is attached to the pager after the adapter is set.
            mBinding?.indicator?.setViewPager(viewPager)
            viewPager.setPageTransformer(compositePageTransformer)

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

            // Auto-advances the banner every 5 seconds after an initial 1 second delay.
            val currentPage = Ref.IntRef()
            currentPage.element = viewPager.currentItem
            // Cancelling the previous timer means repeated responses never leave two timers
            // advancing the same pager.
            timer?.cancel()
            timer = Timer()
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable { advanceCarouselPage(currentPage, this, viewPager) }
            // TimerTask runs on the Timer's background thread, so each tick is posted to the main
            // looper before it touches the ViewPager2.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }, 1000, 5000)
        }
    }


    @JvmName("advanceCarouselPageOf")
    private fun advanceCarouselPage(
        currentPage: Ref.IntRef,
        activity: ProductDetailsActivity,
        viewPager: ViewPager2
    ) {
        // Wraps the counter to 0 once it reaches the asset count. With 3 assets the ticks select
        // pages 0, 1, 2, 0, and so on; the first tick reselects the starting page.
        if (currentPage.element == (activity.productDetailsData?.visualAssets?.size ?: 0)) {
            currentPage.element = 0
        }
        // With no assets the size is 0, so the counter stays at 0 and the pager is never moved.
        // The post-increment selects the current value and then advances it.
        if (currentPage.element < (activity.productDetailsData?.visualAssets?.size ?: 0)) {
            viewPager.setCurrentItem(currentPage.element++, true)
        }
    }

    /**
     * Fills the size spinner, preselects the saved size and installs the listener that reports
     * later changes to the server.
     */
    private fun setSizeSpinner(
        productCategoryName: String?,
        productItemList: List<ListOfProductSizes>?,
        productFeatureValue: String?
    ) {
        val sizeList = mutableListOf<String>()
        // Index 0 is always the "Free <name>" placeholder, so every real size sits one position
        // after its list index. The size list is built as value plus short name.
        sizeList.add("Free " + productCategoryName)
        productItemList?.forEach {
            sizeList.add(it.productSizeValue + " " + it.shortName)
        }
        val spinnerAdapter = ProductSellingSpinnerAdapter(this, sizeList)

        mBinding?.spinnerSize?.adapter = spinnerAdapter
        // An empty or "0" saved value keeps the placeholder. When the saved value matches a size,
        // the spinner selects that size's index plus one; the loop does not stop, so with
        // duplicate ids the last match is the one selected.
        if (!productFeatureValue.isNullOrEmpty() && productFeatureValue != "0" && productItemList != null) {
            for ((index, data) in productItemList.withIndex()) {
                if (productFeatureValue == data.productSizeId.toString()) {
                    mBinding?.spinnerSize?.setSelection(index + 1)
                }
            }
        }


        // The listener is set after the adapter and the preselection. The first callback it
        // receives only sets isAlreadySet, so only later selections can send an update.
        mBinding?.spinnerSize?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                if (isAlreadySet) {
                    // The update is sent only for an item already in the cart. Before that, the
                    // choice is read from the spinner when add to cart is tapped.
                    if (productDetailsData?.isAddedInCart == true) {
                        callUpdateFeatureValueApi(
                            productUpsellId,
                            productDetailsData?.productItemId,
                            productDetailsData?.astrologerUpSellProductDetailId,
                            productDetailsData?.shoppingCartItemId
                        )
                    }
                }
                if (!isAlreadySet) {
                    isAlreadySet = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Builds the description text with a trailing toggle. The toggle appears only when a long
     * description exists, and tapping it switches between the short and long forms by calling this
     * method again.
     */
    private fun setSpannableData() {
        var line: String
        if (isFullProductDetails) {
            line = productDetailsData?.productLongDescription + " Read Less"
        } else {
            if (!productDetailsData?.productLongDescription.isNullOrEmpty()) {
                line = productDetailsData?.productShortDescription + " Read More"
            } else {
                // Without a long description, the short text is shown alone with no toggle.
                line = (productDetailsData?.productShortDescription?:"") + ""
            }
        }
        val ss = SpannableString(line)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Flipping the flag and rebuilding redraws the text in its other form.
                isFullProductDetails = !isFullProductDetails
                setSpannableData()
            }
        }
        // The clickable part covers the trailing "Read More" / "Read Less" text.
        if (!productDetailsData?.productLongDescription.isNullOrEmpty() && line.length >= 9) {
            ss.setSpan(clickableSpan1, line.length - 9, line.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        mBinding?.tvDescription?.text = ss
        // LinkMovementMethod is what lets the TextView pass taps on to its ClickableSpan.
        mBinding?.tvDescription?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces any visible snackbar with a new one anchored to the bottom card.
     */
    private fun showSnackBar(message: String) {
        if (::snackBar.isInitialized) {
            snackBar.dismiss()
        }
        // The snackbar is indefinite but is dismissed 2 seconds later through the shared handler.
        // The !! throws if the binding is null.
        snackBar = Snackbar.make(mBinding?.bottomCard!!, message, Snackbar.LENGTH_INDEFINITE).apply {
            handler.postDelayed({ dismiss() }, 2000)
        }
        snackBar.show()
    }

    /**
     * Called by the size guide with a size id in itemId, which is compared against productSizeId.
     * The return inside forEach exits the method after the first match. For example, a match at
     * list index 1 selects spinner position 2, and no match leaves the spinner unchanged.
     */
    override fun onRingSizeClick(
        itemId: Int,
        productItemId: Int,
        astrologerUpSellProductDetailId: Int?,
        shoppingCartItemId: Int?
    ) {
        // Closes the guide before the spinner moves. A changed selection then goes through the
        // spinner listener, which sends the update when the item is in the cart.
        if (::sizeGuideDialog.isInitialized && sizeGuideDialog.isVisible) {
            sizeGuideDialog.dismissAllowingStateLoss()
        }
        val sizePosition = productDetailsData?.productSizeDatas?.indices?.filter { itemId == productDetailsData?.productSizeDatas?.get(it)?.productSizeId }
        sizePosition?.forEach {
            mBinding?.spinnerSize?.setSelection(it + 1)
            return
        }
    }

    /**
     * Handles the measured-size choice in the same way as onRingSizeClick: it closes the guide and
     * selects the first size whose id matches, shifted by one for the placeholder.
     */
    override fun onMeasureRingSizeClick(
        itemId: Int,
        productItemId: Int,
        astrologerUpSellProductDetailId: Int?,
        shoppingCartItemId: Int?
    ) {
        if (::sizeGuideDialog.isInitialized && sizeGuideDialog.isVisible) {
            sizeGuideDialog.dismissAllowingStateLoss()
        }
        val sizePosition = productDetailsData?.productSizeDatas?.indices?.filter { itemId == productDetailsData?.productSizeDatas?.get(it)?.productSizeId }
        sizePosition?.forEach {
            mBinding?.spinnerSize?.setSelection(it + 1)
            return
        }
    }

    /**
     * Static entry points that other code can call without an instance of this activity.
     */
    companion object {
        /** One carousel tick of the given screen (see the member of the same name). */
        @JvmStatic
        fun advanceCarouselPage(currentPage: Ref.IntRef, activity: ProductDetailsActivity, viewPager: ViewPager2) =
            activity.advanceCarouselPage(currentPage, activity, viewPager)

        /**
         * Scales page height from 0.99 at the centre (position 0) down to 0.85 one page away. For
         * example, position 0.5 gives 0.5 * 0.14 + 0.85 = 0.92. (Also the page-transformer dispatcher's entry point.)
         */
        @JvmStatic
        fun applyPageScale(page: View, position: Float) {
            // Positions beyond one page keep shrinking the page. For example, position 2 gives -1
            // * 0.14 + 0.85 = 0.71.
            val scale = ((1 - abs(position)) * 0.14f + 0.85).toFloat()
            page.scaleY = scale
        }
    }
}
