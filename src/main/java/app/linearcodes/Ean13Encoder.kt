package app.linearcodes

import app.barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import java.util.EnumMap

/**
 * EAN-13 at its natural size (one module a pixel, one row high); margin is the quiet zone on each side
 * in modules.
 */
class Ean13Encoder(private val margin: Int) : BarcodeWriter {
    override fun encode(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix {
        val allHints = HashMap<EncodeHintType, Any?>()
        hints?.forEach { (key, value) -> if (key is EncodeHintType) allHints[key] = value }
        allHints.putIfAbsent(EncodeHintType.MARGIN, margin)
        return EAN13Writer().encode(contents, format, 0, 0, allHints)
    }
}
