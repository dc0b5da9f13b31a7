/*
 * Groups the queue payload: an inactive-user count with its message, a list of per-entry
 * UserAstroQueueSummaryItem records and one UserQueueStatusSummary, all filled by Gson and exposed
 * read-only.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAstrologerData {
    /**
     * This is a boxed Integer, so a missing key stays null rather than 0, and callers that unbox
     * it need a null check.
     */
    @SerializedName("totalInactiveUsers")
    private Integer totalInactiveUsers;
    @SerializedName("totalInactiveUsersMessage")
    private String totalInactiveUsersMessage;
    @SerializedName("userAstroQueueSummary")
    private List<UserAstroQueueSummaryItem> userAstroQueueSummary;
    @SerializedName("userQueueStatusSummary")
    private UserQueueStatusSummary userQueueStatusSummary;

    public Integer getTotalInactiveUsers() {
        return totalInactiveUsers;
    }

    public String getTotalInactiveUsersMessage() {
        return totalInactiveUsersMessage;
    }

    /**
     * Returns the parsed list as it is held, so a missing key gives null rather than an empty
     * list.
     */
    public List<UserAstroQueueSummaryItem>  getUserAstroQueueSummary() {
        return userAstroQueueSummary;
    }

    public UserQueueStatusSummary getUserQueueStatusSummary() {
        return userQueueStatusSummary;
    }
}
