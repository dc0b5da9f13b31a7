package blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as its tabs see it: told of the section's tabs being set up.
 * Nothing calls through it yet, so it names no method.
 */
public interface KundaliTabCallback {
}
