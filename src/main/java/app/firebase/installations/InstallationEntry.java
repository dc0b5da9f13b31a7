/*
 * Holds one persisted installation as final fields set once by the constructor; EntryBuilder fills
 * the same fields and builds it, requiring only registrationStatus, so fid, both tokens and
 * fisError may be null.
 */
package app.firebase.installations;

/**
 * A persisted installation: its id, status and tokens.
 */
public final class InstallationEntry {

    public final String fid;

    /**
     * Never null when built through EntryBuilder, which rejects a null status in its setter and in
     * build.
     */
    public final InstallationStatus registrationStatus;

    public final String authToken;

    public final String refreshToken;

    public final long tokenCreationEpochInSecs;

    public final long expiresInSecs;

    public final String fisError;

    public InstallationEntry(String fid, InstallationStatus registrationStatus, String authToken,
                             String refreshToken, long tokenCreationEpochInSecs, long expiresInSecs,
                             String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
