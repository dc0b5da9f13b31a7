package com.telvavia.phone.advice.apicall.addastrologercallreview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the rating and review of one call or chat consultation, as the rating dialogs submit it,
 * and passes the result to the listener.
 */
public class ApiCallAstroReview {
    private final AstroReviewInterface lisner;
    private final Context context;
    private final String Authantecation;

    public ApiCallAstroReview(AstroReviewInterface lisner, Context context) {
        this.lisner = lisner;
        this.context = context;
        // The user token is read once here. Without it no review is sent and the listener is
        // never called.
        Authantecation = CommenUtil.getUserTokenHeader(context);
    }

    /** A review that is not anonymous. */
    public void getAstroReview(int consultationId, String review, int rating, String consultationType) {
        getAstroReview(consultationId, review, rating, consultationType, false);
    }

    /**
     * consultationType is "Call" or "Chat"; isAnonymous is the dialog's check box.
     */
    public void getAstroReview(int consultationId, String review, int rating, String consultationType, boolean isAnonymous) {
        if (Authantecation == null) {
            return;
        }
        Call<ChatApiMain> call = ApiUtils.getApiService().setAstrologerRating(Authantecation, "en-US", consultationId, review, rating, consultationType, isAnonymous);
        call.enqueue(new Callback<ChatApiMain>() {
            @Override
            public void onResponse(@NonNull Call<ChatApiMain> call, @NonNull Response<ChatApiMain> response) {
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    lisner.onAstroReviewdata(response.body());
                } else if (response.code() <= 500) {
                    // The server's "Message" is passed on; a body without one gives server_error.
                    try {
                        String errorResponse = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        lisner.onAstroReviewError(jsonObject.has("Message") ? jsonObject.getString("Message")
                                : context.getResources().getString(R.string.server_error));
                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        lisner.onAstroReviewError(context.getResources().getString(R.string.server_error));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        lisner.onAstroReviewError(context.getResources().getString(R.string.server_error));
                    }
                } else {
                    lisner.onAstroReviewError(context.getResources().getString(R.string.string_responseis_null_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ChatApiMain> call, @NonNull Throwable t) {
                // A cancelled request reports nothing.
                if (!call.isCanceled()) {
                    lisner.onAstroReviewError(context.getResources().getString(R.string.string_responseis_null_error));
                }
            }
        });
    }
}
