package measurement;

import java.io.IOException;

/** Takes the outcome of a pending upload. */
public interface UploadManager {
    void onUploadResult(String name, int status, IOException error, byte[] body, PendingUpload upload);
}
