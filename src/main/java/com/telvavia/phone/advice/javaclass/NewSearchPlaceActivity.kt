/*
 * Lets the user pick a place and hands it back to the calling activity as result extras, then
 * finishes. Typed text goes to placeApiCall, whose answers arrive in getPlaceDataSuccess and
 * getPlaceDataError; a "LocationIQError" answer switches the same text to Google Places
 * autocomplete through searchPlaces. Both paths share mainDataPlaceArrayList, the list that
 * mAdapter shows, so it is always changed in place and then the adapter is notified. Location
 * lookups run from a granted permission into checkLocationSettings and the fused client, and
 * geocode answers come back through getGeocodeDataSuccess. The network flag in AdviceUtils,
 * refreshed in onResume, gates every outgoing place request.
 */
package com.telvavia.phone.advice.javaclass

import app.binding.LayoutVariantBinding
import callbacks.PlaceResultHandler
import app.ui.callbacks.SearchPlaceCallback
import app.ui.callbacks.SearchPlaceClickListener
import app.ui.callbacks.SearchPlaceKeyListener
import app.ui.callbacks.SearchPlaceRunnable
import common.SharedTaskListener
import app.onboarding.screens.CallbackDispatcher
import app.onboarding.screens.LocationResultCallback
import app.listeners4.CountryCodeListener
import app.listeners4.PlaceClickListener
import app.listeners4.ResultListener
import app.preferences.AppPreferences
import app.strings.AppUtils
import app.feedback.MultiTextWatcher
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.PlaceAdapter
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter
import com.telvavia.phone.advice.apicall.geocodingapicall.GeoCodingApiInterface
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingapicall.GeoCodeApiCall
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeocodeAddress
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.PlaceDataInterFace
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placeapicall.PlaceApiCallNew
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import language.PlacePrediction
import java.util.ArrayList
import java.util.Locale
import java.util.Timer

/**
 * Implements several callback interfaces so the helper objects built in onCreate can hand clicks,
 * key events and network answers back to this activity.
 */
