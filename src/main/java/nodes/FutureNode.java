package nodes;

/**
 * A builder of one collection kind: elements are added one by one, then the built collection is
 * taken with result.
 */
public interface FutureNode {
    FutureNode addElement(Object element);

    Object result();
}
