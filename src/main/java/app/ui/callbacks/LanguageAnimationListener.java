/*
 * Listens for the end of fade animations on the SelectLanguage screen, with type 0 serving the
 * primary language layout and any other type the secondary one. When an animation ends, the
 * matching fade method on SelectLanguage is called again while that layout's flag is still set,
 * and otherwise the layout is hidden.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.telvavia.phone.advice.javaclass.SelectLanguage;

public final class LanguageAnimationListener implements Animation.AnimationListener {

    /**
     * 0 selects the primary layout; every other value selects the secondary layout.
     */
    public final int type;

    public final SelectLanguage language;

    public LanguageAnimationListener(SelectLanguage selectLanguage, int i) {
        this.type = i;
        this.language = selectLanguage;
    }

    private final void animateFadeIn(Animation animation) {
    }

    private final void animateFadeOut(Animation animation) {
    }

    private final void animateSecondaryFadeIn(Animation animation) {
    }

    private final void animateSecondaryFadeOut(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                SelectLanguage selectLanguage = this.language;
                // While primaryClicked stays true, each end calls animateFadeInOut again.
                if (selectLanguage.primaryClicked) {
                    selectLanguage.animateFadeInOut();
                    return;
                } else {
                    ((RelativeLayout) selectLanguage.binding.primaryLanguageLayout).setVisibility(View.INVISIBLE);
                    return;
                }
            default:
                SelectLanguage selectLanguage2 = this.language;
                // Mirrors the primary branch, using secondaryFocused and the secondary fade
                // method.
                if (selectLanguage2.secondaryFocused) {
                    selectLanguage2.animateSeconderyFadeInOut();
                    return;
                } else {
                    ((RelativeLayout) selectLanguage2.binding.secondaryLanguageLayout).setVisibility(View.INVISIBLE);
                    return;
                }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int i = this.type;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.type;
    }
}
