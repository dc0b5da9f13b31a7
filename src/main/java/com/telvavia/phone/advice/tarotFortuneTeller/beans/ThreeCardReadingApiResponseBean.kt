/*
 * Holds one record of a tarot card reading, with Gson filling each property from the JSON key
 * given in its SerializedName annotation, so a value arrives only when the incoming key matches
 * that name exactly, letter case included.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

data class ThreeCardReadingApiResponseBean(

	@field:SerializedName("TarotCardPredictionId")
	var tarotCardPredictionId: Int,

	@field:SerializedName("TarotCardNumber")
	var tarotCardNumber: Int,

	@field:SerializedName("LanguageId")
	var languageId: String,

	@field:SerializedName("Prediction")
	var prediction: String,

	@field:SerializedName("TarotCardId")
	var tarotCardId: Int,

	@field:SerializedName("TarotCardName")
	var tarotCardName: String,

	@field:SerializedName("TarotCardEnName")
	var tarotCardEnName: String,

	@field:SerializedName("TarotCardPositionId")
	var tarotCardPositionId: Int,

	@field:SerializedName("TarotCardPositionName")
	var tarotCardPositionName: String,

	@field:SerializedName("TarotCardPositionEnName")
	var tarotCardPositionEnName: String,

	@field:SerializedName("CardPostion")
	var cardPostion: String,

	@field:SerializedName("TarotCardTypeId")
	var tarotCardTypeId: Int,

	@field:SerializedName("TarotCardTypeName")
	var tarotCardTypeName: String,

	@field:SerializedName("TarotCardTypeEnName")
	var tarotCardTypeEnName: String
)
