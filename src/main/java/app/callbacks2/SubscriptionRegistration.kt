/*
 * Attaches or detaches an observer in the owner's delegate map, which is keyed by observer. Mode 0
 * removes the observer's entry, and any other mode adds a SubscriptionDisposable for it.
 */
package app.callbacks2

import app.tasks2.BaseDataSource

class SubscriptionRegistration<T>(
    private val owner: BaseDataSource,
    private val observer: Consumer,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                (owner.delegate as MutableMap<Any?, Any?>).remove(observer)
            }
            else -> {
                // An existing entry is kept, so registering the same observer twice leaves its
                // first disposable in place.
                if ((owner.delegate as MutableMap<Any?, Any?>)[observer] == null) {
                    (owner.delegate as MutableMap<Any?, Any?>)[observer] = SubscriptionDisposable<T>(owner, observer)
                }
            }
        }
    }
}
