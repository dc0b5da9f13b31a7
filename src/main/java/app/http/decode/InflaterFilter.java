/*
 * Decompresses each incoming buffer list with a java.util.zip.Inflater and collects the inflated
 * bytes in one output list, which is handed on after every call. Any exception during inflation is
 * routed into onDataEnd. onDataEnd ends the inflater, so nothing can be inflated after the stream
 * finishes.
 */
package app.http.decode;

import app.async.ExecutorHelper;
import app.selector.ByteBufferList;
import app.selector.DataEmitter;
import app.selector.DataFilter;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public class InflaterFilter extends DataFilter {
    public final ByteBufferList output = new ByteBufferList();
    public final Inflater inflater;

    public InflaterFilter(Inflater inf) {
        this.inflater = inf;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        Inflater inf = this.inflater;
        ByteBuffer buffer;
        Exception exc;
        try {
            // The first output buffer is twice the incoming size, so 1000 input bytes give a
            // 2000-byte buffer.
            buffer = ByteBufferList.h(bb.c << 1);
            try {
                while (bb.a.size() > 0) {
                    ByteBuffer dup = bb.l();
                    if (dup.hasRemaining()) {
                        dup.remaining();
                        inf.setInput(dup.array(), dup.arrayOffset() + dup.position(), dup.remaining());
                        do {
                            int cnt = inf.inflate(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
                            buffer.position(buffer.position() + cnt);
                            // A full buffer is flipped for reading, stored in output and replaced
                            // by one of double capacity, so 2000 becomes 4000.
                            if (!buffer.hasRemaining()) {
                                buffer.flip();
                                this.output.a(buffer);
                                buffer = ByteBufferList.h(buffer.capacity() << 1);
                            }
                            // Leaves the inner loop once this input piece is used up, so the outer
                            // loop can feed the next piece. The inner loop also stops when the
                            // compressed stream reports it is finished.
                            if (inf.needsInput()) {
                                break;
                            }
                        } while (!inf.finished());
                    }
                    ByteBufferList.j(dup);
                }
                // The last, partly filled buffer is flipped and added, even if it holds nothing,
                // before output goes downstream.
                buffer.flip();
                this.output.a(buffer);
                ExecutorHelper.e(this, this.output);
                return;
            } catch (Exception ex) {
                exc = ex;
            }
        } catch (Exception ex) {
            exc = ex;
        }
        onDataEnd(exc);
    }

    @Override
    public final void onDataEnd(Exception exc) {
        Inflater inf = this.inflater;
        // An error raised while the inflater still holds unread input is wrapped in
        // DataRemainingException, with the original as its cause.
        if (exc != null && inf.getRemaining() > 0) {
            exc = new DataRemainingException("data still remaining in inflater", exc);
        }
        // end releases the inflater's native resources, and the inflater cannot be used
        // afterwards.
        inf.end();
        super.onDataEnd(exc);
    }
}
