/*
 * Searches product listings as the user types, shows the results in a two-column paged grid, and
 * opens a product's detail screen on tap. Text changes restart a DELAY-ms timer, and the timer or
 * the Enter key calls refreshList, which resets paging state and asks ProductBookingViewModel for
 * page 1. The observer appends each returned page to productList, which backs the adapter, and
 * advances pageNumber. Scrolling to the last item requests the next page while onLoadMore is
 * false, and onLoadMore is set true while a scroll request is pending and once no pages remain.
 * Analytics events go to Firebase and CleverTap on screen open, item taps and back presses.
 */
package com.telvavia.phone.advice.productMall.ui

import app.datetime.CleverTapApi
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseclass.BaseActivityMain
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.adapters.ProductMallListAdapter
import com.telvavia.phone.advice.productMall.apiCalls.productList.ListItem
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.YogiMallListSearchBinding
import app.preferences.AppPreferences
import java.util.Timer
import java.util.TimerTask

/**
 * Debounce wait, in milliseconds, between the last text change and the search request.
 */
private const val DELAY = 1500L

@AndroidEntryPoint(BaseActivityMain::class)
class  YogiMallListSearchActivity : Hilt_YogiMallListSearchActivity() {

    var binding: YogiMallListSearchBinding? = null

    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    var listAdapter: ProductMallListAdapter? = null
    /**
     * Scroll snapshot refreshed in onScrolled: the adapter position of the last visible cell and
     * the grid's item count.
     */
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * When true the scroll listener requests no page. It is set when the listener starts a request
     * and is kept true once the last page arrives; a refresh, a new intent or an error resets it
     * to false.
     */
    var onLoadMore = false
    /**
     * Next page to request, 1-based. It is incremented after each successful page that has a list,
     * so a value of 1 means no page has arrived since the last reset.
     */
    private var pageNumber = 1
    private var pageSize = 10
    /**
     * Bookkeeping for the last page: currentSize is the list size before the append, AddSize the
     * count appended, and Total the server's pagination total.
     */
    var currentSize = 0
    var AddSize = 0
    var Total = 0
    /**
     * Look-ahead window for the scroll check; the exact last-item test that follows it is the
     * stricter condition.
     */
    private val visibleThreshold = 10
    private var snackBar: Snackbar? = null
    /**
     * Debounce timer, replaced with a new Timer on each text change because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private var timer: Timer? = Timer()

    /**
     * Main-thread handler used to dismiss the current snackbar after 2000 ms.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Passed to ProductMallListAdapter, then mutated in place with addAll and clear, with each
     * change followed by an adapter notify call.
     */
    var productList: ArrayList<ListItem>? = arrayListOf()
    private var versionName: String? = null
    private var cleverTapApi: CleverTapApi? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Requests page pageNumber of pageSize items for the trimmed search text, with the saved
     * language id (EN when none is saved), the bearer token and the country short name. The
     * response arrives through productListResponse, not as a return value.
     */
    private fun callApiForProductList() {
        val langId = if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            "EN"
        } else {
            AppPreferences.getSelectedLanguageId(this)
        }
        val auth = AdviceUtils.getBearerToken(this)
        val searchText = binding?.searchEditText?.text

