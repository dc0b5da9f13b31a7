package app.listeners2;

import accessibility.AccessibilityUtils;
import app.util2.AppUtils;
import app.flags.FeatureFlags;
import model.SurveyQuestion;
import survey.fragments.PartialSurveyFragment;

import com.instabug.survey.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Rate-us screen. It binds the title, question and thanks image, tints them with the primary color
 * and schedules their entry animations.
 */
public abstract class BaseRateUsFragment extends PartialSurveyFragment {
    public TextView titleView;
    public ImageView thanksImage;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance is retained across configuration changes, so these fields outlive
        // recreation of the host.
        setRetainInstance(true);
        // Without arguments, currentQuestion is left unchanged, and getSurveyTitle may then return
        // null.
        if (getArguments() != null) {
            this.currentQuestion = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Focus moves to the thanks container only when accessibility is enabled, so assistive
        // navigation starts there.
        if (!AccessibilityUtils.isEnabled()) {
            return;
        }
        View thanksContainer = findView(R.id.thanks_container_layout);
        if (thanksContainer != null) {
            thanksContainer.requestFocus();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    public void onViewCreated2(View view, Bundle bundle) {
        super.onViewCreated2(view, bundle);
        this.titleView = (TextView) view.findViewById(R.id.txt_rate_us_title);
        this.questionText = (TextView) view.findViewById(R.id.txt_rate_us_question);
        ImageView imageView = (ImageView) view.findViewById(R.id.instabug_img_thanks);
        this.thanksImage = imageView;
        if (imageView != null) {
            imageView.setColorFilter(FeatureFlags.getPrimaryColor());
            // The background drawable needs a context. A detached fragment gets only the color
            // filter.
            if (getContext() != null) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (drawable != null) {
                    AppUtils.tintDrawable(drawable);
                    this.thanksImage.setBackgroundDrawable(drawable);
                }
            }
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setTextColor(FeatureFlags.getPrimaryColor());
        }
        if (getContext() != null) {
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            Animation loadAnimation3 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            // The offsets stagger the entry: the image starts at 0 ms, the title at 300 ms and the
            // question at 400 ms.
            loadAnimation2.setStartOffset(300L);
            loadAnimation3.setStartOffset(400L);
            View view2 = this.titleView;
            // The animations hang on the title's layout pass. With no title view, nothing
            // animates, even if the image and question exist.
            if (view2 != null) {
                view2.getViewTreeObserver().addOnGlobalLayoutListener(new SurveyAnimationListener(this, loadAnimation, loadAnimation2, loadAnimation3, 0));
            }
        }
    }

    @Override
    public final String getSurveyTitle() {
        SurveyQuestion question = this.currentQuestion;
        // Null when no question came in the arguments.
        if (question == null) {
            return null;
        }
        return question.title;
    }
}
