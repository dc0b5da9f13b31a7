/*
 * Gson model for a paged response in which the List key fills a list of Mainlist entries and the
 * Pagination key fills the paging details; both are null when missing.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Pagination

class MainlistUserDataResponse {

    @SerializedName("List")
    @Expose
    val list: ArrayList<Mainlist>? = null

    @SerializedName("Pagination")
    @Expose
    val pagination: Pagination? = null
}
