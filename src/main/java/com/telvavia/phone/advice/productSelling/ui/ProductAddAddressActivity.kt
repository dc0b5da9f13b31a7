/*
 * Lets the user add a new shipping address, or edit one passed in through the shippingAddress
 * extra. The user fills in name, mobile, pin code, address line, locality, city, country, state
 * and address type, and the screen posts them as JSON through ProductBookingViewModel. onCreate
 * sets up input filters, the pin code watcher, the edit-mode prefill and the click listeners, then
 * requests the country list. Every server reply comes back through the LiveData observers in
 * observers(). These observers rebuild the country and state spinners, fill city and state from a
 * pin code lookup, fill name and mobile from the user profile, and close the screen with RESULT_OK
 * after a save. The fields selectedCountryId, selectedStateId and addressTypeSelection are the
 * shared state that the spinners, the lookups, checkValidation and the save request all read and
 * write.
 */
package com.telvavia.phone.advice.productSelling.ui

import app.datetime.CleverTapApi
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ProductAddressBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.productMall.apiCalls.getUserInfo.UserInfoResponse
import com.telvavia.phone.advice.productSelling.adapter.ProductSellingSpinnerAdapter
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.CountryCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.DataItem
import com.telvavia.phone.advice.productSelling.apiCalls.getState.StateCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData.PinCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress.SaveUpdateAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.ListItem
import com.telvavia.phone.advice.productSelling.viewModel.ProductBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import java.util.ArrayList

@AndroidEntryPoint
class ProductAddAddressActivity : Hilt_ProductAddAddressActivity() {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    internal var binding: ProductAddressBinding? = null
    private var cleverTapApi: CleverTapApi? = null
    /**
     * Filled from the package info in onCreate. When present, it is parsed to a number and sent as
     * AppVersion with the save and back-press events.
     */
    private var versionName: String? = null
    /**
     * Read from the isFromProductMall extra, and false when the extra is absent.
     */
    private var isFromProductMall = false
    /**
     * Sent as ShippingAddressId on save. It stays 0 for a new address and takes the edited
     * address's id in edit mode.
     */
    private var shippingAddressId: Int = 0
    /**
     * Scoped to this activity by viewModels(), so its LiveData outlive configuration changes of
     * the screen.
     */
    private val productBookingViewModel: ProductBookingViewModel by viewModels()
    /**
     * Non-null means edit mode. It drives the Edit Address title, the prefilled fields and the
     * shippingId extra returned after a successful save.
     */
    private var editShippingAddress: ListItem? = null
    /**
     * -1 means no type is chosen and blocks validation. The values 1, 2 and 3 map to Home, Work
     * and Other in the save request.
     */
    private var addressTypeSelection = -1
    /**
     * Starts empty. Only the exact value IN turns on the pin code lookup and the ten-digit mobile
     * rule. It is internal, so code elsewhere in the module can set it.
     */
    internal var selectedCountryId: String? = ""
    /**
     * -1 means no state. It is set from the edited address, the pin code lookup or the state
     * spinner, and sent as StateProvinceId.
     */
    private var selectedStateId: Int = -1
    /**
     * Set only from an edited address and sent back unchanged in the save request. It stays null
     * for a new address.
     */
    private var deliveryInstruction: String? = null
    /**
     * Set true in edit mode just before the country list request, and again after each successful
     * pin code lookup. It is internal, so code outside this file can read or reset it.
     */
    internal var isCountryFirstTimeFromEdit: Boolean = false
    /**
     * Set true only when an existing address is prefilled.
     */
    internal var isFirstTimeFromEdit: Boolean = false
    /**
     * Main-looper handler used only to post the delayed dismissal of each snackbar.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Lateinit, so showSnackBar checks isInitialized before dismissing an earlier one.
     */
    lateinit var snackBar: Snackbar
    /**
     * Internal lateinit, assigned in onCreate before it is attached to the pin code field.
     */
    internal lateinit var filterPinCode : InputFilter