@SuppressLint("NonConstantResourceId")
class NewSearchPlaceActivity : AppCompatActivity(), View.OnClickListener, PlaceClickListener,
    PlaceDataInterFace, CountryCodeListener, ResultListener, GeoCodingApiInterface {
    lateinit var binding : LayoutVariantBinding
    /**
     * Read only in getGeocodeDataSuccess, where it is sent as a string: 12.5f becomes "12.5". The
     * same holds for longitude below.
     */
    var latitude = 0.0f
    var longitude = 0.0f
    lateinit var geoCodeApiCall: GeoCodeApiCall
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var dialogListener: CountryCodeDialog? = null
    /**
     * searchPlaces clears this list and returns the same object at once, before its asynchronous
     * Places request has finished.
     */
    lateinit var resultList: ArrayList<Any>
    var placeList: ArrayList<Any>? = null
    /**
     * The backing list of mAdapter. The adapter keeps this instance, so the list is cleared or
     * refilled in place and never reassigned.
     */
    lateinit var mainDataPlaceArrayList: ArrayList<MainDataPlace>
    lateinit var mAdapter: PlaceAdapter
    var placeApiCall: PlaceApiCallNew? = null
    var listener: TypefaceItemAdapter? = null
    private var placesClient: PlacesClient? = null
    /**
     * Set to true once the place service reports "LocationIQError" and the search falls back to
     * Google Places.
     */
    var isLocationIqError: Boolean = false
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    var storedLatitude = 0.0
    var storedLongitude = 0.0
    lateinit var prefsHelper: NetworkChecker
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Overwritten in onCreate by the "CountryId" extra and later by onClickCountryCode, both
     * stored upper case.
     */
    var countryCode: String? = "IN"
    var timer = Timer()
    private val searchBounds = RectangularBounds.newInstance(LatLng(-0.0,-0.0), LatLng(-0.0,-0.0))
    /**
     * Must match the request code checked in onRequestPermissionsResult; only results with this
     * code start the settings check.
     */
    val locationPermissionRequestCode = 44
    val locationSettingsRequestCode = 953
    val autoCompleteDelay = 1500L
    private val locationUpdateInterval = 10 * 1000L
    /**
     * Half the update interval: 10 * 1000 / 2 = 5000 ms.
     */
    private val locationFastestInterval = locationUpdateInterval / 2
    val locationCallback = LocationResultCallback(this, 2)


    companion object {
        const val NO_ERROR_CODE: Int = 0
    }

    // Queries Google Places autocomplete for cities
    fun searchPlaces(query: CharSequence): ArrayList<Any> {
        // Clearing first means an offline call, or a null client, returns an empty list.
        resultList.clear()
        if (AdviceUtils.isInternetAvailable) {
            // Each call makes a new session token and limits predictions to cities, biased toward
            // searchBounds.
            val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(searchBounds)
                .setTypeFilter(TypeFilter.CITIES)
                .setSessionToken(AutocompleteSessionToken.newInstance())
                .setQuery(query.toString())
                .build()

            // If placesClient is null the whole chain is skipped and nothing is requested.
            // Success, completion and failure each go to a separate handler object that holds this
            // activity.
            placesClient?.findAutocompletePredictions(request)
                ?.addOnSuccessListener(CallbackDispatcher(4, PlaceResultHandler(this, 0)))
                ?.addOnCompleteListener(SearchPlaceCallback(this, 1) as OnCompleteListener<FindAutocompletePredictionsResponse>)
                ?.addOnFailureListener(SearchPlaceCallback(this, 2))
        } else {
            // Offline state comes only from the cached flag, so the request is never tried here.
            Toast.makeText(this, this.resources.getString(R.string.NoInternetError), Toast.LENGTH_SHORT).show()
        }
        return resultList
    }

    fun hideKeyboard() {
        val view = this.currentFocus
        // Does nothing when no view has focus, since there is no window token to hide the keyboard
        // from.
        view?.let { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun checkLocationSettings() {
        // The request asks for high accuracy, updates every 10 s and at most every 5 s. It is
        // saved in mLocationRequest and also passed to the settings check.
        mLocationRequest = LocationRequest()
        mLocationRequest.setInterval(locationUpdateInterval)
        mLocationRequest.setFastestInterval(locationFastestInterval)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        // The outcome of the settings check is handled by SearchPlaceCallback, not by this method.
        task.addOnCompleteListener(SearchPlaceCallback(this, 3) as OnCompleteListener<LocationSettingsResponse>)
    }

    override fun getGeocodeDataError(responseString: String?, errorCode: String?) {
        // Shows the same fixed message for every failure; the response text and error code are
        // ignored.
        Toast.makeText(this@NewSearchPlaceActivity, "Unable to Fetch Location", Toast.LENGTH_SHORT).show()
    }

    override fun getGeocodeDataSuccess(mainDataPlace: GeoCodeMainData) {
        val geocodeAddress: GeocodeAddress = mainDataPlace.getAddress()
        // A missing city becomes an empty string, so "display_place" is never null.
        val city = if (geocodeAddress.getCity() != null) geocodeAddress.getCity() else ""
        try {
            hideKeyboard()
            val intent = Intent()
            intent.putExtra("display_place", city)
            // The coordinates go out as strings made from the Float fields, and "IsFromGoogle" is
            // false, the same flag onPlaceClick sets.
            intent.putExtra("latlong", latitude.toString())
            intent.putExtra("loc", longitude.toString())
            intent.putExtra("IsFromGoogle", false)
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            // If building the result throws, the error is printed and the activity stays open with
            // no result set.
            e.printStackTrace()
        }
    }

    fun getLocation() {
        val lm: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // When both the GPS and network providers are off, the method does nothing.
        if (gpsEnabled || networkEnabled) {
            if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED))
            {
                // Returns silently when neither fine nor coarse permission is granted. Having
                // either one is enough to go on, and no permission is requested here.
                return
            }
            // Only the last known location is asked for. The task result, which can be empty, goes
            // to SearchPlaceCallback.
            mFusedLocationClient.lastLocation.addOnCompleteListener(SearchPlaceCallback(this, 0) as OnCompleteListener<android.location.Location>)
        }
    }

    override fun getPlaceDataError(message: String, errorcode: String?) {
        mFirebaseAnalytics.a(Bundle(),"Search_Place_LIQ_Error")
        val bundle=Bundle()
        bundle.putString("LIQErrorCode",errorcode)
        mFirebaseAnalytics.a(bundle,"Search_Place_LIQ_ErrorCode")
        // Stale results are cleared and the adapter notified before the error message is read, so
        // the list is empty in all three cases below.
        mainDataPlaceArrayList.clear()
        mAdapter.notifyDataSetChanged()
        // The match ignores case. The current text in the input field is run again through Google
        // Places, then the place call is cancelled. The !! means placeApiCall must already be set,
        // which onCreate ensures.
        if (message.equals("LocationIQError",true)){
            isLocationIqError=true
            SharedHelpers.logEvent(mFirebaseAnalytics,"Search_Place_GoogleApiCall")
            searchPlaces((binding.inputField as EditText).text.toString())
            placeApiCall!!.canelCall()
        }
        else if(message.equals("404",true)){
            binding.primaryView.visibility= View.VISIBLE
            binding.listView.visibility= View.GONE
        }
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Runs in every case, so the secondary card is always hidden after an error.
        binding.secondaryCard.visibility= View.GONE
    }

    override fun getPlaceDataSuccess(mainDataPlace: ArrayList<MainDataPlace>, responseString: String?) {
        binding.secondaryCard.visibility = View.GONE
        mFirebaseAnalytics.a(Bundle(),"Search_Place_LIQ_Success")
        // An empty result changes nothing but the secondary card: the old list and view visibility
        // stay as they were.
        if (mainDataPlace.isNotEmpty()) {
            binding.listView.visibility = View.VISIBLE
            binding.labelThree.visibility = View.GONE
            binding.secondaryCard.visibility = View.GONE
            binding.primaryView.visibility = View.GONE
            // The list is replaced in place so the adapter, which holds this instance, sees the
            // new items.
            mainDataPlaceArrayList.clear()
            mainDataPlaceArrayList.addAll(mainDataPlace)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResultReceived(placeAutocomplete: PlacePrediction) {
        if (AdviceUtils.isInternetAvailable) {
            // Only ID, name, coordinates and address are asked for. The success handler receives
            // the fetched place, and failures go to a shared listener.
            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
            val fetchPlaceRequest = FetchPlaceRequest.builder(placeAutocomplete.placeId.toString(), placeFields).build()
            placesClient?.fetchPlace(fetchPlaceRequest)
                ?.addOnSuccessListener(CallbackDispatcher(3, PlaceResultHandler(this, 1)))
                ?.addOnFailureListener(SharedTaskListener(12))
        } else {
            Toast.makeText(this, this.resources.getString(R.string.NoInternetError), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * finish is called after the default back handling, so the activity closes here even if no
     * result was set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View) {
        when (v) {
            // Clears the shown results before leaving. The runnable posted to the UI thread only
            // runs after this handler returns.
            binding.iconOne -> {
                runOnUiThread(SearchPlaceRunnable(this, 4))
                mainDataPlaceArrayList.clear()
                mAdapter.notifyDataSetChanged()
                onBackPressed()
            }
        }
    }

    override fun onClickCountryCode(selectcountrydetails: countryBean) {
        (binding.labelFour as ImageView).setImageResource(selectcountrydetails.flagResource)
        // The subtitle shows " +" and the upper-case short name, so "in" gives " +IN".
        binding.subtitle.text = java.lang.StringBuilder().append(" +").append(
            selectcountrydetails.countryShoetName.uppercase(
                Locale.ROOT
            )
        )
        countryCode =
            selectcountrydetails.countryShoetName.uppercase(
                Locale.ROOT
            )
        (binding.inputField as EditText).setText("")
        binding.listView.visibility = View.GONE
        mainDataPlaceArrayList.clear()
    }
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutVariantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.a(Bundle(),"SearchPlaceScreen")
        // Places is set up only when a stored key exists. Places.createClient further down depends
        // on this setup.
        AppPreferences.getGoogleApiKey(this)?.let {Places.initialize(this,it)}
        placeList = ArrayList()
        resultList = ArrayList()
        geoCodeApiCall = GeoCodeApiCall(this, this@NewSearchPlaceActivity)
        // A missing extra falls back to "IN", the same default as the field.
        countryCode = intent.getStringExtra("CountryId")?:"IN"
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        placesClient = Places.createClient(this)
        // Finds the first country in AdviceUtils.pendingList whose short name matches countryCode,
        // ignoring case. If none matches, the flag and subtitle keep their layout values and
        // countryCode stays as given.
        AdviceUtils.pendingList.filterIsInstance<countryBean>().firstOrNull {
            it.countryShoetName.equals(countryCode?:"IN", ignoreCase = true)
        }?.let {
            (binding.labelFour as ImageView).setImageResource(it.flagResource)
            binding.subtitle.text = StringBuilder().append(" +").append(
                it.countryShoetName.uppercase(Locale.ROOT))
            countryCode = it.countryShoetName.uppercase(Locale.ROOT)
        }

        binding.detailText.setOnClickListener(SearchPlaceClickListener(this, 0))

        placeApiCall = PlaceApiCallNew(this, this@NewSearchPlaceActivity)

        val analytics = FirebaseAnalytics.getInstance(this)
        // Must run before PlaceAdapter is built below, because the adapter is given this lateinit
        // list.
        mainDataPlaceArrayList = ArrayList()
        analytics.a(Bundle(),"Search_Place_Screen")
        // The font is loaded from the app assets on each create and applied to both the title and
        // the input field.
        val typeface: Typeface = Typeface.createFromAsset(
            assets,
            "OPEN-SANS-SEMI-BOLD.TTF"
        )

        binding.title.typeface = typeface
        binding.title.setOnClickListener(SearchPlaceClickListener(this, 1))
        (binding.listView as RecyclerView).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        (binding.listView as RecyclerView).layoutManager = layoutManager
        (binding.inputField as EditText).typeface = typeface
        // Only iconOne goes to this activity's onClick; the other views get their own listener
        // objects.
        binding.iconOne.setOnClickListener(this)
        mAdapter = PlaceAdapter(this, mainDataPlaceArrayList, this)
        (binding.listView as RecyclerView).adapter = mAdapter
        binding.iconTwo.setOnClickListener(SearchPlaceClickListener(this, 2))
        (binding.inputField as EditText).hint = resources.getString(R.string.TypeHereText)
        // Key presses and text changes on the input field are handled by separate listener objects
        // that hold this activity.
        binding.inputField.setOnKeyListener(SearchPlaceKeyListener(this, 0))
        (binding.inputField as EditText).addTextChangedListener(MultiTextWatcher(this, 8))
    }

    override fun onPlaceClick(position: Int, clickedPlace: MainDataPlace?) {
        // Even though the clicked item already holds its data, nothing is returned while the
        // network flag is false.
        if (AdviceUtils.isInternetAvailable) {
            try {
                // A null item does nothing and the activity stays open.
                clickedPlace?.let {
                    hideKeyboard()
                    val intent = Intent()
                    intent.putExtra("Address", it.address)
                    intent.putExtra("display_place", it.displayPlace)
                    intent.putExtra("country_code", it.address.country_code)
                    intent.putExtra("postalcode", it.address.postcode)
                    intent.putExtra("locality", it.address.town)
                    intent.putExtra("route", it.address.road)
                    intent.putExtra("state", it.address.state)
                    intent.putExtra("streetnumber", it.address.houseNumber)
                    intent.putExtra("AddressType", it.type)
                    // placeId and displayName are turned into strings. lat and lon are put under
                    // "latlong" and "loc" as they are, the same keys getGeocodeDataSuccess uses.
                    intent.putExtra("place", it.placeId.toString())
                    intent.putExtra("PlaceName", it.displayName.toString())
                    intent.putExtra("latlong", it.lat)
                    intent.putExtra("loc", it.lon)
                    intent.putExtra("IsFromGoogle", false)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, this.resources.getString(R.string.NoInternetError), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            locationPermissionRequestCode -> {
                // Only the first result is checked. An empty array, as when the request is
                // cancelled, leaves location untouched.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This cached flag is read by searchPlaces, onResultReceived and onPlaceClick, and it is
        // only refreshed here.
        AdviceUtils.isInternetAvailable = AppUtils.isNetworkAvailable(this)
    }

    override fun onStop() {
        super.onStop()
        // Cancels any place request still running once the screen is no longer visible.
        if (placeApiCall != null)
            placeApiCall!!.canelCall()
    }
}
