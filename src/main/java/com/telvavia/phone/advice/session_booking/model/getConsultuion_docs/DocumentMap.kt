/*
 * Describes one shared consultation document as Gson reads it: its file name and URL, who shared
 * it, whether it was uploaded, and ids tying it to upsell session or product records.
 */
package com.telvavia.phone.advice.session_booking.model.getConsultuion_docs

import com.google.gson.annotations.SerializedName

/**
 * The two Any? fields take whatever JSON value arrives, so Gson gives a Double for numbers, a
 * String or a map, and callers must cast.
 */
data class DocumentMap(@SerializedName("AstrologerUpSellProductDetailId")
                       val astrologerUpSellProductDetailId: Any?,
                       @SerializedName("AstrologerUpSellSessionDetailId")
                       val astrologerUpSellSessionDetailId: Int?,
                       @SerializedName("ConsultationDocumentId")
                       val consultationDocumentId: Int?,
                       @SerializedName("ConsultationTypeId")
                       val consultationTypeId: Any?,
                       @SerializedName("FileName")
                       val fileName: String?,
                       @SerializedName("FileUrl")
                       val fileUrl: String?,
                       @SerializedName("SharedBy")
                       val sharedBy: Int?,
                       @SerializedName("SharedByName")
                       val sharedByName: String?,
                       @SerializedName("IsUploaded")
                       val IsUploaded: Boolean?
)
