/*
 * Serializable holder for one call result that Gson fills from the "Error", "IsAllowedRedial",
 * "Message" and "RedialWaitTime" keys. Callers can only read each value, except that setError can
 * replace the error.
 */
package com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;

import java.io.Serializable;

public class CallData implements Serializable {
   @Expose
    @SerializedName("Error")
    private PhoneConsultValidationError Error;
    @SerializedName("IsAllowedRedial")
    private boolean IsAllowedRedial;
    @SerializedName("Message")
    private String Message;
    /**
     * The wait time is kept as the raw string sent in the JSON, with no unit or parsing applied.
     */
    @SerializedName("RedialWaitTime")
    private String RedialWaitTime;

    public PhoneConsultValidationError getError() {
        return Error;
    }

    public String getMessage() {
        return Message;
    }

    public String getRedialWaitTime() {
        return RedialWaitTime;
    }

    public boolean isAllowedRedial() {
        return IsAllowedRedial;
    }

    public void setError(PhoneConsultValidationError error) {
        Error = error;
    }
}
