/*
 * Reformats a string in the US-locale pattern "EEEEE, MMMM dd,yyyy" into "dd MMM yyyy " with a
 * trailing space. When parsing fails, it prints the stack trace and returns an empty string.
 */
package com.telvavia.phone.advice.smaandpn.adapter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun String.formatDate(): String {
    val dateToBeFormat = this
    val simpleDateFormat: DateFormat = SimpleDateFormat(
        "EEEEE, MMMM dd,yyyy", Locale.US
    )
    return try {
        val date = simpleDateFormat.parse(dateToBeFormat)
        return android.text.format.DateFormat.format(
            "dd MMM yyyy ",
            date
        ).toString()
    } catch (p: ParseException) {
        p.printStackTrace()
        ""
    }
}
