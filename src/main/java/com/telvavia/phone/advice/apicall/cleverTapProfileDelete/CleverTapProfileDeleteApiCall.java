/*
 * Sends a profile deletion request to a separate API service with an app id, a token and a JSON
 * content type. The reply is ignored. A failure is printed only when the call was not cancelled.
 */
package com.telvavia.phone.advice.apicall.cleverTapProfileDelete;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CleverTapProfileDeleteApiCall {

    private Call<CleverProfileDeleteResponse> mCall;

    /**
     * Cancels only the most recent request, since each send replaces mCall.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void deleteCleverTapProfile(String app_id, String token, CleverProfileDeleteRequest request) {
        mCall = ApiUtils.getCleverTapApiService().cleverTapProfileDelete(app_id, token, "application/json", request);
        mCall.enqueue(new Callback<CleverProfileDeleteResponse>() {
            @Override
            public void onResponse(@NonNull Call<CleverProfileDeleteResponse> call, @NonNull Response<CleverProfileDeleteResponse> response) {
            }

            @Override
            public void onFailure(@NonNull Call<CleverProfileDeleteResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Stays true after the request completes or is cancelled, because isExecuted never resets.
     */
    public boolean isRunning(){
        return mCall != null && mCall.isExecuted();
    }

}
