/*
 * Fetches a flat map of astrological attributes for the saved birth data and turns it into
 * key/value rows. onCreateView inflates the layout and calls init. init logs an analytics event,
 * then starts the request through MapListApiCall only if the shared network flag is set; otherwise
 * it shows a toast. The fragment hands itself to MapListApiCall as both MainViewInterface and
 * getbirtListData. Results are handled in getAstroDetailsSuccess, which relabels each key and
 * hands the list to AstroDetailsAdapter, and in getAstroDetailsError, which toasts the message.
 * The row list, the RecyclerView and the adapter are fields shared between init and these
 * callbacks.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.apicalls.MapListApiCall;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.ValuePairData;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.getbirtListData;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDatAstroDetail;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Requests "astro_details" for the birth data the opened kundli left in AdviceUtils and lists the returned map as
 * key/value rows through AstroDetailsAdapter.
 */
public class AstroDetailsFragment extends Fragment implements MainViewInterface, getbirtListData {
    /**
     * Always set to "en" in init, so the request language does not follow the device locale. The
     * row labels come from string resources and do follow it.
     */
    String  languageid;
    /**
     * Kept across view recreation, so onCreateView reuses the first inflated layout instead of
     * inflating again.
     */
    View view = null;
    /**
     * Backing list for the adapter. It is cleared and refilled on every success, so a repeated
     * response replaces the rows rather than appending to them.
     */
    private ArrayList<ValuePairData> mapUserdetail;
    private RecyclerView relcvBirthdetail;
    private AstroDetailsAdapter valuePairVerticalList;
    private MapListApiCall mapListApiCall;
    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView display_chinesehoroscope_textone;
    private TextView display_chinesehoroscope_texttwo;
    private TextView display_ch_date;
    private String textnew,text;
    Button sharehoroscope;
    private FrameLayout frameLayout, vframeLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time; later calls return the same view tree. init still runs on
        // each call and issues a fresh request.
        if (view == null) {
            view = inflater.inflate(R.layout.astro_details_fragment_view, container, false);
        }
        // init needs an attached activity for analytics, resources and the request context.
        if (getActivity() != null) {
            init();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Stores the result in the shared CommenUtil flag that init reads. On first display
            // init runs in onCreateView, before this method, so it sees whatever value was last
            // stored.
            CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        }
    }

    private void init() {
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Only a NullPointerException from logging is caught. It is reported to Crashlytics
            // and init carries on.
            try {

                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent("AstroDetailsFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            languageid = "en";
            mapUserdetail = new ArrayList<>();
            // When offline, no request is made and the list stays empty. Nothing in this fragment
            // repeats the request when the connection returns.
            if (CommenUtil.networkConnectionCheck) {
                this.mapListApiCall = new MapListApiCall(this, this, getActivity());
                // The values are passed by position, so their order must match the parameter list
                // of getkundliastrodetails. The final string selects the astro_details data.
                this.mapListApiCall.getkundliastrodetails(languageid, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, AdviceUtils.savedDouble3, AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, "astro_details");

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
            // Assigned after the request is started; the success callback depends on this field
            // being set.
            relcvBirthdetail = view.findViewById(R.id.relcvBirthdetail);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    public void getAstroDetailsSuccess(MainDatAstroDetail response, String value) {
        // A null response, or one without a data map, leaves the current list and adapter
        // untouched.
        Map<String, String> resultMap = response == null ? null : response.getData();
        if (resultMap != null) {
            mapUserdetail.clear();
            // Rows appear in the map's iteration order, which depends on the Map implementation
            // inside the response.
            for (Map.Entry<String, String> mapElement : resultMap.entrySet()) {
                ValuePairData valuePairData = new ValuePairData();
                String key = mapElement.getKey();
                // Known keys become localized labels. Unknown keys, including any "name" or
                // "gender" entry, pass through unchanged, and that is what lets
                // AstroDetailsAdapter recognize those two.
                key = getKetInSelectedLanguage(key);
                String data = mapElement.getValue();
                valuePairData.setName(key);
                valuePairData.setValue(data);
                mapUserdetail.add(valuePairData);
            }
            // A new layout manager and a new adapter are set on every success, so the list is
            // rebuilt from scratch rather than notified of changes.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            relcvBirthdetail.setLayoutManager(layoutManager);
            // If the fragment was detached while the request was running, the rows are still built
            // but no adapter is attached.
            if (getActivity() != null) {
                valuePairVerticalList = new AstroDetailsAdapter(getActivity(), mapUserdetail);
                relcvBirthdetail.setAdapter(valuePairVerticalList);
            }
        }
    }

    /**
     * Maps a response key to its string resource by exact, case-sensitive spelling. For example,
     * "sign" becomes the localized Sign label, while "Sign" is returned unchanged. With no
     * activity attached, every key is returned as is.
     */
    private String getKetInSelectedLanguage(String key) {
        if (getActivity() != null) {
            switch (key) {
                case "name_alphabet":
                    key = getActivity().getResources().getString(R.string.Name_Alphabet);
                    break;
                case "sign":
                    key = getActivity().getResources().getString(R.string.Sign);
                    break;
                case "SignLord":
                    key = getActivity().getResources().getString(R.string.signlord);
                    break;
                case "NaksahtraLord":
                    key = getActivity().getResources().getString(R.string.nakshatralord);
                    break;
                case "Naksahtra":
                    key = getActivity().getResources().getString(R.string.nakshatra);
                    break;
                case "Charan":
                    key = getActivity().getResources().getString(R.string.charan);
                    break;
                case "yunja":
                    key = getActivity().getResources().getString(R.string.Yunja);
                    break;
                case "tatva":
                    key = getActivity().getResources().getString(R.string.Tatva);
                    break;
                case "paya":
                    key = getActivity().getResources().getString(R.string.Paya);
                    break;
                case "Nadi":
                    key = getActivity().getResources().getString(R.string.nadi);
                    break;
                case "Gan":
                    key = getActivity().getResources().getString(R.string.gan);
                    break;
                case "Yoni":
                    key = getActivity().getResources().getString(R.string.Yoni);
                    break;
                case "Vashya":
                    key = getActivity().getResources().getString(R.string.vashya);
                    break;
                case "Varna":
                    key = getActivity().getResources().getString(R.string.varna);
                    break;
                case "Karan":
                    key = getActivity().getResources().getString(R.string.karan);
                    break;
                case "Yog":
                    key = getActivity().getResources().getString(R.string.yog);
                    break;
                case "Tithi":
                    key = getActivity().getResources().getString(R.string.tithi);
                    break;
                case "ascendant":
                    key = getActivity().getResources().getString(R.string.ascendant);
                    break;
                case "ascendant_lord":
                    key = getActivity().getResources().getString(R.string.ascendant_lord);
                    break;
                default:
                    break;
            }
        }
        return key;
    }

    /**
     * value is shown directly as the toast text. Nothing is shown once the fragment has lost its
     * activity.
     */
    public void getAstroDetailsError(String value) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), value, Toast.LENGTH_LONG).show();
        }


    }


}
