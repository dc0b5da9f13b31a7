/*
 * Shows the signed-in user's saved delivery addresses in a list, lets them pick one, add or edit
 * an address, set a default or save delivery instructions, and returns the picked address to the
 * calling screen. onCreate reads the intent extras, attaches four LiveData observers and requests
 * the address list; adapter callbacks then change rows in place or send view-model requests, and
 * the observers react to the answers. itemData is one list shared with the adapter, and the
 * position fields remember which row a pending request is about. Results from the add/edit screen
 * go through handleAddAddressResult, which stores the returned id and reloads the list.
 */
package com.telvavia.phone.advice.productSelling.ui

import androidx.activity.result.ActivityResult
import app.datetime.CleverTapApi
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productSelling.adapter.DeliveryAddressAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem
import com.telvavia.phone.advice.productSelling.interfaces.DeliveryAddressInterface
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SelectAddressBinding
import app.preferences.AppPreferences

@AndroidEntryPoint
class SelectDeliveryAddressActivity : Hilt_SelectDeliveryAddressActivity() {
    /**
     * Created through viewModels(), so the instance belongs to this activity and its LiveData
     * feeds every observer below.
     */
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    private var cleverTapApi: CleverTapApi? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var adapter: DeliveryAddressAdapter? = null
    /**
     * The same list object is handed to each adapter; it is cleared and refilled in place, and the
     * callbacks change its row flags directly.
     */
    private val itemData = mutableListOf<ListItem>()
    private var binding: SelectAddressBinding? = null
    private var snackBar: Snackbar? = null
    private var versionName: String? = null
    private var isFromProductMall = false
    private var productUpsellId = 0
    /**
     * Index of the row whose delivery-instruction save is pending; -1 until a save is sent. The
     * instruction observer uses it to close that row's editor.
     */
    private var updateDeliveryInstruction = -1
    /**
     * Row index recorded by deliverToAddressApi and read back when the deliver request succeeds,
     * to choose which address to return.
     */
    private var deliverToAddressPosition = -1
    /**
     * 0 means no address to preselect; a non-zero id comes from the intent or from the add/edit
     * result and is set back to 0 once a row with that id is marked.
     */
    private var selectedAddressId = 0

