package services

import app.barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/**
 * The app's services by kind; as a barcode writer it draws QR codes at their natural size.
 */
class AppServices(@JvmField val kind: Int) : BarcodeWriter {
    override fun encode(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix {
        val allHints = HashMap<EncodeHintType, Any?>()
        hints?.forEach { (key, value) -> if (key is EncodeHintType) allHints[key] = value }
        return QRCodeWriter().encode(contents, format, 0, 0, allHints)
    }
}
