package app.encoder;

/**
 * A fresh helper state of the encoder: the encodation in use (0 ASCII) and the codewords so far.
 */
public class EncoderState {
    public int mode;
    public final StringBuilder codewords = new StringBuilder();
}
