/*
 * Walks the user through picking a date of birth in three steps: a paged grid of years, a
 * four-column grid of months, then a six-week grid of days. Each step is shown by making one of
 * three panels visible and hiding the other two. onCreateView creates fresh year and month lists
 * and calls GetData, which fills them and then calls init to bind the views. init either reopens
 * the day grid for a month and year already held in CommenUtil or starts at the year pager. The
 * grids' adapters call back into yearClick, monthClick and dayClick, which carry the chosen year
 * and month forward in fields; dayClick reports the full date to the DobSelected listener and
 * closes the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import com.telvavia.phone.advice.supportlayout.WrapContentViewPager;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for all three grids, so the year and month picked in earlier steps
 * are kept in fields for the later steps to build their labels from.
 */
public class DateOfBirthDialog extends DialogFragment implements yearclicklisner, MonthClickLisner, DayClicklinser {
    /**
     * Receives the final date in dayClick, which calls it without a null check, so it must be set
     * through updateLisner before a day can be clicked.
     */
    DobSelected lisner;
    /**
     * Holds one entry per page of twelve years; GetData builds it and the year pager shows it.
     */
    ArrayList<YearPagerDataBean> YearList;
    WrapContentViewPager viewpagerYear;
    YearPagerAdapter adapter;
    RecyclerView reclvMothGridList, reclvDayView;
    ArrayList<MonthListData> monthList;
    MonthDiaplayListAdapter monthListAdapter;
    /**
     * Six rows of seven cells, which fits any month together with its leading and trailing days: a
     * 31-day month whose 1st is a Saturday needs 6 + 31 = 37 cells.
     */
    private static final int MAX_CALENDAR_COLUMN = 42;
    ImageView imvLeftYear, imvRightYear;
    RelativeLayout relYearPager, relMonthPager, relDayePager, relShowTitelMonth, relShowTitelMonthYear;
    String SelecTedMonth;
    /**
     * Kept as text and parsed with Integer.parseInt wherever a number is needed, so it must be
     * set, by yearClick or from CommenUtil, before the month or day step is reached.
     */
    String SelectedYear;
    int SelectedDate;
    /**
     * Holds the one-based month number (1 to 12) set in monthClick or taken from CommenUtil; it is
     * passed to the day adapter and reported as text in dayClick.
     */
    int CurrentMonth = 0;
    RecyclerviewAdapter dayeAdapter;
    View view;
    TextView tvYearSelected, tvYearMonthSelected;
    private TextView tvTittel;
    private String currentTittel;
    /**
     * Holds the index of the year page to open; GetData points it at the page holding the current
     * year, and the arrow buttons move it.
     */
    int currentYearListDisplay = 0;
    private RelativeLayout relNextSkip;
    private TextView tvViewRecommended;
    private SkipRecommendedClickOnBoarScreenInterface getSkipButtunLinser;
    private DobPressNext getNextPress;
    private boolean ShowNextSkip;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static DateOfBirthDialog newInstance() {
        return new DateOfBirthDialog();
    }

    /**
     * Call this before the dialog is shown, since the selected date is delivered only through this
     * listener.
     */
    public void updateLisner(DobSelected dobLister) {
        this.lisner = dobLister;
    }

