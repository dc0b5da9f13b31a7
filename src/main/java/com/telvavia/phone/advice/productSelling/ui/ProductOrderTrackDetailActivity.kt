/*
 * Shows one purchased product order: it reads the order id from the launching intent, asks the
 * booking view model for the order's details and fills the screen from the Success state. That
 * state fills the product name, quality, image, up to four delivery-stage icons, status, address,
 * phone, a "Suggested By" row and a tracking timeline. The same response stores the shipping
 * address id and tracking URL in fields that later clicks read. The track button opens that URL in
 * a web view, and the update button posts the typed delivery instructions with that address id. A
 * second observer handles the update reply by showing a toast and collapsing the instruction
 * panel, and both observers ignore Error and Loading states.
 */
package com.telvavia.phone.advice.productSelling.ui

import cache.CacheStrategy
import app.binding.ProductOrderTrackDetailBinding
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.adapter.OrderTrackAdapter
import com.telvavia.phone.advice.productSelling.adapter.OrderTrackDetailAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.TrackingDetails
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import app.preferences.AppPreferences
import java.util.ArrayList

class ProductOrderTrackDetailActivity : Hilt_ProductOrderTrackDetailActivity() {

    /**
     * Set once in onCreate before any listener is attached; the rest of the class reads it through
     * ?. and uses !! where Glide needs a non-null view.
     */
    private var binding: ProductOrderTrackDetailBinding? = null
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    /**
     * -1 is both the initial value and the intent default, so a launch without the extra sends -1
     * to the detail request and to the product-detail screen.
     */
    private var productOrderDetailId = -1
    /**
     * Stays -1 until a Success detail response sets it; callUpdateInstruction sends whatever value
     * it holds at click time.
     */
    private var shippingAddressId = -1
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Written only when a response carries a non-empty tracking URL; the track button reads it at
     * click time.
     */
    private var trackingUrl:String?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before setSupportActionBar, because the
        // toolbar comes from the binding.
        binding = ProductOrderTrackDetailBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        setSupportActionBar(binding?.toolbarInclude?.secondaryToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarInclude?.subtitleView?.text = "My Order"

        // The toolbar title is hidden so only the subtitle text set above shows.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics?.let {
            com.instabug.bug.SharedHelpers.logEvent(
                it,
                "Product_Order_Track_Detail_Screen"
            )
        }


