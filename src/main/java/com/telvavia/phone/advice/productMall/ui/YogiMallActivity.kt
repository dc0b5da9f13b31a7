/*
 * Shows the mall home screen. On create it logs screen-open analytics and wires the wishlist,
 * search, cart and see-all buttons. It then asks productBookingViewModel for the home page data,
 * which observer() turns into a banner pager, a horizontal campaign row and a three-column
 * category grid. Each section is hidden when its list arrives null or empty, and the lists stay in
 * fields that click lambdas read by position. Banners auto-advance on a Timer whose ticks are
 * posted to the main thread, and back press returns to MainActivity.
 */
package com.telvavia.phone.advice.productMall.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.utils.MiscHelpers
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.productMall.ProductMallLoginInterface
import com.telvavia.phone.advice.productMall.adapters.ProductHomeCategoryAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductHomeSimilarAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductTopBannerAdapter
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem
import com.telvavia.phone.advice.productMall.apiCalls.productMall.ObjProductCampaignItemsItem
import com.telvavia.phone.advice.productMall.apiCalls.productMall.YogiiMallBannersItem
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import app.analytics.FacebookEvent
import app.binding.PagerScreenBinding
import app.datetime.CleverTapApi
import app.instance.NotificationActionHandler
import app.preferences.AppPreferences
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Implements ProductMallLoginInterface through onLoginClick, which starts the login screen after
 * dismissing the login bottom sheet.
 */
class YogiMallActivity : Hilt_YogiMallActivity() , ProductMallLoginInterface {

    /**
     * Used only for the screen-load event; click events use the separate literal "YogiiMallHome"
     * as their screen value.
     */
    private val SCREEN_TYPE = "YogiMallHome"

    private lateinit var clevertapHelper: NotificationActionHandler
    private lateinit var productTopBannerAdapter: ProductTopBannerAdapter
    /**
     * Rebuilt on every successful response, together with homeCategoryAdapter.
     */
    private var homeSimilarAdapter: ProductHomeSimilarAdapter? = null
    private var homeCategoryAdapter: ProductHomeCategoryAdapter? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    /**
     * Created in setBannerViewPager and cancelled in onDestroy, so banner ticks stop with the
     * activity.
     */
    private var timer: Timer? = null
    /**
     * These three lists hold the latest successful response. The adapters get the same list
     * references, so an adapter position indexes the matching item in the click lambdas.
     */
    private var yogiMallBanners: List<YogiiMallBannersItem>? = null
    var objProductCampaignItems: List<ObjProductCampaignItemsItem>? = null
    var categoryLookup: List<CategoryLookupItem>? = null
    /**
     * Kept so a visible sheet can be dismissed before a new one is shown, on login click and in
     * onDestroy.
     */
    private var productMallLoginBottom: ProductMallLoginBottomFragment? = null

    /**
     * Set from package info in onCreate; while it is null or empty, events leave out the
     * AppVersion key.
     */
    var versionName : String? = null
    var cleverTapApi: CleverTapApi? = null
    /**
     * Index of the banner shown, starting at 0. It is written both by onPageSelected and by
     * advanceBannerPage.
     */
    private var currentPage = 0

    /**
     * One ImageView per banner once setupIndicatorDots runs; until then it is empty and
     * setCurrentDot changes nothing.
     */
    private var dots: Array<ImageView?> = arrayOfNulls(0)
    /**
     * The snack bar shown last, dismissed before a new one replaces it.
     */
    private var snackBar: Snackbar? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Views are reached through safe calls, so they do nothing while this is null; showSnackBar
     * instead asserts it is set.
     */
    private var binding: PagerScreenBinding?=null

