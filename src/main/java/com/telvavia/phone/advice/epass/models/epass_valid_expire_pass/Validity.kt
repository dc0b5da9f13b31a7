/*
 * Gson fills three nullable strings from the DateStr, TimeStr and Value keys; Serializable allows
 * Java serialization.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Validity(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
):Serializable