    /**
     * Fills monthList and YearList and then calls init, so both lists must already exist, as
     * onCreateView ensures. It reads resources from the host activity and so runs only while the
     * fragment is attached.
     */
    public void GetData() {
        //This Is The Code For Storing Data
        YearListData yearListData;
        ArrayList<YearListData> yearListDataList = null;
        YearPagerDataBean yearPagerDataBean;
        //This is for Get The Current Year And Add Month DAta
        final Calendar c1 = Calendar.getInstance();
        int todayYear = c1.get(Calendar.YEAR);

        //This Code Is For Month Array
        int monthNumber;
        Resources resources = getActivity().getResources();
        String[] getMonthName = resources.getStringArray(R.array.MonthListArry);
        for (monthNumber = 1; monthNumber <= 12; monthNumber++) {
            MonthListData objectData = new MonthListData();
            // The month names are read in calendar order: index monthNumber - 1 pairs the first
            // name with month 1, so the array needs at least twelve entries.
            objectData.setMonthName(getMonthName[monthNumber - 1]);
            objectData.setMonthNumber(monthNumber);
            monthList.add(objectData);
        }

        //This Code Is For Year, twelve years per page
        int pageNumber = 1, year = 0, fromYear = 0;
        // Years run from 1922 to twelve years past the current year; years after the current one
        // are still listed but marked not clickable, so a future year cannot be picked.
        for (year = 1922; year <= todayYear + 12; year++) {
            yearListData = new YearListData();
            if (year == todayYear) {
                // The page holding today's year is not added until its twelfth year is reached, so
                // the current size equals that page's index. A year 28 years after 1922 falls on
                // page 28 / 12 = 2 (1946 - 1957), and exactly two pages exist at that moment.
                currentYearListDisplay = YearList.size();
            }
            //Here I am Adding Year Data to List
            if (pageNumber == 1) {
                yearListDataList = new ArrayList<>();
                yearListDataList.clear();
                fromYear = year;
                if (year <= todayYear) {
                    yearListData.setClikableYear(true);
                    yearListData.setYear(year);
                    yearListDataList.add(yearListData);
                } else {
                    yearListData.setClikableYear(false);
                    yearListData.setYear(year);
                    yearListDataList.add(yearListData);
                }
            } else {
                if (year <= todayYear) {
                    yearListData.setClikableYear(true);
                    yearListData.setYear(year);
                    yearListDataList.add(yearListData);
                } else {
                    yearListData.setClikableYear(false);
                    yearListData.setYear(year);
                    yearListDataList.add(yearListData);
                }
            }

            //Here I am Adding Year list data to YearList Main Pager Data
            if (pageNumber == 12) {
                String FromYearTo = fromYear + " - " + year;
                yearPagerDataBean = new YearPagerDataBean();
                yearPagerDataBean.setYearsFromTo(FromYearTo);
                yearPagerDataBean.setSelectedYear(0);
                yearPagerDataBean.setYearSelected(false);
                yearPagerDataBean.setYearsListperPage(yearListDataList);
                YearList.add(yearPagerDataBean);
                pageNumber = 0;
            }
            pageNumber++;

        }

        // Runs after both lists are filled, because init hands them to the month adapter and the
        // year pager.
        init();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused if onCreateView runs again, while the
        // lists below are rebuilt on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.doblayoutfordobdialog, container, false);
        }

        /**
         * YearList Is For Viewpager Set Page
         * monthList is fro Month List
         * **/
        YearList = new ArrayList<>();
        monthList = new ArrayList<>();

        GetData();

