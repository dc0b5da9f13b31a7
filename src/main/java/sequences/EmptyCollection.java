/*
 * SourceFuture subclass whose createEmpty hands back a new MessageBuilderImpl on every call; class
 * initialization sets EMPTY_SIZE to 0 and constructs one instance.
 */
package sequences;

public final class EmptyCollection extends futures.SourceFuture {
    public final static int EMPTY_SIZE; static { EMPTY_SIZE = 0; new EmptyCollection(); }

    @Override
    public final mutable.MessageBuilder createEmpty() {
        // null check on the factory singleton
        builders.BuilderFactory.INSTANCE.getClass();
        return new mutable.MessageBuilderImpl();
    }
}
