/*
 * Chooses a ZXing UPC/EAN writer by the kind fixed at construction and encodes the contents with a
 * new writer on each call. ZXing's checked WriterException is rethrown wrapped in
 * IllegalArgumentException.
 */
package linear;

import app.barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.UPCEWriter;
import java.util.EnumMap;

/**
 * The UPC/EAN barcode writers, by kind: 0 EAN-13, 1 EAN-8, 2 UPC-E. The barcode is drawn at its
 * smallest size.
 */
public final class UpcEanWriter implements BarcodeWriter {
    private final int kind;

    public UpcEanWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        try {
            // Kinds other than 1 and 2 fall to the default, so kind 0 and kind 5 both encode as
            // EAN-13.
            switch (kind) {
                case 1:
                    // The format argument is handed through unchanged and has to be one this
                    // writer accepts.
                    return new EAN8Writer().encode(contents, format, 0, 0, hints);
                case 2:
                    return new UPCEWriter().encode(contents, format, 0, 0, hints);
                default:
                    return new EAN13Writer().encode(contents, format, 0, 0, hints);
            }
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
