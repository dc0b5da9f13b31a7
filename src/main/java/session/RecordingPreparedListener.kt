package session

import android.media.MediaPlayer

/** Starts a voice recording's player once it is prepared; owner is the player's screen, kind names the caller. */
class RecordingPreparedListener(private val owner: Any?, private val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
