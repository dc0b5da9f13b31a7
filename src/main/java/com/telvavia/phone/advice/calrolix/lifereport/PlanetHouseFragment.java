/*
 * Fragment that shows a house report for one planet chosen from a list, starting with the sun. The
 * chosen lowercase planet key is sent with the CommenUtil birth data through
 * ApiCallPlanetHouseReport. Its success callback fills in the title and the HTML body, while
 * setPLaneImage swaps the planet picture. Tapping the selection card opens a picker dialog of
 * seven planets. onItemClick maps the picked row's text to a key, then updates the label, the
 * request and the image and closes the dialog. The dialog sits in a static field shared by all
 * instances, and onDestroyView dismisses it.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

import android.app.Activity;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.MainDataHouseReport;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.MainViewInterface;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.ApiCallPlanetHouseReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.PlanetHouseReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.BasePlanetHouseReportResponseModel;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

import java.util.ArrayList;

public class PlanetHouseFragment extends Fragment implements DailyHoroscopeMainListCLickInterFace, MainViewInterface, PlanetHouseReportInterface {

    /**
     * Text of the last row passed to onItemClick. It is set even when the text matches no planet,
     * and nothing in this class reads it.
     */
    public String itemvalue;
    /**
     * Static, so every instance shares it. showDialog overwrites it, and onDestroyView dismisses
     * and clears it.
     */
    public static Dialog dialog;
    ImageView imgvHouse;
    ConnectionDetector cd;
    TextView textselectionvalue, tv_housereportname, tv_housereportsunnamedetails;
    CardView lnr_txtselection;
    String languageid;
    /**
     * Raw list of HoroscopeListData rows shown in the picker. It is rebuilt on each onCreateView
     * in the order sun, moon, mars, mercury, jupiter, venus, saturn.
     */
    ArrayList arrayList;
    private ApiCallPlanetHouseReport mApiCallPlanetHouseReport;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ProgressDialog dialogone;


    public static PlanetHouseFragment newInstance() {
        PlanetHouseFragment fragment = new PlanetHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_planethouseview, container, false);
        lnr_txtselection = view.findViewById(R.id.lnr_txtselection);
        textselectionvalue = view.findViewById(R.id.textselectionvalue);
        tv_housereportname = view.findViewById(R.id.tv_housereportname);
        imgvHouse = view.findViewById(R.id.imgvHouse);
        tv_housereportsunnamedetails = view.findViewById(R.id.tv_housereportsunnamedetails);
        arrayList = new ArrayList<>();
        arrayList.clear();

        // Must exist before the first getApiInfo call below, which sends its request through this
        // object.
        mApiCallPlanetHouseReport = new ApiCallPlanetHouseReport(this, this, getActivity());

        // Each row holds a localized planet label, 0 and "#FFFFFF". onItemClick matches against
        // these same string resources, so both sides always agree on the labels.
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportsun), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportmoon), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportmars), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportmercury), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportjupiter), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportvenus), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.housereportsaturn), 0, "#FFFFFF"));

        // Tapping anywhere on the card opens the planet picker.
        lnr_txtselection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(getActivity());
            }
        });

        // Set before the first getApiInfo call, which sends it as the report language.
        languageid = AdviceUtils.getLocaleTag(getActivity());
        // The sun report and image are loaded by default. The label's starting text comes from the
        // layout, not from this code.
        getApiInfo("sun");
        setPLaneImage("sun");

        if (getActivity() != null) {
            /*
             * This Code Is for Google Analytics(firebase)
             * */
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // A NullPointerException from logging is recorded in Crashlytics and printed, so view
            // creation goes on.
            try {

                Bundle params = new Bundle();

                mFirebaseAnalytics.logEvent("PlanetHouseFragment", params);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // The regular face goes to the report body, and the semi-bold face goes to the
            // selection label and the title.
            Typeface fontsfortemparature = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface fontsforselectiontext = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");
            textselectionvalue.setTypeface(fontsforselectiontext);
            tv_housereportname.setTypeface(fontsforselectiontext);
            tv_housereportsunnamedetails.setTypeface(fontsfortemparature);
            tv_housereportsunnamedetails.setTypeface(fontsfortemparature);
        }
        return view;
    }

    /**
     * Closes a picker left open along with the view, so the static field no longer holds a dialog
     * tied to this screen.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Maps a lowercase key to its planet drawable; any other key leaves the image unchanged. The
     * keys must match the ones onItemClick passes to getApiInfo.
     */
    private void setPLaneImage(String plane) {
        switch (plane) {
            case "sun":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_sun));
                break;
            case "moon":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_moon));
                break;
            case "mars":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_mars));
                break;
            case "mercury":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_mercury));
                break;
            case "jupiter":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_jupiter));
                break;
            case "venus":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_venus));
                break;
            case "saturn":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_saturn));
                break;
        }
    }

    /**
     * Requests the report for the given key. It does nothing while detached. When offline it only
     * shows a toast, so the earlier report text stays on screen, although onItemClick still
     * changes the label and the image.
     */
    public void getApiInfo(String selectedPlanet) {

        if (getActivity() != null) {

            cd = new ConnectionDetector(getActivity());

            if (cd.isConnectingToInternet()) {


                // Sends the CommenUtil birth data, with coordinates as floats, followed by the
                // planet key as the last argument.
                mApiCallPlanetHouseReport.getplanethousereportdetails(
                        languageid,
                        CommenUtil.SelecteddayOfMonth,
                        CommenUtil.SelectedmonthOfYear,
                        CommenUtil.Selectedyear,
                        CommenUtil.SelectedHoure,
                        CommenUtil.SelectedMinut,
                        (float) CommenUtil.Selectedlat,
                        (float) CommenUtil.Selectedlot,
                        CommenUtil.SelectedTimeZoneFlot,
                        selectedPlanet
                );

            } else {
                /*if cause is because of not connected to internet network*/
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();

            }


        }
    }

    /**
     * Builds a new dialog on every call and stores it in the static field, replacing any earlier
     * reference. It cannot be cancelled, so it closes only through the close icon or a matched row
     * in onItemClick.
     */
    public void showDialog(Activity activity) {

        dialog = new Dialog(activity);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.select_chart_customdialog);
        ImageView tv_closechart = dialog.findViewById(R.id.tv_closechart);
        TextView tr_chart_text = dialog.findViewById(R.id.tv_text);

        // The shared dialog layout gets this screen's heading.
        tr_chart_text.setText(getString(R.string.selecthousereport));

        tv_closechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        // The adapter receives the planet rows and this fragment; onItemClick below is the
        // fragment's list-click callback.
        SelectLifeReportList selectChartAdapter = new SelectLifeReportList(getActivity(), arrayList, this, this);
        recyclerView.setAdapter(selectChartAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        dialog.show();
    }

    @Override
    public void onItemClick(HoroscopeListData model) {
        itemvalue = model.getText();
        if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportsun))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("sun");
            setPLaneImage("sun");
            // dialog is the static field, so this closes the most recently opened picker.
            dialog.dismiss();

        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportmoon))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("moon");
            setPLaneImage("moon");
            dialog.dismiss();
        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportmars))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("mars");
            setPLaneImage("mars");
            dialog.dismiss();
        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportmercury))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("mercury");
            setPLaneImage("mercury");
            dialog.dismiss();
        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportjupiter))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("jupiter");
            setPLaneImage("jupiter");
            dialog.dismiss();
        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportsaturn))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("saturn");
            setPLaneImage("saturn");
            dialog.dismiss();
        } else if (model.getText().equalsIgnoreCase(getResources().getString(R.string.housereportvenus))) {
            textselectionvalue.setText(model.getText());
            getApiInfo("venus");
            setPLaneImage("venus");
            dialog.dismiss();
        }
    }

    /**
     * The MainViewInterface loading hooks do nothing. They are separate from showDialog(Activity)
     * above, which opens the picker.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onPlanetHouseReportSuccess(MainDataHouseReport response) {
        // A null response, or missing data, leaves the title and body unchanged.
        BasePlanetHouseReportResponseModel basePlanetHouseReportResponseModel = response == null ? null : response.getData();
        if (basePlanetHouseReportResponseModel != null) {
            // FROM_HTML_MODE_LEGACY exists from API 24 (N) on. Older versions use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_housereportsunnamedetails.setText(Html.fromHtml(basePlanetHouseReportResponseModel.getHouseReport(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_housereportsunnamedetails.setText(Html.fromHtml(basePlanetHouseReportResponseModel.getHouseReport()));
            }
            // The title comes from the response and not from the picked label. For example, planet
            // "Mars" gives "Mars House Report".
            tv_housereportname.setText(basePlanetHouseReportResponseModel.getPlanet() + " House Report");
        }
    }

    @Override
    public void onPlanetHouseReportError(String message) {
        // The toast is skipped once the fragment is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }
}
