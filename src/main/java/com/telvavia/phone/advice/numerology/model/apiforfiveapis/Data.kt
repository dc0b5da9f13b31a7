/*
 * Groups the five numerology lists that Gson reads from the reply's "Data" object; it is reached
 * through ApiResponseforFiveApi.data.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * Both each list and each element in it may be null, so a caller must check at both levels.
 */
data class Data(
    @SerializedName("BirthPathNumerology")
    val birthPathNumerology: List<BirthPathNumerology?>?,
    @SerializedName("LifePathNumerology")
    val lifePathNumerology: List<LifePathNumerology?>?,
    @SerializedName("NumberNumerology")
    val numberNumerology: List<NumberNumerology?>?,
    @SerializedName("NumerologyTraitSumm")
    val numerologyTraitSumm: List<NumerologyTraitSumm?>?,
    @SerializedName("RulingNumberNumerology")
    val rulingNumberNumerology: List<RulingNumberNumerology?>?
)
