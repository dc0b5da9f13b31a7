/*
 * The top level of the parsed response, pairing an error object with the validation summary under
 * the keys error and joinQueueValidationSummary.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.multiQueue.CommonErrorClass;

public class Data {

    /**
     * Nothing here links the two fields. After parsing either may be null, so test each one for
     * null before use.
     */
    @SerializedName("error")
    @Expose
    private CommonErrorClass error;
    @SerializedName("joinQueueValidationSummary")
    @Expose
    private JoinQueueValidationSummary joinQueueValidationSummary;

    public CommonErrorClass getError() {
        return error;
    }

    public JoinQueueValidationSummary getJoinQueueValidationSummary() {
        return joinQueueValidationSummary;
    }

    public void setError(CommonErrorClass error) {
        this.error = error;
    }

    public void setJoinQueueValidationSummary(JoinQueueValidationSummary joinQueueValidationSummary) {
        this.joinQueueValidationSummary = joinQueueValidationSummary;
    }
}
