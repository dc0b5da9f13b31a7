package recording

import android.net.Uri

/**
 * A screen recording's progress: status 0 saved, 2 started with its file, 4 cancelled; uri is the
 * recording file where there is one.
 */
class RecordingEvent(val status: Int, val uri: Uri?)
