package support;

import app.barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

/**
 * The Data Matrix barcode writer, drawn at its smallest size. The kind is the one its caller
 * builds it with (25); it selects nothing else.
 */
public final class DataMatrixWriter implements BarcodeWriter {
    private final int kind;

    public DataMatrixWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        return new com.google.zxing.datamatrix.DataMatrixWriter().encode(contents, format, 0, 0, hints);
    }
}
