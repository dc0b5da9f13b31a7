package app.uploadcallback;

/** Told when an upload ends; error is null on success. */
public interface UploadCompletionCallback {
    void onUploadComplete(Exception error);
}
