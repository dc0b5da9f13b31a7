/*
 * Shows a list of top banners as pager pages and turns a tap on a banner into a screen launch.
 * instantiateItem inflates one flipcard per position, loads its image, and attaches a click
 * listener. At click time the listener reads the banner at that position again from the shared
 * list, logs an analytics event, and picks a target activity by switching on the click action
 * string. For some actions the choice also depends on whether a stored token exists. The inflated
 * view is returned as the page's key object, which isViewFromObject and destroyItem rely on.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.TopBanner;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.ServiceConstant;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

/**
 * Pager adapter for the calrolix top banners. Each page is a flipcard image, and tapping it routes
 * by the banner's click action. The page count follows the list passed in, which is held by
 * reference rather than copied.
 */
public class SlidePageFragmentCalrolixAdapterr extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<TopBanner> ImagesArray;
    /**
     * Obtained once in the constructor and reused for every banner-click event in the listeners
     * below.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Shared across clicks: each category or topic tap replaces it with a fresh filter before it
     * is sent as an extra, so no earlier selection carries over.
     */
    private FilterFieldsForAstroList filterFields;

    /**
     * The context is used both to inflate pages and to start every target activity; the screen
     * fragment passes its activity here.
     */
    public SlidePageFragmentCalrolixAdapterr(Context context, List<TopBanner> ImagesArray) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ImagesArray = ImagesArray;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    @Override
    public int getCount() {
        // The page count is read from the list the adapter was built with, so a null list would
        // throw; the screen only builds it with its placeholder list or a non-null list from
        // Update.
        return ImagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check against the object returned by instantiateItem; the cast assumes the
        // flipcard layout's root is a LinearLayout, as destroyItem does too.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without attaching (false) because the view is added to the container explicitly
        // just before it is returned.
        View itemView = mLayoutInflater.inflate(R.layout.flipcard, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imgvFlipImage);




        // An empty URL, as on every placeholder banner, skips Picasso and shows the bundled
        // default drawable directly.
        if (ImagesArray.get(position).getImageUrl().isEmpty()) {
            imageView.setImageResource(R.drawable.blogdiscriptiondefault);
        }else {

            try {
                // The default drawable shows while the image loads and again if loading fails; the
                // 400x400 resize with onlyScaleDown only shrinks larger images and never enlarges
                // small ones. Only exceptions thrown while the request is being set up reach the
                // catch.
                Picasso.get().load(ImagesArray.get(position).getImageUrl())
                        .placeholder(R.drawable.blogdiscriptiondefault)
                        .resize(400, 400)
                        .onlyScaleDown()
                        .error(R.drawable.blogdiscriptiondefault)
                        .into(imageView);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

        }


        // The listener captures only the position and looks the banner up again when tapped, so it
        // acts on whatever the list holds at that index at click time.
        imageView.setOnClickListener((View v) -> {

            if (ImagesArray.get(position) != null) {


                // A null or empty click action makes the tap do nothing, not even log an event. An
                // action that matches no case below still logs the generic event but launches
                // nothing.
                if (ImagesArray.get(position).getClickAction() != null && !ImagesArray.get(position).getClickAction().isEmpty()) {
                    try {
                        Bundle bundle=new Bundle();
                        // The event name is the string resource with the position appended; a tap
                        // on position 2 logs the resource text followed by "2".
                        mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.kundlibannerclick)+position, bundle);
                    } catch (Exception e) {

                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // String switch compares with equals, so action names must match case exactly.
                    switch (ImagesArray.get(position).getClickAction()) {
                        case "AstrologerAstroCategory":

                            try {
                                // The payload is not null-checked here; a missing payload raises a
                                // NullPointerException that the catch below swallows, so the tap
                                // silently does nothing.
                                if (ImagesArray.get(position).getPayload().getAstroCategory() != null) {

                                    Bundle bundle=new Bundle();
                                    mFirebaseAnalytics.logEvent("calrolix_AstroCategory_Banner_Click", bundle);

                                    filterFields = new FilterFieldsForAstroList();

                                    // The same category id goes into the filter twice: as the
                                    // single id and as a one-element set. The list screen receives
                                    // the filter under "filterFields" and the group name under
                                    // "CategoryName".
                                    filterFields.setDltdAstroCategoryId(ImagesArray.get(position).getPayload().getAstroCategory().getAstroCategoryId().toString());
                                    HashSet<String> astrocategoryIdString = new HashSet<>();

                                    astrocategoryIdString.add(ImagesArray.get(position).getPayload().getAstroCategory().getAstroCategoryId().toString());

                                    filterFields.setDltdAstroCategoryIdString(astrocategoryIdString);
                                    mContext.startActivity(new Intent(mContext, AstroListMainViewAll.class).putExtra("filterFields", filterFields)
                                            .putExtra("CategoryName", ImagesArray.get(position).getPayload().getAstroCategory().getGroupName()));

                                }


                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }


                            break;

                        case "AstrologerAstroTopic":

                            // Unlike the category branch, payload and topic are checked
                            // explicitly, so a banner without them falls through to break without
                            // logging.
                            if (ImagesArray.get(position).getPayload() != null &&
                                    ImagesArray.get(position).getPayload().getAstroTopic() != null) {
                                try {
                                    Bundle bundle = new Bundle();
                                    mFirebaseAnalytics.logEvent("calrolix_AstroTopic_Banner_Click", bundle);

                                    filterFields = new FilterFieldsForAstroList();

                                    // The topic id is stored through the category-id setters, so
                                    // the list screen receives it in the same filter fields as a
                                    // category id.
                                    filterFields.setDltdAstroCategoryId(ImagesArray.get(position).getPayload().getAstroTopic().getAstroTopicId().toString());

                                    HashSet<String> astroTopicsString = new HashSet<>();
                                    astroTopicsString.add(ImagesArray.get(position).getPayload().getAstroTopic().getAstroTopicId().toString());
                                    filterFields.setDltdAstroCategoryIdString(astroTopicsString);

                                    mContext.startActivity(new Intent(mContext, AstroListMainViewAll.class).putExtra("filterFields", filterFields)
                                            .putExtra("CategoryName", ImagesArray.get(position).getPayload().getAstroTopic().getName()));



                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            break;


                        case "AstrologerProfile":

                            try {

                                // Analytics failures are caught separately so that a logging error
                                // cannot stop the profile screen from opening.
                                try {
                                    Bundle bundle=new Bundle();
                                    mFirebaseAnalytics.logEvent("calrolix_AstroProfile_Banner_Click", bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }

                                if (ImagesArray.get(position).getPayload() != null) {
                                    // The profile opens for the payload's astrologer id with
                                    // "Notification" set to false.
                                    mContext.startActivity(new Intent(mContext, AstroProfile.class)
                                            .putExtra("AstrologerLoginId", ImagesArray.get(position).getPayload().getAstroLogerId()).putExtra("Notification", false));
                                }


                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }


                            break;


                        case "Wallet":
                            try {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent("calrolix_Wallet_Banner",bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            // With a stored token the wallet opens; without one the login/sign-up
                            // screen opens instead.
                            if(Preferences.getREAL_TOKEN(mContext) != null)
                            {
                                mContext.startActivity(new Intent(mContext, MyWallet.class));

                            }
                            else
                                {
                                mContext.startActivity(new Intent(mContext, LoginSignUpActivity.class));
                            }

                            break;
                        case "LoyaltyWallet":
                            Bundle loyaltyBundle = new Bundle();
                            mFirebaseAnalytics.logEvent("calrolix_LoyaltyWallet_Banner_Click",loyaltyBundle);
                            // The test runs the other way round from the wallet case: without a
                            // token a loyalty screen still opens (LoyaltyScreenActivity), and with
                            // one the user status screen opens.
                            if(Preferences.getREAL_TOKEN(mContext) == null)
                            {
                                Intent loyaltyScreenIntent = new Intent(mContext, LoyaltyScreenActivity.class);
                                mContext.startActivity(loyaltyScreenIntent);

                            }
                            else
                            {
                                Intent loyaltyScreenIntent = new Intent(mContext, UserLoyaltyStatusActivity.class);
                                mContext.startActivity(loyaltyScreenIntent);
                            }
                            break;

                        case "Webview":

                            // When isSignUp is "true" (any case), the page needs a token: without
                            // one only login opens. Any other value, or null, opens the page
                            // either way. With a token the URL comes from
                            // GenerateEntryUrlForWebView(clickUrl, token); without one the raw
                            // clickUrl is used. The null-isSignUp path logs no event.
                            if (ImagesArray.get(position).getIsSignUp() != null) {
                                if (ImagesArray.get(position).getIsSignUp().equalsIgnoreCase("true")) {
                                    if (Preferences.getREAL_TOKEN(mContext) == null) {
                                        Bundle bundle = new Bundle();
                                        mFirebaseAnalytics.logEvent("calrolix_topbanner_webview_login", bundle);
                                        Intent loginIntent = new Intent(mContext, LoginSignUpActivity.class);
                                        mContext.startActivity(loginIntent);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        mFirebaseAnalytics.logEvent("calrolix_topbanner_webview_web", bundle);
                                        Intent intent1 = new Intent(mContext, IPLWebViewActivity.class);
                                        intent1.putExtra("Heading", ImagesArray.get(position).getHeading());
                                        intent1.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                        mContext.startActivity(intent1);

                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    mFirebaseAnalytics.logEvent("calrolix_topbanner_webview_web", bundle);

                                    if (Preferences.getREAL_TOKEN(mContext) != null) {
                                        Intent intent1 = new Intent(mContext, IPLWebViewActivity.class);
                                        intent1.putExtra("Heading", ImagesArray.get(position).getHeading());
                                        intent1.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                        mContext.startActivity(intent1);

                                    } else {
                                        Intent intent1 = new Intent(mContext, IPLWebViewActivity.class);
                                        intent1.putExtra("Heading", ImagesArray.get(position).getHeading());
                                        intent1.putExtra("Url", ImagesArray.get(position).getClickUrl());
                                        mContext.startActivity(intent1);

                                    }
                                }
                            } else {
                                if (Preferences.getREAL_TOKEN(mContext) != null) {
                                    Intent intent1 = new Intent(mContext, IPLWebViewActivity.class);
                                    intent1.putExtra("Heading", ImagesArray.get(position).getHeading());
                                    intent1.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                    mContext.startActivity(intent1);

                                } else {
                                    Intent intent1 = new Intent(mContext, IPLWebViewActivity.class);
                                    intent1.putExtra("Heading", ImagesArray.get(position).getHeading());
                                    intent1.putExtra("Url", ImagesArray.get(position).getClickUrl());
                                    mContext.startActivity(intent1);

                                }


                            }


                            break;

                        case "Calrolix":
                            Bundle bundle33 = new Bundle();
                            // The two string parts concatenate to the single event name
                            // "AstrologerGalaxykundli_Banner_Click".
                            mFirebaseAnalytics.logEvent("AstrologerGalaxykundli"+"_Banner_Click", bundle33);
                            // Calrolix and Matchmaking open the same activity. They differ in the
                            // extra's key ("conditionzero" or "conditionone"), and its value names
                            // the tab.
                            Intent intent55 = new Intent(v.getContext(), CalrolixSectionMainActivity.class);


                            Bundle conditionzero = new Bundle();
                            conditionzero.putString("conditionzero", "tab0");
                            intent55.putExtras(conditionzero);
                            v.getContext().startActivity(intent55);
                            break;


                        case "Matchmaking":
                            Bundle bundle22 = new Bundle();
                            // The three string parts concatenate to
                            // "AstrologerGlxymtchmkng_Banner_Click".
                            mFirebaseAnalytics.logEvent("AstrologerGlxy"+"mtchmkng"+"_Banner_Click", bundle22);
                            Intent intent2 = new Intent(v.getContext(), CalrolixSectionMainActivity.class);
                            Bundle conditionone = new Bundle();
                            conditionone.putString("conditionone", "tab1");
                            intent2.putExtras(conditionone);
                            v.getContext().startActivity(intent2);
                            break;
                    }


                }


            }
        });

        // The view itself is returned as the page key; destroyItem removes this same object.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Parcelable saveState() {
        // When super returns no Bundle, null is returned unchanged.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);  //Don't save the state of the PagerAdapter
        }

        return bundle;
    }
}
