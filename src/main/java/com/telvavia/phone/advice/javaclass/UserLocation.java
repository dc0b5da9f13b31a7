/*
 * Resolves the device's location to a country code and then opens the language selection screen. A
 * successful app-settings response stores the geocoding and Places keys and calls fetchData, which
 * requests runtime permissions; once they are granted, checkLocationSettings checks the device's
 * location settings through Play services. The resulting location tasks report to indexed callback
 * objects, and checkLocationOption sends the held location to geoCodeApiCall once.
 * getGeocodeDataSuccess then stores the city, state and country and moves on when a country code
 * was found; otherwise the screen falls back to asking for manual selection. The fields location,
 * geocodeRequested, countryCode and locationIqError carry this state between the asynchronous
 * steps, and analytics events are logged along the way.
 */
package com.telvavia.phone.advice.javaclass;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.update.DispatchReceiver;

import runnables.TaskRunnable;

import app.onboarding.screens.LocationResultCallback;

import app.listeners4.PermissionListener;
import app.listeners4.AppUserCreateListener;

import app.ui.callbacks.LocationCallbacks;
import app.ui.callbacks.LocationClickListener;

import app.binding.LiveDetailOverlayBinding;
import app.preferences.AppPreferences;
import app.strings.AppUtils;
import app.eventlog.FacebookEventLogger;
import app.compat.PlatformCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;

import crashreporting.CrashReporter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.apicall.appsettings.AppSettingsInterface;
import com.telvavia.phone.advice.apicall.appsettings.appsettingapicall.AppSettingApiCall;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingData;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.KeyDetail;
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;
import com.telvavia.phone.advice.apicall.geocodingapicall.GeoCodingApiInterface;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingapicall.GeoCodeApiCall;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeocodeAddress;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.dialoginterface.PermitionDialog;
import com.telvavia.phone.advice.services.JobSchdulerFetchAddressIntentService;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.location.FusedLocationProviderClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;

/**
 * Screen that resolves the user's location before moving on to language selection.
 */
