package com.telvavia.phone.advice.utils

import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem
import java.text.NumberFormat
import java.util.Locale

/**
 * Helpers of the mall's filter sheet: the price range labels and the sheet's own copy of the
 * filter options.
 */
object ProductFilterUtils {

    /**
     * The price as the mall shows amounts: with its fraction in English form when it has one
     * (1234.5 gives "1,234.5"), else its whole part with Indian grouping (123456.0 gives
     * "1,23,456").
     */
    fun formatPrice(value: Double, intValue: Int): String =
        if (value - intValue > 0.0) {
            NumberFormat.getInstance(Locale.ENGLISH).format(value)
        } else {
            NumberFormat.getInstance(Locale("en", "IN")).format(value.toInt())
        }

    /** A list of its own holding the given options, so the sheet's changes stay in the sheet. */
    fun convertFilterData(options: List<ProductFilterLookupsItem>): ArrayList<ProductFilterLookupsItem> =
        ArrayList(options)
}
