/*
 * Fills one row for a used-up pass: isAvailable selects an expired label with the expiry date or a
 * redeemed label with the redeem date, and the container is disabled.
 */
package com.telvavia.phone.advice.expressqueue

import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import databinding.ExpirePassItemBinding

class ExpirePassViewHolder(viewBinding:ExpirePassItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

    /**
     * Null returns an empty string, as does text not matching full weekday, full month, day,
     * comma, year.
     */
    private fun formatDate(mail:String?):String{
        var str = ""
        if(mail!=null) {
            val spf: DateFormat = SimpleDateFormat("EEEEE, MMMM dd,yyyy", Locale.ENGLISH)
            try {
                str = android.text.format.DateFormat.format("dd-MMM-yyyy ", spf.parse(mail)).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return str
    }
    fun bind(expressPassData:ListN){
        binding.tvPassName.text="Express Pass"
        // Only an explicit true takes the expired branch; false and null both show the row as
        // redeemed.
        if(expressPassData.isAvailable==true){
            binding.tvDateLabel.text="Expired \n On "
            binding.tvStatus.text="Expired"
            binding.tvDate.text=formatDate(expressPassData.expiryDate?.dateStr)
        }else{
            binding.tvDateLabel.text="Used \n On "
            binding.tvStatus.text="Redeemed"
            binding.tvDate.text=formatDate(expressPassData.redeemDate?.dateStr)
        }
        binding.passContainer.isEnabled=false
    }
}
