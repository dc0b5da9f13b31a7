/*
 * Shows Kaal Sarp dosha results and a row of recommended astrologers. onCreateView binds the
 * layout's views by hand, registers a connectivity receiver, logs an analytics event and sets
 * typefaces. When a network is connected, it requests dosha details with values kept in
 * AdviceUtils static fields, and it requests one page of astrologers whether or not it is online.
 * Replies come back through the interface callbacks: dosha data goes to a DispatchRunnable on the
 * UI thread, the astrologer list fills a horizontal RecyclerView, and errors become toasts. The
 * callbacks and applyColorScheme use binding, so they depend on onCreateView having built it.
 */
package app.gallaro;

import app.binding.ScreenLoadingBinding;

import app.wallet.SingleClickListener;

import app.update.DispatchReceiver;

import app.ui.callbacks.DispatchRunnable;

import reporting.CrashReporter;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.support.LogSyncer;

import app.listeners4.AstrologerClickListener;

import app.strings.AppUtils;

import app.preferences.AppPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.KalSarpaDoshaDatainterFace;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpapicall.KalsarpaDoshaApiCall;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.KalSarpMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.MainKalSarpDosh;
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter;
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

/**
 * The fragment passes itself to KalsarpaDoshaApiCall, NewAstroListManojApi and
 * AstroCategoryListAdapter, so the interface methods below are how replies and taps reach it.
 */
public class KalSarpDoshaFragment extends Fragment implements KalSarpaDoshaDatainterFace, MainViewInterface, AstrologerClickListener, RecommendInterface {

    /**
     * Filled from AdviceUtils.getLocaleTag in onCreateView and sent as the first argument of the
     * dosha request.
     */
    public String userLocation;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null until onCreateView finds every required view; the recommendation callback and
     * applyColorScheme dereference it without a null check, so they must not run before that.
     */
    public ScreenLoadingBinding binding;
    public KalsarpaDoshaApiCall kalsarpaDoshaApiCall;

    /**
     * Registered for connectivity broadcasts in onCreateView and unregistered in onDestroyView, so
     * those two calls must stay paired.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 21);
    /**
     * Tracks whether connectivityReceiver is registered. This lets onCreateView register it at
     * most once while it is registered, and keeps the destroy methods from unregistering a
     * receiver that is not registered, which Context.unregisterReceiver rejects with
     * IllegalArgumentException.
     */
    private boolean receiverRegistered = false;

