package app.livestream;

/**
 * Component type that LiveShowsBaseFragment casts to when injecting OngoingLiveShowsFragment. It declares no members.
 */
public interface HomeInjector {
}
