package recordingfiles

import android.net.Uri

/** A recorded file ready to go with a report: where it is (null when there is none) and its state. */
class FileUploadEvent(val uri: Uri?, val state: Int)
