/*
 * Posts a calrolix update through the shared Retrofit client and shows a blocking dialog while the
 * call runs. It then turns the result into a call on one of the two callbacks held from
 * construction. The bearer token is read once in the constructor and reused for every call this
 * instance makes. Non-null success bodies go to the success callback. Error responses with a
 * status up to 500, except 404, are parsed as JSON, and their "Message" is forwarded when present.
 * Network failures and all other cases get a fixed or localized generic message.
 */
package com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userupdatekundliapicall;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.ApicallInterface;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.AddOrUpdateUserCalrolixInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserCalrolixUpdateMainData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.utils.ApiClients;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reporting.CrashReporter;

/**
 * Sends the add-or-update calrolix request and reports the outcome through the two callbacks given
 * at construction.
 */
public class UserkundliUpdateApi {

    private final AddOrUpdateUserCalrolixInterface mAddOrUpdateUserCalrolixInterface;
    private final MainViewInterface mMainViewInterface;
    Context context;
    /**
     * Read only in the constructor, so a token refreshed later is not seen until a new instance is
     * built.
     */
    String Authantecation;
    /**
     * Overwritten by each successful response, so it keeps only the most recent body.
     */
    private UserCalrolixUpdateMainData userCalrolixUpdateMainData;

    public UserkundliUpdateApi(MainViewInterface iMainView, AddOrUpdateUserCalrolixInterface mAddOrUpdateUserCalrolixInterface, Context context1) {
        this.mMainViewInterface = iMainView;
        this.mAddOrUpdateUserCalrolixInterface = mAddOrUpdateUserCalrolixInterface;
        this.context = context1;
        Authantecation = AdviceUtils.getBearerToken(context);
    }

    /**
     * Enqueues the request asynchronously and returns at once. The callbacks run later on
     * Retrofit's callback executor, which on Android is the main thread by default.
     */
    public void addorupdatekundliApi(String apiKey, UserUpdateRequestBody userUpdateRequestBody) {
        Call<UserCalrolixUpdateMainData> call = ApiClients.getApiRetrofit().create(ApicallInterface.class).postdUpdateUserCalrolixProfile(Authantecation, apiKey, userUpdateRequestBody);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<UserCalrolixUpdateMainData>() {
            @Override
            public void onResponse(@NonNull Call<UserCalrolixUpdateMainData> call, @NonNull Response<UserCalrolixUpdateMainData> response) {
                // The dialog is hidden before any branch, so it closes even when a canceled call
                // gets no callback.
                mMainViewInterface.hideDialog();
                if (response.isSuccessful()) {
                    // A canceled call reports nothing to the callback interface.
                    if (!call.isCanceled()) {
                        userCalrolixUpdateMainData = response.body();
                        if (userCalrolixUpdateMainData != null) {
                            mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixSuccess(userCalrolixUpdateMainData);
                        } else {
                            mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                        }
                    }
                } else {
                    if (!call.isCanceled()) {
                        // Both operands are boolean, so & gives the same result as && here.
                        // Example: a 400 or 500 reaches the body parsing below, while a 404, 502
                        // or 503 gets the generic message.
                        if (response.code() <= 500 & response.code() != 404) {
                            try {
                                if (response.errorBody() != null) {
                                    String errorBodyResponse;
                                    // string() consumes the body stream, so the body can be read
                                    // only this once.
                                    errorBodyResponse = response.errorBody().string();
                                    if (!errorBodyResponse.isEmpty()) {
                                        JSONObject jsonObj;
                                        // A body that is not a JSON object throws JSONException,
                                        // which the generic catch below turns into the localized
                                        // fallback message.
                                        jsonObj = new JSONObject(errorBodyResponse);
                                        String messageFromServer = null;
                                        // The key is case-sensitive: a body with "message" in
                                        // lowercase falls back to the generic text.
                                        if (jsonObj.has("Message")) {
                                            messageFromServer = jsonObj.getString("Message");
                                        }
                                        if (messageFromServer != null) {
                                            mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(messageFromServer);
                                        } else {
                                            mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                                        }
                                    } else {
                                        mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                                    }
                                } else {
                                    mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                                }
                            } catch (IOException e) {
                                CrashReporter.getInstance().recordException(e);
                            } catch (Exception e) {
                                // Records the exception and still reports the generic message, so
                                // parse failures reach the caller.
                                CrashReporter.getInstance().recordException(e);
                                mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                            }
                        } else {
                            mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(context.getResources().getString(R.string.something_went_wrong_please_try_again_later));
                        }
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<UserCalrolixUpdateMainData> call, @NonNull Throwable t) {
                mMainViewInterface.hideDialog();
                // Timeouts, unresolved hosts and socket errors all map to the same fixed English
                // text, not a string resource.
                if (t instanceof SocketTimeoutException) {
                    mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError("Internet connection is slow please try again.");
                } else if (t instanceof UnknownHostException) {
                    mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError("Internet connection is slow please try again.");
                } else if (t instanceof SocketException) {
                    mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError("Internet connection is slow please try again.");
                } else {
                    // Other failures pass the throwable's own message through, and that message
                    // may be null.
                    mAddOrUpdateUserCalrolixInterface.onAddOrUpdateUserCalrolixError(t.getMessage());
                }
            }
        });
    }
}
