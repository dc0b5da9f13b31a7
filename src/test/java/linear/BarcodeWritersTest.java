package linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;
import org.junit.Test;
import support.DataMatrixWriter;

/** The barcode writers the read queue picks by format, drawn through the barcode library. */
public class BarcodeWritersTest {

    @Test
    public void ean8AndCode39AreDrawnAsOneRowOfBars() {
        BitMatrix ean8 = new UpcEanWriter(1).encode("1234567", BarcodeFormat.EAN_8, null);
        BitMatrix code39 = new OneDimensionalWriter(2).encode("ABC-123", BarcodeFormat.CODE_39, null);

        assertEquals(1, ean8.getHeight());
        assertTrue(ean8.getWidth() > 60);
        assertTrue(code39.getWidth() > ean8.getWidth());
    }

    @Test
    public void dataMatrixIsSquare() {
        BitMatrix matrix = new DataMatrixWriter(25).encode("hello", BarcodeFormat.DATA_MATRIX, new EnumMap<>(com.google.zxing.EncodeHintType.class));

        assertEquals(matrix.getWidth(), matrix.getHeight());
    }

    @Test(expected = IllegalArgumentException.class)
    public void lettersAreRefusedByEan13() {
        new UpcEanWriter(0).encode("ABCDEFGHIJKL", BarcodeFormat.EAN_13, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aWriterRefusesAnotherFormat() {
        new OneDimensionalWriter(1).encode("ABC", BarcodeFormat.QR_CODE, null);
    }
}
