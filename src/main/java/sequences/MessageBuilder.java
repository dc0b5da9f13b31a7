package sequences;

import nodes.FutureNode;

/**
 * The empty collection of a collection kind, which grows as the builder of that kind (its
 * companion's local source).
 */
public interface MessageBuilder extends FutureNode {
}
