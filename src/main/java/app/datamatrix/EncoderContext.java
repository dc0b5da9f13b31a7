package app.datamatrix;

/**
 * The state of a Data Matrix encoding: the message, the position reached, the codewords written and
 * the encodation to switch to (newMode, -1 for none).
 */
public final class EncoderContext {
    public final String msg;
    public int pos;
    public int newMode = -1;
    public final StringBuilder codewords;

    public EncoderContext(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public void appendChar(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return pos < msg.length();
    }
}
