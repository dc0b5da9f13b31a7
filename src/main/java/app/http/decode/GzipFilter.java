package app.http.decode;

import app.selector.ByteBufferList;
import app.selector.ByteReader;
import app.selector.DataEmitter;
import app.selector.GzipHeaderCallback;

import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

public final class GzipFilter extends InflaterFilter {

    public CRC32 crc;
    public boolean headerChecked;

    public GzipFilter(Inflater inf) {
        super(inf);
    }

    /**
     * Joins two bytes into a 16-bit value in the given order. The low byte is masked so its sign
     * bits cannot spill. For example, {0x1f, 0x8b} gives 0x1f8b big-endian and 0x8b1f
     * little-endian.
     */
    public static short readShort(byte[] buf, ByteOrder bo) {
        int high;
        byte low;
        if (bo == ByteOrder.BIG_ENDIAN) {
            high = buf[0] << 8;
            low = buf[1];
        } else {
            high = buf[1] << 8;
            low = buf[0];
        }
        return (short) (low & 0xff | high);
    }

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        // When headerChecked is false, the 10 header bytes are read through the callback first.
        // Otherwise the data goes straight to inflation.
        if (!headerChecked) {
            ByteReader reader = new ByteReader(emitter);
            // the gzip header is 10 bytes long
            reader.a(10, new GzipHeaderCallback(this, emitter, reader));
        } else {
            super.onDataAvailable(emitter, bb);
        }
    }

}
