/*
 * Gson data model for the user record in the verification response, mapping each capitalized JSON
 * key to a field through @SerializedName. Any key absent from the JSON leaves its field null.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainPhoneData {


@SerializedName("AccessToken")
@Expose
private String accessToken;
@SerializedName("Email")
@Expose
private String email;
@SerializedName("FamilyName")
@Expose
private String familyName;
@SerializedName("GivenName")
@Expose
private String givenName;
@SerializedName("PhoneNumberCountryCode")
@Expose
private String phoneNumberCountryCode;
/**
 * A boxed Boolean, so a missing key stays null and can be told apart from an explicit false.
 */
@SerializedName("PhoneNumberVerified")
@Expose
private Boolean phoneNumberVerified;
@SerializedName("PhoneNumberWithCode")
@Expose
private String phoneNumberWithCode;
@SerializedName("Sub")
@Expose
private String sub;
/**
 * The JSON key PhoneNoStatus fills this field, which is parsed as a nested PhoneData object and
 * exposed through getData and setData.
 */
@SerializedName("PhoneNoStatus")
@Expose
private PhoneData data;

public String getAccessToken() {
return accessToken;
}

public PhoneData getData() {
    return data;
}

public void setData(PhoneData data) {
    this.data = data;
}

public void setAccessToken(String accessToken) {
this.accessToken = accessToken;
}

 public String getEmail() {
return email;
}

public void setEmail(String email) {
this.email = email;
}

public String getFamilyName() {
return familyName;
}

public void setFamilyName(String familyName) {
this.familyName = familyName;
}

public String getGivenName() {
return givenName;
}

public void setGivenName(String givenName) {
this.givenName = givenName;
}

public String getPhoneNumberCountryCode() {
return phoneNumberCountryCode;
}

public void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
this.phoneNumberCountryCode = phoneNumberCountryCode;
}

public Boolean getPhoneNumberVerified() {
return phoneNumberVerified;
}

public void setPhoneNumberVerified(Boolean phoneNumberVerified) {
this.phoneNumberVerified = phoneNumberVerified;
}

public String getPhoneNumberWithCode() {
return phoneNumberWithCode;
}

public void setPhoneNumberWithCode(String phoneNumberWithCode) {
this.phoneNumberWithCode = phoneNumberWithCode;
}

public String getSub() {
return sub;
}

public void setSub(String sub) {
this.sub = sub;
}




}
