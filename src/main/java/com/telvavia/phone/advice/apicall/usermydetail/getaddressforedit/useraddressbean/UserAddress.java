/*
 * Gson-mapped address record with one field per JSON key named in its @SerializedName. It pairs
 * nested objects for the phone number, state or province, country and city with their plain ids.
 * Every field has a plain getter and setter, with no checks or conversion.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddress {

/**
 * Numeric ids are boxed Integer, so a missing key leaves null rather than 0; callers that unbox
 * must check first.
 */
@SerializedName("AddressId")
@Expose
private Integer addressId;
/**
 * The nested phone number object and phoneNumberId are separate keys, and nothing here keeps them
 * in agreement.
 */
@SerializedName("PhoneNumber")
@Expose
private UserPhoneNumber phoneNumber;
@SerializedName("StateProvince")
@Expose
private UserStateProvince stateProvince;
/**
 * For example, {"CityId": 12} gives getCityId() 12, while the nested "City" object is filled
 * independently or left null.
 */
@SerializedName("CityId")
@Expose
private Integer cityId;
@SerializedName("StateProvinceId")
@Expose
private Integer stateProvinceId;
@SerializedName("Country")
@Expose
private UserSelectedCountry country;
@SerializedName("Locality")
@Expose
private String locality;
@SerializedName("City")
@Expose
private UserSelectedCity city;
@SerializedName("PostalCode")
@Expose
private String postalCode;
/**
 * Unlike the other ids this is a String, so Gson stores a numeric JSON value as its text, for
 * example 91 becomes "91".
 */
@SerializedName("CountryId")
@Expose
private String countryId;
@SerializedName("EmailAddress")
@Expose
private String emailAddress;
@SerializedName("PhoneNumberId")
@Expose
private Integer phoneNumberId;
@SerializedName("AddressLine")
@Expose
private String addressLine;

public Integer getAddressId() {
return addressId;
}

public String getAddressLine() {
return addressLine;
}

public UserSelectedCity getCity() {
return city;
}

public Integer getCityId() {
return cityId;
}

public UserSelectedCountry getCountry() {
return country;
}

public String getCountryId() {
return countryId;
}

public String getEmailAddress() {
return emailAddress;
}

public String getLocality() {
return locality;
}

public UserPhoneNumber getPhoneNumber() {
return phoneNumber;
}

public Integer getPhoneNumberId() {
return phoneNumberId;
}

public String getPostalCode() {
return postalCode;
}

public UserStateProvince getStateProvince() {
return stateProvince;
}

public Integer getStateProvinceId() {
return stateProvinceId;
}

public void setAddressId(Integer addressId) {
this.addressId = addressId;
}

public void setAddressLine(String addressLine) {
this.addressLine = addressLine;
}

public void setCity(UserSelectedCity city) {
this.city = city;
}

public void setCityId(Integer cityId) {
this.cityId = cityId;
}

public void setCountry(UserSelectedCountry country) {
this.country = country;
}

public void setCountryId(String countryId) {
this.countryId = countryId;
}

public void setEmailAddress(String emailAddress) {
this.emailAddress = emailAddress;
}

public void setLocality(String locality) {
this.locality = locality;
}

public void setPhoneNumber(UserPhoneNumber phoneNumber) {
this.phoneNumber = phoneNumber;
}

public void setPhoneNumberId(Integer phoneNumberId) {
this.phoneNumberId = phoneNumberId;
}

public void setPostalCode(String postalCode) {
this.postalCode = postalCode;
}

public void setStateProvince(UserStateProvince stateProvince) {
this.stateProvince = stateProvince;
}

public void setStateProvinceId(Integer stateProvinceId) {
this.stateProvinceId = stateProvinceId;
}

}
