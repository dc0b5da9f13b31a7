/*
 * Feeds a ViewPager with top-offer banners: each TopOffer becomes a page inflated from flipcard
 * whose image Picasso loads, with a default drawable as fallback. Tapping a banner logs a Firebase
 * Analytics event for its position. It then switches on the offer's click action string to log a
 * more specific event and start the matching screen, often choosing a signed-in or signed-out
 * destination by whether Preferences holds a token. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and isViewFromObject matches by identity, so each
 * page object is its own LinearLayout view. saveState discards the base class's per-page states.
 */
package com.telvavia.phone.advice.adapters;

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
import com.telvavia.phone.advice.calrolixSectionFragment.CalrolixSectionMainActivity;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.TopOffer;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.javaclass.AstroListMainViewAll;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.MainActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.ServiceConstant;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

public class SlidePageFragmentAdapter extends PagerAdapter {
    /**
     * Used to inflate pages, resolve strings and start activities; the Calrolix and
     * AstroYogiGalaxy actions cast it to MainActivity, so those actions require the adapter to be
     * built with a MainActivity.
     */
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * One page per entry, held by reference; getCount reads its size each time, so changes to the
     * list need notifyDataSetChanged on this adapter.
     */
    private List<TopOffer> ImagesArray;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Rebuilt on each category or topic click and sent as an intent extra; only those two actions
     * write it.
     */
    private FilterFieldsForAstroList filterFields;

