package bugreport;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import model.AinaChatError;

/** A bug report kept on the device until it is sent: its id, attachments and metadata. */
public class BugReport {

    /** Where the report's state file is stored (null when it has none). */
    public static class Metadata {
        public Uri stateUri;
    }

    public String id;
    public List<AinaChatError> attachments = new ArrayList<>();
    public Metadata metadata;

    public BugReport() {
    }

    public BugReport(String id) {
        this.id = id;
    }
}
