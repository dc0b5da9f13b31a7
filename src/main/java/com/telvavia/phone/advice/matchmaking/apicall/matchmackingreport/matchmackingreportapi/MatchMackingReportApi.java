/*
 * Sends the match report request through Retrofit and routes the outcome to two listeners. The
 * constructor reads the bearer token once. Each getmatchreport call builds a request from that
 * token and its seventeen arguments, shows the progress dialog and enqueues the call. Retrofit
 * then invokes exactly one of onResponse or onFailure. Each of these hides the dialog first, then
 * passes either the parsed MainDataFinalMatchReport or a fixed error message to the report
 * listener.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportapi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.MatchMackingReportInterFace;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataFinalMatchReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchMackingReportApi {
    private final MainViewInterface mMainViewInterface;
    private final MatchMackingReportInterFace mMatchMackingReportInterFace;
    /**
     * Read only in the constructor, so this instance keeps the token it saw at creation. When the
     * token is null, every getmatchreport call does nothing.
     */
    String Authentication;
    /**
     * Holds the most recent request. Each getmatchreport call replaces it without touching an
     * earlier call that is still in flight.
     */
    private Call<MainDataFinalMatchReport> call;

    public MatchMackingReportApi(Context context, MainViewInterface mMainViewInterface, MatchMackingReportInterFace mMatchMackingReportInterFace) {
        this.mMainViewInterface = mMainViewInterface;
        this.mMatchMackingReportInterFace = mMatchMackingReportInterFace;
        Authentication = AdviceUtils.getBearerToken(context);
    }

    /**
     * Returns at once. The result arrives later through the report listener, and the arguments go
     * to the service method in the order listed here.
     */
    public void getmatchreport(String encouragement, int friendshipAllocation, int friendshipPoint, int gana, int gotra, int healthAndProgeny, float inauspicious,
                               float intelligence, float iq, int maitriPermutation,
                               int maitriPoint, int nadi, int santhanaPermutation,
                               int santhanaPoint, float totalGunaPoints, float vedaPoints,
                               float yoni) {
        // Without a token nothing is sent, no dialog is shown and neither listener callback fires,
        // so the caller gets no signal at all.
        if (Authentication != null) {
            call = ApiUtils.getAstologiApiService().getMatchMakingReportConclusion(Authentication, encouragement, friendshipAllocation,
                    friendshipPoint, gana, gotra, healthAndProgeny, inauspicious, intelligence,
                    iq, maitriPermutation, maitriPoint, nadi, santhanaPermutation, santhanaPoint,
                    totalGunaPoints, vedaPoints, yoni);
            // Shown before enqueueing, so the hideDialog in either callback always has a matching
            // show.
            mMainViewInterface.showDialog();
            call.enqueue(new Callback<MainDataFinalMatchReport>() {
                @Override
                public void onResponse(@NonNull Call<MainDataFinalMatchReport> call, @NonNull Response<MainDataFinalMatchReport> response) {
                    // Hidden before the listener is notified, so any UI the listener opens appears
                    // with the dialog already gone.
                    mMainViewInterface.hideDialog();
                    // Only HTTP status codes 200 to 299 count as success. For example, a 401 or
                    // 500 takes the error branch with the generic text, and the server's error
                    // body is not read.
                    if (response.isSuccessful()) {
                        mMatchMackingReportInterFace.onMatchMackingReportSuccess(response.body());
                    } else {
                        mMatchMackingReportInterFace.onMatchMackingReportError
                                ("Something went wrong \nplease try after some time.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MainDataFinalMatchReport> call, @NonNull Throwable t) {
                    mMainViewInterface.hideDialog();
                    // Timeouts, unknown hosts, other socket errors and any other throwable all
                    // produce the same connection message, so the listener cannot tell the causes
                    // apart from the text.
                    if (t instanceof SocketTimeoutException) {
                        mMatchMackingReportInterFace.onMatchMackingReportError
                                ("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mMatchMackingReportInterFace.onMatchMackingReportError
                                ("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mMatchMackingReportInterFace.onMatchMackingReportError
                                ("Internet connection is slow please try again.");
                    } else {
                        mMatchMackingReportInterFace.onMatchMackingReportError
                                ("Internet connection is slow please try again.");
                    }
                }
            });
        }
    }

}
