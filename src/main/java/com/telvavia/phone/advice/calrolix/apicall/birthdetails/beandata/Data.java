/*
 * Gson bean for a response's "Details" key. It holds the list of PlanetData entries, which stays
 * null until Gson fills it or setDetails is called.
 */
package com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

@SerializedName("Details")
@Expose
private ArrayList<PlanetData> details = null;

    public ArrayList<PlanetData> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<PlanetData> details) {
        this.details = details;
    }

}
