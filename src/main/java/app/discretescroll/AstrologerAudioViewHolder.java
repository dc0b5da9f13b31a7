package app.discretescroll;

/**
 * A listener of a discrete scroll view's scroll state, bound to the view it follows (see
 * ScrollViewOwner).
 */
public interface AstrologerAudioViewHolder {
}
