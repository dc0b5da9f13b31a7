/*
 * Gson-mapped ashtakoota block of the match report, holding the points received and a status flag.
 */
package com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ashtakoota {

    /**
     * This is a primitive float, so a missing received_points key reads as 0.0 rather than null.
     * The status field differs: it stays null and throws if unboxed.
     */
    @SerializedName("received_points")
    @Expose
    private float receivedPoints;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public float getReceivedPoints() {
        return receivedPoints;
    }

    public void setReceivedPoints(float receivedPoints) {
        this.receivedPoints = receivedPoints;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
