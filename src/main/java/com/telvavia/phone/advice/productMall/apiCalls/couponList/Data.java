/*
 * Gson holder for the coupon list under JSON key objResult; the list stays null when the key is
 * absent.
 */
package com.telvavia.phone.advice.productMall.apiCalls.couponList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("objResult")
    private List<ObjResultItem> objResult;

    public List<ObjResultItem> getObjResult() {
        return objResult;
    }
}
