package feature.onboarding;

import app.ui.BaseView;

/**
 * Marker view type that adds nothing to BaseView.
 */
public interface OnboardingView extends BaseView {
}
