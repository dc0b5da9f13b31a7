/*
 * Runs one of several login-screen actions chosen by the action code. The main ones drive the
 * banner pager's automatic advance and start the login or sign-up flow.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;

import crashreport.CrashReporter;

public final class LoginScreenRunnable implements Runnable {
    public final int action;
    public final LoginScreen screen;

    public LoginScreenRunnable(LoginScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        LoginScreen screen = this.screen;
        switch (action) {
            case 0:
                // wrap around once the last item is reached
                if (screen.retryAttempts == screen.statusCode.intValue()) {
                    screen.retryAttempts = 0;
                }
                if (screen.retryAttempts < screen.statusCode.intValue()) {
                    ((ViewPagerCustomDuration) screen.binding.viewPager).setCurrentItem(screen.retryAttempts++, true);
                    break;
                }
                break;
            case 1:
                int noValue = LoginScreen.NO_VALUE;
                screen.hideKewboard();
                // An analytics failure is recorded but does not stop openLoginSignUp from running.
                try {
                    screen.firebaseAnalytics.a(new Bundle(), "L_S_activatefirebase_otp_initiate");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                screen.openLoginSignUp(Boolean.TRUE);
                break;
            // Action 2 and any other code do the same thing: they hide the overlay.
            case 2:
                screen.binding.overlayLayout.setVisibility(View.GONE);
                break;
            default:
                screen.binding.overlayLayout.setVisibility(View.GONE);
                break;
        }
    }
}
