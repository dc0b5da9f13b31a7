/*
 * Holds one day's panchang details as Gson maps them from a JSON object, each property bound to
 * its key by SerializedName so Kotlin names can differ from wire names. Keys mix snake_case,
 * camelCase (guliKaal) and capitalized (PanchangContent) forms, and vkram_samvat_name is spelled
 * as the payload sends it, so each annotation must match the server text exactly.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields reflectively without this constructor, so a key missing from the JSON leaves
 * its non-null property null, failing only when read. Java serialization of this object throws
 * NotSerializableException unless every nested response type is also Serializable.
 */
data class PanchangDetailResponse(
    @SerializedName("day")
    var day: String,
    @SerializedName("sunrise")
    var sunrise: String,
    @SerializedName("sunset")
    var sunset: String,
    @SerializedName("moonrise")
    var moonrise: String,
    @SerializedName("moonset")
    var moonset: String,
    @SerializedName("tithi")
    var tithi: TithiResponse,
    @SerializedName("nakshatra")
    var nakshatra: TithiResponse,
    @SerializedName("yog")
    var yog: TithiResponse,
    @SerializedName("karan")
    var karan: TithiResponse,
    @SerializedName("hindu_maah")
    var hinduMaah: HinduMahResponse,
    @SerializedName("paksha")
    var paksha: String,
    @SerializedName("ritu")
    var ritu: String,
    @SerializedName("sun_sign")
    var sunSign: String,
    @SerializedName("moon_sign")
    var moonSign: String,
    @SerializedName("ayana")
    var ayana: String,
    @SerializedName("panchang_yog")
    var panchangYog: String,
    @SerializedName("vikram_samvat")
    var vikramSamvat: Int,
    @SerializedName("shaka_samvat")
    var shakaSamvat: Int,
    @SerializedName("shaka_samvat_name")
    var shakaSamvatName: String,
    @SerializedName("vkram_samvat_name")
    var vkramSamvatName: String,
    @SerializedName("disha_shool")
    var dishaShool: String,
    @SerializedName("disha_shool_remedies")
    var dishaShoolRemedies: String,
    @SerializedName("nak_shool")
    var nakShool: NakshoolResponse,
    @SerializedName("moon_nivas")
    var moonNivas: String,
    @SerializedName("abhijit_muhurta")
    var abhijitMuhurta: MuhuratResponse,
    @SerializedName("rahukaal")
    var rahukaal: MuhuratResponse,
    @SerializedName("guliKaal")
    var guliKaal: MuhuratResponse,
    @SerializedName("yamghant_kaal")
    var yamghantKaal: MuhuratResponse,
    @SerializedName("PanchangContent")
    var panchangContent: String,
    @SerializedName("YogContent")
    var yogContent: String
):Serializable{
}
