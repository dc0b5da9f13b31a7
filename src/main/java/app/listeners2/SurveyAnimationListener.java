/*
 * Layout listener that starts three prepared entry animations on a survey fragment's views once
 * its view tree has been laid out. The type given by the creator decides which fragment class the
 * owner is cast to and which views get the animations. BaseRateUsFragment passes type 0.
 */
package app.listeners2;

import base.BaseFragment;
import survey.thanks.BaseThanksFragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public final class SurveyAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Animation secondAnimation;
    public final Animation thirdAnimation;
    /**
     * Started on the thanks image in both branches. secondAnimation goes to the title, and
     * thirdAnimation goes to the question text or the subtitle.
     */
    public final Animation enterAnimation;
    public final BaseFragment owner;
    /**
     * Must match the runtime class of owner: 0 needs a BaseRateUsFragment and any other value a
     * BaseThanksFragment, or the cast in onGlobalLayout throws ClassCastException.
     */
    public final int type;

    public SurveyAnimationListener(BaseFragment baseFragment, Animation animation, Animation animation2, Animation animation3, int i) {
        this.type = i;
        this.owner = baseFragment;
        this.enterAnimation = animation;
        this.secondAnimation = animation2;
        this.thirdAnimation = animation3;
    }

    @Override
    public final void onGlobalLayout() {
        // type 0 animates the rate-us screen, any other type the thanks screen
        switch (this.type) {
            case 0:
                BaseRateUsFragment baseRateUsFragment = (BaseRateUsFragment) this.owner;
                // Each rate-us view is animated on its own, so a missing view skips only its own
                // animation.
                View view = baseRateUsFragment.thanksImage;
                if (view != null) {
                    view.startAnimation(this.enterAnimation);
                }
                View view2 = baseRateUsFragment.titleView;
                if (view2 != null) {
                    view2.startAnimation(this.secondAnimation);
                }
                View view3 = baseRateUsFragment.questionText;
                if (view3 != null) {
                    view3.startAnimation(this.thirdAnimation);
                    return;
                }
                return;
            default:
                BaseThanksFragment baseThanksFragment = (BaseThanksFragment) this.owner;
                // The thanks branch is all or nothing: if the title, image or subtitle is null,
                // none of the three animations start.
                if (baseThanksFragment.titleView == null) {
                    return;
                }
                View view4 = baseThanksFragment.thanksImage;
                if (view4 == null || baseThanksFragment.subtitleView == null) {
                    return;
                }
                view4.startAnimation(this.enterAnimation);
                baseThanksFragment.titleView.startAnimation(this.secondAnimation);
                baseThanksFragment.subtitleView.startAnimation(this.thirdAnimation);
                return;
        }
    }
}
