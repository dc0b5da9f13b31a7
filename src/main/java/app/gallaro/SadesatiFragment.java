/*
 * Shows a Sade Sati result screen and a row of recommended astrologers for birth details kept in
 * static AdviceUtils fields. onCreateView inflates the binding, registers a connectivity receiver,
 * sets fonts, and starts two requests: the Sade Sati lookup through SadesatiApicall and the
 * astrologer list through NewAstroListManojApi. Each request gets the fragment itself as `this`,
 * so results come back through the callback interfaces it implements. Those callbacks fill
 * binding.expertSection, so they rely on binding having been set in onCreateView. The receiver
 * registered there is released in onDestroyView, so registration and release follow the view's
 * lifetime.
 */
package app.gallaro;

import app.binding.LiveDetailOverlayBinding;

import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import app.update.DispatchReceiver;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.SadeSatiDataInteraface;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatiapicall.SadesatiApicall;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.MainDataSadeSati;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.SadesatiDataBean;
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter;
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.NetworkChecker;

import app.strings.AppUtils;
import app.listeners4.AstrologerClickListener;
import app.preferences.AppPreferences;
import reporting.CrashReporter;

import java.util.ArrayList;

public class SadesatiFragment extends Fragment implements SadeSatiDataInteraface, MainViewInterface, AstrologerClickListener, RecommendInterface {

    public LiveDetailOverlayBinding binding;
    public SadesatiApicall sadesatiApicall;
    public NetworkChecker networkChecker;
    public String userToken;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Passed as the last two paging arguments of getNewAstroList, pageStart before pageEnd.
     */
    public final int pageEnd = 5;
    public final int pageStart = 4;
    /**
     * Raw list that getRecommendSuccess fills and hands to the horizontal adapter; it stays null
     * until a non-null list arrives.
     */
    public ArrayList astroList;
    public NewAstroListManojApi astroListApi;

    /**
     * Created once per fragment instance, but registered and unregistered with each view.
     */
    public final DispatchReceiver connectivityReceiver = new DispatchReceiver(this, 24); //Internet CheckConnection_Listener

    @Override
    public void onResume() {
        // Refreshes the shared static flag AdviceUtils.isNetworkConnected on every resume, since
        // the connection may have changed while the fragment was paused.
        super.onResume();
        if (getActivity() != null)
            AdviceUtils.isNetworkConnected = AppUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Releases the receiver registered in onCreateView before super tears the view down;
        // skipped when the fragment is already detached.
        if (getActivity() != null)
            getActivity().unregisterReceiver(connectivityReceiver);
        super.onDestroyView();
    }

