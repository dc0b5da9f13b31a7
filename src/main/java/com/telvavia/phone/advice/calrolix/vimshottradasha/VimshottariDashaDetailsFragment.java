/*
 * Shows a five-level drill-down of dasha periods, one RecyclerView per level, with only one list
 * visible at a time. init() asks the major API for the top level. Tapping a row stores the
 * selected planet and asks the next level's API with the chain of chosen English planet names. The
 * matching data callback then marks the period that contains the current time, fills in English
 * names and a short label, and swaps the list in. CurrentScreen (1 to 5) tracks the visible level,
 * results for any other level are dropped, and the back arrow steps down one level and empties the
 * list being left.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataVishmottariDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishmothridashaminorapi.MinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishmothridashaminorapi.minorvishmotridashaapicall.MinorVishmothriDashaAPI;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashamajorapi.VishotriDashaInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashamajorapi.majorvishmotridashaapicall.MajorVishotriDashaAPI;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubminor.SubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubminor.vishmotrisubminordashaapicall.VishmotriSubMinorAPI;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubminorapi.SubSubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubminorapi.subsubvishmotridashaapi.SubSubMinorVishmotriDashaAPI;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubsubminor.SubSubSubMinorVismotriDashaDataInterFace;
import com.telvavia.phone.advice.calrolix.apicall.vishmotridashasubsubsubminor.subsubsubminorvishmotridashaapi.SubSubSubMinorVishMotriDashaAPI;
import com.telvavia.phone.advice.calrolix.interfaces.DashaOnClick;
import com.telvavia.phone.advice.calrolix.interfaces.MajorDashItemClickInterFace;
import com.telvavia.phone.advice.calrolix.interfaces.MinonVishmotriDashaItemClick;
import com.telvavia.phone.advice.calrolix.interfaces.SubMinorVishmotriDashaItemClick;
import com.telvavia.phone.advice.calrolix.interfaces.SubSubMinorVishmotriDashaItemClick;
import com.telvavia.phone.advice.calrolix.interfaces.SubSubSubVishmotriDashaItemClick;
import com.telvavia.phone.advice.services.Preferences;
import com.telvavia.phone.advice.utils.Language2;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VimshottariDashaDetailsFragment extends Fragment implements MinonVishmotriDashaItemClick, SubMinorVishmotriDashaItemClick, SubSubMinorVishmotriDashaItemClick, VishotriDashaInterFace, DashaOnClick, MinorVismotriDashaDataInterFace, SubMinorVismotriDashaDataInterFace, SubSubMinorVismotriDashaDataInterFace, SubSubSubMinorVismotriDashaDataInterFace, SubSubSubVishmotriDashaItemClick {
    /**
     * Top level: the list of major periods, filled by getVishotriDashaData.
     */
    @BindView(R.id.rclvVishotriDasha)
    RecyclerView rclvVishotriDasha;

    /**
     * Second level, filled by getMinorVishotriDashaData once a major row is tapped.
     */
    @BindView(R.id.rclvMinorVishotriDasha)
    RecyclerView rclvMinorVishotriDasha;

    /**
     * Third level, filled by getSubMinorVishotriDashaData.
     */
    @BindView(R.id.rclvSubMinorVishotriDasha)
    RecyclerView rclvSubMinorVishotriDasha;

    /**
     * Fourth level, filled by getSubSubMinorVishotriDashaData.
     */
    @BindView(R.id.rclvSubSubMinorVishotriDasha)
    RecyclerView rclvSubSubMinorVishotriDasha;

    /**
     * Fifth and deepest level, filled by getSubSubSubMinorVishotriDashaData; tapping its rows
     * records a planet but starts no request.
     */
    @BindView(R.id.rclvSubSubSubMinorVishotriDasha)
    RecyclerView rclvSubSubSubMinorVishotriDasha;


    /**
     * Heading that setVisabiletReclerView sets to the string resource for the visible level.
     */
    @BindView(R.id.tvCurrentDashaName)
    TextView tvCurrentDashaName;

    @BindView(R.id.tvUserName)
    TextView tvUserName;


    /**
     * Back arrow container, kept INVISIBLE on the major level and VISIBLE on every deeper level; a
     * click runs GoBackClick with CurrentScreen.
     */
    @BindView(R.id.linevBackArrow)
    RelativeLayout linevBackArrow;

    @BindView(R.id.tvBackArrow)
    TextView tvBackArrow;

    @BindView(R.id.relvPranaDasha)
    RelativeLayout relvPranaDasha;

    /**
     * Spinner shown while a request is in flight and hidden by every data callback, even when the
     * result is discarded.
     */
    @BindView(R.id.recyclerprogress)
    ProgressBar recyclerprogress;

    /**
     * Each level has an API object, an adapter and a list; the adapter gets the list in init() and
     * is only notified after the list is changed in place, so the list objects must not be
     * replaced once init() has run.
     */
    private MajorVishmotriDashaAdpter majorVishmotriDashaAdpter;

    private MajorVishotriDashaAPI majorVishotriDashaAPI;
    private MainDataVishmottariDasha mainDataVishmottariDasha;
    private ArrayList<DashaPeriod> MajorDashaList;


    private MinorVishmothriDashaAPI minorVishmothriDashaAPI;
    private MinorVishmotreDashaAdapter minorVishmotreDashaAdapter;
    private ArrayList<DashaPeriod> MinorDashaList;


    private VishmotriSubMinorAPI vishmotriSubMinorAPI;
    private SubMinorVishmotriDashaAdapter subMinorVishmotriDashaAdapter;
    private ArrayList<DashaPeriod> SubMinorDashaList;


    private SubSubMinorVishmotriDashaAPI subSubMinorVishmotriDashaAPI;
    private SubSubMinorVishmotriDashaAdapter subSubMinorVishmotriDashaAdapter;
    private ArrayList<DashaPeriod> SubSubMinorDashaList;


    private SubSubSubMinorVishMotriDashaAPI subSubSubMinorVishMotriDashaAPI;
    private SubSubSubMinorDashaAdapter subSubSubMinorDashaAdapter;
    private ArrayList<DashaPeriod> SubSubSubMinorDashaList;




    /**
     * The inflated root, kept across onCreateView calls so the same view hierarchy is returned if
     * the view is asked for again.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    View view=null;
    /**
     * Visible level: 1 major, 2 minor, 3 sub-minor, 4 sub-sub-minor, 5 the deepest; 0 until
     * onCreateView runs with an activity attached.
     */
    int CurrentScreen=0;

    /**
     * Raw planet names (in the request language) of the rows chosen on the levels above; their
     * first two characters form the prefix of each child label. They are static, so every instance
     * of this fragment shares them.
     */
    private  static String minorPlanetName;
    private static String majorPlanetName;
    private static String subMinrPlanetName;
    private static String SubSubMinorPlanetName;
    /**
     * Declared here but never assigned or read by the code in this class.
     */
    MajorDashItemClickInterFace majorDashItemClickInterFace;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments and takes its user name
     * and selected dasha names from CommenUtil.
     */
    public static VimshottariDashaDetailsFragment newInstance() {
        VimshottariDashaDetailsFragment fragment = new VimshottariDashaDetailsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels the in-flight calls of the four lower-level APIs when the fragment leaves its
     * activity; the major API is not cancelled here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (minorVishmothriDashaAPI!=null)
        {
            minorVishmothriDashaAPI.canelCall();
        }
        if (vishmotriSubMinorAPI!=null)
        {
            vishmotriSubMinorAPI.canelCall();
        }
        if (subSubMinorVishmotriDashaAPI!=null)
        {
            subSubMinorVishmotriDashaAPI.canelCall();
        }
        if (subSubSubMinorVishMotriDashaAPI!=null)
        {
            subSubSubMinorVishMotriDashaAPI.canelCall();
        }
    }
    /**
     * Builds the lists and the API objects before init(), because init() hands the lists to the
     * adapters and fires the major request at once. If no activity is attached, the view is
     * returned with nothing bound and no request made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_vimshottaridashafragment, container, false);
        }
        if (getActivity()!=null)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            // Logs one analytics event per onCreateView, named after this class with empty
            // parameters; a NullPointerException here is sent to Crashlytics and does not stop the
            // setup.
            try {
                Bundle params = new Bundle();
                mFirebaseAnalytics.logEvent(VimshottariDashaDetailsFragment.class.getSimpleName(), params);
            }
            catch (NullPointerException ex)
            {
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }


            MajorDashaList = new ArrayList<>();
            MinorDashaList = new ArrayList<>();
            SubMinorDashaList = new ArrayList<>();
            SubSubMinorDashaList = new ArrayList<>();
            SubSubSubMinorDashaList = new ArrayList<>();
            // Start on the major level; setVisabiletReclerView("Major") in init() sets the same
            // value again.
            CurrentScreen=1;


            // Bind the @BindView fields before init() touches any of the views.
            ButterKnife.bind(this, view);

            // Each API is given this fragment as its callback, so results arrive in the matching
            // get...DashaData method below.
            majorVishotriDashaAPI = new MajorVishotriDashaAPI(getActivity(), this);
            minorVishmothriDashaAPI = new MinorVishmothriDashaAPI(getActivity(), this);
            vishmotriSubMinorAPI = new VishmotriSubMinorAPI(getActivity(), this);
            subSubMinorVishmotriDashaAPI = new SubSubMinorVishmotriDashaAPI(getActivity(), this);
            subSubSubMinorVishMotriDashaAPI=new SubSubSubMinorVishMotriDashaAPI(getActivity(), this);
            init();
        }



        return view;
    }


    /**
     * Sets fonts and the user name, attaches a vertical LinearLayoutManager and an adapter to each
     * of the five lists, shows the major level, then requests major periods in the saved language
     * with the spinner on. The dasha names handed to the lower adapters are whatever CommenUtil
     * holds at this moment.
     */
    private void init() {
        if (getActivity()!=null) {
            // The three font files are read from the app's assets folder; tfBold is loaded but not
            // applied to any view.
            Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
            Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Bold.ttf");
            Typeface tfSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");

            tvUserName.setTypeface(tfRegular);
            tvCurrentDashaName.setTypeface(tfSemiBold);

            tvBackArrow.setTypeface(tfSemiBold);
            if (CommenUtil.SelectedUserName != null) {
                tvUserName.setText(CommenUtil.SelectedUserName);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

            rclvVishotriDasha.setLayoutManager(layoutManager);
            majorVishmotriDashaAdpter = new MajorVishmotriDashaAdpter(getActivity(), MajorDashaList, this);
            rclvVishotriDasha.setAdapter(majorVishmotriDashaAdpter);


            // Shows only the major list and sets CurrentScreen to 1 before any data has arrived.
            setVisabiletReclerView("Major");

            // Hide the back arrow on the top level; setVisabiletReclerView("Major") above has
            // already done this.
            linevBackArrow.setVisibility(View.INVISIBLE);
            LinearLayoutManager minorVishmotrilayoutManager = new LinearLayoutManager(getActivity());
            rclvMinorVishotriDasha.setLayoutManager(minorVishmotrilayoutManager);
            minorVishmotreDashaAdapter = new MinorVishmotreDashaAdapter(getActivity(), MinorDashaList, this, CommenUtil.MajorDashaName);
            rclvMinorVishotriDasha.setAdapter(minorVishmotreDashaAdapter);

            LinearLayoutManager subMinorlayoutManager = new LinearLayoutManager(getActivity());
            rclvSubMinorVishotriDasha.setLayoutManager(subMinorlayoutManager);
            subMinorVishmotriDashaAdapter = new SubMinorVishmotriDashaAdapter(getActivity(), SubMinorDashaList, this, CommenUtil.MajorDashaName, CommenUtil.MinorDashaName);
            rclvSubMinorVishotriDasha.setAdapter(subMinorVishmotriDashaAdapter);

            LinearLayoutManager subsubminorLayoutManager = new LinearLayoutManager(getActivity());
            rclvSubSubMinorVishotriDasha.setLayoutManager(subsubminorLayoutManager);
            subSubMinorVishmotriDashaAdapter = new SubSubMinorVishmotriDashaAdapter(getActivity(), SubSubMinorDashaList, this, CommenUtil.MajorDashaName, CommenUtil.MinorDashaName, CommenUtil.SubMinorDashaName);
            rclvSubSubMinorVishotriDasha.setAdapter(subSubMinorVishmotriDashaAdapter);


            LinearLayoutManager subsubsubminorLayoutManager = new LinearLayoutManager(getActivity());
            rclvSubSubSubMinorVishotriDasha.setLayoutManager(subsubsubminorLayoutManager);
            subSubSubMinorDashaAdapter = new SubSubSubMinorDashaAdapter(getActivity(), SubSubSubMinorDashaList, this, CommenUtil.MajorDashaName, CommenUtil.MinorDashaName, CommenUtil.SubMinorDashaName,CommenUtil.SubSubMinorDashaName);
            rclvSubSubSubMinorVishotriDasha.setAdapter(subSubSubMinorDashaAdapter);

            // The response comes back through getVishotriDashaData, which hides the spinner.
            majorVishotriDashaAPI.GetPhoneConsultCallApi(Preferences.getLanguge(getActivity()));
            recyclerprogress.setVisibility(View.VISIBLE);

            // The listener passes the CurrentScreen value read at click time, not the value when
            // the listener was set.
            linevBackArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoBackClick(CurrentScreen);

                }
            });

        }
    }




    /**
     * Moves one level up from the given level and clears the list being left, so a later visit
     * shows only freshly fetched rows. For example, from level 3 it shows the minor list, sets
     * CurrentScreen to 2 and empties the sub-minor list. Level 1 just shows the major list again,
     * and any other value does nothing.
     */
    private void GoBackClick(int CurrentScreen) {
        switch (CurrentScreen)
        {
            case 1:
            {
                setVisabiletReclerView("Major");
                recyclerprogress.setVisibility(View.GONE);
                // setVisabiletReclerView already sets CurrentScreen, so the assignments in these
                // cases only repeat it.
                this.CurrentScreen=1;
            }
            break;
            case 2:
            {
                setVisabiletReclerView("Major");
                recyclerprogress.setVisibility(View.GONE);
                this.CurrentScreen=1;
                // Clearing the list and notifying its adapter keeps the list and the adapter in
                // step; changing the list without notifying can break the RecyclerView.
                MinorDashaList.clear();
                minorVishmotreDashaAdapter.notifyDataSetChanged();
            }
            break;
            case 3:{
                setVisabiletReclerView("Minor");
                recyclerprogress.setVisibility(View.GONE);
                this.CurrentScreen=2;
                SubMinorDashaList.clear();
                subMinorVishmotriDashaAdapter.notifyDataSetChanged();}
            break;
            case 4:{
                setVisabiletReclerView("SubMinor");
                recyclerprogress.setVisibility(View.GONE);
                this.CurrentScreen=3;
                SubSubMinorDashaList.clear();
                subSubMinorVishmotriDashaAdapter.notifyDataSetChanged();}
            break;
            case 5:{
                setVisabiletReclerView("SubSubMinor");
                recyclerprogress.setVisibility(View.GONE);
                this.CurrentScreen=4;
                SubSubSubMinorDashaList.clear();
                subSubSubMinorDashaAdapter.notifyDataSetChanged();
            }
            break;
        }
    }


    /**
     * Shows the one RecyclerView for the tagged level, hides the other four, sets CurrentScreen to
     * that level's number and the heading to its string resource, and shows the back arrow on
     * every level except "Major". An unknown tag changes nothing. It does nothing while no
     * activity is attached.
     */
    private void setVisabiletReclerView(String Tag) {
        if (getActivity()!=null) {
            switch (Tag)
            {
                case "Major":
                    linevBackArrow.setVisibility(View.INVISIBLE);
                    CurrentScreen=1;
                    tvCurrentDashaName.setText(getActivity().getResources().getString(R.string.Major_Vimshottari));
                    rclvVishotriDasha.setVisibility(View.VISIBLE);
                    rclvMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    break;
                case "Minor":
                    linevBackArrow.setVisibility(View.VISIBLE);
                    CurrentScreen=2;
                    tvCurrentDashaName.setText(getActivity().getResources().getString(R.string.Antar_Dasha));
                    rclvVishotriDasha.setVisibility(View.GONE);
                    rclvMinorVishotriDasha.setVisibility(View.VISIBLE);
                    rclvSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    break;
                case "SubMinor":
                    linevBackArrow.setVisibility(View.VISIBLE);
                    CurrentScreen=3;
                    tvCurrentDashaName.setText(getActivity().getResources().getString(R.string.Pratyantar_Dasha));
                    rclvVishotriDasha.setVisibility(View.GONE);
                    rclvMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubMinorVishotriDasha.setVisibility(View.VISIBLE);
                    rclvSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    break;
                case "SubSubMinor":
                    linevBackArrow.setVisibility(View.VISIBLE);
                    CurrentScreen=4;
                    tvCurrentDashaName.setText(getActivity().getResources().getString(R.string.Sookshma_Dasha));
                    rclvVishotriDasha.setVisibility(View.GONE);
                    rclvMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubMinorVishotriDasha.setVisibility(View.VISIBLE);
                    rclvSubSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    break;
                // This tag stands for the deepest level, number 5.
                case "VishotriDashaData":
                    linevBackArrow.setVisibility(View.VISIBLE);
                    CurrentScreen=5;
                    tvCurrentDashaName.setText(getActivity().getResources().getString(R.string.Pran_Dasha));
                    rclvVishotriDasha.setVisibility(View.GONE);
                    rclvMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubMinorVishotriDasha.setVisibility(View.GONE);
                    rclvSubSubSubMinorVishotriDasha.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the major result and has no CurrentScreen check, so it always replaces the major
     * list and clears every deeper list. Each period gets a current-time flag and an English
     * planet name (mapped when the saved language is Hindi, copied otherwise). Its label is the
     * first two characters of its planet, so "Moon" gives "Mo". A null response or null data only
     * hides the spinner.
     */
    @Override
    public void getVishotriDashaData(MainDataMajorDasha dataMajorDasha, String majorDashaName) {
        ArrayList<DashaPeriod> listDashas = dataMajorDasha != null && dataMajorDasha.getData() != null ? dataMajorDasha.getData().getDetails() : null;
        if (getActivity()!=null) {
            recyclerprogress.setVisibility(View.GONE);

            if (listDashas != null) {
                for (DashaPeriod dashaPeriod:listDashas)
                {
                    dashaPeriod.setCurrentDate(IsDateBetweenCurrentDate(dashaPeriod.getStart(), dashaPeriod.getEnd()));
                    if (Preferences.getLanguge(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId()))
                    {
                        dashaPeriod.setPlaneNameEnglish(getPlaneNameInEnglish(dashaPeriod.getPlanet()));
                    }
                    else
                    {
                        dashaPeriod.setPlaneNameEnglish(dashaPeriod.getPlanet());
                    }
                    dashaPeriod.setPlanetsubnames(dashaPeriod.getPlanet().substring(0,2));

                }
                // Every deeper list is cleared without notifying its adapter; those lists are
                // hidden, and each is notified again when its level is next filled.
                MajorDashaList.clear();
                MinorDashaList.clear();
                SubMinorDashaList.clear();
                SubSubMinorDashaList.clear();
                SubSubSubMinorDashaList.clear();

                setVisabiletReclerView("Major");
                this.MajorDashaList.addAll(listDashas);
                majorVishmotriDashaAdpter.notifyDataSetChanged();
            }
        }
    }



    /**
     * Accepts the minor result only while CurrentScreen is 2. If the user has gone back before the
     * response arrives, it is dropped and the spinner is still hidden. Labels take the chosen
     * major's prefix, so major "Moon" and minor "Mars" give "Mo-Ma". Deeper lists are cleared so
     * that no rows remain from an earlier branch.
     */
    @Override
    public void getMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String minorDashaName) {
        ArrayList<DashaPeriod> listMinorDashas = dataMajorDasha != null && dataMajorDasha.getData() != null ? dataMajorDasha.getData().getDetails() : null;
        if (getActivity()!=null) {
            recyclerprogress.setVisibility(View.GONE);
            if (listMinorDashas != null && CurrentScreen == 2) {
                for (DashaPeriod dashaPeriod : listMinorDashas) {
                    dashaPeriod.setCurrentDate(IsDateBetweenCurrentDate(dashaPeriod.getStart(), dashaPeriod.getEnd()));
                    if (Preferences.getLanguge(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())) {
                        dashaPeriod.setPlaneNameEnglish(getPlaneNameInEnglish(dashaPeriod.getPlanet()));
                    }
                    else {
                        dashaPeriod.setPlaneNameEnglish(dashaPeriod.getPlanet());
                    }
                    // majorPlanetName is set by dashaOnClick before this level is requested.
                    dashaPeriod.setPlanetsubnames(majorPlanetName.substring(0,2)+"-"+dashaPeriod.getPlanet().substring(0,2));
                }

                MinorDashaList.clear();
                SubMinorDashaList.clear();
                SubSubMinorDashaList.clear();
                SubSubSubMinorDashaList.clear();
                setVisabiletReclerView("Minor");
                this.MinorDashaList.addAll(listMinorDashas);
                minorVishmotreDashaAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Same flow as the minor handler, but for level 3: it needs CurrentScreen to be 3 and builds a
     * three-part label, such as "Mo-Ma-Su". Periods with a null planet keep the current-time flag
     * but get no English name or label.
     */
    @Override
    public void getSubMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String subminorDashaName) {
        ArrayList<DashaPeriod> listSubMinorDashas = dataMajorDasha != null && dataMajorDasha.getData() != null ? dataMajorDasha.getData().getDetails() : null;
        if (getActivity()!=null) {
            recyclerprogress.setVisibility(View.GONE);

            if (listSubMinorDashas != null && CurrentScreen == 3) {

                for (DashaPeriod dashaPeriod : listSubMinorDashas) {
                    dashaPeriod.setCurrentDate(IsDateBetweenCurrentDate(dashaPeriod.getStart(), dashaPeriod.getEnd()));
                    if (dashaPeriod.getPlanet() != null) {
                        if (Preferences.getLanguge(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())) {
                            dashaPeriod.setPlaneNameEnglish(getPlaneNameInEnglish(dashaPeriod.getPlanet()));
                        }
                        else {
                            dashaPeriod.setPlaneNameEnglish(dashaPeriod.getPlanet());
                        }
                        dashaPeriod.setPlanetsubnames(majorPlanetName.substring(0,2)+"-"+minorPlanetName.substring(0,2)+"-"+dashaPeriod.getPlanet().substring(0,2));
                    }

                }
                // Here the level is shown before the lists are refilled; the adapter is notified
                // only after the new rows are added.
                setVisabiletReclerView("SubMinor");
                SubMinorDashaList.clear();
                SubSubMinorDashaList.clear();
                SubSubSubMinorDashaList.clear();
                this.SubMinorDashaList.addAll(listSubMinorDashas);
                subMinorVishmotriDashaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Level-4 handler that needs CurrentScreen to be 4. Each label chains the major, minor and
     * sub-minor prefixes with the period's own, such as "Mo-Ma-Su-Ve", and only the two lists
     * below this level are cleared.
     */
    @Override
    public void getSubSubMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String subSubminorDashaName) {
        ArrayList<DashaPeriod> listSubSubminorDashas = dataMajorDasha != null && dataMajorDasha.getData() != null ? dataMajorDasha.getData().getDetails() : null;
        if (getActivity()!=null) {
            recyclerprogress.setVisibility(View.GONE);
            if (listSubSubminorDashas != null && CurrentScreen == 4) {
                for (DashaPeriod dashaPeriod:listSubSubminorDashas)
                {
                    dashaPeriod.setCurrentDate(IsDateBetweenCurrentDate(dashaPeriod.getStart(), dashaPeriod.getEnd()));

                    if (Preferences.getLanguge(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId()))
                    {
                        dashaPeriod.setPlaneNameEnglish(getPlaneNameInEnglish(dashaPeriod.getPlanet()));
                    }
                    else
                    {
                        dashaPeriod.setPlaneNameEnglish(dashaPeriod.getPlanet());
                    }
                    dashaPeriod.setPlanetsubnames(majorPlanetName.substring(0,2)+"-"+minorPlanetName.substring(0,2)+"-"+subMinrPlanetName.substring(0,2)+"-"+dashaPeriod.getPlanet().substring(0,2));
                }

                setVisabiletReclerView("SubSubMinor");
                SubSubMinorDashaList.clear();
                SubSubSubMinorDashaList.clear();
                this.SubSubMinorDashaList.addAll(listSubSubminorDashas);
                subSubMinorVishmotriDashaAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Level-5 handler that needs CurrentScreen to be 5. Labels have five parts, the fourth coming
     * from SubSubMinorPlanetName as set by SubSubMinorVishmotriDasha, and only this level's list
     * is replaced.
     */
    @Override
    public void getSubSubSubMinorVishotriDashaData(MainDataMajorDasha dataMajorDasha, String subSubSubminorDashaName) {
        ArrayList<DashaPeriod> listSubSubSubminorDashas = dataMajorDasha != null && dataMajorDasha.getData() != null ? dataMajorDasha.getData().getDetails() : null;
        if (getActivity()!=null) {
            recyclerprogress.setVisibility(View.GONE);

            if (listSubSubSubminorDashas != null && CurrentScreen == 5) {


                for (DashaPeriod dashaPeriod:listSubSubSubminorDashas)
                {
                    dashaPeriod.setCurrentDate(IsDateBetweenCurrentDate(dashaPeriod.getStart(),dashaPeriod.getEnd()));
                    if (Preferences.getLanguge(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId()))
                    {
                        dashaPeriod.setPlaneNameEnglish(getPlaneNameInEnglish(dashaPeriod.getPlanet()));
                    }
                    else
                    {
                        dashaPeriod.setPlaneNameEnglish(dashaPeriod.getPlanet());
                    }

                    dashaPeriod.setPlanetsubnames(majorPlanetName.substring(0,2)+"-"+minorPlanetName.substring(0,2)+"-"+subMinrPlanetName.substring(0,2)+"-"+SubSubMinorPlanetName.substring(0,2)+"-"+dashaPeriod.getPlanet().substring(0,2));


                }
                setVisabiletReclerView("VishotriDashaData");
                SubSubSubMinorDashaList.clear();
                this.SubSubSubMinorDashaList.addAll(listSubSubSubminorDashas);
                subSubSubMinorDashaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps the Hindi planet names in the switch to the English names returned, after trimming
     * spaces. Any other text gives an empty string, and so does null. Callers use it only when the
     * saved language is Hindi; the result becomes the name sent to the next level's request.
     */
    private String getPlaneNameInEnglish(String planetsubName) {
        if (planetsubName!=null)
        {
            switch (planetsubName.trim())
            {
                case  "चन्द्र":
                {
                    return "Moon";
                }
                case "सूर्य":
                {
                    return "Sun";
                }
                case "मंगल":
                {
                    return "Mars";
                }
                case "बुध":
                {
                    return "Mercury";
                }
                case "गुरु":
                {
                    return "Jupiter";
                }
                case "शुक्र":
                {
                    return "Venus";
                }
                case "शनि":
                {
                    return "Saturn";
                }
                case "राहु":
                {
                    return "Rahu";
                }
                case "केतु":
                {
                    return "Ketu";
                }
            }
        }
        return "";
    }

    /**
     * set major dasha  in when click on the major dasha.
     */
    @Override
    public void dashaOnClick(DashaPeriod dashaPeriod, int position) {
        if (getActivity() != null) {
            if (dashaPeriod != null) {
                CommenUtil.MajorDashaName = dashaPeriod.getPlaneNameEnglish();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerprogress.setVisibility(View.VISIBLE);
                        majorPlanetName=dashaPeriod.getPlanet();
                        // The request uses the English name together with the language setting, so
                        // a Hindi list still sends English names.
                        minorVishmothriDashaAPI.GetPhoneConsultCallApi(CommenUtil.MajorDashaName, Preferences.getLanguge(getActivity()));
                        setVisabiletReclerView("Minor");
                    }
                });
            }
        }
    }


    /**
     * Records the tapped minor planet and asks for sub-minor periods of the chosen major and minor
     * pair, then shows level 3 so that getSubMinorVishotriDashaData accepts the result. Rows with
     * a null planet are ignored.
     */
    @Override
    public void MinorVishmotriDasha(DashaPeriod dashaPeriod, String minorDasha, int position) {
        if (getActivity() != null) {
            if (dashaPeriod.getPlanet() != null) {
                minorPlanetName=dashaPeriod.getPlanet();
                CommenUtil.MinorDashaName = dashaPeriod.getPlaneNameEnglish();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerprogress.setVisibility(View.VISIBLE);
                        vishmotriSubMinorAPI.GetPhoneConsultCallApi(CommenUtil.MajorDashaName, CommenUtil.MinorDashaName, Preferences.getLanguge(getActivity()));
                        setVisabiletReclerView("SubMinor");
                    }
                });
            }
        }
    }


    /**
     * Records the sub-minor planet and sends all three chosen English names to the level-4 API,
     * then switches CurrentScreen to 4 so the level-4 callback accepts the reply.
     */
    @Override
    public void SubMinorVishmotriDasha(DashaPeriod dashaPeriod, String majordashaName, String minorDashaName, int subMinorposition) {

        if (getActivity() != null) {
            if (dashaPeriod.getPlanet() != null) {
                subMinrPlanetName=dashaPeriod.getPlanet();
                CommenUtil.SubMinorDashaName = dashaPeriod.getPlaneNameEnglish();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerprogress.setVisibility(View.VISIBLE);
                        subSubMinorVishmotriDashaAPI.GetPhoneConsultCallApi(CommenUtil.MajorDashaName, CommenUtil.MinorDashaName, CommenUtil.SubMinorDashaName, Preferences.getLanguge(getActivity()));
                        setVisabiletReclerView("SubSubMinor");
                    }
                });
            }
        }
    }


    /**
     * Records the fourth-level planet, used as the fourth part of level-5 labels, then requests
     * the deepest level with all four chosen names and shows level 5.
     */
    @Override
    public void SubSubMinorVishmotriDasha(DashaPeriod dashaPeriod, String majorDasha, String minorDasha, String submminor, int subSubminorposition) {

        if (getActivity() != null) {
            if (dashaPeriod.getPlanet() != null) {
                SubSubMinorPlanetName=dashaPeriod.getPlanet();
                CommenUtil.SubSubMinorDashaName = dashaPeriod.getPlaneNameEnglish();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerprogress.setVisibility(View.VISIBLE);
                        subSubSubMinorVishMotriDashaAPI.GetPhoneConsultCallApi(CommenUtil.MajorDashaName, CommenUtil.MinorDashaName, CommenUtil.SubMinorDashaName,CommenUtil.SubSubMinorDashaName, Preferences.getLanguge(getActivity()));
                        setVisabiletReclerView("VishotriDashaData");
                    }
                });
            }
        }
    }

    /**
     * Tapping a row on the deepest level only stores its planet in SubSubMinorPlanetName; it sends
     * no request and changes no view.
     */
    @Override
    public void SubSubSubMinorVishmotriDasha(DashaPeriod dashaPeriod, String majordashaaName, String minorDasha, String subMinorDasha, String subSubMinrDahsa, int subSubSubMinrPosition) {

        if (dashaPeriod.getPlanet() != null) {
            SubSubMinorPlanetName=dashaPeriod.getPlanet();
        }
    }



    /**
     * Tells whether the current time lies strictly between two "dd-MM-yyyy HH:mm" strings. The
     * current time is formatted and parsed back so that seconds are dropped. For example, at
     * 10:00:45 against a start of 10:00 the truncated time equals the start, which is not after
     * it, so the result is false. Text that cannot be parsed also gives false.
     */
    private boolean IsDateBetweenCurrentDate(String startDate, String endDate) {
        Date now = new Date();
        boolean isDateBetween = false;
        try {
            Date start = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).parse(startDate);
            Date end = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).parse(endDate);
            String date=new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(now);
            Date current= new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).parse(date);
            if (start != null && end != null) {
                if (current.after(start) && current.before(end)) {
                    isDateBetween = true;
                }
            }
        } catch (ParseException e) {
            isDateBetween = false;
        }

        return isDateBetween;
    }

}
