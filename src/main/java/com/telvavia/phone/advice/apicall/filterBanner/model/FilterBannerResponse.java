/*
 * Gson model for the filter-banner reply; "Data" holds the banner items as a list.
 */
package com.telvavia.phone.advice.apicall.filterBanner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FilterBannerResponse {

    @SerializedName("Data")
    @Expose
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
