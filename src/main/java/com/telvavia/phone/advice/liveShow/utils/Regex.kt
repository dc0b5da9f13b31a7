package com.telvavia.phone.advice.liveShow.utils

/**
 * The live chat's filter: a comment may not carry a phone number or an email address.
 */
object Regex {

    /** Seven or more digits, possibly split by spaces, dots, dashes or brackets (and a leading +). */
    private val PHONE = kotlin.text.Regex("""\+?\d(?:[\s().-]*\d){6,}""")

    private val EMAIL = kotlin.text.Regex("""[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,}""")

    /** True when the text holds neither a phone number nor an email address. */
    fun checkNoPhoneOrEmail(text: String): Boolean =
        !PHONE.containsMatchIn(text) && !EMAIL.containsMatchIn(text)
}
