package bytes;

import java.io.IOException;

/**
 * A source of text lines: readLong reads the leading decimal number, readString the rest of the
 * line (at most limit characters).
 */
public interface Source2 {
    long readLong() throws IOException;

    String readString(long limit) throws IOException;
}
