/*
 * Gson model for one page of notifications. The List key maps to list and Pagination to
 * pagination, and either stays null when its key is absent.
 */
package com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationUpdateDataResponse {
    @SerializedName("List")
    @Expose
    private ArrayList<NotificationList> list = null;

    @SerializedName("Pagination")
    @Expose
    private NotificationPagination pagination;

    public NotificationUpdateDataResponse() {
    }

    public ArrayList<NotificationList> getList() {
        return list;
    }

    public NotificationPagination getPagination() {
        return pagination;
    }

    public void setList(ArrayList<NotificationList> list) {
        this.list = list;
    }

    public void setPagination(NotificationPagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes the caller makes
     * to that list show through getList.
     */
    public NotificationUpdateDataResponse(ArrayList<NotificationList> list, NotificationPagination pagination) {
        this.list = list;
        this.pagination = pagination;
    }
}
