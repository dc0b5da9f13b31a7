package com.instabug.library.model.session;

/** A session of the SDK core: its id and whether it leads a chain of stitched sessions. */
public class CoreSession {
    private final String id;
    private final boolean stitchedSessionLead;

    public CoreSession(String id, boolean stitchedSessionLead) {
        this.id = id;
        this.stitchedSessionLead = stitchedSessionLead;
    }

    public String getId() {
        return id;
    }

    public boolean isStitchedSessionLead() {
        return stitchedSessionLead;
    }
}
