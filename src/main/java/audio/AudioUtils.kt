package audio

import android.app.Activity
import android.media.AudioManager

/** Audio steps of the voice-note recorder. */
object AudioUtils {
    /** The activity gives back the audio it held while recording: its volume keys go to the default stream again. */
    @JvmStatic
    fun release(activity: Activity) {
        activity.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
    }
}
