package app.update;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

/** A scoped provider makes its value once and hands the same one out after. */
public class ScopedProviderTest {
    @Test
    public void theWrappedProviderRunsOnce() {
        AtomicInteger calls = new AtomicInteger();
        Provider scoped = ScopedProvider.wrap(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls.get());
        // Wrapping again keeps the one scope.
        assertSame(scoped, ScopedProvider.wrap(scoped));
    }
}
