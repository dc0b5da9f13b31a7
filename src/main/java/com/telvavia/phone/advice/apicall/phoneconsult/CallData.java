/*
 * Holds a Gson-mapped call reply: a redial flag, a message, a redial wait time and a nested
 * validation error. Only the error can be changed after parsing.
 */
package com.telvavia.phone.advice.apicall.phoneconsult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;

import java.io.Serializable;

public class CallData implements Serializable {
    @SerializedName("Error")
    @Expose
    private PhoneConsultValidationError error;
    @SerializedName("IsAllowedRedial")
    private boolean isAllowedRedial;
    @SerializedName("Message")
    private String message;

    @SerializedName("RedialWaitTime")
    private String redialWaitTime;

    public PhoneConsultValidationError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getRedialWaitTime() {
        return redialWaitTime;
    }

    public boolean isAllowedRedial() {
        return isAllowedRedial;
    }

    public void setError(PhoneConsultValidationError error) {
        this.error = error;
    }
}
