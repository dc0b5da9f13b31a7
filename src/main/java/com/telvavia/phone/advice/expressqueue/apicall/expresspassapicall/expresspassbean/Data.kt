/*
 * Gson model of a paged response body, with counts from "Pagination" and entries from "List".
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Data {

    @SerializedName("Pagination")
    @Expose
    var pagination: Pagination? = null


    @SerializedName("List")
    @Expose
    var list: ArrayList<ListN> ?= null


}
