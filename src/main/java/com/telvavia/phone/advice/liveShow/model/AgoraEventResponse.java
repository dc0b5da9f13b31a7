/*
 * Gson model of a live-show event payload carrying call timing, queue position, session and
 * cashback values. Gson fills the fields from the capitalized JSON keys, and callers read them
 * through getters; only the cashback amount can be changed afterwards. A missing key leaves a
 * String field null and waitTime, queueNumberUpdated or sessionId at 0, so a real 0 cannot be told
 * apart from an absent value.
 */
package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.SerializedName;

public class AgoraEventResponse {



        @SerializedName("ActualTime")
        private String actualTime;
        @SerializedName("GraceTime")
        private String graceTime;
        @SerializedName("WaitTime")
        private int waitTime;
        @SerializedName("ConsumeTime")
        private String consumeTime;
        @SerializedName("RunningName")
        private String runningName;
        @SerializedName("Status")
        private String status;
        @SerializedName("QueueNumberUpdated")
        private int queueNumberUpdated;

        @SerializedName("SessionId")
        private int sessionId;

        @SerializedName("CashBackAmount")
        private String cashBackAmouunt;

        public String getActualTime() {
                return actualTime;
        }

        public String getCashBackAmouunt() {
                return cashBackAmouunt;
        }

        public String getConsumeTime() {
                return consumeTime;
        }

        public String getGraceTime() {
                return graceTime;
        }

        public int getQueueNumberUpdated() {
                return queueNumberUpdated;
        }

        public String getRunningName() {
                return runningName;
        }

        public int getSessionId() {
                return sessionId;
        }

        public String getStatus() {
                return status;
        }

        public int getWaitTime() {
                return waitTime;
        }

        public void setCashBackAmouunt(String cashBackAmouunt) {
                this.cashBackAmouunt = cashBackAmouunt;
        }
}
