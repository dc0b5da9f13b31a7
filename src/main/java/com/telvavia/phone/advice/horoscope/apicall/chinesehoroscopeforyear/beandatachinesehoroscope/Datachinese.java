/*
 * Gson model of the response's Data object, pairing the previous-year and current-year entries;
 * either one is null when its key is missing.
 */
package com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datachinese {

    /**
     * A separate class from PreviousYear, although their fields match.
     */
    @SerializedName("CurrentYear")
    @Expose
    private CurrentYear currentYear;
    @SerializedName("PreviousYear")
    @Expose
    private PreviousYear previousYear;

    public CurrentYear getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(CurrentYear currentYear) {
        this.currentYear = currentYear;
    }

    public PreviousYear getPreviousYear() {
        return previousYear;
    }

    public void setPreviousYear(PreviousYear previousYear) {
        this.previousYear = previousYear;
    }

}
