/*
 * Gson model for one page of multi-queue results: the "List" key maps to Mainlist entries and
 * "Pagination" maps to a Pagination object, both exposed through getters.
 */
package com.telvavia.phone.advice.apicall.multiQueueLeaveJoin;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

import java.util.List;

public class Data {
    @SerializedName("List")
    private List<Mainlist> List;

    public List<Mainlist> getList() {
        return List;
    }

    public Pagination getPagination() {
        return Pagination;
    }

    @SerializedName("Pagination")
    private Pagination Pagination;
}
