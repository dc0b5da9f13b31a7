/*
 * Hosts the onboarding fragments in a small activity that implements both tap callbacks and
 * records each one as "skip n" or "next n". The test shows page one and taps its skip and next,
 * then shows page four. It checks that page four hides skip, labels next "Get Started", and
 * reports the index it was created with.
 */
package com.telvavia.phone.advice.onboaedfragmentview;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.onNextClickOnBoardinterface;
import com.telvavia.phone.advice.interfaces.onSkipClickOnBoardingInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The onboarding pages tell their host which page's skip or next was tapped. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {

    /** A host as the onboarding screen is: it hears skip and next. */
    public static class Host extends AppCompatActivity implements onSkipClickOnBoardingInterface, onNextClickOnBoardinterface {
        /**
         * Holds the callbacks in the order the page buttons fired them.
         */
        final List<String> taps = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when AppCompat sets up the
            // window, which needs an AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The container gets an id one above android.R.id.content. show uses the same
            // expression to place each page.
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
        }

        @Override
        public void onSkipClick(int page) {
            taps.add("skip " + page);
        }

        @Override
        public void onNextClick(int page) {
            taps.add("next " + page);
        }
    }

    private static void show(Host host, Fragment page) {
        // commitNow runs the replace at once, so the page's views exist before the next
        // findViewById.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content + 1, page).commitNow();
    }

    @Test
    public void pagesReportTheirSkipAndNext() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        show(host, FragmentScreenOne.newInstance(0));
        host.findViewById(R.id.buttonskip).performClick();
        host.findViewById(R.id.next_btn).performClick();

        // Created with 4, and the recorded tap is "next 4", so the page reports the index it was
        // given.
        show(host, FragmentScreenFour.newInstance(4));
        assertEquals(android.view.View.GONE, host.findViewById(R.id.buttonskip).getVisibility());
        assertEquals("Get Started", ((android.widget.Button) host.findViewById(R.id.next_btn)).getText().toString());
        host.findViewById(R.id.next_btn).performClick();

        assertEquals(List.of("skip 0", "next 0", "next 4"), host.taps);
    }
}
