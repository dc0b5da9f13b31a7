/*
 * Gson-mapped data block of the redial reply. It groups an error part, the redial details and a
 * success part; any key missing from the JSON leaves that field null.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;
import com.telvavia.phone.advice.multiQueue.CommonSuccess;

import java.io.Serializable;

public class MultiQueueRedialDataApi implements Serializable {

    @SerializedName("error")
    private CommonErrorClass error;
    /**
     * Holds the consultation details listed in RedialResponse, such as names, login id, session id
     * and the redial flag.
     */
    @SerializedName("response")
    private RedialResponse response;
    @SerializedName("success")
    private CommonSuccess success;

    public CommonErrorClass getError() {
        return error;
    }

    public RedialResponse getResponse() {
        return response;
    }

    public CommonSuccess getSuccess() {
        return success;
    }
}
