/*
 * Shows the FAQ list for one product item. onCreate sets up the toolbar and logs a screen event.
 * It then reads the item id from the intent, registers the observer and asks the booking view
 * model for the FAQ summary, passing the bearer token and a language id. The observer reacts to
 * the view model's productFaqResponse. A successful reply with a non-empty FAQ list fills the
 * recycler view, an error shows its message as a toast, and loading or any other state changes
 * nothing.
 */
package com.telvavia.phone.advice.productMall.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.adapters.ProductFaqAdapter
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductFaqBinding
import app.preferences.AppPreferences

@AndroidEntryPoint
class ProductFaqActivity : Hilt_ProductFaqActivity() {
    private val productBookingViewModel by viewModels<ProductBookingViewModel>()
    private var productItemId: Int? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var binding: ProductFaqBinding? = null
    private var faqAdapter: ProductFaqAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductFaqBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@ProductFaqActivity)
        // Passes the analytics instance and the screen event name to SharedHelpers.logEvent.
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "AyMall_faq_screen") }
        val toolbar = binding?.toolbarLayout?.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarLayout?.toolbarTitle?.text = "FAQ"
        // Falls back to -1 when the intent has no productItemId extra, and that value goes to the
        // request unchanged.
        productItemId = intent.getIntExtra("productItemId", -1)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        observer()
        // Uses "EN" when no language id is stored or the stored id is empty.
        val selectedLanguageId: String =
            if (AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()) {
                "EN"
            } else {
                AppPreferences.getSelectedLanguageId(this)
            }

        productBookingViewModel.getProductFAQDetailsSummary(
            AdviceUtils.getBearerToken(this),
            selectedLanguageId,
            productItemId
        )
    }

    private fun observer() {
        productBookingViewModel.productFaqResponse.observe(this) { it2 ->
            when (it2) {
                is ApiState.Success -> {

                    if (it2.data?.data != null) {

                        // A null or empty FAQ list leaves the recycler view with no layout manager
                        // or adapter, so no rows appear.
                        if (it2.data.data.lstProductFAQResponse != null && it2.data.data.lstProductFAQResponse.isNotEmpty()) {
                            binding?.rvFaq?.layoutManager = LinearLayoutManager(this)

                            faqAdapter = ProductFaqAdapter(
                                this,
                                it2.data.data.lstProductFAQResponse,
                                false
                            )

                            binding?.rvFaq?.adapter = faqAdapter

                        }

                    }
                }

                is ApiState.Error -> {
                    // The message is converted with toString, so a null message shows as the text
                    // "null".
                    AppUtils.showToast(this, it2.message.toString())

                }

                is ApiState.Loading -> {
                }

                else -> {

                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
