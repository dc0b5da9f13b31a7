package app.di

/** Gives a dependency on demand; each call may give a newer value. */
interface DependencyProvider {
    fun invoke(): Any?
}
