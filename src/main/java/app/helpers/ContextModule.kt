package app.helpers

import android.content.Context

/**
 * Provides the application context to what is built from it.
 */
interface ContextModule {
    fun provideContext(): Context
}
