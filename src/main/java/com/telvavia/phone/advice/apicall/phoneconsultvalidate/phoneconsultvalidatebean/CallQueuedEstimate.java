/*
 * Gson model for the queue estimate under the "CallQueuedEstimate" key of the validation data. It
 * holds the astrologer and user ids, the name, consultation type, image, queue position and a
 * nested WaitTime. Gson fills the fields from the JSON keys named in @SerializedName, and callers
 * read them through plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallQueuedEstimate  {

    /**
     * Ids and the queue number are primitive int, so an absent or null JSON key leaves them at 0
     * rather than null, unlike the boxed fields in ExpressQueuedEstimate.
     */
    @SerializedName("AstrologerLoginId")
    @Expose
    private int astrologerLoginId;
    @SerializedName("AstrologerName")
    @Expose
    private String astrologerName;
    @SerializedName("ConsultationType")
    @Expose
    private String consultationType;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;
    @SerializedName("QueueNumber")
    @Expose
    private int queueNumber;
    @SerializedName("UserLoginId")
    @Expose
    private int userLoginId;
    /**
     * WaitTime is another Gson model and stays null when the key is missing.
     */
    @SerializedName("WaitTime")
    @Expose
    private WaitTime waitTime;

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public void setAstrologerLoginId(int astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public int getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(int queueNumber) {
        this.queueNumber = queueNumber;
    }

    public int getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(int userLoginId) {
        this.userLoginId = userLoginId;
    }

    public WaitTime getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(WaitTime waitTime) {
        this.waitTime = waitTime;
    }
}
