/*
 * A fragment that shows a dosha result and a short horizontal list of astrologers, built from a
 * layout whose required child views are checked one by one before anything else runs. Once the
 * view is bound and an activity is attached, onCreateView registers a connectivity receiver, sets
 * fonts, asks PitraDoshaApi for dosha details if the device is online (otherwise it shows a
 * toast), and requests page 3 of an astrologer list with 5 entries. Dosha data comes back through
 * getPitraDoshaDataSuccess, which hands it to a DispatchRunnable on the UI thread. A non-empty
 * list arriving at getRecommendSuccess fills a RecyclerView inside binding.syncer, and an empty
 * one hides its container. Every callback that touches the views reads binding, so it must arrive
 * after onCreateView has returned.
 */
package app.gallaro;

import app.listeners4.AstrologerClickListener;
import app.preferences.AppPreferences;
import app.strings.AppUtils;
import app.support.LogSyncer;
import app.update.DispatchReceiver;
import app.wallet.SingleClickListener;
import transport.DialogViewHolder;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.PitraDoshaDatainterface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshaapicall.PitraDoshaApi;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.MainDataPitra;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.PitraDoshaMainData;
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter;
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public class PitraDoshaFragment extends Fragment implements PitraDoshaDatainterface, MainViewInterface, AstrologerClickListener, RecommendInterface {
    /**
     * Created lazily in onCreateView, only while still null, so a recreated view reuses the same
     * instance held by this fragment.
     */
    public NewAstroListManojApi astroListApi;
    /**
     * Passed to getNewAstroList as the page number (3) and page size (5) through the local copies
     * made in onCreateView.
     */
    public final int pageNumber=3,pageSize=5;
    /**
     * Null until onCreateView has bound every required view; applyStatusColors and
     * getRecommendSuccess dereference it without a null check.
     */
    public DialogViewHolder binding;
    /**
     * Read from AdviceUtils in onCreateView and passed as the first argument of the dosha-details
     * request.
     */
    public String userLocation;
    /**
     * Assigned only when an activity was attached during onCreateView; onClickAstrologer uses it
     * inside a catch-all, so a null here only prints a stack trace.
     */
    public FirebaseAnalytics analytics;
    /**
     * A raw list that is replaced by each non-null list reaching getRecommendSuccess and handed
     * directly to the adapter.
     */
    public ArrayList astrologerList;
    /**
     * Recreated on every onCreateView, with this fragment passed twice, since it implements both
     * PitraDoshaDatainterface and MainViewInterface.
     */
    public PitraDoshaApi pitraDoshaApi;
    @Override
    public final void getPitraDoshaDataSuccess(MainDataPitra body) {
        try
        {
            if (body!=null) {
                if (body.getData() != null) {
                    PitraDoshaMainData pitraDoshaMainData = body.getData();
                    if (getActivity() != null) {
                        // runOnUiThread runs the runnable at once when already on the main thread
                        // and otherwise posts it; code 1 together with the data selects what
                        // DispatchRunnable does.
                        getActivity().runOnUiThread(new DispatchRunnable(1, this, pitraDoshaMainData));
                    }
                }

            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception from the steps above is reported as a long toast through the error
            // callback.
            getPitraDoshaDataError(e.getMessage());
        }
    }

    /**
     * Chooses one of three color sets: -1 and 1 each have their own case, and every other value, 0
     * included, falls to default. For example, 0 uses the default resources. Each branch tints the
     * email container and the handler label with a pair of colors, uses the first color of the
     * pair for the handler text and the second for the settings and type text, and fills type with
     * a format string resource, completed by the same fixed string and parsed as HTML.
     */
    public final void applyStatusColors(int doshaAcceptance) {
        if(getActivity()!=null)
        {
            switch (doshaAcceptance) {
                case -1:
                    ((ConstraintLayout) ((LogSyncer) binding.syncer).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099934));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099935));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setTextColor(getActivity().getResources().getColor(2131099934));
                    ((TextView) ((LogSyncer) binding.syncer).settings).setTextColor(getActivity().getResources().getColor(2131099935));
                    ((TextView) ((LogSyncer) binding.syncer).type).setTextColor(getActivity().getResources().getColor(2131099935));
                    ((TextView) ((LogSyncer) binding.syncer).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017972), getActivity().getResources().getString(2132018910))));
                    break;
                case 1:
                    ((ConstraintLayout) ((LogSyncer) binding.syncer).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099932));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099933));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setTextColor(getActivity().getResources().getColor(2131099932));
                    ((TextView) ((LogSyncer) binding.syncer).settings).setTextColor(getActivity().getResources().getColor(2131099933));
                    ((TextView) ((LogSyncer) binding.syncer).type).setTextColor(getActivity().getResources().getColor(2131099933));
                    ((TextView) ((LogSyncer) binding.syncer).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017970), getActivity().getResources().getString(2132018910))));
                    break;
                default:
                    ((ConstraintLayout) ((LogSyncer) binding.syncer).email).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099936));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), 2131099937));
                    ((TextView) ((LogSyncer) binding.syncer).handler).setTextColor(getActivity().getResources().getColor(2131099936));
                    ((TextView) ((LogSyncer) binding.syncer).settings).setTextColor(getActivity().getResources().getColor(2131099937));
                    ((TextView) ((LogSyncer) binding.syncer).type).setTextColor(getActivity().getResources().getColor(2131099937));
                    ((TextView) ((LogSyncer) binding.syncer).type).setText(Html.fromHtml(String.format(getActivity().getResources().getString(2132017971), getActivity().getResources().getString(2132018910))));
                    break;
            }
        }

    }

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so both calls must stay paired on
     * this same instance.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 23);

    @Override
    public final void showDialog() {

    }

    @Override
    public final void hideDialog() {

    }

    /**
     * Works only when body, its data and its list are all non-null. If no activity is attached,
     * the list is still stored but the views are left as they are.
     */
    @Override
    public final void getRecommendSuccess(MainlistdataBrifv2 body) {
        if(body!=null)
        {
            if (body.getData()!=null) {
                if (body.getData().getList()!=null)
                {
                    astrologerList= body.getData().getList();
                    if (getActivity() != null) {
                        // With a non-empty list, the type text and container are made visible, the
                        // settings label is set, and the handler gets a SingleClickListener with
                        // code 5. With an empty list only the container is hidden, and the
                        // visibility of type is left unchanged.
                        if (astrologerList!=null && astrologerList.size() >0) {
                            ((TextView) ((LogSyncer) binding.syncer).type).setVisibility(View.VISIBLE);
                            ((ConstraintLayout) ((LogSyncer) binding.syncer).email).setVisibility(View.VISIBLE);
                            ((TextView) ((LogSyncer) binding.syncer).settings).setText(getActivity().getResources().getString(2132017884));
                            ((TextView) ((LogSyncer) binding.syncer).handler).setOnClickListener(new SingleClickListener(this, 5));
                            // A new adapter is built on every call, with this fragment as its
                            // click listener, so taps reach onClickAstrologer.
                            AstroCategoryListAdapter adapter = new AstroCategoryListAdapter(getActivity(), astrologerList, this);
                            ((RecyclerView) ((LogSyncer) binding.syncer).provider).setAdapter(adapter);
                            ((RecyclerView) ((LogSyncer) binding.syncer).provider).setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));


                        } else {
                            ((ConstraintLayout) ((LogSyncer) binding.syncer).email).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void getRecommendError(String errorMessage) {
        if (getActivity() != null) {
            // The message is shown with a short toast, whereas dosha errors use a long one.
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override

    public final void onClickAstrologer(int position, Mainlist mainlist) {
        if (getActivity() != null) {
            try
            {
                Bundle bundle =new Bundle();
                // The analytics call sits in its own try so that a failure, such as a null
                // analytics field, does not stop the navigation step below.
                analytics.a(bundle, "Dosha_Click_Profile");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Code 2 with the tapped item makes DispatchRunnable act on that astrologer, on the UI
            // thread.
            getActivity().runOnUiThread(new DispatchRunnable(2, this, mainlist));
        }
    }

    @Override
    public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, and the root is later cast to
        // LinearLayout, so the layout's root must be one.
        View view = inflater.inflate(2131558517, container, false);
        // required child views are checked in order; the first missing one is reported below
        int missingId;
        // Before each lookup, missingId is set to the id being checked, so a break out of this
        // block leaves it naming the first absent view. For example, if 2131364257 is missing, the
        // loop stops there and the exception below names that resource. Three of the ids are only
        // checked for presence and are not kept.
        bindViews:
        {
            missingId = 2131362241;
            if (ViewBindings.findChildViewById(view, 2131362241) == null) break bindViews;
            missingId = 2131363849;
            View syncerView = ViewBindings.findChildViewById(view, 2131363849);
            if (syncerView == null) break bindViews;
            // Binds the nested views that the callbacks later reach through binding.syncer.
            LogSyncer syncer = LogSyncer.bind(syncerView);
            missingId = 2131364257;
            TextView title = ViewBindings.findChildViewById(view, 2131364257);
            if (title == null) break bindViews;
            missingId = 2131364904;
            if (ViewBindings.findChildViewById(view, 2131364904) == null) break bindViews;
            missingId = 2131366383;
            TextView subtitle = ViewBindings.findChildViewById(view, 2131366383);
            if (subtitle == null) break bindViews;
            missingId = 2131365655;
            TextView detail = ViewBindings.findChildViewById(view, 2131365655);
            if (detail == null) break bindViews;
            missingId = 2131366447;
            TextView actionButton = ViewBindings.findChildViewById(view, 2131366447);
            if (actionButton == null) break bindViews;
            missingId = 2131366516;
            TextView nameText = ViewBindings.findChildViewById(view, 2131366516);
            if (nameText == null) break bindViews;
            missingId = 2131366611;
            TextView statusText = ViewBindings.findChildViewById(view, 2131366611);
            if (statusText == null) break bindViews;
            missingId = 2131366616;
            TextView priceText = ViewBindings.findChildViewById(view, 2131366616);
            if (priceText == null) break bindViews;
            missingId = 2131366640;
            if (ViewBindings.findChildViewById(view, 2131366640) == null) break bindViews;
            missingId = 2131366160;
            TextView ratingText = ViewBindings.findChildViewById(view, 2131366160);
            if (ratingText == null) break bindViews;
            binding = new DialogViewHolder((LinearLayout) view, syncer, title, subtitle, detail, actionButton, nameText, statusText, priceText, ratingText, 2);
            // Without an attached activity, the bound view is returned with no receiver, fonts,
            // API objects or network requests.
            if (getActivity() != null) {
                IntentFilter filter;
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                // This registration happens only when an activity is attached at this point;
                // onDestroyView applies the same check before unregistering.
                getActivity().registerReceiver(connectivityReceiver, filter);
                if (getActivity() != null) {
                    // createFromAsset throws a RuntimeException when the named font asset is
                    // absent, which would end onCreateView.
                    Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
                    Typeface myfont2 = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");

                    ((TextView) binding.nameText).setTypeface(myfont);
                    ((TextView) binding.priceText).setTypeface(myfont);
                    ((TextView) binding.ratingText).setTypeface(myfont2);
                    String encodeString;
                    String encodeString2;
                    String datenow = String.valueOf(AdviceUtils.savedInt6);
                    String month = String.valueOf(AdviceUtils.savedInt7);
                    if (month.length()==1)
                    {
                        encodeString2 = "0" + month;
                    }
                    if (datenow.length()==1)
                    {
                        encodeString = "0" +datenow;

                    }
                }



                pitraDoshaApi =new PitraDoshaApi(this,this,getActivity());

                analytics = FirebaseAnalytics.getInstance(getActivity());
                try {
                    Bundle params = new Bundle();
                    analytics.a(params, "PitraDoshaFragment");
                } catch (NullPointerException e) {
                    com.instabug.bug.SharedHelpers.recordNullPointer(e);
                }
                //GETTING USER LOCATION
                userLocation = AdviceUtils.getUserLocation(getActivity());
                // The device counts as online only when an active network exists and reports
                // itself connected.
                boolean isConnected = false;
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnected();
                if(isConnected)
                {
                    // The birth inputs are static AdviceUtils values read at this moment, so they
                    // must be set before this view is created. Note that savedInt10 is passed
                    // before savedInt8 and savedInt9.
                    pitraDoshaApi.getPitraDoshdetails(userLocation, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4,AdviceUtils.savedFloat2);

                }
                else
                {
                    // When offline, the request is skipped and only this toast appears; the
                    // astrologer list request below still runs.
                    Toast.makeText(getActivity(), 2132018789,Toast.LENGTH_LONG).show();
                }
                // These assignments run after the ones above, so priceText and ratingText end up
                // with the Open Sans regular face, replacing the Josefin faces set earlier.
                Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                Typeface myfont2 = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                ((TextView) binding.actionButton).setTypeface(myfont2);
                ((TextView) binding.statusText).setTypeface(myfont2);
                ((TextView) binding.subtitle).setTypeface(myfont2);
                ((TextView) binding.title).setTypeface(myfont2);
                ((TextView) binding.detail).setTypeface(myfont2);
                ((TextView) binding.priceText).setTypeface(myfont);
                ((TextView) binding.ratingText).setTypeface(myfont);
                if(getActivity()!=null)
                {
                    if (astroListApi==null)
                    {
                        astroListApi = new NewAstroListManojApi(getContext(), this);
                    }
                    // A new default filter, whose fields are passed through unchanged as the list
                    // criteria.
                    FilterFieldsForAstroList filterFields = new FilterFieldsForAstroList();
                    String selectedLatitude = AppPreferences.getSelectedLatitude(getActivity());
                    String selectedLongitude = AppPreferences.getSelectedLongitude(getActivity());
                    int pageSize = this.pageSize;
                    int pageNo = this.pageNumber;
                    // The stored coordinates are used only when both are non-null and non-empty;
                    // otherwise both are sent as null. A non-numeric stored value would make
                    // parseDouble throw a NumberFormatException out of onCreateView.
                    if (selectedLatitude != null && !selectedLatitude.isEmpty() && selectedLongitude != null && !selectedLongitude.isEmpty()) {

                        astroListApi.getNewAstroList(null, filterFields.keyword, String.valueOf(AppPreferences.getUserId(getContext())), filterFields.language, filterFields.minExperience, filterFields.maxExperience, filterFields.rating, filterFields.minPrice, filterFields.maxPrice, filterFields.sortBy, filterFields.skill, pageNo, pageSize, filterFields.orderBy, Double.parseDouble(selectedLatitude), Double.parseDouble(selectedLongitude), AppPreferences.getCountryCode(getActivity()), AppPreferences.getCurrency(getActivity()), false, null);
                    } else {
                        astroListApi.getNewAstroList(null, filterFields.keyword, String.valueOf(AppPreferences.getUserId(getContext())), filterFields.language, filterFields.minExperience, filterFields.maxExperience, filterFields.rating, filterFields.minPrice, filterFields.maxPrice, filterFields.sortBy, filterFields.skill, pageNo, pageSize, filterFields.orderBy, null, null, AppPreferences.getCountryCode(getActivity()), AppPreferences.getCurrency(getActivity()), false, null);
                    }



                }
            }

            return (LinearLayout) binding.root;
        }
        // Reached only through a break above; it turns the id into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
    @Override
    public final void onDestroyView() {
        if (getActivity()!=null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the activity must be attached here exactly when it was at
            // registration.
            getActivity().unregisterReceiver(connectivityReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Refreshes the shared static network flag on each resume, so other code reading it
            // sees the state as of the last resume.
            AdviceUtils.networkAvailable = AppUtils.isNetworkAvailable(getActivity());
        }
    }

    @Override
    public final void getPitraDoshaDataError(String errorMessage) {
        if (getActivity() != null) {
            // A null activity drops the message, because there is no context to show the toast in.
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
