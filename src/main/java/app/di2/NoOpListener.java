package app.di2;

/**
 * Both callbacks do nothing. StartupTask uses this where a listener is required but no outcome is
 * handled.
 */
public final class NoOpListener implements tf.f {
    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
