/*
 * Drives a three-step date-of-birth picker in one fragment: a pager of twelve-year pages, a
 * four-column month grid and a seven-column day grid, with one panel visible at a time.
 * onCreateView allocates the year and month lists, GetData fills them and then calls init, which
 * wires the views. init then opens either the year pager or, when a month and year are already
 * held in CommenUtil, the day grid for that month. Clicks come back through yearClick, monthClick
 * and dayClick, which store the choice in SelectedYear, SelecTedMonth/CurrentMonth and
 * SelectedDate. The first two also move to the next panel, and the header rows lead back to
 * earlier panels.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telvavia.phone.advice.interfaces.MonthClickLisner;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.services.ConnectionHelper;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewDobFragment extends Fragment implements yearclicklisner, MonthClickLisner, DayClicklinser {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Six weeks of seven days, so the day grid always holds this many cells and any month fits,
     * even a 31-day month whose first day needs an offset of 6 (6 + 31 = 37).
     */
    private static final int MAX_CALENDAR_COLUMN = 42;

    /**
     * Index in YearList of the page to show; GetData sets it to the page holding the current year,
     * and the arrow handlers and setYearPager read and update it.
     */
    int currentYearListDisplay = 0;
    View view;
    ArrayList<YearPagerDataBean> YearList;
    ArrayList<MonthListData> monthList;
    private RelativeLayout relNextSkip;
    private TextView tvViewRecommended, tvTittel;
    private String currentTittel;
    YearPagerAdapter adapter;
    ViewPager viewpagerYear;
    ImageView imvRightYear, imvLeftYear;
    RelativeLayout relYearPager, relMonthPager, relDayePager;
    RecyclerView reclvMothGridList, reclvDayView;
    MonthDiaplayListAdapter monthListAdapter;
    /**
     * Month name shown in the header; set by monthClick or restored from CommenUtil in init.
     */
    String SelecTedMonth;
    /**
     * Kept as text and turned back into a number with Integer.parseInt wherever one is needed, so
     * it must be set before the day grid or the month-year header is used.
     */
    String SelectedYear;
    /**
     * 1-based month number, passed to the day adapter together with the parsed year.
     */
    int CurrentMonth = 0;
    int SelectedDate;
    RecyclerviewAdapter dayeAdapter;
    TextView tvYearMonthSelected, tvYearSelected;
    RelativeLayout relShowTitelMonthYear, relShowTitelMonth;

    @Override
    public void onResume() {
        // Refreshes the shared network flag each time the fragment comes to the foreground.
        CommenUtil.networkConnectionCheck = ConnectionHelper.isConnectedOrConnecting(getActivity());
        super.onResume();
    }

    public static YearPagerFragment newInstance() {
        return new YearPagerFragment();
    }

    /**
     * Must run after YearList and monthList are allocated, since it only appends to them; it ends
     * by calling init so views are wired only once the data exists.
     */
    public void GetData() {
        int month_number = 1;
        int YearListNumber = 1;
        int year = 1922;
        int c_year = Calendar.getInstance().get(Calendar.YEAR);
        int YearHolder = 0;
        Resources mResources = getResources();
        ArrayList<YearListData> yearListDataArray = null;
        String[] stringArray = mResources.getStringArray(R.array.MonthListArry);

        // Twelve months numbered from 1 and named from the MonthListArry resource, which must
        // therefore hold at least twelve entries.
        while (month_number <= 12) {

            MonthListData monthdata = new MonthListData();
            monthdata.setMonthName(stringArray[month_number - 1]);
            monthdata.setMonthNumber(month_number);
            monthList.add(monthdata);
            month_number++;

        }

        // Years are grouped into pages of 12; years after the current one are not clickable
        while (year <= (c_year + 12)) {

            YearListData yearListData = new YearListData();

            // YearList.size() here is the count of pages already closed, which is the index of the
            // page this year lands on. With a current year of 1940, only 1922 - 1933 is closed, so
            // the index is 1 (the page 1934 - 1945).
            if (year == c_year) {
                currentYearListDisplay = YearList.size();
            }
            // A fresh list starts each page, and YearHolder keeps the page's first year for its
            // label.
            if (YearListNumber == 1) {
                yearListDataArray = new ArrayList<>();
                yearListDataArray.clear();
                YearHolder = year;
            }

            if (year <= c_year) {
                yearListData.setClikableYear(true);
                yearListData.setYear(year);
                yearListDataArray.add(yearListData);
            } else {
                yearListData.setClikableYear(false);
                yearListData.setYear(year);
                yearListDataArray.add(yearListData);
            }

            // On the twelfth year the page is closed with a label such as "1922 - 1933", and the
            // counter is reset to 0 so the increment below brings it back to 1. Running to twelve
            // years past the current one ensures the current year's page is completed; a trailing
            // page with fewer than twelve years is never added.
            if (YearListNumber == 12) {
                String yearsFromTo = YearHolder + " - " + year;
                YearPagerDataBean yearPagerDataBean = new YearPagerDataBean();
                yearPagerDataBean.setYearsFromTo(yearsFromTo);
                yearPagerDataBean.setSelectedYear(0);
                yearPagerDataBean.setYearSelected(false);
                yearPagerDataBean.setYearsListperPage(yearListDataArray);
                YearList.add(yearPagerDataBean);
                YearListNumber = 0;
            }
            year++;
            YearListNumber++;

        }
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused across calls, but both lists are replaced and
        // GetData runs again each time, so pages and months are never appended twice.
        if (view == null) {
            view = inflater.inflate(R.layout.yearpagerfragment, container, false);
        }
        // Without an activity nothing is loaded and init never runs, so the view fields stay null.
        if (getActivity() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            YearList = new ArrayList<>();
            monthList = new ArrayList<>();
            GetData();
        }
        return view;
    }

    private void init() {
        if (getActivity() != null) {
            int CALENDAR_MARGIN = getResources().getDimensionPixelSize(R.dimen.spacing);

            // The regular face goes on the weekday headers and the bold one on the title and
            // selected month/year headers.
            Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-REGULAR.TTF");

            Typeface tvMonthSlected = Typeface.createFromAsset(getActivity().getAssets(), "OPENSANS-BOLD.TTF");

            tvViewRecommended = (TextView) view.findViewById(R.id.tvViewRecommended);
            TextView TvSun = (TextView) view.findViewById(R.id.sun);
            TvSun.setTypeface(myFont);
            TextView TvMon = (TextView) view.findViewById(R.id.mon);
            TvMon.setTypeface(myFont);
            TextView TvTue = (TextView) view.findViewById(R.id.tue);
            TvTue.setTypeface(myFont);
            TextView TvWed = (TextView) view.findViewById(R.id.wed);
            TvWed.setTypeface(myFont);
            TextView TvTrh = (TextView) view.findViewById(R.id.thu);
            TvTrh.setTypeface(myFont);
            TextView TvFri = (TextView) view.findViewById(R.id.fri);
            TvFri.setTypeface(myFont);
            TextView TvSat = (TextView) view.findViewById(R.id.sat);
            TvSat.setTypeface(myFont);

            TextView tvNext = (TextView) view.findViewById(R.id.tvNext);
            TextView tvSkip = (TextView) view.findViewById(R.id.tvSkip);
            relNextSkip = (RelativeLayout) view.findViewById(R.id.relNextSkip);

            tvTittel = (TextView) view.findViewById(R.id.tvTittel);
            tvTittel.setTypeface(tvMonthSlected);

            relShowTitelMonthYear = (RelativeLayout) view.findViewById(R.id.relShowTitelMonthYear);
            tvYearMonthSelected = (TextView) view.findViewById(R.id.tvYearMonthSelected);
            tvYearMonthSelected.setTypeface(tvMonthSlected);

            relShowTitelMonth = (RelativeLayout) view.findViewById(R.id.relShowTitelMonth);
            tvYearSelected = (TextView) view.findViewById(R.id.tvYearSelected);
            tvYearSelected.setTypeface(tvMonthSlected);

            relYearPager = (RelativeLayout) view.findViewById(R.id.relYearPager);
            relMonthPager = (RelativeLayout) view.findViewById(R.id.relMonthPager);
            relDayePager = (RelativeLayout) view.findViewById(R.id.relDayePager);
            imvRightYear = (ImageView) view.findViewById(R.id.imvRightYear);
            imvLeftYear = (ImageView) view.findViewById(R.id.imvLeftYear);
            reclvMothGridList = (RecyclerView) view.findViewById(R.id.reclvMothGridList);
            reclvMothGridList.setHasFixedSize(true);
            // Four columns lay the twelve months out in three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            reclvMothGridList.setLayoutManager(gridLayoutManager);
            monthListAdapter = new MonthDiaplayListAdapter(getActivity(), monthList, this);
            reclvMothGridList.setAdapter(monthListAdapter);

            // When both a month and a year are stored in CommenUtil, the picker opens straight on
            // that month's day grid instead of the year pager. MonthSelected holds a 1-based
            // number as text, shifted here to the 0-based Calendar.MONTH.
            if (CommenUtil.MonthSelected != null && CommenUtil.YearSelected != null) {
                int month = Integer.parseInt(CommenUtil.MonthSelected);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(CommenUtil.YearSelected));
                calendar.set(Calendar.MONTH, month - 1);
                SelecTedMonth = CommenUtil.SelectedMonthName;
                CurrentMonth = month;
                SelectedYear = CommenUtil.YearSelected;
                tvYearMonthSelected.setText(SelecTedMonth + ", " + SelectedYear
                );
                setUpCalendarAdapter(calendar);
            } else {
                setYearPager();
            }

            // Tapping the month header returns to the year pager.
            relShowTitelMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setYearPager();

                }
            });

            // Tapping the month-year header returns to the month grid for the year already chosen.
            relShowTitelMonthYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int SelectedYearInt = Integer.parseInt(SelectedYear);

                    setMonthAdpter(SelectedYearInt);

                }
            });

            // Reads the pager's real position first, since swipes change it without touching
            // currentYearListDisplay, then steps one page back unless already on the first.
            imvLeftYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentYearListDisplay = viewpagerYear.getCurrentItem();
                    if (currentYearListDisplay > 0) {
                        int moveIterm = --currentYearListDisplay;
                        setCurrentPagerView(moveIterm);
                    }
                }
            });

            // Steps one page forward; the range check in setCurrentPagerView ignores a move past
            // the last page.
            imvRightYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentYearListDisplay = viewpagerYear.getCurrentItem();
                    if (currentYearListDisplay < YearList.size()) {
                        int moveIterm = ++currentYearListDisplay;
                        setCurrentPagerView(moveIterm);
                    }

                }
            });

            // The arrow listeners read this field only when tapped, so assigning it here is enough
            // for them; setYearPager looks the pager up itself because it can run earlier in init.
            viewpagerYear = (ViewPager) view.findViewById(R.id.viewpagerYear);
            // Clearing first keeps a second run of init from stacking duplicate listeners.
            viewpagerYear.clearOnPageChangeListeners();
            viewpagerYear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // adapter stays null until setYearPager has run.
                    if (adapter != null) {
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
     * Moves the pager and the title to the given page; indices outside 0 to YearList.size() - 1
     * are ignored.
     */
    public void setCurrentPagerView(int moveIterm) {
        if (moveIterm >= 0 && moveIterm < YearList.size()) {
            viewpagerYear.setCurrentItem(moveIterm);

            if (adapter != null) {
                currentTittel = adapter.getPageTitle(moveIterm).toString();
                setTittel(currentTittel);
            }
        }

    }

    /**
     * A null title leaves the current text in place.
     */
    private void setTittel(String currentTittel) {
        if (currentTittel != null) {
            tvTittel.setText(currentTittel);
        }
    }

    /**
     * Shows only the year panel and attaches a new adapter over YearList on every call. Setting
     * the offscreen limit to the page count keeps every page loaded, so moving between pages does
     * not rebuild them.
     */
    private void setYearPager() {
        if (getActivity() != null) {
            relYearPager.setVisibility(View.VISIBLE);
            relMonthPager.setVisibility(View.GONE);
            relDayePager.setVisibility(View.GONE);
            viewpagerYear = (ViewPager) view.findViewById(R.id.viewpagerYear);
            final float density = getResources().getDisplayMetrics().density;
            adapter = new YearPagerAdapter(getChildFragmentManager(), getActivity(), YearList, this);
            viewpagerYear.setOffscreenPageLimit(YearList.size());
            viewpagerYear.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Opens on the page chosen in GetData or by the last arrow tap, and shows that page's
            // title.
            if (currentYearListDisplay <= YearList.size()) {
                viewpagerYear.setCurrentItem(currentYearListDisplay);
                if (adapter != null) {
                    if (adapter.getPageTitle(currentYearListDisplay) != null) {
                        currentTittel = String.valueOf(adapter.getPageTitle(currentYearListDisplay));
                        setTittel(currentTittel);
                    }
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
     * Shows only the month grid, with the chosen year in its header; the same twelve months serve
     * every year, so the existing adapter is only refreshed.
     */
    private void setMonthAdpter(int SelectedYearInt) {
        tvYearSelected.setText(String.valueOf(SelectedYearInt));
        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.VISIBLE);
        relDayePager.setVisibility(View.GONE);
        int CALENDAR_MARGIN = getResources().getDimensionPixelSize(R.dimen.spacing);
        monthListAdapter.notifyDataSetChanged();

    }

    /**
     * Fills the day grid for the month in calendarForTheMont, which is changed in place. After the
     * loop it points at the day after the last cell, and that calendar is what the adapter
     * receives.
     */
    private void setUpCalendarAdapter(Calendar calendarForTheMont) {
        Calendar mthCalendar = Calendar.getInstance();
        relYearPager.setVisibility(View.GONE);
        relMonthPager.setVisibility(View.GONE);
        relDayePager.setVisibility(View.VISIBLE);

        List<DobCalander> values = new ArrayList<>();
        // Start the grid on the Sunday on or before the first day of the month
        calendarForTheMont.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 is set before any field is read, so today's day number, such as 31, cannot roll a
        // short month into the next. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a
        // month starting on a Wednesday (4) gives an offset of 3, and the grid begins three days
        // earlier, in the previous month.
        int firstDOWOffset = calendarForTheMont.get(Calendar.DAY_OF_WEEK) - 1;
        calendarForTheMont.add(Calendar.DAY_OF_MONTH, -firstDOWOffset);
        // Each cell stores its date as a Date, as a text timestamp in the type field, and as day,
        // 1-based month and year. Cells from the neighbouring months are kept with their own month
        // and year.
        while (values.size() < MAX_CALENDAR_COLUMN) {
            DobCalander dobCalander = new DobCalander();
            dobCalander.setDate(calendarForTheMont.getTime());
            // Locale.US keeps the formatted digits and layout the same whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dobCalander.setType(sdf.format(calendarForTheMont.getTime()));
            dobCalander.setDateSelected(false);
            dobCalander.setDay(calendarForTheMont.get(Calendar.DATE));
            dobCalander.setMonth(calendarForTheMont.get(Calendar.MONTH) + 1);
            dobCalander.setYear(calendarForTheMont.get(Calendar.YEAR));
            calendarForTheMont.add(Calendar.DAY_OF_MONTH, 1);
            values.add(dobCalander);
        }
        reclvDayView = (RecyclerView) view.findViewById(R.id.reclvDayView);
        reclvDayView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        reclvDayView.setLayoutManager(gridLayoutManager);
        // SelectedYear must hold a year here, since Integer.parseInt throws on null or non-numeric
        // text.
        int CurrentYear = Integer.parseInt(SelectedYear);
        dayeAdapter = new RecyclerviewAdapter(getActivity(), values, calendarForTheMont, this, CurrentYear, CurrentMonth);
        reclvDayView.setAdapter(dayeAdapter);
    }

    /**
     * Stores the tapped year as text, then shows the month grid for it.
     */
    @Override
    public void yearClick(int position, int year) {

        SelectedYear = String.valueOf(year);
        setMonthAdpter(year);
    }

    /**
     * The month arrives 1-based and is shifted for Calendar.MONTH; the header becomes "Name, Year"
     * before the day grid opens.
     */
    @Override
    public void monthClick(int position, int month, String name) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, Integer.parseInt(SelectedYear));
        mCalendar.set(Calendar.MONTH, month - 1);
        SelecTedMonth = name;
        CurrentMonth = month;
        tvYearMonthSelected.setText(name + ", " + SelectedYear
        );
        setUpCalendarAdapter(mCalendar);


    }

    /**
     * Only stores the day and updates the header to "date Month, Year"; the panel stays the same
     * and nothing is written to CommenUtil.
     */
    @Override
    public void dayClick(int position, int date, String name) {

        SelectedDate = date;
        tvYearMonthSelected.setText(SelectedDate + " " + SelecTedMonth + ", " + SelectedYear
        );

    }

}
