/*
 * Stand-in for Play services' location entry point (LocationServices): Play services is not installed
 * on this host, so its fused provider and its settings check answer "API not available" and no fix
 * ever comes. Here the fused provider relays the fixes of the platform's active providers (which a test
 * or walk sets as a phone's GPS would: ShadowLocationManager.simulateLocation), and the settings check
 * passes while the platform's location is on. Named in robolectric.properties.
 */
package locationstandin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class FusedLocationStandIn {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new Provider(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new Provider(context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return new Settings(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new Settings(context);
    }

    /** Every enabled platform provider's fixes, handed on as the fused provider hands them. */
    static final class Provider implements FusedLocationProviderClient {
        private static final Map<LocationCallback, android.location.LocationListener> LISTENERS = new HashMap<>();
        private final LocationManager manager;

        Provider(Context context) {
            manager = context.getSystemService(LocationManager.class);
        }

        private Location last() {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            }
            return newest;
        }

        private static <T> Task<T> unused() {
            return Tasks.forException(new ApiException(new Status(com.google.android.gms.common.api.CommonStatusCodes.API_NOT_CONNECTED)));
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            android.location.LocationListener listener = location ->
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            synchronized (LISTENERS) {
                LISTENERS.put(callback, listener);
            }
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper == null ? Looper.getMainLooper() : looper);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            return requestLocationUpdates(request, callback, Looper.getMainLooper());
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            android.location.LocationListener listener;
            synchronized (LISTENERS) {
                listener = LISTENERS.remove(callback);
            }
            if (listener != null) {
                manager.removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getLastLocation() {
            return Tasks.forResult(last());
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getLastLocation();
        }

        @Override
        public Task<Void> flushLocations() {
            return Tasks.forResult(null);
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            return unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            return unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            return unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            return unused();
        }

        @Override
        public Task<Void> setMockMode(boolean mock) {
            return unused();
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            return unused();
        }

        @Override
        public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
            return unused();
        }

        @Override
        public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
            return unused();
        }

        @Override
        public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
            return unused();
        }

        @Override
        public ApiKey<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }

    /** The location setting: satisfied while the platform's location is on. */
    static final class Settings implements SettingsClient {
        private final LocationManager manager;

        Settings(Context context) {
            manager = context.getSystemService(LocationManager.class);
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            if (manager.isLocationEnabled()) {
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
            }
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }

        @Override
        public Task<Boolean> isGoogleLocationAccuracyEnabled() {
            return Tasks.forResult(manager.isLocationEnabled());
        }

        @Override
        public ApiKey<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> getApiKey() {
            return null;
        }
    }
}
