/*
 * Works like the full wallet fetch but uses the wallet-only calls: a non-null country ID selects
 * getUserWalletOnlyV2, a null one selects the call without it, and the mapped result goes to
 * mUserWalletOnlyResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getUserWalletDataOnly(
    mCountryID: String?,
    mAuthentication: String,
    deviceId: String
) {
    // Exceptions are swallowed, leaving mUserWalletOnlyResponse unchanged.
    try {
        mUserWalletOnlyResponse.postValue(
            ApiErrorMapper.mapResponse(
                if (mCountryID != null) {
                    mainRepository.mRemote.getUserWalletOnlyV2(
                        mAuthentication,
                        mCountryID,
                        deviceId
                    )
                } else {
                    mainRepository.mRemote.getUserWalletV2WithOutOnlyCountry(
                        mAuthentication,
                        deviceId
                    )
                }
            )
        )
    } catch (e: Exception) {
    }
}
