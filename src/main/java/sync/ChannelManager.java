package sync;

import java.util.HashSet;
import java.util.Set;

/**
 * Logging settings from the server: the user email and uuid hashes logs are synced for, and the sync
 * interval (seconds). The saved settings (model.LoggingSettings) are one of these.
 */
public class ChannelManager {
    public Set emailHashes = new HashSet();
    public Set uuidHashes = new HashSet();
    public long syncInterval = 1440L;
}
