package actions;

/**
 * The screen hosting a live show list (adapters.LiveShowsAdapter's host): the card tap opens the
 * live show from it.
 */
public interface LiveStreamActionListener {
}
