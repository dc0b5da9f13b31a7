package app.recording

/**
 * An upload of a recorded file; state 1 while the recording is running.
 */
class FileUploadEvent(@JvmField var state: Int)
