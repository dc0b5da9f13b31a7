/*
 * Gson model of paging counts with nullable fields, read from the keys PageNumber and PageSize
 * among others. The data class one package up instead names its properties PagerNumber and
 * PagerSize.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Pagination {

    @SerializedName("Total")
    @Expose
    var total: Int? = null

    @SerializedName("Returned")
    @Expose
    var returned: Int? = null

    @SerializedName("PageNumber")
    @Expose
    var pageNumber: Int? = null

    @SerializedName("PageSize")
    @Expose
    var pageSize: Int? = null


}
