/*
 * Joins a fusion-capable queue with RxJava's Disposable, so one object can be polled and disposed.
 */
package fusion;

import io.reactivex.disposables.Disposable;

public interface FusionChannel extends FusionQueue, Disposable {
}