    public SlidePageFragmentAdapter(Context context, List<TopOffer> ImagesArray) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ImagesArray = ImagesArray;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);


    }

    @Override
    public int getCount() {
        return ImagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so identity comparison is enough; the
        // cast requires the flipcard root to be a LinearLayout, as destroyItem also assumes.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the page is added explicitly with addView once its click
        // listener is set.
        View itemView = mLayoutInflater.inflate(R.layout.flipcard, container, false);

        ImageView imageView = itemView.findViewById(R.id.imgvFlipImage);
        // An empty URL shows the default drawable without any request; the URL must be non-null,
        // since isEmpty is called on it directly.
        if (ImagesArray.get(position).getImageUrl().isEmpty()) {
            imageView.setImageResource(R.drawable.blogdiscriptiondefault);

        } else {
            try {
                // Loads asynchronously; onlyScaleDown makes resize shrink only images larger than
                // 400 by 400 pixels, and the same default drawable stands in while loading and on
                // failure. The catch only sees exceptions thrown while setting up the request,
                // because a failed download shows the error drawable instead.
                Picasso.get()
                        .load(ImagesArray.get(position).getImageUrl())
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

        // The lambda captures position and reads ImagesArray again on each click, so it acts on
        // whatever entry sits at that index at click time. A null entry or a null or empty click
        // action makes the tap do nothing.
        imageView.setOnClickListener(
                v -> {
                    if (ImagesArray.get(position) != null &&
                            ImagesArray.get(position).getClickAction() != null &&
                            !ImagesArray.get(position).getClickAction().isEmpty()) {
                        try {
                            Bundle params1 = new Bundle();
                            // The event name is a string resource with the page index appended, so
                            // position 2 logs that prefix followed by "2" and each banner slot
                            // gets its own event. A failure here is recorded and does not stop
                            // navigation.
                            mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.MainScreen_Top_Banner_click_) + position, params1);

                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // A String switch compares with equals, so action names must match
                        // exactly, including case; any other value reaches default and does
                        // nothing.
                        switch (ImagesArray.get(position).getClickAction()) {
                            case "LoyaltyWallet":
                                // Category events are logged only when the payload carries a
                                // category; the token-based navigation below runs either way.
                                if (ImagesArray.get(position).getPayload() != null &&
                                        ImagesArray.get(position).getPayload().getAstroCategory() != null) {
                                    Bundle params = new Bundle();
                                    mFirebaseAnalytics.logEvent("AstrologerAstroCategory_Banner_Click", params);
                                    Bundle params1 = new Bundle();
                                    mFirebaseAnalytics.logEvent(ImagesArray.get(position).getPayload().getAstroCategory().getGroupName() + "_Banner", params1);
                                }

                                // With no stored token the user sees LoyaltyScreenActivity; with a
                                // token they see UserLoyaltyStatusActivity.
                                if (Preferences.getREAL_TOKEN(mContext) == null) {
                                    mContext.startActivity(new Intent(mContext, LoyaltyScreenActivity.class));
                                } else {
                                    mContext.startActivity(new Intent(mContext, UserLoyaltyStatusActivity.class));
                                }

                                break;

                            case "Matchmaking":
                                //analytics
                                Bundle params2 = new Bundle();
                                mFirebaseAnalytics.logEvent("AstrologerGlxymtchmkng_Banner_Click", params2);

                                Intent matchmakingIntent = new Intent(v.getContext(), CalrolixSectionMainActivity.class);
                                Bundle bundle = new Bundle();
                                // The extra key and value select which tab
                                // CalrolixSectionMainActivity opens: "tab1" here, "tab0" for Calrolix.
                                bundle.putString("conditionone","tab1");
                                matchmakingIntent.putExtras(bundle);
                                v.getContext().startActivity(matchmakingIntent);
                                break;

                            case "Calrolix":
                                //analytics
                                Bundle param2 = new Bundle();
                                mFirebaseAnalytics.logEvent("AstrologerGalaxykundli_Banner_Click", param2);
                                ((MainActivity) mContext).callreadfragment();
                                Intent CalrolixIntent = new Intent(v.getContext(), CalrolixSectionMainActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("conditionzero","tab0");
                                CalrolixIntent.putExtras(bundle1);
                                v.getContext().startActivity(CalrolixIntent);
                                break;

                            case "AstroYogiGalaxy":
                                //analytics
                                Bundle param3 = new Bundle();
                                mFirebaseAnalytics.logEvent("AstrologerGalaxyReading_Banner_Click", param3);
                                ((MainActivity) mContext).callreadfragment();
                                break;

                            case "AstrologerProfile":
                                try {
                                    // The inner try keeps an analytics failure from blocking the
                                    // profile launch; the outer one catches a NullPointerException
                                    // from the payload and only prints it.
                                    try {
                                        Bundle params4 = new Bundle();
                                        mFirebaseAnalytics.logEvent("AstrologerProfile_Banner_Click", params4);
                                        Bundle params5 = new Bundle();
                                        mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.AstrologerProfile_Banner), params5);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        FirebaseCrashlytics.getInstance().recordException(e);

                                    }
                                    // Without a payload only the events are logged; with one,
                                    // AstroProfile opens for the payload's astrologer id with
                                    // Notification set to false.
                                    if (ImagesArray.get(position).getPayload() != null) {
                                        mContext.startActivity(new Intent(mContext, AstroProfile.class)
                                                .putExtra("AstrologerLoginId", ImagesArray.get(position).getPayload().getAstroLogerId())
                                                .putExtra("Notification", false));
                                    }
                                } catch (NullPointerException exception) {
                                    exception.printStackTrace();
                                }
                                break;

                            case "AstrologerAstroCategory":
                                try {
                                    // getPayload() is not checked first, so a null payload throws
                                    // inside the try and is caught, and the tap then only prints a
                                    // stack trace.
                                    if (ImagesArray.get(position).getPayload().getAstroCategory() != null) {
                                        Bundle params6 = new Bundle();
                                        mFirebaseAnalytics.logEvent("AstrologerAstroCategory_Banner_Click", params6);
                                        Bundle params11 = new Bundle();
                                        mFirebaseAnalytics.logEvent(ImagesArray.get(position).getPayload().getAstroCategory().getGroupName() + "_Banner", params11);

                                        // The category id is stored twice on the filter, as a
                                        // single string and as a one-element set; for id 7 both
                                        // hold "7". The filter travels as an intent extra, so
                                        // FilterFieldsForAstroList must be Serializable or
                                        // Parcelable.
                                        filterFields = new FilterFieldsForAstroList();
                                        filterFields.setDltdAstroCategoryId(ImagesArray.get(position).getPayload().getAstroCategory().getAstroCategoryId().toString());
                                        HashSet<String> tempAstroCatId = new HashSet<String>();
                                        tempAstroCatId.add(ImagesArray.get(position).getPayload().getAstroCategory().getAstroCategoryId().toString());
                                        filterFields.setDltdAstroCategoryIdString(tempAstroCatId);
                                        mContext.startActivity(new Intent(mContext, AstroListMainViewAll.class).putExtra("filterFields", filterFields).putExtra("CategoryName", ImagesArray.get(position).getPayload().getAstroCategory().getGroupName()));
                                    }
                                } catch (NullPointerException exception) {
                                    exception.printStackTrace();
                                }
                                break;

                            case "AstrologerAstroTopic":
                                if (ImagesArray.get(position).getPayload() != null &&
                                        ImagesArray.get(position).getPayload().getAstroTopic() != null) {
                                    try {
                                        Bundle params7 = new Bundle();
                                        mFirebaseAnalytics.logEvent("AstrologerAstroTopic_Banner_Click", params7);
                                        Bundle params13 = new Bundle();
                                        mFirebaseAnalytics.logEvent(ImagesArray.get(position).getPayload().getAstroTopic().getGroupName() + "_Banner", params13);

                                        filterFields = new FilterFieldsForAstroList();
                                        // Topic ids go into the same category-id fields as in the
                                        // category case; the screen title uses the topic's name,
                                        // while the event above uses its group name.
                                        filterFields.setDltdAstroCategoryId(ImagesArray.get(position).getPayload().getAstroTopic().getAstroTopicId().toString());
                                        HashSet<String> tempAstroCatId = new HashSet<String>();
                                        tempAstroCatId.add(ImagesArray.get(position).getPayload().getAstroTopic().getAstroTopicId().toString());
                                        filterFields.setDltdAstroCategoryIdString(tempAstroCatId);
                                        mContext.startActivity(new Intent(mContext, AstroListMainViewAll.class).putExtra("filterFields", filterFields).putExtra("CategoryName", ImagesArray.get(position).getPayload().getAstroTopic().getName()));
                                    } catch (NullPointerException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                                break;

                            case "Wallet":
                                try {
                                    Bundle params8 = new Bundle();
                                    mFirebaseAnalytics.logEvent(mContext.getResources().getString(R.string.Wallet_Banner), params8);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                                // A stored token opens the wallet; without one the user is sent to
                                // LoginSignUpActivity instead.
                                if (Preferences.getREAL_TOKEN(mContext) != null) {
                                    mContext.startActivity(new Intent(mContext, MyWallet.class));
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginSignUpActivity.class));
                                }
                                break;
                            case "Webview": {
                                // Three inputs decide the outcome. isSignUp equal to "true" in any
                                // case with no token opens login instead of the web view.
                                // Otherwise a present token is combined with the click URL by
                                // GenerateEntryUrlForWebView, and without a token the raw click
                                // URL is loaded. For example, isSignUp null with no token opens
                                // IPLWebViewActivity with the click URL unchanged.
                                if (ImagesArray.get(position).getIsSignUp() != null) {
                                    if (ImagesArray.get(position).getIsSignUp().equalsIgnoreCase("true")) {
                                        if (Preferences.getREAL_TOKEN(mContext) == null) {
                                            Bundle params9 = new Bundle();
                                            mFirebaseAnalytics.logEvent("topbanner_webview_login", params9);
                                            mContext.startActivity(new Intent(mContext, LoginSignUpActivity.class));
                                            break;
                                        } else {
                                            Bundle params9 = new Bundle();
                                            mFirebaseAnalytics.logEvent("topbanner_webview_web", params9);

                                            Intent loginIntent = new Intent(mContext, IPLWebViewActivity.class);
                                            loginIntent.putExtra("Heading", ImagesArray.get(position).getHeading());
                                            loginIntent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                            mContext.startActivity(loginIntent);
                                            break;
                                        }

                                    } else {
                                        // Logged for any isSignUp value other than "true", before
                                        // the token check; the branch for a null isSignUp logs no
                                        // webview event.
                                        Bundle params11 = new Bundle();
                                        mFirebaseAnalytics.logEvent("topbanner_webview_web", params11);

                                        if (Preferences.getREAL_TOKEN(mContext) != null) {
                                            Intent loginIntent = new Intent(mContext, IPLWebViewActivity.class);
                                            loginIntent.putExtra("Heading", ImagesArray.get(position).getHeading());
                                            loginIntent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                            mContext.startActivity(loginIntent);
                                            break;
                                        } else {
                                            Intent webviewintent = new Intent(mContext, IPLWebViewActivity.class);
                                            webviewintent.putExtra("Heading", ImagesArray.get(position).getHeading());
                                            webviewintent.putExtra("Url", ImagesArray.get(position).getClickUrl());
                                            mContext.startActivity(webviewintent);
                                            break;

                                        }

                                    }
                                } else {
                                    // Same token-based choice as the branch above, but without an
                                    // analytics event.
                                    if (Preferences.getREAL_TOKEN(mContext) != null) {
                                        Intent loginIntent = new Intent(mContext, IPLWebViewActivity.class);
                                        loginIntent.putExtra("Heading", ImagesArray.get(position).getHeading());
                                        loginIntent.putExtra("Url", ServiceConstant.GenerateEntryUrlForWebView(ImagesArray.get(position).getClickUrl(), Preferences.getREAL_TOKEN(mContext)));
                                        mContext.startActivity(loginIntent);
                                        break;
                                    } else {
                                        Intent webviewintent = new Intent(mContext, IPLWebViewActivity.class);
                                        webviewintent.putExtra("Heading", ImagesArray.get(position).getHeading());
                                        webviewintent.putExtra("Url", ImagesArray.get(position).getClickUrl());
                                        mContext.startActivity(webviewintent);
                                        break;

                                    }
                                }

                            }

                            // Any other action string is ignored.
                            default:
                                break;
                        }

                    }
                });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added; the cast relies on the same LinearLayout
        // root.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Parcelable saveState() {
        // The cast and null check cover whatever the base class returns; when it returns null,
        // null is returned and no state is saved.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return bundle;
    }
}
