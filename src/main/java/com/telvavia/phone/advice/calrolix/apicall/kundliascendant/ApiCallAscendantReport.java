/*
 * Requests an ascendant report for given birth details through the shared Retrofit service and
 * passes the outcome to a listener. The bearer token is read in the constructor; if it is null, a
 * request does nothing, showing no dialog and firing no callback. Each request shows the view's
 * progress dialog, and either callback hides it first. A cancelled call's result is then dropped,
 * so after cancelCall the listener hears nothing.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundliascendant;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.MainDataAscReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallAscendantReport {
    private final AcendantReportInterface mAcendantReportInterface;

    private final MainViewInterface mMainViewInterface;
    /**
     * Holds only the latest request; each new request overwrites it, so cancelCall and isRunning
     * see only that one.
     */
    private Call<MainDataAscReport> call;
    /**
     * Bearer token fetched at construction and sent with every request.
     */
    String Authentication;

    public ApiCallAscendantReport(MainViewInterface mMainViewInterface, AcendantReportInterface mAcendantReportInterface, Context mContext) {
        this.mMainViewInterface = mMainViewInterface;
        this.mAcendantReportInterface = mAcendantReportInterface;
        Authentication = AdviceUtils.getBearerToken(mContext);
    }

    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Values pass to the service unchanged in the given order. The dialog is shown only once the
     * call is built, and both callbacks hide it, so it closes on success, error and failure alike.
     */
    public void getascendanthousereport(String country, int date, int month, int year, int hours, int minutes, float longitude, float latitude, float tzone) {
        if (Authentication != null) {
            call = ApiUtils.getAstologiApiService().getAscendantReport(
                    Authentication, country, date, month, year, hours, minutes, longitude, latitude, tzone);
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataAscReport>() {
                @Override
                public void onResponse(@NonNull Call<MainDataAscReport> call, @NonNull Response<MainDataAscReport> response) {
                    getMainViewInterface(ApiCallAscendantReport.this).hideDialog();
                    if (!call.isCanceled()) {
                        if (response.isSuccessful()) {
                            // A 2xx response goes to the listener as is; Retrofit can give a null
                            // body here, for example on an empty 204 reply.
                            getReportInterface(ApiCallAscendantReport.this).onAscendantReportSuccess(response.body());
                        } else {
                            getReportInterface(ApiCallAscendantReport.this).onAscendantReportError("Something went wrong \n" +
                                    "please try after some time.");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataAscReport> call, @NonNull Throwable t) {
                    getMainViewInterface(ApiCallAscendantReport.this).hideDialog();
                    if (!call.isCanceled()) {
                        // Every failure branch sends the same message, so a timeout, unknown host,
                        // socket error or any other throwable all look alike to the listener.
                        if (t instanceof SocketTimeoutException) {
                            AcendantReportInterface reportInterface = getReportInterface(ApiCallAscendantReport.this);
                            reportInterface.onAscendantReportError("Internet connection is slow please try again.");
                        } else if (t instanceof UnknownHostException) {
                            AcendantReportInterface reportInterface = getReportInterface(ApiCallAscendantReport.this);
                            reportInterface.onAscendantReportError("Internet connection is slow please try again.");
                        } else if (t instanceof SocketException) {
                            AcendantReportInterface reportInterface = getReportInterface(ApiCallAscendantReport.this);
                            reportInterface.onAscendantReportError("Internet connection is slow please try again.");
                        } else {
                            AcendantReportInterface reportInterface = getReportInterface(ApiCallAscendantReport.this);
                            reportInterface.onAscendantReportError("Internet connection is slow please try again.");
                        }
                    }

                }
            });
        }
    }

    /**
     * True from the moment the call is queued and, because Retrofit never clears the executed
     * flag, still true after it finishes or is cancelled.
     */
    public boolean isRunning() {
        return call != null && call.isExecuted();
    }

    public static AcendantReportInterface getReportInterface(ApiCallAscendantReport target) {
        return target.mAcendantReportInterface;
    }

    public static MainViewInterface getMainViewInterface(ApiCallAscendantReport target) {
        return target.mMainViewInterface;
    }
}
