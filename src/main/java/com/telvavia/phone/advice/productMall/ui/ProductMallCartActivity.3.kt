package com.telvavia.phone.advice.productMall.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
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
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductMallCartBinding

/**
 * Cart screen for both the regular mall cart and the express cart. isFromExpress decides which
 * summary and suggestion results are drawn. Both flows share one layout, so each branch sets the
 * visibility of every section it touches and does not rely on an earlier state.
 */
@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {
    private var binding: ProductMallCartBinding? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    private var mallCartAdapter: ProductMallCartAdapter? = null
    private var expressMallCartAdapter: ProductExpressMallCartAdapter? = null
    private var mallCartStockOutAdapter: ProductCartStockOutAdapter? = null
    private var expressMallStockOutAdapter: ProductExpressStockOutAdapter? = null
    private var cartMayAlsoLikeAdapter: CartMayAlsoLikeAdapter? = null
    /**
     * Set once per screen. When it is true, the regular cart and suggestion observers drop their
     * results. Coupon removal also reads it to pick which summary to reload.
     */
    var isFromExpress: Boolean = false
    private var productMallCartData: Data? = null
    /**
     * Cart lists are cleared and refilled in place on each summary. Single-item updates then patch
     * entries by index, so the order here must match the rows the adapters show.
     */
    private var productList: java.util.ArrayList<ListOfProductsItem>? = null
    private var expressProductMallCartData: ExpressData? = null
    private var expressProductList: java.util.ArrayList<ExpressListOfProductsItem>? = arrayListOf()
    private var cartStockOutList: java.util.ArrayList<ListOfProductsItem>? = null
    private var expressStockOutList: java.util.ArrayList<ExpressListOfProductsItem>? = null

    private var productMallInfoDialog: ProductMallInfoDialog? = null

    /**
     * Limits the cart alert dialog to one showing per screen, because every summary would
     * otherwise open it again. A successful regular-cart removal clears the flag so the next
     * summary can alert again.
     */
    private var isShownOnce = false

    //SetUp Observer - Called the live data from the view model
    @SuppressLint("SetTextI18n")
    private fun observer() {
        // Regular cart summary. It replaces both lists from the response, then lays out the
        // coupon, product, empty and out-of-stock sections in that order.
        productBookingViewModel.productMallCartData.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    // Results that arrive while the express cart is in use are ignored.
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
                                // The coupon block needs both the server flag and at least one
                                // in-stock product. A cart holding only out-of-stock items hides
                                // it.
                                if (productCartDataResponse.isDisplayCouponCode && !productList.isNullOrEmpty()) {
                                    binding?.couponSection?.visibility = View.VISIBLE
                                    // The code from this summary. Null or empty means no coupon is
                                    // applied.
                                    addedCouponCode = productCartDataResponse.couponCode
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

                                        // The code sits inside HTML, so it shows in bold followed
                                        // by "Applied".
                                        binding?.appliedCouponText?.text = HtmlCompat.fromHtml("<strong>${productCartDataResponse.couponCode}</strong> Applied", HtmlCompat.FROM_HTML_MODE_LEGACY)
                                        binding?.appliedCouponText?.invalidate();
                                        binding?.appliedCouponText?.requestLayout();

                                        // A missing currency counts as INR. Any other currency
                                        // code gets the dollar sign.
                                        val dataCheck = productMallCartData?.currency ?: "INR"

                                        val currencyCheck =
                                            if (dataCheck == "INR") "\u20B9" else "$"

                                        // The amount is cut to a whole number, so 49.99 in a
                                        // non-INR cart shows as "-$ 49".
                                        binding?.couponDiscountAmount?.text = "-${currencyCheck} ${productCartDataResponse.couponAmount?.toInt()}".toString()
                                    }
                                } else {
                                    binding?.couponSection?.visibility = View.GONE
                                }

                                // When both lists are empty the empty state is shown and the block
                                // returns early. That skips the out-of-stock section and the alert
                                // dialog.
                                if (productList.isNullOrEmpty() && cartStockOutList.isNullOrEmpty()) {
                                    showEmptyData(true)
                                    return@let
                                } else {
                                    showEmptyData(false)
                                    // Hidden first and shown again only when in-stock items exist,
                                    // so a cart with only out-of-stock items shows no price
                                    // details.
                                    binding?.priceDetailsLayout?.visibility = View.GONE
                                    if (!productList.isNullOrEmpty()) {
                                        setMainAmountData()
                                        mallCartAdapter?.notifyDataSetChanged()
                                        // Suggestions are requested only for a cart with in-stock
                                        // items, keyed by this summary's cart id.
                                        callApiForProductList(productCartDataResponse.shoppingCartId)
                                        binding?.cartProductsLayout?.visibility = View.VISIBLE
                                        binding?.checkoutLayout?.visibility = View.VISIBLE
                                        binding?.emptyProductsLayout?.visibility = View.GONE
                                        binding?.priceDetailsLayout?.visibility = View.VISIBLE
                                    } else {
                                        // Only out-of-stock items remain. Checkout and suggestions
                                        // are hidden, and the empty-products block appears beside
                                        // the out-of-stock list.
                                        binding?.cartProductsLayout?.visibility = View.GONE
                                        binding?.checkoutLayout?.visibility = View.GONE
                                        binding?.mayAlsoLikeTitle?.visibility = View.GONE
                                        binding?.mayAlsoLikeDivider?.visibility = View.GONE
                                        binding?.mayAlsoLikeRecyclerView?.visibility = View.GONE
                                        binding?.emptyProductsLayout?.visibility = View.VISIBLE
                                    }
                                }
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

                                // A message of only whitespace still counts as non-empty. The
                                // dialog is always typed "stockOut", whatever the message says.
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
                    // Failures show the state's message as an error snackbar.
                    showSnackBar(it.message.toString(), 3)
                }

                is ApiState.Loading -> {
                }
            }
        }
        // Express cart summary. Unlike the regular observer it does not check isFromExpress, and
        // it also fills in the shipping address block.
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

                            // This visibility is only provisional, because the flag check below
                            // overrides it. With the flag set, the coupon block shows even for an
                            // empty product list. Without the flag, it is hidden.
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

                            // An empty express cart also hides the shipping address, which the
                            // regular flow never shows.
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

                                    // The address block appears only when the cart has in-stock
                                    // items and the response carries an address.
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
                                            // The type string is shown as sent.
                                            binding?.addressTypeText?.text = address.addressType
                                            binding?.addressUserNameText?.text = address.userName

                                            val buildingName = address.addressLine
                                            val area = address.locality
                                            val city = address.cityName
                                            val state = address.stateProvinceName
                                            val pin = address.postalCode
                                            val country = address.countryName

                                            // Joins six parts with ", " in fixed order, for
                                            // example "Line, Area, City, State, PIN, Country". An
                                            // empty part still keeps its separators.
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
                                expressMallStockOutAdapter?.notifyDataSetChanged()
                                binding?.outOfStockTitle?.visibility = View.VISIBLE
                                binding?.outOfStockRecyclerView?.visibility = View.VISIBLE
                            } else {
                                binding?.outOfStockTitle?.visibility = View.GONE
                                binding?.outOfStockRecyclerView?.visibility = View.GONE
                            }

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

        // Result of changing one regular-cart item. If the server asks for a refresh, the whole
        // summary is reloaded. Otherwise the cart totals and the matching item are patched in
        // place and only that row is redrawn.
        productBookingViewModel.productMallUpdateSingle.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    it.data?.data?.let { data ->
                        if (data.screenRefreshRequired) {
                            fetchProductCartData()
                        } else {
                            // These fields are overwritten from the item response without a
                            // reload. The next summary replaces them all.
                            productMallCartData?.grossPrice = data.grossAmount
                            productMallCartData?.discountAmount = data.discountAmount
                            productMallCartData?.deliveryCharges = data.deliveryCharges
                            productMallCartData?.netPayableAmount = data.netAmount
                            productMallCartData?.netAmountWithOutGST = data.netAmount
                            productMallCartData?.shoppingCartId = data.shoppingCartId
                            productMallCartData?.totalGiftWrapPrice = data.totalGiftwrapPrice
                            productMallCartData?.energizingPrice = data.totalEnerginingPrice
                            productMallCartData?.errorMessage = data.cartErrorMessage
                            productMallCartData?.gSTAmount = data.itemGSTAmount
                            // The cart error text is stored as the alert message, but no dialog
                            // opens from this path.
                            productMallCartData?.alertMessage = data.cartErrorMessage

                            // Items are matched by shoppingCartItemId and every match is patched.
                            // Ids must be unique in the list for exactly one row to change.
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
                            // Totals are recomputed after the item patch so they reflect the new
                            // quantity and prices.
                            setMainAmountData()

                        }
                        // Runs on both the refresh and the patch path, with values taken straight
                        // from the response. A missing cart currency is passed as an empty string.
                        adjustProductAddToCart(
                            productItemId = data.productItemId,
                            productUnitMappingId = data.productItemUnitMappingId,
                            quantity = data.quantity,
                            percentageDiscount = data.itemDiscountPercent,
                            discountedAmountPerUnit = data.discountedAmountPerUnit,
                            productPrice = data.itemAmountPerUnit,
                            currency = productMallCartData?.currency ?: ""
                        )

                        // Up to two snackbars can be requested here: the plain message, then a
                        // warning or an error. Snackbar shows only one at a time, so the later one
                        // replaces the earlier.
                        if (!data.message.isNullOrEmpty()) {
                            showSnackBar(data.message, 1)
                        }

                        // A warning takes precedence. The error text is shown only when there is
                        // no warning.
                        if (!data.warningMessage.isNullOrEmpty()) {
                            showSnackBar(data.warningMessage, 2)
                        } else if (!data.errorMessage.isNullOrEmpty()) {
                            showSnackBar(data.errorMessage, 3)
                        }
                    }
                }

                is ApiState.Error -> {
                    // Only the progress dialog is closed. A failure shows no message here.
                    AppUtils.hideProgressDialog(this)
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialog(this)
                }

                else -> {}
            }
        }

        // Express counterpart of the single-item update. It matches on expressCartItemId and, on
        // refresh, reloads the express summary.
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

                            // Matched by expressCartItemId. Ids must be unique in the list for
                            // exactly one row to change.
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
                        // Runs on both paths, as in the regular update.
                        adjustProductBuyNow(
                            productItemId = data.productItemId,
                            productUnitMappingId = data.productItemUnitMappingId,
                            quantity = data.quantity,
                            percentageDiscount = data.itemDiscountPercent,
                            discountedAmountPerUnit = data.discountedAmountPerUnit,
                            productPrice = data.itemAmountPerUnit,
                            currency = productMallCartData?.currency ?: ""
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

        // Result of removing a regular cart item. itemRemoveFromOutofStockCart and
        // itemRemovePosition must be set before the removal is requested, because they choose the
        // list and row whose details are reported.
        productBookingViewModel.removeCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data != null) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing, so a window that is going away is left alone.
                        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true && !isFinishing) {
                            deleteProductDialog?.dismiss()
                        }
                        AdviceUtils.counterD = AdviceUtils.counterD - 1
                        // Allows the alert dialog again for the summary reloaded below.
                        isShownOnce = false
                        // The removed item is read from the current lists here, before the reload
                        // below clears and refills them. Any failure while reporting is caught so
                        // that the reload still runs.
                        try {
                            if (itemRemoveFromOutofStockCart) {
                                // The position may no longer fit the list. When it is out of
                                // range, the report is skipped.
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
                        // Reloads the regular summary, which redraws every section and may reopen
                        // the alert.
                        fetchProductCartData()

                    }
                }

                is ApiState.Error -> {

                }

                is ApiState.Loading -> {

                }
            }
        }

        // Express removal. Item lookup works as in the regular removal, but afterwards the screen
        // goes to the empty state instead of reloading, and isShownOnce stays unchanged.
        productBookingViewModel.removeExpressCartResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (it.data?.data != null) {
                        if (deleteProductDialog != null && deleteProductDialog?.isShowing == true && !isFinishing) {
                            deleteProductDialog?.dismiss()
                        }

                        try {
                            if (itemRemoveFromOutofStockCart) {
                                // Same bounds rule as the regular removal. An out-of-range
                                // position skips the report.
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

                        showEmptyData(true)

                    }
                }

                is ApiState.Error -> {

                }

                is ApiState.Loading -> {

                }
            }
        }

        // Suggestions for the regular cart. Each result builds a new list and adapter. A tap sends
        // the whole list plus the tapped position to the detail screen.
        productBookingViewModel.productListResponse.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    if (!isFromExpress) {
                        it.data?.data?.let { data ->
                            val arrayListForCartMayAlsoLike = arrayListOf<com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem>()
                            if (!data.objYogiMallListingReponse?.list.isNullOrEmpty()) {
                                arrayListForCartMayAlsoLike.addAll(data.objYogiMallListingReponse!!.list)
                                binding?.mayAlsoLikeRecyclerView?.layoutManager =
                                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                                cartMayAlsoLikeAdapter =
                                    CartMayAlsoLikeAdapter(arrayListForCartMayAlsoLike) { clickedProduct, position ->
                                        startActivity(
                                            Intent(
                                                this,
                                                ProductMallDetailActivity::class.java
                                            ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).apply {
                                                // The intent carries REORDER_TO_FRONT, so an already
                                                // open detail screen is brought forward instead of
                                                // stacking a second one.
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

        // After a coupon is removed, the summary for the active cart type is reloaded. Its render
        // redraws the coupon block.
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
     * Requests the express summary. The cart id is always sent empty. Session and user id come
     * from the session manager.
     */
    private fun yogiMallExpressCartDataSummary() {
        productBookingViewModel.callYogiMallExpressCartSummary(
            shoppingCartId = "",
            sessionID = AppController.getInstance().sessionManager.sessionID,
            receiverUserId = AppController.getInstance().sessionManager.userId
        )
    }

    /**
     * Totals are recomputed from the current data before the new summary is requested. The
     * observer redraws once the summary arrives.
     */
    private fun fetchProductCartData() {
        setMainAmountData()
        productBookingViewModel.callProductCartSummary(
            shoppingCartId = "",
            sessionID = AppController.getInstance().sessionManager.sessionID,
            receiverUserId = AppController.getInstance().sessionManager.userId
        )
    }

    /**
     * Turning the empty state on hides every cart section. Turning it off hides only the empty
     * layout, so callers must restore the other sections themselves.
     */
    private fun showEmptyData(isShow: Boolean) {
        if (isShow) {
            binding?.emptyCartLayout?.visibility = View.VISIBLE
            binding?.mayAlsoLikeTitle?.visibility = View.GONE
            binding?.mayAlsoLikeDivider?.visibility = View.GONE
            binding?.mayAlsoLikeRecyclerView?.visibility = View.GONE
            binding?.cartProductsLayout?.visibility = View.GONE
            binding?.outOfStockTitle?.visibility = View.GONE
            binding?.outOfStockRecyclerView?.visibility = View.GONE
            binding?.checkoutLayout?.visibility = View.GONE
        } else {
            binding?.emptyCartLayout?.visibility = View.GONE
        }
    }

    private fun callApiForProductList(shoppingCartId: Int?) {
        // A missing cart id is sent as 0.
        productBookingViewModel.callProductList(
            receiverUserId = AppController.getInstance().sessionManager.userId,
            sessionID = AppController.getInstance().sessionManager.sessionID,
            shoppingCartId = shoppingCartId ?: 0
        )
    }

    /**
     * isSuccess is a style code. 1 and 2 use their own background colours, while 3 and every other
     * value use red. Message and action text are always white.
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

            // The Close action only dismisses the snackbar.
            setAction("Close") {
                dismiss()
            }
        }.also {
            it.show()
            val snakeBarView = it.view
            // The cast assumes the snackbar sits in a FrameLayout, as it does under
            // android.R.id.content. setMargins takes raw pixels, so these are 16 px, not dp.
            snakeBarView.layoutParams = (snakeBarView.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(16, 16, 16, 16)
                gravity = Gravity.CENTER or Gravity.BOTTOM
            }
            // This drawable replaces the background colour set above.
            snakeBarView.background = ContextCompat.getDrawable(
                this@ProductMallCartActivity, R.drawable.bg_snake_bar_background
            )
            val textView = snakeBarView.findViewById<TextView>(R.id.snackbar_text).apply {
                // TextView.textSize is in sp.
                textSize = 15f
            }
            // The left padding takes the right value so the text is padded evenly on both sides.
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
            // Same even padding for the action.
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

    private var deleteProductDialog: DeleteProductDialog? = null

    /**
     * Set from each summary that shows the coupon block. Null or empty means no coupon is applied.
     */
    private var addedCouponCode: String? = null

    /**
     * Set before a removal request and read when its result arrives. True means itemRemovePosition
     * indexes the out-of-stock list instead of the in-stock one.
     */
    private var itemRemoveFromOutofStockCart = false
    /**
     * Index into the list chosen by itemRemoveFromOutofStockCart, as it stood when the removal was
     * requested.
     */
    private var itemRemovePosition = 0

    private fun adjustProductAddToCart(
        productItemId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmountPerUnit: Double?,
        productPrice: Double?,
        currency: String,
    ) {
    }

    private fun adjustProductBuyNow(
        productItemId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmountPerUnit: Double?,
        productPrice: Double?,
        currency: String,
    ) {
    }

    private fun adjustProductRemoveFromToCart(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String,
    ) {
    }

    private fun adjustProductRemoveFromBuyNow(
        productId: Int,
        productUnitMappingId: Int,
        quantity: Int,
        percentageDiscount: Double?,
        discountedAmount: Double?,
        productPrice: Double?,
        currency: String,
    ) {
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. A dialog that is already
     * open is not dismissed.
     */
    private fun productMallInfoDialog(message: String, type: String) {
        productMallInfoDialog = ProductMallInfoDialog.newInstance(message, type)
        productMallInfoDialog?.show(
            getSupportFragmentManager(), AdviceConstant.TAG
        )
    }
}
