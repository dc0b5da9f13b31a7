/*
 * Gson model that splits HoraBean entries into lists read from "day" and "night".
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SubhHoraResponse(@SerializedName("day") var day: ArrayList<HoraBean>, @SerializedName("night") val night: ArrayList<HoraBean>)
