/*
 * Records the selected page of a ViewPager in the activity's currentPage, the same field that
 * LoginSignUpRunnable case 13 reads and advances. Scroll and scroll-state events are ignored.
 */
package app.helpers2;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

/**
 * Simple page change listener that updates currentPage tracker.
 */
public final class LoginSignUpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoginSignUpActivity activity;

    public LoginSignUpPageChangeListener(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = position;
    }
}
