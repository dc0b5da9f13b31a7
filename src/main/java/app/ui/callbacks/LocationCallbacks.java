/*
 * Routes results from Google Play services tasks and from a launched place-search activity back
 * into the UserLocation screen held in location. Each listener method except onActivityResult
 * switches on kind, so one instance is built for each registration, with the kind that matches the
 * callback it serves. Most outcomes store a Location, city, state or country code through
 * AppPreferences and then either call checkLocationOption, move on to SelectLanguage, or show the
 * fallback. onActivityResult can start a Places fetch whose success and failure come back into
 * this class as kinds 9 and 10, which land in the default branches of onSuccess and onFailure.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.adjust.sdk.Adjust;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.javaclass.SelectLanguage;
import com.telvavia.phone.advice.javaclass.UserLocation;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.Arrays;
import java.util.HashMap;

import apicheck.ApiChecker;
import app.preferences.AppPreferences;
import app.listeners.InstabugTask;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// Shared callback for the location screen; kind selects what each listener method does.
public final class LocationCallbacks implements OnSuccessListener, OnFailureListener, OnCompleteListener, ActivityResultCallback {
    /**
     * Values with their own branch are 0 and 2 in onSuccess, 1, 3 and 8 in onFailure, and 4 and 6
     * in onComplete; any other value goes to the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Every instance built for one screen reads and writes this same object, so its fields
     * (location, lastError, countryCode, deviceToken) are shared state across callbacks.
     */
    public final UserLocation location;

    public LocationCallbacks(UserLocation location, int i) {
        this.kind = i;
        this.location = location;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes this instance is registered as an activity-result callback; any other
        // argument type throws ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        int d = UserLocation.DEFAULT_VALUE;
        UserLocation this_ = location;
        // -1 equals Activity.RESULT_OK; result codes other than OK and CANCELED cause no action at
        // all.
        if (result.getResultCode() == -1) {

            Intent data = result.getData();
            if (data != null) {
                // Two result shapes are handled: with IsFromGoogle set, a place id plus double
                // coordinates; otherwise a parcelable AddressNew plus coordinates as strings.
                if (data.getBooleanExtra("IsFromGoogle", false)) {
                    this_.pendingText = data.getStringExtra("place");
                    // The key locd is read as longitude and latlongd as latitude; a missing extra
                    // yields 0.
                    final double longitude = data.getDoubleExtra("locd", 0);
                    final double latitude = data.getDoubleExtra("latlongd", 0);
                    // Coordinates are saved before any lookup, so they persist whether or not the
                    // place fetch later succeeds.
                    AppPreferences.setLatLocation(this_, String.valueOf(latitude));
                    AppPreferences.setLongLocation(this_, String.valueOf(longitude));
                    String place = this_.pendingText;
                    // A non-null place id triggers a Places lookup; without one, only the double
                    // coordinates are used.
                    if (place != null) {
                        this_.binding.progressBar.setVisibility(View.VISIBLE);
                        this_.binding.contentLayout.setVisibility(View.VISIBLE);
                        this_.binding.locationImage.setVisibility(View.GONE);
                        this_.binding.connectButton.setVisibility(View.GONE);
                        // Only address, address components and name are requested; the success
                        // handler reads just the address components.
                        FetchPlaceRequest placeRequest = FetchPlaceRequest.newInstance(place, Arrays.asList(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME));
                        Task<FetchPlaceResponse> fetchPlaceTask = this_.placesClient.fetchPlace(placeRequest);
                        Task fetchPlaceTaskImpl = fetchPlaceTask;
                        // Success is delivered on the main thread because the handler stores state
                        // and may start an activity; kind 9 reaches the default branch of
                        // onSuccess, and kind 10 the default branch of onFailure.
                        fetchPlaceTaskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LocationCallbacks(this_, 9));
                        fetchPlaceTaskImpl.addOnFailureListener(new LocationCallbacks(this_, 10));
                    } else {
                        // Both values must be non-zero, so a point such as latitude 0.0, longitude
                        // 30.5 is treated as missing and the previous location is kept.
                        if (latitude != 0 && longitude != 0) {
                            this_.location = new Location("service Provider");
                            this_.location.setLatitude(latitude);
                            this_.location.setLongitude(longitude);
                        }
                        // checkLocationOption(true) runs whether or not a new Location was built.
                        this_.checkLocationOption(true);
                    }
                    com.instabug.bug.SharedHelpers.logEvent(this_.firebaseAnalytics, "Manualdata_getGoogle");
                } else {
                    this_.pendingText = data.getStringExtra("place");
                    data.getStringExtra("PlaceName");
                    String addressType = data.getStringExtra("AddressType");
                    AddressNew newAddress = data.getParcelableExtra("Address");
                    String longLocation = data.getStringExtra("loc");
                    String latLocation = data.getStringExtra("latlong");
                    // The strings are stored as received, null included.
                    AppPreferences.setLatLocation(location, latLocation);
                    AppPreferences.setLongLocation(this_, longLocation);
                    if (newAddress != null) {
                        // A city-like type (City, Town or Locality, any case) with a non-null name
                        // takes priority over the address fields below.
                        if (addressType != null &&
                                (addressType.equalsIgnoreCase("City") || addressType.equalsIgnoreCase("Town") || addressType.equalsIgnoreCase("Locality"))
                                && newAddress.getName() != null) {
                            this_.lastError = newAddress.getName();
                            AppPreferences.setCityName(this_, this_.lastError);
                        }

                        // Otherwise the first non-null of city, county, stateDistrict,
                        // city_district, town, village and name is used; for example city null and
                        // county set gives the county. A value already left in lastError by an
                        // earlier result also skips this chain.
                        if (this_.lastError == null) {
                            if (newAddress.getCity() != null) {
                                this_.lastError = newAddress.getCity();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getCounty() != null) {
                                this_.lastError = newAddress.getCounty();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getStateDistrict() != null) {
                                this_.lastError = newAddress.getStateDistrict();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getCity_district() != null) {
                                this_.lastError = newAddress.getCity_district();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getTown() != null) {
                                this_.lastError = newAddress.getTown();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getVillage() != null) {
                                this_.lastError = newAddress.getVillage();
                                AppPreferences.setCityName(this_, this_.lastError);
                            } else if (newAddress.getName() != null) {
                                this_.lastError = newAddress.getName();
                                AppPreferences.setCityName(this_, this_.lastError);
                            }
                        }
                        // Written again unconditionally, so null is stored when nothing matched
                        // and lastError held nothing before.
                        AppPreferences.setCityName(this_, this_.lastError);
                        if (newAddress.getState() != null) {
                            AppPreferences.setStateName(this_, newAddress.getState());
                        }
                        if (newAddress.getCountry() != null) {
                            newAddress.getCountry();
                        }
                        if (newAddress.getCountry_code() != null) {
                            // Stored upper-cased, for example "in" becomes "IN".
                            AppPreferences.setCountryShortName(this_, newAddress.getCountry_code().toUpperCase());
                        }
                        if (newAddress.getPostcode() != null) {
                            newAddress.getPostcode();
                        }
                        // This reads the stored value, which may come from an earlier run, not
                        // only from this address.
                        if (AppPreferences.getCountryShortName(this_) != null) {
                            // The same string serves as preferences file name and key; the flag is
                            // only read here, so the profile push happens on each such result
                            // while it stays false.
                            SharedPreferences preferences = this_.getSharedPreferences("com.telvavia.phone.advice_CleverProfileSaved", Context.MODE_PRIVATE);
                            boolean savedOnClevertap = preferences.getBoolean("com.telvavia.phone.advice_CleverProfileSaved", false);
                            if (!savedOnClevertap) {
                                HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
                                profileUpdate.put("User Type", "unregistered");
                                profileUpdate.put("Platform Type", "Android");
                                this_.cleverTapAPI.pushProfile(profileUpdate);
                            }
                            this_.startActivity(new Intent(this_, SelectLanguage.class));
                            // finish() removes this screen so going back does not return to it.
                            this_.finish();
                        } else {
                            this_.checkLocationOption(true);
                        }
                    } else {
                        try {
                            // Empty or null strings leave the current location unchanged.
                            if (latLocation != null && longLocation != null && !latLocation.isEmpty() && !longLocation.isEmpty()) {
                                this_.location = new Location("service Provider");
                                // parseDouble throws NumberFormatException on non-numeric text;
                                // the catch then prints it and skips checkLocationOption.
                                this_.location.setLatitude(Double.parseDouble(latLocation));
                                this_.location.setLongitude(Double.parseDouble(longLocation));
                            }
                            this_.checkLocationOption(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    com.instabug.bug.SharedHelpers.logEvent(this_.firebaseAnalytics, "ManualData_getlocationIQ");
                }
            } else {
                // An OK result without data is handled the same as a cancel.
                this_.checkLocationOption(true);
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            this_.checkLocationOption(true);
        }
    }

    @Override
    public final void onComplete(Task task) {
        UserLocation this_ = location;
        switch (kind) {
            case 4:
                int d = UserLocation.DEFAULT_VALUE;
                // Kind 4: a result of null or a failed task falls back to getLastLocation instead
                // of continuing.
                if (task.isSuccessful() && task.getResult() != null) {
                    this_.location = (Location) task.getResult();
                    this_.checkLocationOption(true);
                } else {
                    this_.getLastLocation();
                }
                break;
            case 6:
                d = UserLocation.DEFAULT_VALUE;
                // Kind 6: the String result is passed to CleverTap when that client exists, to
                // Adjust, to preferences and through ApiChecker.checkAndRun; a failed task is
                // dropped without any action.
                if (task.isSuccessful() && task.getResult() != null) {
                    this_.deviceToken = (String) task.getResult();
                    if (this_.cleverTapAPI != null)
                        this_.cleverTapAPI.pushFcmRegistrationId(this_.deviceToken, true);
                    Adjust.setPushToken(this_.deviceToken, this_);
                    AppPreferences.setFcmToken(this_, this_.deviceToken);
                    ApiChecker.checkAndRun("Replies.setPushNotificationRegistrationToken", new InstabugTask(this_.deviceToken, 4));
                }
                break;
            default:
                d = UserLocation.DEFAULT_VALUE;
                try {
                    // getResult(ApiException.class) rethrows the task's ApiException, so settings
                    // failures reach the catch below.
                    LocationSettingsResponse response = ((Task<LocationSettingsResponse>) task).getResult(ApiException.class);
                    // AdviceUtils.canProceed gates continuing; when false, a toast is shown and
                    // the screen goes back to checkLocationOption(true).
                    if (AdviceUtils.canProceed) {
                        this_.startLocationFetch();
                    } else {
                        Toast.makeText(this_, this_.getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                        this_.checkLocationOption(true);
                    }

                } catch (ApiException e) {
                    // Status codes other than the two below have no branch, so nothing happens for
                    // them.
                    switch (e.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Unlike kind 8 in onFailure, no resolution dialog is started here;
                            // the fallback is shown only if the attempt itself throws.
                            try {
                                if (AdviceUtils.canProceed) {
                                    this_.startLocationFetch();
                                } else {
                                    Toast.makeText(this_, this_.getResources().getString(2132017296), Toast.LENGTH_SHORT).show();
                                    this_.checkLocationOption(true);
                                }
                            } catch (Exception ignored) {
                                this_.showLocationFallback();
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            this_.showLocationFallback();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        UserLocation this_ = location;
        switch (kind) {
            case 0:
                // Kind 0: a null location (nothing cached) leads to getLocationUpdates rather than
                // to checkLocationOption.
                Location foundLastLocation = (Location) obj;
                if (foundLastLocation != null) {
                    this_.location = foundLastLocation;
                    this_.checkLocationOption(true);
                } else {
                    int d = UserLocation.DEFAULT_VALUE;
                    this_.getLocationUpdates();
                }
                break;
            case 2:
                // Kind 2: a null result keeps the previous location, and checkLocationOption(true)
                // runs either way.
                Location location = (Location) obj;
                if (location != null) {
                    this_.location = location;
                } else {
                    int d = UserLocation.DEFAULT_VALUE;
                }
                this_.checkLocationOption(true);
                break;
            default:
                FetchPlaceResponse response = (FetchPlaceResponse) obj;
                int d = UserLocation.DEFAULT_VALUE;
                Place place = response.getPlace();
                // When address components are null, this callback ends without a UI change.
                if (place.getAddressComponents() != null) {
                    for (int i = 0; i < place.getAddressComponents().asList().size(); i++) {
                        // Only the first type of each component is matched, so types [locality,
                        // political] count as locality. Later matches overwrite lastError, so
                        // among admin level 2 (short name), level 3 and locality (long names), the
                        // last one in list order wins.
                        switch (place.getAddressComponents().asList().get(i).getTypes().get(0)) {
                            case "country":
                                place.getAddressComponents().asList().get(i).getName();
                                this_.countryCode = place.getAddressComponents().asList().get(i).getShortName();
                                String countryCode = place.getAddressComponents().asList().get(i).getShortName();
                                // The country short name also goes under Country_Name in a
                                // separate preferences file.
                                SharedPreferences.Editor editor = this_.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE).edit();
                                editor.putString("Country_Name", countryCode);
                                editor.apply();
                                break;
                            case "administrative_area_level_1":

                                AppPreferences.setStateName(this_, place.getAddressComponents().asList().get(i).getShortName());
                                break;
                            case "administrative_area_level_2":

                                this_.lastError = place.getAddressComponents().asList().get(i).getShortName();
                                AppPreferences.setCityName(this_, this_.lastError);
                                break;
                            case "administrative_area_level_3":

                                this_.lastError = place.getAddressComponents().asList().get(i).getName();
                                AppPreferences.setCityName(this_, this_.lastError);
                                break;
                            case "locality":

                                this_.lastError = place.getAddressComponents().asList().get(i).getName();
                                AppPreferences.setCityName(this_, this_.lastError);
                                break;
                            case "postal_code":
                                place.getAddressComponents().asList().get(i).getName();
                                break;
                        }
                    }

                    // countryCode is a field of the screen, so a value from an earlier lookup also
                    // counts; if it is null, the fallback is shown.
                    if (this_.countryCode != null) {
                        AppPreferences.setCountryShortName(this_, this_.countryCode.toUpperCase());
                        this_.navigateToLanguageSelection();
                    } else {
                        this_.showLocationFallback();
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        UserLocation this_ = location;
        switch (kind) {
            // Kind 1: handled like a null result in kind 0 and goes on to getLocationUpdates.
            case 1:
                int d = UserLocation.DEFAULT_VALUE;
                exception.printStackTrace();
                this_.getLocationUpdates();
                break;
            // Kind 3: the error is printed and the flow goes on with checkLocationOption(true).
            case 3:
                d = UserLocation.DEFAULT_VALUE;
                exception.printStackTrace();
                this_.checkLocationOption(true);
                break;
            case 8:
                d = UserLocation.DEFAULT_VALUE;
                // The cast assumes an ApiException; any other exception type throws
                // ClassCastException here.
                int statusCode = ((ApiException) exception).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Opens the system settings dialog; its result returns to the activity
                            // with request code 953. A RESOLUTION_REQUIRED exception that is not
                            // resolvable does nothing.
                            if (exception instanceof ResolvableApiException) {
                                ((ResolvableApiException) exception).startResolutionForResult(this_, 953);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // Every outcome of kind 8 passes false to checkLocationOption, while
                            // the other branches pass true.
                            this_.checkLocationOption(false);
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        this_.checkLocationOption(false);
                        break;
                    default:
                        this_.checkLocationOption(false);
                        break;
                }
                break;
            default:
                d = UserLocation.DEFAULT_VALUE;
                // Default (for example kind 10 from the place fetch): only an ApiException leads
                // to checkLocationOption(true); any other exception is ignored.
                if (exception instanceof ApiException) {
                    this_.checkLocationOption(true);
                }
                break;
        }

    }
}
