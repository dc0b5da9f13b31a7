/*
 * Handles the result of an e-pass pack request. On success with a non-null payload, it opens the
 * wallet recharge screen through the fragment's express-pay launcher and passes the pack amount,
 * pack id and requested e-pass count as extras. Error and loading states are ignored.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.main.network.ApiState

internal class EPassPackResultHandler(
    private val activity: FragmentActivity,
    private val ePassQuantity: Int,
    private val home: FragmentHome4
) : (ApiState<out MQEPassPackResponse>) -> Unit {

    override fun invoke(it: ApiState<out MQEPassPackResponse>) {
        when (it) {
            is ApiState.Success<*> -> {
                // A success with no inner data launches nothing.
                val data = it.data?.data
                if (data != null) {
                    val mIntent = Intent(activity, RechargeWallet::class.java)
                    // The amount is sent twice, once as the whole object and once as its value.
                    mIntent.putExtra("TotalNumberOfRecharge", data.amount)
                    mIntent.putExtra("RechargePackId", data.userRechargePackId)
                    mIntent.putExtra("valueSelected", data.amount.value)
                    mIntent.putExtra("EPassDirection", true)
                    mIntent.putExtra("expressBuyPass", true)
                    // The quantity comes from the constructor, not from the response.
                    mIntent.putExtra("EPassCount", ePassQuantity)
                    mIntent.putExtra("upgradeEPass", true)
                    home.activityResultExpressPay.launch(mIntent)
                }
            }

            is ApiState.Error -> {
            }

            is ApiState.Loading -> {
            }
        }
    }
}
