package nodes;

import java.util.Collection;

/**
 * A builder that grows the collection it was given: kind 0 starts from an empty collection (an
 * EmptyNode), kind 1 from the collection kind's own empty collection. Elements go into the
 * collection (a java.util.Collection, or a builder the collection is itself); result is that
 * collection.
 */
public class NodeAdapter implements FutureNode {
    public final Object elements;
    public final int kind;

    public NodeAdapter(Object elements, int kind) {
        this.elements = elements;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public FutureNode addElement(Object element) {
        if (elements instanceof FutureNode) {
            ((FutureNode) elements).addElement(element);
        } else {
            ((Collection<Object>) elements).add(element);
        }
        return this;
    }

    @Override
    public Object result() {
        return elements instanceof FutureNode ? ((FutureNode) elements).result() : elements;
    }
}