    /**
     * Main-looper handler that delays snack bar dismissal; setBannerViewPager makes its own local
     * handler for banner ticks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The binding is inflated and set as content before any view is touched. observer() is
     * attached before the home request is made, and launch tracking runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PagerScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)

         mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it,"AyMall_main_screen") }

        cleverTapApi = CleverTapApi.getInstance(this)
        clevertapHelper = NotificationActionHandler(this)
        // register() runs first, and the screen-load event is tracked right after with params
        // built for SCREEN_TYPE.
        clevertapHelper.register()
        val screenParams = clevertapHelper.createScreenParams(SCREEN_TYPE)
        // createScreenParams returns a mutable map, which is extended here before tracking.
        screenParams["ScreenInApp"] = SCREEN_TYPE
        clevertapHelper.trackEvent("ScreenLoadDoneInApp", screenParams)



            // Making the toolbar the action bar routes the up arrow to onOptionsItemSelected as
            // android.R.id.home.
            setSupportActionBar(binding?.toolbarLayout?.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            binding?.toolbarLayout?.titleText?.text = getString(R.string.yogii_mall)
        // The built-in title is hidden; titleText in the toolbar layout shows the name instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding?.toolbarLayout?.cartIcon?.visibility = View.VISIBLE;
        binding?.toolbarLayout?.searchIcon?.visibility = View.VISIBLE;
        binding?.toolbarLayout?.wishlistIcon?.visibility = View.VISIBLE;

        // The extra defaults to false, so only launches that set isFromShortCut log the quick
        // action events.
        if (intent.getBooleanExtra("isFromShortCut",false)){
            val payloadData = HashMap<String, Any>()

            payloadData.put("ActionSelected","Visit Yogii Mall")
            payloadData.put("Platform","Android")
            // AppVersion is added only when the package reports a non-null versionName.
            packageManager.getPackageInfo(packageName, 0).versionName?.let { payloadData.put("AppVersion", it) }
            payloadData.put("screen","QuickAction")
            // user_id is added only when a login id is stored.
            if (AppPreferences.getuserLoginId(this) != null) {
                val userId = AppPreferences.getuserLoginId(this)!!
                payloadData.put("user_id", userId)
            }
            clevertapHelper?.trackEvent("QuickActionClicked",payloadData)

            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "quick_action_selected_Mall") }
        }

        // If reading package info throws, versionName stays null and every later AppVersion key is
        // skipped.
        try {
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Wishlist tap: sends a ButtonClicked event, then opens WishListActivity only when a token
        // is stored and shows the login sheet otherwise.
        binding?.toolbarLayout?.wishlistIcon?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val payloadData = SharedHelpers.eventMap(
                    "ButtonName","WishListIcon",
                    "Platform", "Android")
                if (versionName != null && versionName?.isNotEmpty() == true) {
                    // AppVersion is sent as a number, so a versionName of "2.5" is sent as 2.5.
                    payloadData["AppVersion"] = versionName.toString().toDouble()
                }
                payloadData["screen"] = "YogiiMallHome"
                cleverTapApi?.sendEvent("ButtonClicked", payloadData)

                if (AppPreferences.getRealToken(this@YogiMallActivity)==null){
                    callLoginDialog()
                }else{
                    startActivity(Intent(this@YogiMallActivity, WishListActivity::class.java))
                }
            }
        }))

        // Search tap sends the same style of event but needs no login.
        binding?.toolbarLayout?.searchIcon?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val payloadData = SharedHelpers.eventMap(
                    "ButtonName","SearchIcon",
                    "Platform", "Android")
                if (versionName != null && versionName?.isNotEmpty() == true) {
                    payloadData["AppVersion"] = versionName.toString().toDouble()
                }
                payloadData["screen"] = "YogiiMallHome"
                cleverTapApi?.sendEvent("ButtonClicked", payloadData)

                startActivity(Intent(this@YogiMallActivity, YogiMallListSearchActivity::class.java))
            }
        }))

        // Cart tap is gated on the stored token just like the wishlist.
        binding?.toolbarLayout?.cartIcon?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val payloadData = SharedHelpers.eventMap(
                    "ButtonName","CartIcon",
                    "Platform", "Android")
                if (versionName != null && versionName?.isNotEmpty() == true) {
                    payloadData["AppVersion"] = versionName.toString().toDouble()
                }
                payloadData["screen"] = "YogiiMallHome"
                cleverTapApi?.sendEvent("ButtonClicked", payloadData)

                if (AppPreferences.getRealToken(this@YogiMallActivity) ==null){
                    callLoginDialog()
                }else{
                    startActivity(Intent(this@YogiMallActivity, ProductMallCartActivity::class.java))
                }
            }
        }))

        // See-all uses the first campaign item. Its category and campaign ids go to the list
        // screen, and the event falls back to 0 and "" when the list is null. The link is only
        // made visible when that list is non-empty.
        binding?.seeAllText?.setOnClickListener(OnSingleClickListener.wrap(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val payloadData = SharedHelpers.eventMap(
                    "ButtonName","SeeAllOfferedProduct",
                    "Platform", "Android")
                payloadData["ProductCampaignId"] = objProductCampaignItems?.get(0)?.productCampaignId ?: 0
                payloadData["ProductCampaignName"] = objProductCampaignItems?.get(0)?.campaignName ?: ""

                if (versionName != null && versionName?.isNotEmpty() == true) {
                    payloadData["AppVersion"] = versionName.toString().toDouble()
                }
                payloadData["screen"] = "YogiiMallHome"
                cleverTapApi?.sendEvent("ButtonClicked", payloadData)

                startActivity(Intent(this@YogiMallActivity, YogiMallListActivity::class.java)
                    .putExtra("productCategory",objProductCampaignItems?.get(0)?.productCategoryId)
                    .putExtra("productCampaign",objProductCampaignItems?.get(0)?.productCampaignId))
            }
        }))

        observer()


        // Falls back to "EN" when no language id is stored or it is empty.
        val languageCode = when {
            !AppPreferences.getSelectedLanguageId(this).isNullOrEmpty() -> {
                AppPreferences.getSelectedLanguageId(this)
            }

            else -> "EN"
        }

        // The language code is passed twice, along with the platform and country. The result comes
        // back through productMallResponse to observer().
        productBookingViewModel.getYogiMallHomePageDetail(AdviceUtils.getBearerToken(this),languageCode,"Android", languageCode, AppPreferences.getCountryShortName(this))

        adjustProductLaunch()

    }

    /**
     * Builds one launch event, sent with the same keys both as Adjust callback parameters and as a
     * Bundle. location is the city name when it is non-empty, otherwise the country short name
     * when that is non-empty, otherwise left out. For example, an empty city and country "IN" give
     * location "IN". Any exception is swallowed, so launch tracking never breaks onCreate.
     */
    private fun adjustProductLaunch(){
        try {

            val event = AdjustEvent("ADJUST_EVENT_TOKEN")

            val bundle = Bundle()
            val userId = AppPreferences.getuserLoginId(this)
            if (userId != null) {
                event.addCallbackParameter("user_id", userId)
                bundle.putString("user_id",userId)
            }

            event.addCallbackParameter("device_type","Android")
            bundle.putString("device_type","Android")

            val cityName = AppPreferences.getCityName(this)
            if (cityName.isNullOrEmpty()){
                val countryShortName = AppPreferences.getCountryShortName(this)
                if (!countryShortName.isNullOrEmpty()){
                    countryShortName.let {
                        event.addCallbackParameter("location",
                            it
                        )
                        bundle.putString("location",it)
                    }
                }
            }else{
                cityName.let {
                    event.addCallbackParameter("location",
                        it
                    )
                    bundle.putString("location",it)
                }
            }

            Adjust.trackEvent(event)

            // Passes the same bundle with a FacebookEvent; the context falls back to
            // applicationContext while binding is null.
            MiscHelpers.f(FacebookEvent("YM_Yogi_Mall_Launch"), binding?.rootView?.context ?: applicationContext, bundle)

        }catch (e:Exception){

        }
    }

