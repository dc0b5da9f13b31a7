package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's express passes, under "Data".
 */
class ExpressPassResponse {

    @SerializedName("Data")
    @Expose
    var data: Data? = null
}
