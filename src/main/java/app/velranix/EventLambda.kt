/*
 * Runs one of three two-argument actions picked by mode, using captured as its per-instance data.
 */
package app.velranix

import android.content.Context
import app.locale.LocaleUtils
import app.ui.callbacks.DispatchRunnable
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose action is selected by [mode].
 */
class EventLambda(
            val captured: Any?,
                val mode: Int
    ) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?): Any? {
                    when (mode) {
                        0 -> {
                            val context = p1 as Context
                            // The safe cast turns a second argument that is not an ActionRunnable
                            // into null instead of throwing.
                            return ViewFactory.create(context, p2 as? ActionRunnable, captured as String?)
                        }
                        // Both arguments are ignored, and the captured screen receives a
                        // RatingPopupClosed click event with no extra data.
                        1 -> {
                            (captured as ActivityMyConsultationNew).buttonClickedEvent("RatingPopupClosed", null)
                            return Unit
                        }
                        else -> {
                            // p1 is ignored here, and the count and the captured list are handed
                            // to LocaleUtils.post inside a runnable.
                            val count = p2 as Int?
                            LocaleUtils.post(DispatchRunnable(7, count, captured as List<*>?))
                            return Unit
                        }
                    }
                }
    }
