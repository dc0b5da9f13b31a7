package rx.internal.disposable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

/** Fixed slots of disposables: a replaced one is disposed, and after dispose every newcomer is too. */
public class DisposableArrayTest {
    @Test
    public void replacingDisposesTheOldAndDisposingClosesTheSlots() {
        DisposableArray slots = new DisposableArray(2);
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        assertTrue(slots.replaceDisposable(0, first));
        assertTrue(slots.replaceDisposable(0, second));
        assertTrue(first.isDisposed());
        assertFalse(second.isDisposed());

        slots.dispose();
        assertTrue(slots.isDisposed());
        assertTrue(second.isDisposed());

        Disposable late = Disposables.empty();
        assertFalse(slots.replaceDisposable(1, late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void aReferenceDisposesWhatItHolds() {
        DisposableReference reference = new DisposableReference();
        Disposable held = Disposables.empty();
        reference.set(held);
        assertFalse(reference.isDisposed());
        reference.dispose();
        assertTrue(held.isDisposed());
        assertTrue(reference.isDisposed());
    }
}
