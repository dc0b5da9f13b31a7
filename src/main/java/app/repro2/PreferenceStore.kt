package app.repro2

/**
 * Whether repro steps can be recorded and reproduced: the platform's support, the local toggles
 * for recording and for repro steps, and the number of frames a repro step keeps.
 */
interface PreferenceStore {
    fun isSupported(): Boolean

    fun canRecordReproSteps(): Boolean

    fun canReproduceSteps(): Boolean

    fun setRecordingEnabled(enabled: Boolean)

    fun setReproStepsEnabled(enabled: Boolean)

    fun isRecordingEnabled(): Boolean

    fun isReproStepsEnabled(): Boolean

    fun getFrameCount(): Int
}