    /**
     * No progress indicator is shown or hidden by this fragment; both dialog callbacks are empty.
     */
    @Override
    public void hideDialog() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void getKalSarpaDoshaSuccess(MainKalSarpDosh kalSarpMainData) {
        // Any exception while reading the response is printed and swallowed, so a malformed reply
        // leaves the screen unchanged.
        try {
            // A null reply, or a reply without data, ends here with nothing shown.
            if (kalSarpMainData == null || kalSarpMainData.getData() == null) return;
            KalSarpMainData bean = kalSarpMainData.getData();

            // The reply can arrive after the fragment has left its activity, so the null check
            // skips the update. runOnUiThread runs the DispatchRunnable at once when already on
            // the main thread, or queues it there from any other thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new DispatchRunnable(28, this, bean));
            }

        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getKalSarpaDoshaError(String error) {
        // The error string is shown unchanged in a long toast, and only while an activity is
        // attached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Holds the last recommended list; a reply whose list is null leaves the previous value in
     * place.
     */
    public ArrayList<Mainlist> mainKundaliDataArrayList;

    @Override
    public void getRecommendSuccess(MainlistdataBrifv2 mainlist) {

        // A null at any level of the reply leaves the section untouched. A non-empty list shows
        // the section with its title, click listener and adapter, while an empty list (size 0
        // takes the else branch) hides the section with GONE.
        if (mainlist != null) {
            if (mainlist.getData() != null) {
                if (mainlist.getData().getList() != null) {
                    mainKundaliDataArrayList = mainlist.getData().getList();
                    if (getActivity() != null) {
                        if (mainKundaliDataArrayList != null && mainKundaliDataArrayList.size() > 0) {
                            ((ConstraintLayout) ((LogSyncer) binding.recommendLayout).email).setVisibility(View.VISIBLE);
                            ((TextView) ((LogSyncer) binding.recommendLayout).type).setVisibility(View.VISIBLE);
                            ((TextView) ((LogSyncer) binding.recommendLayout).settings).setText(getActivity().getResources().getString(2132017884));
                            ((TextView) ((LogSyncer) binding.recommendLayout).handler).setOnClickListener(new SingleClickListener(this, 3));
                            if (getActivity() != null) {
                                AstroCategoryListAdapter dashboardAstroListAdapter = new AstroCategoryListAdapter(getActivity(), mainKundaliDataArrayList, this);
                                ((RecyclerView) ((LogSyncer) binding.recommendLayout).provider).setAdapter(dashboardAstroListAdapter);
                                // Items scroll horizontally in normal order, because reverseLayout
                                // is false.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                                ((RecyclerView) ((LogSyncer) binding.recommendLayout).provider).setLayoutManager(layoutManager);

                            }
                        } else {
                            ((ConstraintLayout) ((LogSyncer) binding.recommendLayout).email).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Recommendation errors use a short toast, unlike the long one used for dosha errors.
     */
    @Override
    public void getRecommendError(String error) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
    // to check whether network is available or not in new astrologer list api calling

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Re-read on every resume, so AdviceUtils.flagD1 holds network availability as of the
            // most recent resume rather than a live value.
            AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(getActivity());
        }
    }

    /**
     * Tints the recommendation section for a status. The values -1 and 1 each have their own
     * colors and format string, and any other value, for example 0 or 2, takes the default scheme.
     * In each scheme the container background and the handler text share one color, while the
     * handler background and both labels share a second. The type label is filled by inserting one
     * string into the scheme's format string and parsing the result as HTML.
     */
    public void applyColorScheme(int presentStatus) {
        // Colors and strings need a context, so without an activity nothing is changed.
        if (getActivity() == null) return;

        switch (presentStatus) {
            case -1: // Apply color scheme for -1
                ((ConstraintLayout) ((LogSyncer) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099934));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099935));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099934));
                ((TextView) ((LogSyncer) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099935));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099935));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017972), getActivity().getResources().getString(2132018440))));
                break;

            case 1: // Apply color scheme for 1
                ((ConstraintLayout) ((LogSyncer) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099932));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099933));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099932));
                ((TextView) ((LogSyncer) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099933));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099933));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017970), getActivity().getResources().getString(2132018440))));
                break;

            default: // Apply color scheme for other values
                ((ConstraintLayout) ((LogSyncer) binding.recommendLayout).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099936));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099937));
                ((TextView) ((LogSyncer) binding.recommendLayout).handler).setTextColor(ContextCompat.getColor(getActivity(), 2131099936));
                ((TextView) ((LogSyncer) binding.recommendLayout).settings).setTextColor(ContextCompat.getColor(getActivity(), 2131099937));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setTextColor(ContextCompat.getColor(getActivity(), 2131099937));
                ((TextView) ((LogSyncer) binding.recommendLayout).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017971), getActivity().getResources().getString(2132018440))));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView and clears the flag. A later onCreateView for a
        // recreated view then registers again, and onDestroy does not unregister a second time.
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs only if the receiver is still registered at this point; once onDestroyView has
        // unregistered it, the cleared flag makes this a no-op.
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Created on the first onCreateView that has an activity and reused when the view is
     * recreated.
     */
    public NewAstroListManojApi astroListApi;
    public final int pageStart = 2; //pageStart index
    public final int pageSize = 5; //item to show in one page

    /**
     * The analytics call sits in its own try, so an exception there is printed and does not stop
     * the DispatchRunnable from being posted with the tapped model.
     */
    @Override
    public void onClickAstrologer(int position, Mainlist model) {
        if (getActivity() != null) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.a(bundle, "Dosha_Click_Profile");
            } catch (Exception e) {
                e.printStackTrace();
            }
            getActivity().runOnUiThread(new DispatchRunnable(29, this, model));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment framework
        // adds the returned view itself.
        View rootView = inflater.inflate(2131558471, container, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception at the end names that view; for example, a missing tv_lagna leaves i at
        // R.id.tv_lagna.
        int i = R.id.app_bar_layout;
        // app_bar_layout, and later content_view, are only checked for presence and are not passed
        // to the binding.
        if ((CardView) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout) != null) {
            i = R.id.astrologers_offline_mode;
            View astrologers_offline_mode = ViewBindings.findChildViewById(rootView, R.id.astrologers_offline_mode);
            if (astrologers_offline_mode != null) {
                // The offline-mode view is bound as a nested LogSyncer binding and passed into
                // ScreenLoadingBinding with the other views.
                LogSyncer binding1 = LogSyncer.bind(astrologers_offline_mode);
                i = R.id.card_one;
                TextView card_one = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_one);
                if (card_one != null) {
                    i = R.id.cl_class;
                    CardView cl_class = (CardView) ViewBindings.findChildViewById(rootView, R.id.cl_class);
                    if (cl_class != null) {
                        i = R.id.content_view;
                        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_view) != null) {
                            i = R.id.itemView;
                            CardView itemView = (CardView) ViewBindings.findChildViewById(rootView, R.id.itemView);
                            if (itemView != null) {
                                i = R.id.tv_dasha;
                                TextView tv_dasha = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dasha);
                                if (tv_dasha != null) {
                                    i = R.id.tv_format;
                                    TextView tv_format = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_format);
                                    if (tv_format != null) {
                                        i = R.id.tv_internal_state;
                                        TextView tv_internal_state = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_internal_state);
                                        if (tv_internal_state != null) {
                                            i = R.id.tv_calrolix;
                                            TextView tv_calrolix = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_calrolix);
                                            if (tv_calrolix != null) {
                                                i = R.id.tv_lagna;
                                                TextView tv_lagna = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lagna);
                                                if (tv_lagna != null) {
                                                    i = R.id.tv_limitNo;
                                                    TextView tv_limitNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_limitNo);
                                                    if (tv_limitNo != null) {
                                                        i = R.id.tv_mangal_date;
                                                        TextView tv_mangal_date = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mangal_date);
                                                        if (tv_mangal_date != null) {
                                                            i = R.id.tv_gallaro_day;
                                                            TextView tv_gallaro_day = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_gallaro_day);
                                                            if (tv_gallaro_day != null) {
                                                                // Reached only when every lookup above succeeded;
                                                                // binding is assigned nowhere else in this class.
                                                                this.binding = new ScreenLoadingBinding((LinearLayout) rootView, binding1, card_one, cl_class, itemView, tv_dasha, tv_format, tv_internal_state, tv_calrolix, tv_lagna, tv_limitNo, tv_mangal_date, tv_gallaro_day);
                                                                // Without an activity, the receiver, analytics,
                                                                // typefaces and both requests are skipped, but the
                                                                // bound view is still returned.
                                                                if (getActivity() != null) {
                                                                    // Listens for
                                                                    // ConnectivityManager.CONNECTIVITY_ACTION
                                                                    // broadcasts; the flag check keeps a repeat call
                                                                    // from registering the receiver twice while it is
                                                                    // already registered.
                                                                    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                                                                    if (!receiverRegistered) {
                                                                        getActivity().registerReceiver(connectivityReceiver, filter);
                                                                        receiverRegistered = true;
                                                                    }
                                                                    if (getActivity() != null) {
                                                                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                                                                        try {
                                                                            Bundle bundle = new Bundle();
                                                                            mFirebaseAnalytics.a(bundle, "KaalSarpDoshFragment");
                                                                        } catch (NullPointerException exception) {
                                                                            // Only a NullPointerException is caught here and
                                                                            // sent to CrashReporter; any other exception from
                                                                            // the analytics call propagates out of onCreateView.
                                                                            CrashReporter.getInstance().recordException(exception);
                                                                        }
                                                                        // createFromAsset throws a RuntimeException if the
                                                                        // font file is not in the assets.
                                                                        Typeface josefinRegular = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
                                                                        ((TextView) binding.resolver).setTypeface(josefinRegular);
                                                                        ((TextView) binding.holder).setTypeface(josefinRegular);
                                                                        ((TextView) binding.errorReporter).setTypeface(josefinRegular);
                                                                        ((TextView) binding.cachedLoader).setTypeface(josefinRegular);
                                                                        String date = String.valueOf(AdviceUtils.savedInt9);
                                                                        String month = String.valueOf(AdviceUtils.savedInt8);

                                                                        if (month.length() == 1) {
                                                                            month = "0" + month;
                                                                        }
                                                                        if (date.length() == 1) {
                                                                            date = "0" + date;
                                                                        }
                                                                    }

                                                                    // A new API object is built on every onCreateView,
                                                                    // with this fragment passed as both of its first two
                                                                    // arguments.
                                                                    kalsarpaDoshaApiCall = new KalsarpaDoshaApiCall(this, this, getActivity());
                                                                    // The semi-bold face goes to five labels. holder,
                                                                    // errorReporter, resolver and cachedLoader then
                                                                    // switch from the Josefin face set above to the
                                                                    // regular face, because the last setTypeface call
                                                                    // wins.
                                                                    Typeface material = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                                                                    Typeface weightlessSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                    ((TextView) binding.startAction).setTypeface(material);
                                                                    ((TextView) binding.contextSource).setTypeface(material);
                                                                    ((TextView) binding.modelProvider).setTypeface(material);

                                                                    ((TextView) binding.featureChecker).setTypeface(material);
                                                                    ((TextView) binding.labelText).setTypeface(material);
                                                                    ((TextView) binding.holder).setTypeface(weightlessSemiBold);
                                                                    ((TextView) binding.errorReporter).setTypeface(weightlessSemiBold);
                                                                    ((TextView) binding.resolver).setTypeface(weightlessSemiBold);
                                                                    ((TextView) binding.cachedLoader).setTypeface(weightlessSemiBold);

                                                                    userLocation = AdviceUtils.getLocaleTag(getActivity());
                                                                    // getActiveNetworkInfo returns null when no network
                                                                    // is active, which counts as offline, as does a
                                                                    // network that is present but not connected.
                                                                    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                                                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                                                                    boolean availableNetworkInfo = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                                                                    if (availableNetworkInfo) {
                                                                        // Sends the AdviceUtils static values in this fixed
                                                                        // order, so they must be stored before this view is
                                                                        // created.
                                                                        kalsarpaDoshaApiCall.getkaalsarpdoshdetails(userLocation, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                                                                    } else {
                                                                        // When offline, no dosha request is sent from this
                                                                        // method; only a long toast is shown.
                                                                        Toast.makeText(getActivity(), 2132018789, Toast.LENGTH_LONG).show();
                                                                    }

                                                                    // holder and cachedLoader get the regular face once
                                                                    // more, and this is their final typeface.
                                                                    Typeface materialRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                                                                    ((TextView) binding.holder).setTypeface(materialRegular);
                                                                    ((TextView) binding.cachedLoader).setTypeface(materialRegular);

                                                                    // The astrologer request runs with or without a
                                                                    // network, unlike the dosha request above.
                                                                    if (getActivity() != null) {
                                                                        if (astroListApi == null)
                                                                            astroListApi = new NewAstroListManojApi(getActivity(), this);
                                                                        // A fresh FilterFieldsForAstroList supplies every
                                                                        // filter argument, so the request uses whatever
                                                                        // defaults its constructor leaves.
                                                                        FilterFieldsForAstroList filter1;
                                                                        filter1 = new FilterFieldsForAstroList();
                                                                        String latitude = AppPreferences.getLatLocation(getActivity());
                                                                        String longitude = AppPreferences.getLongLocation(getActivity());
                                                                        int pageSize1 = pageSize;
                                                                        int pageStart1 = pageStart;
                                                                        // Coordinates are sent only when both stored strings
                                                                        // are non-empty; otherwise null is passed for both.
                                                                        // Non-empty values must be numeric, because
                                                                        // Double.parseDouble throws NumberFormatException
                                                                        // and nothing here catches it.
                                                                        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
                                                                            // The vedic category ID, page start 2, page size 5,
                                                                            // state and city are sent in both branches; only the
                                                                            // coordinates differ.
                                                                            astroListApi.getNewAstroList(null, filter1.keyword, String.valueOf(AppPreferences.getVedicCategoryId(getActivity())), filter1.language, filter1.minExperience, filter1.maxExperience, filter1.rating, filter1.minPrice, filter1.maxPrice, filter1.sortBy, filter1.skill, pageStart1, pageSize1, filter1.orderBy, null, null, AppPreferences.getStateName(getActivity()), AppPreferences.getCityName(getActivity()), false, null);
                                                                        } else {
                                                                            astroListApi.getNewAstroList(null, filter1.keyword, String.valueOf(AppPreferences.getVedicCategoryId(getActivity())), filter1.language, filter1.minExperience, filter1.maxExperience, filter1.rating, filter1.minPrice, filter1.maxPrice, filter1.sortBy, filter1.skill, pageStart1, pageSize1, filter1.orderBy, Double.parseDouble(latitude), Double.parseDouble(longitude), AppPreferences.getStateName(getActivity()), AppPreferences.getCityName(getActivity()), false, null);
                                                                        }

                                                                    }
                                                                }

                                                                // Returns the same root that was inflated, cast back
                                                                // to LinearLayout from the binding.
                                                                return (LinearLayout) binding.rootView;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i into the view's full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
