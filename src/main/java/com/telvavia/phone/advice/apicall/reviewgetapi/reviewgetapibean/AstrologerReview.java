/*
 * Holds one page of review entries together with the paging details that describe that page.
 */
package com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.reviewgetapi.Pagination;

/**
 * One page of the user's reviews.
 */
public class AstrologerReview {
    /**
     * Elements use the List class of this package, not java.util.List, which is why the field type
     * spells java.util.List out in full.
     */
    @SerializedName("List")
    @Expose
    private java.util.List<List> list;
    /**
     * Pagination is imported from the parent reviewgetapi package, not this bean package.
     */
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public java.util.List<List> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
