/*
 * Turns the "lat" and "latlong" string extras of a job's parameters into an address through
 * GeoCodeApiCall and sends the result as a local broadcast with an "isAddress" flag and the
 * "Type". onStartJob starts the request and keeps the parameters in jobParams; the success or
 * error callback then broadcasts and calls jobFinished with those parameters, which ends the job
 * without a reschedule.
 */
package com.telvavia.phone.advice.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvavia.phone.advice.apicall.geocodingapicall.GeoCodingApiInterface;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingapicall.GeoCodeApiCall;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeocodeAddress;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class JobSchdulerFetchAddressIntentService extends JobService implements GeoCodingApiInterface
{
    public boolean addressFound;
    /**
     * Only overwritten when the extra exists, so a missing extra leaves the value from an earlier
     * job on this instance.
     */
    public String latitude, longitude;
    public String requestType;
    public Intent resultIntent;
    public JobParameters jobParams;
    public GeoCodeApiCall geoCodeApi;

    /**
     * A non-null address goes in as a single "Address" extra; otherwise the key holds a null list.
     * Either way the job is ended here, so this belongs only at the last step of a job.
     */
    public final void sendResult(boolean status, GeocodeAddress address, JobParameters params) {
        //send Result
        if (address != null) {
            resultIntent.putExtra("Address", address);
        } else {
            resultIntent.putParcelableArrayListExtra("Address", null);
        }

        resultIntent.putExtra("isAddress", status);
        resultIntent.putExtra("Type", requestType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);

        //Stop itself
        jobFinished(params, false);
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        // The service is both the context and the callback target of the API call.
        geoCodeApi = new GeoCodeApiCall(this, this);
        jobParams = params;
        boolean pending = false;
        if (params == null) {
            sendResult(false, null, params);
        } else {
            resultIntent = new Intent("com.telvavia.phone.advice.addressRecive");
            try {

                addressFound = true;

                if (params.getExtras().getString("lat") != null) {
                    latitude = params.getExtras().getString("lat");
                }
                if (params.getExtras().getString("latlong") != null) {
                    longitude = params.getExtras().getString("latlong");
                }
                requestType = params.getExtras().getString("Type");
            } catch (Exception e) {
                e.printStackTrace();


            }
            if (latitude != null && longitude != null) {
                // With lookup disabled and coordinates present, no broadcast is sent and false is
                // returned, so the job ends with no reply.
                if (AdviceUtils.addressLookupEnabled) {
                    addressFound = true;

                    // The result arrives in getGeocodeDataSuccess or getGeocodeDataError
                    pending = true;
                    geoCodeApi.getGeoCodeDetail(latitude, longitude);
                }
            } else {
                // Missing coordinates give an immediate failure broadcast, and jobFinished runs
                // before onStartJob returns false.
                sendResult(false, null, params);
            }
        }
        // Returning true tells the scheduler a geocode request is still running for this job.
        return pending;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    @Override
    public final void getGeocodeDataSuccess(GeoCodeMainData data) {

        // Null data sends no broadcast; the job still finishes.
        if (data != null)
            sendResult(addressFound, data.getAddress(), jobParams);
        else
            jobFinished(jobParams, false);
    }

    @Override
    public final void getGeocodeDataError(String code, String msg) {

        // The error code and message are not forwarded; receivers only see isAddress false.
        sendResult(false, null, jobParams);
    }
}
