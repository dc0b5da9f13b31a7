/*
 * Shows the profile address and lets the user replace it, either from the device's position or
 * from a place picked in the SearchPlace screen. On creation it loads the stored address into the
 * city, state, country, postal code and full-address views. Tapping the current-location row runs
 * a chain: permissions, then location settings, then several fallbacks for getting a fix. Each fix
 * is written to Preferences and reverse-geocoded, and a resolved address is shown by setPlace,
 * which starts the update request built from mGeoLocation. The shared fields loc and mGeoLocation
 * carry state between these asynchronous steps.
 */
package com.telvavia.phone.advice.editProfileFragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.geocodingapicall.GeoCodingApiInterface;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingapicall.GeoCodeApiCall;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeocodeAddress;
import com.telvavia.phone.advice.apicall.placeapicall.GetPlaceDetailDataLisner;
import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressapicall.UserAddressApiCall;
import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean.Updateaddressmain;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.GetDateUpdateAdressGeoCoordernate;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinateapicall.ApiCallUpdateGeoCoordinate;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata.AddressByGeoCoorder;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.GetDateUpdateAddressLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationapicall.ApiCallUpdeLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.interfaces.UpdateAddressDetailsInterface;
import com.telvavia.phone.advice.interfaces.UserAddressGetDataLisner;
import com.telvavia.phone.advice.javaclass.SearchPlace;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.CommenUtil;

/**
 * Receives results from the address load, address update, geocoding and place-detail calls, plus
 * Google API client and LocationManager callbacks. Several of these callbacks have empty bodies,
 * so they are never acted on here.
 */
public class UserLocationFragment extends Fragment implements UserAddressGetDataLisner, UpdateAddressDetailsInterface, GoogleApiClient.ConnectionCallbacks, GetDateUpdateAddressLocation, GoogleApiClient.OnConnectionFailedListener, LocationListener, GetDateUpdateAdressGeoCoordernate, GetPlaceDetailDataLisner, GeoCodingApiInterface {


    /**
     * Request code passed to startActivityForResult when the "enter manually" link opens
     * SearchPlace; onActivityResult matches it to read the picked place.
     */
    private final int Place_Detail = 913;
    /**
     * Last postal code taken from a geocode result or a picked place. It is only assigned when the
     * new value is non-null, so a result without a postcode keeps the previous one.
     */
    String ZIP;
    /**
     * Views bound in init(). tvsignup holds the clickable "enter manually" text and doubles as the
     * manual-entry prompt that shohideManual shows or hides.
     */
    private TextView pin_present_editp, city_present_editp, tvfullAddress, tvsignup, state_present_editp, country_present_editp;
    private UserAddressApiCall userAddressApiCall;
    private ProgressBar recyclerprogress;
    private LinearLayout lineZipCode;
    private RelativeLayout relFullAddress;
    private Typeface JosefinSansBold;
    /**
     * Built once in onCreateView and connected and disconnected in onStart and onStop. The
     * fused-location and settings calls below go through LocationServices clients, not through
     * this object.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Ten seconds between updates when checkLocationSettings builds mLocationRequest; the fastest
     * interval below works out to 5000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Code used in requesting runtime permissions.
     */
    public static final int REQUEST_CHECK_Location = 315;

