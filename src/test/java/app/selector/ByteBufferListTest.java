package app.selector;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The stream buffer queue: bytes move between lists exactly, split where a count falls inside a buffer. */
public class ByteBufferListTest {
    private static ByteBuffer bytes(String text) {
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String drain(ByteBufferList list) {
        StringBuilder out = new StringBuilder();
        while (list.c > 0) {
            ByteBuffer b = list.l();
            byte[] chunk = new byte[b.remaining()];
            b.get(chunk);
            out.append(new String(chunk, StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    @Test
    public void movesExactCountSplittingABuffer() {
        ByteBufferList source = new ByteBufferList();
        source.a(bytes("hello ")).a(bytes("world"));
        ByteBufferList target = new ByteBufferList();
        source.d(target, 8);
        assertEquals(8, target.getRemaining());
        assertEquals(3, source.getRemaining());
        assertEquals("hello wo", drain(target));
        assertEquals("rld", drain(source));
    }

    @Test
    public void moveAllEmptiesTheSource() {
        ByteBufferList source = new ByteBufferList();
        source.a(bytes("abc"));
        ByteBufferList target = new ByteBufferList();
        target.a(bytes("x"));
        source.c(target);
        assertEquals(0, source.getRemaining());
        assertEquals("xabc", drain(target));
    }

    @Test(expected = IllegalArgumentException.class)
    public void movingMoreThanHeldFails() {
        ByteBufferList source = new ByteBufferList();
        source.a(bytes("ab"));
        source.d(new ByteBufferList(), 3);
    }
}
