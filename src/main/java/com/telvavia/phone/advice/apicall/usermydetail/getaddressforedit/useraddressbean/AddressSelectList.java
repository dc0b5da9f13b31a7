/*
 * Gson-mapped holder for the selectable Country, StateProvince and City lists, reusing the
 * CountryList, StateProvince and City types from the birth-detail bean package. A list stays null
 * when its key is missing from the JSON. Getters hand back the stored list itself, and setters
 * replace it.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.City;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.CountryList;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.StateProvince;

import java.util.ArrayList;

public class AddressSelectList {

@SerializedName("Country")
@Expose
private ArrayList<CountryList> country = null;
@SerializedName("StateProvince")
@Expose
private ArrayList<StateProvince> stateProvince = null;
@SerializedName("City")
@Expose
private ArrayList<City> city = null;

public ArrayList<City> getCity() {
return city;
}

public ArrayList<CountryList> getCountry() {
return country;
}

public ArrayList<StateProvince> getStateProvince() {
return stateProvince;
}

public void setCity(ArrayList<City> city) {
this.city = city;
}

public void setCountry(ArrayList<CountryList> country) {
this.country = country;
}

public void setStateProvince(ArrayList<StateProvince> stateProvince) {
this.stateProvince = stateProvince;
}

}
