package app.feedback2

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File

/**
 * The bug report's floating recording control: its mute button and whether the microphone is
 * muted, the voice note being recorded with its pending timed stop, and the control's size on
 * screen (widthPx, heightPx) with the selected item, both reset when the configuration changes.
 */
open class MuteFragment : Fragment() {
    /** The mute button; q holds while the microphone is on. */
    class MuteButton(context: Context) : FloatingActionButton(context) {
        @JvmField var q: Boolean = true

        /** Shows the microphone off. */
        fun f() {
            q = false
        }

        /** Shows the microphone on. */
        fun g() {
            q = true
        }
    }

    /** A voice note being recorded into its file. */
    class RecordingSession(@JvmField val audioFile: AudioFile?) {
        @JvmField var isRecording: Boolean = true

        fun stop() {
            isRecording = false
        }
    }

    /** The file a voice note is written to. */
    class AudioFile(@JvmField val file: File?)

    @JvmField var muteButton: MuteButton? = null
    @JvmField var isMicMuted: Boolean = false
    @JvmField var recordingSession: RecordingSession? = null
    @JvmField var startTime: Long = 0L
    @JvmField var pendingStop: Boolean = false
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField val stopRunnable: Runnable = Runnable {
        recordingSession?.stop()
        pendingStop = false
    }
    @JvmField var selection: Any? = null
    @JvmField var widthPx: Int = 0
    @JvmField var heightPx: Int = 0

    /** Forgets the control's place on screen. */
    fun clear() {
        muteButton?.let { it.x = 0f; it.y = 0f }
    }

    /** Keeps the button inside a screen of the given size, in the activity shown. */
    fun reposition(widthPx: Int, activity: Activity, heightPx: Int) {
        val button = muteButton ?: return
        button.x = button.x.coerceIn(0f, maxOf(0, widthPx - button.width).toFloat())
        button.y = button.y.coerceIn(0f, maxOf(0, heightPx - button.height).toFloat())
    }
}
