/*
 * Encodes contents as Codabar through ZXing's CodaBarWriter. ZXing's checked WriterException is
 * rethrown wrapped in IllegalArgumentException, so callers of encode need no checked handler.
 */
package linear;

import app.barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;
import java.util.EnumMap;

/** The Codabar barcode writer; the barcode is drawn at its smallest size. */
public final class CodabarWriter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        try {
            return new CodaBarWriter().encode(contents, format, 0, 0, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
