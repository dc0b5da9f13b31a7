/*
 * Shows the result screen after a product payment. onCreate reads the cart data, the success flag
 * and the order id from the launching Intent. It switches the status icon, text, colour and
 * buttons between a success layout and a failure layout, then fills a price breakdown and a
 * product list from the cart data. Back navigation also depends on the success flag: success
 * clears the task and restarts MainActivity, while failure just finishes this screen.
 */
package com.telvavia.phone.advice.productSelling.ui

import cache.CacheStrategy
import imageoptions.GlideRequestOptions
import databinding.OrderPaymentSuccessBinding
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseclass.BaseActivityMain
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.productSelling.adapter.OrderPaymentSuccessAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.Data
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryListener
import com.telvavia.phone.advice.utils.AdviceUtils
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class OrderPaymentSuccessActivity : BaseActivityMain() {
    private var binding: OrderPaymentSuccessBinding? = null
    private var remedyCartData: Data? = null
    /**
     * Defaults to false when the extra is missing, so a launch without the flag shows the failure
     * layout and uses the plain back path.
     */
    private var isTransactionSuccess = false
    /**
     * Empty when the extra is absent, and empty keeps the order id row hidden.
     */
    private var OrderID = ""
    /**
     * Assigned only when cart data is present; the notes callback reads it, and that callback can
     * only fire after the assignment.
     */
    lateinit var orderAdapter: OrderPaymentSuccessAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * NEW_TASK together with CLEAR_TASK removes the whole back stack, so after a paid order the
     * user cannot navigate back into the checkout screens; finish also closes this screen.
     */
    private fun startMainActivity() {
        var startActivity = Intent(this, MainActivity::class.java)
        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(startActivity)
        finish()
    }

    /**
     * The header back button and goBackButton both call this, so the hardware back and the
     * on-screen buttons follow the same success or failure rule.
     */
    override fun onBackPressed() {
        if (isTransactionSuccess) {
            startMainActivity()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // May be null; the whole price and product block below is then skipped, and those views
        // keep their layout defaults.
        remedyCartData = intent.getParcelableExtra("remedyCartData")
        isTransactionSuccess = intent.getBooleanExtra("isTransactionSuccess", false)
        OrderID = intent.getStringExtra("OrderID")?:""
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.let {
            SharedHelpers.logEvent(it, "product_payment_status_screen")
        }

        binding?.backButton?.setOnClickListener(OnSingleClickListener.wrap (object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                onBackPressed()
            }

        }));
        // Visible only on success; it opens the order list with fromPayment set to true and leaves
        // this screen on the stack beneath it.
        binding?.myOrdersButton?.setOnClickListener(OnSingleClickListener.wrap (object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                startActivity(
                    Intent(this@OrderPaymentSuccessActivity, MyProductOrdersActivity::class.java)
                        .putExtra("fromPayment", true))
            }

        }));
        binding?.goBackButton?.setOnClickListener(OnSingleClickListener.wrap (object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                onBackPressed()
            }

        }));

        // Each branch sets both buttons, so exactly one of myOrdersButton and goBackButton is
        // visible.
        if (isTransactionSuccess) {
            binding?.statusImage?.setImageResource(R.drawable.environ_check)
            binding?.statusText?.text ="Payment Successful"
            binding?.statusText?.setTextColor(Color.parseColor("#02C371"))
            binding?.myOrdersButton?.visibility=View.VISIBLE
            binding?.goBackButton?.visibility=View.GONE
        } else {
            binding?.statusImage?.setImageResource(R.drawable.ic_failed)
            binding?.statusText?.text ="Payment Failed"
            binding?.statusText?.setTextColor(Color.parseColor("#E54242"))
            binding?.myOrdersButton?.visibility=View.GONE
            binding?.goBackButton?.visibility=View.VISIBLE

        }

        if (OrderID.isNotEmpty()) {
            binding?.orderIdText?.let {
                SharedHelpers.setLabelledValue("Order Id : ", OrderID,
                    it
                )
            }
            binding?.orderIdText?.visibility=View.VISIBLE
        } else {
            binding?.orderIdText?.visibility=View.GONE
        }

        remedyCartData?.let { remedyCartData->
            val rupeesIcon = if((remedyCartData.currency?:"INR").equals("INR"))"₹" else "$"
            // formatAmount gets both the double and its truncated Int; for 499.5 it is passed
            // 499.5 and 499.
            binding?.netPayableText?.text = "$rupeesIcon "+ AdviceUtils.formatAmount(remedyCartData.netPayableAmount,remedyCartData.netPayableAmount.toInt())
            binding?.grossPriceText?.text = "$rupeesIcon "+ AdviceUtils.formatAmount(remedyCartData.grossPrice,remedyCartData.grossPrice.toInt())

            // Optional charges that are zero or negative hide both the label and the value
            // together, so no empty row is left behind.
            if(remedyCartData.energizingPrice <= 0.0){
                binding?.energizingPriceText?.visibility=View.GONE
                binding?.energizingLabel?.visibility=View.GONE
            }else{
                binding?.energizingPriceText?.text = "$rupeesIcon "+AdviceUtils.formatAmount(remedyCartData.energizingPrice,remedyCartData.energizingPrice.toInt())
                binding?.energizingPriceText?.visibility=View.VISIBLE
                binding?.energizingLabel?.visibility=View.VISIBLE
            }

            if(remedyCartData.discountAmount<=0.0){
                binding?.discountText?.visibility=View.GONE
                binding?.discountLabel?.visibility=View.GONE
            }else{
                binding?.discountText?.text = "$rupeesIcon "+AdviceUtils.formatAmount(remedyCartData.discountAmount,remedyCartData.discountAmount.toInt())
                binding?.discountText?.visibility=View.VISIBLE
                binding?.discountLabel?.visibility=View.VISIBLE
            }

            if(remedyCartData.gSTAmount<=0.0){
              binding?.gstText?.visibility=View.GONE
                binding?.gstLabel?.visibility=View.GONE
            }else{
                binding?.gstText?.text = "$rupeesIcon "+AdviceUtils.formatAmount(remedyCartData.gSTAmount,remedyCartData.gSTAmount.toInt())
                // This check ignores case: "INR" or "inr" labels the row with the gst string, and
                // any other currency labels it with the vat string.
                if (remedyCartData.currency.equals("INR", true)) {
                    binding?.gstLabel?.let { SharedHelpers.setJoinedText(resources.getString(R.string.gst)," :", it) }
                }else{
                    binding?.gstLabel?.let { SharedHelpers.setJoinedText(resources.getString(R.string.vat)," :", it) }
                }
                binding?.gstText?.visibility=View.VISIBLE
                binding?.gstLabel?.visibility=View.VISIBLE
            }

            // The delivery row is never hidden. A zero or negative charge shows "Free" in green,
            // and a positive charge resets the colour to dark gray.
            if(remedyCartData.deliveryCharges<=0.0){
                binding?.deliveryChargesText?.text ="Free"
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#02C371"))
            }else{
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#3C3C3C"))
                binding?.deliveryChargesText?.text ="$rupeesIcon "+AdviceUtils.formatAmount(remedyCartData.deliveryCharges,remedyCartData.deliveryCharges.toInt())
            }


            if (remedyCartData.totalGiftWrapPrice <= 0.0){
                binding?.giftWrapPriceText?.visibility=View.GONE
                binding?.giftWrapLabel?.visibility=View.GONE
            }else {
                binding?.giftWrapPriceText?.text = "$rupeesIcon " + AdviceUtils.formatAmount(remedyCartData.totalGiftWrapPrice,remedyCartData.totalGiftWrapPrice.toInt())
                binding?.giftWrapPriceText?.visibility=View.VISIBLE
                binding?.giftWrapLabel?.visibility=View.VISIBLE
            }

            // The total row repeats netPayableAmount instead of summing the lines above, so it
            // always matches the net payable figure.
            binding?.totalAmountText?.text = "$rupeesIcon "+AdviceUtils.formatAmount(remedyCartData.netPayableAmount,remedyCartData.netPayableAmount.toInt())

            // Loads the image circle-cropped and falls back to the profile icon, both while
            // loading and on failure.
            Glide.with(this)
                .load(remedyCartData.astrologerImage) // URL or local resource
                .placeholder(R.drawable.ic_profile_icon) // Placeholder image
                .error(R.drawable.ic_profile_icon) // Error image if load fails
                .diskCacheStrategy(CacheStrategy.ALL) // Cache options
                .apply(GlideRequestOptions.circleCropTransform())
                .into(binding?.astrologerImage!!)

            binding?.suggestedByText?.text ="Suggested by "+remedyCartData.astrologerName
            // Prefixing "" turns the numeric count into a string, so setText does not treat it as
            // a string resource id.
            binding?.productCountText?.text =""+remedyCartData.noOfProducts
            // The adapter and this callback share the same listOfProducts. Toggling isNotesOpen
            // changes the item in place, and notifyItemChanged redraws only that row: tapping row
            // 2 once opens its notes and tapping again closes them.
            orderAdapter = OrderPaymentSuccessAdapter(remedyCartData.listOfProducts, object:ProductOrderHistoryListener{
                override fun onNotesClick(position: Int) {
                    remedyCartData.listOfProducts[position].isNotesOpen = !remedyCartData.listOfProducts[position].isNotesOpen
                    orderAdapter.notifyItemChanged(position)

                }


            })
            // A LinearLayoutManager created with only a context lays the products out as a
            // vertical list.
            binding?.productsRecyclerView?.layoutManager = LinearLayoutManager(this)
            binding?.productsRecyclerView?.adapter = orderAdapter



        }
    }

}
