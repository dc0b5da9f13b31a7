// Stand-in for the bug-report SDK's onboarding screen (not served): the activity that shows the
// SDK's onboarding pages; its presenter finishes it when the pages are done.
package com.instabug.bug.onboardingbugreporting;

import androidx.appcompat.app.AppCompatActivity;

import feature.onboarding.OnboardingView;

public class OnboardingActivity extends AppCompatActivity implements OnboardingView {
}
