// Stand-in for Firebase App Indexing's Thing (not served): an indexable item as its properties, metadata, id and type.
package com.google.firebase.appindexing.internal;

import android.os.Bundle;

public final class Thing {
    private final Bundle properties;
    private final zzac metadata;
    private final String id;
    private final String type;

    public Thing(Bundle properties, zzac metadata, String id, String type) {
        this.properties = properties;
        this.metadata = metadata;
        this.id = id;
        this.type = type;
    }

    public Bundle getProperties() {
        return properties;
    }

    public zzac getMetadata() {
        return metadata;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
