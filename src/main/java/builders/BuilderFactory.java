package builders;

/**
 * The one factory of the mutable buffers (mutable.MessageBuilderImpl) the buffer companion hands
 * out as builders.
 */
public final class BuilderFactory {
    public static final BuilderFactory INSTANCE = new BuilderFactory();

    private BuilderFactory() {
    }
}
