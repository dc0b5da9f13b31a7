package com.telvavia.phone.advice.liveShow.swipeLiveShow

/**
 * Text from the live show's profile data, read safely.
 */
object DataParser {
    /** The text, or "" for none. */
    fun getValidStringElseEmpty(value: String?): String = value ?: ""
}
