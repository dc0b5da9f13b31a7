/*
 * Reacts to country spinner choices on the add-address screen by writing the chosen country id
 * into ProductAddAddressActivity and reconfiguring its pin code, city and mobile fields. Position
 * 0 is a placeholder and only clears the id. Any other position does four things: it enables the
 * pin code and city fields, may clear them, sets input rules for the country and asks the activity
 * to load states. The companion filters are wrapped as InputFilter lambdas on the pin code field,
 * and each keeps or rejects an inserted chunk as a whole.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.graphics.Color
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.DataItem

/**
 * receivedList must hold one entry per spinner row after the placeholder, because position - 1 is
 * used as its index.
 */
class CountrySpinnerItemSelectedListener(
    private val addressActivity: ProductAddAddressActivity,
    private val receivedList: List<DataItem>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Choosing the placeholder leaves the pin code and city fields with their current enabled
        // state and text.
        if (position == 0) {
            addressActivity.selectedCountryId = ""
        } else {
            addressActivity.binding?.pinCodeCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            addressActivity.binding?.cityCard?.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            addressActivity.binding?.pinCodeEdit?.isEnabled = true
            addressActivity.binding?.cityEdit?.isEnabled = true
            addressActivity.binding?.pinCodeEdit?.alpha = 1f
            addressActivity.binding?.cityEdit?.alpha = 1f
            // While the flag is set, the first real selection keeps the pin code and city already
            // filled in and then clears the flag, so every later change of country empties both
            // fields.
            if (addressActivity.isCountryFirstTimeFromEdit) {
                addressActivity.isCountryFirstTimeFromEdit = false
            } else {
                addressActivity.binding?.pinCodeEdit?.setText("")
                addressActivity.binding?.cityEdit?.setText("")
            }
            // The first spinner entry is a placeholder, so the list is shifted by one
            addressActivity.selectedCountryId =
                receivedList[position - 1].countryId ?: ""

            // Only the exact id "IN" gets numeric rules: pin code digits up to 6 and mobile up to
            // 10. Every other id allows letters and digits up to 15 in pin code and 15 characters
            // in mobile.
            if (addressActivity.selectedCountryId.equals("IN", ignoreCase = false)) {
                addressActivity.binding?.pinCodeEdit?.inputType = InputType.TYPE_CLASS_NUMBER
                addressActivity.filterPinCode = InputFilter { source, start, end, dest, dstart, dend ->
                    filterDigits(source, start, end, dest, dstart, dend)
                }
                // Assigning filters replaces the earlier array, so switching country drops the
                // previous filter and length limit.
                addressActivity.binding?.pinCodeEdit?.filters = arrayOf(
                    addressActivity.filterPinCode, LengthFilter(6)
                )
                // Only this branch resets isFirstTimeFromEdit before the state list call; the
                // other branch leaves it as it is.
                addressActivity.isFirstTimeFromEdit = false
                // callStateListApi receives "" when the entry has no countryId.
                addressActivity.callStateListApi(receivedList.get(position-1).countryId ?: "")
                addressActivity.binding?.mobileEdit?.filters = arrayOf(
                    LengthFilter(10)
                )
            } else {
                addressActivity.binding?.pinCodeEdit?.inputType = InputType.TYPE_CLASS_TEXT
                addressActivity.filterPinCode = InputFilter { source, start, end, dest, dstart, dend ->
                    filterAlphanumeric(source, start, end, dest, dstart, dend)
                }
                addressActivity.binding?.pinCodeEdit?.filters = arrayOf(
                    addressActivity.filterPinCode, LengthFilter(15)
                )
                addressActivity.binding?.mobileEdit?.filters = arrayOf(
                    LengthFilter(15)
                )
                addressActivity.callStateListApi(receivedList.get(position-1).countryId ?: "")
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    companion object {
        @JvmStatic
        fun filterAlphanumeric(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i])) {
                    return ""
                }
            }
            return null
        }

        @JvmStatic
        fun filterDigits(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return ""
                }
            }
            return null
        }
    }

}
