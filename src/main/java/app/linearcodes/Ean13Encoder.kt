package app.linearcodes

import app.barcode.BarcodeEncoder
import app.barcode.CodeFormat
import app.barcodegrid.BitGrid
import java.util.EnumMap

/**
 * EAN-13: 13 digits (the 13th a check digit, computed when 12 are given) as 95 modules, one row high.
 * margin is the quiet zone on each side, in modules.
 */
class Ean13Encoder(private val margin: Int) : BarcodeEncoder {
    override fun encode(contents: String?, format: CodeFormat?, hints: EnumMap<*, *>?): BitGrid {
        require(format == CodeFormat.EAN_13) { "Can only encode EAN_13, but got $format" }
        var digits = contents ?: throw IllegalArgumentException("Found empty contents")
        require(digits.all { it in '0'..'9' }) { "Input should only contain digits 0-9" }
        when (digits.length) {
            12 -> digits += checkDigit(digits)
            13 -> require(checkDigit(digits.substring(0, 12)) == digits[12]) { "Contents do not pass checksum" }
            else -> throw IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got " + digits.length)
        }
        val modules = BooleanArray(95)
        var pos = 0
        fun put(pattern: String) {
            for (c in pattern) {
                modules[pos++] = c == '1'
            }
        }
        put("101")
        val parity = PARITY[digits[0] - '0']
        for (i in 1..6) {
            val d = digits[i] - '0'
            put(if (parity[i - 1] == 'G') G[d] else L[d])
        }
        put("01010")
        for (i in 7..12) {
            put(R[digits[i] - '0'])
        }
        put("101")
        val grid = BitGrid(95 + 2 * margin, 1)
        for (i in modules.indices) {
            if (modules[i]) grid.set(margin + i, 0)
        }
        return grid
    }

    private fun checkDigit(twelve: String): Char {
        var sum = 0
        for (i in twelve.indices) {
            sum += (twelve[i] - '0') * if (i % 2 == 0) 1 else 3
        }
        return '0' + (10 - sum % 10) % 10
    }

    private companion object {
        val L = arrayOf("0001101", "0011001", "0010011", "0111101", "0100011", "0110001", "0101111", "0111011", "0110111", "0001011")
        val G = arrayOf("0100111", "0110011", "0011011", "0100001", "0011101", "0111001", "0000101", "0010001", "0001001", "0010111")
        val R = arrayOf("1110010", "1100110", "1101100", "1000010", "1011100", "1001110", "1010000", "1000100", "1001000", "1110100")
        val PARITY = arrayOf("LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG", "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL")
    }
}
