/*
 * Shows a paged two-column grid of mall products, narrowed by a horizontal category strip, a sort
 * bottom sheet and a separate filter screen. onCreate reads which entry path the launching intent
 * describes (cart, product detail or wish list, or a plain category, campaign or slug), wires the
 * toolbar and bar buttons, starts observing the view model and requests the first product page and
 * the sort/filter lookups. Each successful productListResponse appends one page to productList,
 * advances pageNumber and sets onLoadMore, which decides whether the scroll listener may fetch the
 * next page. Every change of category, sort or filter ends in resetProductList, which empties the
 * list and refetches page 1 from the current query fields.
 */
package com.telvavia.phone.advice.productMall.ui

import androidx.activity.result.ActivityResult
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import app.datetime.CleverTapApi
import app.binding.YogiMallListBinding
import app.preferences.AppPreferences
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseclass.BaseActivityMain
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.ProductMallBottomInterface
import com.telvavia.phone.advice.productMall.ProductMallLoginInterface
import com.telvavia.phone.advice.productMall.ProductMallSortInterface
import com.telvavia.phone.advice.productMall.adapters.ProductCategoryAdapter
import com.telvavia.phone.advice.productMall.adapters.ProductMallListAdapter
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.productMall.apiCalls.productMall.CategoryLookupItem
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.Data
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem
import com.telvavia.phone.advice.productMall.ui.sortFilter.ProductFilterActivity
import com.telvavia.phone.advice.productMall.ui.sortFilter.ProductMallSortBottomFragment
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap

/**
 * Also receives callbacks from the category, sort and login bottom sheets through the three
 * implemented interfaces.
 */
@AndroidEntryPoint
class YogiMallListActivity : Hilt_YogiMallListActivity(), ProductMallBottomInterface, ProductMallSortInterface, ProductMallLoginInterface {
    /**
     * Set in onCreate; showSnackBar force-unwraps clMain from it, so it must be inflated before
     * any message is shown.
     */
    var binding: YogiMallListBinding? = null
    private var snackBar: Snackbar? = null
    /**
     * Last sort/filter lookup received. It is null until sortFilterOptionResponse succeeds, so
     * before then the filter button does nothing and the sort sheet opens with an empty list.
     */
    private var sortFilterData: Data? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapApi: CleverTapApi? = null
    /**
     * Bound to the main looper; used only to dismiss each snackbar 2000 ms after it is shown.
     */
    private val handler = Handler(Looper.getMainLooper())

    //for product listing
    var layoutManager: LinearLayoutManager? = null
    /**
     * Next page to request, counted from 1. It rises by one after each page that arrives with a
     * list, and resetProductList and onNewIntent set it back to 1. The scroll listener will not
     * fetch while it is 1, that is, before the first page has landed.
     */
    var pageNumber = 1
    private var pageSize = 10
    /**
     * True while a page request is in flight or once the last page is known. False lets the scroll
     * listener ask for the next page.
     */
    var onLoadMore = false
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Rows from the end within which a fetch may start. onScrolled also requires the very last row
     * to be visible, so in practice a fetch starts only at the bottom.
     */
    private val visibleThreshold = 10
    var categorySlug: String? = null
    /**
     * Shared by reference with categoryAdapter and passed to the category bottom sheet; filled
     * once from the first page response that carries categories.
     */
    var categoryLookup = ArrayList<CategoryLookupItem>()
    /**
     * Backing list of listAdapter. Rows are only appended per page or cleared all at once, which
     * the adapter notifications depend on.
     */
    var productList = ArrayList<ListItem>()
    var listAdapter: ProductMallListAdapter? = null
    var categoryAdapter: ProductCategoryAdapter? = null

    /**
     * Null means not constrained. onCreate turns the -1 default into null, and a category tap
     * overwrites both ids with the tapped item's values.
     */
    var productCategoryId: Int? = null
    var productCampaignId: Int? = null
    private var productItemId: Int? = null
    /**
     * Category used for the sort/filter lookup when the screen is opened from product detail or
     * wish list. A category tap resets it to null so the lookups follow productCategoryId and
     * productCampaignId.
     */
    private var filterCategoryId: Int? = null
    private var productUnitMappingItemId: Int? = null
    private var shoppingCartId: Int? = null
    private var productSort: String? = null
    /**
     * Comma-separated filter item ids built in onApplyFilterClick; null when no filter item is
     * selected.
     */
    var productFilter: String? = null
    var productMinPrice: Double? = null
    var productMaxPrice: Double? = null
    /**
     * Total count from the last page's pagination. The scroll listener only fetches while it is
     * above 0.
     */
    var Total = 0
    /**
     * AddSize is the size of the latest page and currentSize the list size before that page was
     * appended; together they give the insert range for notifyProductsInserted.
     */
    var AddSize = 0
    var currentSize = 0
    /**
     * Set once the categories have been added, so later page-1 reloads do not append the strip a
     * second time.
     */
    var isFirstTimeAdded = false
    /**
     * Maps a filter group id to its selected item ids, as returned by the filter screen; it is
     * sent back to that screen so earlier choices are restored.
     */
    private var filterSelectedItemsMap = HashMap<Int, MutableSet<Int>>()

