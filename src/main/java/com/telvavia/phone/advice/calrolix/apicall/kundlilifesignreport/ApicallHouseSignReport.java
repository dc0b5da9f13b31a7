/*
 * Fetches a house-sign report for the given birth details from the astrology API service and hands
 * the outcome to a HouseSignReportInterface listener. The constructor reads the bearer token once.
 * getsignhousereport sends nothing when that token is null. Otherwise it shows the shared progress
 * dialog and enqueues the Retrofit call asynchronously. Each callback hides the dialog before
 * passing on either the parsed body or a fixed error text.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.MainDatHousingReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApicallHouseSignReport {
    private final MainViewInterface mMainViewInterface;
    private final HouseSignReportInterface mHouseSignReportInterface;
    /**
     * Bearer token read once at construction and never re-read, so a token that changes later is
     * not seen by this instance.
     */
    String Authentication;

    public ApicallHouseSignReport(MainViewInterface mMainViewInterface,
                                  HouseSignReportInterface mHouseSignReportInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mHouseSignReportInterface = mHouseSignReportInterface;
        this.Authentication=AdviceUtils.getBearerToken(context);
    }


    public void getsignhousereport(String tzone, int day, int month, int year, int hour, int minute, float lat, float lon, float devicetimezonedata, String lan_id) {
        // With no token the method returns silently: no dialog appears and neither listener method
        // is called, so the caller gets no callback at all.
        if (Authentication != null) {
            // Arguments go to the service method in this exact order, so any change to that
            // method's parameter list must be mirrored here.
            Call<MainDatHousingReport> mainDataRecord = ApiUtils.getAstologiApiService().getSignHouseReport(Authentication, tzone, day, month, year, hour, minute, lat, lon, devicetimezonedata, lan_id);
            mMainViewInterface.showDialog();
            mainDataRecord.enqueue(new Callback<MainDatHousingReport>() {
                @Override
                public void onResponse(@NonNull Call<MainDatHousingReport> call, @NonNull Response<MainDatHousingReport> response) {
                    // The dialog is hidden before branching so it closes on every HTTP outcome.
                    mMainViewInterface.hideDialog();
                    // isSuccessful means a 200-299 code; the body is passed as parsed, may be null
                    // for an empty reply such as 204, and its Status field is not checked here.
                    if (response.isSuccessful()) {
                        mHouseSignReportInterface.onHouseSignReportSuccess(response.body());
                    } else {
                        mHouseSignReportInterface.onHouseSignReportError("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDatHousingReport> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // All four branches send the same slow-connection text, so the listener gets
                    // identical messages for timeouts, unknown hosts, socket errors and any other
                    // throwable.
                    if (t instanceof SocketTimeoutException) {
                        mHouseSignReportInterface.onHouseSignReportError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mHouseSignReportInterface.onHouseSignReportError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mHouseSignReportInterface.onHouseSignReportError("Internet connection is slow please try again.");
                    } else {
                        mHouseSignReportInterface.onHouseSignReportError("Internet connection is slow please try again.");
                    }

                }
            });
        }
    }

}