    @Override
    public void getSadeSatiDataSuccess(MainDataSadeSati data) {
        try {
            // When data or its payload is null, nothing happens at all: no UI change and no error
            // toast.
            if (data != null && data.getData() != null) {
                SadesatiDataBean sadesatiDataBean = data.getData();

                if (getActivity() != null) {

                    // The bean is handed to DispatchRunnable with code 4 and run on the UI thread.
                    getActivity().runOnUiThread(new DispatchRunnable(4, this, sadesatiDataBean));

                    // The PRESENT colors are applied only for the one combination of Saturn not
                    // retrograde and status true. For example, retrograde true with status true
                    // skips this call and leaves the colors as they were.
                    if (!sadesatiDataBean.getIsSaturnRetrograde() && sadesatiDataBean.getSadhesatiStatus()) {
                        applyStatusColors(SadehSatiStatus.PRESENT);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().recordException(e);
            getSadeSatiDataError(e.getMessage());
        }
    }

    @Override
    public void getSadeSatiDataError(String message) {
        // The toast needs an attached activity as its context, so a late error after detach is
        // dropped silently.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    /**
     * Here, we define the possible types of Sade Sati stages.
     * There are 3 different enums represented by an integer.
     * Sade Sati status can be:
     * 1. NOT PRESENT
     * 2. PRESENT
     * 3. NO DATA AVAILABLE
     */
    private static class SadehSatiStatus {
        public static final int NOT_PRESENT = -1;
        public static final int PRESENT = 0;
        public static final int NO_DATA = 1;
    }

    /**
     * Recolors the expert card by status code. The container is tinted with the main color, the
     * button with the darker button color, and the button text is set to the main color so it
     * stands out against its own tint. The header and status text use the button color. The status
     * text is the status template with the sadhesati_report string placed into its format slot,
     * then parsed as HTML. Any code not listed, e.g. 5, falls to the default branch and gets the
     * PRESENT look.
     */
    public void applyStatusColors(int status) {
        // Every branch reads colors and strings from the activity's resources, so the method does
        // nothing once the fragment is detached.
        if (getActivity() == null) return;

        switch (status) {
            case SadehSatiStatus.NO_DATA:
                binding.expertSection.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorNoDataSadesati));
                binding.expertSection.viewAllButton.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorNoDataSadesatiButton));
                binding.expertSection.viewAllButton.setTextColor(getActivity().getResources().getColor(R.color.colorNoDataSadesati));
                binding.expertSection.headerText.setTextColor(getActivity().getResources().getColor(R.color.colorNoDataSadesatiButton));
                binding.expertSection.statusText.setTextColor(getActivity().getResources().getColor(R.color.colorNoDataSadesatiButton));
                binding.expertSection.statusText.setText(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.no_data_sadhesati_status), getActivity().getResources().getString(R.string.sadhesati_report))));
                break;
            case SadehSatiStatus.NOT_PRESENT:
                binding.expertSection.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorNotPresentSadesati));
                binding.expertSection.viewAllButton.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorNotPresentSadesatiButton));
                binding.expertSection.viewAllButton.setTextColor(getActivity().getResources().getColor(R.color.colorNotPresentSadesati));
                binding.expertSection.headerText.setTextColor(getActivity().getResources().getColor(R.color.colorNotPresentSadesatiButton));
                binding.expertSection.statusText.setTextColor(getActivity().getResources().getColor(R.color.colorNotPresentSadesatiButton));
                binding.expertSection.statusText.setText(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.not_present_sadhesati_status), getActivity().getResources().getString(R.string.sadhesati_report))));
                break;
            case SadehSatiStatus.PRESENT:
            default:
                binding.expertSection.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPresentSadesati));
                binding.expertSection.viewAllButton.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPresentSadesatiButton));
                binding.expertSection.viewAllButton.setTextColor(getActivity().getResources().getColor(R.color.colorPresentSadesati));
                binding.expertSection.headerText.setTextColor(getActivity().getResources().getColor(R.color.colorPresentSadesatiButton));
                binding.expertSection.statusText.setTextColor(getActivity().getResources().getColor(R.color.colorPresentSadesatiButton));
                binding.expertSection.statusText.setText(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.present_sadhesati_status), getActivity().getResources().getString(R.string.sadhesati_report))));
                break;
        }
    }

    @Override
    public void onClickAstrologer(int clickId, Mainlist data) {
        if (getActivity() != null) {

            // Analytics failures are caught and only printed, so a click still opens the profile
            // even if logging throws.
            try {
                Bundle params = new Bundle();
                firebaseAnalytics.a(params, "Dosha_Click_Profile");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The profile steps run inside the UI-thread lambda, and the DispatchRunnable is run
            // synchronously there rather than posted again.
            getActivity().runOnUiThread(() -> {
                // The selected astrologer is stored before the profile is opened.
                AdviceUtils.setMainlist(data);
                // The profile opens as the fragment's own tap step does (DispatchRunnable 3, tagged "SadesatiDosha").
                new DispatchRunnable(3, SadesatiFragment.this, data).run();

            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = LiveDetailOverlayBinding.inflate(inflater, container, false);

        // Limits the receiver to connectivity-change broadcasts.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        if (getActivity() != null) {
            // Only a NullPointerException from the logging call is caught here; any other
            // exception would leave onCreateView.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle params = new Bundle();
                firebaseAnalytics.a(params, "SadesatiFragment");
            } catch (NullPointerException e) {
                CrashReporter.getInstance().recordException(e);
            }
            // Registered only while an activity is attached, and paired with the unregister call
            // in onDestroyView.
            getActivity().registerReceiver(connectivityReceiver, intentFilter);
        }


        if (getActivity() != null) {

            // JosefinSans is applied first to six text views. bodyText and detailText are set
            // again to Open Sans regular further down, and that later call is the one that takes
            // effect.
            Typeface latoMediumFont = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            binding.headingText.setTypeface(latoMediumFont);
            binding.subheadingText.setTypeface(latoMediumFont);
            binding.captionText.setTypeface(latoMediumFont);
            binding.noteText.setTypeface(latoMediumFont);
            binding.bodyText.setTypeface(latoMediumFont);
            binding.detailText.setTypeface(latoMediumFont);
            String monthString = String.valueOf(AdviceUtils.savedInt7);
            String monthString1 = String.valueOf(AdviceUtils.savedInt6);
            // Pads single-digit values to two characters: 7 becomes "07", 12 stays "12".
            if (monthString1.length() == 1)
                monthString1 = "0" + monthString1;
            if (monthString.length() == 1)
                monthString = "0" + monthString;

        }


        if (getActivity() != null) {
            // The token and the static birth fields are read at view creation, so later changes to
            // them are not picked up until the view is rebuilt.
            userToken = AdviceUtils.getUserToken(getActivity());

            networkChecker = new NetworkChecker(getActivity());

            sadesatiApicall = new SadesatiApicall(this, this, getActivity());

            // The Sade Sati request is sent only when NetworkChecker reports a connection;
            // otherwise the user gets only the toast and nothing is queued for later.
            if (networkChecker.isConnected()) {
                // The static fields are passed in this exact order: savedInt6, savedInt7,
                // savedInt10, savedInt8, savedInt9, then the two doubles and the float.
                sadesatiApicall.getSadesatidetails(userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
            } else {
                // string resource shown when there is no connection
                Toast.makeText(getActivity(), 2132018789, Toast.LENGTH_LONG).show();
            }

        }


        if (getActivity() != null) {
            // Both typefaces are loaded from assets on every view creation. The semi-bold face
            // goes on the seven heading-style views and the regular face on the two body views.
            Typeface latoRegularFont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface latoBoldFont = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

            binding.titleText.setTypeface(latoBoldFont);
            binding.subtitleText.setTypeface(latoBoldFont);
            binding.labelText.setTypeface(latoBoldFont);
            binding.valueText.setTypeface(latoBoldFont);
            binding.infoText.setTypeface(latoBoldFont);
            binding.hintText.setTypeface(latoBoldFont);
            binding.footerText.setTypeface(latoBoldFont);

            binding.bodyText.setTypeface(latoRegularFont);
            binding.detailText.setTypeface(latoRegularFont);
        }


        if (getActivity() != null) {
            // Created only once and kept in the field, so a recreated view reuses the same API
            // object.
            if (astroListApi == null)
                astroListApi = new NewAstroListManojApi(getActivity(), this);

            // A fresh default filter is used, so the list request carries whatever initial values
            // FilterFieldsForAstroList holds.
            FilterFieldsForAstroList filterFields = new FilterFieldsForAstroList();

            String latitude = AppPreferences.getLatitude(getActivity());
            String longitude = AppPreferences.getLongitude(getActivity());

            // Coordinates are sent only when both stored strings are non-null and non-empty. If
            // either one is missing, both go as null, so the request never carries half a
            // location.
            if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
                astroListApi.getNewAstroList(
                        null,
                        filterFields.keyword,
                        String.valueOf(AppPreferences.getUserId(getContext())),
                        filterFields.language,
                        filterFields.minExperience,
                        filterFields.maxExperience,
                        filterFields.rating,
                        filterFields.minPrice,
                        filterFields.maxPrice,
                        filterFields.sortBy,
                        filterFields.skill,
                        pageStart,
                        pageEnd,
                        filterFields.orderBy,
                        Double.parseDouble(latitude),
                        Double.parseDouble(longitude),
                        AppPreferences.getLanguageCode(getActivity()),
                        AppPreferences.getCountryCode(getActivity()),
                        false
                        , null);
            } else {
                astroListApi.getNewAstroList(
                        null,
                        filterFields.keyword,
                        String.valueOf(AppPreferences.getUserId(getContext())),
                        filterFields.language,
                        filterFields.minExperience,
                        filterFields.maxExperience,
                        filterFields.rating,
                        filterFields.minPrice,
                        filterFields.maxPrice,
                        filterFields.sortBy,
                        filterFields.skill,
                        pageStart,
                        pageEnd,
                        filterFields.orderBy,
                        null,
                        null,
                        AppPreferences.getLanguageCode(getActivity()),
                        AppPreferences.getCountryCode(getActivity()),
                        false
                        , null);
            }

        }


        return binding.rootLayout;
    }

    @Override
    public void getRecommendSuccess(MainlistdataBrifv2 recommendataBrifv2) {

        // Each level of the response is null-checked. If any level is null, nothing changes and
        // the card keeps whatever visibility it had before.
        if (recommendataBrifv2 != null) {
            if (recommendataBrifv2.getData() != null)
                if (recommendataBrifv2.getData().getList() != null) {
                    // astroList is assigned before the attachment check, so the field holds the
                    // latest list even if the UI update is skipped.
                    astroList = recommendataBrifv2.getData().getList();
                    if (getActivity() != null) {
                        // An empty list hides the whole expert card. A non-empty one shows the
                        // card and its status text and fills the recycler.
                        if (astroList != null && astroList.size() > 0) {
                            binding.expertSection.statusText.setVisibility(View.VISIBLE);
                            binding.expertSection.containerLayout.setVisibility(View.VISIBLE);
                            binding.expertSection.headerText.setText(getActivity().getResources().getString(R.string.top_experts_tittle_with_majic_stick));
                            binding.expertSection.viewAllButton.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                }
                            });

                            // The fragment is passed as the adapter's AstrologerClickListener, so
                            // taps on an item reach onClickAstrologer.
                            AstroCategoryListAdapter astroCategoryListAdapter = new AstroCategoryListAdapter(getActivity(), astroList, this);
                            binding.expertSection.expertRecyclerView.setAdapter(astroCategoryListAdapter);
                            // A horizontal LinearLayoutManager with no reverse layout lays the
                            // experts out as a single left-to-right row.
                            binding.expertSection.expertRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        } else {
                            binding.expertSection.containerLayout.setVisibility(View.GONE);
                        }
                    }
                }
        }
    }

    @Override
    public void getRecommendError(String eMessage) {
        if (getActivity() != null) {
            // Uses a short toast here, unlike the long toast used for Sade Sati errors.
            Toast.makeText(getActivity(), eMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
