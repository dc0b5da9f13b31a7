/*
 * Redraws a feature request's vote button after a vote change posted by
 * FeatureRequestClickListener. It sets the arrow icon and the formatted vote count. It then picks
 * stroke, fill, text and icon colors from the theme and from whether the request is liked. Finally
 * it puts the changed background back on the vote container.
 */
package app.comments.ui;

import app.callbacks.CommonUtils;

import app.core.ColorTheme;
import app.core.InstabugFacade;

import app.holder.ConfigProvider;
import app.holder.SdkSettings;

import com.instabug.featuresrequest.R;

import featurerequests.FeatureRequest;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class VoteButtonUpdater implements Runnable {
    public final FeatureRequestFragment fragment;

    public final FeatureRequest featureRequest;

    public VoteButtonUpdater(FeatureRequestFragment featureRequestFragment, FeatureRequest featureRequest) {
        this.fragment = featureRequestFragment;
        this.featureRequest = featureRequest;
    }

    @Override
    public final void run() {
        Drawable drawable;
        FeatureRequestFragment featureRequestFragment = this.fragment;
        // Runs only while the fragment is added, not being removed, has a context and still has a
        // vote container, because the posted task may execute after the screen has gone.
        if (featureRequestFragment.isAdded() && !featureRequestFragment.isRemoving() && featureRequestFragment.getContext() != null && featureRequestFragment.voteContainer != null) {
            TextView textView = featureRequestFragment.voteCountView;
            ImageView imageView = featureRequestFragment.voteIcon;
            if (imageView != null && textView != null) {


                imageView.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);
                // The container's background must be a GradientDrawable, since it is cast
                // directly; it is changed in place and set back at the end.
                GradientDrawable gradientDrawable = (GradientDrawable) featureRequestFragment.voteContainer.getBackground();
                // The count text is formatted with likesCount, for example 6 right after an upvote
                // from 5.
                textView.setText(featureRequestFragment.formatLocalizedString(R.string.feature_request_votes_count, Integer.valueOf(this.featureRequest.likesCount)));


                // android.R.color.white
                int color = 17170443;

                // color starts as a color resource id, and every branch below turns it into a
                // resolved color int before the final tint; in the light-theme liked branch it is
                // still the resource id when passed to getColor for the fill.
                if (InstabugFacade.getTheme() == ColorTheme.InstabugColorThemeLight) {
                    // In the light theme, liked gives a white stroke and fill with primary-colored
                    // text and icon.
                    if (this.featureRequest.isLiked) {
                        gradientDrawable.setStroke(com.telvavia.phone.advice.utils.MiscHelpers.e(featureRequestFragment.getContext(), 2.0f), ContextCompat.getColor(featureRequestFragment.getContext(), 17170443));
                        gradientDrawable.setColor(ContextCompat.getColor(featureRequestFragment.getContext(), color));

                        ConfigProvider.getInstance().getClass();
                        // Text uses the SdkSettings primary color, while the icon tint below uses
                        // the CommonUtils shared primary color.
                        textView.setTextColor(SdkSettings.getInstance().primaryColor);
                        drawable = featureRequestFragment.voteIcon.getDrawable();
                        color = CommonUtils.getSharedInstance().primaryColor;
                    } else {
                        // In the light theme, unliked gives the vote button stroke color resource,
                        // a fill of 17170445, and white text and icon.
                        gradientDrawable.setStroke(com.telvavia.phone.advice.utils.MiscHelpers.e(featureRequestFragment.getContext(), 2.0f), ContextCompat.getColor(featureRequestFragment.getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                        gradientDrawable.setColor(ContextCompat.getColor(featureRequestFragment.getContext(), 17170445));
                        textView.setTextColor(ContextCompat.getColor(featureRequestFragment.getContext(), color));
                        drawable = featureRequestFragment.voteIcon.getDrawable();
                        color = ContextCompat.getColor(featureRequestFragment.getContext(), color);
                    }

                } else if (!this.featureRequest.isLiked) {
                    // In any other theme, unliked gives a primary stroke, a fill of 17170445, and
                    // primary-colored text and icon.
                    gradientDrawable.setStroke(com.telvavia.phone.advice.utils.MiscHelpers.e(featureRequestFragment.getContext(), 2.0f), CommonUtils.getSharedInstance().primaryColor);
                    gradientDrawable.setColor(ContextCompat.getColor(featureRequestFragment.getContext(), 17170445));
                    ConfigProvider.getInstance().getClass();
                    textView.setTextColor(SdkSettings.getInstance().primaryColor);
                    drawable = featureRequestFragment.voteIcon.getDrawable();
                    color = CommonUtils.getSharedInstance().primaryColor;
                } else {
                    // In any other theme, liked gives a primary stroke and fill with white text
                    // and icon.
                    gradientDrawable.setStroke(com.telvavia.phone.advice.utils.MiscHelpers.e(featureRequestFragment.getContext(), 2.0f), CommonUtils.getSharedInstance().primaryColor);
                    ConfigProvider.getInstance().getClass();
                    gradientDrawable.setColor(SdkSettings.getInstance().primaryColor);
                    textView.setTextColor(ContextCompat.getColor(featureRequestFragment.getContext(), color));
                    drawable = featureRequestFragment.voteIcon.getDrawable();
                    color = ContextCompat.getColor(featureRequestFragment.getContext(), color);
                }
                // The icon's drawable is tinted with whichever color the chosen branch left in
                // color.
                DrawableCompat.setTint(drawable, color);

                featureRequestFragment.voteCountView = textView;
                View view = featureRequestFragment.voteContainer;
                if (view != null) {
                    view.setBackground(gradientDrawable);
                }
            }
        }
    }
}
