/*
 * Loads the Vedic luck highlights for a user id with Retrofit and reports back through two
 * listeners. The MainViewInterface shows a progress dialog for the length of the request. The
 * Vedicluckhighlightsinterface gets either the parsed VedicLuckResponseModel or a text message
 * ready to display. The bearer token is captured once when the object is built. Every call to
 * getVedicluckhighlights replaces the stored Call, and a successful response also replaces the
 * stored model. Static accessors give the anonymous Callback access to the private fields.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.VedicLuckResponseModel;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Apicallvedichighlights {
    private Vedicluckhighlightsinterface mVedicluckhighlightsinterface;
    private MainViewInterface mMainViewInterface;
    private VedicLuckResponseModel vedicLuckResponseModel;
    private Call<VedicLuckResponseModel> call;

    public static MainViewInterface getMainViewInterface(Apicallvedichighlights apicallvedichighlights) {
        return apicallvedichighlights.mMainViewInterface;
    }

    public static Vedicluckhighlightsinterface getVedicluckhighlightsListener(Apicallvedichighlights apicallvedichighlights) {
        return apicallvedichighlights.mVedicluckhighlightsinterface;
    }

    public static VedicLuckResponseModel getVedicLuckResponseModel(Apicallvedichighlights apicallvedichighlights) {
        return apicallvedichighlights.vedicLuckResponseModel;
    }

    public static void setVedicLuckResponseModel(Apicallvedichighlights apicallvedichighlights, VedicLuckResponseModel baseVedicResponseModel) {
        apicallvedichighlights.vedicLuckResponseModel = baseVedicResponseModel;
    }

    Context context;
    String Authantecation;

    /**
     * Holds both listeners for every later request; a null listener causes a NullPointerException
     * when a callback tries to use it.
     */
    public Apicallvedichighlights(MainViewInterface mainViewInterface, Vedicluckhighlightsinterface vedicluckhighlightsinterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mVedicluckhighlightsinterface = vedicluckhighlightsinterface;
        this.context = context;
        this.Authantecation = AdviceUtils.getBearerToken(context);

    }

    /**
     * Sends the token captured in the constructor, a fixed "en-US" value and the user id; an
     * earlier Call in the field is overwritten, not cancelled.
     */
    public void getVedicluckhighlights(Integer userid) {
        this.call = ApiClients.getApiRetrofit().create(ApicallInterface.class).getvedicluckhighlights(this.Authantecation, "en-US", userid);
        // Showing the dialog before enqueue pairs with the hideDialog at the start of both
        // callbacks, so each request shows it once and hides it once.
        this.mMainViewInterface.showDialog();
        this.call.enqueue(new Callback<VedicLuckResponseModel>() {

            // Called when the request could not complete, for example after a timeout, DNS failure
            // or dropped socket; all four branches report the identical slow-connection message,
            // so splitting by exception type has no visible effect.
            @Override
            public void onFailure(@NonNull Call<VedicLuckResponseModel> call, @NonNull Throwable th) {
                Apicallvedichighlights.getMainViewInterface(Apicallvedichighlights.this).hideDialog();
                if (th instanceof SocketTimeoutException) {
                    Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Internet connection is slow please try again.");
                } else if (th instanceof UnknownHostException) {
                    Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Internet connection is slow please try again.");
                } else if (th instanceof SocketException) {
                    Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Internet connection is slow please try again.");
                } else {
                    Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Internet connection is slow please try again.");
                }

            }

            // Called for every HTTP response, whatever its status code; the status is checked
            // below.
            @Override
            public void onResponse(@NonNull Call<VedicLuckResponseModel> call, @NonNull Response<VedicLuckResponseModel> response) {
                Apicallvedichighlights.getMainViewInterface(Apicallvedichighlights.this).hideDialog();
                // Only a 2xx status with a non-null body reaches the success callback. A 2xx with
                // a null body overwrites the stored model with null and reports the generic error.
                // Any other status, for example 401 or 500, reports the same error and keeps the
                // previous model.
                if (response.isSuccessful()) {
                    Apicallvedichighlights.setVedicLuckResponseModel(Apicallvedichighlights.this, response.body());
                    if (Apicallvedichighlights.getVedicLuckResponseModel(Apicallvedichighlights.this) != null) {
                        Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsSuccessdata(Apicallvedichighlights.getVedicLuckResponseModel(Apicallvedichighlights.this));
                    } else {
                        Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    Apicallvedichighlights.getVedicluckhighlightsListener(Apicallvedichighlights.this).onVedicluckhighlightsError("Something went wrong \nplease try after some time.");
                }
            }

        });


    }
}
