package attachmentstore;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The files attached to the report being written, by capture id. attach takes a file only when it
 * exists and is not attached yet.
 */
public class AttachmentRepositoryImpl {
    public final Map<Long, String> attachments = new LinkedHashMap<>();

    public synchronized boolean attach(String path, long id) {
        if (path == null || attachments.containsKey(id) || !new File(path).exists()) {
            return false;
        }
        attachments.put(id, path);
        return true;
    }

    public synchronized void clear() {
        attachments.clear();
    }
}
