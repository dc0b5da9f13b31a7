/*
 * Shows a swipeable carousel of the six images in imageResIds with a circle page indicator and a
 * skip text that leaves the screen. onCreate inflates the layout and checks the required children
 * in order, throwing with the name of the first missing id. It then builds a CarouselPagerAdapter
 * over the images, attaches it to the ViewPager and links the indicator to both the pager and the
 * adapter's data changes. A connectivity receiver stays registered while the activity lives, and
 * onResume refreshes the shared network flag.
 */
package com.telvavia.phone.advice.javaclass;

import app.ui.callbacks.HowItWorksPageListener;

import app.update.DispatchReceiver;

import app.strings.AppUtils;

import app.ui.carousel.CarouselPagerAdapter;

import app.wallet.SingleClickListener;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.misc.MultiKindHolder;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;

import me.relex.circleindicator.CircleIndicator;
import butterknife.BindView;
import com.telvavia.phone.advice.R;

public class How_it_works extends BaseActivityMain {
    // Views bound by the view binding.
    @BindView(R.id.imgvSkip)
    TextView imgvSkip;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.vPagerLoginScreen)
    ViewPager vPagerLoginScreen;

    public MultiKindHolder binding;
    /**
     * Drawable ids in page order; the adapter gets this array as is, so the array length is the
     * page count.
     */
    public final int[] imageResIds = {
            2131232690,
            2131232693,
            2131232692,
            2131232689,
            2131232688,
            2131232691

    };
    /**
     * Used as the Context for fetching the layout inflater the adapter needs.
     */
    public final How_it_works activity = this;
    public CarouselPagerAdapter pagerAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 7);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same lookup pattern as the other screens: missingId is advanced before each lookup so
        // the exception names the first absent view.
        View view = getLayoutInflater().inflate(2131558798, null, false);
        // id of the first required view that is missing from the layout
        int missingId = 2131363418;
        TextView actionText = ViewBindings.findChildViewById(view, 2131363418);
        if (actionText != null) {
            missingId = 2131363451;
            CircleIndicator indicator = ViewBindings.findChildViewById(view, 2131363451);
            if (indicator != null) {
                missingId = 2131364896;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364896) != null) {
                    missingId = 2131366951;
                    ViewPager pager = ViewBindings.findChildViewById(view, 2131366951);
                    if (pager != null) {
                        // The cast assumes the layout root is a RelativeLayout.
                        RelativeLayout rootView = (RelativeLayout) view;
                        binding = new MultiKindHolder(rootView, actionText, indicator, pager, 11);
                    }
                }
            }
        }
        // binding is set only when all four lookups succeed, so a null here means the layout lacks
        // a required view.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.a(new Bundle(), "How_it_works_Screen");
        Typeface semiBold = Typeface.createFromAsset(getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        ((TextView) binding.c).setTypeface(semiBold);
        Context context = activity;
        pagerAdapter = new CarouselPagerAdapter();
        // items and inflater are assigned before the adapter is attached to the pager, so the
        // pager never sees an adapter without its data.
        pagerAdapter.items = imageResIds;
        pagerAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ((ViewPager) binding.e).setAdapter(pagerAdapter);
        ((CircleIndicator) binding.d).setViewPager((ViewPager) binding.e);
        // The indicator listens to the adapter as well as the pager, so its dots follow any later
        // change in the page count.
        pagerAdapter.registerDataSetObserver(((CircleIndicator) binding.d).getDataSetObserver());
        ((ViewPager) binding.e).addOnPageChangeListener(new HowItWorksPageListener(this));
        ((TextView) binding.c).setOnClickListener(OnSingleClickListener.wrap(new SingleClickListener(this, 1)));
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Writes the same static network flag that DeleteDeactivateProfile reads.
        AdviceUtils.isNetworkConnected = AppUtils.isNetworkAvailable(How_it_works.this);
    }

    // Click handlers the view binding attaches.
    void skipView() {
        // Skip leaves the screen the same way the back key does.
        onBackPressed();
    }
}
