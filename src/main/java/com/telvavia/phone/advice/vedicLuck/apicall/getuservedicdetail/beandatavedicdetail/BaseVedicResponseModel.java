/*
 * Gson fills this model from the vedic detail endpoint's reply. The outer object holds the Status
 * and Message strings and a Data object, which becomes the nested VedicDetail. Gson sets every
 * field by its SerializedName key, and both classes expose only getters, with no setters.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.beandatavedicdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body: the user's vedic luck details (name,
 * birth date, the description shown, and the subscription state with its button text).
 */
public class BaseVedicResponseModel {
    /**
     * Null when the reply has no Data key or Data is JSON null, so callers check it before reading
     * any detail.
     */
    @SerializedName("Data")
    @Expose
    private VedicDetail data;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Kept as a string, so a status check compares text and not a number.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public VedicDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /** The details the vedic luck home screen shows. */
    public static class VedicDetail {
        @SerializedName("Name")
        @Expose
        private String name;

        @SerializedName("DateOfBirth")
        @Expose
        private String dateOfBirth;

        @SerializedName("Description")
        @Expose
        private String description;

        /**
         * A primitive boolean, so a reply without this key reads as false, never null; the same
         * holds for IsSubscriptionExpried below.
         */
        @SerializedName("IsSubscribe")
        @Expose
        private boolean isSubscribe;

        @SerializedName("IsSubscriptionExpried")
        @Expose
        private boolean isSubscriptionExpried;

        @SerializedName("ClickToAction")
        @Expose
        private String clickToAction;

        public String getName() {
            return name;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDescription() {
            return description;
        }

        public boolean isSubscribe() {
            return isSubscribe;
        }

        public boolean isSubscriptionExpried() {
            return isSubscriptionExpried;
        }

        public String getClickToAction() {
            return clickToAction;
        }
    }
}
