/*
 * Holds a Gson envelope for a new user's profile reply: a single Data object with a status and
 * message.
 */
package com.telvavia.phone.advice.numerology.model.profilefornewuser

import com.google.gson.annotations.SerializedName

data class UserProfileresponseNewUser(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