    //for sort and filter dialog
    private var productMallSortBottomFragment: ProductMallSortBottomFragment? = null
    private var productMallBottom: ProductMallBottomFragment? = null
    private var productMallLoginBottom: ProductMallLoginBottomFragment? = null

    /**
     * Entry-path flags from the intent. Only one branch of extras is read: the cart path first,
     * then product detail or wish list, otherwise category, campaign and slug.
     */
    private var isFromCart = false
    private var isFromProductDetail = false
    private var isFromWishList = false
    private var versionName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YogiMallListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let {
            // Logs the screen-view event once per creation.
            SharedHelpers.logEvent(it, "AyMall_list_screen")
        }
        cleverTapApi = CleverTapApi.getInstance(this)

        // The version name only feeds the AppVersion analytics field; if the lookup fails it stays
        // null and that field is left out.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setSupportActionBar(binding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarLayout?.tvTitle?.text = getString(R.string.locatorYogiiMall)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        isFromCart = intent.getBooleanExtra("isFromCart", false)
        isFromProductDetail = intent.getBooleanExtra("isFromProductDetail", false)
        isFromWishList = intent.getBooleanExtra("isFromWishList", false)
        if (this.isFromCart) {
            // Cart path: the cart id defaults to 0 when the extra is missing.
            shoppingCartId = intent.getIntExtra("shoppingCartId", 0)
        } else if (isFromProductDetail || isFromWishList) {
            // These -1 defaults are kept as they are, unlike in the category branch.
            // callApiForFilterSortList ignores filterCategoryId unless it is above 0.
            productItemId = intent.getIntExtra("productItemId", -1)
            productUnitMappingItemId = intent.getIntExtra("productUnitMappingItemId", -1)
            filterCategoryId = intent.getIntExtra("filterCategoryId", -1)
        } else {
            productCategoryId = intent.getIntExtra("productCategory", -1)
            productCampaignId = intent.getIntExtra("productCampaign", -1)
            categorySlug = intent.getStringExtra("mallListingSlug")
            // -1 is the default for a missing extra, so it is mapped to null to leave the request
            // unconstrained by that id.
            if (productCategoryId == -1)
                productCategoryId = null
            if (productCampaignId == -1)
                productCampaignId = null
        }
        binding?.toolbarLayout?.flCart?.visibility = View.VISIBLE
        binding?.toolbarLayout?.ivSearch?.visibility = View.VISIBLE
        binding?.toolbarLayout?.ivWishList?.visibility = View.VISIBLE
        binding?.toolbarLayout?.ivWishList?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val dicItem = SharedHelpers.eventMap(
                    "ButtonName", "WishListIcon", "Platform",
                    "Android"
                )
                // AppVersion is added only when a version name was read, and it is stored as a
                // number parsed from that name.
                versionName?.let {
                    if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                        versionName.toString().toDouble()
                }
                dicItem["screen"] = "YogiiMallList"
                cleverTapApi?.pushEvent("ButtonClicked", dicItem)
                // Without a real token the login sheet opens instead of the wish list. The cart
                // icon below follows the same rule, while search needs no login.
                if (AppPreferences.getRealToken(this@YogiMallListActivity) == null) {
                    callLoginDialog()
                } else {
                    startActivity(
                        Intent(
                            this@YogiMallListActivity,
                            WishListActivity::class.java
                        )
                    )
                }
            }
        }))
        binding?.toolbarLayout?.flCart?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val dicItem = SharedHelpers.eventMap(
                    "ButtonName", "CartIcon", "Platform",
                    "Android"
                )
                versionName?.let {
                    if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                        versionName.toString().toDouble()
                }
                dicItem["screen"] = "YogiiMallList"
                cleverTapApi?.pushEvent("ButtonClicked", dicItem)
                if (AppPreferences.getRealToken(this@YogiMallListActivity) == null) {
                    callLoginDialog()
                } else {
                    startActivity(
                        Intent(
                            this@YogiMallListActivity,
                            ProductMallCartActivity::class.java
                        )
                    )
                }
            }
        }))
        binding?.toolbarLayout?.ivSearch?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val dicItem = SharedHelpers.eventMap(
                    "ButtonName", "SearchIcon", "Platform",
                    "Android"
                )
                versionName?.let {
                    if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                        versionName.toString().toDouble()
                }
                dicItem["screen"] = "YogiiMallList"
                cleverTapApi?.pushEvent("ButtonClicked", dicItem)
                startActivity(
                    Intent(
                        this@YogiMallListActivity,
                        YogiMallListSearchActivity::class.java
                    )
                )
            }
        }))
        binding?.llCategories?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A fresh sheet is built on each tap and given the current categoryLookup. Its
                // item clicks come back through onProductItemClick as an index into that same
                // list.
                productMallBottom = ProductMallBottomFragment.newInstance()
                val bundle = Bundle()
                bundle.putParcelableArrayList("categoryLookup", categoryLookup)
                productMallBottom?.arguments = bundle
                if (productMallBottom != null && productMallBottom?.isAdded == false) {
                    try {
                        productMallBottom?.let {
                            it.show(
                                supportFragmentManager,
                                "productBottomSheet"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }))
        binding?.llSort?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                callSortDialog()
            }
        }))
        binding?.llFilter?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Nothing opens until the lookup response has arrived with filter options; the
                // list is copied before it is handed over.
                sortFilterData?.productFilterLookups?.let { filter ->

                    callFilterDialog(
                        ArrayList(filter), filterSelectedItemsMap, productMinPrice, productMaxPrice
                    )
                }
            }
        }))
        // The adapters and layout managers are created here, at creation time, because the
        // observers use layoutManager, categoryAdapter and listAdapter when responses arrive.
        observer()
        setCategoryRecyclerData()
        setProductRecycler()
        //for populating products
        callApiForProductList()
        //For sort and filter
        callApiForFilterSortList()
    }

    override fun onBackPressed() {
        val dicItem = SharedHelpers.eventMap(
            "ButtonName", "BackPress", "Platform",
            "Android"
        )
        versionName?.let {
            if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                versionName.toString().toDouble()
        }
        dicItem["screen"] = "YogiiMallList"
        cleverTapApi?.pushEvent("ButtonClicked", dicItem)
        super.onBackPressed()
    }

    private fun callApiForProductList() {
        // Falls back to "EN" when no language is selected or the stored value is empty. The same
        // value is sent both as the accepted language and as languageId.
        val lang: String = if (AppPreferences.getSelectedLanguageId(this)?.isNotEmpty() == true)
            AppPreferences.getSelectedLanguageId(this)
        else "EN"
        // All query state comes from fields, so callers set pageNumber, sort, filter and price
        // fields before calling. productName is always null on this screen.
        productBookingViewModel.getYogiMallListingPageDetail(
            mAuthentication = AdviceUtils.getBearerToken(this@YogiMallListActivity),
            acceptedLanguage = lang,
            shoppingCartId = shoppingCartId,
            productCampaignId = productCampaignId,
            productCategoryId = productCategoryId,
            currentProductItemId = productItemId,
            currentProductItemUnitMappingId = productUnitMappingItemId,
            productName = null,
            platform = "Android",
            languageId = lang,
            countryId = AppPreferences.getCountryShortName(this),
            pageNumber = pageNumber,
            pageSize = pageSize,
            productSort = productSort,
            productFilter = productFilter,
            minPrice = productMinPrice,
            maxPrice = productMaxPrice,
            slug = categorySlug
        )
    }

    private fun callApiForFilterSortList() {
        val lang: String = if (AppPreferences.getSelectedLanguageId(this)?.isNotEmpty() == true)
            AppPreferences.getSelectedLanguageId(this)
        else "EN"
        // The product-detail or wish-list category wins when it is positive. Otherwise the current
        // category and campaign ids are used, and either of them may be null.
        if (filterCategoryId != null && filterCategoryId!! > 0)
            productBookingViewModel.getProductSortFilterLookup(
                AdviceUtils.getBearerToken(this),
                lang,
                AppPreferences.getCountryShortName(this),
                filterCategoryId,
                null, categorySlug
            )
        else productBookingViewModel.getProductSortFilterLookup(
            AdviceUtils.getBearerToken(this),
            lang,
            AppPreferences.getCountryShortName(this),
            productCategoryId,
            productCampaignId, categorySlug
        )
    }

    private fun observer() {
        // Handles each page response: it updates the cart badge, builds the category strip from
        // the first page, appends products, then chooses between the grid and the empty state.
        productBookingViewModel.productListResponse.observe(this, Observer {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let { data ->
                        data.shoppingCartItemCount?.let {
                            // Stores the count in the shared counter, so the badge here and later
                            // onResume calls show it.
                            AdviceUtils.counterD = it.toInt()
                            updateCartCount()
                        }
                        // Runs only for a page-1 response before the strip has been filled. A
                        // response whose categoryLookup is null leaves isFirstTimeAdded false, so
                        // a later page-1 reload can still fill the strip.
                        if (!isFirstTimeAdded && pageNumber == 1) {
                            if (data.categoryLookup != null) {
                                isFirstTimeAdded = true
                                binding?.rvCategory?.visibility = View.VISIBLE
                                binding?.llCategories?.visibility = View.VISIBLE
                                categoryLookup.addAll(data.categoryLookup ?: emptyList())
                                var scrollPos = 0
                                // Marks at most one item. Each item is tested for a campaign
                                // match, then a category match, then a slug match, and the loop
                                // stops at the first item matching any of them. For example, if
                                // item 2 matches the slug and item 5 the campaign, item 2 is
                                // selected and scrolled to.
                                run loop@{
                                    categoryLookup.forEachIndexed { index, product ->
                                        if (productCampaignId != null && product.productCampaignId != null
                                            && productCampaignId == product.productCampaignId
                                        ) {
                                            product.isSelected = true
                                            scrollPos = index
                                            return@loop
                                        } else if (productCategoryId != null && product.productCategoryId != null
                                            && productCategoryId == product.productCategoryId
                                        ) {
                                            product.isSelected = true
                                            scrollPos = index
                                            return@loop
                                        } else if (categorySlug != null && product.webUrl != null
                                            && categorySlug == product.webUrl
                                        ) {
                                            product.isSelected = true
                                            scrollPos = index
                                            return@loop
                                        }
                                    }
                                }
                                categoryAdapter?.notifyDataSetChanged()
                                // Brings the selected category to the strip's left edge; with no
                                // match scrollPos stays 0.
                                layoutManager?.scrollToPositionWithOffset(scrollPos, 0)
                            } else {
                                // A null categoryLookup on that first page hides the strip.
                                binding?.rvCategory?.visibility = View.GONE
                                binding?.llCategories?.visibility = View.GONE
                            }
                        }
                        val mainRes = data.objYogiMallListingReponse
                        if (mainRes != null && mainRes.list != null) {
                            // The sizes are recorded before appending, so notifyProductsInserted
                            // can report exactly the new rows.
                            AddSize = mainRes.list?.size ?: 0
                            currentSize = productList.size
                            Total = mainRes.pagination.total
                            productList.addAll(mainRes.list ?: emptyList())
                            // Page 1 refreshes everything because the list was just cleared; later
                            // pages notify only the inserted range.
                            if (pageNumber == 1)
                                listAdapter?.notifyDataSetChanged()
                            else runOnUiThread {
                                notifyProductsInserted(this@YogiMallListActivity)
                            }
                            // A page with fewer than 10 items, or one that brings the list to the
                            // total, counts as the last one. onLoadMore then stays true and paging
                            // stops. For example, a page of 7 items ends loading, while a full page
                            // of 10 below the total allows another. pageSize is only ever set to 10.
                            onLoadMore = mainRes.list?.size!! < 10
                            // Paging also stops when the reported total is reached, even on a full
                            // page. With a total of 20, the second page of 10 brings the list to
                            // 20 and paging ends.
                            if (productList.size >= mainRes.pagination.total)
                                onLoadMore = true
                            pageNumber++
                        } else onLoadMore = true

                        if (productList.isNotEmpty()) {
                            binding?.rvProducts?.visibility = View.VISIBLE
                            binding?.ivNoProduct?.visibility = View.GONE
                            binding?.tvNoProduct?.visibility = View.GONE
                            binding?.llSortFilter?.visibility = View.VISIBLE
                        } else {
                            binding?.rvProducts?.visibility = View.GONE
                            binding?.ivNoProduct?.visibility = View.VISIBLE
                            binding?.tvNoProduct?.visibility = View.VISIBLE
                            // For an empty result, the sort/filter bar stays visible only while a
                            // filter or price bound is active, so that it can still be cleared.
                            if (!productFilter.isNullOrEmpty() || productMaxPrice != null || productMinPrice != null)
                                binding?.llSortFilter?.visibility = View.VISIBLE
                            else binding?.llSortFilter?.visibility = View.GONE
                        }
                    }

                }

                is ApiState.Error -> {
                    // pageNumber is unchanged, so the next scroll to the bottom requests the same
                    // page again.
                    onLoadMore = false
                    showSnackBar(it.message.toString(), false)
                }

                else -> {}
            }
        })
        // Handles each lookup response: it stores the response for the sort sheet and the filter
        // screen, then marks the active sort again.
        productBookingViewModel.sortFilterOptionResponse.observe(this, Observer {
            when (it) {
                is ApiState.Success -> {

                    it.data?.data?.let { mainData ->
                        sortFilterData = mainData
                        // Restores the highlight for the current productSort in the new lookup,
                        // matching sortValue case-sensitively and stopping at the first match.
                        // This matters after a category change refetches the lookups while
                        // productSort is kept.
                        productSort?.let {
                            if (productSort.isNullOrEmpty().not()) {
                                sortFilterData?.let { lookup ->
                                    if (lookup.productSortLookups != null) {
                                        for (i in (lookup.productSortLookups
                                            ?: emptyList()).indices) {
                                            if (productSort.equals(
                                                    lookup.productSortLookups?.get(i)?.sortValue,
                                                    ignoreCase = false
                                                )
                                            ) {
                                                lookup.productSortLookups?.get(i)?.isSelected =
                                                    true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                is ApiState.Error -> {

                }

                else -> {}
            }
        })
    }

    /**
     * Replaces any snackbar already shown with a new indefinite one, which the handler closes
     * after 2000 ms. It uses the app_green tint for success and the cross_button color otherwise.
     * A null message shows nothing.
     */
    internal fun showSnackBar(message: String?, isSuccess: Boolean) {
        if (message != null) {
            snackBar?.dismiss()
            val newSnackBar = Snackbar.make(binding?.clMain!!, message, Snackbar.LENGTH_INDEFINITE)
            handler.postDelayed(
                { newSnackBar.dismiss() },
                2000
            )
            snackBar = newSnackBar
            if (isSuccess) {
                snackBar?.setBackgroundTint(ContextCompat.getColor(this, R.color.app_green))
            } else {
                snackBar?.setBackgroundTint(ContextCompat.getColor(this, R.color.cross_button))
            }
            snackBar?.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it is logged like a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setCategoryRecyclerData() {
        // Kept in a field because the observer and setCategorySelection scroll the strip through
        // it.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvCategory?.layoutManager = layoutManager
        // The click lambda receives the tapped position in categoryLookup.
        categoryAdapter = ProductCategoryAdapter(
            this,
            categoryLookup
        ) { itemClick ->
            mFirebaseAnalytics?.let {
                SharedHelpers.logEvent(it, "AyMall_top_category_click")
            }
            filterCategoryId = null
            val dicItem = HashMap<String, Any>()
            dicItem["CategoryName"] =
                categoryLookup[itemClick].categoryName ?: "OtherProducts"
            dicItem["Platform"] =
                "Android"
            versionName?.let {
                if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                    versionName.toString().toDouble()
            }
            dicItem["screen"] = "YogiiMallList"
            cleverTapApi?.pushEvent("ButtonClicked", dicItem)
            setCategorySelection(itemClick)
        }
        binding?.rvCategory?.adapter = categoryAdapter
    }

    /**
     * Single selection: it clears every flag, marks the tapped item and takes its category and
     * campaign ids, which may be null. Filters, price bounds and the slug are dropped because they
     * belong to the previous category, while productSort is kept. It then reloads the sort/filter
     * lookups and restarts the list at page 1.
     */
    private fun setCategorySelection(itemClick: Int) {
        categoryLookup.forEach {
            it.isSelected = false
        }
        categoryLookup[itemClick].isSelected = true
        productCategoryId = categoryLookup[itemClick].productCategoryId
        productCampaignId = categoryLookup[itemClick].productCampaignId
        categoryAdapter?.notifyDataSetChanged()
        layoutManager?.scrollToPositionWithOffset(itemClick, 0)
        productFilter = null
        filterSelectedItemsMap.clear()
        productMinPrice = null
        productMaxPrice = null
        categorySlug = null

        // productFilter was just set to null, so this hides the filter indicator.
        if (productFilter.isNullOrEmpty()) {
            binding?.ivFilterApplied?.visibility = View.GONE
        } else {
            binding?.ivFilterApplied?.visibility = View.VISIBLE
        }
        callApiForFilterSortList()
        refreshList()
    }

    private fun setProductRecycler() {
        // Two columns; held in a local variable that the scroll listener below captures.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        binding?.rvProducts?.layoutManager = gridLayoutManager
        listAdapter = ProductMallListAdapter(
            productList,
        ) {
            // Ignores positions outside the list, such as a click arriving after a reset emptied
            // it.
            if (it >= 0 && it < productList.size) {
                mFirebaseAnalytics?.let {
                    SharedHelpers.logEvent(it, "AyMall_list_item_click")
                }
                val dicItem = HashMap<String, Any>()
                dicItem["ProductName"] =
                    productList[it].productName ?: ""
                dicItem["ProductId"] =
                    productList[it].productItemId
                dicItem["ProductItemUnitMappingId"] =
                    productList[it].productItemUnitMappingId
                dicItem["ProductCategory"] =
                    productList[it].productCategoryId
                dicItem["ProductCampaign"] =
                    productList[it].productCampaignId
                dicItem["Platform"] =
                    "Android"
                versionName?.let {
                    if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                        versionName.toString().toDouble()
                }
                dicItem["screen"] = "YogiiMallList"
                cleverTapApi?.pushEvent("TileClicked", dicItem)
                // The detail screen receives the item id and unit mapping id of the tapped row.
                startActivity(
                    Intent(
                        this,
                        ProductMallDetailsActivity::class.java
                    )
                        .putExtra("productItemId", productList[it].productItemId)
                        .putExtra(
                            "productItemUnitMappingId",
                            productList[it].productItemUnitMappingId
                        )
                )
            }
        }
        binding?.rvProducts?.adapter = listAdapter

        binding?.rvProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // Fetches only after page 1 has loaded, when no request is running and more pages
                // exist, and when the last row is visible. For example, with 20 rows and row 19
                // last visible, 20 <= 29 and 19 == 19, so page 3 is requested. onLoadMore is set
                // before the call so further scroll events do not request again.
                if (pageNumber != 1 && !onLoadMore && lastVisibleItem >= 0
                    && totalItemCount <= (lastVisibleItem + visibleThreshold)
                    && lastVisibleItem == totalItemCount - 1
                ) {
                    onLoadMore = true
                    // With Total at 0, onLoadMore stays true and no request is made.
                    if (Total > 0)
                        callApiForProductList()
                }
            }
        })
    }

    /**
     * Closes any open sort sheet first, then shows a new one built from a copy of the current sort
     * lookups (empty if none have arrived yet). The chosen item comes back through
     * onSortItemClick.
     */
    private fun callSortDialog() {
        try {
            dismissSortFragment()
            productMallSortBottomFragment =
                ProductMallSortBottomFragment.newInstance(ArrayList(sortFilterData?.productSortLookups.orEmpty()))
            if (productMallSortBottomFragment != null && productMallSortBottomFragment?.isAdded == false) {
                try {
                    productMallSortBottomFragment?.let {
                        it.show(
                            supportFragmentManager,
                            "productSortBottomSheet"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                this.getString(R.string.some_went_wrong_later_txt),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the filter screen with the options, the current selection map and the price bounds,
     * which are passed only when both are set. Its result goes to onStartFilterResult.
     */
    private fun callFilterDialog(
        filterArray: ArrayList<ProductFilterLookupsItem>,
        filterSelectedItems: HashMap<Int, MutableSet<Int>>,
        minPrice: Double?,
        maxPrice: Double?
    ) {
        try {
            val intent = Intent(this, ProductFilterActivity::class.java)
            intent.putParcelableArrayListExtra(
                "arg_filter_option",
                filterArray
            )
            intent.putExtra("arg_filter_selected", filterSelectedItems)
            if (minPrice != null && maxPrice != null) {
                intent.putExtra("arg_filter_min_price", minPrice)
                intent.putExtra("arg_filter_max_price", maxPrice)

            }
            startFilterActivity.launch(intent)
            // Uses the bottom_up and top_down animations for the transition to the filter screen.
            overridePendingTransition(R.anim.bottom_up, R.anim.top_down)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                this.getString(R.string.some_went_wrong_later_txt),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the activity is started.
     */
    private val startFilterActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onStartFilterResult(this@YogiMallListActivity, result)
        }

    /**
     * Always runs resetProductList on the main thread.
     */
    private fun refreshList() {
        runOnUiThread {
            resetProductList(this@YogiMallListActivity)
        }
    }

    /**
     * Handles a new intent delivered to this existing instance. Paging state is cleared, the new
     * extras for the branch that applies are written into getIntent(), and recreate() rebuilds the
     * activity so onCreate reads them as on a first launch. Extras of other branches stay from the
     * old intent, but onCreate reads only the branch the flags select.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pageNumber = 1
        pageSize = 10
        onLoadMore = false
        productList.clear()
        AddSize = 0
        currentSize = 0
        listAdapter?.notifyDataSetChanged()
        if (intent != null) {
            isFromCart = intent.getBooleanExtra("isFromCart", false)
            isFromProductDetail = intent.getBooleanExtra("isFromProductDetail", false)
            isFromWishList = intent.getBooleanExtra("isFromWishList", false)
            getIntent().putExtra("isFromCart", isFromCart)
            getIntent().putExtra("isFromProductDetail", isFromProductDetail)
            getIntent().putExtra("isFromWishList", isFromWishList)
            if (this.isFromCart) {
                shoppingCartId = intent.getIntExtra("shoppingCartId", 0)
                getIntent().putExtra("shoppingCartId", shoppingCartId)
            } else if (isFromProductDetail || isFromWishList) {
                productItemId = intent.getIntExtra("productItemId", -1)
                productUnitMappingItemId = intent.getIntExtra("productUnitMappingItemId", -1)
                filterCategoryId = intent.getIntExtra("filterCategoryId", -1)
                getIntent().putExtra("productItemId", productItemId)
                getIntent().putExtra("productUnitMappingItemId", productUnitMappingItemId)
                getIntent().putExtra("filterCategoryId", filterCategoryId)
            } else {
                productCategoryId = intent.getIntExtra("productCategory", -1)
                productCampaignId = intent.getIntExtra("productCampaign", -1)
                // The -1 defaults copied here are turned back into null in onCreate.
                getIntent().putExtra("productCategory", productCategoryId)
                getIntent().putExtra("productCampaign", productCampaignId)
                getIntent().putExtra("mallListingSlug", intent.getStringExtra("mallListingSlug"))
            }
            recreate()
        }
    }

    /**
     * Close button on the category sheet; the sheet is dismissed only while visible, with state
     * loss allowed.
     */
    override fun onProductBottomClose() {
        mFirebaseAnalytics?.let {
            SharedHelpers.logEvent(it, "AyMall_category_close_click")
        }
        if (productMallBottom != null && (productMallBottom as Fragment).isVisible) (productMallBottom as BottomSheetDialogFragment).dismissAllowingStateLoss()
    }

    /**
     * itemPosition indexes categoryLookup, the same list given to the sheet. The sheet is closed
     * first, then the same selection as a strip tap is applied.
     */
    override fun onProductItemClick(itemPosition: Int) {
        if (productMallBottom != null && (productMallBottom as Fragment).isVisible) (productMallBottom as BottomSheetDialogFragment).dismissAllowingStateLoss()
        filterCategoryId = null
        val dicItem = HashMap<String, Any>()
        dicItem["CategoryName"] =
            categoryLookup[itemPosition].categoryName ?: "OtherProducts"
        dicItem["Platform"] =
            "Android"
        versionName?.let {
            if (versionName.isNullOrEmpty().not()) dicItem["AppVersion"] =
                versionName.toString().toDouble()
        }
        dicItem["screen"] = "YogiiMallListDialog"
        cleverTapApi?.pushEvent("ButtonClicked", dicItem)
        mFirebaseAnalytics?.let {
            // The event name carries the tapped position.
            SharedHelpers.logEvent(it, "AyMall_category_click_$itemPosition")
        }
        setCategorySelection(itemPosition)
    }

    /**
     * When selected is true, the tapped sort becomes the only highlighted item and its sortValue
     * becomes the active sort; when false, the sort is cleared. For example, item 2 reported
     * unselected sets productSort to null and unmarks item 2. The list then reloads from page 1.
     */
    override fun onSortItemClick(itemClick: Int, selected: Boolean) {
        dismissSortFragment()
        if (selected) {
            productSort = sortFilterData?.productSortLookups?.get(itemClick)?.sortValue
            sortFilterData?.productSortLookups?.forEach {
                it.isSelected = false
            }
            sortFilterData?.productSortLookups?.get(itemClick)?.isSelected = true
        } else {
            productSort = null
            sortFilterData?.productSortLookups?.get(itemClick)?.isSelected = false
        }
        if (productSort.isNullOrEmpty())
            binding?.ivSortApplied?.visibility = View.GONE
        else binding?.ivSortApplied?.visibility = View.VISIBLE
        refreshList()
    }

    /**
     * Adopts the returned map as the new selection. productFilter joins the selected ids of every
     * group in map iteration order, so {3: {11, 12}, 5: {20}} can give "11, 12, 20", and an empty
     * map gives null. The indicator shows when any filter id or price bound is set, then the list
     * reloads.
     */
    private fun onApplyFilterClick(
        filterSelection: HashMap<Int, MutableSet<Int>>,
        minPrice: Double?,
        maxPrice: Double?
    ) {
        filterSelectedItemsMap.clear()
        filterSelectedItemsMap = filterSelection
        productMinPrice = minPrice
        productMaxPrice = maxPrice
        productFilter = if (filterSelectedItemsMap.isNotEmpty()) {
            filterSelectedItemsMap.values.flatten().joinToString(", ")
        } else
            null
        if (productFilter.isNullOrEmpty() && productMinPrice == null && productMaxPrice == null) {
            binding?.ivFilterApplied?.visibility = View.GONE
        } else {
            binding?.ivFilterApplied?.visibility = View.VISIBLE
        }
        refreshList()
    }

    /**
     * Login sheet for icons that need a signed-in user; any previous one is closed first. It
     * shares the "productBottomSheet" tag with the category sheet.
     */
    private fun callLoginDialog() {
        try {
            dismissLoginFragment()
            productMallLoginBottom = ProductMallLoginBottomFragment.newInstance()
            if (productMallLoginBottom != null && productMallLoginBottom?.isAdded == false) {
                try {
                    productMallLoginBottom?.let {
                        it.show(
                            supportFragmentManager,
                            "productBottomSheet"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                this.getString(R.string.some_went_wrong_later_txt),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Closes the login sheet and opens the login/sign-up screen; this screen stays on the back
     * stack.
     */
    override fun onLoginClick() {
        dismissLoginFragment()
        startActivity(
            Intent(
                this,
                LoginSignUpActivity::class.java
            )
        )
    }

    /**
     * Refreshes the badge on return, since counterD may have changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        updateCartCount()
    }

    /**
     * Shows the count only when it is positive; 0 or below hides the badge.
     */
    internal fun updateCartCount() {
        if (AdviceUtils.counterD > 0) {
            binding?.toolbarLayout?.tvCartCount?.text = AdviceUtils.counterD.toString()
            binding?.toolbarLayout?.tvCartCount?.visibility = View.VISIBLE
        } else {
            binding?.toolbarLayout?.tvCartCount?.visibility = View.GONE
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the instance state is saved, as it does from
     * onDestroy.
     */
    private fun dismissLoginFragment() {
        if (productMallLoginBottom != null && (productMallLoginBottom as Fragment).isVisible) (productMallLoginBottom as BottomSheetDialogFragment).dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        dismissLoginFragment()
        dismissSortFragment()
        super.onDestroy()
    }

    private fun dismissSortFragment() {
        if (productMallSortBottomFragment != null && (productMallSortBottomFragment as Fragment).isVisible) (productMallSortBottomFragment as BottomSheetDialogFragment).dismissAllowingStateLoss()
    }

    /**
     * Drops all filter choices and price bounds, hides the indicator and reloads from page 1; the
     * sort is kept.
     */
    private fun onClearFilterClick() {
        productFilter = null
        filterSelectedItemsMap.clear()
        productMinPrice = null
        productMaxPrice = null
        if (productFilter.isNullOrEmpty()) {
            binding?.ivFilterApplied?.visibility = View.GONE
        } else {
            binding?.ivFilterApplied?.visibility = View.VISIBLE
        }
        refreshList()
    }

    companion object {
        // The filter screen's result (also the result dispatcher's entry point)
        @JvmStatic
        fun onStartFilterResult(owner: YogiMallListActivity, result: ActivityResult?): Unit = with(owner) {
            if (result != null && result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    if (data.getBooleanExtra("isClear", false)) {
                        onClearFilterClick()
                    } else {
                        // a non-positive price means no price bound was chosen
                        val minPrice = data.getDoubleExtra("minPrice", -1.0).takeIf { it > 0.0 }
                        val maxPrice = data.getDoubleExtra("maxPrice", -1.0).takeIf { it > 0.0 }
                        @Suppress("UNCHECKED_CAST")
                        onApplyFilterClick(
                            data.getSerializableExtra("selectedItems") as HashMap<Int, MutableSet<Int>>,
                            minPrice,
                            maxPrice
                        )
                    }
                }
            }
        }

        // The list's main-thread steps: a page's rows inserted, the paging reset (also the runnable dispatcher's entry points)
        @JvmStatic
        fun notifyProductsInserted(owner: YogiMallListActivity): Unit = with(owner) {
            // Reports the rows appended after currentSize and scrolls so the first new row is in
            // view. For example, with 10 rows present and 10 arriving, positions 10 to 19 are
            // inserted and the list scrolls to row 10.
            listAdapter?.notifyItemRangeInserted(currentSize, AddSize)
            binding?.rvProducts?.scrollToPosition(currentSize)
        }

        @JvmStatic
        fun resetProductList(owner: YogiMallListActivity): Unit = with(owner) {
            // Returns paging to its start state. isFirstTimeAdded is kept, so the category strip
            // is not rebuilt. The refetch uses the current category, sort, filter and price
            // fields, and its page-1 response refreshes the whole adapter.
            pageNumber = 1
            pageSize = 10
            onLoadMore = false
            productList.clear()
            AddSize = 0
            currentSize = 0
            listAdapter?.notifyDataSetChanged()
            callApiForProductList()
        }
    }
}