    /**
     * Runs its steps in a fixed order: view and toolbar, input filters and the pin code watcher,
     * edit-mode prefill, placeholder spinners, observers, the country request, then the click
     * listeners.
     */
    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductAddressBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.secondaryToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbar?.subtitleView?.text = "Add New Address"
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logged once per creation of the screen, including recreation after a configuration
        // change.
        mFirebaseAnalytics?.logEvent("product_add_address_screen", Bundle())
        supportActionBar?.setDisplayShowTitleEnabled(false)
        cleverTapApi = CleverTapApi.getInstance(this)
        // If the package lookup throws, versionName stays null and AppVersion is left out of later
        // events.
        try {
            val pInfo =
                this.packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isFromProductMall = intent.getBooleanExtra("isFromProductMall", false)
        editShippingAddress = intent.getParcelableExtra("shippingAddress")
        // Pin code and city start disabled, dimmed to 0.3 alpha and shown on grey cards.
        binding?.pinCodeEdit?.isEnabled = false
        binding?.cityEdit?.isEnabled = false
        binding?.pinCodeCard?.setCardBackgroundColor(Color.parseColor("#E3E2E7"))
        binding?.cityCard?.setCardBackgroundColor(Color.parseColor("#E3E2E7"))
        binding?.pinCodeEdit?.alpha = 0.3f
        binding?.cityEdit?.alpha = 0.3f
        // Rejects the whole input unless every character is a digit
        filterPinCode = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            // Returning null keeps the insertion as typed, so the length filter that follows still
            // applies.
            null
        }
        // Keeps only letters and spaces
        val filterMixedName = InputFilter { source, start, end, _, _, _ ->
            val allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ "
            val filteredBuilder = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (allowedCharacters.contains(c)) {
                    filteredBuilder.append(c)
                }
            }
            // Non-matching characters are dropped rather than rejecting the whole insertion. For
            // example, typing "Ann-Marie 2" yields "AnnMarie ".
            filteredBuilder.toString()
        }
        // Filters run in array order. For example, pasting 1234567 passes the digit filter, and
        // LengthFilter(6) then keeps 123456 in an empty field.
        binding?.pinCodeEdit?.filters = arrayOf(filterPinCode,LengthFilter(6))
        binding?.nameEdit?.filters = arrayOf(filterMixedName, LengthFilter(100))
        binding?.mobileEdit?.filters = arrayOf<InputFilter>(LengthFilter(10))
        // Brings up the numeric keyboard. The digit filter still guards pasted text.
        binding?.pinCodeEdit?.inputType = InputType.TYPE_CLASS_NUMBER
        binding?.pinCodeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the city and state lookup only when the field has exactly six characters and
            // the country equals IN, compared case-sensitively. For example, typing the sixth
            // digit of 560001 sends that code. Five digits, or any other country, send nothing.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!=null && editable.isNotEmpty()){
                    if(!selectedCountryId.isNullOrEmpty() && selectedCountryId.equals("IN",false) && editable.length == 6) {
                        getCityStateFromPinCodeApi(editable.toString())
                    }
                }
            }
        })
        // Edit mode copies the stored address into the fields and state before the spinners and
        // observers are set up, so the later spinner rebuilds can preselect its country and state.
        if (editShippingAddress != null) {
            binding?.toolbar?.subtitleView?.text = "Edit Address"
            binding?.saveAddressText?.text = "Update Address"
            shippingAddressId = editShippingAddress!!.shippingAddressId
            binding?.nameEdit?.setText(editShippingAddress!!.userName)
            binding?.mobileEdit?.setText(editShippingAddress!!.phoneNumber)
            // The watcher runs on this setText, but selectedCountryId is still empty at this
            // point. So no pin code lookup is made for the prefilled value.
            binding?.pinCodeEdit?.setText(editShippingAddress!!.postalCode)
            binding?.addressLineEdit?.setText(editShippingAddress!!.addressLine)
            binding?.localityEdit?.setText(editShippingAddress!!.locality)
            binding?.cityEdit?.setText(editShippingAddress!!.cityName)
            deliveryInstruction = editShippingAddress!!.deliveryInstructions
            isFirstTimeFromEdit = true
            selectedCountryId = editShippingAddress!!.countryId
            selectedStateId = editShippingAddress!!.stateProvinceId
            // A null or unrecognised type leaves addressTypeSelection at -1, so the user must pick
            // one before saving.
            editShippingAddress!!.addressType?.let {
                when (it) {
                    "Home" -> {
                        addressTypeSelection = 1
                        binding?.homeCard?.strokeColor = Color.parseColor("#FFCE00")
                        binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                        binding?.workCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                        binding?.otherCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                    "Work" -> {
                        addressTypeSelection = 2
                        binding?.workCard?.strokeColor = Color.parseColor("#FFCE00")
                        binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                        binding?.homeCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                        binding?.otherCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                    "Other" -> {
                        addressTypeSelection = 3
                        binding?.otherCard?.strokeColor = Color.parseColor("#FFCE00")
                        binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                        binding?.homeCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                        binding?.workCard?.strokeColor = Color.parseColor("#DFDFDF")
                        binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }
        // Shows spinners holding only their placeholder until the lists arrive. With null lists,
        // no selection listener is attached.
        setCountrySpinner(null)
        setStateSpinner(null)
        // Observers are tied to this activity's lifecycle, so replies are delivered only while it
        // is at least started.
        observers()
        if (editShippingAddress != null) {
            isCountryFirstTimeFromEdit = true
        }
        // Asks for countries in the selected language and for the stored country short name. The
        // reply rebuilds the country spinner through the country observer.
        callCountryListApi()
        binding?.saveAddressCard?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Nothing is sent when validation fails, because checkValidation has already shown
                // the reason.
                if (checkValidation()) {
                    val eventAttribut: MutableMap<String, Any> = HashMap()
                    eventAttribut["ButtonName"] = "SaveAddress"
                    eventAttribut["Platform"] = "Android"
                    val countryId = AppPreferences.getCountryShortName(this@ProductAddAddressActivity)
                    countryId?.let { eventAttribut["CountryId"] = it }
                    if (!versionName.isNullOrEmpty()) {
                        // Sent as a number, for example 5.2 for the version name 5.2.
                        eventAttribut["AppVersion"] = versionName!!.toDouble()
                    }
                    eventAttribut["screen"] = "AddressScreen"
                    cleverTapApi?.pushEvent("ButtonClicked", eventAttribut)
                    mFirebaseAnalytics?.logEvent("product_add_address_save", Bundle())
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("ShippingAddressId", shippingAddressId)
                    // Validation has ruled out -1 here, and only 1, 2 and 3 are ever assigned
                    // otherwise, so AddressType is always present.
                    when (addressTypeSelection) {
                        1 -> jsonObject.addProperty("AddressType", "Home")
                        2 -> jsonObject.addProperty("AddressType", "Work")
                        3 -> jsonObject.addProperty("AddressType", "Other")
                    }
                    // Text fields are trimmed before sending. PostalCode is not trimmed, but its
                    // filter only admits digits.
                    jsonObject.addProperty("PhoneNumber", binding?.mobileEdit?.text?.trim().toString())
                    jsonObject.addProperty(
                        "UserLoginId",
                        AppPreferences.getUserLoginId(this@ProductAddAddressActivity)
                    )
                    jsonObject.addProperty("DeliveryInstruction", deliveryInstruction)
                    jsonObject.addProperty("Name", binding?.nameEdit?.text?.trim().toString())
                    jsonObject.addProperty("Locality", binding?.localityEdit?.text?.trim().toString())
                    jsonObject.addProperty("AddressLine", binding?.addressLineEdit?.text?.trim().toString())
                    jsonObject.addProperty("StateProvinceId", selectedStateId)
                    jsonObject.addProperty("CityName", binding?.cityEdit?.text?.trim().toString())
                    jsonObject.addProperty("IsActive", true)
                    jsonObject.addProperty("CountryId", selectedCountryId)
                    jsonObject.addProperty("PostalCode", binding?.pinCodeEdit?.text?.toString())
                    // The reply is handled by the save observer, which returns the result and
                    // finishes the activity.
                    callSaveUpdateAddressApi(jsonObject)
                }
            }
        }))
        // Each type listener repaints only when the choice changes. The chosen card gets the
        // selected stroke and background and the other two get the neutral ones, matching the
        // edit-mode prefill.
        binding?.homeText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (addressTypeSelection != 1) {
                    addressTypeSelection = 1
                    binding?.homeCard?.strokeColor = Color.parseColor("#FFCE00")
                    binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                    binding?.workCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.otherCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        }))
        binding?.workText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (addressTypeSelection != 2) {
                    addressTypeSelection = 2
                    binding?.workCard?.strokeColor = Color.parseColor("#FFCE00")
                    binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                    binding?.homeCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.otherCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        }))
        binding?.otherText?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (addressTypeSelection != 3) {
                    addressTypeSelection = 3
                    binding?.otherCard?.strokeColor = Color.parseColor("#FFCE00")
                    binding?.otherCard?.setCardBackgroundColor(Color.parseColor("#FFFAE6"))
                    binding?.workCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.workCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.homeCard?.strokeColor = Color.parseColor("#DFDFDF")
                    binding?.homeCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
        }))
        // Requests the logged-in user's name and mobile. The user info observer writes them into
        // the fields.
        binding?.userDetailsCard?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                getUserNameMobile()
            }
        }))
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it logs the same back event as the
     * system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Falls back to en-US when no language id is stored or the stored one is empty.
     */
    private fun selectedLanguage():String{
        return if(AppPreferences.getSelectedLanguageId(this).isNullOrEmpty()){
            "en-US"
        }else{
            AppPreferences.getSelectedLanguageId(this)
        }
    }
    private fun callCountryListApi() {
        productBookingViewModel.getCountryLookUpForShippingAddress(AdviceUtils.getTokenHeader(this),selectedLanguage(),AppPreferences.getCountryShortName(this))
    }
    private fun callSaveUpdateAddressApi(jsonObject: JsonObject) {
        productBookingViewModel.getSaveUpdateAddress(AdviceUtils.getTokenHeader(this),selectedLanguage(), jsonObject)
    }
    /**
     * Internal, so code outside this file can request states for a country. The reply rebuilds the
     * state spinner through the state observer.
     */
    internal fun callStateListApi(selectedCountryId: String) {
        productBookingViewModel.getStateCountryWise(AdviceUtils.getTokenHeader(this),selectedLanguage(), selectedCountryId)
    }

    /**
     * Checks the fields top to bottom, stops at the first failure and shows its message in red.
     * The mobile length rule depends on the country: IN needs exactly 10 characters, others at
     * least 7. For example, a 9-digit number fails for IN but passes for any other country.
     */
    private fun checkValidation(): Boolean {
        if (selectedCountryId.isNullOrEmpty()) {
            showSnackBar("Please select your Country.",false)
            return false
        } else if (binding?.nameEdit?.text?.trim().isNullOrEmpty()) {
            showSnackBar("Please enter Full Name.",false)
            return false
        } else if (binding?.mobileEdit?.text?.trim().isNullOrEmpty()) {
            showSnackBar("Please enter the Mobile Number.",false)
            return false
        }else if (selectedCountryId == "IN" && (binding?.mobileEdit?.text?.length ?: 0) < 10){
            showSnackBar("Please enter the correct Mobile Number.",false)
            return false
        }else if (selectedCountryId == "IN" && (binding?.mobileEdit?.text?.length ?: 0) > 10){
            showSnackBar("Please enter the correct Mobile Number.",false)
            return false
        }
        else if (selectedCountryId != "IN" && (binding?.mobileEdit?.text?.length ?: 0) < 7){
            showSnackBar("Please enter the correct Mobile Number.",false)
            return false
        } else if (binding?.pinCodeEdit?.text.isNullOrEmpty()) {
            showSnackBar("Please enter the Pin Code.",false)
            return false
        } else if (binding?.addressLineEdit?.text?.trim().isNullOrEmpty()) {
            showSnackBar("Please enter Address Detail.",false)
            return false
        } else if (binding?.localityEdit?.text?.trim().isNullOrEmpty()) {
            showSnackBar("Please enter the Landmark.",false)
            return false
        } else if (binding?.cityEdit?.text?.trim().isNullOrEmpty()) {
            showSnackBar("Please enter Town/City.",false)
            return false
        } else if (selectedStateId == -1) {
            showSnackBar("Please select the State.",false)
            return false
        } else if (addressTypeSelection == -1) {
            showSnackBar("Please select the Address Type.",false)
            return false
        }
        return true
    }

    /**
     * Called only from the pin code watcher. The reply lands in the pin code observer.
     */
    private fun getCityStateFromPinCodeApi(pinCode: String) {
        productBookingViewModel.getAddressMasterDataLookup(
            AdviceUtils.getTokenHeader(this),
            selectedLanguage(),
            pinCode
        )
    }

    private fun getUserNameMobile() {
        productBookingViewModel.getAddressUserLoginInfo(
            AdviceUtils.getTokenHeader(this),
            selectedLanguage()
        )
    }

    /**
     * Each observer acts only on Success with a non-null payload. Loading and other states do
     * nothing, and only the save observer reports an Error.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observers() {
        productBookingViewModel.mSaveUpdateAddressResponse.observe(this) { response: ApiState<SaveUpdateAddressResponse>? ->
            when (response) {
                is ApiState.Success -> {
                    if (response.data != null) {
                        if (response.data!!.data != null) {
                            // message is shown in green and errorMessage in red. If both are
                            // present, the second call dismisses the first snackbar.
                            if (!response.data!!.data!!.message.isNullOrEmpty()) showSnackBar(
                                response.data!!.data!!.message, true
                            )
                            if (!response.data!!.data!!.errorMessage.isNullOrEmpty()) showSnackBar(
                                response.data!!.data!!.errorMessage, false
                            )
                            // Finishing is skipped when the reply has no inner data, so the user
                            // stays on the form.
                            val intent = Intent()
                            if (editShippingAddress != null) intent.putExtra(
                                "shippingId",
                                editShippingAddress!!.shippingAddressId
                            )
                            // The caller gets RESULT_OK. The shippingId extra is included only
                            // when an existing address was edited.
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
                is ApiState.Error -> {
                    showSnackBar("Unable to save the address. Please try again.", false)
                }
                is ApiState.Loading -> {

                }
                else -> {

                }
            }
        }
        productBookingViewModel.mCountryCodeResponse.observe(this) { response: ApiState<CountryCodeResponse>? ->
            when (response) {
                is ApiState.Success -> {
                    if (response.data != null) {
                        if (response.data!!.data != null) {
                            // Rebuilds the spinner with the fetched countries and preselects
                            // selectedCountryId when it matches one.
                            setCountrySpinner(response.data!!.data)
                        }
                    }
                }
                is ApiState.Error -> {

                }
                is ApiState.Loading -> {

                }
                else -> {

                }
            }
        }
        productBookingViewModel.mStateCodeResponse.observe(this) { response: ApiState<StateCodeResponse>? ->
            when (response) {
                is ApiState.Success -> {
                    if (response.data != null) {
                        if (response.data!!.data != null) {
                            // The state list is rebuilt only when stateData is present. Otherwise
                            // the previous spinner stays.
                            if (response.data!!.data!!.stateData != null) {
                                setStateSpinner(response.data!!.data!!.stateData)
                            }
                        }
                    }
                }
                is ApiState.Error -> {

                }
                is ApiState.Loading -> {

                }
                else -> {

                }
            }
        }
        productBookingViewModel.pinCodeResponse.observe(this) { response: ApiState<PinCodeResponse>? ->
            when (response) {
                is ApiState.Success -> {
                    if (response.data != null) {
                        if (response.data!!.data != null) {
                            // An empty or NA city clears the field. Otherwise the looked-up city
                            // replaces whatever was typed.
                            if (!response.data!!.data!!.city.isNullOrEmpty() && response.data!!.data!!.city != "NA") {
                                binding?.cityEdit?.setText(response.data!!.data!!.city)
                            } else {
                                binding?.cityEdit?.setText("")
                            }
                            if (!response.data!!.data!!.state.isNullOrEmpty() && response.data!!.data!!.state != "NA") {
                                // Only the id is stored here. The spinner shows it once the state
                                // list requested below is rebuilt.
                                selectedStateId = response.data!!.data!!.stateProvinceId
                            } else {
                                selectedStateId = -1
                            }
                        }
                    }
                    // Runs on every successful lookup, even without data, so setStateSpinner can
                    // preselect the new id. For example, if the lookup gives id 12 and that is the
                    // fifth state, spinner position 5 is selected, one past its list index because
                    // of the placeholder.
                    callStateListApi(selectedCountryId ?: "")
                    isCountryFirstTimeFromEdit = true
                }
                is ApiState.Error -> {
                }
                is ApiState.Loading -> {
                }
                else -> {}
            }
        }
        productBookingViewModel.userInfoResponse.observe(this) { response: ApiState<UserInfoResponse>? ->
            when (response) {
                is ApiState.Success -> {
                    if (response.data != null) {
                        if (response.data!!.data != null) {
                            if (!response.data!!.data!!.userName.isNullOrEmpty()) {
                                // The name and mobile filters also run on text set from code. So
                                // digits in the profile name are removed and a longer number is
                                // cut to 10 characters.
                                binding?.nameEdit?.setText(response.data!!.data!!.userName.trim()
                                    .toString())
                            }
                            if (!response.data!!.data!!.mobileNumber.isNullOrEmpty()) {
                                binding?.mobileEdit?.setText(response.data!!.data!!.mobileNumber.trim()
                                    .toString())
                            }
                        }
                    }
                }
                is ApiState.Error -> {

                }
                is ApiState.Loading -> {

                }
                else -> {

                }
            }
        }
    }

    /**
     * Position 0 is the Select Country placeholder, so list index i appears at spinner position i
     * + 1.
     */
    private fun setCountrySpinner(receivedList: List<DataItem>?) {
        val items = ArrayList<String>()
        items.add("Select Country")
        if (receivedList != null) {
            for (dataItem in receivedList) {
                items.add(dataItem.name)
            }
        }
        val adapter = ProductSellingSpinnerAdapter(this, items)
        binding?.countrySpinner?.adapter = adapter
        if (!selectedCountryId.isNullOrEmpty()) {
            if (receivedList != null && receivedList.isNotEmpty()) {
                // The loop does not stop at the first match, so if ids repeat, the last matching
                // item ends up selected.
                for ((i, dataItem) in receivedList.withIndex()) {
                    if (dataItem.countryId == selectedCountryId) {
                        binding?.countrySpinner?.setSelection(i + 1)
                    }
                }
            }
        }
        if (receivedList != null && receivedList.isNotEmpty()) {
            // The listener is given this activity and the same list the spinner was built from. It
            // is attached only when the list is non-empty.
            binding?.countrySpinner?.onItemSelectedListener = CountrySpinnerItemSelectedListener(this, receivedList)
        }
    }

    /**
     * Uses the same layout as the country spinner: a Select State placeholder at position 0, and
     * list index i at position i + 1.
     */
    private fun setStateSpinner(receivedList: List<com.telvavia.phone.advice.productSelling.apiCalls.getState.DataItem>?) {
        val items = java.util.ArrayList<String>()
        items.add("Select State")
        if (receivedList != null) {
            for (dataItem in receivedList) {
                items.add(dataItem.name)
            }
        }
        val adapter = ProductSellingSpinnerAdapter(this@ProductAddAddressActivity, items)
        binding?.stateSpinner?.adapter = adapter
        // A known id selects its matching item. With -1, the placeholder is selected.
        if (receivedList != null && receivedList.isNotEmpty()) {
            if (selectedStateId != -1) {
                for ((i, dataItem) in receivedList.withIndex()) {
                    if (dataItem.stateProvinceId == selectedStateId) {
                        binding?.stateSpinner?.setSelection(i + 1)
                    }
                }
            } else {
                binding?.stateSpinner?.setSelection(0)
            }
        }
        if (receivedList != null && receivedList.isNotEmpty()) {
            binding?.stateSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 resets the id to -1. Position p maps to list item p - 1, so
                    // position 3 picks receivedList[2].
                    selectedStateId =
                        if (position == 0) -1 else receivedList[position - 1].stateProvinceId
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Null messages are ignored. Any earlier snackbar is dismissed first, so only one shows at a
     * time. The new one has indefinite length, but its own dismissal is posted for 2000 ms later,
     * with a green tint for success and red for failure.
     */
    private fun showSnackBar(message: String?, isSuccess: Boolean) {
        if (message != null) {
            if (this::snackBar.isInitialized) {
                snackBar.dismiss()
            }
            snackBar = Snackbar
                .make(binding?.saveAddressCard!!, message, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    // Inside apply, dismiss refers to the snackbar built by make. So a runnable
                    // that fires after a newer snackbar appeared closes only its own.
                    handler.postDelayed({
                        dismiss()
                    }, 2000)
                }
            if (isSuccess) {
                snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorGreen))
            } else {
                snackBar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorRed))
            }
            snackBar.show()
        }
    }

    /**
     * Logs the same attributes as the save event except CountryId, then falls through to the
     * default back handling.
     */
    override fun onBackPressed() {
        val eventAttribut: MutableMap<String, Any> = HashMap()
        eventAttribut["ButtonName"] = "BackPress"
        eventAttribut["Platform"] = "Android"
        if (!versionName.isNullOrEmpty()) {
            eventAttribut["AppVersion"] = versionName!!.toDouble()
        }
        eventAttribut["screen"] = "AddressScreen"
        cleverTapApi?.pushEvent("ButtonClicked", eventAttribut)
        super.onBackPressed()
    }

    // The pin code and name filters in static form, for the address fields' filter dispatcher
    companion object {
        /** Drops the whole insertion unless every character is a digit; null keeps it as typed. */
        @JvmStatic
        fun filterDigitsOnly(source: CharSequence, start: Int, end: Int, dest: android.text.Spanned?, dstart: Int, dend: Int): CharSequence? {
            // For example, "1234" returns null and is inserted as typed, while "12a4" returns ""
            // and nothing is inserted.
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return ""
                }
            }
            return null
        }

        /** Keeps only the letters and spaces of the insertion. */
        @JvmStatic
        fun filterLettersAndSpaces(source: CharSequence, start: Int, end: Int, dest: android.text.Spanned?, dstart: Int, dend: Int): CharSequence {
            // Only unaccented ASCII letters and the space pass. Digits, punctuation and letters
            // from other scripts are removed.
            val allowedCharacters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ "
            val filteredBuilder = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (allowedCharacters.contains(c)) {
                    filteredBuilder.append(c)
                }
            }
            // Always returns a new string, even when nothing was removed. For example, "O'Neil 3"
            // becomes "ONeil ".
            return filteredBuilder.toString()
        }
    }
}
