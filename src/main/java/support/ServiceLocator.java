package support;

import app.barcode.BarcodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

/**
 * The PDF 417 barcode writer, drawn at its smallest size. The kind is the one its caller builds it
 * with (28); it selects nothing else.
 */
public final class ServiceLocator implements BarcodeWriter {
    private final int kind;

    public ServiceLocator(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        try {
            return new com.google.zxing.pdf417.PDF417Writer().encode(contents, format, 0, 0, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
