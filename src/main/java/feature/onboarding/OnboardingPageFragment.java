/*
 * Shows one onboarding page with an image, title and subtitle taken from its arguments.
 * newInstance builds the arguments, onCreate copies them into fields, and initViews fills the
 * views, mirroring the page for right-to-left locales.
 */
package feature.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.CommonUtils;
import instabug.report.InstabugReportUtils;
import app.flags.FeatureFlags;
import app.holder.SdkSettings;
import app.sdksettings.ThemeSettings;
import app.ui.BaseFragment;

import com.instabug.bug.R;

public class OnboardingPageFragment extends BaseFragment {
    public String title;
    public String subtitle;
    public int resId;
    public boolean applyPadding = false;

    /**
     * Does not set setLivePadding, so pages made here keep applyPadding false unless a caller adds
     * that argument.
     */
    public static OnboardingPageFragment newInstance(int resId, String title, String subtitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("img", resId);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        OnboardingPageFragment onboardingPageFragment = new OnboardingPageFragment();
        onboardingPageFragment.setArguments(bundle);
        return onboardingPageFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the fields keep their defaults: null texts, resId 0 and no padding.
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            this.subtitle = getArguments().getString("subtitle");
            this.resId = getArguments().getInt("img");
            this.applyPadding = getArguments().getBoolean("setLivePadding");
        }
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        TextView titleView = (TextView) findView(R.id.ib_bg_tv_title);
        TextView subtitleView = (TextView) findView(R.id.ib_bg_tv_subtitle);
        ImageView imageView = (ImageView) findView(R.id.ib_bg_img_onboarding);
        RelativeLayout relativeLayout = (RelativeLayout) findView(R.id.ib_bg_lyt_onboarding_pager_fragment);
        Context context = getContext();
        if (relativeLayout != null && context != null) {
            // Rotating the whole layout 180 degrees flips it for right-to-left locales.
            if (InstabugReportUtils.isRtlLocale(FeatureFlags.getLocale(context))) {
                relativeLayout.setRotation(180.0f);
            }
            if (this.applyPadding) {
                // Applies padding from MiscHelpers.e with 16, 24, 16 and 16 for left, top, right
                // and bottom.
                relativeLayout.setPadding(com.telvavia.phone.advice.utils.MiscHelpers.e(context, 16.0f), com.telvavia.phone.advice.utils.MiscHelpers.e(context, 24.0f), com.telvavia.phone.advice.utils.MiscHelpers.e(context, 16.0f), com.telvavia.phone.advice.utils.MiscHelpers.e(context, 16.0f));
            }
        }
        if (titleView != null) {
            titleView.setText(this.title);
        }
        if (subtitleView != null) {
            subtitleView.setText(this.subtitle);
        }
        if (imageView != null) {
            try {
                imageView.setImageResource(this.resId);
                SdkSettings.getInstance().getClass();
                imageView.setBackgroundColor(ThemeSettings.getInstance().backgroundColor);
                // The negated result of MiscHelpers.e for 1 is set as padding on all four sides of
                // the image.
                int padding = -com.telvavia.phone.advice.utils.MiscHelpers.e(context, 1.0f);
                imageView.setPadding(padding, padding, padding, padding);
            } catch (Exception e) {
                // Any failure while styling the image is logged under IBG-BR and the page still
                // shows its texts.
                CommonUtils.logException(e, new StringBuilder("something went wrong"), "IBG-BR");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ib_bug_reporting_lyt_onboarding_pager_fragment;
    }
}
