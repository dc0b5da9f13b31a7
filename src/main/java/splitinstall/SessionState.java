package splitinstall;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * One split-install session's state as Play reports it: id, status, error code, bytes, the
 * modules and languages it installs, the confirmation intent when the user must confirm, and the
 * split files to ingest once downloaded.
 */
public final class SessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final List<String> moduleNames;
    public final List<String> languages;
    public final PendingIntent resolutionIntent;
    public final List<Intent> splitFileIntents;

    public SessionState(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
                        List<String> moduleNames, List<String> languages, PendingIntent resolutionIntent, List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames == null ? new ArrayList<>() : moduleNames;
        this.languages = languages == null ? new ArrayList<>() : languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode=" + errorCode
                + ", bytesDownloaded=" + bytesDownloaded + ", totalBytesToDownload=" + totalBytesToDownload
                + ", moduleNamesNullable=" + moduleNames + ", languagesNullable=" + languages + "}";
    }
}