    /**
     * Success fills the three sections, Error shows a red snack bar, and Loading or any other
     * state changes nothing.
     */
    private fun observer() {



        productBookingViewModel.productMallResponse.observe(this)
        {
            when (it) {
                is ApiState.Success -> {
                    // A Success whose data is null leaves the screen as it was.
                    it.data?.let { res ->
                        res.data.shoppingCartItemCount?.let { count ->
                            AdviceUtils.counterD = count.toInt()
                            updateCartCount()
                        }
                        yogiMallBanners = res.data.yogiiMallBanners
                        objProductCampaignItems = res.data.objProductCampaignItems
                        categoryLookup = res.data.categoryLookup

                        // Banner section: hidden for a null or empty list, otherwise the pager,
                        // timer and dots are set up.
                        if (yogiMallBanners.isNullOrEmpty()){
                            binding?.viewPager?.visibility = View.GONE
                            binding?.dotsContainer?.visibility = View.GONE
                        }else{
                            binding?.viewPager?.visibility = View.VISIBLE
                            binding?.dotsContainer?.visibility = View.VISIBLE
                            setBannerViewPager()
                        }

                        // Campaign row: the title is the first item's campaignName, or "Similar
                        // Product" when that is null.
                        if (objProductCampaignItems.isNullOrEmpty()){
                            binding?.similarTitle?.visibility = View.GONE
                            binding?.seeAllText?.visibility = View.GONE
                            binding?.similarRecycler?.visibility = View.GONE
                        }else{

                            binding?.similarTitle?.visibility = View.VISIBLE

                            binding?.seeAllText?.visibility = View.VISIBLE
                            binding?.seeAllText?.text = "See all"

                            binding?.similarRecycler?.visibility = View.VISIBLE
                            binding?.similarTitle?.text = objProductCampaignItems?.get(0)?.campaignName ?: "Similar Product"

                            binding?.similarRecycler?.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
                            // A tap on a tile sends TileClicked with the item's ids, then opens
                            // the detail screen with productItemId and productItemUnitMappingId.
                            homeSimilarAdapter = ProductHomeSimilarAdapter(objProductCampaignItems){ position->

                                val payloadData = HashMap<String, Any>()
                                payloadData["ProductName"] = objProductCampaignItems?.get(position)?.productName ?: ""
                                payloadData["ProductItemId"] = objProductCampaignItems?.get(position)?.productItemId ?: 0
                                payloadData["ProductItemUnitMappingId"] = objProductCampaignItems?.get(position)?.productItemUnitMappingId ?: 0
                                payloadData["ProductCategory"] = objProductCampaignItems?.get(position)?.productCategoryId ?: 0
                                payloadData["ProductCampaign"] = objProductCampaignItems?.get(position)?.productCampaignId ?: 0

                                payloadData["Platform"] = "Android"
                                // A null versionName makes this comparison false, so AppVersion is
                                // left out.
                                if (versionName?.isNotEmpty() == true){
                                    payloadData["AppVersion"] = versionName.toString().toDouble()
                                }
                                payloadData["screen"] = "YogiiMallHome"
                                cleverTapApi?.sendEvent("TileClicked", payloadData)


                                startActivity(Intent(this, ProductMallDetailsActivity::class.java)
                                    .putExtra("productItemId",objProductCampaignItems?.get(position)?.productItemId)
                                    .putExtra("productItemUnitMappingId",objProductCampaignItems?.get(position)?.productItemUnitMappingId)
                                )
                            }
                            binding?.similarRecycler?.adapter = homeSimilarAdapter

                        }

                        // Category grid with three columns; seven categories, for example, fill
                        // rows of 3, 3 and 1.
                        if (categoryLookup.isNullOrEmpty()){
                            binding?.categoryRecycler?.visibility = View.GONE
                            binding?.categoryTitle?.visibility = View.GONE
                        }else{
                            binding?.categoryRecycler?.visibility = View.VISIBLE
                            binding?.categoryTitle?.visibility = View.VISIBLE
                            binding?.categoryTitle?.text = "Explore all categories"
                            val spanCount = 3
                            binding?.categoryRecycler?.layoutManager = GridLayoutManager(this, spanCount)
                            // A tap sends ButtonClicked, not TileClicked, with CategoryName
                            // falling back to "OtherProducts". It then opens the list screen with
                            // that category's category and campaign ids.
                            homeCategoryAdapter = ProductHomeCategoryAdapter(categoryLookup){ position->

                                val payloadData = HashMap<String, Any>()
                                payloadData["CategoryName"] = categoryLookup?.get(position)?.categoryName ?: "OtherProducts"

                                payloadData["Platform"] = "Android"
                                if (versionName?.isNotEmpty() == true){
                                    payloadData["AppVersion"] = versionName.toString().toDouble()
                                }
                                payloadData["screen"] = "YogiiMallHome"
                                cleverTapApi?.sendEvent("ButtonClicked", payloadData)

                                startActivity(Intent(this, YogiMallListActivity::class.java)
                                    .putExtra("productCategory",categoryLookup?.get(position)?.productCategoryId)
                                    .putExtra("productCampaign",categoryLookup?.get(position)?.productCampaignId))
                            }
                            binding?.categoryRecycler?.adapter = homeCategoryAdapter
                        }

                    }
                }

                is ApiState.Error -> {
                    // toString() turns a null message into the text "null", so a snack bar still
                    // appears.
                    showSnackBar(it.message.toString(), false)
                }

                is ApiState.Loading -> {
                }

                else -> {

                }
            }
        }
    }

