/*
 * Gson model mapping the ValueDecimal, ValueInt and ValueStr keys of a rating object to boxed
 * fields, with plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.recommendation.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerAverageRatingg {

    /**
     * A missing or null key leaves the field null, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("ValueDecimal")
    @Expose
    private Float valueDecimal;
    @SerializedName("ValueInt")
    @Expose
    private Integer valueInt;
    @SerializedName("ValueStr")
    @Expose
    private String valueStr;

    public Float getValueDecimal() {
        return valueDecimal;
    }

    public Integer getValueInt() {
        return valueInt;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueDecimal(Float valueDecimal) {
        this.valueDecimal = valueDecimal;
    }

    public void setValueInt(Integer valueInt) {
        this.valueInt = valueInt;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

}
