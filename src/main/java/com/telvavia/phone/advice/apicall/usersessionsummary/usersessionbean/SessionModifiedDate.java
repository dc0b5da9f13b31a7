/*
 * Keeps a session's last-modified moment as three independent strings: a raw value and separate
 * date and time texts. Setters store them unchanged, and none is derived from another.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class SessionModifiedDate {
    private String Value;
    private String DateStr;
    private String TimeStr;

    public void setValue(String value) {
        Value = value;
    }

    public String getValue() {
        return Value;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setTimeStr(String timeStr) {
        TimeStr = timeStr;
    }

    public String getTimeStr() {
        return TimeStr;
    }
}
