/*
 * Shows a planet-in-house report: onCreateView inflates fragment_house, builds seven planet
 * ChartItems, and at once requests the Sun report and shows the Sun icon. When a planet is chosen
 * through ChannelListener, its localized name is matched to a lowercase key such as "mars". That
 * key drives both the request in loadHouseReport and the drawable in setPlanetIcon.
 * onPlanetHouseReportSuccess writes the HTML report and a title, and errors become toasts.
 * HouseAdapter reads selectedPlanet when binding rows.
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
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.ApiCallPlanetHouseReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.PlanetHouseReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.MainDataHouseReport;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.ArrayList;

public class PlanetHouseFragment extends Fragment implements ChannelListener, MainViewInterface, PlanetHouseReportInterface {
    public CardView card;
    public TextView selectedPlanetText;
    public TextView houseTitle;
    public ImageView planetIcon;
    public TextView reportText;
    public String userCalrolixId;
    public ArrayList planets;
    /**
     * Null until the first onPlanetSelected call, so HouseAdapter highlights no row by name before
     * that. It is set even when the name matches no planet.
     */
    public String selectedPlanet;
    public ApiCallPlanetHouseReport houseReportApi;
    /**
     * Static, so one reference is shared by every instance of this fragment; onDestroyView
     * dismisses it and sets it back to null.
     */
    public static Dialog progressDialog;
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_house, container, false);
        card = rootView.findViewById(R.id.rashicard);
        selectedPlanetText = rootView.findViewById(R.id.selectedrashi);
        houseTitle = rootView.findViewById(R.id.houseTitle);
        planetIcon = rootView.findViewById(R.id.planetIcon);
        reportText = rootView.findViewById(R.id.reportText);
        planets = new ArrayList();
        // The same fragment object is passed as both of the first two arguments, alongside the
        // activity.
        houseReportApi = new ApiCallPlanetHouseReport(PlanetHouseFragment.this, this, getActivity());
        // Names come from the same string resources that onPlanetSelected compares against, so
        // list items and matching stay in step across locales.
        planets.add(new ChartItem(getResources().getString(R.string.sun), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.moon), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.mars), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.mercury), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.jupiter), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.venus), 0, "#FFFFFF"));
        planets.add(new ChartItem(getResources().getString(R.string.saturn), 0, "#FFFFFF"));
        card.setOnClickListener(new ReviewClickListener(this, 16));


        // Must be set before the first request, since loadHouseReport sends it as the first
        // argument; the value is whatever AdviceUtils.getLocaleTag returns.
        userCalrolixId = AdviceUtils.getLocaleTag(getActivity());
        // Opens on the Sun report and icon without setting selectedPlanet or selectedPlanetText,
        // so those stay unset until the user picks a planet.
        loadHouseReport("sun");
        setPlanetIcon("sun");
        if (getActivity() != null) {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            try {
                Bundle bundle1 = new Bundle();
                // A NullPointerException from this call is caught and passed to SharedHelpers.recordNullPointer, so view
                // creation still returns the layout.
                analytics.a(bundle1, "PlanetHouseFragment");
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }
        }

        if (getActivity() != null) {
            // Typeface.createFromAsset throws a RuntimeException if the named font asset is
            // missing, which would abort view creation.
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-REGULAR.TTF");
            Typeface tfSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
            selectedPlanetText.setTypeface(tfSemiBold);
            houseTitle.setTypeface(tfSemiBold);
            reportText.setTypeface(tfRegular);
            reportText.setTypeface(tfRegular);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super.onDestroyView and then nulling the field means a later call,
        // from this or another instance, skips the dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }




    @Override
    public void onPlanetSelected(ChartItem planet) {
        // The name is compared ignoring case with each localized planet string in the order Sun,
        // Moon, Mars, Mercury, Jupiter, Saturn, Venus. The first match picks the lowercase key for
        // both report and icon. Example: a name equal to the R.string.mars text loads "mars" and
        // shows the mars drawable, while a name matching none changes only selectedPlanet.
        selectedPlanet = planet.name;
        if (selectedPlanet.equalsIgnoreCase(getResources().getString(R.string.sun))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("sun");
            setPlanetIcon("sun");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.moon))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("moon");
            setPlanetIcon("moon");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.mars))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("mars");
            setPlanetIcon("mars");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.mercury))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("mercury");
            setPlanetIcon("mercury");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.jupiter))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("jupiter");
            setPlanetIcon("jupiter");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.saturn))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("saturn");
            setPlanetIcon("saturn");
            progressDialog.dismiss();
        } else if (planet.name.equalsIgnoreCase(getResources().getString(R.string.venus))) {
            selectedPlanetText.setText(planet.name);
            loadHouseReport("venus");
            setPlanetIcon("venus");
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing when detached from an activity. With a connected active network it sends
     * userCalrolixId, five saved ints from AdviceUtils, two saved doubles, a saved float and the
     * planet key. Without a connection it shows a long no-internet toast.
     */
    public void loadHouseReport(String planet) {
        boolean isConnected;
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                // The double-to-float casts keep only about seven significant digits of each
                // value.
                houseReportApi.getplanethousereportdetails(userCalrolixId, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2, planet);
            } else {
                Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Both dialog hooks are empty, so showDialog and hideDialog change nothing on screen.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    /**
     * Maps a lowercase key to a drawable set as planetIcon's background. An unknown key leaves the
     * icon unchanged, a null key throws NullPointerException from the String switch, and nothing
     * happens without an activity.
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
    public void onPlanetHouseReportSuccess(MainDataHouseReport mainDataHouseReport) {
        try {
            // Each level is null-checked, so a response without data or without a house report
            // leaves text and title as they were.
            if (mainDataHouseReport != null && mainDataHouseReport.getData() != null) {
                if (mainDataHouseReport.getData().getHouseReport() != null) {
                    // From API 24 the text goes through HtmlText.fromHtml; older versions use the
                    // single-argument Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= 24) {
                        reportText.setText(HtmlText.fromHtml(mainDataHouseReport.getData().getHouseReport()));
                    } else {
                        reportText.setText(Html.fromHtml(mainDataHouseReport.getData().getHouseReport()));
                    }
                    // Set only after the report text, so an exception while converting the HTML
                    // skips it. When getPlanet() returns "Mars", the title reads "Mars House
                    // Report".
                    houseTitle.setText(mainDataHouseReport.getData().getPlanet() + " House Report");
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed update keeps the previous screen
            // content.
            e.printStackTrace();
        }

    }

    @Override
    public void onPlanetHouseReportError(String msg) {
        // Without an attached activity the error message is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }


}
