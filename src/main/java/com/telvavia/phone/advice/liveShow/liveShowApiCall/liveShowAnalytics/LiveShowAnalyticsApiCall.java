/*
 * Posts one analytics record for a live show through the shared Retrofit service, using a bearer
 * token read once at construction. Nothing is reported back: a response is ignored whatever its
 * status, and a failure is only printed unless the call was cancelled.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.utils.AdviceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveShowAnalyticsApiCall {

	private Call <LiveShowAnalyticsResponse> mCall;
	private final String mAuthentication;
	private final Context mContext;

	public LiveShowAnalyticsApiCall(Context mContext) {
		this.mContext = mContext;
		mAuthentication = AdviceUtils.getBearerToken(mContext);
	}


	public void cancelCall() {
		if (mCall != null) {
			mCall.cancel();
		}
	}

	/**
	 * True from the moment enqueue runs, including after the request finishes.
	 */
	public boolean isRunning() {
		return mCall != null && mCall.isExecuted();
	}


	public void liveShowAnalyticsApiCall(LiveShowAnalyticsRequest mLiveShowAnalyticsRequest) {

		// Replaces any earlier pending call, which cancelCall can then no longer reach.
		mCall = ApiUtils.getApiService().saveLiveShowData(mAuthentication , mLiveShowAnalyticsRequest);

		mCall.enqueue(new Callback<LiveShowAnalyticsResponse>() {
			@Override
			public void onResponse(@NonNull Call<LiveShowAnalyticsResponse> call, @NonNull Response<LiveShowAnalyticsResponse> response) {

			}

			@Override
			public void onFailure(@NonNull Call<LiveShowAnalyticsResponse> call, @NonNull Throwable t) {
				if (!call.isCanceled()) {
					t.printStackTrace();
				}
			}
		});
	}
}
