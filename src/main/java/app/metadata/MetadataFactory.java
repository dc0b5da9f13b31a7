package app.metadata;

import java.util.UUID;

/**
 * Makes the metadata of a new report: a fresh id and the time it was made.
 */
public final class MetadataFactory {
    private MetadataFactory() {
    }

    public static Metadata create() {
        return new Metadata(UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    /** A report's metadata (what an incident hands on as its cleanup task). */
    public static final class Metadata extends app.crash2.PackageSetterTask {
        public final String uuid;
        public final long createdAt;

        public Metadata(String uuid, long createdAt) {
            this.uuid = uuid;
            this.createdAt = createdAt;
        }
    }
}
