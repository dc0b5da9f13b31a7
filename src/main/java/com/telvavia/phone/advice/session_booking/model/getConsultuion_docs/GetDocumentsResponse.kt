/*
 * Top-level Gson envelope for the consultation documents reply: Data carries the document list,
 * Message is typed Any? and Status is a string.
 */
package com.telvavia.phone.advice.session_booking.model.getConsultuion_docs

import com.google.gson.annotations.SerializedName

data class GetDocumentsResponse(@SerializedName("Data")
                                val data: Data?,
                                @SerializedName("Message")
                                val message: Any?,
                                @SerializedName("Status")
                                val status: String?
)
