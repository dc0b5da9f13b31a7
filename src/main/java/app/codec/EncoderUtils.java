package app.codec;

/**
 * Character tests of the Data Matrix encoder. lookAheadTest picks the encodation for the rest of
 * the message; this encoder always stays in ASCII encodation (0), which every reader accepts,
 * though other modes could be more compact.
 */
public final class EncoderUtils {
    public static final int ASCII_ENCODATION = 0;

    private EncoderUtils() {
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static int lookAheadTest(CharSequence msg, int startPos, int currentMode) {
        return ASCII_ENCODATION;
    }
}
