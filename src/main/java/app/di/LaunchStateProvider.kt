package app.di

/**
 * Says whether app-launch tracking is active (gives a Boolean).
 */
fun interface LaunchStateProvider {
    operator fun invoke(): Any
}
