/*
 * Variant of the rate-us fragment that controls dismissal by touch and shows a close button only
 * when accessibility is on.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import model.Survey;
import app.surveyconfig.SurveySettings;
import accessibility.AccessibilityUtils;

public class SurveyThanksFragment extends BaseRateUsFragment {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Survey survey = this.survey;
        if (survey == null) {
            return true;
        }
        // Returning true consumes the touch. The touch reaches super only when dismissal is
        // enabled globally and this survey is dismissible, and a missing survey is also consumed.
        return !(SurveySettings.isDismissEnabled() && survey.isDismissible()) || super.onTouch(view, motionEvent);
    }

    @Override
    public final void onViewCreated2(View view, Bundle bundle) {
        super.onViewCreated2(view, bundle);
        ImageView imageView = this.closeButton;
        if (imageView == null) {
            return;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the close button appears, with its click
        // handler, only for accessibility users.
        int i = 8;
        if (AccessibilityUtils.isEnabled()) {
            imageView.setOnClickListener(new ClickHandler(this, 0));
            i = 0;
        } else {
            imageView.setOnClickListener(null);
        }
        imageView.setVisibility(i);
        View view2 = this.dialogContainer;
        if (view2 == null || this.survey == null || view2 == null || this.survey.isLocked) {
            return;
        }
        // The container of an unlocked survey sends its touches to onTouch above, and its click
        // listener is cleared.
        view2.setOnTouchListener(this);
        view2.setOnClickListener(null);
    }
}
