package app.blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as the saved-profiles tab holds it: the
 * host told of a profile removed from the second tab. The tab reaches it through the activity
 * itself, so this names no method.
 */
public interface AstroProfileActionListener {
}
