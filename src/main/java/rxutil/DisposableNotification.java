package rxutil;

import java.io.Serializable;
import io.reactivex.disposables.Disposable;

/**
 * Wraps a Disposable so NotificationLite.accept can tell it from an ordinary value and hand it to
 * onSubscribe instead of onNext.
 */
public final class DisposableNotification implements Serializable {
    public final Disposable holder;

    public DisposableNotification(Disposable holder) {
        this.holder = holder;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Disposable[" + holder + "]";
    }
}
