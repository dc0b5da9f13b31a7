/*
 * Gson model of the hang-up response that maps the JSON keys Message, MonitorUCID, Status and
 * StatusCode to fields exposed only through getters.
 */
package com.telvavia.phone.advice.voip;

import com.google.gson.annotations.SerializedName;

public class VoipCallResponse {

        @SerializedName("Message")
        private String message;

        /**
         * If a key is missing from the JSON, int fields stay 0 and String fields stay null.
         */
        @SerializedName("MonitorUCID")
        private int monitorUCID;

        @SerializedName("Status")
        private String status;

        @SerializedName("StatusCode")
        private int statusCode;


        public String getMessage() {
            return message;
        }


        public int getMonitorUCID() {
            return monitorUCID;
        }


        public String getStatus() {
            return status;
        }


        public int getStatusCode() {
            return statusCode;
        }
    }
