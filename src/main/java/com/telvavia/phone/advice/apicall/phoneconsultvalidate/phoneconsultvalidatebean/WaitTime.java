/*
 * Holds a wait time as Gson reads it: three strings from the TimeInMinStr, TimeStr and Value keys,
 * exposed through plain getters and setters.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaitTime {

    @SerializedName("TimeInMinStr")
    @Expose
    private String timeInMinStr;
    @SerializedName("TimeStr")
    @Expose
    private String timeStr;
    @SerializedName("Value")
    @Expose
    private String value;

    /**
     * 
     * @return
     *     The timeInMinStr
     */
    public String getTimeInMinStr() {
        return timeInMinStr;
    }



    /**
     * 
     * @return
     *     The timeStr
     */
    public String getTimeStr() {
        return timeStr;
    }



    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }



    /**
     * 
     * @param timeInMinStr
     *     The TimeInMinStr
     */
    public void setTimeInMinStr(String timeInMinStr) {
        this.timeInMinStr = timeInMinStr;
    }



    /**
     * 
     * @param timeStr
     *     The TimeStr
     */
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }



    /**
     * 
     * @param value
     *     The Value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