        // This assignment replaces all existing paint flags with just the underline flag.
        binding?.deliveryInstructionToggle?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // The image, name and quality listeners are identical; each reads productOrderDetailId
        // when clicked, so they pass the id from the intent even though they are attached before
        // it is read.
        binding?.productImage?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                startActivity(
                    Intent(
                        this@ProductOrderTrackDetailActivity,
                        ProductDetailsActivity::class.java
                    ).putExtra(
                        "productOrderDetailId", productOrderDetailId
                    )
                        .putExtra("fromProductOrder", true)
                )
            }
        }))
        binding?.productNameText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                startActivity(
                    Intent(
                        this@ProductOrderTrackDetailActivity,
                        ProductDetailsActivity::class.java
                    ).putExtra(
                        "productOrderDetailId",
                        productOrderDetailId
                    ).putExtra("fromProductOrder", true)
                )
            }
        }))
        binding?.qualityNameText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                startActivity(
                    Intent(
                        this@ProductOrderTrackDetailActivity,
                        ProductDetailsActivity::class.java
                    ).putExtra(
                        "productOrderDetailId", productOrderDetailId
                    )
                        .putExtra("fromProductOrder", true)
                )
            }
        }))

        binding?.trackButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With no tracking URL stored yet, a tap does nothing.
                if(!trackingUrl.isNullOrEmpty()){
                    startActivity(Intent(
                        this@ProductOrderTrackDetailActivity,
                        IPLWebViewActivity::class.java
                    ).putExtra(
                        "Heading",
                        "Product Tracking"
                    ).putExtra("Url", trackingUrl))
                }

            }

        }))

        binding?.deliveryInstructionToggle?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Panel state is judged by the instruction card's visibility; when the card is
                // hidden the else branch shows it. The toggle label always flips to match, between
                // "Add" and "Hide".
                if (binding?.instructionCard != null && binding?.instructionCard?.visibility == View.VISIBLE) {
                    binding?.instructionCard?.visibility = View.GONE
                    binding?.updateInstructionButton?.visibility = View.GONE
                    binding?.deliveryInstructionToggle?.setText("Add Delivery Instructions")
                } else {
                    binding?.instructionCard?.visibility = View.VISIBLE
                    binding?.updateInstructionButton?.visibility = View.VISIBLE
                    binding?.deliveryInstructionToggle?.setText("Hide Delivery Instructions")
                }
            }
        }))

        binding?.updateInstructionButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {

                // Null or empty input is ignored: no analytics event is logged and no request is
                // sent.
                if (!binding?.deliveryInstructionInput?.text?.toString().isNullOrEmpty()) {
                    firebaseAnalytics?.let {
                        com.instabug.bug.SharedHelpers.logEvent(
                            it,
                            "update_delivery_instruction_click"
                        )
                    }
                    // The text is read from the input a second time here rather than reused from
                    // the check above.
                    callUpdateInstruction(binding?.deliveryInstructionInput?.text?.toString())
                }
            }
        }))
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        binding?.deliveryInstructionInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The stroke colour is the same in both branches; only the button background switches
            // between two colours depending on whether the input is empty. Calls to setText
            // elsewhere also trigger this, so loading saved instructions recolours the button.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding?.updateInstructionButton?.strokeColor = Color.parseColor("#E3E2E7")
                    binding?.updateInstructionButton?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding?.updateInstructionButton?.strokeColor = Color.parseColor("#E3E2E7")
                    binding?.updateInstructionButton?.setCardBackgroundColor(Color.parseColor("#FFCE00"))
                }
            }
        })

        // Read after the listeners are attached but before any request, so the request below and
        // any later click use this id.
        productOrderDetailId = intent.getIntExtra("productOrderDetailId", -1)
        // Observers are registered before the request is started, so the detail response already
        // has a subscriber when it arrives.
        observers()
        callOrderDetailsApi()
    }

    private fun callOrderDetailsApi() {
        // Falls back to "en-US" when the saved language id is null or empty; the preference is
        // read twice.
        val lang: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)
        val bearer = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.getPurchaseProductOrderDetailUser(bearer, lang, productOrderDetailId)
    }

    private fun callUpdateInstruction(s: String?) {
        val lang: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)
        // The request body has exactly two properties, ShippingAddressId and DeliveryInstructions,
        // taken from the field and the typed text.
        val jsonObject = JsonObject()
        jsonObject.addProperty("ShippingAddressId", shippingAddressId)
        jsonObject.addProperty("DeliveryInstructions", s)
        val bearer = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.updateDeliveryAddressInstruction(bearer, lang, jsonObject)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observers() {
        // Each Success state repaints the screen; some views are overwritten only when the
        // response has a value, so they can keep earlier content.
        productBookingViewModel.orderDetailsResponse.observe(this) { state ->
            when (state) {
                is ApiState.Success -> {
                    state.data?.data?.response?.let { response ->
                        binding?.productNameText?.text = response.productName
                        // A null or empty quality leaves the view's existing text in place.
                        if (response.qualityName?.isNotEmpty() == true) {
                            binding?.qualityNameText?.text = response.qualityName
                        }
                        // Button visibility follows every response, but trackingUrl is overwritten
                        // only when the new URL is non-empty.
                        if(response.trackingUrl.isNullOrEmpty()){
                            binding?.trackButton?.visibility = View.GONE
                        }else{
                            binding?.trackButton?.visibility = View.VISIBLE
                            trackingUrl=response.trackingUrl
                        }
                        // Stored for callUpdateInstruction, which sends it with the typed
                        // instructions.
                        shippingAddressId = response.shippingAddressId
                        // Both branches use the same cache, error and crop settings; an empty URL
                        // loads the bundled default drawable directly instead of a remote image.
                        if (response.productImageUrl.isNullOrEmpty()) {
                            Glide.with(binding?.productImage!!).load(R.drawable.default_product_icon)
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .error(
                                    R.drawable.default_product_icon
                                ).centerCrop()
                                .into(binding?.productImage!!)
                        } else {
                            Glide.with(binding?.productImage!!).load(response.productImageUrl)
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .error(
                                    R.drawable.default_product_icon
                                ).centerCrop()
                                .into(binding?.productImage!!)
                        }

                        // The first four delivery stages each have their own label and icon
                        response.deliveredIconImages?.forEachIndexed { index, images ->
                            when (index) {
                                // Index 0 to 3 fill slots 1 to 4; a fifth item or later is
                                // skipped. With three items, slots 1 to 3 are filled and slot 4
                                // keeps whatever it showed before.
                                0 -> {
                                    binding?.deliveredIconName1?.text = images.name
                                    Glide.with(binding?.deliveredIcon1!!).load(images.imageUrl)
                                        .error(
                                            com.telvavia.phone.advice.R.drawable.default_product_icon
                                        ).into(binding?.deliveredIcon1!!)
                                }

                                1 -> {
                                    binding?.deliveredIconName2?.text = images.name
                                    Glide.with(binding?.deliveredIcon2!!).load(images.imageUrl)
                                        .error(
                                            com.telvavia.phone.advice.R.drawable.default_product_icon
                                        ).into(binding?.deliveredIcon2!!)
                                }

                                2 -> {
                                    binding?.deliveredIconName3?.text = images.name
                                    Glide.with(binding?.deliveredIcon3!!).load(images.imageUrl)
                                        .error(
                                            com.telvavia.phone.advice.R.drawable.default_product_icon
                                        )
                                        .into(binding?.deliveredIcon3!!)
                                }

                                // Like the other stage icons, this load sets no disk cache
                                // strategy, unlike the main product image.
                                3 -> {
                                    binding?.deliveredIconName4?.text = images.name
                                    Glide.with(binding?.deliveredIcon4!!).load(images.imageUrl)
                                        .error(R.drawable.default_product_icon)
                                        .into(binding?.deliveredIcon4!!)
                                }
                            }
                        }
                        // The helper writes the status with the "Status : " prefix into this view.
                        binding?.orderStatusText?.let {
                            com.instabug.bug.SharedHelpers.setLabelledValue("Status : ", response.orderStatus, binding?.orderStatusText!!)
                        }
                        binding?.receiverNameText?.text = response.recieverName
                        // The address becomes two lines: parts joined by ", ", the postal code
                        // after "- ", and the country on its own line, e.g. "A, B, C, D- 12345"
                        // then "E".
                        binding?.addressText?.text =
                            response.addressLine + ", " + response.locality + ", " +
                                    response.city + ", " + response.state +
                                    "- " + response.postalCode + "\n" + response.country

                        // Same helper as the status line, with a "Phone Number - " prefix.
                        if (binding?.phoneNumberText != null) {
                            com.instabug.bug.SharedHelpers.setLabelledValue(
                                "Phone Number - ", response.phoneNumber, binding?.phoneNumberText!!
                            )
                        }

                        // Holds at most one row, added only when astrologerLoginId is non-null;
                        // the adapter is set even when the list is empty, so a row from an earlier
                        // response is cleared.
                        val detailList = ArrayList<TrackDetailsModel>()
                        if (response.astrologerLoginId != null) {
                            detailList.add(
                                TrackDetailsModel(
                                    "Suggested By",
                                    response.astrologerName
                                )
                            )
                        }

                        setDetailsRecycler(detailList)
                        // The toggle is shown only when the order allows editing instructions, and
                        // the input is then prefilled with the saved text or cleared. The else
                        // branch only clears the input and leaves the toggle's visibility as it
                        // was.
                        if (response.isDeliveryInstructionUpdate) {
                            binding?.deliveryInstructionToggle?.visibility = View.VISIBLE
                            if (!response.deliveryInstructions.isNullOrEmpty()) {
                                binding?.deliveryInstructionInput?.setText(response.deliveryInstructions)

                            } else {
                                binding?.deliveryInstructionInput?.setText("")
                            }
                        } else {
                            binding?.deliveryInstructionInput?.setText("")
                        }

                        // The timeline is replaced only when the response has tracking details; an
                        // empty or null list leaves the previous adapter in place. The items are
                        // copied into a new ArrayList because the setter takes
                        // java.util.ArrayList.
                        if (!response.trackingDetails.isNullOrEmpty()) {
                            val trackList=ArrayList<TrackingDetails>()
                            trackList.addAll(response.trackingDetails)
                            setTrackDetailsRecycler(trackList)
                        }

                    }
                }

                is ApiState.Error -> {}
                is ApiState.Loading -> {}
                else -> {}
            }
        }

        // A non-empty message counts as success: it is shown as a toast and the panel collapses
        // back to the "Add" label. Otherwise a non-empty errorMessage is shown, and when both are
        // empty nothing happens.
        productBookingViewModel.mDeliveryInstructionResponse.observe(this) { state ->
            when (state) {
                is ApiState.Success -> {
                    state.data?.data?.let {
                        if(!it.message.isNullOrEmpty()) {
                            AppUtils.showToast(this, it.message)
                            binding?.instructionCard?.visibility = View.GONE
                            binding?.updateInstructionButton?.visibility = View.GONE
                            binding?.deliveryInstructionToggle?.setText("Add Delivery Instructions")
                        }else{
                            if(!it.errorMessage.isNullOrEmpty()) {
                                AppUtils.showToast(this, it.errorMessage)
                            }
                        }
                    }
                }

                is ApiState.Error -> {}
                is ApiState.Loading -> {}
                else -> {}
            }
        }
    }

    /**
     * Each call installs a fresh layout manager and adapter, replacing whatever the list showed
     * before.
     */
    private fun setDetailsRecycler(detailList: java.util.ArrayList<TrackDetailsModel>) {
        binding?.detailsRecycler?.layoutManager = LinearLayoutManager(this)
        binding?.detailsRecycler?.adapter = OrderTrackDetailAdapter(this, detailList)
    }

    /**
     * Same replace-on-each-call pattern as setDetailsRecycler, for the tracking timeline.
     */
    private fun setTrackDetailsRecycler(detailList: java.util.ArrayList<TrackingDetails>) {
        binding?.trackingRecycler?.layoutManager = LinearLayoutManager(this)
        binding?.trackingRecycler?.adapter = OrderTrackAdapter(this, detailList)
    }
}
