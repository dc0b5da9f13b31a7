/*
 * Holds one astrologer entry parsed from JSON, with Gson reading each property from the key named
 * in its @SerializedName annotation rather than from the Kotlin name. Nested objects such as the
 * rating and the charges are read into their own model types, while the other keys map to plain
 * strings, numbers and flags.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except isOfferApplied is nullable, so a key missing from the JSON leaves that
 * property null. offerName is the only var, so it can be changed after parsing, and because it is
 * in the primary constructor it is part of the generated equals, hashCode and copy.
 * offerFirstName, offerLastName and tileImage are typed Any?, so Gson fills them with whatever
 * JSON value it finds, such as a String, a Double or a map.
 */
data class ListAstro(
    @SerializedName("AstroCategoryNameDltd")
    val astroCategoryNameDltd: String?,
    @SerializedName("AstrologerAverageRating")
    val astrologerAverageRating: AstrologerAverageRating?,
    @SerializedName("AstrologerLoginId")
    val astrologerLoginId: Int?,
    @SerializedName("AstrologerType")
    val astrologerType: String?,
    @SerializedName("AverageRating")
    val averageRating: Int?,
    @SerializedName("ChatCharge")
    val chatCharge: ChatCharge?,
    @SerializedName("ChatStatus")
    val chatStatus: String?,
    @SerializedName("CityName")
    val cityName: String?,
    @SerializedName("ExperienceMonth")
    val experienceMonth: Int?,
    @SerializedName("ExperienceYear")
    val experienceYear: Int?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("IsAllowedChatQueue")
    val isAllowedChatQueue: Boolean?,
    @SerializedName("IsAllowedQueue")
    val isAllowedQueue: Boolean?,
    @SerializedName("IsExclusive")
    val isExclusive: Boolean?,
    @SerializedName("IsHandleNriUser")
    val isHandleNriUser: Boolean?,
    @SerializedName("IsLiveCall")
    val isLiveCall: Boolean?,
    @SerializedName("IsLiveChat")
    val isLiveChat: Boolean?,
    @SerializedName("IsOfferApplied")
    val isOfferApplied: Boolean,
    @SerializedName("IsPaidUser")
    val isPaidUser: Boolean?,
    @SerializedName("IsProvideFreeConsultation")
    val isProvideFreeConsultation: Boolean?,
    @SerializedName("LanguageDltd")
    val languageDltd: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("NotifyMe")
    val notifyMe: Boolean?,
    @SerializedName("OfferChatCharge")
    val offerChatCharge: OfferChatCharge?,
    @SerializedName("OfferFirstName")
    val offerFirstName: Any?,
    @SerializedName("OfferLastName")
    val offerLastName: Any?,
    @SerializedName("OfferPhoneCharge")
    val offerPhoneCharge: OfferPhoneCharge?,
    @SerializedName("PhoneCharge")
    val phoneCharge: PhoneCharge?,
    @SerializedName("PhoneStatus")
    val phoneStatus: String?,
    @SerializedName("ProfileImage")
    val profileImage: String?,
    @SerializedName("RatingCount")
    val ratingCount: Int?,
    @SerializedName("Slug")
    val slug: String?,
    @SerializedName("OfferName")
    var offerName: String? = null,
    @SerializedName("TileImage")
    val tileImage: Any?,
    @SerializedName("ResumeText")
    val resumeText: String?,
)
