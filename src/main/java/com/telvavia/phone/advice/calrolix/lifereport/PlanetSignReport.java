/*
 * Shows an astrology sign report for one planet and lets the user switch planets through a picker
 * dialog. onCreateView builds six localized planet labels, wires the API helper with this fragment
 * as its callback, and requests the Moon report with the Moon image. Tapping the selection card
 * opens a dialog whose SelectSignReportList adapter calls back into onItemClick. That method maps
 * the label to a lowercase planet key, which drives both the request and the image. Results come
 * back through onHouseSignReportSuccess or onHouseSignReportError. The birth details sent with
 * each request come from static fields on CommenUtil, not from this fragment.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

import android.app.Activity;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.MainDatHousingReport;
import android.app.Dialog;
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
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.ApicallHouseSignReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.HouseSignReportInterface;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.BaseHouseSignReportModel;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.telvavia.phone.advice.utils.ConnectionDetector;

import java.util.ArrayList;

public class PlanetSignReport extends Fragment implements DailyHoroscopeMainListCLickInterFace , MainViewInterface , HouseSignReportInterface {

    CardView lnr_txtselection;
    TextView textselectionvalue,tv_signreportname,tv_signreportnamedetails;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the six planet labels built in onCreateView. The same list instance is handed to the
     * picker adapter, and onItemClick matches a tapped label against the same string resources.
     */
    ArrayList arrayList;

    String languageid;

    ConnectionDetector cd;
    /**
     * Static, so it is shared by every instance of this fragment. showDialog(Activity) replaces it
     * on each open, and onDestroyView dismisses and clears it.
     */
    public static Dialog dialog;

    ImageView imgvHouse;
    /**
     * Label of the last tapped planet, and null until the first tap. SelectSignReportList reads it
     * on every bind to keep that row highlighted when the dialog is reopened.
     */
    public String itemvalue;


    private ApicallHouseSignReport mApicallHouseSignReport;

    /**
     * Returns a fragment with an empty argument bundle, since everything it needs comes from
     * CommenUtil and resources.
     */
    public static PlanetSignReport newInstance()
    {
        PlanetSignReport fragment = new PlanetSignReport();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_planetsignreport, container, false);

        lnr_txtselection = view.findViewById(R.id.lnr_txtselection);
        textselectionvalue=view.findViewById(R.id.textselectionvalue);
        tv_signreportname=view.findViewById(R.id.tv_signreportname);
        imgvHouse = view.findViewById(R.id.imgvHouse);

        tv_signreportnamedetails=view.findViewById(R.id.tv_signreportnamedetails);

        arrayList = new ArrayList<>();
        arrayList.clear();

        // This fragment is passed as both MainViewInterface and HouseSignReportInterface, so
        // loading hooks and report results from the helper come back here.
        mApicallHouseSignReport = new ApicallHouseSignReport(this,this,getActivity());


        // The list order here is the order of the rows in the picker dialog.
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportmoon), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportmars), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportmercury), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportjupiter), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportvenus), 0, "#FFFFFF"));
        arrayList.add(new HoroscopeListData(getResources().getString(R.string.signreportsaturn), 0, "#FFFFFF"));


        lnr_txtselection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(getActivity());
            }
        });
        // languageid must be set before getApiInfo runs, because it is sent with the request. The
        // first report shown is the Moon's.
        languageid = AdviceUtils.getLocaleTag(getActivity());
        getApiInfo("moon");

        setPLaneImage("moon");

        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // A NullPointerException from the analytics call is reported to Crashlytics instead of
            // crashing view creation.
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("PlanetSignReport", bundle);
            } catch (NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // Both fonts are loaded from assets on every view creation: regular for the report
            // body, semibold for the labels.
            Typeface light = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface normal = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-SEMIBOLD.TTF");

            textselectionvalue.setTypeface(normal);
            tv_signreportname.setTypeface(normal);
            tv_signreportnamedetails.setTypeface(light);
        }



        return view;
    }

    /**
     * Expects one of the lowercase keys produced by onItemClick. Any unmatched key leaves the
     * current background unchanged. The "sun" case has its own drawable even though the picker
     * list has no Sun entry.
     */
    private void setPLaneImage(String item) {
        switch (item) {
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

            case "sun":
                imgvHouse.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.planet_sun));
                break;

        }
    }

    /**
     * Does nothing if the fragment is detached. Without a connection it shows a toast and leaves
     * the previous report on screen.
     */
    public void getApiInfo(String item) {
        if (getActivity()!=null) {
            cd = new ConnectionDetector(getActivity());
            final boolean isInternetPresent = cd.isConnectingToInternet();
            if (isInternetPresent) {

                // The latitude and longitude from CommenUtil are narrowed to float for the
                // request. The planet key is passed last.
                mApicallHouseSignReport.getsignhousereport(languageid, CommenUtil.SelecteddayOfMonth, CommenUtil.SelectedmonthOfYear, CommenUtil.Selectedyear, CommenUtil.SelectedHoure, CommenUtil.SelectedMinut, (float) CommenUtil.Selectedlat, (float) CommenUtil.Selectedlot, CommenUtil.SelectedTimeZoneFlot,item);
            } else {
                Toast.makeText(getActivity(), R.string.nointernetconnection, Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Builds a new dialog on every tap and stores it in the static field, so only the latest
     * dialog can be dismissed from onItemClick or onDestroyView.
     */
    public void showDialog(Activity activity){
        dialog = new Dialog(activity);
        // Because the dialog cannot be cancelled, it closes only through the close icon or a
        // planet selection.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.select_chart_customdialog);

        ImageView imgvClose=dialog.findViewById(R.id.tv_closechart);
        TextView tv_text=dialog.findViewById(R.id.tv_text);
        tv_text.setText(getString(R.string.selectsignreport));
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        final RecyclerView mRecycler1=dialog.findViewById(R.id.recycler);

        // The fragment is passed twice: once as the click listener, and once so the adapter can
        // read itemvalue.
        SelectSignReportList dataAdapter =new SelectSignReportList(getActivity(),arrayList,this,this
        );


        mRecycler1.setAdapter(dataAdapter);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        mRecycler1.setLayoutManager(horizontalLayoutManagaer);
        dialog.show();
    }

    /**
     * Compares the tapped label, ignoring case, with each localized planet string. If the Mars
     * resource were "Mars", a tap on "MARS" would request "mars", set the Mars image and close the
     * dialog. If nothing matches, itemvalue still changes but the dialog stays open.
     */
    @Override
    public void onItemClick(HoroscopeListData item) {
        // itemvalue is stored before matching, so the adapter highlights this label the next time
        // the dialog is built.
        itemvalue=item.getText();
        if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportmoon))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("moon");//Moon

            setPLaneImage("moon");
            dialog.dismiss();
        }else if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportmars))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("mars");//Mars

            setPLaneImage("mars");
            dialog.dismiss();
        }else if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportmercury))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("mercury");//mercury

            setPLaneImage("mercury");
            dialog.dismiss();
        }else if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportjupiter))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("jupiter");//Jupiter

            setPLaneImage("jupiter");
            dialog.dismiss();
        }else if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportsaturn))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("saturn");//saturn

            setPLaneImage("saturn");
            dialog.dismiss();
        }
        else if (item.getText().equalsIgnoreCase(getResources().getString(R.string.signreportvenus))) {
            textselectionvalue.setText(item.getText());
            getApiInfo("venus");//Venus

            setPLaneImage("venus");
            dialog.dismiss();
        }
    }

    /**
     * These are the loading hooks from MainViewInterface and do nothing here. The planet picker
     * uses the showDialog(Activity) overload instead.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * A null response or null data leaves both text views unchanged.
     */
    @Override
    public void onHouseSignReportSuccess(MainDatHousingReport response) {
        BaseHouseSignReportModel lifeReportModel = response == null ? null : response.getData();
        if (lifeReportModel!=null){
            // The " Sign Report" suffix is a fixed English literal appended to the planet name
            // from the response, whatever languageid is.
            tv_signreportname.setText(lifeReportModel.getPlanet()+" Sign Report");

            // The report body is HTML. API 24 and above use the flagged Html.fromHtml, and older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_signreportnamedetails.setText(Html.fromHtml(lifeReportModel.getRashiReport(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_signreportnamedetails.setText(Html.fromHtml(lifeReportModel.getRashiReport()));

            }
        }
    }

    /**
     * The error text from the helper is shown only while the fragment is attached to an Activity.
     */
    @Override
    public void onHouseSignReportError(String errorMessage) {
        if (getActivity()!=null)
        Toast.makeText(getActivity(),errorMessage,Toast.LENGTH_LONG).show();
    }
}
