package helpers;

import inject.AudienceTarget;

/**
 * Uploads stored events: built from the upload status, the backend and client providers, the event
 * store, the retry rules and the session tracker.
 */
public final class EventUploader {
    public final AstrologerImageViewHolder status;
    public final AudienceTarget backendProvider;
    public final EventStore store;
    public final AudienceTarget clientProvider;
    public final BaseEventCommand retry;
    public final SessionManager2 session;

    public EventUploader(AstrologerImageViewHolder status, AudienceTarget backendProvider, EventStore store,
            AudienceTarget clientProvider, BaseEventCommand retry, SessionManager2 session) {
        this.status = status;
        this.backendProvider = backendProvider;
        this.store = store;
        this.clientProvider = clientProvider;
        this.retry = retry;
        this.session = session;
    }
}
