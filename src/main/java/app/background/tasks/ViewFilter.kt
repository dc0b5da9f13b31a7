package app.background.tasks

import app.callbacks.CommonUtils

import app.touch.ViewAnalyzer

/**
 * Matches a view node either by its type flags or by whether its view is one of the private views.
 */
class ViewFilter(val kind: Int) : CaptureFilter {

    /**
     * Kinds 0, 1 and 2 test bits 2, 1 and 4 of the type flags. Any other kind checks the private
     * view list. A null node never matches.
     */
    override fun matches(node: ViewAnalyzer?): Boolean {
        return when (kind) {
            0 -> node != null && node.getViewTypeFlags().and(2) != 0
            1 -> node != null && node.getViewTypeFlags().and(1) != 0
            2 -> node != null && node.getViewTypeFlags().and(4) != 0
            else -> {
                fun run(): Boolean {
                    if (node == null) return false
                    else return runCatching {
                        // A cleared view reference throws here and, like any other failure, yields
                        // false.
                        val view = node.originRef.get() ?: throw IllegalArgumentException("Origin View is null")
                        CommonUtils.getInstance().privateViews.any {
                            // A match needs the very same instance; an equal id alone is not
                            // enough.
                            it != null && it.id == view.id && it === view
                        }
                    }.getOrDefault(false)
                }

                return run()
            }
        }
    }

    companion object {
        val MODAL_FLAG = ViewFilter(0)

        val TOUCH_FLAG = ViewFilter(1)

        val FOCUS_FLAG = ViewFilter(2)

        /** Views that are registered as private. */
        @JvmField
        val PRIVATE_VIEW = ViewFilter(3)
    }
}
