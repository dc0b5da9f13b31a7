/*
 * Reacts to observed values for the login screen; the case id fixed at construction decides how
 * each value is cast and used. Case 0 turns a resend-OTP ApiState into a snackbar. Case 1 fills
 * the banner and testimonial pagers from the signup banner response. Case 2 toggles the progress
 * bar from a Boolean, and any other case shows the value as a long toast. Each instance must
 * observe a source whose values match its case, or the cast throws.
 */
package app.helpers2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.model.loginSignUp.GetAppSignupScreenBannerV4Response;
import com.telvavia.phone.advice.main.network.ApiState;
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.panchang.fragments.SwitchTaskRunnable;

import java.util.ArrayList;

import app.dispatch4.TaskRunnable;
import app.strings.AppUtils;

/**
 * Observer for the login screen; the case id selects resend OTP state,
 * banner data, loading state or a toast message.
 */
public final class LoginSignUpObserver implements Observer {
    public final int caseId;
    public final LoginSignUpActivity activity;

    public LoginSignUpObserver(LoginSignUpActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginSignUpActivity activity = this.activity;
        switch (this.caseId) {
            case 0:
                ApiState apiState = (ApiState) obj;
                // Only a Success that carries data shows a message. A successful resend shows the
                // confirmation string, and an unsuccessful one shows the same error string used
                // for Error. A Success with null data shows nothing.
                if (apiState instanceof ApiState.Success) {
                    if (apiState.getData() != null) {
                        if (((ResendApiResponse) apiState.getData()).isSuccess()) {
                            AppUtils.showSnackbar(activity.getViewForSnackBar(), activity.getString(2132018838), -1, true);
                            return;
                        } else {
                            AppUtils.showSnackbar(activity.getViewForSnackBar(), activity.getString(2132019217), 0, false);
                            return;
                        }
                    }
                    return;
                } else if (apiState instanceof ApiState.Error) {
                    AppUtils.showSnackbar(activity.getViewForSnackBar(), activity.getString(2132019217), 0, false);
                    return;
                } else {
                    boolean isLoading = apiState instanceof ApiState.Loading;
                    return;
                }
            case 1:
                GetAppSignupScreenBannerV4Response v4Response = (GetAppSignupScreenBannerV4Response) obj;
                // Clearing first makes each new response replace the banner images instead of
                // adding to those from an earlier emission.
                activity.imageArray.clear();
                if (v4Response.getData() != null && v4Response.getData().getMappedData() != null && !v4Response.getData().getMappedData().isEmpty()) {
                    activity.imageArray.addAll(v4Response.getData().getMappedData());
                }
                // When no images arrive, neither the pager nor the placeholder changes visibility.
                if (!activity.imageArray.isEmpty()) {
                    activity.binding.bannerPlaceholder.setVisibility(View.GONE);
                    activity.binding.bannerViewPager.setVisibility(View.VISIBLE);
                    activity.runOnUiThread(new TaskRunnable(27, activity, activity.imageArray));
                }

                ArrayList testimonialsData = new ArrayList();
                // A plain Object is always placed first, so the testimonial list has at least one
                // entry and the pager is shown even when the response has no testimonials. With
                // three testimonials, for example, the list holds four items.
                testimonialsData.add(new Object());

                if (v4Response.getData() != null && v4Response.getData().getTestimonials() != null && !v4Response.getData().getTestimonials().isEmpty()) {
                    testimonialsData.addAll(v4Response.getData().getTestimonials());
                }
                activity.binding.testimonialViewPager.setVisibility(View.VISIBLE);
                ViewPagerCustomDuration testimonialPager = activity.binding.testimonialViewPager;
                activity.runOnUiThread(new SwitchTaskRunnable(
                        activity, testimonialsData, testimonialPager, 19));
                return;
            case 2:
                // 0 and 8 are View.VISIBLE and View.GONE: true shows the bar, and false removes it
                // from the layout.
                activity.binding.progressBar.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                return;
            default:
                Toast.makeText(activity, (String) obj, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
