/*
 * Shows one mall product and lets the user share it, add it to the cart, buy it now, ask to be
 * notified when it is back in stock, or add it to or remove it from the wishlist. onResume asks
 * ProductBookingViewModel for the product, either by order detail id or by item id, unit mapping
 * id and slug. observer() turns each ApiState the view model publishes into views, cart and
 * wishlist state, analytics events and a snackbar or dialog. The fetched Data is kept in
 * productDetailDataItem. Every button handler reads it, and the cart and wishlist observers update
 * it in place, so the next tap sees the new state without a refetch. The banner pager advances on
 * a Timer whose ticks are posted to the main looper; the timer is replaced on each banner rebuild
 * and cancelled in onDestroy.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.utils.MiscHelpers
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.ProductMallInfoDialog
import com.telvavia.phone.advice.productMall.ProductMallLoginInterface
import com.telvavia.phone.advice.productMall.adapters.ProductDetailAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductDetailSimilarAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductDetailTopBannerAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductFaqAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductReviewAdapter
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.Data
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import app.binding.ProductMallDetailsBinding
import app.datetime.CleverTapApi
import app.analytics.FacebookEvent
import java.net.URL
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class ProductMallDetailsActivity : Hilt_ProductMallDetailsActivity(), ProductMallLoginInterface
{

    // Inflated in onCreate before any listener or observer is set up; every view access in this
    // class goes through it.
    private lateinit var binding: ProductMallDetailsBinding

    // Lazy, so the analytics instance is only fetched on first use, which happens in onCreate.
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    // Set in onCreate. Every event push uses a safe call, so if this stays null the events are
    // skipped without error.
    var cleverTapApi: CleverTapApi? = null
    // Read from the package manager in onCreate and left null if that lookup throws. While it is
    // null or empty, every event map below omits its "AppVersion" key.
    var versionName: String? = null
    // Lateinit and only assigned by showSnackBar. Callers check ::snackBar.isInitialized before
    // dismissing, so dismissing before the first message does not throw.
    private lateinit var snackBar: Snackbar

    // Scoped to this activity. Its LiveData streams are observed in observer(), and the call*
    // methods at the end of the class start the requests that feed them.
    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    // Null means "not known". onCreate and onNewIntent map a missing or non-positive extra to
    // null. Each product Success then overwrites this with the server's value, which the wishlist
    // calls and the similar-products request use from then on.
    private var productItemUnitMappingId: Int? = null
    // Same rule as productItemUnitMappingId: null until a positive extra or a product Success
    // supplies a value.
    private var productItemId: Int? = null
    // Defaults to -1 when the extra is absent. A value above 0 makes onResume load the product
    // through the order-detail request instead of the item request.
    private var productOrderDetailId: Int? = null
    // Passed with the item ids to the item detail request. It is read from the launching intent
    // only, in onCreate.
    private var productSlug: String? = null
    // The last product received from a Success. It stays null until then, so taps made earlier see
    // defaults: for example, add to cart falls back to stock 0 and does nothing.
    private var productDetailDataItem: Data? = null
    // One ImageView per banner page, rebuilt by setupIndicatorDots. It starts empty, so
    // setCurrentDot loops zero times before the first banner build.
    private var dots = arrayOfNulls<ImageView>(0)
    private lateinit var productDetailBannerAdapter: ProductDetailTopBannerAdapter
    private var detailSimilarAdapter: ProductDetailSimilarAdapter? = null
    private var ratingAdapter: ProductReviewAdapter? = null
    private var faqAdapter: ProductFaqAdapter? = null
    private var productDetailAdapter: ProductDetailAdapter? = null
    // False shows the short description with "Read More"; true shows the long one with "Read
    // Less". The clickable span in setSpannableData flips it.
    private var isFullProductDetails = false
    // Kept so a visible sheet can be dismissed before a new one is shown, after login is chosen,
    // and in onDestroy.
    private var productMallLoginBottom: ProductMallLoginBottomFragment? = null
    // Kept so an open dialog is dismissed before another one replaces it.
    private var productMallInfoDialog: ProductMallInfoDialog? = null

    // Main-looper handler used by showSnackBar to dismiss each snackbar after a delay.
    // setBannerViewPager makes its own local handler for the banner ticks.
    private val handler = Handler(Looper.getMainLooper())
    // Drives banner auto-advance. Cancelled and replaced on each banner rebuild, and cancelled for
    // good in onDestroy.
    private var timer: Timer? = null
    // Remembered so the previous callback can be unregistered before a new one is registered,
    // since banners are rebuilt on every product Success.
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    // Index of the banner page last selected. The page callback writes it on every selection and
    // the timer tick reads it to pick the next page, so a manual swipe also moves where the next
    // tick goes.
    private var currentPage = 0
    // Set to true by onNewIntent when this activity receives a new product intent.
    private var isFromNewIntent = false
    // Limits the "ProductView" event and the Adjust view event to one per launch or new intent.
    // Without it, every onResume refetch would send them again.
    var forFirstTime = true


    // Builds the toolbar, reads the product extras, wires every click listener and registers the
    // observers. It does not fetch the product itself: onResume always runs next and starts the
    // request, which the observers registered here then receive.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ProductMallDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title goes into the toolbar's own TextView, and the next line hides the action bar's
        // built-in title so it does not appear twice.
        binding.toolbar.title.text = "Product Details"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mFirebaseAnalytics.a(Bundle(), "AyMall_product_detail_screen")
        cleverTapApi = CleverTapApi.getInstance(this)
        try
        {
            // A lookup failure is only logged, and versionName stays null.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        // -1 is the default for absent extras. The checks below turn it into null for the two item
        // ids, while productOrderDetailId keeps -1, which onResume treats as "no order".
        productOrderDetailId = intent.getIntExtra("productOrderDetailId", -1)
        productItemId = intent.getIntExtra("productItemId", -1)
        productItemUnitMappingId = intent.getIntExtra("productItemUnitMappingId", -1)
        productSlug = intent.getStringExtra("productSlug")

        // For example, an absent extra gives -1 and becomes null, an extra of 0 also becomes null,
        // and 57 stays 57.
        if ((productItemId ?: 0) <= 0)
        {
            productItemId = null
        }
        if ((productItemUnitMappingId ?: 0) <= 0)
        {
            productItemUnitMappingId = null
        }

        // All three toolbar icons are shown on this screen. Their handlers push a "ButtonClicked"
        // event before navigating.
        binding.toolbar.cartIcon.visibility = View.VISIBLE
        binding.toolbar.searchIcon.visibility = View.VISIBLE
        binding.toolbar.wishListIcon.visibility = View.VISIBLE
        // Each event map built in this class starts from ButtonName and Platform, adds AppVersion
        // only when versionName is non-empty, and sets the screen name before pushEvent.
        binding.toolbar.searchIcon.setOnClickListener(OnSingleClickListener.wrap {
            val map = hashMapOf<String, Any>(
                "ButtonName" to "SearchIcon",
                "Platform" to "Android"
            )
            if (!versionName.isNullOrEmpty())
                // The version name is sent as a number. For example, "3.5" is sent as 3.5.
                map["AppVersion"] = versionName.toString().toDouble()
            map["screen"] = "ProductDetails"

            cleverTapApi?.pushEvent("ButtonClicked", map)

            startActivity(Intent(this, YogiMallListSearchActivity::class.java))
        })

        // The cart needs an account. With no stored token the login sheet opens instead of
        // ProductMallCartActivity.
        binding.toolbar.cartIcon.setOnClickListener(OnSingleClickListener.wrap {
            val map = hashMapOf<String, Any>(
                "ButtonName" to "CartIcon",
                "Platform" to "Android"
            )
            if (!versionName.isNullOrEmpty())
                map["AppVersion"] = versionName.toString().toDouble()
            map["screen"] = "ProductDetails"

            cleverTapApi?.pushEvent("ButtonClicked", map)

            // A null token is the only check for being logged out here; an empty string still
            // counts as logged in.
            val token = AppPreferences.getRealToken(this)
            if (token == null)
            {
                callLoginDialog()
            }
            else
            {
                val intent = Intent(this, ProductMallCartActivity::class.java)
                startActivity(intent)
            }
        })

        // The ids come from the loaded product, so before the first Success the extra carries
        // null.
        binding.faqSeeAll.setOnClickListener(OnSingleClickListener.wrap {
            val intent = Intent(this, ProductFaqActivity::class.java)
                .putExtra("productItemId", productDetailDataItem?.productItemId)
            startActivity(intent)
        })

        // Opens the full review list for the loaded product, with the same null id before the
        // first Success.
        binding.reviewSeeAll.setOnClickListener(OnSingleClickListener.wrap {
            val intent = Intent(this, ProductRatingReviewActivity::class.java)
                .putExtra("productItemId", productDetailDataItem?.productItemId)
            startActivity(intent)
        })

        // Same rule as the cart icon: the wishlist screen opens only when a token is stored.
        binding.toolbar.wishListIcon.setOnClickListener(OnSingleClickListener.wrap {

            val map = hashMapOf<String, Any>(
                "ButtonName" to "WishListIcon",
                "Platform" to "Android"
            )
            if (!versionName.isNullOrEmpty())
                map["AppVersion"] = versionName.toString().toDouble()
            map["screen"] = "ProductDetails"

            cleverTapApi?.pushEvent("ButtonClicked", map)

            val token = AppPreferences.getRealToken(this)
            if (token == null)
            {
                callLoginDialog()
            }
            else
            {
                val intent = Intent(this, WishListActivity::class.java)
                startActivity(intent)
            }
        })

        // Nothing happens until the product has loaded and it carries a non-null deeplinkShare.
        binding.shareButton.setOnClickListener(OnSingleClickListener.wrap {
            productDetailDataItem?.let {
                it.deeplinkShare?.let { deeplinkShare ->
                    val map = hashMapOf<String, Any>(
                        "ButtonName" to "Share",
                        "Platform" to "Android"
                    )
                    map["ProductName"] =
                        productDetailDataItem?.productName ?: ""
                    map["ProductItemId"] =
                        productDetailDataItem?.productItemId ?: 0
                    map["ProductItemUnitMappingId"] =
                        productDetailDataItem?.productItemUnitMappingId ?: 0
                    if (!versionName.isNullOrEmpty())
                        map["AppVersion"] = versionName.toString().toDouble()
                    map["screen"] = "ProductDetails"

                    cleverTapApi?.pushEvent("ButtonClicked", map)

                    val sendIntent = Intent()
                    try
                    {
                        // Parsing the link as a URL throws for a malformed string. The catch below
                        // then only logs it, so no share sheet opens.
                        val url = URL(deeplinkShare)
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Check this New Product"
                        )
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out this product on Orbitstar Mall - ${productDetailDataItem?.productName} by Orbitstar $url"
                        )
                        sendIntent.type = "text/plain"
                        // The chooser title is the product name followed by " Share via". A null
                        // name yields the text "null Share via".
                        startActivity(
                            Intent.createChooser(
                                sendIntent,
                                productDetailDataItem?.productName + " Share via"
                            )
                        )
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            }
        })

        // With a token, an in-stock product goes one of two ways: if it is already in the cart,
        // its quantity is raised by one through the update request; otherwise it is added as a new
        // line. An out-of-stock product does nothing here.
        binding.addToCartButton.setOnClickListener(OnSingleClickListener.wrap {
            val token = AppPreferences.getRealToken(this)
            if (token == null)
            {
                callLoginDialog()
            }
            else
            {
                // The elvis is applied before the comparison, so a null product or null stock
                // counts as 0 and the check fails.
                val isOfferStock = productDetailDataItem?.productStockQuantity ?: 0 > 0
                if (isOfferStock)
                {
                    // isAddedInCart comes from the product response and is also set to true by the
                    // add-cart observer, so a second tap takes the update branch.
                    val isAddedToCart = productDetailDataItem?.isAddedInCart ?: false
                    if (isAddedToCart)
                    {
                        // The quantity is only raised if the new quantity fits the stock. For
                        // example, quantity 2 with stock 5 requests 3, while quantity 3 with stock
                        // 3 would need 4 > 3 and shows the yellow limit snackbar instead.
                        if (((productDetailDataItem?.productQuantity ?: 0) + 1) <= (productDetailDataItem?.productStockQuantity
                                ?: 0)
                        )
                        {
                            callUpdateSingleQuantity(
                                productDetailDataItem?.shoppingCartId ?: 0,
                                productDetailDataItem?.shoppingCartItemId ?: 0,
                                productDetailDataItem?.productItemId ?: 0,
                                ((productDetailDataItem?.productQuantity ?: 0) + 1)
                            )
                        }
                        else
                        {
                            // Type 2 gives the yellow tint in showSnackBar.
                            showSnackBar(
                                "You can only order a maximum of ${productDetailDataItem?.productStockQuantity} items.",
                                2
                            )
                        }
                    }
                    else
                    {
                        // Adds one unit as a new cart line. A missing currency falls back to "INR"
                        // and missing ids fall back to 0.
                        callProductAddCartApi(
                            productDetailDataItem?.currency ?: "INR",
                            productDetailDataItem?.productItemId ?: 0,
                            productDetailDataItem?.productItemUnitMappingId ?: 0
                        )
                    }
                }
            }
        })

        // The same button works as "Buy Now" or "Notify Me", matching the label set in the product
        // observer. In stock, it creates an express cart of one unit; out of stock, it asks to be
        // notified.
        binding.buyNowButton.setOnClickListener(OnSingleClickListener.wrap {
            val token = AppPreferences.getRealToken(this)
            if (token == null)
            {
                callLoginDialog()
            }
            else
            {
                val isOfferStock = productDetailDataItem?.productStockQuantity ?: 0 > 0
                if (isOfferStock)
                {
                    callProductExpressBuyNow(
                        productDetailDataItem?.currency ?: "INR",
                        productDetailDataItem?.productItemId ?: 0,
                        productDetailDataItem?.productItemUnitMappingId ?: 0
                    )
                }
                else
                {
                    // This branch also runs when the product has not loaded, because the null
                    // stock counts as 0; both ids are then null.
                    callNotifyProductApi(
                        productDetailDataItem?.productItemId,
                        productDetailDataItem?.productItemUnitMappingId
                    )
                }
            }
        })

        // Chooses remove or add from the current isAddedInWishlist flag. The flag and the final
        // icon change only in the wishlist observers, and only when the response carries a
        // non-empty success message.
        binding.wishListButton.setOnClickListener(OnSingleClickListener.wrap {
            val token = AppPreferences.getRealToken(this)
            if (token == null)
            {
                callLoginDialog()
            }
            else
            {
                productDetailDataItem?.let {
                    if (it.isAddedInWishlist)
                    {
                        callRemoveFromWishList()
                        binding.wishListButton.setImageResource(R.drawable.ic_filter_wishlist_yellow)
                    }
                    else
                    {
                        binding.wishListButton.setImageResource(R.drawable.ic_wishlist_bottom)
                        callAddToWishList()
                    }
                }
            }
        })

        // Toggles the features list by its current visibility, swaps the arrow drawable to match,
        // then scrolls the page to the title's top offset.
        binding.featuresTitle.setOnClickListener(OnSingleClickListener.wrap {
            if (binding.featuresRecyclerView.visibility == View.VISIBLE)
            {
                collapse(binding.featuresRecyclerView)
                binding.featuresTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_yellow, 0)
            }
            else
            {
                expand(binding.featuresRecyclerView)
                binding.featuresTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_yellow, 0)
            }
            binding.featuresTitle.let {
                // top is the title's offset inside its parent, so this lines the title up with the
                // top of the scroll view when the title sits directly in the scrolled content.
                binding.scrollViewProduct.smoothScrollTo(0, it.top)
            }
        })

        // Same toggle as the features section, applied to the FAQ block.
        binding.faqTitle.setOnClickListener(OnSingleClickListener.wrap {
            if (binding.faqLayout.visibility == View.VISIBLE)
            {
                collapse(binding.faqLayout)
                binding.faqTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_yellow, 0)
            }
            else
            {
                expand(binding.faqLayout)
                binding.faqTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_yellow, 0)
            }
            binding.faqTitle.let {
                binding.scrollViewProduct.smoothScrollTo(0, it.top)
            }
        })

        // Same toggle as the features section, applied to the reviews block.
        binding.reviewTitle.setOnClickListener(OnSingleClickListener.wrap {
            if (binding.reviewLayout.visibility == View.VISIBLE)
            {
                collapse(binding.reviewLayout)
                binding.reviewTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_yellow, 0)
            }
            else
            {
                expand(binding.reviewLayout)
                binding.reviewTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_yellow, 0)
            }
            binding.reviewTitle.let {
                binding.scrollViewProduct.smoothScrollTo(0, it.top)
            }
        })

        // Sends the current ids and the loaded category to the mall list screen, flagged as coming
        // from a product detail.
        binding.seeAllSimilar.setOnClickListener(OnSingleClickListener.wrap {
            val map = hashMapOf<String, Any>(
                "ButtonName" to "SeeAllSimilarProduct",
                "Platform" to "Android"
            )
            map["ProductName"] = productDetailDataItem?.productName ?: ""
            map["ProductItemId"] = productDetailDataItem?.productItemId ?: 0
            map["ProductItemUnitMappingId"] =
                productDetailDataItem?.productItemUnitMappingId ?: 0
            if (!versionName.isNullOrEmpty())
                map["AppVersion"] = versionName.toString().toDouble()
            map["screen"] = "ProductDetails"

            cleverTapApi?.pushEvent("ButtonClicked", map)

            val intent = Intent(this, YogiMallListActivity::class.java)
                .putExtra("isFromProductDetail", true)
                .putExtra("productItemId", productItemId)
                .putExtra("productUnitMappingItemId", productItemUnitMappingId)
                .putExtra("filterCategoryId", productDetailDataItem?.productCategoryId)
            startActivity(intent)
        })

        // The observers are registered last, still before onResume starts the first request.
        observer()
    }

    /**
     * Function to collapse views..
     */
    private fun collapse(v: View)
    {
        // measuredHeight comes from the last layout pass, so the collapse starts from the height
        // currently on screen.
        val initialHeight = v.measuredHeight
        val a = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?)
            {
                // At the end the view becomes GONE, and its layout height stays at the last value
                // set. expand remeasures before growing, so that leftover height does not matter.
                if (interpolatedTime == 1f)
                {
                    v.visibility = View.GONE
                }
                else
                {
                    // For example, with an initial height of 300 px and interpolatedTime 0.5, the
                    // height is 300 - 150 = 150 px.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            // Declares that the animation changes layout bounds, which it does through
            // requestLayout on each frame.
            override fun willChangeBounds(): Boolean = true
        }
        // The duration grows with height at 1 ms per dp. For example, 300 px at density 2.0 gives
        // 150 ms, and a height of 0 gives a 0 ms animation.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Function to expand views..
     */
    private fun expand(v: View)
    {
        // Measures at the parent's exact width with no height limit, giving the height the content
        // wants. This relies on the parent having been laid out, since its width is read here.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight
        // Starts at 1 px and only then becomes visible, so the first frame shows almost nothing
        // instead of the full height.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?)
            {
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // can resize the view. Before that it follows the target. For example, 300 px at
                // 0.25 gives 75 px.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Half the speed of collapse: 2 ms per dp. For example, 300 px at density 2.0 gives 300
        // ms.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density * 2).toInt().toLong()
        v.startAnimation(a)
    }

    // The login sheet is dismissed only while visible, and state loss is allowed, so this does not
    // throw after the state is saved.
    override fun onLoginClick()
    {
        productMallLoginBottom?.let {
            if (it.isVisible)
            {
                it.dismissAllowingStateLoss()
            }
        }
        startActivity(Intent(this, LoginSignUpActivity::class.java))
    }

    // Registers one lifecycle-bound observer per view model stream, so callbacks stop when this
    // activity is destroyed. Each observer switches on ApiState: Success updates state and views,
    // Error shows a red snackbar (except the quantity update, which only closes its progress
    // dialog), and Loading does nothing except for the quantity update.
    private fun observer()
    {
        /**
         * Get product detail Observer
         */
        productBookingViewModel.productMallDetailResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    // A Success whose data or inner data is null is ignored, and the views keep
                    // whatever they showed before.
                    it.data?.let { productData ->
                        productData.data?.let { data ->
                            productDetailDataItem = data
                            // Pushes the "ProductView" event and the Adjust view event once, then
                            // clears the flag. onNewIntent sets it again for the next product.
                            if (forFirstTime)
                            {
                                forFirstTime = false
                                val map = HashMap<String, Any>()
                                map["ProductName"] =
                                    productDetailDataItem?.productName ?: ""
                                map["ProductItemId"] =
                                    productDetailDataItem?.productItemId ?: 0
                                map["ProductItemUnitMappingId"] =
                                    productDetailDataItem?.productItemUnitMappingId ?: 0
                                map["ProductCategory"] =
                                    productDetailDataItem?.productCategoryId ?: 0
                                map["Platform"] = "Android"
                                if (!versionName.isNullOrEmpty())
                                    map["AppVersion"] = versionName.toString().toDouble()
                                map["screen"] = "YogiMallViewProduct"
                                cleverTapApi?.pushEvent("ProductView", map)
                                adjustProductView()
                            }

                            // Writes the server's cart item count into AdviceUtils.counterD, a
                            // value held outside this activity, and shows it in the toolbar badge.
                            data.shoppingCartItemCount?.let { shoppingCartItemCount ->
                                AdviceUtils.counterD = shoppingCartItemCount.toInt()
                                updateCartCount()
                            }
                            // From here on the server's ids replace the intent values. For
                            // example, a launch by slug alone starts with null ids and gets real
                            // ones here.
                            productItemId = productDetailDataItem?.productItemId
                            productItemUnitMappingId = productDetailDataItem?.productItemUnitMappingId

                            // The similar products are requested again on every product Success,
                            // and onResume refetches the product each time, so returning to this
                            // screen also reloads this list.
                            callApiForProductList(productItemId, productItemUnitMappingId)

                            // Out of stock dims the banner and the add-to-cart button, shows the
                            // out-of-stock text, and relabels the buy button "Notify Me". Stock
                            // above 0 restores all four.
                            if (data.productStockQuantity > 0)
                            {
                                binding.bannerViewPager.alpha = 1f
                                binding.addToCartButton.alpha = 1f
                                binding.outOfStockText.visibility = View.GONE
                                binding.buyNowButton.text = "Buy Now"

                            }
                            else
                            {
                                binding.bannerViewPager.alpha = 0.4f
                                binding.addToCartButton.alpha = 0.4f
                                binding.outOfStockText.visibility = View.VISIBLE

                                binding.buyNowButton.text = "Notify Me"
                            }

                            // The FAQ block appears only when the list is non-empty. "See all"
                            // needs at least two entries: for example, one FAQ shows the block
                            // without the link.
                            if (data.listProductFAQResponse?.isNotEmpty() == true)
                            {
                                binding.faqRecyclerView.layoutManager = LinearLayoutManager(this)
                                faqAdapter = ProductFaqAdapter(this, data.listProductFAQResponse, true)
                                binding.faqRecyclerView.adapter = faqAdapter
                                binding.faqLayout.visibility = View.VISIBLE
                                binding.faqTitle.visibility = View.VISIBLE
                                binding.faqDivider.visibility = View.VISIBLE
                                if (data.listProductFAQResponse.size >= 2)
                                {
                                    binding.faqSeeAll.visibility = View.VISIBLE
                                }
                                else
                                {
                                    binding.faqSeeAll.visibility = View.GONE
                                }
                            }
                            else
                            {
                                binding.faqLayout.visibility = View.GONE
                                binding.faqTitle.visibility = View.GONE
                                binding.faqDivider.visibility = View.GONE
                            }
                            // Reviews follow the same pattern as FAQs. The counts line is built
                            // from totalRatings and totalReviews, and a null count prints as
                            // "null".
                            if (data.lstProductReviewResponse?.isNotEmpty() == true)
                            {
                                binding.reviewRecyclerView.layoutManager = LinearLayoutManager(this)
                                ratingAdapter = ProductReviewAdapter(this, data.lstProductReviewResponse)
                                binding.reviewRecyclerView.adapter = ratingAdapter
                                binding.reviewTitle.visibility = View.VISIBLE
                                binding.reviewLayout.visibility = View.VISIBLE
                                binding.reviewDivider.visibility = View.VISIBLE
                                binding.ratingsCountText.text =
                                    "${data.totalRatings} ratings | ${data.totalReviews} reviews"
                                binding.averageRatingText.text = AdviceUtils.formatAmount(
                                    data.averageRating ?: 0.0,
                                    data.averageRating?.toInt() ?: 0
                                ).toString()

                                // Two or more reviews show the link, labelled with the server's
                                // total. For example, 2 loaded of 40 gives "See all 40 reviews".
                                if (data.lstProductReviewResponse.size >= 2)
                                {
                                    binding.reviewSeeAll.text = "See all ${data.totalReviews} reviews"

                                    binding.reviewSeeAll.visibility = View.VISIBLE
                                }
                                else
                                {
                                    binding.reviewSeeAll.visibility = View.GONE
                                }
                            }
                            else
                            {
                                binding.reviewTitle.visibility = View.GONE
                                binding.reviewLayout.visibility = View.GONE
                                binding.reviewDivider.visibility = View.GONE
                            }
                            // Without features, the title, divider and list are all hidden, so the
                            // toggle on featuresTitle cannot be reached.
                            if (data.lstProductFeatures?.isNotEmpty() == true)
                            {
                                binding.featuresRecyclerView.layoutManager = LinearLayoutManager(this)
                                productDetailAdapter = ProductDetailAdapter(this, data.lstProductFeatures)
                                binding.featuresRecyclerView.adapter = productDetailAdapter
                                binding.featuresDivider.visibility = View.VISIBLE
                                binding.featuresRecyclerView.visibility = View.VISIBLE
                                binding.featuresTitle.visibility = View.VISIBLE
                            }
                            else
                            {
                                binding.featuresDivider.visibility = View.GONE
                                binding.featuresRecyclerView.visibility = View.GONE
                                binding.featuresTitle.visibility = View.GONE
                            }

                            if (!data.madeIn.isNullOrEmpty())
                            {
                                binding.madeInText.text = data.madeIn
                                binding.madeInText.visibility = View.VISIBLE
                            }
                            else
                            {
                                binding.madeInText.visibility = View.GONE
                            }

                            if (!data.productName.isNullOrEmpty())
                            {
                                binding.productNameText.text = data.productName
                            }
                            else
                            {
                                binding.productNameText.text = ""
                            }

                            // Only "INR" and "USD" are mapped to a symbol. Any other or null
                            // currency keeps the rupee sign set here.
                            var cutChar = "₹"

                            when (data.currency)
                            {
                                "INR" ->
                                {
                                    cutChar = "₹"
                                }

                                "USD" ->
                                {
                                    cutChar = "$"
                                }
                            }

                            // A positive discount shows the discounted price, the MRP struck
                            // through, and the percentage badge. For example, 20.0 off a 500.0 MRP
                            // with 400.0 discounted shows all three. Zero or null discount shows
                            // only the MRP as the price and hides the other two views.
                            if ((data.aYDiscountPercentage ?: 0.0) > 0)
                            {
                                binding.discountText.text = "${
                                    AdviceUtils.formatAmount(
                                        data.aYDiscountPercentage ?: 0.0,
                                        data.aYDiscountPercentage?.toInt() ?: 0
                                    )
                                }% \nOFF"
                                binding.priceText.text = "$cutChar ${
                                    AdviceUtils.formatAmount(
                                        data.discountedPrice ?: 0.0,
                                        data.discountedPrice?.toInt() ?: 0
                                    )
                                }"
                                binding.mrpText.text = "$cutChar ${
                                    AdviceUtils.formatAmount(data.aYMRPAmount ?: 0.0, data.aYMRPAmount?.toInt() ?: 0)
                                }"
                                // ORing keeps the view's existing paint flags and only adds
                                // strike-through.
                                binding.mrpText.paintFlags = binding.mrpText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.mrpText.visibility = View.VISIBLE
                                binding.discountText.visibility = View.VISIBLE
                            }
                            else
                            {
                                binding.priceText.text = "$cutChar ${
                                    AdviceUtils.formatAmount(data.aYMRPAmount ?: 0.0, data.aYMRPAmount?.toInt() ?: 0)
                                }"
                                binding.mrpText.visibility = View.GONE
                                binding.discountText.visibility = View.GONE
                            }

                            // The offer card is shown only for a non-empty offer name.
                            if (!data.offerName.isNullOrEmpty())
                            {
                                binding.offerNameText.text = data.offerName
                                binding.offerCard.visibility = View.VISIBLE
                            }
                            else
                            {
                                binding.offerCard.visibility = View.GONE
                            }

                            // The short description decides whether the text view appears at all;
                            // setSpannableData then chooses the short or long text.
                            if (!data.productShortDescription.isNullOrEmpty())
                            {
                                binding.descriptionText.visibility = View.VISIBLE
                                setSpannableData()
                            }
                            else
                            {
                                binding.descriptionText.visibility = View.GONE
                            }

                            // The rating badge shows only for a rating above 0; null counts as 0.
                            if ((data.rating ?: 0.0) > 0)
                            {
                                binding.ratingText.visibility = View.VISIBLE
                                binding.ratingText.text = AdviceUtils.formatAmount(
                                    data.rating ?: 0.0,
                                    data.rating?.toInt() ?: 0
                                ).toString()
                            }
                            else
                            {
                                binding.ratingText.visibility = View.GONE
                            }

                            // The wishlist icon is set from the server flag on each load, which
                            // replaces any earlier local change.
                            binding.wishListButton.visibility = View.VISIBLE
                            if (data.isAddedInWishlist)
                            {
                                binding.wishListButton.setImageResource(R.drawable.ic_filter_wishlist_yellow)
                            }
                            else
                            {
                                binding.wishListButton.setImageResource(R.drawable.ic_wishlist_bottom)
                            }

                            // Copied into a fresh non-null list. A null asset list becomes empty,
                            // which builds a pager with no pages and no dots.
                            val visualAssets = ArrayList<VisualAssetsItem>()
                            if (data.visualAssets != null)
                                visualAssets.addAll(data.visualAssets ?: listOf())

                            setBannerViewPager(visualAssets)

                            // The bottom action bar appears only after the first successful load.
                            binding.bottomActionCard.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiState.Loading ->
                {}

                is ApiState.Error ->
                {
                    // Errors use red (type 3). A null message prints as "null" through the
                    // template.
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Add in cart Observer
         */
        productBookingViewModel.addCartResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    // Only a non-empty message counts as a successful add. It shows the info
                    // dialog, stores the new cart ids and quantity on the product, marks it as in
                    // the cart, and raises the global badge count by one.
                    it.data?.let { cartData ->
                        cartData.data?.let { data ->
                            if (!data.message.isNullOrEmpty())
                            {
                                productMallInfoDialog(data.message, "addedInCart")
                                productDetailDataItem?.shoppingCartId = data.shoppingCartId
                                productDetailDataItem?.shoppingCartItemId = data.shoppingCartItemId
                                productDetailDataItem?.productQuantity = data.productQuanity
                                productDetailDataItem?.isAddedInCart = true
                                // A local increment instead of a refetch. The next product Success
                                // overwrites it with the server count.
                                AdviceUtils.counterD++
                                updateCartCount()

                                val map = HashMap<String, Any>()
                                map["ButtonName"] = "AddToCart"
                                map["Platform"] = "Android"
                                map["ProductName"] =
                                    productDetailDataItem?.productName ?: ""
                                map["ProductItemId"] =
                                    productDetailDataItem?.productItemId ?: 0
                                map["ProductItemUnitMappingId"] =
                                    productDetailDataItem?.productItemUnitMappingId ?: 0
                                if ((productDetailDataItem?.aYDiscountPercentage ?: 0.0) > 0)
                                {
                                    map["ProductPrice"] =
                                        productDetailDataItem?.discountedPrice ?: 0.0
                                }
                                else
                                {
                                    map["ProductPrice"] =
                                        productDetailDataItem?.aYMRPAmount ?: 0.0
                                }
                                map["Currency"] =
                                    productDetailDataItem?.currency ?: ""
                                map["CurrentCountry"] =
                                    AppPreferences.getCountryShortName(this) ?: ""
                                // The add request always sends quantity 1, so the event reports 1.
                                map["Quantity"] = 1
                                map["ShoppingCartId"] = data.shoppingCartId
                                if (!versionName.isNullOrEmpty())
                                    map["AppVersion"] = versionName.toString().toDouble()
                                map["screen"] = "ProductDetails"

                                cleverTapApi?.pushEvent("ButtonClicked", map)

                                adjustProductAddToCart(1)
                            }
                            // An error message is shown on its own check, so a response can show
                            // both the dialog and the red snackbar.
                            if (!data.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(data.errorMessage, 3)
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {
                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Update single cart quantity Observer
         */
        productBookingViewModel.productMallUpdateSingle.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    // The progress dialog opened on Loading is closed first, on both Success and
                    // Error.
                    AppUtils.dismissProgressDialog(this)
                    it.data?.let { cartData ->
                        cartData.data?.let { data ->
                            productDetailDataItem?.shoppingCartId = data.shoppingCartId
                            productDetailDataItem?.shoppingCartItemId = data.shoppingCartItemId
                            // Stores the server's cart ids and quantity, so the next add-to-cart
                            // tap raises from the confirmed quantity.
                            productDetailDataItem?.productQuantity = data.quantity

                            if (!data.message.isNullOrEmpty())
                            {
                                productMallInfoDialog(data.message, "addedInCart")
                            }

                            // A warning takes precedence: when both a warning and an error are
                            // present, only the yellow warning is shown.
                            if (!data.warningMessage.isNullOrEmpty())
                            {
                                showSnackBar(data.warningMessage, 2)
                            }
                            else if (!data.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(data.errorMessage, 3)
                            }

                            // Unlike the add observer, this event is pushed on every Success with
                            // data, whatever the messages say.
                            val map = hashMapOf<String, Any>(
                                "ButtonName" to "AddToCart",
                                "Platform" to "Android"
                            )
                            map["ProductName"] =
                                productDetailDataItem?.productName ?: ""
                            map["ProductItemId"] =
                                productDetailDataItem?.productItemId ?: 0
                            map["ProductItemUnitMappingId"] =
                                productDetailDataItem?.productItemUnitMappingId ?: 0
                            if ((productDetailDataItem?.aYDiscountPercentage ?: 0.0) > 0)
                            {
                                map["ProductPrice"] =
                                    productDetailDataItem?.discountedPrice ?: 0.0
                            }
                            else
                            {
                                map["ProductPrice"] =
                                    productDetailDataItem?.aYMRPAmount ?: 0.0
                            }
                            map["Currency"] =
                                productDetailDataItem?.currency ?: ""
                            map["CurrentCountry"] =
                                AppPreferences.getCountryShortName(this) ?: ""
                            map["Quantity"] = data.quantity
                            map["ShoppingCartId"] = data.shoppingCartId
                            if (!versionName.isNullOrEmpty())
                                map["AppVersion"] = versionName.toString().toDouble()
                            map["screen"] = "ProductDetails"

                            cleverTapApi?.pushEvent("ButtonClicked", map)

                            // Reports the new total quantity, not the increase. For example, going
                            // from 2 to 3 reports 3.
                            adjustProductAddToCart(data.quantity)
                        }
                    }
                }

                is ApiState.Loading ->
                {
                    // Only the quantity update shows a blocking progress dialog while loading.
                    AppUtils.showProgressDialog(this)
                }

                is ApiState.Error ->
                {
                    AppUtils.dismissProgressDialog(this)
                }
            }
        }

        /**
         * Add Express Product Observer
         */
        productBookingViewModel.addExpressProduct.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    // Messages and the "BuyNow" event are handled first. The express cart opens
                    // only when the server returns an id above 0.
                    it.data?.let { cartData ->
                        cartData.data?.let { data ->
                            if (!data.message.isNullOrEmpty())
                            {
                                showSnackBar(data.message, 1)
                            }
                            if (!data.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(data.errorMessage, 3)
                            }

                            val map = hashMapOf<String, Any>(
                                "ButtonName" to "BuyNow",
                                "Platform" to "Android"
                            )
                            map["ProductName"] =
                                productDetailDataItem?.productName ?: ""
                            map["ProductItemId"] =
                                productDetailDataItem?.productItemId ?: 0
                            map["ProductItemUnitMappingId"] =
                                productDetailDataItem?.productItemUnitMappingId ?: 0
                            map["Currency"] = productDetailDataItem?.currency
                                ?: ""
                            map["CurrentCountry"] =
                                AppPreferences.getCountryShortName(this) ?: ""
                            map["Quantity"] = 1
                            map["ShoppingCartId"] = data.expressCartId
                            if (!versionName.isNullOrEmpty())
                                map["AppVersion"] = versionName.toString().toDouble()
                            map["screen"] = "ProductDetails"

                            cleverTapApi?.pushEvent("ButtonClicked", map)

                            adjustProductBuyNow(1)

                            // The cart screen gets the express id and a flag marking the express
                            // flow.
                            if (data.expressCartId > 0)
                            {
                                val intent = Intent(this, ProductMallCartActivity::class.java)
                                    .putExtra("expressCartId", data.expressCartId)
                                    .putExtra("isFromExpress", true)
                                startActivity(intent)
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {
                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Similar products Observer
         */
        productBookingViewModel.productListResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    it.data?.let { productData ->
                        productData.data?.let { data ->
                            val itemList = ArrayList<ListItem>()

                            // The similar strip is shown only when the listing has at least one
                            // item. Otherwise its title, link and list are hidden.
                            if (data.objYogiMallListingReponse?.list?.isNotEmpty() == true)
                            {
                                data.objYogiMallListingReponse.list?.let {
                                    itemList.addAll(it)
                                }

                                binding.similarRecyclerView.layoutManager =
                                    LinearLayoutManager(
                                        this@ProductMallDetailsActivity,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                // The adapter's callback gives the tapped item's ids and slug. The
                                // outer productItemId field is shadowed here by the lambda
                                // parameter.
                                detailSimilarAdapter =
                                    ProductDetailSimilarAdapter(itemList) { productItemId, productItemIdMappingId, productSlug ->
                                        val map = hashMapOf<String, Any>(
                                            "ButtonName" to "ViewSimilarProduct",
                                            "Platform" to "Android"
                                        )
                                        map["ProductName"] =
                                            productDetailDataItem?.productName ?: ""
                                        map["ProductItemId"] =
                                            productDetailDataItem?.productItemId ?: 0
                                        map["ProductItemUnitMappingId"] =
                                            productDetailDataItem?.productItemUnitMappingId ?: 0
                                        map["SimilarProductItemId"] =
                                            productItemId
                                        map["SimilarProductItemUnitMappingId"] =
                                            productItemIdMappingId
                                        if (!versionName.isNullOrEmpty())
                                            map["AppVersion"] =
                                                versionName.toString().toDouble()
                                        map["screen"] =
                                            "ProductDetails"

                                        cleverTapApi?.pushEvent(
                                            "ButtonClicked",
                                            map
                                        )

                                        // Opens a new instance of this activity for the tapped
                                        // product, then finishes this one, so back does not return
                                        // to the previous product.
                                        val intent = Intent(
                                            this@ProductMallDetailsActivity,
                                            ProductMallDetailsActivity::class.java
                                        )
                                            .putExtra("productItemId", productItemId)
                                            .putExtra(
                                                "productItemUnitMappingId",
                                                productItemIdMappingId
                                            )
                                            .putExtra("productSlug", productSlug)
                                            .putExtra("isFromSimilarProduct", true)
                                        startActivity(intent)
                                        finish()
                                    }
                                binding.similarRecyclerView.adapter = detailSimilarAdapter

                                binding.similarTitle.visibility = View.VISIBLE
                                binding.seeAllSimilar.visibility = View.VISIBLE
                                binding.similarRecyclerView.visibility = View.VISIBLE
                            }
                            else
                            {
                                binding.similarTitle.visibility = View.GONE
                                binding.seeAllSimilar.visibility = View.GONE
                                binding.similarRecyclerView.visibility = View.GONE
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {
                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Notify me Observer
         */
        productBookingViewModel.notifyProductResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    // The "NotifyMe" event is pushed for any Success with data. Then an error
                    // shows a red snackbar, and a success message opens the info dialog of type
                    // "fromNotify".
                    it.data?.let { data ->
                        data.data?.let { productData ->
                            val map = hashMapOf<String, Any>(
                                "ButtonName" to "NotifyMe",
                                "Platform" to "Android"
                            )
                            map["ProductName"] =
                                productDetailDataItem?.productName ?: ""
                            map["ProductItemId"] =
                                productDetailDataItem?.productItemId ?: 0
                            map["ProductItemUnitMappingId"] =
                                productDetailDataItem?.productItemUnitMappingId ?: 0
                            map["Currency"] =
                                productDetailDataItem?.currency ?: ""
                            map["CurrentCountry"] =
                                AppPreferences.getCountryShortName(this) ?: ""
                            if (!versionName.isNullOrEmpty())
                                map["AppVersion"] = versionName.toString().toDouble()
                            map["screen"] = "ProductDetails"

                            cleverTapApi?.pushEvent("ButtonClicked", map)

                            if (!productData.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(productData.errorMessage, 3)
                            }
                            if (!productData.successMessage.isNullOrEmpty())
                            {
                                productMallInfoDialog(productData.successMessage, "fromNotify")
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {
                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Add to wish list Observer
         */
        productBookingViewModel.wishListResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    it.data?.let { data ->
                        data.data?.let { productData ->
                            if (!productData.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(productData.errorMessage, 3)
                            }
                            // A non-empty success string is what marks the add. Only then do the
                            // flag, the icon and the event change.
                            if (!productData.success.isNullOrEmpty())
                            {
                                showSnackBar(productData.success, 1)
                                productDetailDataItem?.isAddedInWishlist = true
                                binding.wishListButton.setImageResource(R.drawable.ic_filter_wishlist_yellow)

                                val map = hashMapOf<String, Any>(
                                    "ButtonName" to "AddToWishList",
                                    "Platform" to "Android"
                                )
                                map["ProductName"] =
                                    productDetailDataItem?.productName ?: ""
                                map["ProductItemId"] =
                                    productDetailDataItem?.productItemId ?: 0
                                map["ProductItemUnitMappingId"] =
                                    productDetailDataItem?.productItemUnitMappingId ?: 0
                                map["Currency"] =
                                    productDetailDataItem?.currency ?: ""
                                map["CurrentCountry"] =
                                    AppPreferences.getCountryShortName(this) ?: ""
                                map["WishListId"] = productData.wishlistItemId
                                if (!versionName.isNullOrEmpty())
                                    map["AppVersion"] =
                                        versionName.toString().toDouble()
                                map["screen"] = "ProductDetails"

                                cleverTapApi?.pushEvent(
                                    "ButtonClicked",
                                    map
                                )
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {
                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }

        /**
         * Remove wish list Observer
         */
        productBookingViewModel.removeWishListResponse.observe(this)
        {
            when (it)
            {
                is ApiState.Success ->
                {
                    it.data?.let { data ->
                        data.data?.let { productData ->
                            if (!productData.errorMessage.isNullOrEmpty())
                            {
                                showSnackBar(productData.errorMessage, 3)
                            }
                            // Mirror of the add observer: on success the flag goes to false and
                            // the outline icon returns.
                            if (!productData.success.isNullOrEmpty())
                            {
                                showSnackBar(productData.success, 1)
                                productDetailDataItem?.isAddedInWishlist = false
                                binding.wishListButton.setImageResource(R.drawable.ic_wishlist_bottom)

                                val map = hashMapOf<String, Any>(
                                    "ButtonName" to "RemoveFromWishList",
                                    "Platform" to "Android"
                                )
                                map["ProductName"] =
                                    productDetailDataItem?.productName ?: ""
                                map["ProductItemId"] =
                                    productDetailDataItem?.productItemId ?: 0
                                map["ProductItemUnitMappingId"] =
                                    productDetailDataItem?.productItemUnitMappingId ?: 0
                                map["Currency"] =
                                    productDetailDataItem?.currency ?: ""
                                map["CurrentCountry"] =
                                    AppPreferences.getCountryShortName(this) ?: ""
                                map["WishListId"] = productData.wishlistItemId
                                if (!versionName.isNullOrEmpty())
                                    map["AppVersion"] =
                                        versionName.toString().toDouble()
                                map["screen"] = "ProductDetails"

                                cleverTapApi?.pushEvent(
                                    "ButtonClicked",
                                    map
                                )
                            }
                        }
                    }
                }

                is ApiState.Loading ->
                {

                }

                is ApiState.Error ->
                {
                    showSnackBar("${it.message}", 3)
                }
            }
        }
    }

    /**
     * SpannableString for Read More OR Read Less
     */
    private fun setSpannableData()
    {
        // Builds the text for the current state. For example, the short text "Soft cotton" with a
        // non-empty long text gives "Soft cotton Read More". With an empty long text it gives just
        // "Soft cotton", and no spans are added because of the check below.
        val message = if (isFullProductDetails)
        {
            productDetailDataItem?.productLongDescription + " Read Less"
        }
        else
        {
            if (!productDetailDataItem?.productLongDescription.isNullOrEmpty())
            {
                productDetailDataItem?.productShortDescription + " Read More"
            }
            else
            {
                productDetailDataItem?.productShortDescription ?: ""
            }
        }

        val spannableString = SpannableString(message)

        // Tapping the link flips the state and rebuilds the whole text by calling this method
        // again.
        val clickableSpan: ClickableSpan = object : ClickableSpan()
        {
            override fun onClick(textView: View)
            {
                isFullProductDetails = !isFullProductDetails
                setSpannableData()
            }
        }

        // The link is drawn bold in a fixed dark yellow.
        val colorSpan =
            ForegroundColorSpan(Color.parseColor("#997A00"))

        val bold = StyleSpan(Typeface.BOLD)

        // The last nine characters hold the "Read More" / "Read Less" link
        if (message.length >= 9 && (isFullProductDetails || !productDetailDataItem?.productLongDescription.isNullOrEmpty()))
        {
            spannableString.setSpan(
                clickableSpan,
                message.length - 9,
                message.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                colorSpan,
                message.length - 9,
                message.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                bold,
                message.length - 9,
                message.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        binding.descriptionText.text = spannableString

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Product Detail banner page change listener
     */
    private fun onInfinitePageChangeCallback(listSize: Int)
    {
        // Setting up banners can happen on every product Success, so the previous callback is
        // removed first to keep just one registered.
        pageChangeCallback?.let { binding.bannerViewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback()
        {
            override fun onPageSelected(position: Int)
            {
                super.onPageSelected(position)
                // Records the selected page for the timer tick and highlights the matching dot.
                currentPage = position
                setCurrentDot(position)
                if (position == 0 && listSize >= 2)
                {
                    binding.bannerViewPager.setCurrentItem(0, true);
                }
            }
        }
        pageChangeCallback = callback
        binding.bannerViewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Product Detail banner view pager method
     */
    private fun setBannerViewPager(visualAssets: List<VisualAssetsItem?>?)
    {
        // Rebuilds the adapter and restarts auto-advance on each call. A null list leaves the
        // pager, dots and timer as they are.
        if (visualAssets != null)
        {
            productDetailBannerAdapter =
                ProductDetailTopBannerAdapter(visualAssets.filterNotNull()) { bannerAction ->

                }
            binding.bannerViewPager.let {
                // Resets to the first page before the new adapter is attached.
                it.currentItem = 0
                // Turning off clipping lets neighbouring pages draw into the pager's padding.
                it.clipToPadding = false
                it.clipChildren = false
                it.adapter = productDetailBannerAdapter
                onInfinitePageChangeCallback(visualAssets.size)
                currentPage = it.currentItem

                // The old timer is cancelled before a new one starts, so repeated loads do not
                // stack tickers that would each advance the pager.
                timer?.cancel()
                timer = Timer()
                val handler = Handler(Looper.getMainLooper())
                // Moves the banner to the next page, wrapping back to the first one
                val update = Runnable {
                    // currentPage is also written by the page callback, so the next tick selects
                    // the page after the one last selected, and the first after the last. With no
                    // assets the size is 0 and each tick asks for page 0.
                    if (currentPage >= visualAssets.size - 1)
                    {
                        currentPage = -1
                    }
                    it.setCurrentItem(++currentPage, true)
                }
                // The first tick comes after 1000 ms, then one every 5000 ms. TimerTask runs on
                // the timer's own thread, so each tick is posted to the main looper before it
                // touches the pager.
                timer?.schedule(object : TimerTask()
                {
                    override fun run()
                    {
                        handler.post(update)
                    }
                }, 1000, 5000)
            }

            // Dots are rebuilt to match the page count, and the first dot is highlighted to match
            // page 0.
            setupIndicatorDots(visualAssets.size)
            setCurrentDot(0)
        }
    }

    /**
     * Dots for banner page
     */
    private fun setCurrentDot(pos: Int)
    {
        // A position outside the array leaves every dot unselected, and an empty array does
        // nothing.
        for (i in dots.indices)
        {
            val iView = dots[i]

            iView?.setImageDrawable(
                if (i == pos)
                {
                    ContextCompat.getDrawable(
                        this, R.drawable.shape_circle_selected
                    )
                }
                else
                {
                    ContextCompat.getDrawable(
                        this, R.drawable.shape_circle_unselected
                    )
                }
            )
        }
    }

    /**
     * Dots creation for banner
     */
    private fun setupIndicatorDots(count: Int)
    {
        // Replaces the array and removes the old dot views, so the layout always holds exactly
        // count dots.
        dots = arrayOfNulls(count)
        binding.dotsLayout.removeAllViews()
        for (i in dots.indices)
        {
            dots[i] = ImageView(this)
            dots[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.shape_circle_unselected
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the gap is 8 px on each side whatever the screen
            // density.
            params.setMargins(8, 0, 8, 0)
            binding.dotsLayout.addView(dots[i], params)
        }
    }

    // Any dialog still showing is dismissed before a new one is built with the message and type,
    // so only one is on screen.
    private fun productMallInfoDialog(message: String, type: String)
    {
        productMallInfoDialog?.let {
            if (it.isShowing)
            {
                it.dismiss()
            }
        }
        productMallInfoDialog = null
        productMallInfoDialog = ProductMallInfoDialog(this, message, type)
        productMallInfoDialog?.show()
    }

    // Refetches on every resume, including the first after onCreate and the one after onNewIntent.
    // An order id above 0 selects the order request; otherwise the item ids and slug are used.
    override fun onResume()
    {
        super.onResume()
        if ((productOrderDetailId ?: 0) > 0)
            callProductDetailOrderApi()
        else
            callProductDetailApi()

        // The badge reads AdviceUtils.counterD, so counts changed on other screens show when this
        // one resumes.
        updateCartCount()
    }

    private fun callLoginDialog()
    {
        try
        {
            // A visible sheet is dismissed first, so at most one login sheet is stacked.
            productMallLoginBottom?.let {
                if (it.isVisible)
                {
                    it.dismissAllowingStateLoss()
                }
            }

            productMallLoginBottom = ProductMallLoginBottomFragment.newInstance()

            // A newly created fragment is not added yet, so this check passes. A failing show is
            // only logged, and any other exception here shows the generic error toast.
            if (productMallLoginBottom?.isAdded == false)
            {
                try
                {
                    productMallLoginBottom?.show(
                        supportFragmentManager, "productBottomSheet"
                    )
                }
                catch (e: java.lang.Exception)
                {
                    e.printStackTrace()
                }
            }
        }
        catch (ignored: Exception)
        {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSnackBar(message: String?, type: Int)
    {
        // A null message shows nothing. Otherwise the previous snackbar is dismissed and a new one
        // is anchored to the similar-products list.
        message?.let { msg ->
            if (::snackBar.isInitialized)
            {
                snackBar.dismiss()
            }
            snackBar = Snackbar.make(
                binding.similarRecyclerView,
                msg,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                // The snackbar is created as indefinite but dismissed by a posted call 2000 ms
                // later, so each message stays for about two seconds.
                handler.postDelayed({ dismiss() }, 2000)
            }
            snackBar.let {
                // 1 is green, 2 is yellow and 3 is red. Any other value keeps the default Snackbar
                // background.
                when (type)
                {
                    1 ->
                    {
                        it.setBackgroundTint(ContextCompat.getColor(this, R.color.green_yogi))
                    }

                    2 ->
                    {
                        it.setBackgroundTint(ContextCompat.getColor(this, R.color.yellow_mall))
                    }

                    3 ->
                    {
                        it.setBackgroundTint(ContextCompat.getColor(this, R.color.red_dark2))
                    }
                }
            }
            snackBar.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        //Check selected menu item
        when (item.itemId)
        {
            //Case for back navigation
            android.R.id.home ->
            {
                // The toolbar up arrow goes through onBackPressed, so it also pushes the
                // "BackPress" event.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        // Replaces the order and item ids from the new intent with the same rule as onCreate:
        // absent or non-positive item ids become null. It also resets forFirstTime so the next
        // Success sends the view events for the new product. onResume runs next and refetches.
        intent?.let {
            forFirstTime = true
            isFromNewIntent = true
            productOrderDetailId = it.getIntExtra("productOrderDetailId", -1)
            productItemId = it.getIntExtra("productItemId", -1)
            productItemUnitMappingId = it.getIntExtra("productItemUnitMappingId", -1)

            if ((productItemId ?: 0) <= 0)
            {
                productItemId = null
            }
            if ((productItemUnitMappingId ?: 0) <= 0)
            {
                productItemUnitMappingId = null
            }
        }
    }

    override fun onBackPressed()
    {
        // Every back navigation, whether hardware or toolbar up, pushes this event before the
        // default back handling.
        val map = hashMapOf<String, Any>(
            "ButtonName" to "BackPress",
            "Platform" to "Android"
        )
        if (!versionName.isNullOrEmpty())
            map["AppVersion"] = versionName.toString().toDouble()
        map["screen"] = "ProductDetails"

        cleverTapApi?.pushEvent("ButtonClicked", map)
        super.onBackPressed()
    }

    override fun onDestroy()
    {
        // A visible login sheet is closed with state loss allowed, and the timer is cancelled so
        // no more ticks are posted to this activity's pager.
        productMallLoginBottom?.let {
            if (it.isVisible)
            {
                it.dismissAllowingStateLoss()
            }
        }
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Adjust tracking Product view
     */
    private fun adjustProductView()
    {
        // Sends an Adjust view event and a FacebookEvent with the same parameters. user_id is
        // added only when non-empty, each id only when it is at least 0, and the price is the
        // discounted price when the discount is above 0, otherwise the MRP. Any exception is
        // swallowed, so tracking never affects the screen.
        try
        {
            productDetailDataItem?.let {
                val adjustEvent = AdjustEvent("ADJUST_EVENT_VIEW_PRODUCT")
                val facebookEvent = FacebookEvent("YM_View_Product")
                val bundle = Bundle()

                // The login id is read once for the check and read again for each parameter.
                val userId = AppPreferences.getUserLoginId(this)
                if (!userId.isNullOrEmpty())
                {
                    adjustEvent.addCallbackParameter(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                    bundle.putString(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                }
                if (it.productItemId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_id",
                        it.productItemId.toString()
                    )
                    bundle.putString(
                        "product_id",
                        it.productItemId.toString()
                    )
                }
                if (it.productItemUnitMappingId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                    bundle.putString(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                }
                if (it.productCategoryId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "category",
                        it.productCategoryId.toString()
                    )
                    bundle.putString(
                        "category",
                        it.productCategoryId.toString()
                    )
                }
                // For example, a 10.0 discount sends discountedPrice, while a 0.0 or null discount
                // sends aYMRPAmount. A null price is sent as the text "null".
                if ((it.aYDiscountPercentage ?: 0.0) > 0)
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.discountedPrice}"
                    )
                    bundle.putString(
                        "price",
                        "${it.discountedPrice}"
                    )
                }
                else
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                    bundle.putString(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                }
                adjustEvent.addCallbackParameter(
                    "currency",
                    it.currency
                )
                bundle.putString(
                    "currency",
                    it.currency
                )

                Adjust.trackEvent(adjustEvent)
                MiscHelpers.f(facebookEvent, binding.root.context ?: applicationContext, bundle)
            }
        }
        catch (e: Exception)
        {
        }
    }

    /**
     * Adjust tracking Product buy now
     */
    private fun adjustProductBuyNow(quantity: Int)
    {
        // Same parameters as the view event, plus quantity and without category. The express
        // observer calls it with quantity 1. Exceptions are swallowed.
        try
        {
            productDetailDataItem?.let {
                val adjustEvent = AdjustEvent("ADJUST_EVENT_BUY_NOW")
                val facebookEvent = FacebookEvent("YM_Buy_Now")
                val bundle = Bundle()

                val userId = AppPreferences.getUserLoginId(this)
                if (!userId.isNullOrEmpty())
                {
                    adjustEvent.addCallbackParameter(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                    bundle.putString(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                }
                if (it.productItemId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_id",
                        it.productItemId.toString()
                    )
                    bundle.putString(
                        "product_id",
                        it.productItemId.toString()
                    )
                }
                if (it.productItemUnitMappingId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                    bundle.putString(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                }
                // The quantity is sent as text to both events.
                adjustEvent.addCallbackParameter("quantity", quantity.toString())
                bundle.putString("quantity", quantity.toString())
                if ((it.aYDiscountPercentage ?: 0.0) > 0)
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.discountedPrice}"
                    )
                    bundle.putString(
                        "price",
                        "${it.discountedPrice}"
                    )
                }
                else
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                    bundle.putString(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                }
                adjustEvent.addCallbackParameter(
                    "currency",
                    it.currency
                )
                bundle.putString(
                    "currency",
                    it.currency
                )

                Adjust.trackEvent(adjustEvent)
                MiscHelpers.f(facebookEvent, binding.root.context ?: applicationContext, bundle)
            }
        }
        catch (e: Exception)
        {
        }
    }

    /**
     * Adjust tracking Product add to cart
     */
    private fun adjustProductAddToCart(quantity: Int)
    {
        // Same parameters as the buy-now event. The add observer passes 1, and the update observer
        // passes the new cart quantity.
        try
        {
            productDetailDataItem?.let {
                val adjustEvent = AdjustEvent("ADJUST_EVENT_ADD_TO_CART")
                val facebookEvent = FacebookEvent("YM_Add_to_Cart")
                val bundle = Bundle()

                val userId = AppPreferences.getUserLoginId(this)
                if (!userId.isNullOrEmpty())
                {
                    adjustEvent.addCallbackParameter(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                    bundle.putString(
                        "user_id",
                        AppPreferences.getUserLoginId(this)
                    )
                }
                if (it.productItemId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_id",
                        it.productItemId.toString()
                    )
                    bundle.putString(
                        "product_id",
                        it.productItemId.toString()
                    )
                }
                if (it.productItemUnitMappingId >= 0)
                {
                    adjustEvent.addCallbackParameter(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                    bundle.putString(
                        "product_unit_mapping_id",
                        it.productItemUnitMappingId.toString()
                    )
                }
                adjustEvent.addCallbackParameter("quantity", quantity.toString())
                bundle.putString("quantity", quantity.toString())
                if ((it.aYDiscountPercentage ?: 0.0) > 0)
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.discountedPrice}"
                    )
                    bundle.putString(
                        "price",
                        "${it.discountedPrice}"
                    )
                }
                else
                {
                    adjustEvent.addCallbackParameter(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                    bundle.putString(
                        "price",
                        "${it.aYMRPAmount}"
                    )
                }
                adjustEvent.addCallbackParameter(
                    "currency",
                    it.currency
                )
                bundle.putString(
                    "currency",
                    it.currency
                )

                Adjust.trackEvent(adjustEvent)
                MiscHelpers.f(facebookEvent, binding.root.context ?: applicationContext, bundle)
            }
        }
        catch (e: Exception)
        {
        }
    }

    /**
     * Product detail API for particular product
     */
    private fun callProductDetailApi()
    {
        // A missing or empty language id falls back to "EN". The same fallback is used in every
        // request below.
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The request ids may be null. Its result arrives through productMallDetailResponse in
        // observer().
        productBookingViewModel.yogiMallShoppingItemSummaryByProductId(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            productItemId,
            productItemUnitMappingId,
            AppPreferences.getCountryShortName(this),
            productSlug
        )
    }

    /**
     * Product detail API for an ordered product
     */
    private fun callProductDetailOrderApi()
    {
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The order detail id is used here. The language argument is passed twice, and the result
        // arrives on the same stream as the item request.
        productBookingViewModel.yogiMallProductItemSummaryOrder(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            productOrderDetailId,
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            AppPreferences.getCountryShortName(this)
        )
    }

    /**
     * Notify API for particular product
     */
    private fun callNotifyProductApi(
        productItemId: Int?,
        productItemUnitMappingId: Int?
    )
    {
        // Any open snackbar is dismissed before the request, so an old message does not stay next
        // to the new result.
        if (::snackBar.isInitialized)
        {
            snackBar.dismiss()
        }
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // Gson's addProperty with a null Number writes JSON null, so a product that has not loaded
        // sends null ids.
        val jsonObject = JsonObject().apply {
            addProperty("Platform", "Android")
            addProperty("ProductItemId", productItemId)
            addProperty("ProductItemUnitMappingId", productItemUnitMappingId)
        }

        productBookingViewModel.userProductNotifyMe(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * Add to fav API for particular product
     */
    private fun callAddToWishList()
    {
        if (::snackBar.isInitialized)
        {
            snackBar.dismiss()
        }
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // Uses the activity's id fields, which hold the server's values after a product Success.
        val jsonObject = JsonObject().apply {
            addProperty("ProductItemId", productItemId)
            addProperty("ProductItemUnitMappingId", productItemUnitMappingId)
        }

        productBookingViewModel.addWishListItem(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * Remove fav API for particular product
     */
    private fun callRemoveFromWishList()
    {
        if (::snackBar.isInitialized)
        {
            snackBar.dismiss()
        }
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // Besides the ids, the body sends a fixed WishlistItemId of 0 and RemoveAllOutofStockItems
        // set to false.
        val jsonObject = JsonObject().apply {
            addProperty("ProductItemId", productItemId)
            addProperty("ProductItemUnitMappingId", productItemUnitMappingId)
            addProperty("WishlistItemId", 0)
            addProperty("RemoveAllOutofStockItems", false)
        }

        productBookingViewModel.removeWishlistItem(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * Add to cart API
     */
    private fun callProductAddCartApi(
        currency: String,
        productItemId: Int,
        productItemUnitMappingId: Int
    )
    {
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The body always asks for quantity 1. Its result is handled by the addCartResponse
        // observer.
        val jsonObject = JsonObject().apply {
            addProperty("Currency", currency)
            addProperty("ProductItemId", productItemId)
            addProperty("ProductItemUnitMappingId", productItemUnitMappingId)
            addProperty("Quantity", 1)
        }

        productBookingViewModel.aYMallCartAddNewProduct(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * Buy now API
     */
    private fun callProductExpressBuyNow(
        currency: String,
        productItemId: Int,
        productItemUnitMappingId: Int
    )
    {
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The body asks for quantity 1. Its result goes to the addExpressProduct observer, which
        // may open the express cart.
        val jsonObject = JsonObject().apply {
            addProperty("Currency", currency)
            addProperty("ProductItemId", productItemId)
            addProperty("ProductItemUnitMappingId", productItemUnitMappingId)
            addProperty("Quantity", 1)
        }

        productBookingViewModel.aYMallExpressCartAddNewProduct(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * Update single quantity in cart API
     */
    private fun callUpdateSingleQuantity(
        shoppingCartId: Int,
        shoppingCartItemId: Int,
        productItemId: Int,
        quantity: Int
    )
    {
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The body sends the full target quantity, not a step, and marks the call as coming from
        // the detail screen.
        val jsonObject = JsonObject().apply {
            addProperty("ShoppingCartId", shoppingCartId)
            addProperty("ShoppingCartItemId", shoppingCartItemId)
            addProperty("ProductItemId", productItemId)
            addProperty("Quantity", quantity)
            addProperty("IscallFromDetail", true)
        }

        productBookingViewModel.aYMallCartUpdateSingleQuantity(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            jsonObject
        )
    }

    /**
     * API for similar list
     */
    private fun callApiForProductList(productItemId: Int?, productUnitMappingId: Int?)
    {
        val appLanguage = AppPreferences.getSelectedLanguageId(this)

        // The current product's ids go in the same positions as in the other listing requests,
        // with most filters passed as null. Results reach the productListResponse observer.
        productBookingViewModel.getYogiMallListingPageDetail(
            AdviceUtils.getBearerToken(this),
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            null,
            null,
            null,
            productItemId,
            productUnitMappingId,
            null,
            "Android",
            if (!appLanguage.isNullOrEmpty()) appLanguage else "EN",
            AppPreferences.getCountryShortName(
                this
            ),
            1,
            8,
            null,
            null,
            null,
            null,
            null
        )
    }

    private fun updateCartCount()
    {
        // The badge shows only for a count above 0. For example, 0 hides it and 3 shows "3".
        if (AdviceUtils.counterD > 0)
        {
            binding.toolbar.cartCount.text =
                AdviceUtils.counterD.toString()
            binding.toolbar.cartCount.visibility = View.VISIBLE
        }
        else
        {
            binding.toolbar.cartCount.visibility = View.GONE
        }
    }

    companion object {
        /** One banner tick: the next page of the banners, back to the first after the last. */
        @JvmStatic
        fun advanceBannerPage(activity: ProductMallDetailsActivity, banners: List<String>, pager: ViewPager2) {
            // Same wrap rule as the banner timer tick. For example, with 3 banners, page 2 resets
            // to -1 and the pre-increment selects 0, while page 0 moves to 1.
            if (activity.currentPage >= banners.size - 1) {
                activity.currentPage = -1
            }
            pager.setCurrentItem(++activity.currentPage, true)
        }
    }
}
