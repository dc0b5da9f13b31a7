package blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as its tabs see it: told of clicks in the kundli section's tabs.
 * Nothing calls through it yet, so it names no method.
 */
public interface KundaliClickCallback {
}
