/*
 * Builds the thank-you screen shown after a survey. It picks the title and subtitle from the
 * survey passed in the arguments, colors them with the SDK theme, and adds the footer, the entry
 * animations and the accessibility details. onCreate wraps this fragment in a
 * ThanksDialogPresenter, and initViews reaches back to the fragment through the presenter's weak
 * delegate reference. When the presenter or the survey is missing, fixed resource texts are used
 * instead. The hosting activity is cast to SurveyActivity, and its presenter decides the image
 * margin.
 */
package survey.thanks;

import app.bugreport.util.CoreHelpers;

import app.core.ColorTheme;
import app.core.FeedbackString;

import app.flags.FeatureFlags;

import app.fragment.BaseFragment;

import app.listeners2.ClickHandler;
import app.listeners2.SurveyAnimationListener;

import model.Survey;

import app.report.ReportUtils;

import report.ErrorReportBuilder;

import app.survey2.SurveyPosition;
import app.survey2.SurveyPresenter;

import app.tasks2.BundleSender;

import app.tracking.SurveyTracker;

import app.util2.AppUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseThanksFragment extends BaseFragment implements survey.thanks.ThanksDialogHost {

    public TextView titleView;
    public ImageView thanksImage;
    public TextView subtitleView;
    public LinearLayout pbiContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads presenter for the title, subtitle and footer; when it is null, those
        // steps fall back to fixed texts or are skipped.
        presenter = new ThanksDialogPresenter(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    /**
     * Resolves a string resource in the locale that FeatureFlags reports for this context.
     */
    @Override
    public final String getLocalizedString(int resId) {
        return ReportUtils.getLocalizedString(FeatureFlags.getLocale(getContext()), resId, getContext(), null);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {

        thanksImage = (ImageView) findView(R.id.instabug_img_thanks);
        titleView = (TextView) findView(R.id.txt_thanks_title);
        subtitleView = (TextView) findView(R.id.txtSubTitle);

        // Nothing below runs unless all three views are in the layout, so if one is missing the
        // screen stays unfilled.
        if (titleView != null && thanksImage != null && subtitleView != null) {

            final ImageView closeButton = (ImageView) findView(R.id.survey_partial_close_btn);
            if (closeButton != null) {

                // The close button is shown only when accessibility is on. It is then placed after
                // the root view in traversal order and marked important for accessibility;
                // otherwise it is removed from the layout.
                boolean isAccessibilityEnabled = ErrorReportBuilder.isAccessibilityEnabled();

                if (isAccessibilityEnabled) {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setAccessibilityTraversalAfter(closeButton.getRootView().getId());
                    ViewCompat.setImportantForAccessibility(closeButton, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);

                    closeButton.setOnClickListener(new ClickHandler(this, 9));
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }

            // The title depends on the survey type. The store-rating type takes an overridable
            // text with the localized resource as its default. Type 1 takes the survey title even
            // when it is null, and then the setText below is skipped. Type 0 uses the title only
            // when it is non-null. Any other type, or a host that has been collected, leaves the
            // empty string, which is still set.
            String title = "";
            ThanksDialogPresenter titlePresenter = (ThanksDialogPresenter) this.presenter;
            if (titlePresenter != null && getSurvey() != null) {
                Survey survey2 = getSurvey();
                // The weak reference holds this fragment from onCreate, which is cast back to
                // BaseThanksFragment for the localized default.
                ThanksDialogHost view2 = (ThanksDialogHost) ((WeakReference) titlePresenter.delegate).get();
                if (view2 != null && survey2 != null) {
                    // type 2 is a store-rating survey
                    switch (survey2.type) {
                        case 2:
                            title = CoreHelpers.getStringOrDefault(FeedbackString.SURVEYS_STORE_RATING_THANKS_TITLE, ((BaseThanksFragment) view2).getLocalizedString(R.string.instabug_store_rating_survey_thanks_title));
                            break;
                        case 1:
                            title = survey2.getTitle();
                            break;
                        case 0: {
                            String surveyTitle = survey2.getTitle();
                            if (surveyTitle != null) {
                                title = surveyTitle;
                            }
                            break;
                        }
                    }
                }
                if (title != null && this.titleView != null) {
                    this.titleView.setText(title);
                }
            } else {
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(R.string.instabug_custom_survey_thanks_title);
                }
            }

            pbiContainer = (LinearLayout) findView(R.id.instabug_pbi_container);

            SurveyTracker.trackShown();

            // The subtitle follows the same rules as the title. For example, a type 0 survey with
            // a null subtitle gets an empty subtitle, while type 1 with a null subtitle keeps the
            // layout's text.
            String str = "";
            ThanksDialogPresenter thanksDialogPresenter = (ThanksDialogPresenter) this.presenter;
            if (thanksDialogPresenter != null && getSurvey() != null) {
                Survey survey3 = getSurvey();
                ThanksDialogHost thanksDialogHost = (ThanksDialogHost) ((WeakReference) thanksDialogPresenter.delegate).get();
                if (thanksDialogHost != null && survey3 != null) {
                    switch (survey3.type) {
                        case 2:
                            str = CoreHelpers.getStringOrDefault(FeedbackString.SURVEYS_STORE_RATING_THANKS_SUBTITLE, ((BaseThanksFragment) thanksDialogHost).getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle));
                            break;
                        case 1:
                            str = survey3.getSubtitle();
                            break;
                        case 0: {
                            String surveySubtitle = survey3.getSubtitle();
                            if (surveySubtitle != null) {
                                str = surveySubtitle;
                            }
                            break;
                        }
                    }
                }

                if (str != null) {
                    TextView textView2 = this.subtitleView;
                    if (textView2 != null) {
                        textView2.setText(str);
                    }
                }
            } else {
                TextView textView3 = this.subtitleView;
                if (textView3 != null) {
                    textView3.setText(R.string.instabug_custom_survey_thanks_subtitle);
                }
            }

            // The light theme colors the title with the primary color and any other theme uses
            // white; the image is always tinted with the primary color.
            titleView.setTextColor(FeatureFlags.getColorTheme() == ColorTheme.InstabugColorThemeLight ? FeatureFlags.getPrimaryColor() : ContextCompat.getColor(requireContext(), android.R.color.white));
            thanksImage.setColorFilter(FeatureFlags.getPrimaryColor());
            if (getContext() != null) {
                // The background drawable is tinted before it is applied, and this step is skipped
                // when no context is attached or the drawable cannot be loaded.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
                if (drawable != null) {
                    AppUtils.tintDrawable(drawable);
                    thanksImage.setBackgroundDrawable(drawable);
                }
            }

            // The footer is set up through the presenter's host, which needs a context and the
            // pbiContainer found above; the two colors passed are the dark and light footer
            // colors.
            BundleSender footerPresenter = this.presenter;
            if (footerPresenter != null) {
                Reference hostReference = (WeakReference) ((ThanksDialogPresenter) footerPresenter).delegate;
                if (hostReference != null) {
                    ThanksDialogHost thanksDialogHost2 = (ThanksDialogHost) hostReference.get();
                    if (thanksDialogHost2 != null) {
                        BaseThanksFragment view4 = (BaseThanksFragment) thanksDialogHost2;
                        if (view4.getContext() != null) {
                            LinearLayout container = view4.pbiContainer;
                            if (container != null) {
                                FeatureFlags.setupFooter(container);
                                FeatureFlags.setFooterColors(view4.pbiContainer, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
                            }
                        }
                    }
                }
            }

            // The fly-in animation is loaded twice so the two copies can carry different start
            // offsets, 300 ms and 400 ms, which one shared Animation could not hold. All three
            // animations go to a global layout listener on the title instead of being started
            // here.
            Animation fadeInScale;
            if (getContext() != null) {
                fadeInScale = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
                Animation flyIn = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
                Animation flyInMsg = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
                flyIn.setStartOffset(300);
                flyInMsg.setStartOffset(400);

                if (titleView != null) {
                    ViewTreeObserver observer = titleView.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new SurveyAnimationListener(this, fadeInScale, flyIn, flyInMsg, 1));
                }
            }

            // The activity must be a SurveyActivity or the cast fails. With no activity presenter,
            // the position counts as PRIMARY. A PRIMARY position adds a 16 px bottom margin to the
            // image, whose layout params must be LinearLayout's; a null position skips this.
            if (getActivity() != null) {
                BundleSender activityPresenter = ((SurveyActivity) getActivity()).presenter;
                if ((activityPresenter != null ? ((SurveyPresenter) activityPresenter).position : SurveyPosition.PRIMARY) != null && this.thanksImage != null) {
                    BundleSender currentPresenter = ((SurveyActivity) getActivity()).presenter;
                    if ((currentPresenter != null ? ((SurveyPresenter) currentPresenter).position : SurveyPosition.PRIMARY) == SurveyPosition.PRIMARY) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
                        params.setMargins(0, 0, 0, 16);
                        thanksImage.setLayoutParams(params);
                    }
                }
            }

            // With accessibility on, the root view's description is the title, a newline, then the
            // subtitle, so "Thank you" and "We got your answer" become "Thank you\nWe got your
            // answer".
            if (ErrorReportBuilder.isAccessibilityEnabled() && this.titleView != null && this.subtitleView != null) {
                StringBuilder message = new StringBuilder();
                if (titleView.getText() != null) {
                    message.append(titleView.getText()).append("\n");
                }
                if (subtitleView.getText() != null) {
                    message.append(subtitleView.getText());
                }

                if (message.length() > 0) {
                    view.setContentDescription(message);
                }
            }
        }
    }


    /**
     * Returns the Survey stored under "key_survey" in the arguments, or null when there are no
     * arguments; the title and subtitle choices above depend on it.
     */
    public final Survey getSurvey() {
        if (getArguments() != null) {
            return (Survey) getArguments().getSerializable("key_survey");
        }
        return null;
    }

}
