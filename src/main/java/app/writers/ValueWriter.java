/*
 * Chained writer: each write returns a ValueWriter for the next call and may throw IOException.
 */
package app.writers;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(boolean z) throws IOException;

    ValueWriter writeString(String str) throws IOException;
}
