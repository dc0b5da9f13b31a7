/*
 * Profile record carried inside the add-profile response, filled by Gson from capitalised JSON
 * keys named in each annotation.
 */
package com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null instead of failing, and
 * callers must check each one; the NumberId fields hold integer ids, and dateOfBirth stays as the
 * string the server sent.
 */
data class Datanumrologyprofileadd(
    @SerializedName("AppUserId")
    val appUserId: Int?,
    @SerializedName("BirthPathNumberId")
    val birthPathNumberId: Int?,
    @SerializedName("DateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("Gender")
    val gender: String?,
    @SerializedName("LifePathNumberId")
    val lifePathNumberId: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("NumerologyNumberId")
    val numerologyNumberId: Int?,
    @SerializedName("PsychicNumberId")
    val psychicNumberId: Int?,
    @SerializedName("RulingNumberId")
    val rulingNumberId: Int?,
    @SerializedName("YearNumberId")
    val yearNumberId: Int?
)
