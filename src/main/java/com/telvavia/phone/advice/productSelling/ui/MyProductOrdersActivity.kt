/*
 * Shows the signed-in user's product orders as a paged list, with a status filter, order tracking,
 * notes and rating. Each call to callOrderHistoryApi asks the view model for page pageNumber. The
 * productHistoryResponse observer appends the results to historyData, the list the adapter reads,
 * moves pageNumber on and sets onLoadMore, which the scroll listener checks before it requests
 * another page. Applying or clearing a filter resets all paging state and starts again from page
 * 1. Ratings are sent through saveProductReview, and the addProductReview observer writes the
 * saved rating and review back into the row at ratedItemPosition.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductOrdersBinding
import app.datetime.CleverTapApi as s_2
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.productMall.ProductMallRatingInterface
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallRatingFragment
import com.telvavia.phone.advice.productSelling.adapter.ProductOrderHistory
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ListItem
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.OrderHistoryFilterResponse
import com.telvavia.phone.advice.productSelling.interfaces.ProductHistoryFilterInterface
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.session_booking.ui.activity.SessionFAQActivity
import com.telvavia.phone.advice.session_booking.ui.dialogs.SessionNotesDialog
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProductOrdersActivity : Hilt_MyProductOrdersActivity(), ProductOrderHistoryInterface, ProductMallRatingInterface {
    /**
     * Assigned in setRecyclerForHistory; both observers and the filter callbacks use it, so it
     * must be set before any response arrives.
     */
    lateinit var historyAdapter: ProductOrderHistory
    var binding: ProductOrdersBinding? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    /**
     * The same list instance is passed to the adapter, so rows are added or cleared here in place
     * and then announced with notify calls; it is never replaced.
     */
    var historyData = arrayListOf<ListItem>()
    /**
     * The next page to request. It only advances on a successful page, so a value above 1 means at
     * least one page has loaded.
     */
    var pageNumber = 1
    private var pageSize = 10
    private var lastVisibleItem = 0
    /**
     * Used by the scroll check together with the stricter test that the very last row is visible.
     */
    private val visibleThreshold = 10
    private var totalItemCount = 0
    /**
     * The total count reported by the latest page's pagination; the scroll listener only requests
     * more pages while it is above zero.
     */
    var Total = 0
    /**
     * AddSize and currentSize record the size of the latest page and the list size before it was
     * appended, so the inserted range can be announced.
     */
    var AddSize = 0
    var currentSize = 0
    /**
     * True while a request is running or once a short page shows there is no more data; either way
     * it blocks further page requests.
     */
    var onLoadMore = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mSessionNotesDialog: SessionNotesDialog? = null
    private var cleverTapApi: s_2? = null
    private var versionName: String? = null
    private var productMallRatingBottom: ProductMallRatingFragment? = null
    /**
     * Row that the pending review belongs to; -1 until a rating is submitted.
     */
    private var ratedItemPosition=-1
    /**
     * Status filter sent with each history request; null means no filter.
     */
    private var orderStatusId: Int? = null
    private var productOrderHistoryFilter: ProductHistoryFilterDialog? = null
    /**
     * Status options for the filter dialog, taken from the first successful history response.
     */
    var orderFilterList =  ArrayList<OrderHistoryFilterResponse>()
    /**
     * Read from the launching intent; decides where back navigation goes.
     */
    private var fromPayment: Boolean = false

    private fun callOrderHistoryApi() {
        // Falls back to "en-US" when no language is stored. The review request in
        // onProductRatingClick falls back to "EN" instead.
        val languageId: String = if(AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()){
            "en-US"
        }else{
            AppPreferences.getSelectedLanguageId(this)
        }
        // Requires a stored login id that parses as an integer; a null id fails the non-null
        // assertion and a non-numeric one makes toInt throw.
        val userPersonId= AppPreferences.getuserLoginId(this)!!.toInt()
        val token = AdviceUtils.getTokenHeader(this)

        // The results come back through productHistoryResponse, which observers handles.
        productBookingViewModel.getPurchasedProductOrdersUser(token,languageId,userPersonId,orderStatusId,pageNumber,pageSize)
    }

    private fun observers(){
        productBookingViewModel.productHistoryResponse.observe(this) { response->
            when (response) {
                is ApiState.Success -> {
                    response.data?.let {
                        if (it.productHistoryResponse != null) {
                            if (it.productHistoryResponse.objResult != null && it.productHistoryResponse.objResult.list != null) {
                                // Example: with 10 rows loaded and a page of 7 arriving, AddSize
                                // is 7 and currentSize is 10, so rows 10 to 16 are announced as
                                // inserted.
                                AddSize = it.productHistoryResponse.objResult.list.size
                                currentSize = historyData.size
                                Total = it.productHistoryResponse.objResult.pagination.total
                                historyData.addAll(it.productHistoryResponse.objResult.list)
                                // Page 1 also follows a filter reset that cleared the list, so the
                                // whole adapter is refreshed instead of announcing a range.
                                if (pageNumber == 1) {
                                    historyAdapter.notifyDataSetChanged()
                                } else {
                                    this.runOnUiThread {
                                        notifyOrdersInserted(this@MyProductOrdersActivity)
                                    }

                                }
                                // A page shorter than the page size means there is nothing more to load
                                onLoadMore = (it.productHistoryResponse.objResult.list.size < 10)
                                if (Total == 0 && it.productHistoryResponse.objResult.pagination.total == 10) {
                                    onLoadMore = true
                                }

                                // Advanced only after a page with a list, so a failed or empty
                                // response is requested again at the same page number.
                                pageNumber += 1
                            } else {
                                // A response with no list stops paging, since the scroll listener
                                // treats true as "nothing more to load".
                                onLoadMore = true
                            }
                            // Filled only once, so later pages and filtered requests do not add
                            // the status options again.
                            if( orderFilterList.isEmpty()) {
                                orderFilterList.addAll(it.productHistoryResponse.orderStatusLookUps)
                            }
                        }
                    }
                    // Chooses between the list and the empty view after every success, including a
                    // filtered request that returns no rows.
                    if(historyData.isNotEmpty()){
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.emptyView?.visibility = View.GONE
                    } else {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.emptyView?.visibility = View.VISIBLE
                    }
                }
                is ApiState.Error -> {
                    // Clearing the flag lets the next scroll to the end request the same page
                    // again.
                    onLoadMore = false
                }
                is ApiState.Loading -> {
                }
            }
        }
        productBookingViewModel.addProductReview.observe(this) { response->
            when (response) {
                is ApiState.Success -> {
                    response.data?.let {
                            if (it.data != null) {
                                // Updates the row only if ratedItemPosition is a valid index of
                                // historyData; otherwise no row changes.
                                for (position in historyData.indices) {
                                    if (position == ratedItemPosition) {
                                        historyData[ratedItemPosition].rating = it.data.rating
                                        historyData[ratedItemPosition].review = it.data.review
                                        historyAdapter.notifyItemChanged(ratedItemPosition)
                                        break
                                    }
                                }
                                // The rating sheet is dismissed only after the review has been
                                // saved, so on an error it stays open.
                                if (productMallRatingBottom?.isVisible == true) {
                                    productMallRatingBottom?.dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                is ApiState.Error -> {
                }
                is ApiState.Loading -> {
                }
            }
        }

    }

    private fun openNotes(notes: String){
        // A new dialog is built for each call; it cannot be cancelled by tapping outside or
        // pressing back and is shown under the tag "notes_fragment".
        mSessionNotesDialog = SessionNotesDialog.newInstance(notes, true)
        mSessionNotesDialog?.isVisible?.let {
            if (it) {
                mSessionNotesDialog?.dismiss()
            }
        }
        mSessionNotesDialog?.isCancelable = false
        mSessionNotesDialog?.show(supportFragmentManager, "notes_fragment")
    }

    private fun openRatingDialog(position: Int) {
        productMallRatingBottom = ProductMallRatingFragment.newInstance()
        val bundle = Bundle()
        // The chosen order item and its position go to the sheet as arguments under "historyData"
        // and "historyDataPosition"; an exception while showing it is printed and the sheet is not
        // shown.
        if (productMallRatingBottom != null && !productMallRatingBottom!!.isAdded) {
            try {
                bundle.putParcelable("historyData", historyData[position])
                bundle.putInt("historyDataPosition", position)
                productMallRatingBottom?.arguments = bundle
                productMallRatingBottom?.show(supportFragmentManager, "productRatingBottomSheet")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    private fun setRecyclerForHistory() {
        val linearLayoutManager=LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager=linearLayoutManager
        // The adapter gets this activity as its click listener, which routes clicks to itemClick
        // and itemClickDetails.
        historyAdapter= ProductOrderHistory(this,historyData, this)
        binding?.recyclerView?.adapter=historyAdapter
        // Requests the next page once the last item is scrolled into view
        binding?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount=linearLayoutManager.itemCount
                lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition()
                // pageNumber equal to 1 means the first page has not arrived yet, so scrolling
                // cannot race the initial load.
                if (pageNumber != 1 && !onLoadMore) {
                    if (lastVisibleItem >= 0 && totalItemCount <= lastVisibleItem + visibleThreshold) {
                        // Example: with 20 rows and row 19 visible, 20 <= 19 + 10 holds and 19
                        // equals 20 - 1, so page pageNumber is requested.
                        if (lastVisibleItem == totalItemCount - 1) {
                            // Set before the request so repeated onScrolled calls cannot send the
                            // same page twice. The success or error handler clears it again.
                            onLoadMore = true
                            // When Total is not positive the flag stays true, so no later scroll
                            // sends a request.
                            if (Total > 0)
                                callOrderHistoryApi()
                        }
                    }
                }
            }

        })
    }
    private fun showFilterDialog() {
        // A dialog still on screen from an earlier tap is dismissed before a new one is built with
        // fresh state.
        if (productOrderHistoryFilter != null && productOrderHistoryFilter!!.isShowing) {
            if (!this.isFinishing) {
                productOrderHistoryFilter!!.dismiss()
            }
        }
        // Marks the one lookup matching the active filter as selected, or clears every selection
        // when no filter is set.
        if (orderStatusId != null) {
            for (item in orderFilterList) {
               item.isSelected = orderStatusId != null && item.orderStatusId == orderStatusId
            }
        } else {
            for (callLaterChips in orderFilterList) {
                callLaterChips.isSelected = false
            }
        }
        productOrderHistoryFilter = ProductHistoryFilterDialog(this, orderFilterList, object : ProductHistoryFilterInterface {
            // Replaces the filter, resets all paging counters and empties the list before fetching
            // page 1, so the observer refreshes the whole adapter instead of appending.
            override fun onApplyFilterClick(itemId: Int) {
                orderStatusId = itemId
                pageNumber = 1
                lastVisibleItem = 0
                totalItemCount = 0
                onLoadMore = false
                Total = 0
                AddSize = 0
                currentSize = 0
                historyData.clear()
                historyAdapter.notifyDataSetChanged()
                callOrderHistoryApi()
            }

            // The same reset as applying a filter, but with no status, so every order is fetched
            // again.
            override fun onClearFilterClick() {
                orderStatusId = null
                pageNumber = 1
                lastVisibleItem = 0
                totalItemCount = 0
                onLoadMore = false
                Total = 0
                AddSize = 0
                currentSize = 0
                historyData.clear()
                historyAdapter.notifyDataSetChanged()
                callOrderHistoryApi()
            }
        })
        productOrderHistoryFilter!!.show()
    }
    private fun startMainActivity() {
        // The three flags clear the existing task and open MainActivity as its new root, so back
        // from it does not return here.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
    override fun itemClick(position: Int, viewType: Int) {
        // Maps the adapter's view types: 1 opens tracking details, 2 opens the tracking URL or
        // falls back to tracking details, 3 shows notes, 4 opens the rating sheet; any other value
        // does nothing.
        when(viewType){
            1 ->{
                startActivity(
                    Intent(this, ProductOrderTrackDetailActivity::class.java)
                        .putExtra("productOrderDetailId", historyData[position].productOrderDetailId)
                )
            }
            2 ->{
                if (!historyData[position].trackingUrl.isNullOrEmpty()) {
                    startActivity(
                        Intent(this, IPLWebViewActivity::class.java)
                            .putExtra("Heading", "Product Tracking")
                            .putExtra("Url", historyData[position].trackingUrl)
                    )
                }else{
                    startActivity(
                        Intent(this, ProductOrderTrackDetailActivity::class.java)
                            .putExtra("productOrderDetailId", historyData[position].productOrderDetailId)
                    )
                }
            }
            3 ->{
                openNotes(historyData[position].notes)
            }
            4 ->{
                openRatingDialog(position)
            }
        }
    }

    override fun itemClickDetails(position: Int) {
        // A positive astrologerUpSellProductDetailId opens ProductDetailsActivity flagged with
        // fromProductOrder; otherwise the order opens in ProductMallDetailsActivity.
        if(historyData[position].astrologerUpSellProductDetailId > 0){
            startActivity(
                Intent(this, ProductDetailsActivity::class.java)
                    .putExtra("productOrderDetailId", historyData[position].productOrderDetailId)
                    .putExtra("fromProductOrder",true)
            )
        }else{
            startActivity(
                Intent(this, ProductMallDetailsActivity::class.java)
                    .putExtra("productOrderDetailId", historyData[position].productOrderDetailId)
            )
        }
    }

    override fun onBackPressed() {
        // Logs the back press with the app version and screen name before navigating.
        val params =
            SharedHelpers.eventMap(
                "ButtonName",
                "BackPress",
                "Platform",
                "Android"
            )
        versionName?.let {
            if (it.isNotEmpty()) {
                params["AppVersion"] = it.toDouble()
            }
        }
        params["screen"] = "MyOrder"
        cleverTapApi?.o(
            "ButtonClicked", params
        )
        // Arriving from a payment sends the user to a fresh main screen instead of back down the
        // stack.
        if (fromPayment) {
            startMainActivity()
        }else{
            finish()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated with no parent and set as the content view, so every later
        // binding access works on this layout.
        binding = ProductOrdersBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbarBinding?.secondaryToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarBinding?.subtitleView?.text = getString(R.string.my_orders)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        cleverTapApi = s_2.f(this)
        try {
            versionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Product_Orders_Screen") }
        // Defaults to false when the launching intent carries no such extra.
        fromPayment = intent.getBooleanExtra("fromPayment",false)

        // The toolbar icon opens the status filter; OnSingleClickListener.wrap is applied to it
        // and to the title below.
        binding?.toolbarBinding?.iconView?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showFilterDialog()
            }
        }))
        binding?.toolbarBinding?.titleView?.visibility = View.VISIBLE
        // The title opens the FAQ screen with fromProduct set.
        binding?.toolbarBinding?.titleView?.setOnClickListener(OnSingleClickListener.wrap(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    startActivity(
                        Intent(
                            this@MyProductOrdersActivity,
                            SessionFAQActivity::class.java
                        )
                            .putExtra("fromProduct", true)
                    )
                }
            }
        ))

        // Order matters: the adapter must exist before the observers can deliver a page, and both
        // must exist before the first request is sent.
        setRecyclerForHistory()
        observers()
        callOrderHistoryApi()
        }

    override fun onDestroy() {
        // Dialogs still on screen are dismissed before the activity is torn down.
        mSessionNotesDialog?.isVisible?.let {
            if(it)
                mSessionNotesDialog?.dismiss()
        }
        productMallRatingBottom?.isVisible?.let {
            if (it)
                productMallRatingBottom?.dismissAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed so it gets the same logging and
        // fromPayment handling as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs the rating tap, records which row it belongs to and sends the review; the result
     * arrives through the addProductReview observer.
     */
    override fun onProductRatingClick(ratingCount: Double,reviewData :String,isAnonymousUser:Boolean,orderDetailId:Int,itemPosition:Int) {
        val params = HashMap<String, Any>()
        params["ButtonName"] = "Rate&Review"
        params["OrderNumber"] = orderDetailId
        params["Rating"] = ratingCount
        params["Platform"] = "Android"
        versionName?.let {
            if (it.isNotEmpty()) {
                params["AppVersion"] = it.toDouble()
            }
        }
        params["screen"] = "MyOrder"
        cleverTapApi?.o(
            "ButtonClicked", params
        )
        // Stored before the request so the observer knows which row to update when the review is
        // saved.
        ratedItemPosition = itemPosition
        val languageId: String = if(AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()){
          "EN"
        }else{
            AppPreferences.getSelectedLanguageId(this)
        }
        // Builds the review request body from the order detail id, review text, anonymity flag and
        // rating.
        val jsonObject = JsonObject()
        jsonObject.addProperty("ProductOrderDetailId", orderDetailId)
        jsonObject.addProperty("Review", reviewData)
        jsonObject.addProperty("IsAnonymousUser", isAnonymousUser)
        jsonObject.addProperty("Rating", ratingCount)
        productBookingViewModel.saveProductReview(AdviceUtils.getTokenHeader(this),languageId,jsonObject)
    }

    companion object {
        // A later page's rows inserted on the main thread (also the runnable dispatcher's entry point)
        @JvmStatic
        fun notifyOrdersInserted(owner: MyProductOrdersActivity): Unit = with(owner) {
            // Announces only the appended range and scrolls to its first new row, leaving the
            // earlier rows as they are.
            historyAdapter.notifyItemRangeInserted(currentSize, AddSize)
            binding?.recyclerView?.scrollToPosition(currentSize)
        }
    }
}
