/*
 * Shows an ascendant report. onCreateView inflates the layout, binds the views, sets fonts and
 * logs an analytics event; when a network is connected, it asks ApiCallAscendantReport for the
 * report, passing the locale tag and values held in AdviceUtils static fields. The request object
 * gets this fragment as both its view interface and its report listener, so results return through
 * onAscendantReportSuccess or onAscendantReportError. On success the heading text is filled,
 * applyAscendantBackground picks the image background and the report is rendered as HTML.
 * onDestroy cancels the pending call.
 */
package app.planet.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.AcendantReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.ApiCallAscendantReport;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.MainDataAscReport;
import com.telvavia.phone.advice.utils.AdviceUtils;

public class AscendantReportFragment extends Fragment implements MainViewInterface, AcendantReportInterface {

    /**
     * The view fields and apiCall are assigned only in onCreateView, and the callbacks use the
     * views without null checks, so they rely on onCreateView having run first.
     */
    public ApiCallAscendantReport apiCall;
    public TextView ascendantText;
    public TextView reportText;
    public ImageView ascendantImage;
    /**
     * Holds the value from AdviceUtils.getLocaleTag, which is sent as the first argument of the
     * report request.
     */
    public String ascendant;

    @Override
    public final void onAscendantReportSuccess(MainDataAscReport main_data) {

        // The response can arrive after the fragment is detached, and getResources would then
        // throw IllegalStateException, so the update is skipped.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        try {
            if (main_data != null) {
                // Each level of the response is null-checked in turn, so a missing data or report
                // object leaves the views as they were.
                if (main_data.getData() != null && main_data.getData().getAscReport() != null) {
                    if (main_data.getData().getAscReport().getAscendant() != null) {
                        // The heading is a string resource, a space and the ascendant name, and
                        // the same name then selects the image.
                        ascendantText.setText(getResources().getString(2132019651) + " " +
                                main_data.getData().getAscReport().getAscendant());
                        applyAscendantBackground(main_data.getData().getAscReport().getAscendant());
                    }

                    // A null or empty report leaves the earlier report text in place.
                    if (main_data.getData().getAscReport().getReport() != null && !main_data.getData().getAscReport().getReport().isEmpty()) {
                        String content =
                                main_data.getData().getAscReport().getReport();
                        // API 24 and later go through HtmlText.fromHtml. Older versions use the
                        // single-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            reportText.setText(HtmlText.fromHtml(content));
                        } else {
                            reportText.setText(Html.fromHtml(content));
                        }
                    }
                }
            }

        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught and logged, and any other exception propagates out
            // of the callback.
            e.printStackTrace();
        }

    }

    /**
     * Compares the name case-insensitively against twelve string resources in order and sets the
     * drawable paired with the first match as the image background. A name matching none leaves
     * the background unchanged. getString and getResources().getString read the same fragment
     * resources, so both forms compare alike. The name must be non-null because equalsIgnoreCase
     * is called on it, and the success path checks this before the call.
     */
    public final void applyAscendantBackground(String ascendantName) {
        // ContextCompat.getDrawable needs the activity, so nothing is changed while detached.
        if (getActivity() == null) {
            return;
        }

        if (ascendantName.equalsIgnoreCase(getResources().getString(2132017488))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131230888));
        } else if (ascendantName.equalsIgnoreCase(getResources().getString(2132019352))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131233665));
        } else if (ascendantName.equalsIgnoreCase(getResources().getString(2132018102))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131231643));
        } else if (ascendantName.equalsIgnoreCase(getResources().getString(2132017620))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131231237));
        } else if (ascendantName.equalsIgnoreCase(getResources().getString(2132018486))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131232995));
        } else if (ascendantName.equalsIgnoreCase(getString(2132019536))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131233778));
        } else if (ascendantName.equalsIgnoreCase(getString(2132018495))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131232998));
        } else if (ascendantName.equalsIgnoreCase(getString(2132019120))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131233537));
        } else if (ascendantName.equalsIgnoreCase(getString(2132019094))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131233523));
        } else if (ascendantName.equalsIgnoreCase(getString(2132017627))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131231239));
        } else if (ascendantName.equalsIgnoreCase(getString(2132017476))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131230886));
        } else if (ascendantName.equalsIgnoreCase(getString(2132018902))) {
            ascendantImage.setBackground(ContextCompat.getDrawable(getActivity(), 2131233345));
        }
    }

    @Override
    public final void onAscendantReportError(String error) {
        // The error text is shown unchanged in a long toast, and only while an activity is
        // attached.
        if(getActivity()!=null){
            Toast.makeText(getActivity(),error,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Required by MainViewInterface; both dialog hooks are empty, so no progress indicator appears
     * during the request.
     */
    @Override
    public final void showDialog() {
    }

    @Override
    public final void hideDialog() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558433, container, false);
        ascendantText = view.findViewById(2131366385);
        ascendantImage = view.findViewById(2131363396);
        reportText = view.findViewById(2131366386);
        // Created before the activity check, so onDestroy can reach it whenever onCreateView has
        // run, even if no request was sent.
        apiCall = new ApiCallAscendantReport(this, this, getActivity());
        if (getActivity() != null) {
            // Fonts are loaded from assets by file name, and createFromAsset throws if the file is
            // absent.
            final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            final Typeface tf2 = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            ascendantText.setTypeface(tf);
            reportText.setTypeface(tf2);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            // A NullPointerException from the analytics call is recorded so it does not stop the
            // view setup.
            try {
                Bundle bundle = new Bundle();
                firebaseAnalytics.a(bundle, "AscendantReport");
            } catch (NullPointerException e) {
                com.instabug.bug.SharedHelpers.recordNullPointer(e);
            }
            ascendant = AdviceUtils.getLocaleTag(getActivity());
            // With no active network the device counts as offline. A toast is then shown, no
            // request is made and the views keep their layout defaults.
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null
                    && activeNetwork.isConnected();

            if (isConnected) {
                // Arguments are the locale tag, five int fields, two doubles narrowed to float and
                // a float, in the order the request method takes them.
                apiCall.getascendanthousereport(ascendant,
                        AdviceUtils.savedInt6,
                        AdviceUtils.savedInt7,
                        AdviceUtils.savedInt10,
                        AdviceUtils.savedInt8,
                        AdviceUtils.savedInt9,
                        (float) AdviceUtils.savedDouble3,
                        (float) AdviceUtils.savedDouble4,
                        AdviceUtils.savedFloat2);
            } else {
                Toast.makeText(getActivity(), 2132018789, Toast.LENGTH_LONG).show();
            }

        }

        if (getActivity() != null) {
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            reportText.setTypeface(tf);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        // The null check covers a fragment whose view was never created.
        if (apiCall != null) {
            apiCall.cancelCall();
        }
        super.onDestroy();
    }
}
