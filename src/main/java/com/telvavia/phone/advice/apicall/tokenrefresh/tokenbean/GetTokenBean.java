/*
 * Gson-mapped body of the token response: the refreshed token, several user and display flags,
 * nested subscription, update and gateway objects, numeric settings and a list of key details. It
 * is also Parcelable, but the parcel carries only the refreshed token and the update object,
 * written and read in the same order. Every other field comes back at its default after a round
 * trip. The nested RefereshToken and ForceUpdate types are Serializable, which is what lets
 * Parcel.writeValue store them.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTokenBean implements Parcelable {
    @SerializedName("RefereshToken")
    @Expose
    private RefereshToken refereshToken;
    @SerializedName("IsRepeatUser")
    @Expose
    private Boolean repeatUser;
    @SerializedName("IsFreeConsultation")
    @Expose
    private Boolean freeConsultation;
    @SerializedName("IsDisplayYogiMallButtonOnHomePage")
    @Expose
    private Boolean displayYogiMallButtonOnHomePage;
    @SerializedName("IsDisplayNewOnYogiMall")
    @Expose
    private Boolean displayNewOnYogiMall;
    @SerializedName("AstroSubscr")
    @Expose
    private AstroSubscr astroSubscr;
    @SerializedName("CountryId")
    @Expose
    private String CountryId;
    @SerializedName("ForceUpdate")
    @Expose
    private ForceUpdate forceUpdate;
    @SerializedName("GatewayPreConfig")
    @Expose
    private GatewayPreConfig GatewayPreConfig;
    @SerializedName("IsVPNOn")
    private boolean vPNOn ;
    @SerializedName("IsDisplayFeedBackToCEO")
    @Expose
    private boolean IsDisplayFeedBackToCEO ;
    /**
     * The primitives here default to 0, 0.0 or false when their key is missing, unlike the boxed
     * Boolean fields, which stay null.
     */
    @SerializedName("ChatEndTimeInSecond")
    @Expose
    private int ChatEndTimeInSecond ;
    @SerializedName("USDConversionRate")
    @Expose
    private double USDConversionRate ;
    /**
     * Null, not empty, when the response has no "KeyDetail" key, so callers that iterate it must
     * check first.
     */
    @SerializedName("KeyDetail")
    @Expose
    private List<TokenKeyDetail> keyDetail = null;

    public GatewayPreConfig getGatewayPreConfig() {
        return GatewayPreConfig;
    }

    public void setGatewayPreConfig(GatewayPreConfig gatewayPreConfig) {
        GatewayPreConfig = gatewayPreConfig;
    }

    public RefereshToken getRefereshToken() {
        return refereshToken;
    }

    public void setRefereshToken(RefereshToken refereshToken) {
        this.refereshToken = refereshToken;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Boolean getRepeatUser() {
        return repeatUser;
    }

    public void setRepeatUser(Boolean repeatUser) {
        this.repeatUser = repeatUser;
    }

    public Boolean getFreeConsultation() {
        return freeConsultation;
    }

    public void setFreeConsultation(Boolean freeConsultation) {
        this.freeConsultation = freeConsultation;
    }

    public Boolean getDisplayYogiMallButtonOnHomePage() {
        return displayYogiMallButtonOnHomePage;
    }

    public void setDisplayYogiMallButtonOnHomePage(Boolean displayYogiMallButtonOnHomePage) {
        this.displayYogiMallButtonOnHomePage = displayYogiMallButtonOnHomePage;
    }

    public Boolean getDisplayNewOnYogiMall() {
        return displayNewOnYogiMall;
    }

    public void setDisplayNewOnYogiMall(Boolean displayNewOnYogiMall) {
        this.displayNewOnYogiMall = displayNewOnYogiMall;
    }

    public AstroSubscr getAstroSubscr() {
        return astroSubscr;
    }

    public void setAstroSubscr(AstroSubscr astroSubscr) {
        this.astroSubscr = astroSubscr;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public boolean isDisplayFeedBackToCEO() {
        return IsDisplayFeedBackToCEO;
    }

    public void setDisplayFeedBackToCEO(boolean displayFeedBackToCEO) {
        IsDisplayFeedBackToCEO = displayFeedBackToCEO;
    }

    public int getChatEndTimeInSecond() {
        return ChatEndTimeInSecond;
    }

    public void setChatEndTimeInSecond(int chatEndTimeInSecond) {
        ChatEndTimeInSecond = chatEndTimeInSecond;
    }
    public double getUSDConversionRate() {
        return USDConversionRate;
    }
    public void setUSDConversionRate(double USDConversionRate) {
        this.USDConversionRate = USDConversionRate;
    }
    public boolean isvPNOn() {
        return vPNOn;
    }
    public void setvPNOn(boolean vPNOn) {
        this.vPNOn = vPNOn;
    }
    public List<TokenKeyDetail> getKeyDetail() {
        return keyDetail;
    }

    public void setKeyDetail(List<TokenKeyDetail> keyDetail) {
        this.keyDetail = keyDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores each Serializable object with a type tag, so either one may be null.
        // The Parcel constructor must read them back in this same order.
        dest.writeValue(this.refereshToken);

      dest.writeValue(this.forceUpdate);
    }

    /**
     * Plain construction is kept alongside the Parcel constructor.
     */
    public GetTokenBean() {
    }

    /**
     * Reads the two values in write order and casts them. The nested types' class loaders are
     * passed so the objects can be rebuilt.
     */
    public GetTokenBean(Parcel in) {
        refereshToken = (RefereshToken) in.readValue(RefereshToken.class.getClassLoader());
        forceUpdate = (ForceUpdate) in.readValue(ForceUpdate.class.getClassLoader());

    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild the bean through the
     * Parcel constructor, and newArray for typed arrays.
     */
    public static final Creator<GetTokenBean> CREATOR = new Creator<GetTokenBean>() {
        @Override
        public GetTokenBean createFromParcel(Parcel in) {
            return new GetTokenBean(in);
        }

        @Override
        public GetTokenBean[] newArray(int size) {
            return new GetTokenBean[size];
        }
    };
}
