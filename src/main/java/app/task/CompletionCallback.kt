package app.task

import app.database.AppConfig

/** Told when the steps run for an inspection of a screen have all run, with that inspection. */
fun interface CompletionCallback {
    fun onComplete(inspection: AppConfig)
}
