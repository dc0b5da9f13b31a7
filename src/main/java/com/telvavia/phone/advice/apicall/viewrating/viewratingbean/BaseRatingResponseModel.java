/*
 * Gson maps Data into the static nested Data class and Message and Status into strings. Inside
 * Data, the List key becomes a java.util.List of RatingList items.
 */
package com.telvavia.phone.advice.apicall.viewrating.viewratingbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the ratings answer; Data.List holds the ratings.
 */
public class BaseRatingResponseModel {
    @SerializedName("Data")
    @Expose
    private BaseRatingResponseModel.Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseRatingResponseModel.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The ratings.
     */
    public static class Data {
        /**
         * Null, not empty, when the List key is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("List")
        @Expose
        private List<RatingList> list;

        public List<RatingList> getList() {
            return list;
        }
    }
}
