package com.telvavia.phone.advice.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error body of the astrology (calrolix/matchmaking) API, whose text is under "msg".
 */
public class ErrorPojoClassForAstrologiAPI {
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
