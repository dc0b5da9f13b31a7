/*
 * Gson model of the paging block: page number, page size and total, each boxed and so null when
 * missing.
 */
package com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of the notification list answer.
 */
public class NotificationPagination {
    /**
     * Unboxing any of these three when it is absent throws a NullPointerException.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("Total")
    @Expose
    private Integer total;

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotal() {
        return total;
    }
}
