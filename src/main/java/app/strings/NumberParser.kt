/*
 * Parses decimal text into numbers, returning null instead of throwing on bad input. The integer
 * parsers build the value as a negative number, check each step against a limit before multiplying
 * and again before subtracting the digit, and negate at the end for positive input. This lets the
 * minimum value parse without overflow.
 */
package app.strings

abstract class NumberParser : TextUtils2() {

    companion object {
        fun toDoubleOrNull(str: String): Double? = try {
            if (NumberValidator.floatPattern.matches(str)) str.toDouble() else null
        } catch (e: NumberFormatException) {
            null
        }

        /**
         * Accepts an optional leading '+' or '-'; an empty string or a lone sign gives null.
         */
        fun toIntOrNull(str: String): Int? {
            require(10 in Character.MIN_RADIX..Character.MAX_RADIX)
            val length = str.length
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = str[0]
            var limit = -2147483647
            var index: Int
            val isNegative: Boolean
            // Any first character below '0' must be a sign; limit becomes Int.MIN_VALUE only for
            // negatives, so "-2147483648" parses while "2147483648" does not.
            if (firstChar < '0') {
                index = 1
                if (length == 1) {
                    return null
                }
                if (firstChar == '-') {
                    limit = Int.MIN_VALUE
                    isNegative = true
                } else {
                    if (firstChar != '+') {
                        return null
                    }
                    isNegative = false
                }
            } else {
                isNegative = false
                index = 0
            }
            // Accumulates negatively so that the minimum value can be represented.
            var limitBeforeMultiply = -59652323
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits, and any non-digit gives
                // -1 and thus null.
                val digit = Character.digit(str[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // The first time result falls below the initial threshold, the threshold is
                // replaced by limit / 10. Falling below it again, or below the replaced value,
                // means the next multiply would overflow.
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -59652323) {
                        return null
                    }
                    limitBeforeMultiply = limit / 10
                    if (result < limitBeforeMultiply) {
                        return null
                    }
                }
                val multiplied = result * 10
                // For "2147483648" the last step has result -214748364, multiplied -2147483640 and
                // limit + digit -2147483639; the product is smaller, so null is returned.
                if (multiplied < limit + digit) {
                    return null
                }
                result = multiplied - digit
                index++
            }
            return if (isNegative) result else -result
        }

        /**
         * Same algorithm as toIntOrNull with long limits: "-9223372036854775808" gives
         * Long.MIN_VALUE, and "9223372036854775808" gives null.
         */
        fun toLongOrNull(str: String): Long? {
            require(10 in Character.MIN_RADIX..Character.MAX_RADIX)
            val length = str.length
            if (length == 0) {
                return null
            }
            var index = 0
            val firstChar = str[0]
            var limit = -9223372036854775807L
            val isNegative: Boolean
            if (firstChar < '0') {
                if (length == 1) {
                    return null
                }
                if (firstChar == '-') {
                    limit = Long.MIN_VALUE
                    index = 1
                    isNegative = true
                } else {
                    if (firstChar != '+') {
                        return null
                    }
                    index = 1
                    isNegative = false
                }
            } else {
                isNegative = false
            }
            // Accumulates negatively so that the minimum value can be represented.
            var result = 0L
            var limitBeforeMultiply = -256204778801521550L
            while (index < length) {
                val digit = Character.digit(str[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -256204778801521550L) {
                        return null
                    }
                    limitBeforeMultiply = limit / 10
                    if (result < limitBeforeMultiply) {
                        return null
                    }
                }
                val multiplied = result * 10
                val digitValue = digit.toLong()
                if (multiplied < limit + digitValue) {
                    return null
                }
                result = multiplied - digitValue
                index++
            }
            // The value is held negative throughout, so positive input is negated only at the end.
            return if (isNegative) result else -result
        }
    }
}
