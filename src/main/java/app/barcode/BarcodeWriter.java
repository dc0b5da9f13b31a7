/*
 * Declares one operation that encodes a text string into a BitMatrix for a given barcode format,
 * tuned by a raw EnumMap of hints.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {
   BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints);
}
