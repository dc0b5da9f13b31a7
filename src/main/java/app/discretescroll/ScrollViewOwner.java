/*
 * Holds a DiscreteScrollView in a final public field and exposes it through the
 * AstrologerAudioViewHolder type.
 */
package app.discretescroll;

import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollView;

public final class ScrollViewOwner implements AstrologerAudioViewHolder {
    public final DiscreteScrollView scrollView;

    public ScrollViewOwner(DiscreteScrollView scrollView) {
        this.scrollView = scrollView;
    }

}
