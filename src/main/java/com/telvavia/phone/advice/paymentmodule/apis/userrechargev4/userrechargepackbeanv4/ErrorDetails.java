/*
 * Gson-mapped error block with an integer ErrorCode and loosely typed ErrorMessage and ErrorTitle.
 * Any of them is null when its key is missing.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetails {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    /**
     * Typed Object, so Gson's default adapter yields a String for a JSON string, a Double for a
     * number, a LinkedTreeMap for an object and null for null. Cast only after checking the type.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("ErrorTitle")
    @Expose
    private Object errorTitle;

    public Integer getErrorCode() {
        return errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public Object getErrorTitle() {
        return errorTitle;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorTitle(Object errorTitle) {
        this.errorTitle = errorTitle;
    }
}
