/*
 * Passes at most contentLength bytes downstream and counts how many the consumer actually takes.
 * It raises an error if the stream ends before that count is reached.
 */
package app.http.decode;

import app.selector.ByteBufferList;
import app.selector.DataEmitter;
import app.selector.DataFilter;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

public final class ContentLengthFilter extends DataFilter {
    public long contentLength;
    public long bytesRead;
    public ByteBufferList tempBuffer;

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        // Caps this read at the bytes still owed; for example, contentLength 100, bytesRead 90 and
        // bb.c 25 give 10.
        int readable = (int) Math.min(contentLength - bytesRead, bb.c);
        bb.d(tempBuffer, readable);
        int remaining = tempBuffer.c;
        super.onDataAvailable(emitter, tempBuffer);
        // Counts only what the downstream call consumed, measured as the drop in tempBuffer.c
        // across that call.
        bytesRead += remaining - tempBuffer.c;
        tempBuffer.c(bb);
        // Reaching the exact count ends the stream with no error, and onDataEnd then finds no
        // mismatch.
        if (bytesRead == contentLength) {
            onDataEnd(null);
        }
    }

    @Override
    public final void onDataEnd(Exception e) {
        // for content length mode, we need to check to ensure that the number of bytes read
        // matches the content length
        if (e == null && bytesRead != contentLength) {
            e = new PrematureDataEndException("End of data reached before content length was read: "
                    + bytesRead + "/" + contentLength + " Paused: " + d.e());
        }
        super.onDataEnd(e);
    }
}
