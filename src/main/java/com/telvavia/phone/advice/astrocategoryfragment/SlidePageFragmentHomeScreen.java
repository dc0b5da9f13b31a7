/*
 * Shows a paged image slider with a circle indicator and turns its pages on its own. onCreateView
 * inflates the layout once and calls init, which fills the pager with five TopOffer entries. init
 * then starts a Timer whose task posts a Runnable to a main-thread Handler, so each page change
 * happens on the UI thread. A page listener keeps currentPage in step with manual swipes. Update
 * later swaps in a new list and must come after init, because it uses the views init looked up;
 * onDestroy and onDetach stop the timer.
 */
package com.telvavia.phone.advice.astrocategoryfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.SlidePageFragmentAdapter;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.TopOffer;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class SlidePageFragmentHomeScreen extends Fragment {

    CircleIndicator indicator;
    ViewPagerCustomDuration viewpager;
    SlidePageFragmentAdapter mAdapter;
    View view = null;

    /**
     * Entry count the auto-advance Runnable uses to know when to wrap; set by init and again by
     * Update.
     */
    Integer arrayLength;
    /**
     * Index of the page shown, written by both the page listener and the Runnable; both run on the
     * main thread, so the two writes cannot interleave.
     */
    int currentPage;
    Handler handler;
    Runnable Update;
    Timer timer;
    Timer swipeTimer;

    List<TopOffer> ImagesArray = new ArrayList<>();

    public static SlidePageFragmentHomeScreen newInstance(int count, String title) {
        SlidePageFragmentHomeScreen fragment = new SlidePageFragmentHomeScreen();
        return fragment;
    }


    @Override
    public void onResume() {
        // Stores the connection state in a shared static before the base resume runs, so code
        // reading CommenUtil.networkConnectionCheck sees the state as of this resume.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * Replaces the slider content by building a new adapter over the given offers; a null list
     * leaves the current pages untouched. viewpager and indicator must already be set by init, or
     * this throws. currentPage is not reset, so if it is at or past the last index of the new
     * list, the next tick wraps to page 0.
     */
    public void Update(List<TopOffer> topOffers) {
        if (topOffers != null) {
            ImagesArray = topOffers;
            arrayLength = topOffers.size();
            mAdapter = new SlidePageFragmentAdapter(getActivity(), topOffers);
            viewpager.setAdapter(mAdapter);
            // The indicator is re-bound to the pager and observes the new adapter, so its dots
            // follow the new page count.
            indicator.setViewPager(viewpager);
            mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        }
    }

    /**
     * The first auto-advance fires 1000 ms after init, and later ones follow every 5000 ms counted
     * from the previous run, since Timer.schedule uses fixed delay.
     */
    final long DELAY_MS = 1000;
    final long PERIOD_MS = 5000;

    @Override
    public void onDestroy() {
        ImagesArray = null;
        // Cancelling stops the timer thread from posting page changes after the fragment is gone;
        // the null check covers a fragment whose init never ran because it had no activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ImagesArray = null;
        // Same cancel as in onDestroy; a second Timer.cancel call has no further effect.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetach();
    }


    /**
     * Builds the initial list of five TopOffer entries, each given the same image URL value, so
     * the pager has pages before Update supplies other offers.
     */
    public ArrayList<TopOffer> DataViewPager() {
        ArrayList<TopOffer> IMAGE = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TopOffer topOffer = new TopOffer();
            topOffer.setImageUrl("");
            IMAGE.add(topOffer);
        }
        return IMAGE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so only the first call inflates, while
        // init still runs on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.slidepagerfragmenthomescreen, container, false);
        }
        init();
        return view;
    }

    public void init() {
        // Without an activity the adapter cannot be built, so nothing is set up and no timer
        // starts.
        if (getActivity() != null) {
            indicator = view.findViewById(R.id.indicator);
            indicator = view.findViewById(R.id.indicator);
            viewpager = view.findViewById(R.id.viewpager);
            ImagesArray = DataViewPager();
            mAdapter = new SlidePageFragmentAdapter(getActivity(), ImagesArray);
            arrayLength = ImagesArray.size();

            viewpager.setScrollDurationFactor(2);
            viewpager.setAdapter(mAdapter);
            indicator.setViewPager(viewpager);
            // Counting starts from the item the pager shows at this point.
            currentPage = viewpager.getCurrentItem();


            // A cancelled Timer cannot be restarted, and init may run again on a kept view, so any
            // earlier timer is stopped and a new one is made; this keeps a single task advancing
            // pages.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Tracks manual swipes so that the next automatic step moves on from the page the user
            // chose.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    currentPage = i;
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // A Handler created here binds to the main thread running onCreateView, so the posted
            // Runnable runs there; ViewPager may only be changed from the UI thread.
            final Handler handler = new Handler();
            // Advances the slider one page, wrapping back to the first page after the last
            final Runnable Update = new Runnable() {
                public void run() {
                    // With 5 entries, at page 4 the check 4 >= 4 holds, so currentPage becomes -1
                    // and the pre-increment shows page 0; at page 2 it simply moves to page 3. An
                    // empty list gives arrayLength 0, so the check always holds and page 0 is
                    // requested each time.
                    if (currentPage >= arrayLength - 1) {
                        currentPage = -1;
                    }
                    viewpager.setCurrentItem(++currentPage, true);
                }
            };

            if (timer != null) {
                // The TimerTask runs on the Timer's own thread, so it only posts Update to the
                // handler instead of changing pages itself.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
            }
        }
    }
}
