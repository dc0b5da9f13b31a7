/*
 * Wraps the "Status", "Message" and "Data" JSON payload. createdAt and modifiedAt have no default,
 * so Kotlin callers must supply both values.
 */
package com.telvavia.phone.advice.main.model.freeSection

import com.google.gson.annotations.SerializedName

data class FreeSectionResponse(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Message")
    val Message: String? = null,

    @field:SerializedName("Data")
    val data: FreeSection? = null,
    var createdAt: Long,
    var modifiedAt: Long

)
