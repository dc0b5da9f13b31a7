/*
 * Shows the first wallet's amount text in the header. A null or empty list leaves the previous
 * text unchanged.
 */
package com.telvavia.phone.advice.main.ui.activity

import binding.NavHeaderBinding
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserWallet

class WalletBalanceHandler(
    private val binding: NavHeaderBinding
) : Function1<ArrayList<UserWallet>?, Unit> {

    override fun invoke(response: ArrayList<UserWallet>?) {
        if (response != null) {
            if (response.size > 0) {
                // Only the first entry is used. If it, its amount or valueStr is null, the text is
                // set to null.
                binding.walletAmount.text = response[0]?.amount?.valueStr
            }
        }
    }
}
