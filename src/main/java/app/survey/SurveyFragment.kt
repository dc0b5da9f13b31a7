/*
 * Inflates the video player layout, then points its VideoView at the URI from the fragment's
 * arguments and attaches playback controls anchored to the video. Playback starts only from the
 * prepared callback, which also hides the progress spinner.
 */
package app.survey

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.instabug.bug.R

/**
 * Plays a video attachment of the report (argument "video.uri") over the report screen; Back
 * closes it.
 */
class SurveyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.instabug_lyt_video_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoView = view.findViewById<VideoView>(R.id.instabug_video_view)
        val progress = view.findViewById<ProgressBar>(R.id.instabug_video_progress)
        // Without the argument the view stays as inflated: the spinner keeps showing and no
        // controls or listener are attached.
        val path = arguments?.getString("video.uri") ?: return
        videoView.setMediaController(MediaController(requireContext()).also { it.setAnchorView(videoView) })
        videoView.setOnPreparedListener {
            // The spinner stays until the video can play.
            progress.visibility = View.GONE
            videoView.start()
        }
        // Called after the listener is set, so the prepared callback is already registered when
        // loading begins.
        videoView.setVideoURI(Uri.parse(path))
    }
}
