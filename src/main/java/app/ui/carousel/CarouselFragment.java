/*
 * Fills a ViewPager with twelve drawable banners and schedules a repeating timer task for it while
 * the fragment lives. onCreateView builds the adapter, the page listener and the timer.
 * PageSelectionListener writes each selected index into currentPage, and onDestroy and onDetach
 * cancel the timer.
 */
package app.ui.carousel;

import app.strings.AppUtils;
import app.tasks3.TaskRunnable;
import app.ui.callbacks.HandlerPostTask;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

public class CarouselFragment extends Fragment {
    public View rootView = null;
    public static final Integer[] BANNER_IMAGES = new Integer[]{2131231492, 2131231493, 2131231494, 2131231495, 2131232961, 2131232962, 2131232963, 2131232964, 2131230966, 2131233188, 2131231485, 2131232745};
    public int currentPage;
    public Integer pageCount;
    public Timer timer;
    public CarouselPagerAdapter adapter;
    public ArrayList images = new ArrayList();
    public ViewPagerCustomDuration viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused when onCreateView runs again, so the
        // layout is inflated only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(2131559255, container, false);
        }
        if (getActivity() != null) {
            CircleIndicator indicator = this.rootView.findViewById(2131363451);
            viewPager = rootView.findViewById(2131367089);
            // Copies all 12 entries into a new mutable list, which the adapter then holds by
            // reference.
            images = new ArrayList<>(Arrays.asList(BANNER_IMAGES).subList(0, 12));
            adapter = new CarouselPagerAdapter(getActivity(), images);
            pageCount = images.size();
            viewPager.setScrollDurationFactor(2.0d);
            viewPager.setAdapter(adapter);
            currentPage = viewPager.getCurrentItem();
            // Cancelling any earlier timer first keeps at most one schedule running when the view
            // is created again.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            viewPager.addOnPageChangeListener(new PageSelectionListener(this));
            // The no-argument Handler binds to the looper of the thread that calls onCreateView.
            Handler handler = new Handler();
            TaskRunnable task = new TaskRunnable(this, 25);
            Timer timer = this.timer;
            if (timer != null) {
                // auto-advance the banner: first after 1 s, then every 5 s
                timer.schedule(new HandlerPostTask(handler, task, 1), 1000L, 5000L);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Setting this field to null does not reach the adapter, which keeps its own reference to
        // the list.
        images = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        images = null;
        Timer timer = this.timer;
        if (timer != null) {
            // Timer.cancel has no effect on a timer that is already cancelled, so repeating it
            // here after onDestroy does nothing further.
            timer.cancel();
        }
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Refreshes the shared static flag with the current network availability on every
            // resume while the fragment is attached.
            AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(getActivity());
        }
    }
}
