package com.telvavia.phone.advice.main.ui.dialog

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AudioPreparedListener
import com.telvavia.phone.advice.adapters.ClickDispatcher
import com.telvavia.phone.advice.adapters.PlayerCompletionListener
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.telvavia.phone.advice.liveShow.adapter.AdapterClickListener
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The recording of a past call, from My consultations: the astrologer, the date and a player
 * (play/pause, seek bar, time). ActivityMyConsultationNew keeps one sheet, gives it each
 * consultation through update before show, and stops it with stopMediaPlayer. The play button goes
 * through AdapterClickListener (8), the close button through ClickDispatcher (20), and the player's
 * prepared and completion callbacks through AudioPreparedListener and PlayerCompletionListener,
 * whose unlisted kinds land on the statics here.
 */
class PlayAudioBottomSheet(private val mContext: Context) : BottomSheetDialog(mContext) {
    private val root: View = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_play_audio, null, false)
    private val playButton: ImageView = root.findViewById(R.id.playAudioButton)
    private val loading: ProgressBar = root.findViewById(R.id.playAudioLoading)
    private val seekBar: SeekBar = root.findViewById(R.id.playAudioSeekBar)
    private val timeText: TextView = root.findViewById(R.id.playAudioTime)
    private val handler = Handler(Looper.getMainLooper())

    var consultation: List? = null
    var mediaPlayer: MediaPlayer? = null
    var isPrepared = false

    private val progressUpdater = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (isPrepared && player.isPlaying) {
                seekBar.progress = player.currentPosition
                timeText.text = formatTime((player.duration - player.currentPosition).toLong())
                handler.postDelayed(this, 500L)
            }
        }
    }

    init {
        setContentView(root)
        playButton.setOnClickListener(AdapterClickListener(8, this, mContext))
        root.findViewById<View>(R.id.playAudioClose).setOnClickListener(ClickDispatcher(this, 20))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && isPrepared) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        // Closing the sheet in any way ends the playback.
        setOnDismissListener { stopMediaPlayer() }
    }

    /** Shows this consultation; a different recording than the last one starts from the beginning. */
    fun update(consultationData: List) {
        val sameRecording = consultation?.audioFile != null && consultation?.audioFile == consultationData.audioFile
        consultation = consultationData
        root.findViewById<TextView>(R.id.playAudioAstroName).text = consultationData.astroName ?: ""
        root.findViewById<TextView>(R.id.playAudioDate).text = consultationData.consultationDate ?: ""
        if (!sameRecording) {
            stopMediaPlayer()
            seekBar.progress = 0
            timeText.text = consultationData.duration ?: ""
        }
    }

    /** Stops and frees the player; the next play prepares the recording again. */
    fun stopMediaPlayer() {
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.let {
            try {
                if (isPrepared && it.isPlaying) it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        mediaPlayer = null
        isPrepared = false
        loading.visibility = View.GONE
        playButton.visibility = View.VISIBLE
        playButton.setImageResource(android.R.drawable.ic_media_play)
    }

    companion object {
        private fun formatTime(millis: Long): String = String.format(
            Locale.getDefault(), "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )

        /** Play/pause: the first tap prepares the recording, later taps pause and resume it. */
        @JvmStatic
        fun onPlayClicked(sheet: PlayAudioBottomSheet, context: Context, view: View) {
            val player = sheet.mediaPlayer
            if (player != null && sheet.isPrepared) {
                if (player.isPlaying) {
                    player.pause()
                    sheet.handler.removeCallbacks(sheet.progressUpdater)
                    sheet.playButton.setImageResource(android.R.drawable.ic_media_play)
                } else {
                    player.start()
                    sheet.playButton.setImageResource(android.R.drawable.ic_media_pause)
                    sheet.handler.post(sheet.progressUpdater)
                }
                return
            }
            if (player != null) return // still preparing
            val url = sheet.consultation?.audioFile
            if (url.isNullOrEmpty()) {
                Toast.makeText(context, R.string.no_recording, Toast.LENGTH_SHORT).show()
                return
            }
            val newPlayer = MediaPlayer()
            sheet.mediaPlayer = newPlayer
            sheet.playButton.visibility = View.GONE
            sheet.loading.visibility = View.VISIBLE
            try {
                newPlayer.setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
                )
                newPlayer.setDataSource(url)
                newPlayer.setOnPreparedListener(AudioPreparedListener(sheet, 3))
                newPlayer.setOnCompletionListener(PlayerCompletionListener(sheet, 4))
                newPlayer.prepareAsync()
            } catch (e: IOException) {
                sheet.stopMediaPlayer()
            } catch (e: IllegalStateException) {
                sheet.stopMediaPlayer()
            }
        }

        /** The recording is ready: it plays from the start, the seek bar spans its length. */
        @JvmStatic
        fun onAudioPrepared(sheet: PlayAudioBottomSheet, mp: MediaPlayer) {
            sheet.isPrepared = true
            sheet.loading.visibility = View.GONE
            sheet.playButton.visibility = View.VISIBLE
            sheet.seekBar.max = mp.duration
            sheet.seekBar.progress = 0
            sheet.timeText.text = formatTime(mp.duration.toLong())
            mp.start()
            sheet.playButton.setImageResource(android.R.drawable.ic_media_pause)
            sheet.handler.post(sheet.progressUpdater)
        }

        /**
         * The end of the recording: back to the start, ready to play again. A recording that fails
         * while it loads ends here too (no error listener is set): the player is freed, and the
         * next tap loads it again.
         */
        @JvmStatic
        fun onPlaybackComplete(sheet: PlayAudioBottomSheet, player: MediaPlayer) {
            if (!sheet.isPrepared) {
                sheet.stopMediaPlayer()
                return
            }
            sheet.handler.removeCallbacks(sheet.progressUpdater)
            sheet.seekBar.progress = 0
            sheet.timeText.text = formatTime(player.duration.toLong())
            sheet.playButton.setImageResource(android.R.drawable.ic_media_play)
        }

        /** The close button. */
        @JvmStatic
        fun onViewClick(sheet: PlayAudioBottomSheet, view: View) {
            if (view.id == R.id.playAudioClose) {
                sheet.dismiss()
            }
        }
    }
}
