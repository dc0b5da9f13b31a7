/*
 * Wraps one page of session results: the list of UserSessionList entries and the
 * UserSessionPagination that describes that page. Both are stored by reference and are null until
 * set.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean;

import java.util.List;

public class UserSessionData {
    private List<UserSessionList> List;
    private UserSessionPagination Pagination;

    public void setList(List<UserSessionList> List) {
        this.List = List;
    }

    public List<UserSessionList> getList() {
        return List;
    }

    public void setPagination(UserSessionPagination Pagination) {
        this.Pagination = Pagination;
    }

    public UserSessionPagination getPagination() {
        return Pagination;
    }

}
