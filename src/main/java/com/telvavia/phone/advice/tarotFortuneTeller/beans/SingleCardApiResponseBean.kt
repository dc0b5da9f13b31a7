/*
 * Carries one tarot card prediction as Gson reads it, with each property bound to its capitalized
 * JSON key through SerializedName.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

/**
 * Card, position and type each pair an Int id with a name and an En-suffixed name, while
 * languageId is a String and prediction holds the text.
 */
data class SingleCardApiResponseBean(
    @SerializedName("TarotCardPredictionId")
    val tarotCardPredictionId: Int,
    @SerializedName("TarotCardNumber")
    val tarotCardNumber: Int,
    @SerializedName("LanguageId")
    val languageId: String,
    @SerializedName("Prediction")
    val prediction: String,
    @SerializedName("TarotCardId")
    val tarotCardId: Int,
    @SerializedName("TarotCardName")
    val tarotCardName: String,
    @SerializedName("TarotCardEnName")
    val tarotCardEnName: String,
    @SerializedName("TarotCardPositionId")
    val tarotCardPositionId: Int,
    @SerializedName("TarotCardPositionName")
    val tarotCardPositionName: String,
    @SerializedName("TarotCardPositionEnName")
    val tarotCardPositionEnName: String,
    @SerializedName("CardPostion")
    val cardPostion: String,
    @SerializedName("TarotCardTypeId")
    val tarotCardTypeId: Int,
    @SerializedName("TarotCardTypeName")
    val tarotCardTypeName: String,
    @SerializedName("TarotCardTypeEnName")
    val tarotCardTypeEnName: String

)
