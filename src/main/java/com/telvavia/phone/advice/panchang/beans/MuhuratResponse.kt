/*
 * Holds the "start" and "end" JSON strings as given; nothing here parses or orders them.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MuhuratResponse(
    @SerializedName("start")
    var start:String,
    @SerializedName("end")
    var end:String
):Serializable
