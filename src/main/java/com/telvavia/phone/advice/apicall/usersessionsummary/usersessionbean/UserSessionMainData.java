/*
 * Top level of the session summary result: a UserSessionData payload plus message and status
 * strings. The three are independent and start null, and nothing here checks Status before Data is
 * read.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class UserSessionMainData {
    private UserSessionData Data;
    private String Message;
    private String Status;

    public void setData(UserSessionData Data) {
        this.Data = Data;
    }

    public UserSessionData getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }

}
