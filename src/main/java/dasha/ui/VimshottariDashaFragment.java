/*
 * Shows Vimshottari dasha periods at five nested levels, from major down to sub-sub-sub-minor, on
 * one screen. Each level has its own RecyclerView, adapter and backing list, and only one list is
 * visible at a time. onCreateView builds the lists, the adapters and five API objects that call
 * back into this fragment, then starts the major request. Each data callback flags the periods
 * that contain the current minute, builds a hyphenated label from two-character planet prefixes,
 * clears its own and deeper lists, refills its list and switches the visible level through
 * showLevel. currentLevel gates the four deeper callbacks, the static planet fields supply the
 * ancestor prefixes, and onDetach cancels pending calls.
 */
package dasha.ui;

import app.binding.FeedbackDialogBinding;
import app.preferences.AppPreferences;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.ratingReview.ReviewClickListener;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.Language2;

import listeners.DashaClickListener;
import listeners.DashaDataListener;
import listeners.MajorDashaListener;
import listeners.MinorDashaListener;
import listeners.PhoneConsultCallService;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One fragment instance is passed as the callback to all five API objects, so every level's
 * response comes back through the get...Data methods below.
 */
public class VimshottariDashaFragment extends Fragment implements MajorDashaListener, MinorDashaListener,
        DashaDataListener, VishotriDashaInterFace, DashaClickListener, MinorVismotriDashaDataInterFace,
        SubMinorVismotriDashaDataInterFace, SubSubMinorVismotriDashaDataInterFace, SubSubSubMinorVismotriDashaDataInterFace, PhoneConsultCallService {

    /**
     * Created in onCreateView; showLevel and every callback dereference it, so none of them may
     * run before onCreateView.
     */
    public FeedbackDialogBinding binding;
    /**
     * Each list is handed to its adapter by reference in onCreateView, and callbacks later clear
     * and refill that same object before calling notifyDataSetChanged, so these fields must never
     * be reassigned to a new list.
     */
    public ArrayList majorList;
    public ArrayList minorList;
    public ArrayList subMinorList;
    public ArrayList subSubMinorList;
    public ArrayList subSubSubMinorList;

    /**
     * Adapter types differ per level, and the three deepest also receive values read from
     * AdviceUtils when they are constructed.
     */
    public DashaPeriodAdapter majorAdapter;
    public PlanetDashaAdapter minorAdapter;
    public AntardashaAdapter subMinorAdapter;
    public DashaPeriodAdapter2 subSubMinorAdapter;
    public VimshottariDashaAdapter subSubSubMinorAdapter;
    /**
     * Each API object is built with this fragment as its listener, and onDetach cancels any call
     * still in flight.
     */
    public MajorVishotriDashaAPI majorApi;
    public MinorVishmothriDashaAPI minorApi;
    public VishmotriSubMinorAPI subMinorApi;
    public SubSubMinorVishmotriDashaAPI subSubMinorApi;
    public SubSubSubMinorVishMotriDashaAPI subSubSubMinorApi;
    /**
     * Value 0 until onCreateView sets it to 1; showLevel moves it between 1 and 5, and the minor,
     * sub-minor, sub-sub-minor and sub-sub-sub-minor callbacks accept data only when it already
     * equals 2, 3, 4 or 5 respectively.
     */
    public int currentLevel = 0;
    /**
     * Holds the selected language id read from AppPreferences; it is the argument of the major
     * request.
     */
    public String sessionId;
    /**
     * Static, so these values are shared by every instance and outlive the fragment; each must
     * hold at least two characters before a deeper level's response is labelled, otherwise
     * substring(0,2) throws and that response is discarded by the catch.
     */
    public static String majorPlanet;
    public static String minorPlanet;
    public static String subMinorPlanet;
    public static String subSubMinorPlanet;

    /**
     * True only when the current minute lies strictly between the two times, both written as
     * dd-MM-yyyy HH:mm, e.g. "01-05-2020 22:30".
     */
    public static boolean isWithinPeriod(String startDateTimeStr, String endDateTimeStr) {
        Date currentDateTime = new Date();
        boolean isCurrentDate = false;
        try {
            // Create SimpleDateFormat object to parse date and time
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);

            // Parse start and end date times
            Date startDateTime = dateTimeFormat.parse(startDateTimeStr);
            Date endDateTime = dateTimeFormat.parse(endDateTimeStr);

            // Get current date and time
            @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
            // Formatting and reparsing now with the same pattern drops seconds and milliseconds,
            // so the comparison is at minute precision: 23:15:40 becomes 23:15.
            String currentDateTimeString = currentDateTimeFormat.format(currentDateTime);
            currentDateTime = currentDateTimeFormat.parse(currentDateTimeString);

            // Check if current date and time fall within the specified range
            if (startDateTime != null && endDateTime != null && currentDateTime.after(startDateTime) && currentDateTime.before(endDateTime)) {
                isCurrentDate = true;
            }
        } catch (ParseException e) {
            // An unparseable start or end string yields false, so that period is simply not
            // flagged as current.
            return isCurrentDate;
        }
        return isCurrentDate;
    }

    // Looks up every required child view by id and reports the first missing one, as generated view binding does
    private static FeedbackDialogBinding bindViews(View rootView) {
        int id;
        // Every id is checked in turn and id keeps the last one tried, so a break leaves it
        // pointing at the first view that was not found.
        missingView:
        {
            id = 2131362542;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingView;
            }
            id = 2131363376;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingView;
            }
            id = 2131364014;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingView;
            }
            id = 2131364755;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingView;
            }
            id = 2131364756;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingView;
            }
            id = 2131364757;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingView;
            }
            id = 2131364758;
            RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
            if (fourthList == null) {
                break missingView;
            }
            id = 2131364759;
            RecyclerView fifthList = ViewBindings.findChildViewById(rootView, id);
            if (fifthList == null) {
                break missingView;
            }
            id = 2131364795;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingView;
            }
            id = 2131364924;
            RelativeLayout firstHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstHeader == null) {
                break missingView;
            }
            id = 2131364934;
            RelativeLayout secondHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondHeader == null) {
                break missingView;
            }
            id = 2131365653;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingView;
            }
            id = 2131365730;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingView;
            }
            id = 2131366339;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingView;
            }
            // The root itself is cast to RelativeLayout, so inflating a layout with a different
            // root type fails here with a ClassCastException rather than the missing-view message.
            return new FeedbackDialogBinding((RelativeLayout) rootView, layout, firstList, secondList, thirdList,
                    fourthList, fifthList, progressBar, firstText, secondText, thirdText);
        }
        // The failing id is turned into its resource name so the exception names the absent view
        // instead of a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * If getActivity() is null, only the binding is created: lists, adapters and APIs stay null,
     * and no request is made.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment framework, which receives the root returned at the end.
        binding = bindViews(inflater.inflate(2131558560, container, false));
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle params = new Bundle();
            try {
                mFirebaseAnalytics.a(params, "VimshottariDashaDetailsFragment");
            } catch (NullPointerException e) {
                SharedHelpers.recordNullPointer(e);
            }
            // The lists must exist before the adapters below capture them.
            majorList = new ArrayList<>();
            minorList = new ArrayList<>();
            subMinorList = new ArrayList<>();
            subSubMinorList = new ArrayList<>();
            subSubSubMinorList = new ArrayList<>();
            // Starting at 1 means that deeper responses arriving before a level change are ignored
            // by the currentLevel checks.
            currentLevel = 1;
            // Passing this registers the fragment as the result listener, so these objects hold a
            // reference to it until onDetach cancels their calls.
            majorApi = new MajorVishotriDashaAPI(getActivity(), this);
            minorApi = new MinorVishmothriDashaAPI(getActivity(), this);
            subMinorApi = new VishmotriSubMinorAPI(getActivity(), this);
            subSubMinorApi = new SubSubMinorVishmotriDashaAPI(getActivity(), this);
            subSubSubMinorApi = new SubSubSubMinorVishMotriDashaAPI(getActivity(), this);
            if (getActivity() != null) {
                Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-Regular.ttf");
                Typeface custom_font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "JosefinSans-SemiBold.ttf");
                // Read once per view creation; a language change made afterwards is not picked up
                // until the view is rebuilt.
                sessionId = AppPreferences.getSelectedLanguageId(getActivity());
                binding.d.setTypeface(custom_font);
                binding.c.setTypeface(custom_font_semibold);
                binding.b.setTypeface(custom_font_semibold);

                String emptyText = AdviceUtils.emptyText;
                // Each RecyclerView gets its own LinearLayoutManager; a layout manager cannot be
                // shared between RecyclerViews.
                LinearLayoutManager mLayoutManagerMajor = new LinearLayoutManager(getActivity());
                binding.k.setLayoutManager(mLayoutManagerMajor);
                // The fragment is passed to every adapter as its DashaClickListener, so row taps
                // come back to this class.
                majorAdapter = new DashaPeriodAdapter(getActivity(), majorList, this);
                binding.k.setAdapter(majorAdapter);
                // Forces the major list to be the only visible one and sets the title before any
                // data arrives.
                showLevel("Major");
                binding.f.setVisibility(View.INVISIBLE);

                LinearLayoutManager mLayoutManagerMinor = new LinearLayoutManager(getActivity());
                binding.g.setLayoutManager(mLayoutManagerMinor);
                minorAdapter = new PlanetDashaAdapter(getActivity(), minorList, this);
                binding.g.setAdapter(minorAdapter);

                LinearLayoutManager mLayoutManagerSubMinor = new LinearLayoutManager(getActivity());
                binding.h.setLayoutManager(mLayoutManagerSubMinor);
                subMinorAdapter = new AntardashaAdapter(getActivity(), subMinorList, this, AdviceUtils.freeUserGoogleId);
                binding.h.setAdapter(subMinorAdapter);

                LinearLayoutManager mLayoutManagerSubSubMinor = new LinearLayoutManager(getActivity());
                binding.i.setLayoutManager(mLayoutManagerSubSubMinor);
                subSubMinorAdapter = new DashaPeriodAdapter2(getActivity(), subSubMinorList, this, AdviceUtils.freeUserGoogleId, AdviceUtils.subscriptionID);
                binding.i.setAdapter(subSubMinorAdapter);

                LinearLayoutManager mLayoutManagerSubSubSubMinor = new LinearLayoutManager(getActivity());
                binding.j.setLayoutManager(mLayoutManagerSubSubSubMinor);
                subSubSubMinorAdapter = new VimshottariDashaAdapter(getActivity(), subSubSubMinorList, this, AdviceUtils.freeUserGoogleId, AdviceUtils.subscriptionID, AdviceUtils.freshChatToken);
                binding.j.setAdapter(subSubSubMinorAdapter);

                // Only the major level is requested at start-up; the deeper APIs are constructed
                // but not called anywhere in this class.
                majorApi.GetPhoneConsultCallApi(sessionId);
                // Shown before the response arrives; every data callback sets this same view to
                // GONE on entry, whether or not the response holds data.
                binding.l.setVisibility(View.VISIBLE);

                binding.f.setOnClickListener(new ReviewClickListener(this, 20));
            }
        }
        // Returned even when getActivity() was null, in which case the screen shows the inflated
        // layout with no adapters.
        return binding.e;
    }

    /**
     * Cancelling all five calls stops responses from reaching a fragment that is no longer
     * attached; the callbacks also ignore results when getActivity() is null.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (majorApi != null)
            majorApi.canelCall();

        if (minorApi != null)
            minorApi.canelCall();

        if (subMinorApi != null)
            subMinorApi.canelCall();

        if (subSubMinorApi != null)
            subSubMinorApi.canelCall();

        if (subSubSubMinorApi != null)
            subSubSubMinorApi.canelCall();
    }

    /**
     * Maps a level name to currentLevel 1 to 5, the title string and exactly one visible list; the
     * other four lists are set to GONE so they take no space.
     */
    public final void showLevel(String level) {
        if (getActivity() != null) {
            // An unrecognised name matches no case and changes nothing, including currentLevel;
            // the same happens when the fragment is detached.
            switch (level) {
                case "Major":
                    binding.f.setVisibility(View.INVISIBLE);
                    currentLevel = 1;
                    binding.c.setText(getActivity().getResources().getString(R.string.major_dasha));
                    binding.k.setVisibility(View.VISIBLE);
                    binding.g.setVisibility(View.GONE);
                    binding.h.setVisibility(View.GONE);
                    binding.i.setVisibility(View.GONE);
                    binding.j.setVisibility(View.GONE);
                    break;

                case "Minor":
                    binding.f.setVisibility(View.VISIBLE);
                    currentLevel = 2;
                    binding.c.setText(getActivity().getResources().getString(R.string.minor_dasha));
                    binding.k.setVisibility(View.GONE);
                    binding.g.setVisibility(View.VISIBLE);
                    binding.h.setVisibility(View.GONE);
                    binding.i.setVisibility(View.GONE);
                    binding.j.setVisibility(View.GONE);
                    break;

                case "SubMinor":
                    binding.f.setVisibility(View.VISIBLE);
                    currentLevel = 3;
                    binding.c.setText(getActivity().getResources().getString(R.string.sub_minor_dasha));
                    binding.k.setVisibility(View.GONE);
                    binding.g.setVisibility(View.GONE);
                    binding.h.setVisibility(View.VISIBLE);
                    binding.i.setVisibility(View.GONE);
                    binding.j.setVisibility(View.GONE);
                    break;

                case "SubSubMinor":
                    binding.f.setVisibility(View.VISIBLE);
                    currentLevel = 4;
                    binding.c.setText(getActivity().getResources().getString(R.string.sub_sub_minor_dasha));
                    binding.k.setVisibility(View.GONE);
                    binding.g.setVisibility(View.GONE);
                    binding.h.setVisibility(View.GONE);
                    binding.i.setVisibility(View.VISIBLE);
                    binding.j.setVisibility(View.GONE);
                    break;

                case "VishotriDashaData":
                    binding.f.setVisibility(View.VISIBLE);
                    currentLevel = 5;
                    binding.c.setText(getActivity().getResources().getString(R.string.sub_sub_sub_minor_dasha));
                    binding.k.setVisibility(View.GONE);
                    binding.g.setVisibility(View.GONE);
                    binding.h.setVisibility(View.GONE);
                    binding.i.setVisibility(View.GONE);
                    binding.j.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * Unlike the deeper callbacks, this one has no currentLevel check, so a major response always
     * resets the screen to the major level.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void getVishotriDashaData(MainDataMajorDasha mainCalrolixDataModel, String errorString) {
        if (getActivity() != null) {
            binding.l.setVisibility(View.GONE);
            try {
                if (mainCalrolixDataModel != null) {
                    if (mainCalrolixDataModel.getData() != null) {
                        if (mainCalrolixDataModel.getData().getDetails() != null) {
                            // Labels and flags are set before any list is cleared, so an exception
                            // inside this loop, such as a planet name shorter than two characters,
                            // leaves every list and the visible level exactly as they were.
                            for (DashaPeriod periodData : mainCalrolixDataModel.getData().getDetails()) {
                                periodData.setCurrentDate(isWithinPeriod(periodData.getStart(), periodData.getEnd()));
                                // Major labels are just the first two characters of the planet
                                // name, e.g. "Venus" gives "Ve".
                                periodData.setPlanetsubnames(periodData.getPlanet().substring(0,2));
                            }

                            // All five lists are emptied because deeper levels belong to the
                            // previous major selection; only the major adapter is notified, and
                            // the deeper lists are hidden by showLevel.
                            majorList.clear();
                            minorList.clear();
                            subMinorList.clear();
                            subSubMinorList.clear();
                            subSubSubMinorList.clear();
                            // If the response, its data or its details are null, none of this runs
                            // and only the view hidden above changes.
                            showLevel("Major");
                            majorList.addAll(mainCalrolixDataModel.getData().getDetails());
                            majorAdapter.notifyDataSetChanged();

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Trims the input and maps the nine Hindi planet names to English; null or any other value,
     * including an English name, returns an empty string.
     */
    public static String translatePlanetName(String planetName) {
        if (planetName != null) {
            switch (planetName.trim()) {
                case "शुक्र":
                    return "Venus";
                case "सूर्य":
                    return "Sun";
                case "बुध":
                    return "Mercury";
                case "शनि":
                    return "Saturn";
                case "केतु":
                    return "Ketu";
                case "गुरु":
                    return "Jupiter";
                case "मंगल":
                    return "Mars";
                case "राहु":
                    return "Rahu";
                case "चन्द्र":
                    return "Moon";
            }
        }
        // The empty string reaches setPlaneNameEnglish unchanged whenever a Hindi-mode response
        // contains a name outside the table.
        return "";
    }

    /**
     * Requires currentLevel to already be 2 when the response arrives; otherwise the response is
     * dropped after hiding the view, and the minor list keeps its old contents.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void getMinorVishotriDashaData(MainDataMajorDasha mainCalrolixDataModel, String errorString) {
        if (getActivity() != null) {
            binding.l.setVisibility(View.GONE);
            try {
                // showLevel("Minor") below also sets currentLevel to 2, but that happens only
                // after this check has passed.
                if (mainCalrolixDataModel != null && currentLevel == 2) {
                    if (mainCalrolixDataModel.getData() != null) {
                        if (mainCalrolixDataModel.getData().getDetails() != null) {
                            for (DashaPeriod periodData : mainCalrolixDataModel.getData().getDetails()) {
                                periodData.setCurrentDate(isWithinPeriod(periodData.getStart(), periodData.getEnd()));
                                // Language is compared case-insensitively with the Hindi category
                                // id; in Hindi mode the English name comes from
                                // translatePlanetName, otherwise the planet string is copied as
                                // is.
                                if(AppPreferences.getSelectedLanguage(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())){
                                    periodData.setPlaneNameEnglish(translatePlanetName(periodData.getPlanet()));
                                }else{
                                    periodData.setPlaneNameEnglish(periodData.getPlanet());
                                }
                                // Prefixes the major planet: majorPlanet "Saturn" and planet
                                // "Mercury" give "Sa-Me"; a null planet or a major planet that is
                                // too short throws here and the whole response is discarded.
                                periodData.setPlanetsubnames(majorPlanet.substring(0,2)+"-"+periodData.getPlanet().substring(0,2));
                            }
                            // The major list is kept so the user can return to it, while minor and
                            // every deeper list are emptied.
                            minorList.clear();
                            subMinorList.clear();
                            subSubMinorList.clear();
                            subSubSubMinorList.clear();
                            showLevel("Minor");
                            minorList.addAll(mainCalrolixDataModel.getData().getDetails());
                            minorAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepted only when currentLevel is already 3; entries with a null planet are still added to
     * the list but get no English name and no label.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void getSubMinorVishotriDashaData(MainDataMajorDasha mainCalrolixDataModel, String errorString) {
        if (getActivity() != null) {
            binding.l.setVisibility(View.GONE);
            try {
                if (mainCalrolixDataModel != null && currentLevel == 3) {
                    if (mainCalrolixDataModel.getData() != null) {
                        if (mainCalrolixDataModel.getData().getDetails() != null) {
                            for (DashaPeriod periodData : mainCalrolixDataModel.getData().getDetails()) {
                                periodData.setCurrentDate(isWithinPeriod(periodData.getStart(), periodData.getEnd()));
                                // Only this level guards against a null planet; at the other
                                // levels a null planet throws on substring and the response is
                                // lost.
                                if(periodData.getPlanet()!=null){
                                    if(AppPreferences.getSelectedLanguage(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())) {
                                        periodData.setPlaneNameEnglish(translatePlanetName(periodData.getPlanet()));
                                    }else{
                                        periodData.setPlaneNameEnglish(periodData.getPlanet());
                                    }
                                    // Three-part label from the two stored ancestors, e.g.
                                    // "Saturn", "Mercury", "Ketu" give "Sa-Me-Ke".
                                    periodData.setPlanetsubnames(majorPlanet.substring(0,2)+"-"+minorPlanet.substring(0,2)+"-"+periodData.getPlanet().substring(0,2));
                                }
                            }
                            // Switching the level before the lists are refilled is harmless
                            // because the adapter is notified only after addAll.
                            showLevel("SubMinor");
                            subSubMinorList.clear();
                            subSubSubMinorList.clear();
                            subMinorList.clear();
                            subMinorList.addAll(mainCalrolixDataModel.getData().getDetails());
                            subMinorAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepted only when currentLevel is already 4; it needs majorPlanet, minorPlanet and
     * subMinorPlanet to be set, and it keeps the major, minor and sub-minor lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void getSubSubMinorVishotriDashaData(MainDataMajorDasha mainCalrolixDataModel, String errorString) {
        if (getActivity() != null) {
            binding.l.setVisibility(View.GONE);
            try {
                if (mainCalrolixDataModel != null && currentLevel == 4) {
                    if (mainCalrolixDataModel.getData() != null) {
                        if (mainCalrolixDataModel.getData().getDetails() != null) {
                            for (DashaPeriod periodData : mainCalrolixDataModel.getData().getDetails()) {
                                periodData.setCurrentDate(isWithinPeriod(periodData.getStart(), periodData.getEnd()));
                                if(AppPreferences.getSelectedLanguage(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())) {
                                    periodData.setPlaneNameEnglish(translatePlanetName(periodData.getPlanet()));
                                }else{
                                    periodData.setPlaneNameEnglish(periodData.getPlanet());
                                }
                                // Four-part label, e.g. "Saturn", "Mercury", "Ketu", "Venus" give
                                // "Sa-Me-Ke-Ve".
                                periodData.setPlanetsubnames(majorPlanet.substring(0,2)+"-"+minorPlanet.substring(0,2)+"-"+subMinorPlanet.substring(0,2)+"-"+periodData.getPlanet().substring(0,2));
                            }
                            showLevel("SubSubMinor");
                            // Only this level and the deepest one are emptied before the new
                            // details are added.
                            subSubMinorList.clear();
                            subSubSubMinorList.clear();
                            subSubMinorList.addAll(mainCalrolixDataModel.getData().getDetails());
                            subSubMinorAdapter.notifyDataSetChanged();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deepest level, accepted only when currentLevel is already 5; no level below it exists, so
     * only its own list is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void getSubSubSubMinorVishotriDashaData(MainDataMajorDasha mainCalrolixDataModel, String errorString) {
        if (getActivity() != null) {
            binding.l.setVisibility(View.GONE);
            try {
                if (mainCalrolixDataModel != null && currentLevel == 5) {
                    if (mainCalrolixDataModel.getData() != null) {
                        if (mainCalrolixDataModel.getData().getDetails() != null) {
                            for (DashaPeriod periodData : mainCalrolixDataModel.getData().getDetails()) {
                                periodData.setCurrentDate(isWithinPeriod(periodData.getStart(), periodData.getEnd()));
                                if(AppPreferences.getSelectedLanguage(getActivity()).equalsIgnoreCase(Language2.Hindi.getCmsCategoryId())) {
                                    periodData.setPlaneNameEnglish(translatePlanetName(periodData.getPlanet()));
                                }else{
                                    periodData.setPlaneNameEnglish(periodData.getPlanet());
                                }
                                // Five-part label built from all four static planet fields, e.g.
                                // "Sa-Me-Ke-Ve-Su" when the current planet is "Sun"; any of them
                                // being null or shorter than two characters discards the response.
                                periodData.setPlanetsubnames(majorPlanet.substring(0,2)+"-"+minorPlanet.substring(0,2)+"-"+subMinorPlanet.substring(0,2)+"-"+subSubMinorPlanet.substring(0,2)+"-"+periodData.getPlanet().substring(0,2));

                            }
                            showLevel("VishotriDashaData");
                            // All four parent lists are left intact, so the higher levels still
                            // hold their last data when showLevel switches back to them.
                            subSubSubMinorList.clear();
                            subSubSubMinorList.addAll(mainCalrolixDataModel.getData().getDetails());
                            subSubSubMinorAdapter.notifyDataSetChanged();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
