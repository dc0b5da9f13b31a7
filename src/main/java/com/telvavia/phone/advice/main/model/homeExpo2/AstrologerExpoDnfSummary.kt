/*
 * Groups the expo astrologer details with their page section and its strips as one parsed
 * response.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class AstrologerExpoDnfSummary(
    @SerializedName("AstrologerDetailExpo") var astrologerDetailExpo: ArrayList<AstrologerDetailExpo>,
    @SerializedName("PageSectionDetail") var pageSectionDetail: PageSectionDetail? = null,
    @SerializedName("PageSectionStripDetails") var pageSectionStripDetails: ArrayList<PageSectionStripDetail>,
    var isDefaultItem : Boolean = false
) {
    /**
     * Builds an instance with empty lists and a blank PageSectionDetail, so the list fields are
     * never null.
     */
    constructor() : this(arrayListOf(), PageSectionDetail(), arrayListOf(), false)
}
