package app.validation

import org.json.JSONArray
import java.util.BitSet

/**
 * Cleans the values of multi-value profile properties and picks their distinct entries.
 */
object ValueValidator {
    const val MAX_VALUE_LENGTH = 512
    const val MAX_VALUES = 100

    /**
     * The value trimmed and lower-cased, without quotes or backslashes, cut to
     * [MAX_VALUE_LENGTH] characters (error 521 when cut).
     */
    @JvmStatic
    fun cleanValue(value: String): ValidationResult {
        val result = ValidationResult()
        var cleaned = value.trim().lowercase()
        for (c in arrayOf("'", "\"", "\\")) {
            cleaned = cleaned.replace(c, "")
        }
        if (cleaned.length > MAX_VALUE_LENGTH) {
            cleaned = cleaned.substring(0, MAX_VALUE_LENGTH)
            val error = ErrorFactory.create(521, 11, cleaned, MAX_VALUE_LENGTH.toString())
            result.errorCode = error.errorCode
            result.errorDesc = error.errorDesc
        }
        result.value = cleaned
        return result
    }

    /**
     * Walks [values] from the last entry back, adding each text to [seen]. With [duplicates]
     * (adding), an entry already seen is marked at its index plus [offset]; the walk stops once
     * [MAX_VALUES] distinct texts are seen and gives the index it stopped at, entries before it
     * being left out. Without [duplicates] (removing) every entry is added. Gives 0 when all were
     * walked.
     */
    @JvmStatic
    fun collectDistinct(values: JSONArray, seen: MutableSet<String>, duplicates: BitSet?, offset: Int): Int {
        for (index in values.length() - 1 downTo 0) {
            val text = values.opt(index)?.toString()
            if (duplicates == null) {
                if (text != null) {
                    seen.add(text)
                }
            } else if (text == null || seen.contains(text)) {
                duplicates.set(index + offset, true)
            } else {
                seen.add(text)
                if (seen.size == MAX_VALUES) {
                    return index
                }
            }
        }
        return 0
    }
}
