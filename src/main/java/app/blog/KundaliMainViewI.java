package app.blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as the match-making tab holds it: the
 * host it finishes and tells of a deleted profile. The tab reaches those through the activity
 * itself, so this names no method.
 */
public interface KundaliMainViewI {
}
