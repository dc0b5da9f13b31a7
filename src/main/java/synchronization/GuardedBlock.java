package synchronization;

/** Work run inside a store's critical section (one transaction); its result is handed back. */
public interface GuardedBlock {
    Object execute();
}
