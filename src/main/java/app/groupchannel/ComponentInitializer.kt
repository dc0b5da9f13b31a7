package app.groupchannel

import kotlin.jvm.internal.Lambda

/**
 * Lazy initializer of a channel manager's component; kind 1 hands back the manager itself.
 */
class ComponentInitializer(val owner: Any, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = owner
}
