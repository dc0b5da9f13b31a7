package blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as its tabs see it: told of a kundli profile chosen in one of the section's tabs.
 * Nothing calls through it yet, so it names no method.
 */
public interface KundaliProfileCallback {
}
