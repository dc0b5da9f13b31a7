/*
 * Fills one pass row with a fixed title, a reformatted expiry date and, for one pack id, a gift
 * tag; tapping the tag passes the trimmed pack id to the callback.
 */
package com.telvavia.phone.advice.expressqueue

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ListN
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import databinding.ActivePassItemBinding

class ActivePassViewHolder(val view:ActivePassItemBinding) :
    RecyclerView.ViewHolder(view.root) {
    /**
     * Reads full weekday, full month, day, comma and year with no space, and rewrites it as
     * day-abbreviated month-year plus a trailing space; unparseable text gives an empty string.
     */
    private fun formatDate(mail:String):String{
        var str = ""
        val spf: DateFormat = SimpleDateFormat("EEEEE, MMMM dd,yyyy", Locale.US)
        try {
            str = android.text.format.DateFormat.format("dd-MMM-yyyy ", spf.parse(mail)).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }

    fun bind(expressPassData:ListN, onClick:(String)->Unit ) {
        view.tvPassName.text="Express Pass"

        view.tvExpiryDate.text=formatDate(expressPassData.expiryDate?.dateStr!!)

        // pack id 269 is shown as a gifted card
        if (expressPassData.userRechargePackId.toString().trim() == "269") {
            view.tvGiftTag.visibility = View.VISIBLE
            view.tvGiftTag.text = "Gifted Card"
            view.tvGiftTag.setBackgroundColor(Color.parseColor("#ffc928"))
            view.giftIndicator.visibility = View.VISIBLE
        } else {
            // Holders are recycled, so this branch clears the tag text, indicator and background
            // that a gifted row may have set.
            view.tvGiftTag.text = ""
            view.giftIndicator.visibility = View.GONE
            view.tvGiftTag.setBackgroundColor(Color.TRANSPARENT)
        }

        view.tvGiftTag.setOnClickListener {
            onClick(expressPassData.userRechargePackId.toString().trim())
        }
    }
}
