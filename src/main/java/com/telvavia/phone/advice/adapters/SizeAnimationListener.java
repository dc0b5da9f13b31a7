/*
 * Animator update listener that applies each integer animated value to a target chosen by kind.
 * Kind 0 sets the progress of a ProgressViewHolder's secondary bar and records it in the holder's
 * progress field. Kind 1 sets the height in the layout params of a BaseSurveyActivity's field d.
 * Any other kind sets the height of the target View. The animator must produce Integer values and
 * the target must match its kind, or the casts throw.
 */
package com.telvavia.phone.advice.adapters;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class SizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;


    public SizeAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                ProgressViewHolder viewHolder = (ProgressViewHolder) target;
                ProgressBar progressBar = viewHolder.binding.secondary;
                progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                // Keeping the value in the holder means getStartValue returns the last animated
                // value.
                viewHolder.progress = ((Integer) valueAnimator.getAnimatedValue());
                return;
            case 1:
                int i = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                com.instabug.survey.ui.BaseSurveyActivity surveyActivityView = (com.instabug.survey.ui.BaseSurveyActivity) target;
                ViewGroup.LayoutParams params = surveyActivityView.d.getLayoutParams();
                params.height = i;
                // Setting the edited params back on the view makes it request a layout with the
                // new height.
                surveyActivityView.d.setLayoutParams(params);
                return;
            default:
                int h = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                View view = (View) target;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = h;
                view.setLayoutParams(lp);
        }
    }
}
