/*
 * Sends a tarot card selection request through the shared Retrofit service and turns its outcome
 * into at most one callback on TarotSelectionInterface: either the parsed TarotListMainResponse or
 * an error string. The request in flight is kept in mCall so that cancelCall and isRunning can act
 * on it. Each callback clears mCall only when it belongs to the latest request. Callbacks for a
 * cancelled call report nothing.
 */
package com.telvavia.phone.advice.tarotSelection.apiCall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest;
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TarotSelectionApiCall {
    private final TarotSelectionInterface tarotSelectionInterface;
    private final Context mContext;
    private final String mAuthentication;
    /**
     * Holds the body of the latest successful response, which is passed straight to the callback.
     */
    private TarotListMainResponse mAddUserData;
    /**
     * The request most recently started by tarotSelection. It is null before the first call and
     * again after the latest one completes.
     */
    private Call<TarotListMainResponse> mCall;


    //region constructor
    public TarotSelectionApiCall(Context context, TarotSelectionInterface tarotSelectionInterface) {
        this.mContext = context;
        // The bearer token is read once here, so every request from this instance sends the value
        // that was current at construction.
        this.mAuthentication = AdviceUtils.getBearerToken(mContext);
        this.tarotSelectionInterface = tarotSelectionInterface;
    }
    //endregion

    //region cancelCall
    public void cancelCall() {
        // Cancelling makes the pending callback see isCanceled() as true, so the interface is not
        // notified. mCall itself is cleared later by that callback.
        if (mCall != null) {
            mCall.cancel();
        }
    }
    //endregion

    //region isRunning
    public boolean isRunning() {
        // True only while the latest call is started and has neither finished nor been cancelled.
        return mCall != null && mCall.isExecuted() && !mCall.isCanceled();
    }
    //endregion

    //region tarotSelection
    public void tarotSelection(TarotCardRequest cardRequest) {
        // A new call is built on every invocation. An earlier call still in flight is not
        // cancelled here, and its callbacks still report unless cancelCall was used first.
        ApicallInterface apicallInterface = ApiUtils.getApiService();

        // A null request selects getTarotCardSelected and passes it the null. Any non-null request
        // goes to getTarotCardSelection.
        if (cardRequest == null) {
            mCall = apicallInterface.getTarotCardSelected(mAuthentication, cardRequest);
        } else {
            mCall = apicallInterface.getTarotCardSelection(mAuthentication, cardRequest);
        }

        // enqueue runs the request asynchronously and returns at once; the result arrives later in
        // onResponse or onFailure below.
        mCall.enqueue(new Callback<TarotListMainResponse>() {
            @Override
            public void onResponse(@NonNull Call<TarotListMainResponse> call, @NonNull Response<TarotListMainResponse> response) {
                // Clearing only when this is still the latest call keeps a newer request, started
                // in the meantime, tracked by mCall. It also makes isRunning false once the latest
                // request finishes.
                if (call == mCall) {
                    mCall = null;
                }
                if (response.isSuccessful()) {
                    if (!call.isCanceled()) {
                        response.code();
                        mAddUserData = response.body();
                        // A successful response with no body produces no callback at all.
                        if (mAddUserData != null) {
                            tarotSelectionInterface.getTarotCardSelectionResponse(mAddUserData);
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Status codes up to 500, except 404, try to read a server message. For
                        // example, 400 with body {"Message":"Seat taken"} reports Seat taken,
                        // while 404 or 503 go straight to try_later.
                        if ((response.code() <= 500) & (response.code() != 404)) {
                            try {
                                if (response.errorBody() == null) {
                                    tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));
                                } else {
                                    String errorBody = response.errorBody().string();
                                    // An empty error body shows try_later.
                                    if (!errorBody.isEmpty()) {
                                        // A body that is not a JSON object makes JSONObject throw,
                                        // and the generic catch below turns that into try_later.
                                        JSONObject jsonObject = new JSONObject(errorBody);
                                        String mErrorMessage = null;

                                        // Only the top-level Message key is read; a JSON body
                                        // without it falls back to try_later.
                                        if (jsonObject.has("Message"))
                                            mErrorMessage = jsonObject.getString("Message");


                                        mAddUserData = null;
                                        if (mErrorMessage != null) {
                                            tarotSelectionInterface.getTarotCardSelectionError(mErrorMessage);

                                        } else {
                                            tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));

                                        }
                                    } else {
                                        tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));
                                    }
                                }
                            } catch (IOException e) {
                                // If the error body can't be read, the exception is logged
                                // and try_later is shown.
                                SharedHelpers.recordAndPrint(e);
                                tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));
                            } catch (Exception e) {
                                SharedHelpers.recordException(e);
                                tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));
                            }
                        } else {
                            tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));

                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TarotListMainResponse> call, @NonNull Throwable t) {
                if (call == mCall) {
                    mCall = null;
                }
                // A cancelled call lands here too and is skipped, so cancelling never shows an
                // error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (tarotSelectionInterface != null) {
                        // Timeouts and unresolved hosts get fixed English messages; every other
                        // failure uses the localized try_later string.
                        if (t instanceof SocketTimeoutException) {
                            mAddUserData = null;
                            tarotSelectionInterface.getTarotCardSelectionError("Internet Connection is Slow Please Try Again");
                        } else if (t instanceof UnknownHostException) {
                            mAddUserData = null;
                            tarotSelectionInterface.getTarotCardSelectionError("Please check your internet connection.");
                        } else {
                            mAddUserData = null;
                            tarotSelectionInterface.getTarotCardSelectionError(mContext.getResources().getString(R.string.try_later));
                        }
                    }
                }
            }
        });


    }
    //endregion


}