public class UserLocation extends BaseActivityMain implements AppUserCreateListener, LocationListener, PermissionListener, GeoCodingApiInterface, AppSettingsInterface {
    // Views bound by the view binding.
    @BindView(R.id.tvPleaseWait)
    TextView tvPleaseWait;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgvCheck)
    ImageView imgvCheck;
    @BindView(R.id.tvLocationGet)
    TextView tvLocationGet;
    @BindView(R.id.progressBarLocation)
    ProgressBar progressBarLocation;
    @BindView(R.id.relativProgress)
    RelativeLayout relativProgress;
    @BindView(R.id.btn_signup)
    RelativeLayout btn_signup;
    @BindView(R.id.tvSelectManualy)
    TextView tvSelectManualy;
    @BindView(R.id.relGetUserLocation)
    RelativeLayout relGetUserLocation;
    @BindView(R.id.tvOnlyAccessLocation)
    TextView tvOnlyAccessLocation;
    @BindView(R.id.imgHighLightManuall)
    ImageView imgHighLightManuall;
    @BindView(R.id.tvWelcomeHeading)
    TextView tvWelcomeHeading;
    @BindView(R.id.tvShareYourLocation)
    TextView tvShareYourLocation;
    @BindView(R.id.tvSignup)
    TextView tvSignup;

    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy, so the two
     * calls must stay paired over the activity's life.
     */
    public final DispatchReceiver connectivityReceiver=new DispatchReceiver(this, 17);
    /**
     * Inflated in onCreate before setContentView; every later view change in this class goes
     * through it, so no method here may run before onCreate.
     */
    public LiveDetailOverlayBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public Animation animation;
    // Shaken on a failed location save.
    public Animation shakeAnimation;
    /**
     * Null until getGeocodeDataSuccess finds a country code, which it stores upper-cased; a
     * non-null value is the only thing that lets navigateToLanguageSelection leave this screen.
     */
    public String countryCode;
    /**
     * At most one dialog is kept: showPermissionDialog dismisses and replaces any dialog that is
     * showing, and onDestroy dismisses whatever is left.
     */
    public PermitionDialog permissionDialog;
    /**
     * Passed to requestPermissions in fetchData and matched in onRequestPermissionsResult; any
     * other request code is ignored there.
     */
    private final static int REQUEST_CODE_PERMISSION = 215;
    /**
     * Only a RESULT_OK with this code starts a location fetch in onActivityResult.
     */
    private final static int REQUEST_CODE_LOCATION = 953;
    /**
     * With this code, onActivityResult opens language selection whatever the result code is.
     */
    private final static int REQUEST_CODE_CHECK_SETTINGS = 1005;
    /**
     * deviceToken is read from preferences in onCreate; a null value there triggers a new FCM
     * token request.
     */
    public String lastError = null, deviceToken;
    /**
     * Created in onCreate and cancelled in onDestroy; its success path, setAppSettingSuccess, is
     * what starts the permission flow.
     */
    public AppSettingApiCall appSettingApiCall;
    public PlacesClient placesClient;
    /**
     * True only after a geocode error whose message is "LocationIQError"; any other error message
     * resets it to false.
     */
    public boolean locationIqError;
    /**
     * Created in onCreate and cancelled in onStop, so a geocode reply can arrive only while the
     * activity is started.
     */
    public GeoCodeApiCall geoCodeApiCall;
    public String pendingText;
    /**
     * Guards checkLocationOption so that only one geocode request is sent for the held location;
     * getGeocodeDataError clears it so a retry can happen, except after a LocationIQ error.
     */
    public boolean geocodeRequested;
    /**
     * The location that checkLocationOption geocodes; a null value makes that method show the
     * manual-selection message instead.
     */
    public Location location;
    /**
     * Built in checkLocationSettings and read by getLocationUpdates, so the settings check has to
     * run before updates are requested.
     */
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Registered while the fields are initialised, because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LocationCallbacks(this, 5)
    );

    /**
     * Requires fine or coarse permission to read the last location. When a location is
     * already held, it goes straight to checkLocationOption(true), which geocodes it.
     */
    public static void fetchLastLocationIfNeeded(UserLocation activity) {
        // When neither fine nor coarse permission is held, location is not read;
        // checkLocationOption(true) then shows the message for the missing location, or the
        // offline message when there is no network.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.checkLocationOption(true);
        } else if (activity.location == null) {
            // The success listener is bound to TaskExecutors.MAIN_THREAD, so its callback can
            // touch the views directly.
            Task locationResult = LocationServices.getFusedLocationProviderClient(activity).getLastLocation();
            locationResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LocationCallbacks(activity, 2));
            locationResult.addOnFailureListener(new LocationCallbacks(activity, 3));
        } else {
            activity.checkLocationOption(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any of the typeface and
        // visibility calls below.
        binding = LiveDetailOverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        IntentFilter connectionFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Both API helpers receive this activity as their listener, so their replies come back
        // through setAppSettingSuccess/Error and getGeocodeDataSuccess/Error.
        appSettingApiCall = new AppSettingApiCall(this, UserLocation.this);
            geoCodeApiCall = new GeoCodeApiCall(this, this);
            registerReceiver(connectivityReceiver, connectionFilter);
            firebaseAnalytics = FirebaseAnalytics.getInstance(UserLocation.this);
            SharedHelpers.logEvent(firebaseAnalytics,"User_Location_Screen");
            firebaseAnalytics.c("UserRegistrationType", "UnRegister");
            AppPreferences.setOnlyOneTimePromotion(this, true);
            animation = AnimationUtils.loadAnimation(UserLocation.this, R.anim.slide_out_up);
            shakeAnimation = AnimationUtils.loadAnimation(UserLocation.this, R.anim.shake);
            Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface typeFace_OpenSans_SemiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            binding.connectButton.setTypeface(typeFace_OpenSans_SemiBold);
            // The connect button and the location image start hidden; checkLocationOption shows
            // them only when no location is held.
            binding.connectButton.setVisibility(View.GONE);
            binding.locationImage.setVisibility(View.GONE);
            binding.titleText.setTypeface(typeFace_OpenSans_SemiBold);
            binding.descriptionText.setTypeface(typeFaceRegular);
            binding.subtitleText.setTypeface(typeFace_OpenSans_SemiBold);
            binding.messageText.setTypeface(typeFaceRegular);
            binding.locationImage.setVisibility(View.GONE);
            binding.overlayLayout.setVisibility(View.GONE);
            binding.headerText.setTypeface(typeFace_OpenSans_SemiBold);
            binding.headerText.setVisibility(View.VISIBLE);
            binding.noteText.setVisibility(View.GONE);
            binding.noteText.setTypeface(typeFace_OpenSans_SemiBold);
            binding.noteText.setTextColor(ContextCompat.getColor(UserLocation.this, R.color.colorWhiteLive));
            binding.noteText.setTextSize(16);
            binding.actionLayout.setOnClickListener(new LocationClickListener(this, 0));
        binding.connectButton.setOnClickListener(new LocationClickListener(this, 1));
        // Logs the install events only on the first launch
        SharedPreferences sharedPreferences = getSharedPreferences("firstimeopen", Context.MODE_PRIVATE);
        // The flag is written and applied before any event is sent, so a failure inside the
        // logging block cannot cause the install events to be sent again on a later launch.
        if (!sharedPreferences.getBoolean("firstimeopen", false)) {
            sharedPreferences = getSharedPreferences("firstimeopen", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstimeopen", true);
            editor.apply();
            try {
                Bundle bundle = new Bundle();
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("DeviceType","Android");
                cleverTapAPI.pushEvent("App installed",eventMap);
                firebaseAnalytics.a(bundle, "First_Time_install_app");
                AdjustEvent adjEvent = new AdjustEvent("ADJUST_INSTALL_EVENT_TOKEN");
                adjEvent.addCallbackParameter("DeviceType", "Android");
                Adjust.trackEvent(adjEvent);
                Bundle bundle1 = new Bundle();
                bundle1.putString("DeviceType", "Android");
                // This inner try means a failure in the Facebook logger is recorded once here and
                // does not reach the outer catch; the events sent before it have already gone out.
                try {
                    FacebookEventLogger facebookEventLogger = new FacebookEventLogger(this, null);
                    facebookEventLogger.logEvent(bundle1, "FIRST_TIME_INSTALL_APP");
                    facebookEventLogger.flush();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }catch (Exception e){
                CrashReporter.getInstance().recordException(e);
            }
        }
        // Requests the FCM token when none is stored or the stored one is flagged
        deviceToken = AppPreferences.getFcmToken(UserLocation.this);
        // A token is requested when none is stored or when the stored-token flag in preferences is
        // set; the reply goes to callback index 6.
        if (deviceToken == null ||AppPreferences.isFcmTokenIsTrue(UserLocation.this)){
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new LocationCallbacks(this,6));
        }
    }

    /**
     * Leaves this screen only when countryCode is set: it pushes an unregistered-user profile
     * unless the saved-profile flag is already true, stores the upper-cased country code, starts
     * SelectLanguage and finishes. Without a code it shows the location-denied message and stays
     * here.
     */
    public final void navigateToLanguageSelection(){
        if(countryCode!=null){
            SharedPreferences sharedPreferences = getSharedPreferences("com.telvavia.phone.advice_CleverProfileSaved", Context.MODE_PRIVATE);
            boolean isCleverTapProfileSaved = sharedPreferences.getBoolean("com.telvavia.phone.advice_CleverProfileSaved", false);
            if (!isCleverTapProfileSaved) {
                HashMap<String, Object> profileUpdate = new HashMap<>();
                profileUpdate.put("User Type", "unregistered");
                profileUpdate.put("Platform Type", "Android");
                cleverTapAPI.pushProfile(profileUpdate);
            }
            AppPreferences.setCountryShortName(UserLocation.this,countryCode.toUpperCase());
            Intent languageIntent = new Intent(UserLocation.this, SelectLanguage.class);
            startActivity(languageIntent);
            // Finishing removes this screen from the back stack, so pressing back on the language
            // screen does not return here.
            finish();

        }else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.locationImage.setVisibility(View.GONE);
            binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.location_access_denied_text)));
        }
    }

    /**
     * Does nothing while the activity is finishing or destroyed, since showing a dialog on a
     * window that is going away throws. The permissionType string ("Permission" or "Setting") is
     * passed back later through permitionGrantedCheck.
     */
    public final void showPermissionDialog(String permissionMessage, String permissionType) {
        if (!isFinishing() && !isDestroyed()) {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            // The reference is cleared before the new dialog is built, so the field never points
            // at a dismissed dialog.
            permissionDialog = null;
            permissionDialog = new PermitionDialog(UserLocation.this, UserLocation.this, "Permission Request", permissionMessage, "Cancel", "Ok", permissionType);
            permissionDialog.show();
        }
    }

    /**
     * Posts the fallback work to the UI thread, so callers such as the geocode callbacks can use
     * it from any thread.
     */
    public final void showLocationFallback() {
        runOnUiThread(new TaskRunnable(this, 22));
    }

    /**
     * With permissionPanding false it asks the user to open Settings. With it true the result
     * depends on the network flag and on location. For example, online with a location of 12.5,
     * 77.25, it stores "12.5" and "77.25" in preferences and geocodes them once. Online with no
     * location it shows the manual-selection message. Offline it shows the internet message and a
     * toast.
     */
    public final void checkLocationOption(boolean permissionPanding) {
        if (permissionPanding) {
            if (AdviceUtils.isInternetAvailable) {
                if (location != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.locationImage.setVisibility(View.GONE);
                    binding.connectButton.setVisibility(View.GONE);
                    // The coordinates are saved before the geocode call, so they are kept even if
                    // geocoding later fails.
                    AppPreferences.setLatLocation(UserLocation.this,String.valueOf(location.getLatitude()));
                    AppPreferences.setLongLocation(UserLocation.this,String.valueOf(location.getLongitude()));
                        // Without this guard, every repeat call with the same location would send
                        // another geocode request.
                        if(!geocodeRequested){
                            geoCodeApiCall.getGeoCodeDetail(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                            geocodeRequested=true;
                        }

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.locationImage.setVisibility(View.VISIBLE);
                    binding.connectButton.setVisibility(View.VISIBLE);
                    SpringAnimation mPushAnimX = new SpringAnimation(binding.messageText, DynamicAnimation.TRANSLATION_X, 0f);
                    SpringAnimation mPushAnimY = new SpringAnimation(binding.messageText, DynamicAnimation.TRANSLATION_Y, 1f);
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.locationImage.setVisibility(View.GONE);
                    binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.location_access_denied_text)));
                    SharedHelpers.logEvent(firebaseAnalytics,"UL_LocationOption_manualvisible");
                }
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.connectButton.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                SpringAnimation mPushAnimX = new SpringAnimation(binding.messageText, DynamicAnimation.TRANSLATION_X, 0f);
                SpringAnimation mPushAnimY = new SpringAnimation(binding.messageText, DynamicAnimation.TRANSLATION_Y, 1f);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.locationImage.setVisibility(View.GONE);
                binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.internet_connection)));
                Toast.makeText(UserLocation.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            String permissionMessage = getResources().getString(R.string.permission_denied_text);
            String permissionType = "Setting";
            showPermissionDialog(permissionMessage, permissionType);
                binding.progressBar.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.connectButton.setVisibility(View.GONE);
                binding.locationImage.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(Html.fromHtml(getResources().getString(R.string.location_access_denied_text)));
        }
    }

    /**
     * Builds a single request with a 10000 ms interval and a 5000 ms fastest interval, stores it
     * in locationRequest for getLocationUpdates, and asks the Settings client whether the device
     * satisfies it. The result goes to callback indexes 7 and 8.
     */
    public final void checkLocationSettings() {
        long DEFAULT_INTERVAL = 10000;
        long DEFAULT_FAST_INTERVAL = 5000;
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(DEFAULT_INTERVAL);
        locationRequest.setFastestInterval(DEFAULT_FAST_INTERVAL);
        locationRequest.setPriority(100);
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }
        // setAlwaysShow(true) asks Play services to show the enable-location dialog in its
        // always-shown form, and BLE is not required.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).setNeedBle(false).build();
        Task task = LocationServices.getSettingsClient(UserLocation.this).checkLocationSettings(locationSettingsRequest);
        task.addOnCompleteListener(new LocationCallbacks(this,7));
        task.addOnFailureListener(new LocationCallbacks(this,8));
    }

    /**
     * Uses the same either-permission gate as the other location reads; the success callback,
     * index 0, runs on the main thread, and failures go to index 1.
     */
    public final void getLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationOption(true);
        } else {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(UserLocation.this);
            Task locationResult = fusedLocationClient.getLastLocation();
            locationResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LocationCallbacks(this,0));
            locationResult.addOnFailureListener(new LocationCallbacks(this,1));
        }
    }

    /**
     * Depends on locationRequest having been built by checkLocationSettings. Updates are delivered
     * on the calling thread's looper, so this has to be called from a thread that has one, such as
     * the main thread.
     */
    public final void getLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationOption(true);
        } else {
            LocationServices.getFusedLocationProviderClient(UserLocation.this).requestLocationUpdates(locationRequest, new LocationResultCallback(this,3),Looper.myLooper());
        }
    }

    /**
     * Empty: fused location updates are requested with a separate callback object, so these
     * LocationListener methods do nothing here.
     */
    @Override
    public final void onLocationChanged(Location location) {}

    @Override
    public final void onProviderEnabled(String s) {}

    @Override
    public final void onProviderDisabled(String s) {}

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {}

    /**
     * Logs the back press and then finishes, which closes this screen instead of running the
     * default back handling.
     */
    @Override
    public final void onBackPressed() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.a(bundle, "UserLocation_Back_Press");
        finish();
    }

    /**
     * A REQUEST_CODE_LOCATION result other than RESULT_OK is ignored. When the device is offline,
     * checkLocationOption(true) then shows the internet message, or the geocode step if a location
     * is already held.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                if (AdviceUtils.isInternetAvailable) {
                        startLocationFetch();
                } else {
                    Toast.makeText(UserLocation.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
                    checkLocationOption(true);
                }
            }
        } else if (requestCode == REQUEST_CODE_CHECK_SETTINGS) {
            Intent languageIntent = new Intent(UserLocation.this, SelectLanguage.class);
            startActivity(languageIntent);
            finish();
        }
    }

    /**
     * Hides the message, shows progress and reads the last known location, reporting to callback
     * index 4. If the call itself throws, getLastLocation makes the same request again with its
     * own callbacks.
     */
    public final void startLocationFetch() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationOption(true);
        } else {
            binding.messageText.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            FusedLocationProviderClient fusedLocationClient =LocationServices.getFusedLocationProviderClient(this);
            try {
                Task lastLocation = fusedLocationClient.getLastLocation();
                lastLocation.addOnCompleteListener(new LocationCallbacks(this, 4));
            }catch (Exception e){
                e.printStackTrace();
                getLastLocation();
            }
        }

    }

    @Override
    public final void onAppUserCreated(AppUserApiMain appUserApi, String countryShortName) {
        // new Handler() binds to the current thread's looper; the runnable with index 11 runs
        // after a 300 ms delay and carries the created user and the country short name.
        new Handler().postDelayed(new app.task.TaskRunnable(this, appUserApi, countryShortName, 11), 300L);
    }

    /**
     * Cancels the pending settings call, stops the address service and dismisses the dialog so its
     * window is not leaked. It then unregisters the receiver registered in onCreate, which must
     * happen exactly once.
     */
    @Override
    public final void onDestroy() {
        if(appSettingApiCall!=null){
            appSettingApiCall.canelCall();}
        stopService(new Intent(this, JobSchdulerFetchAddressIntentService.class));
        if (permissionDialog != null && permissionDialog.isShowing()) {permissionDialog.dismiss();}
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * There are three outcomes for REQUEST_CODE_PERMISSION. If either location permission is
     * granted, it logs the result and goes on to checkLocationSettings. If the system will show no
     * rationale for either permission, it opens the app details settings. Otherwise it shows a
     * "Permission" dialog whose Ok button calls fetchData again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Either fine or coarse location is enough here, as it is for the location reads in
            // this class.
            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            ) {
                // The notification permission exists only from API 33, so its allow or deny event
                // is logged only on those versions; the location flow continues either way.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.POST_NOTIFICATIONS) !=
                            PackageManager.PERMISSION_GRANTED) {
                        boolean isDenied = PlatformCompat.isNotificationDenied(this);
                        // The preference and the shared denial flag are set only when
                        // PlatformCompat reports a denial; the deny event is logged in both cases.
                        if(isDenied){
                        AppPreferences.setPostNotificationPermission(this);
                        AdviceUtils.notificationPermissionDenied = true;}
                        SharedHelpers.logEvent(firebaseAnalytics,"P_N_Deny_User_Location_Screen");
                    } else {
                        SharedHelpers.logEvent(firebaseAnalytics,"P_N_Allow_User_Location_Screen");
                    }
                }
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "Location_Permission_Granted");
                checkLocationSettings();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "Location_Deny_DontAskAgain");
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivity(i);
            } else {
                String permissionMessage = getResources().getString(R.string.permission_pending_text);
                String permissionType = "Permission";
                showPermissionDialog(permissionMessage, permissionType);
            }
        }
    }

    /**
     * Receives the dialog's answer. Ok on a "Permission" dialog restarts fetchData, Ok on any
     * other type opens the app details settings, and Cancel only logs an event.
     */
    @Override
    public final void permitionGrantedCheck(boolean allowPermition, String permissionType) {
        if (allowPermition) {
            if (permissionType.equalsIgnoreCase("Permission")) {
                fetchData();
            } else {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", UserLocation.this.getPackageName(), null);
                i.setData(uri);
                startActivity(i);
            }
        } else {
            SharedHelpers.logEvent(firebaseAnalytics,"Location_Selected_Deny");
        }
    }

    /**
     * From API 23 it goes straight to checkLocationSettings only when the notification permission
     * and both location permissions are all granted; otherwise it requests them, adding
     * POST_NOTIFICATIONS from API 33. Below API 23 it skips the permission step entirely.
     */
    public final void fetchData() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserLocation.this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "Location_Permission_Granted");
                checkLocationSettings();
            } else if (
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(UserLocation.this,
                        new String[]{
                                Manifest.permission.POST_NOTIFICATIONS,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, REQUEST_CODE_PERMISSION
                );
                // Logged right after the request is sent, before the user has answered the
                // permission prompt.
                SharedHelpers.logEvent(firebaseAnalytics,"P_N_User_Location_Screen");
            } else {
                ActivityCompat.requestPermissions(UserLocation.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_PERMISSION);
            }
        } else {
            checkLocationSettings();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the shared network flag that checkLocationOption and onActivityResult read, so
        // a connection change made while the app was in the background is picked up on return.
        AdviceUtils.isInternetAvailable=AppUtils.isNetworkAvailable(this);
    }

    /**
     * Shows a generic failure toast and ignores the error text. fetchData is not called on this
     * path, so the permission flow does not start.
     */
    @Override
    public final void setAppSettingError(String error) {
        String message = getResources().getString(R.string.app_api_fail_state);
        Toast.makeText(UserLocation.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each key detail is tested against all three names with separate ifs. A "LocationIQKey" value
     * goes to the shared field and to preferences. A non-null "GoogleApiKey" value is trimmed,
     * stored, and used to initialise Places and create placesClient. For "IsFireBaseOtp", "True"
     * in any case stores true and any other non-null value, such as "false", stores false.
     * fetchData runs only when the data block is present.
     */
    @Override
    public final void setAppSettingSuccess(AppSettingMainResponse body) {
        if (body != null) {
            AppSettingData data = body.getData();
            if (data != null) {
                java.util.List<KeyDetail> list = data.getKeyDetail();
                for (KeyDetail keydata : list) {
                    if (keydata.getName().equalsIgnoreCase("LocationIQKey")) {
                        AdviceUtils.locationIqKey=keydata.getValue();
                        AppPreferences.setLocationIqKey(UserLocation.this,keydata.getValue());
                    }if (keydata.getName().equalsIgnoreCase("GoogleApiKey")) {
                        if (keydata.getValue()!=null){
                            AppPreferences.setGoogleApiKey(UserLocation.this,keydata.getValue().trim());
                            Places.initialize(UserLocation.this, keydata.getValue().trim());
                            // Create a new PlacesClient instance
                            placesClient = Places.createClient(UserLocation.this);}
                    } if (keydata.getName().equalsIgnoreCase("IsFireBaseOtp")) {
                        if(keydata.getValue()!=null){
                            if(keydata.getValue().equalsIgnoreCase("True")){
                                AppPreferences.setOtpFirebase(this,true);
                            }else {
                                AppPreferences.setOtpFirebase(this,false);
                            }
                            // The logged event name includes the raw value, for example
                            // "vendor_otp_True".
                            SharedHelpers.logEvent(firebaseAnalytics,"vendor_otp_"+keydata.getValue());
                        }
                    }
                }
                fetchData();
            }
        }
    }
    /**
     * Stores the first non-null of city, county, state district, city district, town and village
     * as the city name; if the city is null but the county is set, the county is stored. It also
     * stores the state and the country name, then navigates when countryCode is set and shows the
     * fallback otherwise.
     */
    @Override
    public final void getGeocodeDataSuccess(GeoCodeMainData geoCodeMainData) {
            GeocodeAddress address = geoCodeMainData.getAddress();
            if (address!=null) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "LIQSuccessUserLocation");
                    if(address.getCountryCode()!=null){
                        // countryCode is set only here; an address without a code leaves it as it
                        // was, which is null unless an earlier reply set it.
                        countryCode = address.getCountryCode().toUpperCase();
                    }
                    if (address.getCity() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getCity());
                    } else if (address.getCounty() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getCounty());

                    } else if (address.getStateDistrict() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getStateDistrict());

                    } else if (address.getCity_district() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getCity_district());

                    }else if (address.getTown() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getTown());

                    }else if (address.getVillage() != null) {
                        AppPreferences.setCityName(UserLocation.this,address.getVillage());

                    }
                
                if (address.getState() != null) {
                    AppPreferences.setStateName(UserLocation.this,address.getState());

                }
                if (address.getCountry()!=null){
                    String countryName = address.getCountry();
                    // The country name goes straight into the shared preferences file under
                    // "Country_Name" rather than through AppPreferences.
                    SharedPreferences sharedPreferences= getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Country_Name", countryName);
                    editor.apply();
                }
                if (countryCode !=null){
                    AppPreferences.setCountryShortName(UserLocation.this,countryCode.toUpperCase());
                    navigateToLanguageSelection();
                }else{
                    showLocationFallback();
                }

            } else {
                showLocationFallback();
            }

    }
    /**
     * Clears geocodeRequested so that the next checkLocationOption call geocodes again. A
     * "LocationIQError" message sets it back to true, which blocks further requests, and
     * suppresses the toast. The event name has the code appended, so code "404" logs
     * "LIQ_UL_ErrorCode404".
     */
    @Override
    public final void getGeocodeDataError(String errorMSG, String errorCode) {
        geocodeRequested=false;
        binding.progressBar.setVisibility(View.GONE);
        binding.connectButton.setVisibility(View.VISIBLE);
        SharedHelpers.logEvent(firebaseAnalytics,"LIQFailUserLocation");
        Bundle bundle = new Bundle();
       firebaseAnalytics.a(bundle, "LIQ_UL_ErrorCode"+errorCode);
        if (errorMSG.equalsIgnoreCase("LocationIQError")){
            locationIqError=true;
            geocodeRequested=true;
        }else {
            locationIqError=false;
            Toast.makeText(UserLocation.this,errorMSG , Toast.LENGTH_SHORT).show();
        }
        // Runs on every error, after the progress bar has been hidden and the connect button
        // shown.
        showLocationFallback();
        SharedHelpers.logEvent(firebaseAnalytics,"UL_GeocodeError_manualvisible");
    }

    /**
     * Cancels any geocode call in flight when the screen stops, so no reply arrives while it is
     * not visible; geocodeRequested keeps its value.
     */
    @Override
    public final void onStop() {
        if(geoCodeApiCall!=null){
            geoCodeApiCall.canelCall();
        }
        super.onStop();
    }
}
