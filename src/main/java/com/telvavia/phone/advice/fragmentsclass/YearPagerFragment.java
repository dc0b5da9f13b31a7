/*
 * Runs an onboarding date-of-birth picker that steps through three panels (paged years, a
 * twelve-month grid, a 42-cell day grid) and shows one at a time by toggling visibility.
 * onCreateView reads its collaborators from the host, which it casts to Onboarding, then calls
 * GetData to build the month and year lists, and GetData finishes by calling init to bind views
 * and listeners. The fragment receives year, month and day taps through the three click interfaces
 * it implements, and carries the selection between panels in SelectedYear, SelecTedMonth and
 * CurrentMonth. If CommenUtil already holds both a year and a month, init opens the day grid for
 * them directly. The chosen day goes to the host's DobSelected listener, and the Next/Skip row is
 * then shown.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.MonthDiaplayListAdapter;
import com.telvavia.phone.advice.adapters.RecyclerviewAdapter;
import com.telvavia.phone.advice.adapters.YearPagerAdapter;
import com.telvavia.phone.advice.beans.DobCalander;
import com.telvavia.phone.advice.beans.MonthListData;
import com.telvavia.phone.advice.beans.YearListData;
import com.telvavia.phone.advice.beans.YearPagerDataBean;
import com.telvavia.phone.advice.interfaces.DayClicklinser;
import com.telvavia.phone.advice.interfaces.DobPressNext;
import com.telvavia.phone.advice.interfaces.DobSelected;
import com.telvavia.phone.advice.interfaces.MonthClickLisner;
import com.telvavia.phone.advice.interfaces.SkipRecommendedClickOnBoarScreenInterface;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.javaclass.Onboarding;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class YearPagerFragment extends Fragment implements yearclicklisner, MonthClickLisner , DayClicklinser {
    /**
     * Six weeks of seven days: enough rows for any month once the grid is backed up to the Sunday
     * before the 1st.
     */
    private static final int MAX_CALENDAR_COLUMN = 42;
    View view;
    ViewPager viewpagerYear;
    YearPagerAdapter adapter;
    MonthDiaplayListAdapter monthListAdapter;
    RelativeLayout relYearPager, relMonthPager, relDayePager, relShowTitelMonth, relShowTitelMonthYear;
    RecyclerView reclvMothGridList, reclvDayView;
    RecyclerviewAdapter dayeAdapter;
    ArrayList<YearPagerDataBean> YearList;
    ArrayList<MonthListData> monthList;
    /**
     * Comes from the host and decides whether the Next/Skip row is visible when the panels are
     * first built.
     */
    private boolean ShowNextSkip;
    DobSelected lisner;
    private TextView tvTittel, tvViewRecommended;
    private String currentTittel;
    TextView tvYearMonthSelected, tvYearSelected;
    private SkipRecommendedClickOnBoarScreenInterface getSkipButtunLinser;
    private DobPressNext getNextPress;
    String SelectedYear, SelecTedMonth;
    int CurrentMonth = 0;
    /**
     * Index of the year page to open: GetData sets it to the page holding the current year, and
     * the arrow buttons move it.
     */
    int currentYearListDisplay = 0, SelectedDate;
    ImageView imvLeftYear, imvRightYear;
    private RelativeLayout relNextSkip;
    private FirebaseAnalytics mFirebaseAnalytics;

    public YearPagerFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment YearPagerFragment.
     */

    public static YearPagerFragment newInstance() {
        YearPagerFragment fragment = new YearPagerFragment();
        return fragment;
    }


    @Override
    public void onResume() {
        // Refreshes the shared connectivity flag on every resume, before the superclass runs.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    /**
     * Fills monthList from the MonthListArry resource (which needs at least twelve entries) and
     * YearList with pages of twelve years, then calls init so the adapters get filled lists.
     * onCreateView gives both lists fresh instances before each call.
     */
    public void GetData() {

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        String[] names = getResources().getStringArray(R.array.MonthListArry);

        for (int months = 1; months <= 12; months++) {
            MonthListData data = new MonthListData();
            data.setMonthName(names[months - 1]);
            data.setMonthNumber(months);
            monthList.add(data);
        }


        // Years run from 1922 to twelve years past now; later years are kept but marked not
        // clickable.
        int yearFrom = 1922;
        int yearTo = currentYear + 12;
        int count = 1;
        int firstYear = 0;
        ArrayList<YearListData> yearListData = null;
        // group the years into pages of 12; a trailing incomplete page is not added
        for (int i = yearFrom; i <= yearTo; i++) {
            YearListData dataset = new YearListData();
            if (i == currentYear) {
                // The number of pages completed so far is the index of the page holding the
                // current year. For 2024 there are 102 earlier years, so 8 full pages come first
                // and the index is 8 (page 2018 - 2029).
                currentYearListDisplay = YearList.size();
            }

            // A count of 1 starts a new page and records its first year for the title.
            if (count == 1) {
                yearListData = new ArrayList<>();
                yearListData.clear();
                firstYear = i;

            }
            if (i <= currentYear) {
                dataset.setClikableYear(true);
                dataset.setYear(i);
                yearListData.add(dataset);
            } else {
                dataset.setClikableYear(false);
                dataset.setYear(i);
                yearListData.add(dataset);
            }

            // The twelfth year closes the page, titled like "1922 - 1933". count goes to 0 here
            // and then back to 1 below, ready for the next page.
            if (count == 12) {

                //getting the set years
                String yearsFromTo = firstYear + " - " + i;
                YearPagerDataBean YearData = new YearPagerDataBean();
                YearData.setYearsFromTo(yearsFromTo);
                YearData.setSelectedYear(0);
                YearData.setYearSelected(false);
                YearData.setYearsListperPage(yearListData);
                YearList.add(YearData);

                count = 0;
            }


            count++;


        }
        init();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across calls, so a later onCreateView rebinds the same view
        // hierarchy instead of inflating a new one.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.yearpagerfragment, container, false);
        }

        if (getActivity() != null) {
            // The cast throws ClassCastException if the host is not Onboarding. The lists and data
            // are built only when an activity is attached.
            ShowNextSkip = ((Onboarding) getActivity()).ShowNextSkip();
            lisner = ((Onboarding) getActivity()).getDobLinser();
            getSkipButtunLinser = ((Onboarding) getActivity()).getSkipButtunLinser();
            getNextPress = ((Onboarding) getActivity()).getNextPress();
            mFirebaseAnalytics=FirebaseAnalytics.getInstance(getActivity());

            YearList = new ArrayList<YearPagerDataBean>();
            monthList = new ArrayList<>();
            GetData();
        }


        return view;
    }

    private void init() {
        if (getActivity() != null) {
            // Four columns lay out the twelve months in three rows.
            int spanCount = 4;

            int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
            final Typeface regularfont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            final Typeface SemiBoldFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");

            tvViewRecommended = view.findViewById(R.id.tvViewRecommended);
            ((TextView) view.findViewById(R.id.sun)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.mon)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.tue)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.wed)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.thu)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.fri)).setTypeface(regularfont);
            ((TextView) view.findViewById(R.id.sat)).setTypeface(regularfont);

            TextView tvNext = view.findViewById(R.id.tvNext);
            TextView tvSkip = view.findViewById(R.id.tvSkip);
            relNextSkip = view.findViewById(R.id.relNextSkip);

            tvTittel = view.findViewById(R.id.tvTittel);
            tvTittel.setTypeface(SemiBoldFont);

            relShowTitelMonthYear = view.findViewById(R.id.relShowTitelMonthYear);
            tvYearMonthSelected = view.findViewById(R.id.tvYearMonthSelected);
            tvYearMonthSelected.setTypeface(SemiBoldFont);

            relShowTitelMonth = view.findViewById(R.id.relShowTitelMonth);
            tvYearSelected = view.findViewById(R.id.tvYearSelected);
            tvYearSelected.setTypeface(SemiBoldFont);

            relYearPager = view.findViewById(R.id.relYearPager);
            relMonthPager = view.findViewById(R.id.relMonthPager);
            relDayePager = view.findViewById(R.id.relDayePager);
            imvRightYear = view.findViewById(R.id.imvRightYear);
            imvLeftYear = view.findViewById(R.id.imvLeftYear);

            // Must run after tvViewRecommended and relNextSkip are looked up above, since
            // ShowSkipNext changes their visibility.
            ShowSkipNext(ShowNextSkip);

            //recycler view for manth adapter
            reclvMothGridList = view.findViewById(R.id.reclvMothGridList);
            reclvMothGridList.setHasFixedSize(true);

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), spanCount);
            reclvMothGridList.setLayoutManager(mLayoutManager);

            monthListAdapter = new MonthDiaplayListAdapter(getActivity(), monthList, this);

            reclvMothGridList.setAdapter(monthListAdapter);

            // A selection stored in CommenUtil skips the year and month panels. Both strings must
            // parse as integers, and the stored month is 1-based, so it is lowered by one for
            // Calendar.MONTH.
            if (CommenUtil.MonthSelected != null && CommenUtil.YearSelected != null) {
                int CurrentMonthSelected=Integer.parseInt(CommenUtil.MonthSelected);
                Calendar calendar=Calendar.getInstance();
                calendar.set(Calendar.YEAR,Integer.parseInt(CommenUtil.YearSelected));
                calendar.set(calendar.MONTH,CurrentMonthSelected-1);
                SelecTedMonth = CommenUtil.SelectedMonthName;
                CurrentMonth=CurrentMonthSelected;
                SelectedYear = CommenUtil.YearSelected;
                tvYearMonthSelected.setText(SelecTedMonth + ", " + SelectedYear);
                setUpCalendarAdapter(calendar);
            }else {
                setYearPager();
            }




            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Next always hands the fixed key "Know" to the host.
                    getNextPress.nextButtonPressDob("Know");
                }
            });

            tvViewRecommended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notifies the host, then logs an analytics event named by a string resource,
                    // with an empty bundle.
                    getSkipButtunLinser.RecommendedButtonClick(true);
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.ReccomendedAstrologersclick),bundle);

                }
            });


            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSkipButtunLinser.skipButtonClick(true);
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SkipclickOnboarding),bundle);
                }
            });

            relShowTitelMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the month panel's header goes back to the year pager.
                    setYearPager();
                }
            });

            relShowTitelMonthYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the day panel's header goes back to the month grid for the year in
                    // SelectedYear, which was set either from CommenUtil or by yearClick.
                    setMonthAdpter(Integer.parseInt(SelectedYear));
                }
            });

            imvLeftYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager's position rather than the field, because a swipe changes
                    // the page without updating currentYearListDisplay.
                    currentYearListDisplay = viewpagerYear.getCurrentItem();
                    if (currentYearListDisplay > 0) {
                        setCurrentPagerView(--currentYearListDisplay);
                    }

                }
            });

            imvRightYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentYearListDisplay = viewpagerYear.getCurrentItem();
                    // An index equal to the page count passes this check, but setCurrentPagerView
                    // rejects it, so the right arrow on the last page does nothing.
                    if (currentYearListDisplay < YearList.size()) {
                        setCurrentPagerView(++currentYearListDisplay);
                    }
                }
            });

            viewpagerYear = (ViewPager) view.findViewById(R.id.viewpagerYear);
            // init can run again on the same retained view, so earlier listeners are cleared first
            // to keep them from stacking.
            viewpagerYear.clearOnPageChangeListeners();
            viewpagerYear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (adapter != null) {
                        // Keeps the title in step with pages changed by swiping.
                        currentTittel = adapter.getPageTitle(position).toString();
                        setTittel(currentTittel);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }
    }

    /**
     * Moves the pager and title together, and ignores any index outside the built pages.
     */
    public void setCurrentPagerView(int position) {
        if (position >= 0 && position < YearList.size()) {
            viewpagerYear.setCurrentItem(position);
            if (adapter != null) {
                currentTittel = adapter.getPageTitle(position).toString();
                setTittel(currentTittel);
            }
        }
    }

    /**
     * A null title leaves the previous text in place.
     */
    private void setTittel(String Tittel) {
        if (Tittel != null) {
            tvTittel.setText(Tittel);
        }
    }


    /**
     * Shows the year panel and builds a new YearPagerAdapter on the child fragment manager each
     * time it is called. The offscreen limit equals the page count, so every year page stays
     * loaded.
     */
    private void setYearPager() {

        if (getActivity() != null) {

            relYearPager.setVisibility(View.VISIBLE);
            relMonthPager.setVisibility(View.GONE);
            relDayePager.setVisibility(View.GONE);

            // Looks the pager up itself, because on init's first pass this method runs before init
            // assigns viewpagerYear.
            viewpagerYear = (ViewPager) view.findViewById(R.id.viewpagerYear);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float dpHeight = metrics.density;
            adapter = new YearPagerAdapter(getChildFragmentManager(), getActivity(), YearList, this);
            viewpagerYear.setOffscreenPageLimit(YearList.size());
            viewpagerYear.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Reopens the page chosen in GetData or by the last arrow press, and shows its title
            // only when the adapter returns one.
            if (currentYearListDisplay <= YearList.size()) {
                viewpagerYear.setCurrentItem(currentYearListDisplay);
                if (adapter != null && adapter.getPageTitle(currentYearListDisplay) != null) {
                    currentTittel = String.valueOf(adapter.getPageTitle(currentYearListDisplay));
                    setTittel(currentTittel);
                }
            } else {
                if (adapter.getPageTitle(currentYearListDisplay) != null) {
                    currentTittel = String.valueOf(adapter.getPageTitle(currentYearListDisplay));
                    setTittel(currentTittel);
                }
            }


        }


    }

    /**
     * The month list never changes, so this only updates the year header, swaps panels and
     * refreshes the adapter.
     */
    private void setMonthAdpter(int selectedYear) {
        tvYearSelected.setText(String.valueOf(selectedYear));
        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.VISIBLE);
        relDayePager.setVisibility(View.GONE);

        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        monthListAdapter.notifyDataSetChanged();


    }

    /**
     * Builds 42 consecutive day cells starting on the Sunday on or before the 1st of mCal's month.
     * mCal itself is advanced, since calendar refers to the same object.
     */
    private void setUpCalendarAdapter(Calendar mCal) {

        Calendar cal = Calendar.getInstance();


        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.GONE);
        relDayePager.setVisibility(View.VISIBLE);

        ArrayList<DobCalander> cellsList = new ArrayList<>();
        Calendar calendar = mCal;

        // calculate the 1st day of the calendar page
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1. If the 1st is a Wednesday (4), three days are
        // subtracted, landing on the Sunday before it. Leading and trailing cells belong to the
        // neighbouring months.
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));

        // iterate through the calendar dates and add the dates to the list
        while (cellsList.size() < MAX_CALENDAR_COLUMN) {
            DobCalander FetchDate = new DobCalander();

            FetchDate.setDate(calendar.getTime());
            FetchDate.setType(new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US).format(calendar.getTime()));
            FetchDate.setDateSelected(false);
            FetchDate.setDay(calendar.get(Calendar.DATE));
            // Calendar months are zero-based, so one is added to store a 1-based month in each
            // cell.
            FetchDate.setMonth(calendar.get(Calendar.MONTH)+1);
            FetchDate.setYear(calendar.get(Calendar.YEAR));
            calendar.add(Calendar.DATE, 1);

            cellsList.add(FetchDate);

        }

        reclvDayView = view.findViewById(R.id.reclvDayView);
        reclvDayView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 7);
        reclvDayView.setLayoutManager(mLayoutManager);

        // After the loop, calendar points to the day after the last cell. The adapter also gets
        // the selected year and the 1-based CurrentMonth.
        dayeAdapter = new RecyclerviewAdapter(getActivity(), cellsList, calendar, this,Integer.parseInt(SelectedYear),CurrentMonth);
        reclvDayView.setAdapter(dayeAdapter);


    }
    //-------------------- Click linsner for year and month------------

    @Override
    public void yearClick(int pageNo, int Year) {
        // Stores the tapped year as a string for the later month and day steps, then opens the
        // month panel.
        SelectedYear = String.valueOf(Year);
        setMonthAdpter(Year);
    }

    @Override
    public void monthClick(int pageId, int monthNo, String MonthName) {
        // Starts from today and replaces year and month. setUpCalendarAdapter sets the day to 1
        // before any field is read, so today's day of month does not carry into the grid.
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR,Integer.parseInt(SelectedYear));
        calendar.set(calendar.MONTH,monthNo-1);

        SelecTedMonth = MonthName;
        CurrentMonth=monthNo;
        tvYearMonthSelected.setText(MonthName + ", " + SelectedYear);
        setUpCalendarAdapter(calendar);
    }

    @Override
    public void dayClick(int pageId, int monthNo, String MonthName) {
        // For day taps the second argument holds the day of month. It is stored and reported to
        // the host together with the month name, a "d Month,yyyy" string, the 1-based month, the
        // year and the day.
        SelectedDate=monthNo;
        tvYearMonthSelected.setText(SelectedDate+ " " + SelecTedMonth + ", " + SelectedYear);
        lisner.selectedDob( MonthName, SelectedDate+" "+ SelecTedMonth+","+SelectedYear,String.valueOf(CurrentMonth),SelectedYear,SelecTedMonth,monthNo);

        // Once a day is chosen, the Next/Skip row is shown whatever the host's initial flag was.
        ShowSkipNext(true);
    }




    /**
     * When shown, the recommended link also depends on the shared KnowYouSelected flag. Hiding the
     * row leaves that link's own visibility unchanged.
     */
    public void ShowSkipNext(boolean show) {
        if (show) {

            relNextSkip.setVisibility(View.VISIBLE);
            if (CommenUtil.KnowYouSelected) {
                tvViewRecommended.setVisibility(View.VISIBLE);
            } else {
                tvViewRecommended.setVisibility(View.GONE);
            }


        } else {
            relNextSkip.setVisibility(View.GONE);
        }
    }
}
