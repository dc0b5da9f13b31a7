package asyncio;

import java.io.IOException;

/** Told each value parsed from a stream, or the I/O error that ended it. */
public interface ParseCallback {
    void onParsed(Object value);

    void onIoError(IOException error);
}
