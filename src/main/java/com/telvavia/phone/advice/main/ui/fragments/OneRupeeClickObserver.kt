/*
 * Handles a click from the one-rupee dialog according to clickType. Type 1 opens a wallet screen,
 * type 2 stores a flag in the "oneRupeeDialog" shared preferences, and any other value does
 * nothing. After whichever branch runs, the home fragment's navigation back stack is always popped
 * once.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import app.preferences.AppPreferences

import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.main.ui.dialog.OneRupeeClickModel
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.utils.AdviceUtils

class OneRupeeClickObserver(
    private val activityRequired: FragmentActivity,
    private val home: FragmentHome4
) : (OneRupeeClickModel) -> Unit {
    override fun invoke(model: OneRupeeClickModel) {
        when (model.clickType) {
            1 -> {
                // When AdviceUtils.useMyWallet is set, MyWallet opens no matter which country is
                // stored.
                if (AdviceUtils.useMyWallet) {
                    val intent = Intent(activityRequired, MyWallet::class.java)

                    // The recharge pack id is passed only when the click did not come from the
                    // one-rupee offer itself.
                    if (!model.isFromOneRupee) {
                        intent.putExtra("nriRechargePackId", model.rechargePackId)
                    }

                    home.startActivity(intent)

                } else {
                    // The comparison ignores case, so "in" also matches, while a null country
                    // falls through to MyWallet.
                    if (AppPreferences.getCountryShortName(activityRequired) != null &&
                        AppPreferences.getCountryShortName(activityRequired).equals(
                            "IN",
                            true
                        )
                    ) {
                        val intent = Intent(activityRequired, NewWalletActivity::class.java)
                        intent.putExtra(
                            "fromOneRupee",
                            true
                        ) // Intent to move to NewWallet Scenario
                        home.startActivity(intent)
                    } else {
                        val intent = Intent(activityRequired, MyWallet::class.java)

                        if (!model.isFromOneRupee) {
                            intent.putExtra("nriRechargePackId", model.rechargePackId)
                        }
                        home.startActivity(intent)
                    }
                }
            }

            2 -> {
                // Mode 0 is private mode, and the file and the key share the name
                // "oneRupeeDialog".
                val settings = activityRequired.getSharedPreferences("oneRupeeDialog", 0)
                val editor = settings.edit()
                editor.putBoolean("oneRupeeDialog", true)
                // apply writes to disk in the background, so the flag is set in memory right away
                // but may not be saved yet.
                editor.apply()
            }

            else -> {}
        }
        // This runs after every clickType, including unknown ones, so each click leaves the
        // current destination.
        home.findNavController().popBackStack()
    }
}
