package app.blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as the saved-profiles list holds it: the
 * host told of a kundli profile changed or deleted in the third tab. The list reaches it through
 * the activity itself, so this names no method.
 */
public interface AstrologerAudioViewHolder {
}
