package bugmodel;

/**
 * How far the view-hierarchy capture of a bug report went.
 */
public enum HierarchyState {
    IN_PROGRESS, DONE, FAILED
}
