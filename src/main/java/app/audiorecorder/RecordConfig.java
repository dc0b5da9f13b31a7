package app.audiorecorder;

/**
 * One voice recording of the chat's record button: the context to record with, the recorder while
 * it runs, the output file's path, whether it is recording, and whom to give the file (callback).
 */
public class RecordConfig {
    public Object context;
    public Object recorder;
    public Object filePath;
    public Object fileName;
    public Object callback;
    public boolean isRecording;

    public RecordConfig(Object context, Object callback) {
        this.context = context;
        this.callback = callback;
    }
}
