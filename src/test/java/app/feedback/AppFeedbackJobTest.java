package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.preferences.AppPreferences;

import backendstub.BackendStub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.epass.activity.EPassListActivity;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialogSuccess;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ApiClients;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app's feedback from the start of a signed-in user (the state the OTP login leaves) with an
 * e-pass gifted to them: My Account, E-passes; the list offers the gift, its claim moves the pass
 * to the user (the success dialog), its OK asks for the app's rating; a tap on the third star opens the
 * feedback sheet, whose submit sends the stars and the remark, which the stand-in keeps; its close sends them as
 * skipped, and the sheet goes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFeedbackJobTest {

    private BackendStub backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = BackendStub.start();
        System.setProperty(BackendStub.URL_PROPERTY, backend.url());
        ApiClients.apiRetrofit = null;
        app = RuntimeEnvironment.getApplication();
        AppPreferences.setRealToken(app, "seed-token-asha");
        AppPreferences.setUserLoginId(app, "501");
        AdviceUtils.loadUserSession(app);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JsonObject gifts = new JsonObject();
        gifts.addProperty("501", 1);
        backend.state().add("giftedEpasses", gifts);
    }

    @After
    public void stop() {
        System.clearProperty(BackendStub.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void feedbackAfterAGiftedPassIsKept() throws Exception {
        Fragment sheet = threeStarSheet();
        EditText remark = sheet.requireView().findViewById(R.id.etRateOnPlayStore);
        assertTrue(remark.isShown());
        remark.setText("The astrologer joined late");
        sheet.requireView().findViewById(R.id.button_submit_button).performClick();

        JsonObject kept = until(() -> { synchronized (backend) {
            JsonArray all = backend.state().getAsJsonArray("appFeedback");
            return all == null || all.isEmpty() ? null : all.get(0).getAsJsonObject();
        } });
        assertEquals(501, kept.get("UserLoginId").getAsInt());
        assertEquals("3", kept.get("Rating").getAsString());
        assertEquals("The astrologer joined late", kept.get("Remark").getAsString());
        assertEquals("Epass Gift", kept.get("FeedBackType").getAsString());
        assertEquals("true", kept.get("IsAppFeedBack").getAsString());
        assertEquals("false", kept.get("IsSkipped").getAsString());
    }

    @Test
    public void theSheetsCloseKeepsTheRatingAsSkippedAndTheSheetGoes() throws Exception {
        Fragment sheet = threeStarSheet();
        sheet.requireView().findViewById(R.id.btn_close).performClick();

        JsonObject kept = until(() -> { synchronized (backend) {
            JsonArray all = backend.state().getAsJsonArray("appFeedback");
            return all == null || all.isEmpty() ? null : all.get(0).getAsJsonObject();
        } });
        assertEquals("3", kept.get("Rating").getAsString());
        assertEquals("true", kept.get("IsSkipped").getAsString());
        until(() -> sheet.isAdded() ? null : true);
    }

    /** From main as the start leaves it: E-passes, the gift claimed, its OK, then the third star, to the feedback sheet it opens. */
    private Fragment threeStarSheet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> "seed-token-asha".equals(AppPreferences.getRealToken(app)) ? null : true);
        main.findViewById(R.id.menu_account).performClick();
        until(() -> shows(main.getWindow().getDecorView(), "Asha Rao") ? true : null);
        main.findViewById(R.id.tvLiveStreamTransaction).performClick();
        EPassListActivity passes = open(EPassListActivity.class, started(main, EPassListActivity.class));

        EPassGiftDialog gift = until(() -> shown(passes, "EPassGiftDialog") instanceof EPassGiftDialog
                ? (EPassGiftDialog) shown(passes, "EPassGiftDialog") : null);
        gift.requireView().findViewById(R.id.tv_actionBtn).performClick();
        EPassGiftDialogSuccess success = until(() -> shown(passes, "EPassGiftDialog") instanceof EPassGiftDialogSuccess
                ? (EPassGiftDialogSuccess) shown(passes, "EPassGiftDialog") : null);
        assertEquals(1, backend.state().getAsJsonObject("expressPasses").get("501").getAsInt());

        success.requireView().findViewById(R.id.tv_tap_ok).performClick();
        Fragment rate = until(() -> shown(passes, "BSDialogFragment"));
        // The third star as a finger taps it, where the sheet shows it.
        tapWhereShown(rate.requireView().findViewById(R.id.star3));
        return until(() -> shown(passes, "3"));
    }

    /** A finger's down and up at the middle of the view's place in its window, found as the window finds it. */
    private static void tapWhereShown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment with this tag once its view is up, else null. */
    private static Fragment shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    /** The screen started from this activity that opens the given class (earlier ones are skipped). */
    private static Intent started(Activity from, Class<?> screen) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + screen.getName() + " started");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, letting the stand-in's answers arrive, until the condition gives a value. */
    private static <T> T until(Supplier<T> condition) throws InterruptedException {
        for (long end = System.nanoTime() + Duration.ofMinutes(2).toNanos(); System.nanoTime() < end; ) {
            T value = condition.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("the condition was not met");
    }
}
