/*
 * A LiveData observer shared by several screens, with kind picking the branch and target cast to
 * match it. Kinds 0 and 1 receive a Pair of coupon code and amount from a gift redemption on the
 * wallet screen. Both pass the amount to the fragment's resultCallback, send an Adjust event when
 * a login id is stored and push an analytics event; kind 0 records success and also reloads wallet
 * data, and kind 1 records failure. Any other kind takes an ApiState from an OTP resend on
 * DeleteDeactivateOTP and shows a snackbar for the result.
 */
package app.wallet;

import app.preferences.AppPreferences;
import app.strings.AppUtils;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.snackbar.Snackbar;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse;

import java.util.HashMap;

import kotlin.Pair;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0:
                // The first element must be a String, since it is cast for the Adjust parameter; a
                // failing cast is caught below and skips the remaining steps, including the wallet
                // reload.
                Pair pair = (Pair) object;
                WalletRechargeFragment fragment = (WalletRechargeFragment) this.target;
                try {
                    // The callback gets false on this success branch and true on the failure
                    // branch, with the redeemed amount as its second argument.
                    fragment.resultCallback.invoke(false, pair.getSecond());
                    if (fragment.getActivity() != null) {
                        // The Adjust event is sent only with an attached activity and a non-empty
                        // stored login id; the analytics event below is pushed in either case.
                        if (!TextUtils.isEmpty(AppPreferences.getUserLoginId(fragment.getActivity()))) {
                            AdjustEvent adjustEvent = new AdjustEvent("9mpfwy");
                            adjustEvent.addCallbackParameter("userloginid", AppPreferences.getUserLoginId(fragment.getActivity()));
                            adjustEvent.addCallbackParameter("Redeemed", "1");
                            adjustEvent.addCallbackParameter("CouponCodeValue", (String) pair.getFirst());
                            adjustEvent.addCallbackParameter("platform", "Android");
                            adjustEvent.addCallbackParameter("app_version", "18.5");
                            adjustEvent.addCallbackParameter("screen", "Wallet");
                            Adjust.trackEvent(adjustEvent);
                        }
                    }
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("RedeemCode", pair.getFirst());
                    eventParams.put("RedeemAmount", pair.getSecond());
                    eventParams.put("Platform", "Android");
                    // AppVersion goes to the event logger as a number parsed from the string,
                    // while Adjust receives it as a string.
                    eventParams.put("AppVersion", Double.parseDouble("18.5"));
                    eventParams.put("screen", "RedeemGift");
                    fragment.eventLogger.pushEvent("RedeemGiftSuccess", eventParams);
                    FilterFieldsForAstroList filterFieldsForAstroList = fragment.filterFields;
                    // Wallet data is reloaded with the filter's maxPrice when one is set, else
                    // with null, e.g. a null filterFields gives GetUserWalletData(androidId,
                    // null).
                    if (filterFieldsForAstroList == null || filterFieldsForAstroList.maxPrice == null) {
                        fragment.rechargePackApiCall.GetUserWalletData(fragment.androidId, null);
                    } else {
                        fragment.rechargePackApiCall.GetUserWalletData(fragment.androidId, fragment.filterFields.maxPrice);
                    }
                } catch (Exception e) {
                }
                return;
            case 1:
                Pair pair2 = (Pair) object;
                WalletRechargeFragment fragment2 = (WalletRechargeFragment) this.target;
                try {
                    // Same steps as kind 0, with the callback flag true, Redeemed set to 0 and a
                    // RedeemGiftFailure event; no wallet reload follows.
                    fragment2.resultCallback.invoke(true, pair2.getSecond());
                    if (fragment2.getActivity() != null) {
                        if (!TextUtils.isEmpty(AppPreferences.getUserLoginId(fragment2.getActivity()))) {
                            AdjustEvent adjustEvent2 = new AdjustEvent("9mpfwy");
                            adjustEvent2.addCallbackParameter("userloginid", AppPreferences.getUserLoginId(fragment2.getActivity()));
                            adjustEvent2.addCallbackParameter("Redeemed", "0");
                            adjustEvent2.addCallbackParameter("CouponCodeValue", (String) pair2.getFirst());
                            adjustEvent2.addCallbackParameter("platform", "Android");
                            adjustEvent2.addCallbackParameter("app_version", "18.5");
                            adjustEvent2.addCallbackParameter("screen", "Wallet");
                            Adjust.trackEvent(adjustEvent2);
                        }
                    }
                    HashMap<String, Object> eventParams2 = new HashMap<>();
                    eventParams2.put("RedeemCode", pair2.getFirst());
                    eventParams2.put("RedeemAmount", pair2.getSecond());
                    eventParams2.put("Platform", "Android");
                    eventParams2.put("AppVersion", Double.parseDouble("18.5"));
                    eventParams2.put("screen", "RedeemGift");
                    fragment2.eventLogger.pushEvent("RedeemGiftFailure", eventParams2);
                } catch (Exception ignore) {
                }
                return;
            default:
                DeleteDeactivateOTP deleteDeactivateOTP = (DeleteDeactivateOTP) this.target;
                ApiState apiState = (ApiState) object;
                int i = DeleteDeactivateOTP.ZERO_VALUE;
                // Only a Success with non-null data reaches the else branch. Error hides progress
                // and shows a long snackbar, while Loading and any other state return without
                // touching the UI, so progress stays up until Success or Error arrives.
                if (!(apiState instanceof ApiState.Success) || apiState.getData() == null) {
                    if (apiState instanceof ApiState.Error) {
                        deleteDeactivateOTP.hideProgress();
                        AppUtils.showSnackbar(deleteDeactivateOTP.binding.rootLayout, "Something went wrong!!", Snackbar.LENGTH_LONG, false);
                        return;
                    } else if (apiState instanceof ApiState.Loading) {
                        return;
                    } else {
                        return;
                    }
                } else {
                    deleteDeactivateOTP.hideProgress();
                    // The data is cast to ResendApiResponse, and Boolean.TRUE.equals treats a null
                    // isSuccess() as failure.
                    if (Boolean.TRUE.equals(((ResendApiResponse) apiState.getData()).isSuccess())) {
                        AppUtils.showSnackbar(deleteDeactivateOTP.binding.rootLayout, "Otp sent successfully", Snackbar.LENGTH_SHORT, true);
                        return;
                    } else {
                        AppUtils.showSnackbar(deleteDeactivateOTP.binding.rootLayout, "Something went wrong!", Snackbar.LENGTH_LONG, false);
                        return;
                    }
                }
        }
    }
}
