/*
 * Hosts an auto-advancing banner pager. init, run from each onCreateView, fills the pager with
 * five placeholder banners, attaches the page indicator, and starts a Timer. After DELAY_MS and
 * then every PERIOD_MS, the Timer posts a runnable to a Handler that moves the pager to the next
 * page. Update later swaps in an adapter over the real banner list. currentPage is shared between
 * the page-change listener and that runnable, and arrayLength bounds the wrap-around. onDestroy
 * and onDetach cancel the Timer.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrocategoryfragment.SlidePageFragmentHomeScreen;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.TopBanner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

/**
 * Hosts the calrolix banner pager. It shows five placeholder banners until Update supplies the real
 * list, and auto-advances the pages.
 */
public class SlidePageFragmentCalrolixScreen extends Fragment {
    CircleIndicator indicator;
    ViewPagerCustomDuration viewpager;
    SlidePageFragmentCalrolixAdapterr mAdapter;

    View view = null;

    /**
     * Page count used by the auto-advance wrap check; set in both init and Update so it follows
     * the current adapter.
     */
    Integer arrayLength;
    /**
     * Written both by the page-change listener (manual swipes) and by the auto-advance runnable,
     * so a swipe moves the next automatic step along with it.
     */
    int currentPage;
    final long DELAY_MS = 1000;
    final long PERIOD_MS = 5000;

    Timer timer;
    Runnable Update;
    Handler handler;
    Timer swipeTimer;
    /**
     * Kept in a field so a repeated init can remove the previous listener before adding a new one,
     * avoiding duplicate listeners.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    List<TopBanner> ImagesArray = new ArrayList<>();

    @Override
    public void onResume() {
        // Refreshes the shared static network flag each time the fragment resumes.
        CommenUtil.networkConnectionCheck=ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }
    public SlidePageFragmentCalrolixScreen() {
    }



    public static SlidePageFragmentHomeScreen newInstance(int page, String title) {
        SlidePageFragmentHomeScreen fragmentFirst = new SlidePageFragmentHomeScreen();
        return fragmentFirst;
    }

    public void Update(List<TopBanner> list)
    {
        // A null list is ignored, so the current pages (placeholders or earlier banners) stay.
        if(list!=null)
        {
            ImagesArray=list;
            // This path needs init to have run, since it uses viewpager and indicator. The
            // indicator observer makes the dots follow later data-set changes. currentPage is not
            // reset, so a shorter list relies on the wrap check in the runnable.
            if (getActivity()!=null) {
                mAdapter = new SlidePageFragmentCalrolixAdapterr(getActivity(), list);
                arrayLength = list.size();
                viewpager.setAdapter(mAdapter);
                indicator.setViewPager(viewpager);
                mAdapter.registerDataSetObserver(indicator.getDataSetObserver());

            }
        }
    }




    @Override
    public void onDestroy() {
        ImagesArray = null;
        // Timer.cancel has no effect on an already cancelled timer, so running it in both
        // onDestroy and onDetach is harmless.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ImagesArray = null;
        if (timer != null) {
            timer.cancel();
        }
        super.onDetach();
    }


    // Placeholder banners shown until the real list arrives
    public ArrayList<TopBanner> DataViewPager() {
        // Five banners with empty image URLs, which the adapter draws with its default drawable
        // without a network load.
        ArrayList<TopBanner> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {

            TopBanner data = new TopBanner();


            data.setImageUrl("");

            list.add(data);

        }
        return list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached and reused when the view is recreated, but init still runs
        // every time. Each run rebuilds the adapter with placeholders and restarts the timer.
        if (view == null) {

            view = inflater.inflate(R.layout.slidepagerfragmenthomescreen, container, false);
        }
        init();
        return view;

    }



    public void init() {
        // Without an attached activity nothing is set up, and the views, adapter and timer stay as
        // they were.
        if (getActivity()!=null) {
            indicator = (CircleIndicator) view.findViewById(R.id.indicator);
            indicator=(CircleIndicator)view.findViewById(R.id.indicator);

            viewpager = (ViewPagerCustomDuration) view.findViewById(R.id.viewpager);

            ImagesArray = DataViewPager();
            mAdapter = new SlidePageFragmentCalrolixAdapterr(getActivity(), ImagesArray);

            arrayLength = ImagesArray.size();
            viewpager.setScrollDurationFactor(2);
            viewpager.setAdapter(mAdapter);

            indicator.setViewPager(viewpager);

            // Starts the auto-advance from the page the pager already shows.
            currentPage = viewpager.getCurrentItem();
            // Cancelling the previous timer before creating a new one keeps only one auto-advance
            // schedule running after repeated init calls.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();

            if (pageChangeListener != null) {
                viewpager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewpager.addOnPageChangeListener(pageChangeListener);


            // Auto-advance the pager, wrapping back to the first page
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                @Override
                public void run() {
                    // Each tick selects the page after the one shown; from the last page (the
                    // fifth with the placeholders), or past a shorter list's end, it wraps to the
                    // first page.
                    if (currentPage >= arrayLength - 1) {
                        currentPage = -1;
                    }
                    // With five pages and currentPage 4, the check sets it to -1 and the
                    // pre-increment selects page 0; from page 2 it simply selects page 3.
                    viewpager.setCurrentItem(++currentPage, true);
                }
            };
            if (timer != null) {
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // Only the post happens on the timer thread; the runnable itself runs
                        // later on the handler's thread.
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
            }

        }
    }


}
