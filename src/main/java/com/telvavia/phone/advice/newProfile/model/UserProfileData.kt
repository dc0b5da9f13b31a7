/*
 * Gson model for two profile flags, anonymity and repeat use, both nullable and null when their
 * keys are missing.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfileData {

    @SerializedName("IsAnonymous")
    @Expose
    val isAnonymous: Boolean? = null

    @SerializedName("IsRepeatUser")
    @Expose
    val isRepeatUser: Boolean? = null

}