    /**
     * Bound to the main looper so the delayed snackbar dismissals run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created as a field initializer so the launcher is registered before the activity starts, as
     * the Activity Result API requires; both the add button and the edit callback launch it.
     */
    private val activityResultForAddAddressEdit =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAddAddressResult(this@SelectDeliveryAddressActivity, result)
        }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = layoutInflater
        binding = SelectAddressBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The built-in title is hidden, so the toolbar shows only the subtitle text set here.
        setSupportActionBar(binding?.toolbarBinding?.secondaryToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbarBinding?.subtitleView?.text = "Select Address"
        supportActionBar?.setDisplayShowTitleEnabled(false)

        cleverTapApi = CleverTapApi.getInstance(this)
        // The version name is used only for the back-press event; if the lookup throws, it stays
        // null and that event is sent without AppVersion.
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        isFromProductMall = intent.getBooleanExtra("isFromProductMall", false)
        productUpsellId = intent.getIntExtra("upSellId", 0)
        selectedAddressId = intent.getIntExtra("selectedAddressId", 0)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.logEvent("product_select_address_screen", null)

        // Observers are attached before the first list request is sent.
        observers()
        callAddressListApi()


        binding?.addAddressButton?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Unlike editAddress, no shippingAddress extra is attached here.
                val intent =
                    Intent(this@SelectDeliveryAddressActivity, ProductAddAddressActivity::class.java)
                activityResultForAddAddressEdit.launch(intent)
            }
        }))
    }


    /**
     * The language falls back to "en-US" when the stored id is null or empty; the stored user id
     * is a string and is parsed to Int. The answer arrives through mUserSavedAddressResponse.
     */
    private fun callAddressListApi() {
        val languageId: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)!!
        val authToken: String = AdviceUtils.getTokenHeader(this)
        val userId: String = AppPreferences.getuserLoginId(this)!!
        productBookingViewModel.getSavedAddressList(authToken, languageId, userId.toInt())
    }

    private fun callUpdateInstruction(shippingAddressId: Int?, deliveryInstruction: String?) {
        val languageId: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)!!
        // The request body carries the keys ShippingAddressId and DeliveryInstructions; the answer
        // arrives through mDeliveryInstructionResponse.
        val requestData = JsonObject()
        requestData.addProperty("ShippingAddressId", shippingAddressId)
        requestData.addProperty("DeliveryInstructions", deliveryInstruction)

        val authToken: String = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.updateDeliveryAddressInstruction(
            authToken,
            languageId,
            requestData
        )
    }

    private fun deliverToAddressApi(position: Int) {
        // Stored before the request is sent so the deliverAddressResponse observer reads the same
        // row.
        deliverToAddressPosition = position
        val languageId: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)!!
        val authToken: String = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.setDeliverSelected(
            authToken,
            languageId,
            itemData[position].shippingAddressId
        )
    }

    private fun observers() {

        productBookingViewModel.mUserSavedAddressResponse.observe(this) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    // On success the rows are replaced and at most one is marked. Example:
                    // selectedAddressId 42 and rows 10 (default) and 42 → row 42 is marked and the
                    // id drops to 0, so later reloads mark the default instead. If no row has id
                    // 42, none is marked and the id stays set. If the list is null, the old rows
                    // stay and no new adapter is built.
                    apiState.data?.data?.let { data ->
                        data.list?.let {
                            itemData.clear()
                            itemData.addAll(it)

                            // Preselect the address returned from the editor, otherwise the default one
                            for (address in itemData) {
                                if (selectedAddressId != 0) {
                                    if (address.shippingAddressId == selectedAddressId) {
                                        address.isSelectedAddress = true
                                        selectedAddressId = 0
                                        break
                                    }
                                } else {
                                    if (address.isIsDefault) {
                                        address.isSelectedAddress = true
                                        break
                                    }
                                }
                            }
                            setAddressRecyclerAdapter()
                        }
                        // The empty view is shown whenever the current rows are empty, including
                        // when a null list left earlier rows empty.
                        if (itemData.isNotEmpty()) {
                            binding?.addressRecyclerView?.visibility = View.VISIBLE
                            binding?.emptyView?.visibility = View.GONE
                        } else {
                            binding?.addressRecyclerView?.visibility = View.GONE
                            binding?.emptyView?.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiState.Error -> {
                    // Rows that are already shown stay visible on a failed reload; the empty view
                    // appears only when nothing has loaded yet.
                    if (itemData.isEmpty()) {
                        binding?.addressRecyclerView?.visibility = View.GONE
                        binding?.emptyView?.visibility = View.VISIBLE
                    }
                    showSnackBar("Unable to load addresses", false)
                }
            }
        }

        productBookingViewModel.mDeliveryInstructionResponse.observe(this) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    // A non-empty message counts as success: show it with the success tint and
                    // close the pending row's instruction editor. Otherwise a non-empty
                    // errorMessage is shown with the failure tint; if both are empty, nothing is
                    // shown.
                    apiState.data?.data?.let { data ->
                        if (data.message.isNullOrEmpty().not()) {
                            showSnackBar(data.message!!, true)
                            if (updateDeliveryInstruction >= 0) {
                                itemData[updateDeliveryInstruction].isClickDeliveryInstruction =
                                    false
                                adapter?.notifyDataSetChanged()
                            }
                        } else if (data.errorMessage.isNullOrEmpty()
                                .not()
                        ) showSnackBar(data.errorMessage!!, false)
                    }
                }

                is ApiState.Error -> {

                }
            }
        }

        productBookingViewModel.mUpdateDefaultResponse.observe(this) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    apiState.data?.data?.let { data ->
                        if (data.message.isNullOrEmpty().not()) {
                            // The whole list is fetched again so each row's default and selection
                            // flags come from the server's new state.
                            callAddressListApi()
                        } else if (data.errorMessage.isNullOrEmpty()
                                .not()
                        ) showSnackBar(data.errorMessage!!, false)
                    }
                }

                is ApiState.Error -> {

                }
            }
        }

        productBookingViewModel.deliverAddressResponse.observe(this) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    apiState.data?.data?.let { data ->
                        if (data.message.isNullOrEmpty().not()) {
                            // Success returns the recorded row under "shippingAddress" with
                            // RESULT_OK and closes this screen; an errorMessage keeps the user
                            // here.
                            val returnIntent = Intent()
                            returnIntent.putExtra("shippingAddress", itemData[deliverToAddressPosition])
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }
                        else if (data.errorMessage.isNullOrEmpty()
                                .not()
                        ) showSnackBar(data.errorMessage!!, false)
                    }
                }

                is ApiState.Error -> {
                    showSnackBar("Unable to deliver to this address", false)
                }
            }
        }
    }


    /**
     * Builds a new adapter over the shared itemData on each successful load; every callback looks
     * up rows in itemData by the position the adapter passes in.
     */
    private fun setAddressRecyclerAdapter() {
        val layoutManager = LinearLayoutManager(this)
        adapter = DeliveryAddressAdapter(
            this,
            itemData, object : DeliveryAddressInterface {
                override fun editAddress(position: Int) {

                    val intent =
                        Intent(
                            this@SelectDeliveryAddressActivity,
                            ProductAddAddressActivity::class.java
                        ).putExtra("shippingAddress", itemData[position] as Parcelable)
                    activityResultForAddAddressEdit.launch(intent)
                }

                override fun deliverToAddress(position: Int) {
                    mFirebaseAnalytics?.logEvent("deliver_to_address_click", null)
                    deliverToAddressApi(position)
                }

                override fun updateDefaultAddress(position: Int) {
                    // The stored login id is parsed to Int here, as in callAddressListApi; the
                    // answer arrives through mUpdateDefaultResponse.
                    updateDefaultAddressApi(
                        itemData[position].shippingAddressId,
                        AppPreferences.getuserLoginId(
                            this@SelectDeliveryAddressActivity
                        )!!.toInt()
                    )
                }

                override fun clickUpdateDeliveryInstruction(position: Int) {
                    // Flips that row's instruction editor open or closed, then redraws the whole
                    // list.
                    itemData[position].isClickDeliveryInstruction =
                        !itemData[position].isClickDeliveryInstruction
                    adapter?.notifyDataSetChanged()
                }

                override fun mainParentClick(position: Int) {
                    // Keeps a single selection: all flags are cleared and only the tapped row is
                    // set. Tapping the row that is already selected does nothing.
                    if (itemData[position].isSelectedAddress.not()) {
                        itemData.forEach { item ->
                            item.isSelectedAddress = false
                        }
                        itemData[position].isSelectedAddress = true
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun addUpdateDeliveryInstruction(
                    listItem: ListItem?,
                    deliverInstruction: String?,
                    position: Int,
                ) {
                    // A null or empty instruction is ignored. Otherwise the row's text changes
                    // locally before the request is sent, so the new text shows even if the server
                    // later rejects it.
                    if (deliverInstruction.isNullOrEmpty().not()) {
                        updateDeliveryInstruction = position
                        itemData[position].deliveryInstructions = deliverInstruction
                        callUpdateInstruction(listItem?.shippingAddressId, deliverInstruction)
                        mFirebaseAnalytics?.logEvent("update_delivery_instruction_click", null)
                    }
                }

            }
        )
        binding?.addressRecyclerView?.layoutManager = layoutManager
        binding?.addressRecyclerView?.adapter = adapter

    }

    private fun showSnackBar(message: String, isSuccess: Boolean) {
        // At most one snackbar is on screen: the previous one is dismissed before a new one is
        // built.
        snackBar?.dismiss()

        snackBar = binding?.snackBarContainer?.let {
            Snackbar.make(
                it,
                message,
                Snackbar.LENGTH_INDEFINITE
            )
        }!!
        // Dismiss this snackbar automatically after two seconds
        snackBar!!.let { shown -> handler.postDelayed({ shown.dismiss() }, 2000) }
        // Successes use the value_color tint and failures the cancel_red tint.
        if (isSuccess) {
            snackBar?.setBackgroundTint(
                ContextCompat.getColor(
                    this,
                    R.color.value_color
                )
            )
        } else {
            snackBar?.setBackgroundTint(
                ContextCompat.getColor(
                    this,
                    R.color.cancel_red
                )
            )
        }
        snackBar?.show()
    }

    private fun updateDefaultAddressApi(shippingAddressId: Int?, userLoginId: Int?) {
        val languageId: String = if (AppPreferences.getSelectedLanguageId(this)
                .isNullOrEmpty()
        ) "en-US" else AppPreferences.getSelectedLanguageId(this)!!
        val authToken: String = AdviceUtils.getTokenHeader(this)
        productBookingViewModel.updateDefaultAddress(
            authToken,
            languageId,
            shippingAddressId,
            userLoginId
        )
    }

    override fun onBackPressed() {
        // Back-press event with ButtonName, Platform, screen and, when known, AppVersion parsed as
        // a number. No result is set here, so the caller receives RESULT_CANCELED.
        val eventData = hashMapOf<String, Any>(
            "ButtonName" to "BackPress",
            "Platform" to "Android"
        ).also {
            if (!versionName.isNullOrEmpty()) it["AppVersion"] =
                versionName!!.toDouble()
        }.also { it["screen"] = "SelectAddressScreen" }
        cleverTapApi?.pushEvent(
            "ButtonClicked",
            eventData
        )
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it sends the same event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        // The add/edit address screen's result (also the result dispatcher's entry point)
        @JvmStatic
        fun handleAddAddressResult(owner: SelectDeliveryAddressActivity, result: ActivityResult): Unit = with(owner) {
            // Only RESULT_OK reloads the list; a missing shippingId extra gives 0, so the default
            // address is marked again. with(owner) lets this companion function reach the
            // activity's private members.
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) selectedAddressId = data.getIntExtra("shippingId", 0)
                callAddressListApi()
            }
        }
    }
}
