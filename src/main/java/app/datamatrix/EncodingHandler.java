package app.datamatrix;

/**
 * One encodation of the Data Matrix encoder: writes the codewords for the characters at the
 * context's position and moves it on.
 */
public interface EncodingHandler {
    void encodeDataChar(EncoderContext context);
}
