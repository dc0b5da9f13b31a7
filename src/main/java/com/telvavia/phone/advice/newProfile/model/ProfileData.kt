/*
 * Gson root of a profile response that groups the current address, personal details, birth details
 * and profile flags. Three of its keys start in lowercase, so keep that case when renaming them.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileData {


    @SerializedName("Address")
    @Expose
    val address: CurrentAddressData? = null

    @SerializedName("userPersonalDetailView")
    @Expose
    val userBasicProfileData: UserBasicProfileData? = null

    @SerializedName("userBirthDetail")
    @Expose
    val userBirthDetail: ProfileBirthAddressData? = null

    @SerializedName("userProfile")
    @Expose
    val userProfileData: UserProfileData? = null
}
