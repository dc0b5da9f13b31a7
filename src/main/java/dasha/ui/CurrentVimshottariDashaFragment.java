/*
 * Shows the current Vimshottari dasha as five levels, each with a title, planet and period label,
 * filled from one network request. onCreateView inflates the binding, logs a screen event and
 * creates the API call with this fragment in both callback roles. It then applies one font to all
 * fifteen labels and sends the request only when a network connection is active, otherwise showing
 * a no-internet toast. The request arguments come from AdviceUtils static fields, so they must
 * already hold values when this view is created. On success the data goes to a TaskRunnable on the
 * UI thread, and on error the message is shown as a toast.
 */
package dasha.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import databinding.FragmentCurrentDashaBinding;
import app.dispatch4.TaskRunnable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.CurrentVishotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashaapi.CurrentVishotriDashaAPICall;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.CurrentVishotriDashaMainData;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.MainCurrentVishmotriDasha;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class CurrentVimshottariDashaFragment extends Fragment implements MainViewInterface, CurrentVishotriDashaDataInterFace {
    /**
     * Created in onCreateView; its fifteen labels are the five level rows of title, planet and
     * period.
     */
    public FragmentCurrentDashaBinding binding;
    public CurrentVishotriDashaAPICall apiCall;
    public FirebaseAnalytics analytics;
    public String languageCode;

    public CurrentVimshottariDashaFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCurrentDashaBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // All of the setup below needs the host activity as a context; without one the inflated
        // view is returned and no request is made.
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle = new Bundle();
                // A NullPointerException from the analytics call is reported and swallowed, so a
                // logging failure cannot stop the screen from loading.
                analytics.a(bundle, "CurrentVimshottriDashaFragment");
            } catch (NullPointerException e) {
                com.instabug.bug.SharedHelpers.recordNullPointer(e);
            }

            // The fragment is passed as both callback interfaces, so success, error and dialog
            // calls all come back here.
            apiCall = new CurrentVishotriDashaAPICall(this, this, getActivity());


            if (getActivity() != null) {
                Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
                binding.firstLevelTitle.setTypeface(face);
                binding.firstLevelPlanet.setTypeface(face);
                binding.firstLevelPeriod.setTypeface(face);
                binding.secondLevelTitle.setTypeface(face);
                binding.secondLevelPlanet.setTypeface(face);
                binding.secondLevelPeriod.setTypeface(face);
                binding.thirdLevelTitle.setTypeface(face);
                binding.thirdLevelPlanet.setTypeface(face);
                binding.thirdLevelPeriod.setTypeface(face);
                binding.fourthLevelTitle.setTypeface(face);
                binding.fourthLevelPlanet.setTypeface(face);
                binding.fourthLevelPeriod.setTypeface(face);
                binding.fifthLevelTitle.setTypeface(face);
                binding.fifthLevelPlanet.setTypeface(face);
                binding.fifthLevelPeriod.setTypeface(face);
            }


            if (getActivity() != null) {
                Context context = getActivity();
                // The language is fixed to English for this request.
                languageCode = "en";
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network, so both a
                // null result and a disconnected one lead to the toast branch.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if ((activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                    // The arguments are the language followed by AdviceUtils values, with the two
                    // doubles narrowed to float. Results come back through
                    // onCurrentVishotriDashaDataSuccess or onCurrentVishotriDashaDataError.
                    if (getActivity() != null)
                        apiCall.GetCurrentVishotriDasha(languageCode, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                } else {
                    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_LONG).show();
                }
            }

        }

        return view;
    }

    @Override
    public final void onCurrentVishotriDashaDataSuccess(MainCurrentVishmotriDasha mainCurrentVishmotriDasha) {
        CurrentVishotriDashaMainData currentVishotriDashaMainData;
        try {
            // A null response, or one without data, is dropped silently and the labels stay
            // unfilled.
            if (mainCurrentVishmotriDasha != null && mainCurrentVishmotriDasha.getData() != null) {
                currentVishotriDashaMainData = mainCurrentVishmotriDasha.getData();
                if (getActivity() != null) {
                    // The data is posted with runOnUiThread so the labels are updated on the main
                    // thread. A detached fragment skips this step.
                    getActivity().runOnUiThread(new TaskRunnable(7, this, currentVishotriDashaMainData));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCurrentVishotriDashaDataError(String error) {
        // The API's error text is shown as it is, and nothing is shown once the fragment is
        // detached.
        if (getActivity() != null) {

            Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No progress dialog is used, so both dialog callbacks do nothing.
     */
    @Override
    public final void showDialog() {

    }

    @Override
    public final void hideDialog() {

    }
}
