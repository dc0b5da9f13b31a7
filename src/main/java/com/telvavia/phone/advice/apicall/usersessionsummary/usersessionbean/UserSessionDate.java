/*
 * Holds the session's own date in the same three-string shape as SessionCreatedDate and
 * SessionModifiedDate. The three are distinct types, so an instance of one cannot be assigned to a
 * field of another.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class UserSessionDate {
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
