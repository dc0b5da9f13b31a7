package app.apm

/** Ui-trace work run on the renderer's handler; kind 0 ends the trace: the handler lets go of its renderer. */
class MilaTiaRunnable(
    private val renderer: MilaTiaHandler.Renderer,
    private val handler: MilaTiaHandler,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0 && handler.renderer === renderer) handler.renderer = null
    }
}
