package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallInfoDialog
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity
import com.telvavia.phone.advice.productSelling.ui.SelectDeliveryAddressActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.ProductMallCartBinding
import app.instance.NotificationActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.s_2

/**
 * Serves two modes picked by the "isFromExpress" extra: the regular cart ("My Cart") and the
 * express cart ("My Order"). Most handlers branch on that flag and read only that mode's data.
 */
@AndroidEntryPoint
class ProductMallCartActivity : Hilt_ProductMallCartActivity() {

    //region variable declaration
    private var binding: ProductMallCartBinding? = null
    private var productMallCartData: Data? = null
    private var expressProductMallCartData: ExpressData? = null
    private lateinit var clevertapHelper: NotificationActionHandler
    private val SCREEN_TYPE = GeCleverTapScreenTypes.SCREEN_TYPE_MY_CART
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var versionName: String?=null
    var cleverTapApi: s_2? =null
    private var productMallInfoDialog: ProductMallInfoDialog? = null
    var isFromExpress: Boolean = false
    private var expressCartId: Int = 0
    private var productList: ArrayList<ListOfProductsItem>? = null
    private var expressProductList: ArrayList<ExpressListOfProductsItem> = arrayListOf()
    private var addedCouponCode: String? = null
    /**
     * These launchers are created as property initializers so they are registered before the
     * activity starts, which registerForActivityResult requires. Their callbacks are empty, so
     * returning screens show their changes through the refresh in onResume.
     */
    private val activityResultForAddAddress: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult -> }
    private val activityResultForExpressSelectAddress: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult -> }
    private val activityResultForSelectAddress: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult -> }

    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ProductMallCartBinding.inflate(layoutInflater)

        setContentView(binding?.root)


        clevertapHelper = NotificationActionHandler(this)
        clevertapHelper.register()
        // The screen type is also added under "ScreenInApp" before the load event is sent.
        val clevertapParams = clevertapHelper.createScreenParams(SCREEN_TYPE)
        clevertapParams["ScreenInApp"] = SCREEN_TYPE
        clevertapHelper.trackEvent("ScreenLoadDoneInApp", clevertapParams)


        setSupportActionBar(binding?.toolbarBinding?.toolbar as Toolbar?)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let { b_2.q(it, "AyMall_cart_screen") }

        isFromExpress = intent.getBooleanExtra("isFromExpress", false)

        cleverTapApi = s_2.f(this)

        // If the lookup fails, versionName stays null and every event below leaves out
        // "AppVersion".
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isFromExpress) {
            // When the extra is absent, the id defaults to 0.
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

        binding?.toolbarBinding?.wishListIcon?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val map = hashMapOf<String, Any>("ButtonName" to "WishListIcon","Platform" to "Android")
                var appversion = versionName
                // Empty or unknown version names are left out rather than sent as a number.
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
                // CLEAR_TOP brings back an existing YogiMallActivity from the back stack and
                // finishes the screens above it, instead of stacking a new one.
                startActivity(Intent(this@ProductMallCartActivity, YogiMallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }))


        binding?.addressButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Only express mode acts on this button. In the regular cart the click does
                // nothing.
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


        binding?.continueButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {


                val map = hashMapOf<String, Any>("ButtonName" to "Continue","Platform" to "Android")
                if (isFromExpress){
                    // The item count comes from the list for the current mode. The regular list
                    // counts as 0 when it is null.
                    map["NumberOfItems"] = expressProductList.size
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


                // Order matters. A non-empty alert message (stock-out) blocks checkout first.
                // Next, the address count picks the step: express carts with an address go
                // straight to placing the order, regular carts go to choosing an address, and
                // either mode with none goes to adding one.
                if (isFromExpress) {
                    if (expressProductMallCartData?.getAlertMessage()
                            ?.isNotEmpty() == true
                    ) {
                            productMallInfoDialog(
                            expressProductMallCartData?.getAlertMessage().orEmpty(), "stockOut"
                        )
                    } else {
                        // Cart data that has not loaded counts as zero addresses, which leads to
                        // the add address screen.
                        if ((expressProductMallCartData?.getShippingAddressCount() ?: 0) > 0) {
                            val intent = Intent(this@ProductMallCartActivity, ProductMallPlaceOrderActivity::class.java)
                                .putExtra("expressCartItemId", expressProductMallCartData?.getExpressCartId())
                                .putExtra("isFromExpress", isFromExpress)
                            startActivity(intent)
                        } else {
                            // The express cart id goes along so the new address can be tied to
                            // this order.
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
                            // The shopping cart id lets the address screen continue checkout for
                            // this cart.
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

        binding?.removeCouponButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (AdviceUtils.isInternetAvailable){
                    try {
                        val firebaseParams = hashMapOf<String, Any>(
                            "ButtonName" to "RemoveCouponCode"

                        )


                        // The key is left out when no coupon has been recorded, rather than sent
                        // as an empty code.
                        if (addedCouponCode != null) firebaseParams["CouponCode"] = addedCouponCode.orEmpty()

                        if (isFromExpress){
                            // Falls back to 0 when the cart has not loaded, because the map holds
                            // non-null values only.
                            firebaseParams["ExpressCartId"] = expressProductMallCartData?.getExpressCartId()?:0

                        }else{
                            firebaseParams["ShoppingCartId"] = productMallCartData?.getShoppingCartId()?:0

                        }
                        firebaseParams["Platform"] = "Android"
                        // The surrounding try means any failure while building the event skips
                        // only the tracking. One such failure is a version name that does not
                        // parse as a Double. The coupon removal below still runs.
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
                    // Both ids are passed whatever the mode, and either may be null if that cart's
                    // data has not loaded.
                    callRemoveCouponApi(productMallCartData?.getShoppingCartId(),expressProductMallCartData?.getExpressCartId())
                }else{
                    // The 3 is passed as the snackbar type.
                    showSnackBar("Please check your internet connection.", 3)
                }
            }
        }))


        // The first render runs with no cart data yet. The observers below re-render once a
        // response arrives.
        if (isFromExpress){
            setExpressCartData()
            setExpressStockOutCartData()
        }else{
            setCartData()
            setCartStockOutData()
        }
        observer()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            isFromExpress = intent.getBooleanExtra("isFromExpress",false)
            // recreate() rebuilds the activity from getIntent(), and onCreate reads the flags from
            // there. Without copying the new extras into it, the recreated screen would keep the
            // previous mode and cart id.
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
            // The title and visibility changes above are reapplied by onCreate after recreation,
            // which also re-renders and re-observes for the new mode.
            recreate()
        }
    }

    private fun callViewAllCoupon() {
        // In the regular mode the express id is sent as 0. The shopping cart id may be null before
        // the cart loads.
        appViewModel.viewAllCoupon(
            hashMapOf(
                "expressCartItemId" to if (isFromExpress) expressProductMallCartData?.getExpressCartId() else 0, "userId" to getIntData(
                    Constant.UserId, applicationContext
                ), "shoppingCartId" to productMallCartData?.getShoppingCartId(),
                "isFromExpress" to isFromExpress
            )
        )
    }



    private fun observer() {
        appViewModel.productMallCartData.observe(this) {
            when (it?.status) {
                // Every status, including loading and error, refreshes the express summary.
                Resource.Status.LOADING -> {
                    yogiMallExpressCartDataSummary()
                }
                Resource.Status.SUCCESS -> {
                    yogiMallExpressCartDataSummary()
                    // A successful response without validateCartData clears the cached cart before
                    // re-rendering, so items from an earlier response are not shown again.
                    it.data?.data?.validateCartData?.let { cartData ->
                        productMallCartData = cartData
                        setCartData()
                        setCartStockOutData()
                    } ?: run {
                        productMallCartData = null
                        setCartData()
                        setCartStockOutData()
                    }

                }
                else -> {
                    yogiMallExpressCartDataSummary()
                }
            }
        }

        appViewModel.couponViewAllData.observe(this) {
            when (it?.status) {
                // The popup only appears if the info dialog has already been created. Otherwise
                // loading shows nothing.
                Resource.Status.LOADING -> productMallInfoDialog?.showLoadingPopup()
                Resource.Status.SUCCESS -> {
                    productMallInfoDialog?.dismiss()
                    val data = it.data
                    if (data?.status == true) {
                        val title = data.message.orEmpty()
                        val message = data.data?.couponList
                        // An empty or missing coupon list shows a message instead of opening the
                        // coupon screen.
                        if (!message.isNullOrEmpty()) {
                            val intent = Intent(this@ProductMallCartActivity, ViewAllCouponsActivity::class.java)
                            intent.putExtra("couponList", message)
                            intent.putExtra("title", title)
                            // Both cart ids and the mode go along so the coupon screen can apply a
                            // coupon to the right cart.
                            intent.putExtra("shoppingCartId",productMallCartData?.getShoppingCartId())
                            intent.putExtra("expressCartId",expressProductMallCartData?.getExpressCartId())
                            intent.putExtra("isFromExpress",isFromExpress)
                            startActivity(intent)
                        }else{
                            showSnackBar("Coupon not available.", SnackBarType.ERROR)
                        }
                    } else {
                        showSnackBar(data?.message.orEmpty(), SnackBarType.ERROR)
                    }
                }
                else -> {
                    productMallInfoDialog?.dismiss()
                    // A failed coupon request only dismisses the loading popup and logs. No
                    // message is shown to the user.
                    Log.e("TAG", "observer: sap error +=====")
                }
            }
        }

        appViewModel.expressProductMallCartData.observe(this) {
            when (it?.status) {
                Resource.Status.LOADING -> (yogiMallExpressCartDataSummary())

                Resource.Status.SUCCESS -> {
                    yogiMallExpressCartDataSummary()
                    val specificData = it.data
                    try {
                        val firebaseParams = hashMapOf<String, Any>(
                            "screen" to "MyExpressCart",
                            "Platform" to "Android"
                        )
                        var appversion = versionName
                        if (!appversion.isNullOrEmpty()){
                            firebaseParams["AppVersion"] = appversion.toDouble()
                        }
                        // Sent on each successful express response, not just the first load.
                        cleverTapApi?.o("ScreenLoadDone", firebaseParams)
                    } catch (e: Exception) {
                    }
                    specificData?.data?.let { data ->
                        expressProductMallCartData = data

                        setExpressCartData()
                        setExpressStockOutCartData()

                    } ?: run {
                        // A missing payload clears the express cart, so stale items are not kept.
                        expressProductMallCartData = null
                        setExpressCartData()
                        setExpressStockOutCartData()
                    }

                }

                Resource.Status.ERROR -> {
                    yogiMallExpressCartDataSummary()

                }

                else -> {
                    yogiMallExpressCartDataSummary()
                }
            }
        }

        // A successful connection result reloads the express summary in either mode.
        appViewModel.apiResultConnectionLiveData.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    yogiMallExpressCartDataSummary()

                }

                else -> {

                }
            }
        }
    }

    //region Menu and navigation
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle menu item clicks here
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through the same path as the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * This runs on first show and every return, so edits made in the address, coupon or wish list
     * screens appear here. Express mode reloads its summary and the regular mode fetches the cart.
     */
    override fun onResume() {
        super.onResume()
        if (isFromExpress){
            yogiMallExpressCartDataSummary()
        }else{
            fetchProductCartData()
        }
    }

}
