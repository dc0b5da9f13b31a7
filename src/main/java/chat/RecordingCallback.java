package chat;

/** Told when a voice recording has been written to its file (null or empty path: nothing recorded). */
public interface RecordingCallback {
    void onRecordingComplete(String path);
}
