/*
 * Holds one astrologer's profile, rating, pricing and availability as read from JSON by Gson. Each
 * @SerializedName binds a PascalCase JSON key to a camelCase Kotlin property. Prices sit in nested
 * charge objects, with separate offer variants for chat and phone, while the chat and phone
 * statuses are plain strings. Every parameter has a default, so Kotlin generates a no-argument
 * constructor. Keys missing from the JSON then keep zero, false or null.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class AstrologerDetailExpo(
    @SerializedName("AstrologerLoginId")
    var astrologerLoginId : Int = 0,
    @SerializedName("AverageRating")
    var averageRating : Double = 0.0,
    @SerializedName("ChatCharge")
    var chatCharge : ChatCharge ?= null,
    @SerializedName("ChatStatus")
    var chatStatus : String?= null,
    @SerializedName("CityName")
    var cityName : String ?=null,
    @SerializedName("Currency")
    var currency : String ?=null,
    @SerializedName("ExperienceMonth")
    var experienceMonth : Int= 0,
    @SerializedName("ExperienceYear")
    var experienceYear : Int= 0,
    @SerializedName("FirstName")
    var firstName : String ?=null,
    @SerializedName("IsAllowedChatQueue")
    var isAllowedChatQueue : Boolean=false,
    @SerializedName("IsAllowedQueue")
    var isAllowedQueue : Boolean=false,
    @SerializedName("IsExclusive")
    var isExclusive : Boolean=false,
    @SerializedName("IsHandleNriUser")
    var isHandleNriUser : Boolean=false,
    @SerializedName("IsLiveCall")
    var isLiveCall : Boolean=false,
    @SerializedName("IsLiveChat")
    var isLiveChat : Boolean=false,
    @SerializedName("IsOfferApplied")
    var isOfferApplied : Boolean=false,
    @SerializedName("IsPaidUser")
    var isPaidUser : Boolean=false,
    @SerializedName("LanguageDltd")
    var languageDltd : String ?=null,
    @SerializedName("LastName")
    var lastName : String?=null,
    @SerializedName("OfferChatCharge")
    var offerChatCharge : OfferChatCharge?=null,
    @SerializedName("OfferPhoneCharge")
    var offerPhoneCharge : OfferPhoneCharge ?= null,
    @SerializedName("PhoneCharge")
    var phoneCharge : PhoneCharge ?= null,
    @SerializedName("PhoneStatus")
    var phoneStatus : String ?= null,
    @SerializedName("ProfileImage")
    var profileImage : String ?= null,
    @SerializedName("RatingCount")
    var ratingCount :Int = 0,
    @SerializedName("OfferName")
    var offerName : String?= null,
    @SerializedName("AstrologerType")
    var astrologerType : String ?=null,
    @SerializedName("TileImage")
    var tileImage : String ?=null,
    @SerializedName("ResumeText")
    var resumeText : String ?= null,
    var cType:String ?=null,
    var isDefaultItem:Boolean=false
)
