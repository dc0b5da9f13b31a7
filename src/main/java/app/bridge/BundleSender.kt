package app.bridge

import app.di.DependencyProvider

/** Hands on the value its source gives at the time of each call (such as the latest app state). */
open class BundleSender(private val source: () -> Any?) : DependencyProvider {
    override fun invoke(): Any? = source()
}
