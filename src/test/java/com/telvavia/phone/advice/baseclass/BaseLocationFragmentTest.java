/*
 * Checks the location base fragment inside a real AppCompat activity. A permission result with
 * both location permissions refused shows an alert whose positive button opens the app's page in
 * system settings, while its negative button only closes the alert. The first location handed to
 * the fragment's callback reaches onLocationFound and ends tracking. NearbyFragment records each
 * location so the tests can read what arrived.
 */
package com.telvavia.phone.advice.baseclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The location base screen: a denial offers the app settings; the first fix ends tracking. */
@RunWith(RobolectricTestRunner.class)
public class BaseLocationFragmentTest {

    /**
     * A minimal subclass that only collects the locations the base hands to onLocationFound.
     */
    public static class NearbyFragment extends BaseLocationFragment {
        final List<Location> found = new ArrayList<>();

        @Override
        protected void onLocationFound(Location location) {
            found.add(location);
        }
    }

    private static NearbyFragment start() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearbyFragment fragment = new NearbyFragment();
        // Added without a container and committed with commitNow, so the fragment is attached
        // before start returns and requireActivity works at once.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "nearby").commitNow();
        return fragment;
    }

    @Test
    public void aDenialOffersTheAppSettings() {
        NearbyFragment fragment = start();
        // Both fine and coarse are marked false, the map shape a multiple-permission request
        // result takes when the user refuses everything.
        Map<String, Boolean> denied = new HashMap<>();
        denied.put(Manifest.permission.ACCESS_FINE_LOCATION, false);
        denied.put(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        fragment.onPermissionResult(denied);

        AlertDialog dialog = fragment.alertDialog;
        assertTrue(dialog.isShowing());
        // The positive button must start the settings screen and close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent settings = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page for app details reads the package from a 'package:' URI, so the data
        // string must be exactly that prefix followed by the package name.
        assertEquals("package:" + fragment.requireActivity().getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notNowClosesTheDialogWithoutSettings() {
        NearbyFragment fragment = start();
        // An empty title and message are enough, because only the buttons are used.
        fragment.permissionDenied("", "");
        fragment.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(fragment.alertDialog.isShowing());
        // getNextStartedActivity gives null when nothing was started, which shows no settings
        // intent was sent.
        assertEquals(null, shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void theFirstFixReachesTheScreen() {
        NearbyFragment fragment = start();
        Location fix = new Location("fused");
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        // The callback is called directly with a one-fix LocationResult, so no location service
        // runs; assertSame then shows the very same Location object is passed on.
        fragment.getLocationCallback().onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        assertEquals(1, fragment.found.size());
        assertSame(fix, fragment.found.get(0));
        // After one fix tracking is off, while the fused client stays created.
        assertFalse(fragment.isTrackingLocation());
        assertNotNull(fragment.getMFusedLocationClient());
    }
}
