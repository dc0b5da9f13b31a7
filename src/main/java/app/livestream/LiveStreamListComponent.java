package app.livestream;

/**
 * Component type that HiltContextListener casts to when injecting LiveStreamAstrologerListActivity. It declares no members.
 */
public interface LiveStreamListComponent {
}