    /**
     * On every page selection, currentPage and the highlighted dot follow the pager. This covers
     * timer-driven and manual swipes alike.
     */
    private fun onInfinitePageChangeCallback(listSize: Int) {
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                val newPosition = currentPage
                setCurrentDot(newPosition)
                if (currentPage == 0 && listSize >= 2) {
                    binding?.viewPager?.setCurrentItem(0, true)
                }
            }
        })
    }

    /**
     * Builds the banner adapter and its click handler, attaches it to the pager, starts the
     * auto-advance timer and builds the dots. It needs yogiMallBanners to be set first.
     */
    private fun setBannerViewPager() {
        productTopBannerAdapter = ProductTopBannerAdapter(yogiMallBanners) { position -> 

            val payloadData = HashMap<String, Any>()
            // BannerName carries the image URL, and BannerId is the list position, not an id from
            // the data.
            payloadData["BannerName"] = yogiMallBanners?.get(position)?.imageUrl ?: ""
            payloadData["BannerId"] = position
            payloadData["BannerRedirection"] = yogiMallBanners?.get(position)?.clickAction ?: ""

            // clickAction picks the target, and astroTypeId is read as a category id, campaign id,
            // unit mapping id or item id depending on the case. For example, "YogiiMallCampaign"
            // with astroTypeId 12 opens YogiMallListActivity with productCampaign 12. "YogiiMall"
            // and unknown actions open nothing.
            when (yogiMallBanners?.get(position)?.clickAction ?: "") {
                "YogiiMallCategory" -> {
                    payloadData["ProductCategoryId"] = yogiMallBanners?.get(position)?.astroTypeId ?: 0

                    startActivity(
                        Intent(
                            this,
                            YogiMallListActivity::class.java
                        ).putExtra(
                            "productCategory",
                            yogiMallBanners?.get(position)?.astroTypeId
                        )
                    )

                }

                "YogiiMallCampaign" -> {
                    payloadData["ProductCampaignId"] = yogiMallBanners?.get(position)?.astroTypeId ?: 0


                    startActivity(
                        Intent(
                            this,
                            YogiMallListActivity::class.java
                        ).putExtra(
                            "productCampaign",
                            yogiMallBanners?.get(position)?.astroTypeId
                        )
                    )

                }

                "YogiiMallProductItem" -> {
                    payloadData["ProductItemUnitMappingId"] = yogiMallBanners?.get(position)?.astroTypeId ?: 0


                    startActivity(
                        Intent(
                            this,
                            ProductMallDetailsActivity::class.java
                        ).putExtra(
                            "productItemUnitMappingId",
                            yogiMallBanners?.get(position)?.astroTypeId
                        )
                    )

                }
                "YogiiMallProduct" -> {
                    // Here BannerRedirection is overwritten with the item id, so for this action
                    // the event carries the id instead of the click action.
                    payloadData["BannerRedirection"] = yogiMallBanners?.get(position)?.astroTypeId ?: 0


                    startActivity(
                        Intent(
                            this,
                            ProductMallDetailsActivity::class.java
                        ).putExtra(
                            "productItemId",
                            yogiMallBanners?.get(position)?.astroTypeId
                        )
                    )
                }

                "YogiiMall" -> {
                }
            }

            // The shared keys are added after the switch, so BannerClicked is sent for every
            // action, including ones that open nothing.
            payloadData["Platform"] = "Android"
            if (versionName?.isNotEmpty() == true){
                payloadData["AppVersion"] = versionName.toString().toDouble()
            }
            payloadData["screen"] = "YogiiMallHome"
            cleverTapApi?.sendEvent("BannerClicked", payloadData)
        }

        binding?.viewPager?.let {
            it.currentItem = 0
            // With clipping off, pages can draw into the pager's padding and outside their own
            // bounds.
            it.clipToPadding = false
            it.clipChildren = false
            it.adapter = productTopBannerAdapter


            // The callback receives the banner count once, when the pager is set up.
            onInfinitePageChangeCallback(yogiMallBanners?.size ?: 0)
            currentPage = it.currentItem
            timer = Timer()
            val handler = Handler(Looper.getMainLooper())
            // The runnable keeps references to this activity and the pager and hands both to
            // advanceBannerPage.
            val scrollRunnable = Runnable { advanceBannerPage(this, it) }
            // Auto-advances the banner on the main thread every 5 seconds, starting after 1 second
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the page change is posted to
                    // the main looper where views may be touched.
                    handler.post(scrollRunnable)
                }
            }, 1000, 5000)

            // Dots are built for every banner, then the first is highlighted to match currentItem
            // 0.
            setupIndicatorDots(yogiMallBanners?.size ?: 0)
            setCurrentDot(0)
        }

    }

    /**
     * Fills the dot at index and empties every other one; an index outside the array leaves all of
     * them empty.
     */
    private fun setCurrentDot(index: Int) {

        for (i in dots.indices) {
            val dotImageView = dots[i]
            if (dotImageView != null) {
                if (i == index) {
                    dotImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pageindicator_full))
                } else {
                    dotImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pageindicator_emty))
                }
            }
        }
    }

    /**
     * Replaces the array with count new empty dots and appends each to dotsContainer. The 8
     * margins are pixels because LayoutParams takes raw pixels; a count of 0 adds nothing.
     */
    private fun setupIndicatorDots(count: Int) {
        dots = arrayOfNulls(count)
        for (i in 0 until count) {
            dots[i] = ImageView(this)
            dots[i]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pageindicator_emty))

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8, 0, 8, 0)
            binding?.dotsContainer?.addView(dots[i], params)
        }
    }

    /**
     * A null message shows nothing. Otherwise the previous snack bar is dismissed and an
     * indefinite one is shown, blue on success and red otherwise, and it is dismissed after 2
     * seconds by the handler. binding must already be set.
     */
    private fun showSnackBar(message: String?, success: Boolean) {
        if (message != null) {
            snackBar?.dismiss()
            val newSnackBar = Snackbar.make(binding!!.snackbarAnchor, message, Snackbar.LENGTH_INDEFINITE).also {
                snackBar = it
            }
            // The runnable holds this snack bar instance, so the delayed dismiss closes it even if
            // another one has replaced it.
            val dismissRunnable = Runnable { dismissSnackBar(newSnackBar) }

            handler.postDelayed(dismissRunnable, 2000L)

            if (success) {
                snackBar?.setBackgroundTint(ContextCompat.getColor(this, R.color.app_progress_blue))
                snackBar?.show()
            } else {
                snackBar?.setBackgroundTint(ContextCompat.getColor(this, R.color.colorRed))
                snackBar?.show()
            }

        }
    }

    companion object {
        /**
         * Static, so it takes the activity to read and write its banner list and currentPage.
         */
        fun advanceBannerPage(
            activity: YogiMallActivity,
            productTopBannerViewPager: ViewPager2
        ) {
            // Selects the banner after the one shown and wraps back to the first after the last;
            // with a null or empty list it asks for page 0. For 3 banners the pages run 1, 2, 0
            // and so on. onPageSelected also overwrites the counter, so a manual swipe moves where
            // the cycle continues.
            if (activity.currentPage >= (activity.yogiMallBanners?.size ?: 0) - 1) {
                // Setting -1 makes the pre-increment below select page 0.
                activity.currentPage = -1
            }
            productTopBannerViewPager.currentItem = ++activity.currentPage
        }

        /**
         * Called from the delayed runnable in showSnackBar.
         */
        @JvmStatic
        fun dismissSnackBar(snackBar: Snackbar) {
            snackBar.dismiss()
        }
    }

    /**
     * Shows the badge only for a count above 0, so 0 or a negative value hides it. It runs after
     * each successful response and in onResume.
     */
    private fun updateCartCount(){
        val count = AdviceUtils.counterD

        if (count > 0) {
            binding?.toolbarLayout?.cartCountText?.text = count.toString()
            binding?.toolbarLayout?.cartCountText?.visibility = View.VISIBLE
        } else {
            binding?.toolbarLayout?.cartCountText?.visibility = View.GONE
        }
    }


    /**
     * Returns true when any of the app's tasks has activityClass as its root activity; the
     * topActivity variable holds baseActivity, not the top.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isSpecificActivityInStack(context: Context, activityClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks

        for (task in appTasks) {
            val runningTaskInfo = task.taskInfo
            val topActivity = runningTaskInfo.baseActivity

            if (topActivity?.className == activityClass.name) {
                return true
            }
        }
        return false
    }

    /**
     * Logs the back press first. On API 23 and later, when MainActivity roots a task this is a
     * normal back. Otherwise MainActivity starts with NEW_TASK and CLEAR_TASK, which clears the
     * current task, this screen included. Older versions always go back normally.
     */
    override fun onBackPressed() {
        val payloadData = SharedHelpers.eventMap(
            "ButtonName","BackPress",
            "Platform", "Android")
        if (versionName != null && versionName?.isNotEmpty() == true) {
            payloadData["AppVersion"] = versionName.toString().toDouble()
        }
        payloadData["screen"] = "YogiiMallHome"
        cleverTapApi?.sendEvent("ButtonClicked",payloadData)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isSpecificActivityInStack(this, MainActivity::class.java)) {
                super.onBackPressed()
            }
            else {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * The sheet is dismissed with state loss allowed, because state may already be saved at this
     * point. The timer is cancelled so no more ticks post page changes to this pager.
     */
    override fun onDestroy() {
        if (productMallLoginBottom?.isVisible == true)
            productMallLoginBottom?.dismissAllowingStateLoss()

        timer?.cancel()
        super.onDestroy()
    }
    /**
     * Dismisses any visible sheet, creates a new one and shows it if it is not yet added. An
     * exception from show() is printed; any other exception shows a toast.
     */
    private fun callLoginDialog() {
        try {
            if (productMallLoginBottom?.isVisible == true)
                productMallLoginBottom?.dismissAllowingStateLoss()

            productMallLoginBottom = ProductMallLoginBottomFragment.newInstance()
            if (productMallLoginBottom?.isAdded == false) {
                try {
                    productMallLoginBottom?.show(supportFragmentManager, "productBottomSheet")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this,getString(R.string.something_went_wrong),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The sheet is closed before the login screen starts; this activity stays on the back stack.
     */
    override fun onLoginClick() {
        if (productMallLoginBottom?.isVisible == true) productMallLoginBottom?.dismissAllowingStateLoss()


        val intent = Intent(this, LoginSignUpActivity::class.java)
        startActivity(intent)
    }
    /**
     * The up arrow goes through onBackPressed, so it gets the same logging and MainActivity
     * routing as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }


    }

    /**
     * recreate() rebuilds the screen, which runs onDestroy and onCreate again, cancelling the
     * timer and requesting the home data anew.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        recreate()
    }

    /**
     * The badge is redrawn from AdviceUtils.counterD each time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        updateCartCount()
    }

}
