/*
 * Forward-geocodes the "Message" string extra to at most ten addresses and broadcasts them locally
 * on the same action FetchAddressIntentService uses, but without a "Type" extra. Nothing is sent
 * when the extras or the message are missing, when the Geocoder returns null, or on an I/O error.
 */
package com.telvavia.phone.advice.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetAddressIntentService extends IntentService {

    public boolean hasRequest;
    public Intent resultIntent;

    public GetAddressIntentService() {
        super("Starcall");
    }
    @Override
    public final void onHandleIntent(Intent intent) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        resultIntent = new Intent("com.telvavia.phone.advice.addressRecive");

        String mSearch = "";
        hasRequest = false;
        if(intent != null && intent.getExtras() != null) {
            hasRequest = true;
            mSearch = intent.getExtras().getString("Message");

            if(mSearch != null){
                try {
                    hasRequest = true;
                    addresses = geocoder.getFromLocationName(mSearch, 10);
                    // hasRequest is always true here, so every broadcast from this service carries
                    // isAddress true.
                    boolean tempFetch = hasRequest;
                    // An empty list from the Geocoder is still broadcast.
                    if (addresses != null) {
                        // Copied into an ArrayList because putParcelableArrayListExtra takes that
                        // type.
                        ArrayList<Address> temp = new ArrayList<>(addresses);
                        resultIntent.putParcelableArrayListExtra("Address",  temp);
                        resultIntent.putExtra("isAddress", tempFetch);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
                    }
                } catch (IOException ioException) {
                    // Network or other I/O problems are ignored.
                }
            }
        }
    }
}
