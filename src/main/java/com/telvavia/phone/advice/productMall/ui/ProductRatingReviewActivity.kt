/*
 * Shows one product's rating summary and a paged list of its reviews, fetching pages through
 * ProductBookingViewModel. onCreate reads the product id from the intent, builds the list and its
 * scroll listener, registers the response observer and then requests page 1. The observer fills
 * the star bars only for page 1, appends each page to productReviewList (the list the adapter
 * reads) and advances pageNumber. The scroll listener requests the next page only when onLoadMore
 * is false. Both sides share pageNumber, onLoadMore, currentSize, AddSize and Total.
 */
package com.telvavia.phone.advice.productMall.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.adapters.ProductReviewAdapter
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.DetailReviewResponse
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductRatingReviewBinding
import app.preferences.AppPreferences

@AndroidEntryPoint
class ProductRatingReviewActivity : Hilt_ProductRatingReviewActivity() {

    var binding: ProductRatingReviewBinding? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var mFirebaseAnalytics: FirebaseAnalytics?=null
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Number of reviews in the latest page; together with currentSize it gives the range passed to
     * notifyItemRangeInserted.
     */
    var AddSize = 0
    var currentSize = 0
    /**
     * Pagination total from the latest successful page; while it is zero, scrolling sends no
     * further requests.
     */
    var Total = 0
    var productReviewList: ArrayList<DetailReviewResponse>? = ArrayList()
    var ratingAdapter: ProductReviewAdapter? = null
    private var productItemId: Int? = null
    /**
     * Despite its name, true means "do not request another page", either because a request is in
     * flight or because the last page has arrived.
     */
    var onLoadMore: Boolean = false
    var pageNumber = 1
    private var pageSize= 10
    private val visibleThreshold = 10

