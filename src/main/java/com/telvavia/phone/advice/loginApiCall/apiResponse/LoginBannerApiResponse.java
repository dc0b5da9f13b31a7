/*
 * Gson model of the banner reply. It maps the JSON keys Data and Status to an item list and a
 * status string, and either may stay null when the key is absent.
 */
package com.telvavia.phone.advice.loginApiCall.apiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginBannerApiResponse {

        @SerializedName("Data")
        private List<DataItem> data;

        @SerializedName("Status")
        private String status;

        public List<DataItem> getData() {
            return data;
        }

        public String getStatus() {
            return status;
        }
    }
