/*
 * Marker view type for onboarding screens, adding nothing to BaseView.
 */
package feature.onboarding;

import app.mvp.BaseView;

public interface OnboardingView extends BaseView {
}