        return view;
    }

    /**
     * Binds views, fonts and click handlers, then shows the first step; with no activity attached
     * it does nothing.
     */
    private void init() {
        if (getActivity() != null) {
            int padding_dots = getActivity().getResources().getDimensionPixelSize(R.dimen.spacing);
            // Loads the fonts from assets by file name, so these files must be present in the
            // assets folder.
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");
            Typeface typebold = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");

            tvViewRecommended = view.findViewById(R.id.tvViewRecommended);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            TextView tvSun = view.findViewById(R.id.sun);
            tvSun.setTypeface(type);
            TextView tvMon = view.findViewById(R.id.mon);
            tvMon.setTypeface(type);
            TextView tvTue = view.findViewById(R.id.tue);
            tvTue.setTypeface(type);
            TextView tvWed = view.findViewById(R.id.wed);
            tvWed.setTypeface(type);
            TextView tvThu = view.findViewById(R.id.thu);
            tvThu.setTypeface(type);
            TextView tvFri = view.findViewById(R.id.fri);
            tvFri.setTypeface(type);
            TextView tvSat = view.findViewById(R.id.sat);
            tvSat.setTypeface(type);


            //The are for Next=Skip Button
            TextView tvNext = view.findViewById(R.id.tvNext);
            TextView tvSkip = view.findViewById(R.id.tvSkip);
            relNextSkip = view.findViewById(R.id.relNextSkip);

            //This Is For set Titel
            tvTittel = view.findViewById(R.id.tvTittel);
            tvTittel.setTypeface(typebold);

            //This Code for Month Year Selected
            relShowTitelMonthYear = view.findViewById(R.id.relShowTitelMonthYear);
            tvYearMonthSelected = view.findViewById(R.id.tvYearMonthSelected);
            tvYearMonthSelected.setTypeface(typebold);

            //This Code for Month Selected
            relShowTitelMonth = view.findViewById(R.id.relShowTitelMonth);
            tvYearSelected = view.findViewById(R.id.tvYearSelected);
            tvYearSelected.setTypeface(typebold);

            //this code for Year Pager
            relYearPager = view.findViewById(R.id.relYearPager);

            //This is for Month Pager
            relMonthPager = view.findViewById(R.id.relMonthPager);

            //This is for Calander Pager
            relDayePager = view.findViewById(R.id.relDayePager);
            imvRightYear = view.findViewById(R.id.imvRightYear);
            imvLeftYear = view.findViewById(R.id.imvLeftYear);

            //variable for For Grid Month
            reclvMothGridList = view.findViewById(R.id.reclvMothGridList);
            reclvMothGridList.setHasFixedSize(true);
            // Shows four months per row, giving three rows for the twelve months.
            GridLayoutManager gridLayoutManagerForMonth = new GridLayoutManager(getContext(), 4);
            reclvMothGridList.setLayoutManager(gridLayoutManagerForMonth);
            monthListAdapter = new MonthDiaplayListAdapter(getActivity(), monthList, this);
            reclvMothGridList.setAdapter(monthListAdapter);


            //Open the day view directly if a month and year were already selected
            if (CommenUtil.MonthSelected != null && CommenUtil.YearSelected != null) {

                // CommenUtil.MonthSelected holds a one-based month number as text, so one is
                // subtracted for Calendar's zero-based MONTH. SelectedYear is set here because
                // setUpCalendarAdapter parses it.
                int monthSelected = Integer.parseInt(CommenUtil.MonthSelected);
                final Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(CommenUtil.YearSelected)); // here we pass the selected year
                cal.set(Calendar.MONTH, monthSelected - 1);

                SelecTedMonth = CommenUtil.SelectedMonthName;
                CurrentMonth = monthSelected;
                SelectedYear = CommenUtil.YearSelected;
                tvYearMonthSelected.setText(SelecTedMonth + ", " + SelectedYear);

                setUpCalendarAdapter(cal);

            } else {
                // Opens the year pager at the page index that GetData computed.
                setYearPager();
            }


            //next button
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getNextPress != null) {
                        // Sends the fixed value "Know", and only when a listener has been set.
                        getNextPress.nextButtonPressDob("Know");
                    }
                }
            });


            //astrologer button
            tvViewRecommended.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSkipButtunLinser != null) {
                        getSkipButtunLinser.RecommendedButtonClick(true);
                    }


                    Bundle bundle = new Bundle();
                    // Logs an analytics event whose name comes from a string resource, with an
                    // empty bundle.
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.ReccomendedAstrologersclick), bundle);
                }
            });


            //skip button
            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getSkipButtunLinser != null) {
                        getSkipButtunLinser.skipButtonClick(true);
                    }


                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.SkipclickOnboarding), bundle);
                }
            });

            //here Select The No of month And Left And Right Button Change
            relShowTitelMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes back to the year pager, which reopens on the page held in
                    // currentYearListDisplay; swiping does not update that field.
                    setYearPager();
                }
            });

            relShowTitelMonthYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes back from the day grid to the month grid for the year already chosen.
                    int year = Integer.parseInt(SelectedYear);
                    setMonthAdpter(year);
                }
            });


            //This Is For previuse and Next Button for change year

            imvLeftYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager's current page first, so a swipe made since the last tap is
                    // taken into account.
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
                    // This check lets the index reach YearList.size(), but setCurrentPagerView
                    // ignores positions out of range, so a tap on the last page does nothing.
                    if (currentYearListDisplay < YearList.size()) {
                        setCurrentPagerView(++currentYearListDisplay);
                    }
                }
            });

            viewpagerYear = (WrapContentViewPager) view.findViewById(R.id.viewpagerYear);
            // Keeps the title in step when the user swipes; wherever the page is changed in code,
            // the title is also set directly.
            viewpagerYear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (adapter != null) {
                        if (adapter.getPageTitle(position) != null) {
                            currentTittel = String.valueOf(adapter.getPageTitle(position));
                            setTittel(currentTittel);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Moves the pager and updates the title; positions outside 0 to YearList.size() - 1 are
     * ignored.
     */
    public void setCurrentPagerView(int position) {
        if (position >= 0 && position < YearList.size()) {
            viewpagerYear.setCurrentItem(position);
            if (adapter != null) {
                if (adapter.getPageTitle(position) != null) {
                    currentTittel = String.valueOf(adapter.getPageTitle(position));
                    setTittel(currentTittel);
                }
            }
        }

    }

    //This Is For set Tilel
    private void setTittel(String currentTittel) {
        // A null title leaves the previous text in place.
        if (currentTittel != null) {
            tvTittel.setText(currentTittel);
        }
    }


    //this code for Set year Pager
    private void setYearPager() {

        if (getActivity() != null) {
            // Shows only the year panel. Each call builds a new adapter over the same YearList,
            // and an offscreen limit equal to the page count keeps every page alive while paging.
            relYearPager.setVisibility(View.VISIBLE);
            relMonthPager.setVisibility(View.GONE);
            relDayePager.setVisibility(View.GONE);
            viewpagerYear = (WrapContentViewPager) view.findViewById(R.id.viewpagerYear);
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            float density = metrics.density;


            adapter = new YearPagerAdapter(getChildFragmentManager(), getActivity(), YearList, this);
            viewpagerYear.setOffscreenPageLimit(YearList.size());
            viewpagerYear.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // When the stored index is in range, opens that page and shows its title; otherwise
            // shows the title of whatever page the pager is already on.
            if (currentYearListDisplay <= YearList.size()) {
                viewpagerYear.setCurrentItem(currentYearListDisplay);
                if (adapter.getPageTitle(currentYearListDisplay) != null) {
                    currentTittel = String.valueOf(adapter.getPageTitle(currentYearListDisplay));
                    setTittel(currentTittel);
                }
            } else {
                if (adapter.getPageTitle(viewpagerYear.getCurrentItem()) != null) {
                    currentTittel = String.valueOf(adapter.getPageTitle(viewpagerYear.getCurrentItem()));
                    setTittel(currentTittel);
                }
            }
        }
    }


    //This code for Set Month month Adpter

    private void setMonthAdpter(int selectyear) {
        // Shows the chosen year in the month panel's header; the month list is the same for every
        // year, so only a refresh is needed.
        tvYearSelected.setText(String.valueOf(selectyear));
        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.VISIBLE);
        relDayePager.setVisibility(View.GONE);

        int padding_dots = this.getActivity().getResources().getDimensionPixelSize(R.dimen.spacing);
        monthListAdapter.notifyDataSetChanged();
    }


    // the meat of a calendar adapter
    private void setUpCalendarAdapter(Calendar monthCalendar) {
        final Calendar dateCal = Calendar.getInstance();
        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.GONE);
        relDayePager.setVisibility(View.VISIBLE);
        List<DobCalander> dayValueInCells = new ArrayList<>();
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so going back DAY_OF_WEEK - 1 days lands on a Sunday: a
        // month whose 1st is a Wednesday (4) starts three days earlier, and a 1st that falls on a
        // Sunday starts the grid itself.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -(monthCalendar
                .get(Calendar.DAY_OF_WEEK) - 1));
        final SimpleDateFormat dateFormatYear = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US);

        while (dayValueInCells.size() < MAX_CALENDAR_COLUMN) {
            DobCalander dobCalander = new DobCalander();
            // Each cell keeps the date, its formatted text, and the day, one-based month and year.
            // Cells from the neighbouring months are included, and their month differs from
            // CurrentMonth.
            dobCalander.setDate((monthCalendar.getTime()));
            dobCalander.setType((dateFormatYear.format(monthCalendar.getTime())));
            dobCalander.setDateSelected(false);
            dobCalander.setDay(monthCalendar.get(Calendar.DAY_OF_MONTH));
            dobCalander.setMonth(monthCalendar.get(Calendar.MONTH) + 1);
            dobCalander.setYear(monthCalendar.get(Calendar.YEAR));
            // The calendar is advanced after each cell's fields are read, so after the loop it
            // stands 42 days past the first cell; that is the state passed to the adapter.
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
            dayValueInCells.add(dobCalander);

        }

        reclvDayView = view.findViewById(R.id.reclvDayView);
        reclvDayView.setHasFixedSize(true);
        GridLayoutManager gridLaymanger2 = new GridLayoutManager(getActivity(), 7);
        reclvDayView.setLayoutManager(gridLaymanger2);
        int selectedYear = Integer.parseInt(SelectedYear);
        dayeAdapter = new RecyclerviewAdapter(getActivity(), dayValueInCells, monthCalendar, this, selectedYear, CurrentMonth);
        reclvDayView.setAdapter(dayeAdapter);
    }

    @Override
    public void yearClick(int position, int yearValue) {
        // Stores the year as text and moves on to the month step.
        SelectedYear = String.valueOf(yearValue);
        setMonthAdpter(yearValue);
    }

    @Override
    public void monthClick(int position, int Number, String MonthName) {
        // Starts from the present moment and sets only the year and the zero-based month;
        // setUpCalendarAdapter then resets the day to 1.
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(SelectedYear)); // here we pass the selected year
        cal.set(Calendar.MONTH, Number - 1);
        SelecTedMonth = MonthName;
        CurrentMonth = Number;
        tvYearMonthSelected.setText(MonthName + ", " + SelectedYear);
        setUpCalendarAdapter(cal);

    }

    @Override
    public void dayClick(int position, int date, String time) {
        // Shows day, month name and year in the header, then passes the listener the time text
        // from the adapter, a label of the form "<day> <month name>,<year>", the month number as
        // text, the year, the month name and the day, and then closes the dialog.
        SelectedDate = date;
        tvYearMonthSelected.setText(SelectedDate + " " + SelecTedMonth + ", " + SelectedYear);
        lisner.selectedDob(time, SelectedDate + " " + SelecTedMonth + "," + SelectedYear, String.valueOf(CurrentMonth), SelectedYear, SelecTedMonth, date);
        dismiss();

    }
}
