/*
 * Holds one parsed address reply; Gson fills Data, Message and Status, and the nested Data class
 * wraps the saved address under its Address key.
 */
package com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's address answer.
 */
public class UserAddressMainData {
    /**
     * Qualified as UserAddressMainData.Data, so the nested class below is the one used.
     */
    @SerializedName("Data")
    @Expose
    private UserAddressMainData.Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public UserAddressMainData.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The saved address.
     */
    public static class Data {
        /**
         * Null when Data has no Address key, so check it before reading address parts.
         */
        @SerializedName("Address")
        @Expose
        private UserAddress address;

        public UserAddress getAddress() {
            return address;
        }
    }
}
