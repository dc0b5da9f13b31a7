/*
 * Shows one recharge pass in a list row and starts its purchase. bind fills the row's text from a
 * UserRechargePackData, using formatDate for the expiry and dateFormat for both amounts, then sets
 * a buy listener on the button. On tap the pass goes to RechargeWallet with the pack id and amount
 * as extras. Only when the wallet flag is off and the country code is IN does it go to
 * ExpressPayActivity with the whole pack object instead. The context passed in is kept and used to
 * start whichever screen is chosen.
 */
package com.telvavia.phone.advice.expressqueue

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat

import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean.UserRechargePackData
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.services.CountryUtils

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import constants.AppConstants

import databinding.PassInfoBinding

class PassInfoViewHolder (viewBinding: PassInfoBinding, mContext: Context) : RecyclerView.ViewHolder(viewBinding.root)
{

    /**
     * Turns a yyyy-MM-dd'T'HH:mm:ss string into day, short month name and year. Text whose start
     * does not match that pattern yields an empty string after the stack trace is printed, so the
     * row shows a blank expiry rather than failing.
     */
    private fun formatDate(s:String): String {
        lateinit var date: Date
        var input_currency_format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        try
        {
            date = input_currency_format.parse(s)
            val outputWeekInWordFormat = DateFormat.format("dd-MMM-yyyy ", date).toString()
            return outputWeekInWordFormat
        }

        catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Prints at most two decimal places, drops trailing zeros and uses no grouping separator, so
     * 100.0 shows as 100, 49.5 as 49.5 and 1234.567 as 1234.57.
     */
    private val dateFormat = DecimalFormat("###.##")
    var mContext = mContext
    var binding: PassInfoBinding = viewBinding

    fun bind(packDataInfo:UserRechargePackData) {

        binding.tvPassName.text =  packDataInfo.name
        binding.tvValidTill.text = formatDate(packDataInfo.validTill)
        binding.tvPackAmount.text = packDataInfo.packAmount.currencySign + " " + dateFormat.format(packDataInfo.packAmount.value.toDouble())
        // Unlike the pack amount, the charged amount ends with /-, so a value of 99.0 shows as the
        // sign, a space and 99/-.
        binding.tvAmount.text = packDataInfo.amount.currencySign + " " +  dateFormat.format(packDataInfo.amount.value.toDouble()) + "/-"
        binding.tvPassDescription.text = "Use this " + packDataInfo.name +  " to reduce wait time"


        // The listener captures the pack given to this bind, and each bind replaces it, so a
        // recycled row buys the pass it currently shows.
        binding.btnBuy.setOnClickListener {

            // When the flag is set, the pass is always bought through the wallet recharge screen
            if (AppConstants.useWalletRecharge)
            {
                // The wallet screen receives the amount object, the pack id as Int, the numeric
                // amount and a true EPassDirection flag.
                val intent = Intent(mContext, RechargeWallet::class.java)
                intent.putExtra("TotalNumberOfRecharge",packDataInfo.amount)
                intent.putExtra("RechargePackId",packDataInfo.userRechargePackId.toInt())
                intent.putExtra("valueSelected",packDataInfo.amount.value.toDouble())
                intent.putExtra("EPassDirection",true)
                mContext.startActivity(intent)

            }

            else
            {
                // The India route needs a non-null country code equal to IN in any letter case. A
                // null or any other code falls through to the same wallet screen as the flag
                // branch.
                if (CountryUtils.getCountryISO(mContext) != null && CountryUtils.getCountryISO(mContext)
                        .equals("IN", ignoreCase = true)
                ) {
                    // Here the whole pack object is passed with a class tag of dealfragment,
                    // instead of separate id and amount extras.
                    val i = Intent(mContext, ExpressPayActivity::class.java)
                    i.putExtra("class", "dealfragment")
                    i.putExtra("mUserRechargePack", packDataInfo)
                    mContext.startActivity(i)
                }
                else
                {
                    val intent = Intent(mContext, RechargeWallet::class.java)
                    intent.putExtra("TotalNumberOfRecharge",packDataInfo.amount)
                    intent.putExtra("RechargePackId",packDataInfo.userRechargePackId.toInt())
                    intent.putExtra("valueSelected",packDataInfo.amount.value.toDouble())
                    intent.putExtra("EPassDirection",true)
                    mContext.startActivity(intent)

                }
            }





        }

    }



}
