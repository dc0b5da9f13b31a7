package nonfatalsettings

import valralin.ValraLinServiceLocator

/** A session-start step for the non-fatals' settings: kind 1 marks them read now. */
class NonFatalSettingsTask(private val settings: ValraLinServiceLocator.Settings, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) settings.loadedAt = System.currentTimeMillis()
    }
}
