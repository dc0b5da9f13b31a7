/*
 * Shows an auto-advancing image carousel. init fills a custom ViewPager with eight drawables
 * through SlidePageFragmentKarmaAdapter and tracks the selected page with a listener. It also
 * starts a Timer that posts a step to the main thread after one second and then every five
 * seconds, moving to the next page. currentPage is written both by the listener and by that step,
 * so the carousel continues from whatever page the user chose. Update swaps in another image list,
 * and the timer is cancelled on destroy or detach.
 */
package com.telvavia.phone.advice.karmaanddestiny;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.astrocategoryfragment.SlidePageFragmentHomeScreen;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class SlidePageFragmentKarmaScreen extends Fragment {

    ViewPagerCustomDuration viewpager;
    SlidePageFragmentKarmaAdapter mAdapter;
    CircleIndicator indicator;

    int currentPage;
    Integer arrayLength;
    Timer timer;
    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.
    Timer swipeTimer;
    Runnable Update;
    Handler handler;
    ViewPager.OnPageChangeListener pageChangeListener;

    private static final Integer[] nriimages = {R.drawable.karma_a, R.drawable.karma_b, R.drawable.karma_c, R.drawable.karma_d,R.drawable.bangalore, R.drawable.mumbai, R.drawable.delhi, R.drawable.jaipur};

    List<Integer> ImagesArray = new ArrayList<>();

    View view = null;

    @Override
    public void onResume() {
        // Refreshes the shared connectivity flag on every resume, before the base class runs.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    public static SlidePageFragmentHomeScreen newInstance(int page, String title) {
        SlidePageFragmentHomeScreen pageFragment = new SlidePageFragmentHomeScreen();
        return pageFragment;
    }

    /**
     * Needs init to have run first, because it uses viewpager and indicator. A null list is
     * ignored. When the fragment is detached, the list is stored but the pager is left as it was.
     */
    public void Update(List<Integer> ImagesArray) {
       if (ImagesArray==null)
          return;
       this.ImagesArray=ImagesArray;
        if(getActivity()==null)
            return;

       mAdapter = new SlidePageFragmentKarmaAdapter(getActivity(), ImagesArray);
       // arrayLength follows the new list so that the timer step wraps at the new list's end.
       arrayLength = ImagesArray.size();
       viewpager.setAdapter(mAdapter);
       indicator.setViewPager(viewpager);
       mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    @Override
    public void onDestroy() {

        ImagesArray = null;
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
    @Override
    public void onDetach() {

        ImagesArray = null;
        // Cancelled here as well as in onDestroy, so the timer stops at whichever comes first. A
        // second cancel has no effect.
        if (timer != null)
            timer.cancel();

        super.onDetach();
    }

    public ArrayList<Integer> DataViewPager() {
        ArrayList<Integer> list = new ArrayList<>();
        // Only the first eight entries of nriimages are copied, which matches its current length.
        // Adding drawables there requires raising this bound too.
        for (int i = 0; i < 8; i++) {
            list.add(nriimages[i]);
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls and reused when the fragment's view is recreated,
        // but init still runs each time.
        if (view == null) {
            view = inflater.inflate(R.layout.slidepagerfragmentkarmascreen, container, false);
        }
         init();
        return view;
    }

    public void init() {
        if (getActivity() == null)
            return;
        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        viewpager = (ViewPagerCustomDuration) view.findViewById(R.id.viewpager);
        ImagesArray = DataViewPager();
            mAdapter = new SlidePageFragmentKarmaAdapter(getActivity(), ImagesArray);
            arrayLength = ImagesArray.size();
            viewpager.setScrollDurationFactor(2);
            viewpager.setAdapter(mAdapter);
            currentPage = viewpager.getCurrentItem();
            // A Timer left from an earlier init is cancelled first, so only one carousel schedule
            // runs at a time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();

        /*After setting the adapter use the timer */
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

            // Created on the thread running init, normally the main thread, so posted steps can
            // change the pager, which the Timer's own thread must not do.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Each tick selects the page after the one shown; from the last page, or past
                    // a shorter list's end, it wraps to the first page.
                    if (currentPage >= arrayLength - 1) {
                        // With eight images, page 7 becomes -1 and the pre-increment below selects
                        // page 0, while page 3 simply becomes page 4.
                        currentPage = -1;
                    }
                    viewpager.setCurrentItem(++currentPage, true);
                }
            };

        if (timer != null) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }

}
