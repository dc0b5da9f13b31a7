/*
 * Shows the result screen after a product mall payment, using order data and a success flag taken
 * from the launching intent. onCreate inflates the layout and reads the extras. It then styles the
 * status area for success or failure and fills a price breakdown and product list from either the
 * express payload or the cart payload, chosen by the isFromExpress extra. On success it also
 * reports a purchase through adjustProductPurchase. The success flag is kept in a field so that
 * onBackPressed, reached from the back key and from two on-screen views, sends a successful buyer
 * to a fresh YogiMallActivity task while a failed payment just closes this screen.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.FacebookEvent
import app.binding.RecyclerScreenBinding
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.utils.MiscHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseclass.BaseActivityMain
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.adapters.OrderCartPaymentSuccessAdapter
import com.telvavia.phone.advice.productMall.adapters.OrderExpressPaymentSuccessAdapter
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressData
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.Data
import com.telvavia.phone.advice.productSelling.interfaces.ProductOrderHistoryListener
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import org.json.JSONArray
import org.json.JSONObject

class ProductMallOrderSuccessActivity : BaseActivityMain() {
    private var binding: RecyclerScreenBinding? = null

    /**
     * Selects which of cartData and expressData feeds the breakdown, the product list and the
     * analytics event; only that payload is read after onCreate extracts them.
     */
    private var isFromExpress = false
    private var cartData: Data? = null
    private var expressData: ExpressData? = null
    /**
     * Set once from the intent. It decides both the status styling in onCreate and where
     * onBackPressed navigates.
     */
    private var isTransactionSuccess = false
    /**
     * Empty when the intent has no OrderID extra; the order id label is then hidden and no
     * transaction_id is attached to the event.
     */
    private var OrderID = ""
    /**
     * Assigned only in onCreate's cart branch when cartData is present. The notes callback reads
     * it, which works because that callback can only fire once the adapter is attached to the
     * recycler.
     */
    lateinit var cartAdapter: OrderCartPaymentSuccessAdapter
    /**
     * Assigned and used the same way as cartAdapter, but only in the express branch.
     */
    lateinit var expressAdapter: OrderExpressPaymentSuccessAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapApi: CleverTapApi? = null
    /**
     * Filled from PackageManager in onCreate; it keeps its null default if the lookup throws, and
     * back-press events then carry no AppVersion.
     */
    private var versionName: String? = null

    /**
     * Builds one Adjust event and mirrors the same keys into params for MiscHelpers.f. Any exception is
     * swallowed, and since trackEvent runs last, a failure before it sends nothing.
     */
    private fun adjustProductPurchase() {
        try {
            // Callback parameters and revenue are added to this event step by step, and params
            // collects the same keys alongside it.
            val adjustEventPurchase = AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN")
            val fbevent = FacebookEvent("YM_Purchase")
            val params = Bundle()
            val userLoginId = AppPreferences.getUserLoginId(this)
            // user_id is attached only when a login id is stored, so a purchase without one
            // carries no user key.
            if (!userLoginId.isNullOrEmpty()) {
                adjustEventPurchase.addCallbackParameter("user_id", userLoginId)
                params.putString("user_id", userLoginId)

            }

            if (OrderID.isNotEmpty()) {
                adjustEventPurchase.addCallbackParameter("transaction_id", OrderID)
                params.putString("transaction_id", OrderID)
            }

            // Reads from the same payload that onCreate displayed. If that payload is null, the
            // event is still tracked, with only user_id and transaction_id when those exist.
            if (isFromExpress) {
                if (expressData != null) {
                    adjustEventPurchase.addCallbackParameter("value", "" + expressData!!.netPayableAmount)
                    adjustEventPurchase.addCallbackParameter("currency", expressData!!.currency)

                    // Non-INR amounts are converted to INR, with 75 as the fallback rate
                    if (expressData!!.currency.equals("INR", ignoreCase = true)) {
                        adjustEventPurchase.setRevenue(expressData!!.netPayableAmount, "INR")
                    } else {
                        // Example: netPayableAmount 10.0 in a non-INR currency, with savedDouble7
                        // at 0.0, reports revenue of 750.0 INR; with savedDouble7 at 82.0 it
                        // reports 820.0 INR. The value callback parameter keeps the unconverted
                        // amount in the original currency.
                        if (AdviceUtils.savedDouble7 == 0.0) {
                            adjustEventPurchase.setRevenue(expressData!!.netPayableAmount.times(75.0), "INR")
                        } else {
                            adjustEventPurchase.setRevenue(expressData!!.netPayableAmount!!.times(AdviceUtils.savedDouble7), "INR")
                        }
                    }

                    params.putString("value", "" + expressData!!.netPayableAmount)
                    params.putString("currency", expressData!!.currency)

                    val itemArray: JSONArray
                    val jsonObjectArray: MutableList<JSONObject> = ArrayList()

                    // Each product becomes one JSON object whose three fields are stringified ids
                    // and quantity. An empty product list yields "[]" for items.
                    val totalIndex = expressData!!.listOfProducts.objProductList.size
                    for (index in 0 until totalIndex) {
                        val jsonObject = JSONObject()
                        jsonObject.put("product_id", "" + expressData!!.listOfProducts.objProductList[index].productItemId)
                        jsonObject.put("product_unit_mapping_id", "" + expressData!!.listOfProducts.objProductList[index].productItemUnitMappingId)
                        jsonObject.put("quantity", "" + expressData!!.listOfProducts.objProductList[index].quantity)
                        jsonObjectArray.add(jsonObject)
                    }
                    // The array is serialized once, and the same string goes to the Adjust event
                    // and to params.
                    itemArray = JSONArray(jsonObjectArray)
                    adjustEventPurchase.addCallbackParameter("items", itemArray.toString())
                    params.putString("items", itemArray.toString())
                }
            } else {
                // Mirrors the express branch using cartData, with the same revenue conversion and
                // the same item serialization.
                if (cartData != null) {
                    adjustEventPurchase.addCallbackParameter("value", "" + cartData!!.netPayableAmount)
                    adjustEventPurchase.addCallbackParameter("currency", cartData!!.currency)

                    // The INR check ignores case, so "inr" is also reported as revenue unchanged.
                    if (cartData!!.currency.equals("INR", ignoreCase = true)) {
                        adjustEventPurchase.setRevenue(cartData!!.netPayableAmount, "INR")
                    } else {
                        if (AdviceUtils.savedDouble7 == 0.0) {
                            adjustEventPurchase.setRevenue(cartData!!.netPayableAmount.times(75.0), "INR")
                        } else {
                            adjustEventPurchase.setRevenue(cartData!!.netPayableAmount!!.times(AdviceUtils.savedDouble7), "INR")
                        }
                    }

                    val itemArray: JSONArray
                    val jsonObjectArray: MutableList<JSONObject> = ArrayList()

                    val totalIndex = cartData!!.listOfProducts.objProductList.size
                    for (index in 0 until totalIndex) {
                        val jsonObject = JSONObject()
                        jsonObject.put("product_id", "" + cartData!!.listOfProducts.objProductList[index].productItemId)
                        jsonObject.put("product_unit_mapping_id", "" + cartData!!.listOfProducts.objProductList[index].productItemUnitMappingId)
                        jsonObject.put("quantity", "" + cartData!!.listOfProducts.objProductList[index].quantity)
                        jsonObjectArray.add(jsonObject)
                    }
                    itemArray = JSONArray(jsonObjectArray)
                    adjustEventPurchase.addCallbackParameter("items", itemArray.toString())
                    params.putString("items", itemArray.toString())
                }
            }
            Adjust.trackEvent(adjustEventPurchase)
            // Runs after the Adjust call, so an exception thrown by trackEvent also skips this
            // call.
            MiscHelpers.f(fbevent, this, params)
        } catch (ignore: Exception){}
    }

    private fun startMainActivity() {
        // FLAG_ACTIVITY_CLEAR_TASK combined with FLAG_ACTIVITY_NEW_TASK removes the activities
        // already in the task, including the checkout screens behind this one. YogiMallActivity
        // therefore starts as the task root, and back cannot return to the paid order flow.
        val goToProduct = Intent(this, YogiMallActivity::class.java)
        goToProduct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        goToProduct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        goToProduct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(goToProduct)
        // This screen is closed as well, after the new task has been started.
        finish()
    }

    /**
     * Reached from the system back key and from the icon1 and label20 handlers. Every path logs
     * the same CleverTap event before navigating.
     */
    override fun onBackPressed() {
        /*
        * CleverTap Event Setting
        * */
        val cleverTapBackEventData = mapOf<String, Any>(
            "ButtonName" to  "BackPress",
            "Platform" to  "Android"
        ).toMutableMap()

        if(versionName?.isNotEmpty() == true){
            // The version name is sent as a number; for example "5.2" becomes 5.2.
            cleverTapBackEventData["AppVersion"] = versionName!!.toDouble()
        }

        cleverTapBackEventData["screen"] = "PaymentSuccess"

        cleverTapApi?.eventCleverTap("ButtonClicked", cleverTapBackEventData)
        // A successful payment resets the task to the mall. A failed one just closes this screen
        // and returns to whatever launched it.
        if (isTransactionSuccess) {
            startMainActivity()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before any listener, text or visibility is set, because every
        // step below goes through it.
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        cleverTapApi = CleverTapApi.eventCleverTapContext(this)

        // All extras are read before the status and breakdown code, which then uses only these
        // fields. With no extras, the flags stay false, both payloads null and OrderID empty, so
        // the failure state is shown with no breakdown filled and no list attached.
        isFromExpress = intent.getBooleanExtra("isFromExpress", false)
        cartData = intent.getParcelableExtra("cartData")
        expressData = intent.getParcelableExtra("expressData")
        isTransactionSuccess = intent.getBooleanExtra("isTransactionSuccess", false)
        OrderID = intent.getStringExtra("OrderID") ?: ""

        try {
            val manager: PackageManager = this.packageManager
            // Flag 0 asks only for the basic package info, which is enough to read versionName.
            val info: PackageInfo = manager.getPackageInfo(this.packageName, 0)
            versionName = info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "AyMall_payment_status_screen") }



        // icon1 and label20 both call onBackPressed, so they log and navigate exactly like the
        // back key.
        binding?.icon1?.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        }))

        // label01 is visible only after a successful payment. It opens the order list with
        // fromPayment set to true without finishing this screen, so going back from the list
        // returns here.
        binding?.label01?.setOnClickListener(OnSingleClickListener.wrap(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                val goToOrder = Intent(this@ProductMallOrderSuccessActivity, MyProductOrdersActivity::class.java)
                    .putExtra("fromPayment", true)
                startActivity(goToOrder)
            }

        }))

        binding?.label20?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                onBackPressed()
            }

        }))

        // The success flag switches the icon2 image, the label18 text and colour, and which of
        // label01 and label20 is visible. The purchase is reported only in the success case.
        if (isTransactionSuccess) {

            binding?.icon2?.setImageResource(R.drawable.ic_tick_circle_large)
            binding?.label18?.text = "Payment Successful"
            binding?.label18?.setTextColor(Color.parseColor("#02C371"))
            binding?.label01?.visibility = View.VISIBLE
            binding?.label20?.visibility = View.GONE
            // Runs after OrderID and both payloads have been read, so the transaction id and item
            // list are available to the event.
            adjustProductPurchase()
        } else {

            binding?.icon2?.setImageResource(R.drawable.ic_cancelled_large)
            binding?.label18?.text = "Payment Failed"
            binding?.label18?.setTextColor(Color.parseColor("#E54242"))
            binding?.label01?.visibility = View.GONE
            binding?.label20?.visibility = View.VISIBLE
        }


        // label16 is shown only when an order id was passed; for example OrderID "1234" displays
        // "Order Id : 1234".
        if (OrderID.isNotEmpty()) {
            binding?.label16?.text = "Order Id : $OrderID"
            binding?.label16?.visibility = View.VISIBLE
        } else {
            binding?.label16?.visibility = View.GONE
        }

        // If the selected payload is null, none of the breakdown labels below are set and the
        // recycler gets no adapter.
        if (isFromExpress) {
            if (expressData != null) {
                var currencySymbol = expressData!!.currency
                // A null currency or exactly "INR" becomes the rupee sign, and any other code,
                // such as "USD", becomes "$".
                currencySymbol = if ((currencySymbol ?: "INR") == "INR") "\u20B9" else "$"


                // Amounts are shown in whole units because toInt truncates toward zero, so 499.9
                // appears as "₹ 499".
                binding?.label19?.text = "$currencySymbol " + expressData!!.netPayableAmount
                    ?.toInt().toString()
                binding?.label17?.text = "$currencySymbol " + expressData!!.grossPrice
                    ?.toInt().toString()

                // The three coupon labels are shown together only for a non-empty code, with the
                // amount prefixed by a minus sign, for example "-₹ 50".
                if (expressData!!.couponCode != null && expressData!!.couponCode!!.length != 0) {
                    binding?.label02?.visibility = View.VISIBLE
                    binding?.label04?.visibility = View.VISIBLE
                    binding?.label03?.visibility = View.VISIBLE

                    binding?.label03?.text = expressData!!.couponCode
                    binding?.label04?.text = "-$currencySymbol " + expressData!!.couponAmount
                        ?.toInt().toString()
                } else {
                    binding?.label02?.visibility = View.GONE
                    binding?.label04?.visibility = View.GONE
                    binding?.label03?.visibility = View.GONE
                }

                // Each optional charge follows the same rule: its pair of labels is shown only
                // when the value is non-null and above zero. Otherwise both labels are hidden, so
                // zero and null look the same.
                if (expressData!!.energizingPrice != null && expressData!!.energizingPrice!! > 0) {
                    binding?.label10?.text = "$currencySymbol " + expressData!!.energizingPrice
                        ?.toInt().toString()
                    binding?.label10?.visibility = View.VISIBLE
                    binding?.label09?.visibility = View.VISIBLE
                } else {
                    binding?.label10?.visibility = View.GONE
                    binding?.label09?.visibility = View.GONE
                }

                // Discount uses the same show-or-hide rule as the coupon rows, with a leading
                // minus sign, for example "-₹ 120".
                if (expressData!!.discountAmount != null && expressData!!.discountAmount!! > 0) {
                    binding?.label08?.text = "-$currencySymbol " + expressData!!.discountAmount
                        ?.toInt().toString()
                    binding?.label08?.visibility = View.VISIBLE
                    binding?.label07?.visibility = View.VISIBLE
                } else {
                    binding?.label08?.visibility = View.GONE
                    binding?.label07?.visibility = View.GONE
                }

                // The caption uses the gst string when the currency is INR, compared without
                // regard to case, and the vat string for any other currency.
                if (expressData!!.gSTAmount != null && expressData!!.gSTAmount!! > 0) {
                    binding?.label14?.text = "$currencySymbol " + expressData!!.gSTAmount
                        ?.toInt().toString()

                    if (expressData!!.currency.equals("INR", ignoreCase = true)) {
                        binding?.label13?.text = "${resources.getString(R.string.gst)} :"
                    } else {
                        binding?.label13?.text = "${resources.getString(R.string.vat)} :"
                    }

                    binding?.label14?.visibility = View.VISIBLE
                    binding?.label13?.visibility = View.VISIBLE
                } else {
                    binding?.label14?.visibility = View.GONE
                    binding?.label13?.visibility = View.GONE
                }

                // The delivery labels are never hidden. A positive charge shows its amount in dark
                // grey, while zero or null shows "Free" with both labels in green.
                if (expressData!!.deliveryCharges != null && expressData!!.deliveryCharges!! > 0) {

                    binding?.label06?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.label05?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.label06?.text = "$currencySymbol " + expressData!!.deliveryCharges
                        ?.toInt().toString()
                } else {
                    binding?.label06?.text = "Free"
                    binding?.label06?.setTextColor(Color.parseColor("#02C371"))
                    binding?.label05?.setTextColor(Color.parseColor("#02C371"))
                }

                if (expressData!!.totalGiftWrapPrice != null && expressData!!.totalGiftWrapPrice!!>0) {
                    binding?.label11?.text = "$currencySymbol " + expressData!!.totalGiftWrapPrice
                        ?.toInt().toString()
                    binding?.label11?.visibility = View.VISIBLE
                    binding?.label12?.visibility = View.VISIBLE
                } else {
                    binding?.label11?.visibility = View.GONE
                    binding?.label12?.visibility = View.GONE
                }

                // label15 shows the same truncated net payable amount as label19.
                binding?.label15?.text = "$currencySymbol " + expressData!!.netPayableAmount
                    ?.toInt().toString()

                // The notes callback flips isNotesOpen on the tapped product in expressData's
                // list, then asks the adapter to rebind only that row.
                expressAdapter =
                    OrderExpressPaymentSuccessAdapter(expressData!!.listOfProducts.objProductList, object : ProductOrderHistoryListener {
                        override fun onNotesClick(position: Int) {
                            expressData!!.listOfProducts.objProductList[position].isNotesOpen = !expressData!!.listOfProducts.objProductList[position].isNotesOpen
                            expressAdapter.notifyItemChanged(position)
                        }
                    })
                binding?.recycler?.layoutManager = LinearLayoutManager(this)
                binding?.recycler?.adapter = expressAdapter

            }
        } else {
            // Applies the same display rules as the express branch to cartData, except that the
            // coupon rows are filled before the header amounts.
            if (cartData != null) {


                var currencySymbol1 =  cartData!!.currency
                // Same symbol rule as the express branch: null or exactly "INR" gives the rupee
                // sign, and anything else gives "$".
                currencySymbol1 = if ((currencySymbol1 ?: "INR") == "INR") "\u20B9" else "$"

                if (cartData!!.couponCode != null && cartData!!.couponCode!!.isNotEmpty()) {
                    binding?.label02?.visibility = View.VISIBLE
                    binding?.label04?.visibility = View.VISIBLE
                    binding?.label03?.visibility = View.VISIBLE

                    binding?.label03?.text = cartData!!.couponCode
                    binding?.label04?.text = "-$currencySymbol1 " + cartData!!.couponAmount
                        ?.toInt().toString()
                } else {
                    binding?.label02?.visibility = View.GONE
                    binding?.label04?.visibility = View.GONE
                    binding?.label03?.visibility = View.GONE
                }

                binding?.label19?.text = "$currencySymbol1 " + cartData!!.netPayableAmount
                    ?.toInt().toString()
                binding?.label17?.text = "$currencySymbol1 " + cartData!!.grossPrice
                    ?.toInt().toString()

                if (cartData!!.energizingPrice != null && cartData!!.energizingPrice!! > 0) {
                    binding?.label10?.text = "$currencySymbol1 " + cartData!!.energizingPrice
                        ?.toInt().toString()
                    binding?.label10?.visibility = View.VISIBLE
                    binding?.label09?.visibility = View.VISIBLE
                } else {
                    binding?.label10?.visibility = View.GONE
                    binding?.label09?.visibility = View.GONE
                }

                if (cartData!!.discountAmount != null && cartData!!.discountAmount!! > 0) {
                    binding?.label08?.text = "-$currencySymbol1 " + cartData!!.discountAmount
                        ?.toInt().toString()
                    binding?.label08?.visibility = View.VISIBLE
                    binding?.label07?.visibility = View.VISIBLE
                } else {
                    binding?.label08?.visibility = View.GONE
                    binding?.label07?.visibility = View.GONE
                }

                if (cartData!!.gSTAmount != null && cartData!!.gSTAmount!! > 0) {
                    binding?.label14?.text = "$currencySymbol1 " + cartData!!.gSTAmount
                        ?.toInt().toString()

                    if (cartData!!.currency.equals("INR", ignoreCase = true)) {
                        binding?.label13?.text = "${resources.getString(R.string.gst)} :"
                    } else {
                        binding?.label13?.text = "${resources.getString(R.string.vat)} :"
                    }

                    binding?.label14?.visibility = View.VISIBLE
                    binding?.label13?.visibility = View.VISIBLE
                } else {
                    binding?.label14?.visibility = View.GONE
                    binding?.label13?.visibility = View.GONE
                }

                // As in the express branch, a zero or null delivery charge shows "Free" in green
                // instead of hiding the labels.
                if (cartData!!.deliveryCharges != null && cartData!!.deliveryCharges!! > 0) {

                    binding?.label06?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.label05?.setTextColor(Color.parseColor("#3C3C3C"))
                    binding?.label06?.text = "$currencySymbol1 " + cartData!!.deliveryCharges
                        ?.toInt().toString()
                } else {
                    binding?.label06?.text = "Free"
                    binding?.label06?.setTextColor(Color.parseColor("#02C371"))
                    binding?.label05?.setTextColor(Color.parseColor("#02C371"))
                }

                if (cartData!!.totalGiftWrapPrice != null && cartData!!.totalGiftWrapPrice!! > 0) {
                    binding?.label11?.text = "$currencySymbol1 " + cartData!!.totalGiftWrapPrice
                        ?.toInt().toString()
                    binding?.label11?.visibility = View.VISIBLE
                    binding?.label12?.visibility = View.VISIBLE
                } else {
                    binding?.label11?.visibility = View.GONE
                    binding?.label12?.visibility = View.GONE
                }

                binding?.label15?.text = "$currencySymbol1 " + cartData!!.netPayableAmount
                    ?.toInt().toString()

                // Uses the same row toggle as the express list, applied to cartData's list and
                // cartAdapter.
                cartAdapter = OrderCartPaymentSuccessAdapter(cartData!!.listOfProducts.objProductList, object : ProductOrderHistoryListener {
                    override fun onNotesClick(position: Int) {
                        cartData!!.listOfProducts.objProductList[position].isNotesOpen = !cartData!!.listOfProducts.objProductList[position].isNotesOpen
                        cartAdapter.notifyItemChanged(position)
                    }
                })
                // The layout manager is set in each branch right before its adapter, so a null
                // payload leaves the recycler with neither.
                binding?.recycler?.layoutManager = LinearLayoutManager(this)
                binding?.recycler?.adapter = cartAdapter
            }
        }
    }

}
