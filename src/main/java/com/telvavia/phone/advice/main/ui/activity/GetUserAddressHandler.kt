/*
 * Reacts to the result of sending the user's address. Only errors give feedback, shown as a toast
 * with the error's message. Success and loading change nothing on screen.
 */
package com.telvavia.phone.advice.main.ui.activity

import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils

class GetUserAddressHandler(private val activity: MainActivity) :
    Function1<ApiState<out AddressByLocationMainData?>, Unit> {

    override fun invoke(response: ApiState<out AddressByLocationMainData?>) {
        when (response) {
            is ApiState.Success -> {

            }
            is ApiState.Error -> {
                AppUtils.showToast(activity, response.message!!)
            }
            is ApiState.Loading -> {

            }
        }
    }
}
