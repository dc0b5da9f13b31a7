/*
 * Fetches a user's Vedic luck details with Retrofit and reports the outcome through two callbacks.
 * A MainViewInterface shows a progress dialog before the request and hides it when the request
 * ends. A vedicdetailinterface receives either the parsed BaseVedicResponseModel or a message
 * ready to show the user. The bearer token is read once, in the constructor, so a token that
 * changes later is not seen by the same instance. Each getUserVedicluckDetails call replaces the
 * stored Call and, when a response succeeds, the stored model.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.beandatavedicdetail.BaseVedicResponseModel;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApicallGetUserVedicDetail {
    private vedicdetailinterface mvedicdetailinterface;
    private MainViewInterface mMainViewInterface;
    private BaseVedicResponseModel responseModel;
    private Call<BaseVedicResponseModel> call;

    /**
     * These static accessors let the anonymous Callback read and write the private fields through
     * the outer instance; each one only returns or assigns a field.
     */
    public static MainViewInterface getMainViewInterface(ApicallGetUserVedicDetail apicallGetUserVedicDetail) {
        return apicallGetUserVedicDetail.mMainViewInterface;
    }

    public static vedicdetailinterface getVedicDetailListener(ApicallGetUserVedicDetail apicallGetUserVedicDetail) {
        return apicallGetUserVedicDetail.mvedicdetailinterface;
    }

    public static BaseVedicResponseModel getResponseModel(ApicallGetUserVedicDetail apicallGetUserVedicDetail) {
        return apicallGetUserVedicDetail.responseModel;
    }

    public static void setResponseModel(ApicallGetUserVedicDetail apicallGetUserVedicDetail, BaseVedicResponseModel baseVedicResponseModel) {
        apicallGetUserVedicDetail.responseModel = baseVedicResponseModel;
    }

    Context context;
    String Authantecation;

    /**
     * Both listeners are kept for the life of the instance and are called on every later request,
     * so passing null for either ends in a NullPointerException once a callback fires.
     */
    public ApicallGetUserVedicDetail(MainViewInterface mainViewInterface, vedicdetailinterface vedicdetailinterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mvedicdetailinterface = vedicdetailinterface;
        this.context = context;
        this.Authantecation = AdviceUtils.getBearerToken(context);

    }

    public void getUserVedicluckDetails(Integer userid) {
        // The request carries the token read at construction, a fixed "en-US" value and the given
        // user id; a new Call is made each time, overwriting the previous one in the field.
        this.call = ApiClients.getApiRetrofit().create(ApicallInterface.class).getuservedicluckdetails(this.Authantecation, "en-US", userid);
        // The dialog is shown before enqueue, and each callback path below hides it first, so the
        // dialog is hidden once per request whichever way it ends.
        this.mMainViewInterface.showDialog();
        this.call.enqueue(new Callback<BaseVedicResponseModel>() {

            // Runs when no usable HTTP response arrived. Every branch, whether a timeout, an
            // unknown host, a socket error or anything else, sends the same slow-connection text,
            // so the Throwable's type never changes what the listener sees.
            @Override
            public void onFailure(@NonNull Call<BaseVedicResponseModel> call, @NonNull Throwable th) {
                ApicallGetUserVedicDetail.getMainViewInterface(ApicallGetUserVedicDetail.this).hideDialog();
                if (th instanceof SocketTimeoutException) {
                    ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Internet connection is slow please try again.");
                } else if (th instanceof UnknownHostException) {
                    ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Internet connection is slow please try again.");
                } else if (th instanceof SocketException) {
                    ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Internet connection is slow please try again.");
                } else {
                    ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Internet connection is slow please try again.");
                }

            }

            // Runs for any HTTP response, error status codes included, since Retrofit leaves the
            // status check to isSuccessful below.
            @Override
            public void onResponse(@NonNull Call<BaseVedicResponseModel> call, @NonNull Response<BaseVedicResponseModel> response) {
                ApicallGetUserVedicDetail.getMainViewInterface(ApicallGetUserVedicDetail.this).hideDialog();
                // A 2xx status with a body stores the body and passes it on. A 2xx with a null
                // body still stores null, replacing any earlier model, and reports the generic
                // error. A non-2xx status such as 404 or 500 reports the same error and leaves the
                // stored model as it was.
                if (response.isSuccessful()) {
                    ApicallGetUserVedicDetail.setResponseModel(ApicallGetUserVedicDetail.this, response.body());
                    if (ApicallGetUserVedicDetail.getResponseModel(ApicallGetUserVedicDetail.this) != null) {
                        ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailSuccessdata(ApicallGetUserVedicDetail.getResponseModel(ApicallGetUserVedicDetail.this));
                    } else {
                        ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    ApicallGetUserVedicDetail.getVedicDetailListener(ApicallGetUserVedicDetail.this).onvedicdetailError("Something went wrong \nplease try after some time.");
                }
            }

        });


    }
}
