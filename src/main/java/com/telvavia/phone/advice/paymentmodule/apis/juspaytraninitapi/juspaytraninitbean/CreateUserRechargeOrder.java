/*
 * Order body sent, wrapped in JusPayTranMainRequest, with the transaction-init call. The pack id,
 * discount code, quantity and cashback flag are fixed at construction, while IsRotg, CallSessionId
 * and IsYogiLiveRotg can still be changed afterwards through setters.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserRechargeOrder {
    /**
     * These three fields and isCashbackSelected carry no annotations, so under Gson's default
     * naming their JSON keys are the field names themselves.
     */
    private final Integer UserRechargePackId;
    private final String UserRechargeDiscountCode;
    private final Integer Quantity;
    @Expose
    @SerializedName("IsRotg")
    private boolean IsRotg = false;
    /**
     * With Gson's default settings, a null CallSessionId is left out of the JSON, while the
     * primitive booleans are always written, as false when unset.
     */
    @Expose
    @SerializedName("CallSessionId")
    private Integer CallSessionId = null;
    @Expose
    @SerializedName("IsYogiLiveRotg")
    private boolean IsYogiLiveRotg = false;

    public Integer getCallSessionId() {
        return CallSessionId;
    }

    public boolean isRotg() {
        return IsRotg;
    }

    public boolean isYogiLiveRotg() {
        return IsYogiLiveRotg;
    }

    public void setCallSessionId(Integer callSessionId) {
        CallSessionId = callSessionId;
    }

    public void setRotg(boolean rotg) {
        IsRotg = rotg;
    }

    /**
     * Only this setter returns this, so it can be chained straight onto a constructor call.
     */
    public CreateUserRechargeOrder setYogiLiveRotg(boolean yogiLiveRotg) {
        IsYogiLiveRotg = yogiLiveRotg;
        return this;
    }

    private final Boolean isCashbackSelected;


    /**
     * Leaves IsRotg false, CallSessionId null and IsYogiLiveRotg false; for example, (12, null, 1,
     * true) serializes with neither a CallSessionId nor a UserRechargeDiscountCode key.
     */
    public CreateUserRechargeOrder(Integer userRechargePackId, String userRechargeDiscountCode, Integer quantity, Boolean isCashbackSelected) {
        UserRechargePackId = userRechargePackId;
        UserRechargeDiscountCode = userRechargeDiscountCode;
        Quantity = quantity;
        this.isCashbackSelected = isCashbackSelected;
    }

    /**
     * Sets IsRotg and CallSessionId together, while IsYogiLiveRotg still starts false and needs
     * setYogiLiveRotg.
     */
    public CreateUserRechargeOrder(Integer userRechargePackId, String userRechargeDiscountCode, Integer quantity, boolean isRotg, Integer callSessionId, Boolean isCashbackSelected) {
        UserRechargePackId = userRechargePackId;
        UserRechargeDiscountCode = userRechargeDiscountCode;
        Quantity = quantity;
        IsRotg = isRotg;
        CallSessionId = callSessionId;
        this.isCashbackSelected = isCashbackSelected;
    }
}
