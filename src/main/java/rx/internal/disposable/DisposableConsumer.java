/*
 * A single-method callback that receives a Disposable; it can be the target of a lambda.
 */
package rx.internal.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableConsumer {

    void accept(Disposable v);
}
