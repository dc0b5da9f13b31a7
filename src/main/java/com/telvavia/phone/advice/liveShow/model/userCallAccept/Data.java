/*
 * Holds the data block of an accepted-call reply: a session id, a consultation type, and
 * consultation and grace times kept as the strings Gson reads. Session id, type and grace time
 * have setters, so callers can change those three after parsing, while consultation time stays as
 * parsed.
 */
package com.telvavia.phone.advice.liveShow.model.userCallAccept;

import com.google.gson.annotations.SerializedName;

public class Data {


    @SerializedName("ConsultationTime")
    private String consultationTime;
    @SerializedName("ConsultationType")
    private int consultationType;
    @SerializedName("GraceTime")
    private String graceTime;
    @SerializedName("SessionId")
    private int sessionId;

    public String getConsultationTime() {
        return consultationTime;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public String getGraceTime() {
        return graceTime;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public void setGraceTime(String graceTime) {
        this.graceTime = graceTime;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
