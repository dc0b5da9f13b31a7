/*
 * Loads the user's wallet through mRemote, picking the call by whether a country ID is present,
 * and posts the mapped result to mUserWalletResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getUserWalletData(
    mCountryID: String?,
    mAuthentication: String,
    deviceId: String,
) {
    // Failures are swallowed without posting anything.
    try {
        mUserWalletResponse.postValue(
            ApiErrorMapper.mapResponse(
                if (mCountryID != null) {
                    // A non-null country ID is sent along with the auth token and device ID.
                    mainRepository.mRemote.getUserWalletV2(
                        mAuthentication,
                        mCountryID,
                        deviceId
                    )
                } else {
                    mainRepository.mRemote.getUserWalletV2WithOutCountry(
                        mAuthentication,
                        deviceId
                    )
                }
            )
        )
    } catch (e: Exception) {
    }
}
