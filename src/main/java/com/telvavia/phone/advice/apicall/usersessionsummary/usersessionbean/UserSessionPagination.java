/*
 * Describes one page of results with four integer counters: total, number returned, page number
 * and page size. They are plain ints, so an unset counter reads as 0, and no code here checks that
 * Returned stays within PageSize or Total.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

public class UserSessionPagination {
    private int Total;
    private int Returned;
    private int PageNumber;
    private int PageSize;

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getTotal() {
        return Total;
    }

    public void setReturned(int Returned) {
        this.Returned = Returned;
    }

    public int getReturned() {
        return Returned;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return PageSize;
    }
}
