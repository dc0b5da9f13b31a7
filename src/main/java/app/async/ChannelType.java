package app.async;

/**
 * The providers TaskRunner holds lazily, each the session locator's provider of that role: the
 * session store, the single-thread session executor, the syncer and the settings.
 */
final class ChannelType {
    static final DependencyProvider FIRST = DependencyProvider.sessionStoreProvider;

    static final DependencyProvider EXECUTOR = DependencyProvider.sessionExecutorProvider;

    static final DependencyProvider THIRD = DependencyProvider.sessionSyncerProvider;

    static final DependencyProvider FOURTH = DependencyProvider.sessionSettingsProvider;
}