    private val productBookingViewModel: ProductBookingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProductRatingReviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbarBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarBinding?.titleText?.text=resources.getString(R.string.ayur_product)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "AyMall_rating_review_screen") }
        }
        // The default of -1 is used when the intent has no "productItemId" extra, and it is sent
        // to the API unchanged.
        productItemId = intent.getIntExtra("productItemId",-1)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The adapter is built around productReviewList before any response can arrive, so
        // appending to that list and notifying is enough to show new reviews.
        setReviewListData()
        observer()
        callReviewApi()
    }

    private fun callReviewApi() {
        // A null or empty stored language id falls back to "EN".
        val languageId = if (!AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(this)
        } else {
            "EN"
        }
        productBookingViewModel.productRatingSummary(
            AdviceUtils.getBearerToken(this),
            languageId,
            productItemId,
            AppPreferences.getCountryShortName(this),
            pageNumber,
            pageSize
        )
    }
    private fun observer() {
        productBookingViewModel.productReviewResponse.observe(this) { response ->
            when (response) {
                is ApiState.Success -> {
                    response.data?.data?.let { data ->
                        val ratingLookUp = data.productRatingLookUp
                        //set data on first page load
                        if (pageNumber == 1) {
                            // Every bar shares ratingCount as its maximum, so each bar shows its
                            // star count as a share of all ratings; for example, 10 five-star
                            // ratings out of 40 fill a quarter of the five-star bar.
                            binding?.progressFiveStar?.max = ratingLookUp?.ratingCount?.toFloat() ?: 0f
                            binding?.progressFourStar?.max = ratingLookUp?.ratingCount?.toFloat() ?: 0f
                            binding?.progressThreeStar?.max = ratingLookUp?.ratingCount?.toFloat() ?: 0f
                            binding?.progressTwoStar?.max = ratingLookUp?.ratingCount?.toFloat() ?: 0f
                            binding?.progressOneStar?.max = ratingLookUp?.ratingCount?.toFloat() ?: 0f

                            binding?.progressFiveStar?.progress = ratingLookUp?.fiveStarCount?.toFloat() ?: 0f
                            binding?.progressFourStar?.progress = ratingLookUp?.fourStarCount?.toFloat() ?: 0f
                            binding?.progressThreeStar?.progress = ratingLookUp?.threeStarCount?.toFloat() ?: 0f
                            binding?.progressTwoStar?.progress = ratingLookUp?.twoStarCount?.toFloat() ?: 0f
                            binding?.progressOneStar?.progress = ratingLookUp?.oneStarCount?.toFloat() ?: 0f

                            // Concatenating with an empty string turns a null count into the text
                            // "null".
                            binding?.textFiveStar?.text = "" + ratingLookUp?.fiveStarCount
                            binding?.textFourStar?.text = "" + ratingLookUp?.fourStarCount
                            binding?.textThreeStar?.text = "" + ratingLookUp?.threeStarCount
                            binding?.textTwoStar?.text = "" + ratingLookUp?.twoStarCount
                            binding?.textOneStar?.text = "" + ratingLookUp?.oneStarCount


                            binding?.textAverageRating?.text = "" + (ratingLookUp?.averageRating ?: 0f)
                            binding?.textRatingCount?.text = (ratingLookUp?.ratingCount ?: 0f).toString() + " ratings"
                        }

                        val reviewData = data.productReviews

                        val reviewList = reviewData?.list

                        if (reviewData != null && reviewList != null) {
                            AddSize = reviewList.size
                            // This is read before addAll, so it holds the index where the new page
                            // starts. For example, after a first page of 10, a second page gives
                            // currentSize 10 and AddSize 10.
                            currentSize = productReviewList?.size ?: 0
                            Total = reviewData.pagination.total
                            productReviewList?.addAll(reviewList)
                            if (pageNumber == 1) {
                                ratingAdapter?.notifyDataSetChanged()
                            } else {
                                this@ProductRatingReviewActivity.runOnUiThread {
                                    notifyNewReviews()
                                }
                            }
                            // A page shorter than 10, or one that brings all of the total, is taken as the last one. Setting onLoadMore
                            // to true stops any further scroll-triggered requests.
                            onLoadMore = reviewList.size < 10
                            if ((productReviewList?.size ?: 0) >= reviewData.pagination.total) {
                                onLoadMore = true
                            }
                            // Incremented only on a page that has data, so the next request asks
                            // for the following page. Once this leaves 1, the scroll listener is
                            // allowed to load more.
                            pageNumber += 1
                        } else {
                            // A successful response with no review list stops further paging.
                            onLoadMore = true
                        }
                    }
                }
                is ApiState.Error -> {
                    // pageNumber is left unchanged, so the next scroll to the end asks for the
                    // same page again. After a failed first page, pageNumber stays 1 and scrolling
                    // never retries.
                    onLoadMore = false
                    AppUtils.showToast(this@ProductRatingReviewActivity, response.message.toString())
                }
                is ApiState.Loading -> {
                }
            }
        }
    }
    fun notifyNewReviews() {
        ratingAdapter?.let { adapter ->
            val positionStart = currentSize
            val itemCount = AddSize
            adapter.notifyItemRangeInserted(positionStart, itemCount)
        }
        // Moves the list to the first review of the page just added.
        binding?.reviewList?.scrollToPosition(currentSize)
    }
    private fun setReviewListData() {
        layoutManager = LinearLayoutManager(this)
        binding?.reviewList?.layoutManager = layoutManager
        ratingAdapter = ProductReviewAdapter(this@ProductRatingReviewActivity, productReviewList)
        binding?.reviewList?.adapter = ratingAdapter

        binding?.reviewList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every value below comes from layoutManager, so nothing runs until it has been
                // assigned.
                if (this@ProductRatingReviewActivity::layoutManager.isInitialized) {
                    totalItemCount =layoutManager.itemCount
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // Ensure that loading starts only after the first page
                    if (
                        pageNumber != 1 &&
                        !onLoadMore &&
                        lastVisibleItem >= 0 &&
                        totalItemCount <= (lastVisibleItem + visibleThreshold)
                    ) {
                        // The request fires only when the very last item is visible. For example,
                        // with 10 items loaded, position 9 must be showing. onLoadMore is set
                        // first so that further scroll events do not send duplicate requests.
                        if (lastVisibleItem == totalItemCount - 1) {
                            onLoadMore = true
                            if (Total > 0) {
                                callReviewApi()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
