package audio

import android.content.Context
import android.media.AudioManager

/** Mutes and unmutes the device microphone (for a live call's mute button). */
object MicrophoneControl {
    private fun audioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    @JvmStatic
    fun mute(context: Context) {
        audioManager(context)?.isMicrophoneMute = true
    }

    @JvmStatic
    fun unmute(context: Context) {
        audioManager(context)?.isMicrophoneMute = false
    }

    @JvmStatic
    fun isMuted(context: Context): Boolean = audioManager(context)?.isMicrophoneMute ?: false
}
