package mutable;

import java.util.ArrayList;

import nodes.FutureNode;

/**
 * A growable buffer of elements, in the order added, that is its own builder.
 */
public class MessageBuilderImpl extends ArrayList<Object> implements MessageBuilder {

    @Override
    public FutureNode addElement(Object element) {
        add(element);
        return this;
    }

    @Override
    public Object result() {
        return this;
    }
}
