package app.reporting

import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * The repro step preview's presenter: its screen, held weakly so a closed screen is not kept, and
 * the subscription loading the step's screenshot, disposed when the screen goes.
 */
class AppUpdateSuccessListener(view: ManualLocationRunnable) {
    @JvmField
    val viewRef: WeakReference<ManualLocationRunnable> = WeakReference(view)

    @JvmField
    var disposable: Disposable? = null
}