        productBookingViewModel.getYogiMallListingPageDetail(
            auth,
            langId,
            null,
            null,
            null,
            null,
            null,
            searchText.toString().trim(),
            "Android",
            langId,
            AppPreferences.getCountryShortName(this),
            pageNumber,
            pageSize,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Handles each search response state as LiveData delivers it to this activity.
     */
    private fun observer() {
        productBookingViewModel.productListResponse.observe(this) { respo ->
            when (respo) {
                is ApiState.Success -> {
                    // Appends the page, picks a full redraw for page 1 or a range insert for later
                    // pages, and then decides from the page size and the total whether more pages
                    // remain.
                    respo.data?.data?.let { res ->
                        res.objYogiMallListingReponse.let { data ->
                            if (data?.list != null) {
                                AddSize = data.list.size ?: 0

                                // Read before addAll so it is the first inserted position; for
                                // example, 10 existing items and a 10-item page give an insert at
                                // 10 with count 10.
                                currentSize = productList?.size ?: 0

                                Total = data.pagination.total

                                productList?.addAll(data.list)

                                // Page 1 follows the clear in runRefreshList, so the whole dataset
                                // is redrawn.
                                if (pageNumber == 1) {
                                    listAdapter?.notifyDataSetChanged()
                                } else {
                                    runOnUiThread { runNotifyItemsInserted() }
                                }

                                // A page shorter than 10 items, or one that brings all of the
                                // total, is taken as the last one, so
                                // onLoadMore stays true and the scroll listener asks for no more
                                // pages. The 10 here matches pageSize.
                                onLoadMore = (data.list.size < 10)

                                // Catches a full final page: with total 20, page 2 brings 10
                                // items, so the size check alone keeps loading open, but 20 >= 20
                                // stops it.
                                if ((productList?.size ?: 0) >= data.pagination.total) {
                                    onLoadMore = true
                                }
                                // Advanced even on the last page; onLoadMore then blocks another
                                // request.
                                pageNumber++
                            } else {
                                // A response without a list is treated as the end of results.
                                onLoadMore = true
                            }

                            // Empty results show the freeImage and emptyText placeholders instead
                            // of the grid.
                            if (productList.isNullOrEmpty()) {
                                showHideFree(true)
                            } else {
                                showHideFree(false)
                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    // Cleared so a later scroll to the bottom can retry the failed page, since
                    // pageNumber was not advanced.
                    onLoadMore = false
                    showSnackBar(
                        respo.message.toString(),
                        false
                    )
                }

                is ApiState.Loading -> {

                }
            }
        }
    }


    companion object {
        /** Entry point for the free items' show/hide that ConfigTask runs later. */
        @JvmStatic
        fun updateSearchState(isShowFree: Boolean, activity: YogiMallListSearchActivity) = activity.showHideFree(isShowFree)

        @JvmStatic
        fun YogiMallListSearchActivity.runRefreshList() {
            // Resets paging and empties the list before asking for page 1, so a new query starts
            // from an empty grid.
            pageNumber = 1
            pageSize = 10
            onLoadMore = false
            productList?.clear()
            AddSize = 0
            currentSize = 0
            listAdapter?.notifyDataSetChanged()

            callApiForProductList()
        }

        /**
         * Shows the empty-state placeholders and hides the grid, or the reverse. It touches views,
         * so callers run it on the UI thread.
         */
        fun YogiMallListSearchActivity.runShowHideFree(isShowFree: Boolean) {
            if (isShowFree) {
                binding?.productRecycler?.visibility = View.GONE
                binding?.freeImage?.visibility = View.VISIBLE
                binding?.emptyText?.visibility = View.VISIBLE
            } else {
                binding?.productRecycler?.visibility = View.VISIBLE
                binding?.freeImage?.visibility = View.GONE
                binding?.emptyText?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun YogiMallListSearchActivity.runNotifyItemsInserted() {
            listAdapter?.notifyItemRangeInserted(currentSize, AddSize)
            binding?.productRecycler?.scrollToPosition(currentSize)
        }

        @JvmStatic
        fun Snackbar.runDismissSnackBar() {
            this.dismiss()
        }
    }

    /**
     * Moves the reset to the UI thread, because the debounce timer calls this from its own
     * background thread.
     */
    internal fun refreshList() {
        runOnUiThread { runRefreshList() }
    }

    /**
     * Sets up a 2-column grid and its adapter. Its tap handler logs the tapped product to Firebase
     * and CleverTap and opens ProductMallDetailsActivity with the item and unit mapping ids; a
     * scroll listener loads further pages.
     */
    private fun setProductRecycler() {
        val layoutManager = GridLayoutManager(
            this, 2
        )

        binding?.productRecycler?.layoutManager = layoutManager

        listAdapter = ProductMallListAdapter(
            this.productList
        ) { position ->

            mFirebaseAnalytics?.let {
                InstabugReporter.logEvent(it,"AyMall_search_list_item_click")
            }

            val eventAttrs = HashMap<String, Any>()

            // Missing fields are sent as an empty name or as 0 ids.
            eventAttrs["ProductName"] = productList?.get(position)?.productName ?: ""
            eventAttrs["ProductId"] = productList?.get(position)?.productItemId ?: 0
            eventAttrs["ProductItemUnitMappingId"] =
                productList?.get(position)?.productItemUnitMappingId ?: 0
            eventAttrs["ProductCategory"] = productList?.get(position)?.productCategoryId ?: 0
            eventAttrs["ProductCampaign"] = productList?.get(position)?.productCampaignId ?: 0
            eventAttrs["Platform"] = "Android"

            if (!versionName.isNullOrEmpty()) {
                // The version name is sent to CleverTap as a number.
                eventAttrs["AppVersion"] = versionName.toString().toDouble()
            }
            eventAttrs["screen"] = "YogiiMallSearchList"
            cleverTapApi?.pushEvent("TileClicked", eventAttrs)
            startActivity(Intent(this, ProductMallDetailsActivity::class.java).putExtra(
                "productItemId", productList?.get(position)?.productItemId
            ).putExtra(
                "productItemUnitMappingId", productList?.get(position)?.productItemUnitMappingId
            )
            )
        }

        binding?.productRecycler?.adapter = listAdapter

        binding?.productRecycler?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Loads more only after page 1 has arrived, while onLoadMore is false, and once
                // the last item is visible. For example, 20 items with item 19 visible requests
                // page 3.
                if (pageNumber != 1) {
                    if (!onLoadMore) {
                        if (lastVisibleItem >= 0) {
                            if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                                if (lastVisibleItem == totalItemCount - 1) {
                                    // Set before the call so further scroll events do not start a
                                    // duplicate request.
                                    onLoadMore = true

                                    // With Total 0 no request is made, and onLoadMore stays true
                                    // until a refresh.
                                    if (Total > 0) {
                                        callApiForProductList()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Callable from any thread; the view change runs on the UI thread.
     */
    internal fun showHideFree(isShowFree: Boolean) {
        runOnUiThread { runShowHideFree(isShowFree) }
    }

    /**
     * Ignores null messages. Otherwise it replaces any shown snackbar with one tinted green for
     * success or red for failure. It needs binding to be set, because the container is
     * dereferenced with !!.
     */
    internal fun showSnackBar(message: String?, isSuccess: Boolean) {
        if (message != null) {
            snackBar?.dismiss()

            val snackbar = Snackbar.make(
                binding?.snackBarContainer!!,
                message,
                Snackbar.LENGTH_INDEFINITE
            )

            // The snackbar is indefinite, so this delayed post is what dismisses it after 2000 ms.
            handler.postDelayed({ snackbar.runDismissSnackBar() }, 2000)
            snackBar = snackbar

            if (isSuccess) {
                snackBar?.setBackgroundTint(
                    ContextCompat.getColor(this, R.color.colorPositiveGreen)
                )
            } else {
                snackBar?.setBackgroundTint(

                    ContextCompat.getColor(this, R.color.colorRed)

                )
            }

            snackBar?.show()
        }
    }


    /**
     * Logs a CleverTap ButtonClicked event for the back press before the default back handling
     * finishes the screen.
     */
    override fun onBackPressed() {
        // CleverTap code snippet
        val eventAttrs = InstabugReporter.createEventMap("ButtonName", "BackPress", "Platform", "Android")

        if (!versionName.isNullOrEmpty()) {
            eventAttrs["AppVersion"] = versionName.toString().toDouble()
        }
        eventAttrs["screen"] = "YogiiMallSearchList"
        cleverTapApi?.pushEvent("ButtonClicked", eventAttrs)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YogiMallListSearchBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let {
            InstabugReporter.logEvent(it,"AyMall_search_product_screen")
        }

        cleverTapApi = CleverTapApi.getInstance(this)
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.closeButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                mFirebaseAnalytics?.let {
                    InstabugReporter.logEvent(it, "AyMall_Search_Cross_Click")
                }
                onBackPressed()
            }
        }))

        // Enter with non-blank text cancels the pending debounce and searches at once. Returning
        // false leaves the key event unconsumed.
        binding?.searchEditText?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (binding?.searchEditText?.text.toString().trim().isNotEmpty()
                    ) {
                        timer?.cancel()
                        showHideFree(false)
                        if (!binding?.searchEditText?.text?.trim().isNullOrEmpty()) {
                            refreshList()
                        }
                    }
                }
            }

            false
        }

        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit cancels the pending search, so only the last edit in a burst schedules
                // one.
                timer?.cancel()
            }

            override fun afterTextChanged(s: Editable) {
                // Search runs only once typing has paused for DELAY ms
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer's thread, and both calls post their UI work via
                        // runOnUiThread. Blank text only reveals the grid, without a request.
                        showHideFree(false)

                        if (!binding?.searchEditText?.text?.trim().isNullOrEmpty()) {
                            refreshList()
                        }
                    }
                }, DELAY)
            }
        })
        // Sets up the adapter before observing, so responses have an adapter to notify.
        setProductRecycler()
        observer()
    }

    override fun onDestroy() {
        // Stops a pending debounced search so it does not run after the screen is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Clearing the text triggers the TextWatcher, whose timer then sees blank text and makes
        // no request. The reset below matches runRefreshList but fetches nothing.
        binding?.searchEditText?.text?.clear()

        pageNumber = 1
        pageSize = 10
        onLoadMore = false
        productList?.clear()
        AddSize = 0
        currentSize = 0
        listAdapter?.notifyDataSetChanged()
    }
}
