package app.firebase.store;

import app.firebase.installations.InstallationEntry;
import app.firebase.installations.InstallationStatus;

/**
 * Builds an InstallationEntry field by field. filesDirOrAuthToken holds the auth token when an
 * entry is built, and a directory where the builder serves as a file store.
 */
public final class EntryBuilder {

    public String fid;

    public InstallationStatus registrationStatus;

    public Object filesDirOrAuthToken;

    public String refreshToken;

    public long tokenCreationEpochInSecs;

    public long expiresInSecs;

    public String fisError;

    public EntryBuilder setRegistrationStatus(InstallationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.registrationStatus = status;
        return this;
    }

    public InstallationEntry build() {
        if (registrationStatus == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new InstallationEntry(fid, registrationStatus, (String) filesDirOrAuthToken, refreshToken,
                tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
