package app.barcode

import app.barcodegrid.BitGrid
import java.util.EnumMap

/**
 * Encodes contents as a barcode of the given format.
 */
interface BarcodeEncoder {
    fun encode(contents: String?, format: CodeFormat?, hints: EnumMap<*, *>?): BitGrid
}
