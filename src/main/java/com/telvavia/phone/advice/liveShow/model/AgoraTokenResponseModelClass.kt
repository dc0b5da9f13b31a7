/*
 * Gson-mapped response with Message and Status strings and a nested Data block holding access
 * tokens, channel name and user id. @Parcelize lets it travel in Bundles, and @Keep guards it from
 * shrinking.
 */
package com.telvavia.phone.advice.liveShow.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AgoraTokenResponseModelClass(

    @SerializedName("Data")
    val data: Data?,

    @SerializedName("Message")
    val Message: String?,

    @SerializedName("Status")
    val Status: String?
): Parcelable{

    /**
     * Every field is nullable, so callers must handle JSON keys that are absent.
     */
    @Keep
    @Parcelize
    data class Data(

        @SerializedName("AccessToken")
    val AccessToken: String?,

        @SerializedName("ChannelName")
    val channelName: String?,

        @SerializedName("VoiceAccessToken")
    val voiceAccessToken: String?,

        @SerializedName("UserId")
    val userId: String?,



    ):Parcelable
}
