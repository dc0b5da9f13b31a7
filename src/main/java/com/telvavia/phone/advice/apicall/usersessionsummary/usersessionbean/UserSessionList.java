/*
 * Describes one session entry held in the list inside UserSessionData: ids for the consultation,
 * time slot, status and category, three date objects, the charge, and the names of both
 * participants. It is a plain holder whose setters store each value or reference as given. Int
 * fields read 0 and object fields read null until they are set.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class UserSessionList {
    /**
     * Primitive id, so an entry never passed to setSessionConsultationId reports 0.
     */
    private int SessionConsultationId;
    private UserSessionDate SessionDate;
    /**
     * Several fields and setter parameters share their type's name. This compiles because Java
     * reads the bare name as the variable wherever both would fit, so in an expression inside this
     * class SessionCreatedDate, SessionModifiedDate and SessionCharge mean the fields.
     */
    private SessionCreatedDate SessionCreatedDate;
    private SessionModifiedDate SessionModifiedDate;
    /**
     * This Currency is separate from the one inside SessionCharge, and nothing here keeps the two
     * equal.
     */
    private String Currency;
    private SessionCharge SessionCharge;
    /**
     * The duration is kept as text rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String SessionDuration;
    private String AstrologerFirstName;
    private String AstrologerLastName;
    private String UserFirstName;
    private String UserLastName;
    private int AstroTimeSlotId;
    /**
     * From and To are plain strings, with no check that they form an ordered range.
     */
    private String From;
    private String To;
    /**
     * AstroStatusId and Status are stored independently, so the numeric status and its text can
     * disagree unless both are set together.
     */
    private int AstroStatusId;
    private String Status;
    /**
     * The category id and category name are likewise independent fields.
     */
    private int SessionCategoryId;
    private String SessionCategoryName;

    public void setSessionConsultationId(int SessionConsultationId) {
        this.SessionConsultationId = SessionConsultationId;
    }

    public int getSessionConsultationId() {
        return SessionConsultationId;
    }

    public void setSessionDate(UserSessionDate SessionDate) {
        this.SessionDate = SessionDate;
    }

    public UserSessionDate getSessionDate() {
        return SessionDate;
    }

    public void setSessionCreatedDate(SessionCreatedDate SessionCreatedDate) {
        this.SessionCreatedDate = SessionCreatedDate;
    }

    public SessionCreatedDate getSessionCreatedDate() {
        return SessionCreatedDate;
    }

    public void setSessionModifiedDate(SessionModifiedDate SessionModifiedDate) {
        this.SessionModifiedDate = SessionModifiedDate;
    }

    public SessionModifiedDate getSessionModifiedDate() {
        return SessionModifiedDate;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setSessionCharge(SessionCharge SessionCharge) {
        this.SessionCharge = SessionCharge;
    }

    public SessionCharge getSessionCharge() {
        return SessionCharge;
    }

    public void setSessionDuration(String SessionDuration) {
        this.SessionDuration = SessionDuration;
    }

    public String getSessionDuration() {
        return SessionDuration;
    }

    public void setAstrologerFirstName(String AstrologerFirstName) {
        this.AstrologerFirstName = AstrologerFirstName;
    }

    public String getAstrologerFirstName() {
        return AstrologerFirstName;
    }

    public void setAstrologerLastName(String AstrologerLastName) {
        this.AstrologerLastName = AstrologerLastName;
    }

    public String getAstrologerLastName() {
        return AstrologerLastName;
    }

    public void setUserFirstName(String UserFirstName) {
        this.UserFirstName = UserFirstName;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    public void setUserLastName(String UserLastName) {
        this.UserLastName = UserLastName;
    }

    public String getUserLastName() {
        return UserLastName;
    }

    public void setAstroTimeSlotId(int AstroTimeSlotId) {
        this.AstroTimeSlotId = AstroTimeSlotId;
    }

    public int getAstroTimeSlotId() {
        return AstroTimeSlotId;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getFrom() {
        return From;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getTo() {
        return To;
    }

    public void setAstroStatusId(int AstroStatusId) {
        this.AstroStatusId = AstroStatusId;
    }

    public int getAstroStatusId() {
        return AstroStatusId;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }

    public void setSessionCategoryId(int SessionCategoryId) {
        this.SessionCategoryId = SessionCategoryId;
    }

    public int getSessionCategoryId() {
        return SessionCategoryId;
    }

    public void setSessionCategoryName(String SessionCategoryName) {
        this.SessionCategoryName = SessionCategoryName;
    }

    public String getSessionCategoryName() {
        return SessionCategoryName;
    }

}
