/*
 * Reacts to values observed by the login screen, and mode sets the expected type. Mode 0 takes a
 * banner response and fills the image pager, mode 1 takes a Boolean for the progress bar, and any
 * other mode takes a String shown as a long toast.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dispatch3.TaskRunnable;

import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.main.model.loginSignUp.GetAppSignupScreenBannerV4Response;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;

public final class LoginScreenObserver implements Observer {
    public final int mode;
    public final LoginScreen screen;

    public LoginScreenObserver(LoginScreen loginScreen, int mode) {
        this.mode = mode;
        this.screen = loginScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginScreen loginScreen = this.screen;
        switch (mode) {
            case 0:
                GetAppSignupScreenBannerV4Response data = (GetAppSignupScreenBannerV4Response) obj;
                // The list is cleared first, so a response with no banners leaves an empty list
                // rather than the previous set.
                loginScreen.imageList.clear();
                // Each level of the nested response may be null, and only a non-empty mapped list
                // is copied in.
                if (data.getData() != null && data.getData().getMappedData() != null && !data.getData().getMappedData().isEmpty()) {
                    loginScreen.imageList.addAll(data.getData().getMappedData());
                }
                if (loginScreen.imageList != null && !loginScreen.imageList.isEmpty()) {
                    loginScreen.binding.bannerPlaceholder.setVisibility(View.GONE);
                    ((ViewPagerCustomDuration) loginScreen.binding.viewPager).setVisibility(View.VISIBLE);
                    // The placeholder is hidden, the pager revealed and the TaskRunnable posted
                    // only when images exist; otherwise the placeholder is left as it was.
                    loginScreen.runOnUiThread(new TaskRunnable(28, loginScreen, loginScreen.imageList));
                    break;
                }
                break;
            case 1:
                ((ProgressBar) loginScreen.binding.progressBar).setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
                break;
            default:
                String str = (String) obj;
                int noValue = LoginScreen.NO_VALUE;
                loginScreen.getClass();
                Toast.makeText(loginScreen, str, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
