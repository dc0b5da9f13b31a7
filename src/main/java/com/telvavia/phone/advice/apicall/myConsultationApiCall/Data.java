/*
 * Gson model of the data part of a consultation response, pairing a page of consultation rows with
 * its pagination block.
 */
package com.telvavia.phone.advice.apicall.myConsultationApiCall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The element type is this package's List class, so the collection type has to be written as
     * java.util.List; the field is null until set or deserialized, so check it before iterating.
     */
    @SerializedName("List")
    @Expose
    private java.util.List<List> list = null;

    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public java.util.List<List> getList() {
        return list;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
