package rx.internal.disposable;

import reactive.Disposable;

/**
 * Single abstract method, so a lambda can supply the consumer.
 */
public interface DisposableConsumer {

    void accept(Disposable v);
}
