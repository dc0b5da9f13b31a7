package sync;

/** Work run while holding a store's guard (one transaction); its result is handed back. */
public interface GuardedSection {
    Object execute();
}
