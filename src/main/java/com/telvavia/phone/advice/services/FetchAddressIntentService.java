/*
 * Reverse-geocodes the "lat" and "latlong" double extras to at most one Address and sends the
 * outcome as a local broadcast with an "isAddress" flag and the request's "Type". Requests run one
 * at a time on the IntentService worker thread; the failure paths shown send a null address list
 * with isAddress false.
 */
package com.telvavia.phone.advice.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import crashreport.CrashReporter;


public class FetchAddressIntentService extends IntentService
{
    /**
     * These fields outlive a single request on the same instance and are not reset, so an intent
     * without extras reuses the previous coordinates and type.
     */
    public double latitude = 0,longitude = 0;
    public String requestType;
    public Intent resultIntent;
    public boolean fetching;

    public FetchAddressIntentService()
    {
        super("Starcall");
    }

    /**
     * Looks up the address of the latitude and longitude passed in the extras with a Geocoder
     * and broadcasts the result.
     */
    @Override
    public final void onHandleIntent(Intent intent)
    {
        if (intent == null)
            sendResult(null,false);
        else
        {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            // Made fresh for each request so extras from an earlier broadcast do not carry over.
            resultIntent = new Intent("com.telvavia.phone.advice.addressRecive");
            try {

                fetching = true;
                if (intent.getExtras() != null) {
                    latitude = intent.getExtras().getDouble("lat",0.0);
                    longitude = intent.getExtras().getDouble("latlong",0.0);
                    requestType = intent.getExtras().getString("Type");
                }
            } catch (Exception e) {
                e.printStackTrace();


            }
            // A value of 0.0, which is also getDouble's default, counts as missing, so a point
            // with latitude 0 or longitude 0 gets a failure broadcast.
            if(latitude != 0.0 && longitude != 0.0){
                // When lookup is off, a failure is broadcast without calling the Geocoder.
                if (AdviceUtils.addressLookupEnabled) {

                    try {
                        // Get just a single address.
                        fetching = true;

                        addresses = geocoder.getFromLocation(latitude, longitude, 1);

                        // A null list sends nothing, so a receiver gets no reply for this request.
                        if (addresses != null) {
                            sendResult(addresses,fetching);
                        }
                    } catch (IOException ioException) {
                        // Catch network or other I/O problems.
                        CrashReporter.getInstance().report(ioException);
                        ioException.printStackTrace();
                        sendResult(null,false);
                    }
                } else {

                    sendResult(null,false);
                }
            }else{
                sendResult(null,false);
            }
        }
    }

    /**
     * Shared by the success and failure paths; a null list still puts the "Address" key, holding
     * null, so receivers can read that key in both cases.
     */
    public final void sendResult(List addresses, boolean status)
    {
        //send Result
        if (addresses != null){
            resultIntent.putParcelableArrayListExtra("Address",  (ArrayList<? extends Parcelable>) addresses);
        }else{
            resultIntent.putParcelableArrayListExtra("Address",  null);
        }

        resultIntent.putExtra("isAddress", status);
        resultIntent.putExtra("Type", requestType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        // IntentService stops itself with this request's start id once onHandleIntent returns,
        // so requests still queued are handled.
    }
}
