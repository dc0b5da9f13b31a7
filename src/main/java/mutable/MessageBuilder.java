package mutable;

import nodes.FutureNode;

/**
 * A mutable collection that is its own builder: adding an element grows it, and the result is the
 * collection itself.
 */
public interface MessageBuilder extends FutureNode {
}