    /**
     * Constant used in the location settings dialog.
     */
    public static final int REQUEST_CHECK_SETTINGS = 953;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;
    private ApiCallUpdateGeoCoordinate apiCallUpdateGeoCoordinate;
    private Intent serviceIntent;
    /**
     * Payload for the location update request sent by runUpdate. getGeocodeDataSuccess replaces it
     * with a fresh object, while the manual-place path reuses an existing one, so fields missing
     * from a picked place keep earlier values.
     */
    private GeoLocation mGeoLocation;
    /**
     * Current fix shared by every step of the location chain. getLocation only queries
     * LocationManager while it is null, and checkLocationOption geocodes whatever it holds.
     */
    private Location loc;
    private String city;
    private String country;
    private String state;
    /**
     * City, state and country from the manual-place path; the geocode path reuses city1 but writes
     * state and country into the separate fields above.
     */
    String city1;
    String state2;
    String country3;
    boolean checkCity = false;
    private String placeId = null;
    /**
     * Created in onAttach with this fragment as listener, so results come back through
     * getGeocodeDataSuccess and getGeocodeDataError. onDestroy cancels it.
     */
    private GeoCodeApiCall geoCodeApiCall;
    /**
     * Created lazily by runUpdate; kept so a later setPlace can check whether a request object
     * already exists.
     */
    private ApiCallUpdeLocation apiCallUpdeLocation;

    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle, so this is the same as
     * the public constructor.
     */
    public static UserLocationFragment newInstance() {
        UserLocationFragment fragment = new UserLocationFragment();
        return fragment;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflated view cached across onCreateView calls so the same layout is returned if the view
     * hierarchy is recreated.
     */
    private View view = null;

    /**
     * Runs in order: inflate once, create the address loader, build the API client once, bind
     * views in init(), then request the stored address. init() reruns on every call, rebinding
     * listeners on the cached view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.presentlocation_edittext, container, false);
        }
        // Recreated on every onCreateView with this fragment as listener; the loaded address comes
        // back through getUserAddress.
        userAddressApiCall = new UserAddressApiCall(getActivity(), this);
        // Building the GoogleApi client
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // init() must run before the address request, because getUserAddress and setData write to
        // the views it binds.
        init();

        try {
            // onCreateView runs before onResume, so this reads the connectivity flag as left by
            // earlier code, not the value onResume is about to set.
            if (CommenUtil.networkConnectionCheck) {
                userAddressApiCall.getUserAddress();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A failing request start is only reported to Crashlytics; the screen still opens with
            // empty fields.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        return view;
    }

    public UserLocationFragment() {

    }

    @Override
    public void onResume() {
        // Refreshes the shared connectivity flag that checkLocationSettings reads before it starts
        // fetching a fix.
        if (getActivity() != null) {
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set up in onAttach, which runs before onCreateView, so checkLocationOption can use it
        // without a null check.
        geoCodeApiCall = new GeoCodeApiCall(context, this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Assigned in onAttach and used to log the current-location success and failure events.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Binds views, applies fonts, logs the screen event and wires both entry points: the "enter
     * manually" link and the current-location row. Nothing runs when the fragment is detached.
     */
    private void init() {

        if (getActivity() != null) {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent(getActivity().getResources().getString(R.string.UserLocationEditScreen), bundle);

            } catch (Exception e) {
                // Analytics failure is recorded but does not stop the view setup below.
                FirebaseCrashlytics.getInstance().recordException(e);

            }


            // Fonts are loaded from assets on every init(); a missing asset file makes
            // createFromAsset throw and stops the rest of the binding.
            Typeface Ubuntu = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            JosefinSansBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");
            Typeface JosefinSanSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            TextView tvShareCurrentLocation = view.findViewById(R.id.tvShareCurrentLocation);
            tvShareCurrentLocation.setTypeface(JosefinSanSemiBold);
            lineZipCode = view.findViewById(R.id.lineZipCode);
            lineZipCode.setVisibility(View.VISIBLE);
            recyclerprogress = view.findViewById(R.id.recyclerprogress);
            relFullAddress = view.findViewById(R.id.relFullAddress);
            relFullAddress.setVisibility(View.GONE);
            tvfullAddress = view.findViewById(R.id.tvfullAddress);
            tvfullAddress.setTypeface(Ubuntu);
            TextView tvCityHeading = view.findViewById(R.id.tvCityHeading);
            tvCityHeading.setTypeface(Ubuntu);
            pin_present_editp = view.findViewById(R.id.pin_present_editp);
            pin_present_editp.setTypeface(Ubuntu);
            city_present_editp = view.findViewById(R.id.city_present_editp);
            city_present_editp.setTypeface(Ubuntu);
            TextView tiPincode = view.findViewById(R.id.tiPincode);
            tiPincode.setTypeface(Ubuntu);
            TextView tvStateHeading = view.findViewById(R.id.tvStateHeading);
            tvStateHeading.setTypeface(Ubuntu);
            state_present_editp = view.findViewById(R.id.state_present_editp);
            state_present_editp.setTypeface(Ubuntu);
            TextView tvCountryHeading = view.findViewById(R.id.tvCountryHeading);
            tvCountryHeading.setTypeface(Ubuntu);
            country_present_editp = view.findViewById(R.id.country_present_editp);
            country_present_editp.setTypeface(Ubuntu);
            tvsignup = view.findViewById(R.id.tvsignup);
            tvsignup.setTypeface(Ubuntu);
            // The zip row ends hidden; setData, setPlace and the geocode handlers show it once a
            // postal code is known.
            lineZipCode.setVisibility(View.INVISIBLE);


            // The span below depends on this exact text. Counting characters, "please" ends at
            // index 44, index 45 is a space, and "enter manually" fills indices 46 to 59, ending
            // at length 60. Editing the sentence moves the link or makes setSpan throw when 60
            // passes the length.
            SpannableString ss = new SpannableString("Unable to fetch your current location \nplease enter manually");
            ClickableSpan clickableSpan = new ClickableSpan() {

                // Opens SearchPlace; its result arrives in onActivityResult under Place_Detail.
                public void onClick(View widget) {

                    Intent intent = new Intent(getActivity(), SearchPlace.class);
                    startActivityForResult(intent, Place_Detail);

                }

                // Draws only the linked words underlined, in the primary dark colour and bold
                // font, so they stand out from the rest of the message.
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);

                    ds.setUnderlineText(true);
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.primaryTextColorDark) );
                    ds.setTypeface(JosefinSansBold);
                }
            };
            // Covers "enter manually" as worked out above; EXCLUSIVE_EXCLUSIVE keeps text inserted
            // at either edge outside the link.
            ss.setSpan(clickableSpan, 46, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvsignup.setText(ss);
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so
            // the link would not open SearchPlace.
            tvsignup.setMovementMethod(LinkMovementMethod.getInstance());
            tvsignup.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.primaryTextColorDark));
            RelativeLayout linearCurrentLocation = view.findViewById(R.id.linearCurrentLocation);
            // Resets the address area to a loading state, then starts the permission and location
            // chain.
            linearCurrentLocation.setOnClickListener(v -> {
                tvsignup.setVisibility(View.GONE);
                lineZipCode.setVisibility(View.INVISIBLE);
                recyclerprogress.setVisibility(View.VISIBLE);
                relFullAddress.setVisibility(View.GONE);
                // A new Handler on the main thread each tap; every tap posts its own fetchData, so
                // quick repeated taps start the chain more than once.
                handler = new Handler();
                myRunnable = () -> fetchData();
                // fetchData runs half a second later, after the progress bar has been shown.
                handler.postDelayed(myRunnable, 500);
            });
        }

    }

    /**
     * Hold the delayed fetchData task scheduled by the current-location row.
     */
    private Handler handler;
    private Runnable myRunnable;


    /**
     * Fills the views from a stored address. Null or empty city, country or state leave the
     * current text as it is. The postal code decides whether the zip row is visible, and the
     * full-address box shows only when the combined text is non-empty.
     */
    public void setData(String getCity, String getCountry, String getState, String getZipcode, String gefull, String geofull1) {
        lineZipCode.setVisibility(View.VISIBLE);
        if (getCity != null && !getCity.isEmpty()) {
            city_present_editp.setText(getCity);
        }
        if (getCountry != null && !getCountry.isEmpty()) {
            country_present_editp.setText(getCountry);
        }
        if (getState != null && !getState.isEmpty()) {
            state_present_editp.setText(getState);
        }

        // An empty postal code hides the row with INVISIBLE, keeping its space so the layout does
        // not shift.
        if (getZipcode != null && !getZipcode.isEmpty()) {
            lineZipCode.setVisibility(View.VISIBLE);
            pin_present_editp.setText(getZipcode);
        } else {
            lineZipCode.setVisibility(View.INVISIBLE);
        }
        // The address line comes first, then the locality, appended as they are. If both are empty
        // the full-address box is hidden.
        StringBuilder fullAddress = new StringBuilder();
        if (geofull1 != null && !geofull1.isEmpty()) {
            fullAddress.append(geofull1);
        }

        if (gefull != null && !gefull.isEmpty()) {
            fullAddress.append(gefull);
        }

        if (!fullAddress.toString().isEmpty()) {
            relFullAddress.setVisibility(View.VISIBLE);
            tvfullAddress.setText(fullAddress.toString());
        } else {
            relFullAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Callback for the stored-address load. When data, data.getData() or the address is null,
     * nothing is filled and only the zip row is made visible.
     */
    @Override
    public void getUserAddress(UserAddressMainData userAddressMainData, String value) {
        lineZipCode.setVisibility(View.VISIBLE);
        if (userAddressMainData != null && getActivity() != null) {
            if (userAddressMainData.getData() != null) {
                if (userAddressMainData.getData().getAddress() != null) {
                    // Each nested field is checked for null and replaced with an empty string,
                    // which setData then treats as "keep the current text". For example, a null
                    // state province passes "" and the state view keeps its old value.
                    setData(userAddressMainData.getData().getAddress().getCity() != null ? userAddressMainData.getData().getAddress().getCity().getName() : "",
                            userAddressMainData.getData().getAddress().getCountry() != null ? userAddressMainData.getData().getAddress().getCountry().getName() : "",
                            userAddressMainData.getData().getAddress().getStateProvince() != null ? userAddressMainData.getData().getAddress().getStateProvince().getName() : "",
                            userAddressMainData.getData().getAddress().getPostalCode() != null ? userAddressMainData.getData().getAddress().getPostalCode() : "",
                            userAddressMainData.getData().getAddress().getLocality() != null ? userAddressMainData.getData().getAddress().getLocality() : "",
                            userAddressMainData.getData().getAddress().getAddressLine() != null ? userAddressMainData.getData().getAddress().getAddressLine() : ""

                    );


                }
            }
        }


    }


    /**
     * Callback for the address update. It shows a toast for success, for a failure marker, or for
     * the returned message.
     */
    @Override
    public void getAppUpdateaddressmain(Updateaddressmain Updateaddressmain, String value) {
        if (getActivity() != null) {
            if (Updateaddressmain != null && Updateaddressmain.getData() != null) {
                // Success is matched case-sensitively against the exact string "sucess"; any other
                // value shows no toast when data is present.
                if (value.equals("sucess")) {
                    Toast.makeText(getActivity(), "Changes Saved", Toast.LENGTH_SHORT).show();
                }
            } else {
                // With no data, "fail" in any case and a null value both show the generic
                // technical-difficulties text; any other value is shown to the user as it is.
                if (value != null) {
                    if (value.equalsIgnoreCase("fail")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * Handles the result of the request in fetchData. The prompt is shown only when both fine and
     * coarse permissions are still denied. If either is granted, the prompt is hidden and the
     * settings check starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (getActivity() != null) {
            if (requestCode == REQUEST_CHECK_Location) {
                // Reads the live permission state instead of grantResults, so the decision matches
                // what later checks in the chain will see.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    shohideManual(true);
                } else {
                    shohideManual(false);
                    checkLocationSettings();
                }
            }
        }
    }


    /**
     * LocationManager fallback, reached from getLocationUpdates when no fix arrives. It needs both
     * permissions and takes the GPS last-known location first, or the network one when GPS is off.
     * Every branch ends in checkLocationOption, which shows the manual prompt if loc is still
     * null.
     */
    private void getLocation() {
        if (getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // An earlier fix is kept, so this only queries providers when nothing has been
                // found yet.
                if (loc == null) {
                    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager != null) {
                        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        // getLastKnownLocation can return null even when the provider is enabled,
                        // leaving loc null.
                        if (isGPSEnabled) {
                            loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        } else if (isNetworkEnabled) {
                            loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }
                        checkLocationOption(true);
                    }
                    checkLocationOption(true);

                } else {
                    checkLocationOption(true);
                }
            } else {
                checkLocationOption(true);

            }
        }

    }


    /**
     * First step after the settings check passes. It asks the fused provider for its last location
     * and moves on to getLastLocation when the task fails or returns null.
     */
    private void featchLocation() {
        if (getActivity() != null) {
            // Only fails when both permissions are denied, in which case loc keeps whatever it
            // held and goes straight to geocoding or the manual prompt.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationOption(true);
            } else {
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
                try {
                    fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            // A successful task can still carry a null result when the device has
                            // no cached fix, so both conditions are needed before using it.
                            if (task.isSuccessful() && task.getResult() != null) {
                                loc = task.getResult();
                                checkLocationOption(true);
                            } else {
                                getLastLocation();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A synchronous exception from the call also falls through to the next
                    // fallback.
                    getLastLocation();
                }
            }
        }
    }

    /**
     * Second fallback: asks for the fused last location again, with success and failure listeners.
     * A null result or a failure moves on to getLocationUpdates.
     */
    private void getLastLocation() {
        if (getActivity() != null) {
            // Either permission is enough here, unlike fetchData and getLocation, which need both.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            loc = location;
                            checkLocationOption(true);
                        } else {
                            getLocationUpdates();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        getLocationUpdates();
                    }
                });

            } else {
                checkLocationOption(true);

            }
        }


    }

    /**
     * Third fallback: subscribes to live updates using mLocationRequest. That request is only
     * built in checkLocationSettings, which is always run earlier in this chain.
     */
    private void getLocationUpdates() {
        if (getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(getActivity());
                // Delivered on the calling thread's Looper; these calls start from task listeners
                // on the main thread.
                client.requestLocationUpdates(mLocationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // The first delivered result stops the updates, so only one geocode
                        // request starts from here.
                        client.removeLocationUpdates(this);
                        if (locationResult != null) {
                            // getLastLocation() of the result is the most recent fix in the batch
                            // and goes straight to geocoding.
                            loc = locationResult.getLastLocation();
                            checkLocationOption(true);
                        } else {
                            getLocation();
                        }
                    }

                    // Availability reports can arrive without a result. When location is
                    // unavailable, getLocation tries the LocationManager providers, while the
                    // update subscription stays registered.
                    @Override
                    public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
                        if (!locationAvailability.isLocationAvailable()) {
                            getLocation();
                        }
                    }
                }, Looper.myLooper());

            } else {
                checkLocationOption(true);

            }
        }

    }


    /**
     * Single exit point of the location chain. With a fix it hides the prompt, stores the
     * coordinates and requests reverse geocoding; with none it shows the manual prompt. Passing
     * false does nothing.
     */
    private void checkLocationOption(boolean isproductsUpdateRequired) {
        if (isproductsUpdateRequired && getActivity() != null) {
            if (loc != null) {
                shohideManual(false);
                // Coordinates are stored as decimal strings, so a latitude of 12.5 is saved as
                // "12.5". The same strings are then passed to the geocoder.
                Preferences.setLatLocation(getActivity(), String.valueOf(loc.getLatitude()));
                Preferences.setLonLocation(getActivity(), String.valueOf(loc.getLongitude()));

                // The answer arrives in getGeocodeDataSuccess or getGeocodeDataError; the progress
                // bar stays visible until a later step hides it.
                geoCodeApiCall.getGeoCodeDetail(String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()));


            } else {
                shohideManual(true);
            }
        }
    }

    /**
     * Called on a geocoding error; it hides the progress bar and the manual-entry prompt on the UI
     * thread.
     */
    private void unabletoFectLocation() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shohideManual(false);
                }
            });


        }
    }

    /**
     * Fills the views from a geocode result on the UI thread. A null result or address shows the
     * manual prompt instead.
     */
    private void setPlaceDetails(GeoCodeMainData geoCodeMainData) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerprogress.setVisibility(View.INVISIBLE);

                }
            });
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The city view takes the first non-null of city, county, state district, city
                    // district, town and village, and is cleared when all are null. For example,
                    // an address with only a town and a village shows the town.
                    if (geoCodeMainData != null) {
                        GeocodeAddress geocodeAddress = geoCodeMainData.getAddress();
                        if (geocodeAddress != null) {
                            shohideManual(false);
                            if (geocodeAddress.getCity() != null) {
                                city1 = geocodeAddress.getCity();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else if (geocodeAddress.getCounty() != null) {
                                city1 = geocodeAddress.getCounty();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else if (geocodeAddress.getStateDistrict() != null) {
                                city1 = geocodeAddress.getStateDistrict();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else if (geocodeAddress.getCity_district() != null) {
                                city1 = geocodeAddress.getCity_district();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else if (geocodeAddress.getTown() != null) {
                                city1 = geocodeAddress.getTown();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else if (geocodeAddress.getVillage() != null) {
                                city1 = geocodeAddress.getVillage();
                                city_present_editp.setVisibility(View.VISIBLE);
                                city_present_editp.setText(city1);
                            } else {
                                city_present_editp.setText("");
                            }
                            // State and country keep their previous text when missing, while a
                            // missing postcode hides the zip row.
                            if (geocodeAddress.getState() != null) {
                                state2 = geocodeAddress.getState();
                                state_present_editp.setVisibility(View.VISIBLE);
                                state_present_editp.setText(state2);
                            }
                            if (geocodeAddress.getCountry() != null) {
                                country3 = geocodeAddress.getCountry();
                                country_present_editp.setVisibility(View.VISIBLE);
                                country_present_editp.setText(country3);
                            }
                            if (geocodeAddress.getPostcode() != null) {
                                ZIP = geocodeAddress.getPostcode();
                                lineZipCode.setVisibility(View.VISIBLE);
                                pin_present_editp.setText(ZIP);
                            } else {
                                lineZipCode.setVisibility(View.INVISIBLE);
                            }
                            if (geoCodeMainData.getDisplayName() != null) {
                                relFullAddress.setVisibility(View.VISIBLE);
                                tvfullAddress.setText(geoCodeMainData.getDisplayName());
                            } else {
                                relFullAddress.setVisibility(View.GONE);
                            }
                        } else {
                            shohideManual(true);
                        }
                    } else {
                        shohideManual(true);
                    }
                }
            });
        }
    }


    /**
     * Always hides the progress bar. true shows the manual-entry prompt and false hides it. The
     * progress change is posted to the UI thread, while the prompt visibility is set on the
     * calling thread.
     */
    private void shohideManual(boolean getValue) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recyclerprogress.setVisibility(View.INVISIBLE);

                }
            });
            // This view change runs on whichever thread called the method; callers from task
            // listeners and runOnUiThread blocks are already on the main thread.
            if (getValue) {
                tvsignup.setVisibility(View.VISIBLE);
            } else {
                tvsignup.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Receives the results of the location-settings dialog and of SearchPlace. Other request codes
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() != null) {
            switch (requestCode) {
                case REQUEST_CHECK_SETTINGS:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // The user turned location on in the dialog, so the chain resumes at
                            // the fused last-location step.
                            featchLocation();
                            break;
                        case Activity.RESULT_CANCELED:
                            // With settings refused, any fix already in loc is still geocoded;
                            // otherwise the manual prompt appears.
                            checkLocationOption(true);
                            break;
                    }
                    break;
                // A place picked by hand arrives either as a parsed address or only as
                // coordinates; both paths end in setPlace.
                case Place_Detail:
                    switch (resultCode) {
                        case Activity.RESULT_OK: {
                            if (data != null) {

                                placeId = data.getStringExtra("place");
                                data.getStringExtra("PlaceName");
                                AddressNew addressDetailData = data.getParcelableExtra("Address");
                                // The extra "loc" is read as the longitude and "latlong" as the
                                // latitude, and both are stored only when present.
                                String longitude = data.getStringExtra("loc");
                                String latitude = data.getStringExtra("latlong");
                                if (latitude != null && longitude != null) {
                                    Preferences.setLatLocation(getContext(), String.valueOf(latitude));
                                    Preferences.setLonLocation(getContext(), String.valueOf(longitude));
                                }
                                if (addressDetailData != null) {
                                    // Reused when it already exists, so a picked place missing,
                                    // for example, a postcode keeps the postcode of the previous
                                    // location.
                                    if (mGeoLocation == null) {
                                        mGeoLocation = new GeoLocation();
                                    }
                                    if (addressDetailData.getCity() != null) {
                                        city1 = addressDetailData.getCity();
                                        mGeoLocation.setCityName(city1);
                                    }
                                    if (addressDetailData.getState() != null) {
                                        state2 = addressDetailData.getState();
                                        mGeoLocation.setStateProvinceName(state2);
                                    }

                                    if (addressDetailData.getCountry() != null) {
                                        country3 = addressDetailData.getCountry();
                                    }
                                    if (addressDetailData.getCountry_code() != null) {
                                        // ROOT-locale upper-casing maps a code such as "in" to
                                        // "IN" whatever the device language is.
                                        mGeoLocation.setCountryId(addressDetailData.getCountry_code().toUpperCase(java.util.Locale.ROOT));
                                    }
                                    if (addressDetailData.getPostcode() != null) {
                                        ZIP = addressDetailData.getPostcode();
                                        mGeoLocation.setPostalCode(ZIP);
                                    }
                                    // Missing parts fall back to the values city1, state2,
                                    // country3 and ZIP held before; setPlace needs city, state and
                                    // country to be non-null.
                                    setPlace(city1, state2, country3, ZIP);
                                } else {
                                    // Without an address the coordinates are geocoded instead. A
                                    // non-numeric string makes parseDouble throw, which is caught
                                    // here before checkLocationOption runs.
                                    try {
                                        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                                            loc = new Location("service Provider");
                                            loc.setLatitude(Double.parseDouble(latitude));
                                            loc.setLongitude(Double.parseDouble(longitude));
                                        }
                                        // Runs even when coordinates were missing, so any earlier
                                        // fix in loc is geocoded, or the prompt appears when loc
                                        // is null.
                                        checkLocationOption(true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerprogress.setVisibility(View.INVISIBLE);

                                    }
                                });
                                // A RESULT_OK without data leaves the address unchanged and brings
                                // back the manual prompt.
                                shohideManual(true);
                            }
                        }
                        break;
                        // Backing out of SearchPlace hides the progress bar and shows the manual
                        // prompt again.
                        case Activity.RESULT_CANCELED: {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerprogress.setVisibility(View.INVISIBLE);

                                    }
                                });
                            }
                            shohideManual(true);
                        }
                        break;
                    }
                    break;

            }
        }

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Reconnects right away when the client connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * A failed client connection shows the manual prompt in place of the loading state.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        shohideManual(true);
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * The client connects while the fragment is visible and disconnects in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    @Override
    public void getAdreesUpdateByGeoCooredenateData(AddressByGeoCoorder addressByGeoCoorder, String value) {

    }

    @Override
    public void getAdreesUpdateByLocationData(AddressByLocationMainData addressByLocationMainData, String value) {

    }


    /**
     * Callback for place details. It walks the address components, keeping state, country, postal
     * code and a city name, then sends them to setPlace. Nothing happens unless the status is
     * "OK", in any case.
     */
    @Override
    public void getFaqData(PlaceDataMain placeDataMain, String error) {
        if (placeDataMain != null && placeDataMain.getStatus().equalsIgnoreCase("OK")) {

            String State = null;
            String Country = null;
            String PinCode = null;
            String cityName = null;
            // set once the city came from level 3 or a locality; level 2 only fills it before that
            boolean isSublocality = false;


            // Only the first type of each component is compared, and each component must have at
            // least one type.
            for (int i = 0; i < placeDataMain.getResult().getAddressComponents().size(); i++) {
                if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("administrative_area_level_1")) {
                    State = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                } else if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("country")) {
                    Country = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                } else if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("postal_code")) {
                    PinCode = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                } else if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("administrative_area_level_3")) {

                    cityName = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                    isSublocality = true;
                } else if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("administrative_area_level_2")) {
                    if (!isSublocality) {
                        cityName = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                    }
                } else if (!isSublocality) {
                    if (placeDataMain.getResult().getAddressComponents().get(i).getTypes().get(0).equals("locality")) {
                        cityName = placeDataMain.getResult().getAddressComponents().get(i).getLongName();
                        isSublocality = true;
                    }
                }
            }


            // Any of the four may still be null; setPlace ignores the result unless city, state
            // and country are all set.
            setPlace(cityName, State, Country, PinCode);

        }
    }

    /**
     * Shows the resolved address on the UI thread and starts the update request. Nothing happens
     * when cityName, State or Country is null, so the loading state set before stays as it is.
     */
    private void setPlace(String cityName, String State, String Country, String PinCode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (cityName != null && State != null && Country != null) {
                        // The full-address box is hidden here, so a display name shown by
                        // getGeocodeDataSuccess disappears once all three parts are present.
                        relFullAddress.setVisibility(View.GONE);
                        city_present_editp.setVisibility(View.VISIBLE);

                        city_present_editp.setText(cityName);
                        state_present_editp.setText(State);
                        country_present_editp.setText(Country);
                        if (PinCode != null) {
                            lineZipCode.setVisibility(View.VISIBLE);
                            pin_present_editp.setText(PinCode);
                        } else {
                            lineZipCode.setVisibility(View.INVISIBLE);
                        }
                        // Hides both the progress bar and the manual prompt before the update is
                        // sent.
                        shohideManual(false);
                        runUpdate();

                    }
                }
            });

        }
    }

    /**
     * Sends mGeoLocation through ApiCallUpdeLocation, creating the call object the first time.
     * Later calls create a new object only when isrunning() returns true on the existing one.
     */
    private void runUpdate() {
        if (apiCallUpdeLocation == null) {
            apiCallUpdeLocation = new ApiCallUpdeLocation(getActivity(), this);
            apiCallUpdeLocation.getUserAddress(mGeoLocation);
        } else if (apiCallUpdeLocation.isrunning()) {
            apiCallUpdeLocation = new ApiCallUpdeLocation(getActivity(), this);
            apiCallUpdeLocation.getUserAddress(mGeoLocation);
        }
    }


    /**
     * Entry point of the current-location chain, run half a second after the row is tapped. On API
     * 23 and later it needs both location permissions, otherwise it asks for them and continues in
     * onRequestPermissionsResult.
     */
    public void fetchData() {
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings();
                } else {
                    // Uses the fragment's requestPermissions so the answer reaches this fragment's
                    // onRequestPermissionsResult under REQUEST_CHECK_Location.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CHECK_Location);
                }
            } else {
                // Below API 23 the permissions are granted at install time, so the settings check
                // runs straight away.
                checkLocationSettings();
            }
        }

    }


    /**
     * Builds the high-accuracy request used later by getLocationUpdates and asks the settings
     * client whether the device can serve it. If so and the network flag is set, fetching begins;
     * otherwise it falls back to checkLocationOption.
     */
    protected void checkLocationSettings() {
        // Begin by checking if the device has the necessary location settings
        if (getActivity() != null) {
            // A new request on every call; 10 s interval, 5 s fastest, high accuracy.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);
            LocationSettingsRequest mLocationSettingsRequest = builder.build();

            SettingsClient settingsClient = LocationServices.getSettingsClient(getActivity());

            // getResult(ApiException.class) inside the listener rethrows a settings failure as
            // ApiException, so the catch below is where unmet settings are handled.
            settingsClient.checkLocationSettings(mLocationSettingsRequest).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                @Override
                public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                    try {
                        LocationSettingsResponse response =
                                task.getResult(ApiException.class);
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        if (CommenUtil.networkConnectionCheck) {
                            featchLocation();
                        } else {
                            // Without network the geocoder cannot run, so only an already held fix
                            // is used, or the manual prompt is shown.
                            Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                            checkLocationOption(true);
                        }
                    } catch (ApiException exception) {
                        // Status codes other than the two handled below leave the progress bar
                        // showing.
                        int statusCode = exception.getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the
                                // user a dialog.
                                try {
                                    // Cast to a resolvable exception.
                                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    resolvable.startResolutionForResult(
                                            getActivity(),
                                            REQUEST_CHECK_SETTINGS);

                                } catch (IntentSender.SendIntentException e) {
                                    checkLocationOption(true);
                                } catch (ClassCastException e) {
                                    checkLocationOption(true);
                                }
                                break;
                            // Settings cannot be changed from a dialog on this device, so any
                            // existing fix is used or the prompt appears.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                checkLocationOption(true);
                                break;
                        }

                    }
                }
            });
        }

    }

    /**
     * Geocoder callback. It shows the display name, builds a fresh mGeoLocation from the address
     * parts and passes city, state, country and postcode to setPlace. A null result or address
     * stops after the display-name step or earlier.
     */
    @Override
    public void getGeocodeDataSuccess(GeoCodeMainData geoCodeMainData) {
        if (geoCodeMainData != null) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("LIQ_CurrentLocation_Success", bundle);
            GeocodeAddress geoAddress = geoCodeMainData.getAddress();
            // Touches views directly, so this callback must be delivered on the main thread.
            if (geoCodeMainData.getDisplayName() != null) {
                relFullAddress.setVisibility(View.VISIBLE);
                tvfullAddress.setText(geoCodeMainData.getDisplayName());
            } else {
                relFullAddress.setVisibility(View.GONE);
            }
            if (geoAddress != null) {
                mGeoLocation = new GeoLocation();
                if (geoAddress.getPostcode() != null) {
                    ZIP = geoAddress.getPostcode();
                    mGeoLocation.setPostalCode(geoAddress.getPostcode());
                }
                // City falls back to the state district only. If both are null, city1 keeps its
                // earlier value for the setPlace call but is not put into mGeoLocation.
                if (geoAddress.getCity() != null) {
                    city1 = geoAddress.getCity();
                    mGeoLocation.setCityName(city1);
                } else if (geoAddress.getStateDistrict() != null) {
                    city1 = geoAddress.getStateDistrict();
                    mGeoLocation.setCityName(city1);
                }
                if (geoAddress.getState() != null) {
                    state = geoAddress.getState();
                    mGeoLocation.setStateProvinceName(geoAddress.getState());
                }
                if (geoAddress.getCountry() != null) {
                    country = geoAddress.getCountry();
                }
                // Upper-cased in the ROOT locale, so "de" becomes "DE" on any device language.
                if (geoAddress.getCountryCode() != null) {

                    mGeoLocation.setCountryId(geoAddress.getCountryCode().toUpperCase(java.util.Locale.ROOT));
                }
                // Uses the fields city1, state, country and ZIP, so parts missing from this result
                // keep values from earlier results.
                setPlace(city1, state, country, ZIP);
            }

        }

    }

    /**
     * Logs the failure event and hides the progress bar and the manual prompt.
     */
    @Override
    public void getGeocodeDataError(String status, String error) {
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("LIQ_CurrentLocation_Fail", bundle);
        unabletoFectLocation();
    }

    /**
     * Cancels the geocoding and address calls so their callbacks do not touch a destroyed
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        if (geoCodeApiCall != null) {
            geoCodeApiCall.canelCall();
        }
        if (userAddressApiCall != null) {
            userAddressApiCall.canelCall();
        }
        // Unregistering is wrapped in try/catch, so any exception it throws is only printed and
        // does not stop destruction.
        if (mMessageReceiver != null) {
            try {
                if (getActivity() != null) {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Receiver with an empty body; onDestroy unregisters it from LocalBroadcastManager.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

}
