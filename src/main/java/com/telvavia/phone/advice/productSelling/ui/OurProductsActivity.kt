/*
 * Shows a paged, searchable list of one upsell's products. onCreate wires a scroll listener that
 * moves to the next page and a search watcher that restarts from page 1; every request goes
 * through loadProducts to the view model. One observer on its product response replaces or appends
 * rows in productList, sets totalProducts and clears the loading flag. pageNumber, loading,
 * searchText and totalProducts are the state shared between the listeners and that observer.
 * loading is set before each request, so the scroll listener cannot ask for the same page twice.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.adapter.OurProductAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.ListItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductItemInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The products an astrologer suggested (the upsell in the "productUpSellId" extra), a page at a
 * time, filtered by the search text; a tap opens the product.
 */
@AndroidEntryPoint
class OurProductsActivity : Hilt_OurProductsActivity(), ProductItemInterface {
    val productBookingViewModel: ProductBookingViewModel by viewModels()
    /**
     * Filled in place with clear and addAll and never reassigned; the adapter is built over it in
     * onCreate.
     */
    val productList: ArrayList<ListItem> = ArrayList()
    var adapter: OurProductAdapter? = null
    var productUpSellId = 0
    var pageNumber = 1
    /**
     * The total from the server's pagination. Paging goes on while productList.size is below it,
     * and it starts at 0, so nothing pages before the first answer.
     */
    var totalProducts = 0
    var searchText: String? = null
    /**
     * True from a request until its first non-Loading answer.
     */
    var loading = false
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_our_products)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // 0 when the extra is absent, and sent as is.
        productUpSellId = intent.getIntExtra("productUpSellId", 0)
        emptyText = findViewById(R.id.emptyText)

        val recycler = findViewById<RecyclerView>(R.id.productsRecycler)
        recycler.layoutManager = LinearLayoutManager(this)
        adapter = OurProductAdapter(this, productList, this)
        recycler.adapter = adapter
        // The next page is asked for when the list is scrolled to its end and more remain.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false only at the bottom. Example: with 20 of 45 rows
                // loaded and no request running, reaching the end moves pageNumber from 1 to 2.
                if (!loading && productList.size < totalProducts && !recyclerView.canScrollVertically(1)) {
                    pageNumber++
                    loadProducts()
                }
            }
        })
        findViewById<EditText>(R.id.searchEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text becomes null, so the request carries no search
                // term.
                searchText = s?.toString()?.trim()?.ifEmpty { null }
                // Runs on every edit, so each keystroke sends a new page-1 request.
                resetAndReloadProducts()
            }
        })
        observers()
        loadProducts()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun language(): String {
        val lang = AppPreferences.getSelectedLanguageId(this)
        // Falls back to en-US when no language was chosen; the same value fills two request
        // arguments.
        return if (lang.isNotEmpty()) lang else "en-US"
    }

    fun loadProducts() {
        loading = true
        // The shopping cart id is null here. The login id is sent as an Int, or as null when it is
        // missing or not a number.
        productBookingViewModel.getProductCheckOutItemSummaryForUser(
            AdviceUtils.getTokenHeader(this), language(), productUpSellId, null, searchText,
            AppPreferences.getUserLoginId(this)?.toIntOrNull(), language(), pageNumber, PAGE_SIZE
        )
    }

    /** A new search starts again from the first page. */
    fun resetAndReloadProducts() {
        pageNumber = 1
        productList.clear()
        // The old rows disappear at once, before the new page arrives.
        adapter?.notifyDataSetChanged()
        loadProducts()
    }

    private fun observers() {
        productBookingViewModel.mAstroyogiMallResponse.observe(this) { state ->
            if (state is ApiState.Loading) {
                // Loading states leave loading true, so scrolling starts no other request
                // meanwhile.
                return@observe
            }
            loading = false
            if (state is ApiState.Success) {
                val result = state.data?.data?.objResult
                // Page 1 replaces the old rows; later pages are appended.
                if (pageNumber == 1) {
                    productList.clear()
                }
                result?.list?.let { productList.addAll(it) }
                // Without pagination in the answer, the total becomes the rows already held, which
                // stops paging. Example: total 45 with 20 rows pages on; no pagination with 20
                // rows gives 20 < 20, which is false.
                totalProducts = result?.pagination?.total ?: productList.size
                adapter?.notifyDataSetChanged()
            } else if (pageNumber > 1) {
                // Any non-success answer rolls the page back, so the next scroll asks for the same
                // page again; page 1 is never lowered.
                pageNumber--
            }
            // Runs after errors too, so a failed first load shows the empty text.
            showProductList()
        }
    }

    /** The list, or the empty text when nothing was found. */
    fun showProductList() {
        emptyText.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun itemClick(position: Int) {
        // A position outside the list does nothing.
        val item = productList.getOrNull(position) ?: return
        startActivity(
            Intent(this, ProductDetailsActivity::class.java)
                .putExtra("itemId", item.productItemId)
                .putExtra("mappingId", item.productItemUnitMappingId)
                .putExtra("upSellId", productUpSellId)
        )
    }

    // The product rows here have no quantity or cart controls.
    override fun itemPlusClick(position: Int) {}

    override fun itemMinusClick(position: Int) {}

    override fun itemAddCartClick(position: Int) {}

    companion object {
        /**
         * Rows per request, which is also the page size that pageNumber counts in.
         */
        const val PAGE_SIZE = 20
    }
}
