/*
 * Payload under the Data key of the start-up response, mapped by Gson from capitalised JSON keys
 * to fields. It groups the nested ForceUpdate, PushNotificationSubscr and RefereshToken objects
 * with a registration id string, a popup flag and a list of KeyDetail entries. Every field is an
 * object type, so any key missing from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.KeyDetail;

import java.util.List;

public class DataAppstartUp {

    @SerializedName("ForceUpdate")
    @Expose
    private ForceUpdate forceUpdate;
    @SerializedName("GcmRegistrationId")
    @Expose
    private String gcmRegistrationId;
    /**
     * Boxed Boolean: it is null when the key is absent, so unboxing it in a condition throws
     * unless it is null-checked first.
     */
    @SerializedName("IsPopupActive")
    @Expose
    private Boolean isPopupActive;
    /**
     * Stays null, not empty, when KeyDetail is missing from the JSON, so callers must null-check
     * it before iterating.
     */
    @SerializedName("KeyDetail")
    @Expose
    private List<KeyDetail> keyDetail = null;
    @SerializedName("PushNotificationSubscr")
    @Expose
    private PushNotificationSubscr pushNotificationSubscr;
    @SerializedName("RefereshToken")
    @Expose
    private RefereshToken refereshToken;

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getGcmRegistrationId() {
        return gcmRegistrationId;
    }

    public void setGcmRegistrationId(String gcmRegistrationId) {
        this.gcmRegistrationId = gcmRegistrationId;
    }

    public Boolean getIsPopupActive() {
        return isPopupActive;
    }

    public void setIsPopupActive(Boolean isPopupActive) {
        this.isPopupActive = isPopupActive;
    }

    public List<KeyDetail> getKeyDetail() {
        return keyDetail;
    }

    public void setKeyDetail(List<KeyDetail> keyDetail) {
        this.keyDetail = keyDetail;
    }

    public PushNotificationSubscr getPushNotificationSubscr() {
        return pushNotificationSubscr;
    }

    public void setPushNotificationSubscr(PushNotificationSubscr pushNotificationSubscr) {
        this.pushNotificationSubscr = pushNotificationSubscr;
    }

    public RefereshToken getRefereshToken() {
        return refereshToken;
    }

    public void setRefereshToken(RefereshToken refereshToken) {
        this.refereshToken = refereshToken;
    }

}
