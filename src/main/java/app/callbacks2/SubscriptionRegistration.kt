package app.callbacks2

import app.tasks2.BaseDataSource

class SubscriptionRegistration<T>(
    private val owner: BaseDataSource<T?>,
    private val observer: Consumer<in T>,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Mode 0 removes the observer; any other mode registers it.
        when (mode) {
            0 -> {
                owner.delegate.remove(observer)
            }
            else -> {
                // A repeated registration keeps the first disposable.
                if (owner.delegate[observer] == null) {
                    owner.delegate[observer] = SubscriptionDisposable(owner, observer)
                }
            }
        }
    }
}
