package com.telvavia.phone.advice.numerology.model.profilefornewuser

import com.google.gson.annotations.SerializedName

// UserProfileresponseNewUser
data class Data(
    @SerializedName("BirthPathNumberId")
    val birthPathNumberId: String?,
    @SerializedName("DateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("HasAlreadyDetails")
    val hasAlreadyDetails: Boolean?,
    @SerializedName("LifePathNumberId")
    val lifePathNumberId: String?,
    @SerializedName("ModifiedDate")
    val modifiedDate: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("NumerologyNumberId")
    val numerologyNumberId: String?,
    @SerializedName("PsychicNumberId")
    val psychicNumberId: String?,
    @SerializedName("RulingNumberId")
    val rulingNumberId: String?,
    @SerializedName("UserLoginId")
    val userLoginId: String?,
    @SerializedName("UserNumerologyProfileId")
    val userNumerologyProfileId: String?,
    @SerializedName("YearNumberId")
    val yearNumberId: String?
)
