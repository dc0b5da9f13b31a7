/*
 * Shows a planet-in-sign report: onCreateView inflates fragment_sign, builds six ChartItems from
 * Moon to Saturn with no Sun, and immediately requests the Moon report and icon. A selection
 * through ChannelListener maps the localized name to a lowercase key used by loadSignReport and
 * setPlanetIcon. onHouseSignReportSuccess writes the title and the HTML report, and errors become
 * toasts. SignAdapter reads selectedPlanet when binding, and the static progressDialog is cleared
 * when the view is destroyed.
 */
package app.planet.ui;

import app.channel.ChannelListener;
import app.listeners4.ChartItem;

import android.app.Dialog;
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.instabug.bug.HtmlText;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.ApicallHouseSignReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.HouseSignReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.MainDatHousingReport;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public class PlanetSignFragment extends Fragment implements ChannelListener, MainViewInterface, HouseSignReportInterface {

    public CardView card;
    public TextView selectedPlanetText;
    public TextView signTitle;
    public ImageView planetIcon;
    public TextView reportText;
    public String userCalrolixId;
    /**
     * Null until a planet is selected, so SignAdapter highlights no row by name before then. It is
     * set even for names that match no planet.
     */
    public String selectedPlanet;
    public ArrayList planets;
    public ApicallHouseSignReport signReportApi;
    /**
     * Static, so one reference is shared by every instance of this fragment; within this class
     * only onDestroyView clears it.
     */
    public static Dialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign, container, false);
        card = rootView.findViewById(R.id.rashicard);
        selectedPlanetText = rootView.findViewById(com.telvavia.phone.advice.R.id.selectedrashi);
        signTitle = rootView.findViewById(com.telvavia.phone.advice.R.id.signTitle);
        planetIcon = rootView.findViewById(com.telvavia.phone.advice.R.id.planetIcon);
        reportText = rootView.findViewById(com.telvavia.phone.advice.R.id.signReportText);
        planets = new ArrayList();
        // The same fragment object fills both of the first two arguments.
        signReportApi = new ApicallHouseSignReport(PlanetSignFragment.this, this, getActivity());
        // Names come from the sign_ string resources that onPlanetSelected compares against, so
        // the list and the matching stay in step.
        planets.add(new ChartItem(getResources().getString(R.string.sign_moon), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.sign_mars), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.sign_mercury), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.sign_jupiter), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.sign_venus), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.sign_saturn), 0, "#FFFFFF"));
        card.setOnClickListener(new ReviewClickListener(this, 17));

        // Must be set before loadSignReport, which sends it as the first request argument.
        userCalrolixId = AdviceUtils.getLocaleTag(getActivity());
        // Starts on the Moon report and icon, the first list item, without setting selectedPlanet
        // or selectedPlanetText.
        loadSignReport("moon");

        setPlanetIcon("moon");
        if (getActivity() != null) {
            // The analytics instance is local here and is not kept on the fragment.
            FirebaseAnalytics analytics;
            analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle1 = new Bundle();
                // A NullPointerException here is caught and passed to SharedHelpers.recordNullPointer, so view creation
                // still completes.
                analytics.a(bundle1, "PlanetSignReport");
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }
        }
        if (getActivity() != null) {
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface tfSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            selectedPlanetText.setTypeface(tfSemiBold);
            signTitle.setTypeface(tfSemiBold);
            reportText.setTypeface(tfRegular);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super.onDestroyView and nulled, so a later call from any instance skips
        // the dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPlanetSelected(ChartItem planet) {
        // Matched ignoring case against the sign_ strings in the order Moon, Mars, Mercury,
        // Jupiter, Saturn, Venus; the first match picks the lowercase key for report and icon.
        // Example: a name equal to the R.string.sign_saturn text loads "saturn", while an
        // unmatched name only updates selectedPlanet.
        selectedPlanet = planet.name;
        if (selectedPlanet.equalsIgnoreCase(getResources().getString(R.string.sign_moon))) {
            selectedPlanetText.setText(planet.name);
            loadSignReport("moon");
            setPlanetIcon("moon");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.sign_mars))) {
            selectedPlanetText.setText(planet.name);
                loadSignReport("mars");
            setPlanetIcon("mars");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.sign_mercury))) {
            selectedPlanetText.setText(planet.name);
            loadSignReport("mercury");
            setPlanetIcon("mercury");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.sign_jupiter))) {
            selectedPlanetText.setText(planet.name);
                loadSignReport("jupiter");
            setPlanetIcon("jupiter");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.sign_saturn))) {
            selectedPlanetText.setText(planet.name);
                loadSignReport("saturn");
            setPlanetIcon("saturn");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.sign_venus))) {
            selectedPlanetText.setText(planet.name);
               loadSignReport("venus");
            setPlanetIcon("venus");
            progressDialog.dismiss();
        }
    }


    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    /**
     * Sends a request only with an attached activity and a connected active network. It passes
     * userCalrolixId, five saved ints, two saved doubles narrowed to float, a saved float and the
     * planet key. With no connection it shows a long no-internet toast.
     */
    public void loadSignReport(String planet) {
        boolean isConnected;
        {
            ConnectivityManager connectivityManager = null;
            if (getActivity() != null) {
                connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    signReportApi.getsignhousereport(userCalrolixId, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, planet);
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Sets the drawable for a lowercase key as planetIcon's background. Unknown keys leave it
     * unchanged, a null key throws NullPointerException in the String switch, and a detached
     * fragment does nothing.
     */
    public void setPlanetIcon(String planet) {
        if (getActivity() != null) {
            switch (planet) {
                case "sun":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sun));
                    break;
                case "moon":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.moon));
                    break;
                case "mars":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.mars));
                    break;
                case "mercury":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.mercury));
                    break;
                case "jupiter":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.juipter));
                    break;
                case "venus":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.venus));
                    break;
                case "saturn":
                    planetIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.saturn));
                    break;
            }
        }
    }

    @Override
    public void onHouseSignReportSuccess(MainDatHousingReport mainDatHousingReport) {
        try {
            if (mainDatHousingReport != null && mainDatHousingReport.getData() != null){
                // The title is written before the rashi report is checked, so a response with data
                // but no report still updates it. For example, it reads "Venus Sign Report" when
                // getPlanet() returns "Venus".
                signTitle.setText(mainDatHousingReport.getData().getPlanet() + " Sign Report");

                // A missing rashi report leaves reportText showing its previous text.
                if (mainDatHousingReport.getData().getRashiReport() != null) {
                    // API 24 and above go through HtmlText.fromHtml; older versions use the single-argument
                    // Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= 24) {
                        reportText.setText(HtmlText.fromHtml(mainDatHousingReport.getData().getRashiReport()));
                    } else {
                        reportText.setText(Html.fromHtml(mainDatHousingReport.getData().getRashiReport()));
                    }

                }
            }
        }catch (Exception e){
            // Any exception is printed and swallowed, leaving whatever was already shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onHouseSignReportError(String msg) {
        // Without an attached activity the error message is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
