package rxinternal;

/** Completes a subscriber once; attach ties a resource to the subscription first. */
public interface CompletionEmitter {
    void attach(Object resource);

    void complete();
}
