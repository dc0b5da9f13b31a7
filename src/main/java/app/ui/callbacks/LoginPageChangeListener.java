/*
 * Records the index of each newly selected pager page in the login screen's retryAttempts field;
 * scroll progress and scroll-state changes are ignored.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.javaclass.LoginScreen;

public final class LoginPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LoginScreen screen;

    public LoginPageChangeListener(LoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(final int position) {
        // The zero-based page position overwrites the previous value on each selection.
        screen.retryAttempts = position;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
