/*
 * Holds one page section's settings, which Gson fills from the JSON keys named in each
 * SerializedName, such as "SectionTitle" and "SectionSequence". A no-argument constructor also
 * lets code build one with defaults.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class PageSectionDetail(

        @SerializedName("AstroCategoryId") var astroCategoryId: Int,
        @SerializedName("FilterJsonData") var filterJsonData: String,
        @SerializedName("ModuleName") var moduleName: String,
        @SerializedName("PageSectionId") var pageSectionId: Int,
        @SerializedName("PageSectionType") var pageSectionType: String,
        @SerializedName("SectionKey") var sectionKey: String,
        @SerializedName("SectionSequence") var sectionSequence: Int,
        @SerializedName("SectionTitle") var sectionTitle: String,
        @SerializedName("TotalPageSection") var totalPageSection: Int

) {
    /**
     * Sets astroCategoryId to 0, all String fields to empty text, and pageSectionId,
     * sectionSequence and totalPageSection to -1, so a -1 in those fields means the default was
     * kept.
     */
    constructor() : this(
            0,
            "",
            "",
            -1,
            "",
            "",
            -1,
            "",
            -1
    )
}
