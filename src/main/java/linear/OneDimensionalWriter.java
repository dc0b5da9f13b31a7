/*
 * Picks a ZXing one-dimensional writer by the kind given at construction and encodes the contents
 * with a new writer on each call. ZXing's checked WriterException comes back wrapped in
 * IllegalArgumentException.
 */
package linear;

import app.barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.ITFWriter;
import java.util.EnumMap;

/**
 * The linear barcode writers, by kind: 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93. The barcode is
 * drawn at its smallest size.
 */
public final class OneDimensionalWriter implements BarcodeWriter {
    private final int kind;

    public OneDimensionalWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        try {
            // Any kind other than 1 to 3 falls to the default, so kind 7 and kind -1 both encode
            // as ITF.
            switch (kind) {
                case 1:
                    // The format is passed through unchanged, so it must be one the chosen writer
                    // accepts. Width and height are given as 0.
                    return new Code128Writer().encode(contents, format, 0, 0, hints);
                case 2:
                    return new Code39Writer().encode(contents, format, 0, 0, hints);
                case 3:
                    return new Code93Writer().encode(contents, format, 0, 0, hints);
                default:
                    return new ITFWriter().encode(contents, format, 0, 0, hints);
            }
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
