/*
 * Holds the birth details for the user and for the partner, plus the user's login ID, filled from
 * a JSON response. Gson maps the capitalised JSON keys onto these fields.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerUserbirthData {
    @SerializedName("UserDetail")
    @Expose
    private BirthDetailForChat userDetail;
    @SerializedName("PartnerDetail")
    @Expose
    private BirthDetailForChat partnerDetail;
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;

    public BirthDetailForChat getPartnerDetail() {
        return partnerDetail;
    }

    public BirthDetailForChat getUserDetail() {
        return userDetail;
    }

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public void setPartnerDetail(BirthDetailForChat partnerDetail) {
        this.partnerDetail = partnerDetail;
    }

    public void setUserDetail(BirthDetailForChat userDetail) {
        this.userDetail = userDetail;
    }

    public void setUserLoginId(Integer userLoginId) {
        this.userLoginId = userLoginId;
    }
}
