/*
 * Feeds a RecyclerView with one cell per DobCalander entry, showing each cell's day of month and
 * letting only current-month cells be picked. getItemViewType sorts cells into two holder types by
 * comparing each cell's month and year with currentDate. onCreateViewHolder inflates the same cell
 * layout for both types. onBindViewHolder makes current-month cells clickable and highlights the
 * selected one, while other cells are disabled and either drawn with the black_trans80 text color
 * or hidden. Selection lives in each DobCalander's date-selected flag plus the previousSelected
 * index, can be seeded from static fields of CommenUtil, and a click updates both, reports the day
 * to the DayClicklinser and rebinds the whole grid.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.DobCalander;
import com.telvavia.phone.advice.interfaces.DayClicklinser;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecyclerviewAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes from getItemViewType; only TYPE_CurrentMonthDate cells get a click listener,
     * TYPE_PrivousMonthDate cells are disabled.
     */
    private static final int TYPE_PrivousMonthDate = 0;
    private static final int TYPE_CurrentMonthDate = 1;
    private static final java.lang.String TAG = "RecyclerviewAdapter";
    Typeface typeJosefinSemiBold;
    Context context;
    /**
     * Stored by reference, so the selected flags this adapter sets in place are seen by anyone
     * else holding the same list.
     */
    private List<DobCalander> dayValueInCells;
    private LayoutInflater mInflater;
    /**
     * Month and year that getItemViewType compares against to class each cell.
     */
    private Calendar currentDate;
    yearclicklisner clicklisner;
    /**
     * Set true by the constructor and by every getItemViewType call, and cleared at position 35;
     * while false, non-current cells are hidden.
     */
    private boolean  checkDateMaxFlag;
    private Calendar displayDate;
    int slectedMonth;
    private DayClicklinser lisner;
    /**
     * Index of the selected cell; 45 is the "nothing selected yet" marker tested in the click
     * handler, so an earlier cell is cleared only after a real index has been stored.
     */
    private int previousSelected = 45;

    public RecyclerviewAdapter(Context context, List<DobCalander> dayValueInCells, Calendar currentdate, DayClicklinser lisner, int MonthNumber, int yearNumber) {
        this.context = context;
        this.dayValueInCells = dayValueInCells;
        this.currentDate = currentdate;
        checkDateMaxFlag=true;

        this.lisner = lisner;
        // Loaded once here and applied to each holder's day text in the holder constructors.
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public int getItemViewType(int position) {
        // The cell's month is taken as MONTH + 1, while currentDate's MONTH is used as returned;
        // the cell is current only when those two numbers are equal and the years match.
        Date date = dayValueInCells.get(position).getDate();
        Calendar mCal1 = Calendar.getInstance();
        mCal1.setTime(date);
        // Resetting here re-arms the position-35 cutoff in onBindViewHolder each time an item is
        // classed.
        checkDateMaxFlag=true;
        int currentDate1 = mCal1.get(Calendar.MONTH)+1;
        int CurrentYear1 = mCal1.get(Calendar.YEAR);
        int todayMonth = currentDate.get(Calendar.MONTH);
        int todayYear = currentDate.get(Calendar.YEAR);
        if (currentDate1 == todayMonth && CurrentYear1 == todayYear) {
            return TYPE_CurrentMonthDate;
        } else {
            return TYPE_PrivousMonthDate;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        //here we call two layout for current TYPE_CurrentMonthDate or privous month TYPE_PrivousMonthDate dates
        if (viewType == TYPE_CurrentMonthDate) {
            // Both types use single_cell_layout; they differ only in how onBindViewHolder sets
            // them up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_cell_layout, parent, false);
            return new ViewHolderCurrentMonth(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_cell_layout, parent, false);
            return new ViewHolderPreviousMonth(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // pos is captured by the click listener below, so a click acts on the position as of this
        // bind; the full rebind after each click refreshes it.
        final  int pos= holder.getAdapterPosition();
        Date date;
        date = dayValueInCells.get(pos).getDate();
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);

        final int dayValue = mCal.get(Calendar.DAY_OF_MONTH);
        // 1-based month (January = 1), matching the number parsed from CommenUtil.MonthSelected.
        final int monthValue = mCal.get(Calendar.MONTH)+1;
        final int year = mCal.get(Calendar.YEAR);

        if (holder instanceof ViewHolderCurrentMonth) {
            //get the TYPE_CurrentMonthDate day
            ViewHolderCurrentMonth currentMonth = (ViewHolderCurrentMonth) holder;
            Calendar mCal1 = Calendar.getInstance();
            (currentMonth).cellNumber.setText(String.valueOf(dayValue));
            (currentMonth).relCalanderDate.setClickable(true);
            (currentMonth).relCalanderDate.setFocusable(true);
            (currentMonth).relCalanderDate.setEnabled(true);
            // Both branches reset background and text color because recycled holders could still
            // show another cell's highlight.
            if (dayValueInCells.get(pos).isDateSelected()) {
                previousSelected= pos;
                (currentMonth).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.selecteddategreen));
                (currentMonth).cellNumber.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
            } else {
                (currentMonth).relCalanderDate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                (currentMonth).cellNumber.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));

            }
            //Set previously selected date
           if(CommenUtil.SelectedMonthName!=null&&CommenUtil.YearSelected!=null&&CommenUtil.DateSelected!=0) {
               // Marks as selected the cell whose day, 1-based month and year equal DateSelected,
               // MonthSelected and YearSelected, and records its index in previousSelected so a
               // later click clears it.
               if (dayValue == CommenUtil.DateSelected && monthValue == Integer.parseInt(CommenUtil.MonthSelected) && year == Integer.parseInt(CommenUtil.YearSelected)) {
                   previousSelected = pos;
                   dayValueInCells.get(pos).setDateSelected(true);
                   (currentMonth).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.selecteddategreen));
                   (currentMonth).cellNumber.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
               }
           }
            (currentMonth).relCalanderDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no earlier selection only the new cell is flagged; otherwise the
                    // earlier cell's flag is cleared, so clicks leave at most one cell selected.
                    if (previousSelected == 45) {
                        previousSelected = pos;
                        dayValueInCells.get(pos).setDateSelected(true);
                    } else {
                        dayValueInCells.get(pos).setDateSelected(true);
                        dayValueInCells.get(previousSelected).setDateSelected(false);
                        previousSelected = pos;
                    }
                    (currentMonth).cellNumber.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    (currentMonth).cellNumber.setText(String.valueOf(dayValue));
                    // The listener gets the position, the day number and the cell's getjSonDateSet
                    // value. notifyDataSetChanged then rebinds every cell, redrawing the highlight
                    // from the flags and replacing the orange text color set just above.
                    lisner.dayClick(pos, dayValue, dayValueInCells.get(pos).getjSonDateSet());
                    notifyDataSetChanged();
                }
            });

        } else {
            //get the privious month date
            ViewHolderPreviousMonth previousMonth = (ViewHolderPreviousMonth) holder;
            (previousMonth).relCalanderDate.setClickable(false);
            (previousMonth).relCalanderDate.setFocusable(false);
            (previousMonth).relCalanderDate.setEnabled(false);
            // Once cleared here, the flag stays false until the next getItemViewType call sets it
            // back; while false, non-current cells are set GONE instead of drawn.
            if(pos==35){
                checkDateMaxFlag=false;
            }
            if(checkDateMaxFlag) {
                (previousMonth).relCalanderDate.setVisibility(View.VISIBLE);
                (previousMonth).cellNumber.setVisibility(View.VISIBLE);
                (previousMonth).cellNumber.setTextColor(ContextCompat.getColor(context, R.color.black_trans80));
                (previousMonth).relCalanderDate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                (previousMonth).cellNumber.setText(String.valueOf(dayValue));

            }else {
                (previousMonth).relCalanderDate.setVisibility(View.GONE);
                (previousMonth).cellNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dayValueInCells.size();
    }

    /**
     * Holds the same two views as ViewHolderCurrentMonth; the separate class lets onBindViewHolder
     * branch with instanceof.
     */
    private class ViewHolderPreviousMonth extends RecyclerView.ViewHolder {
        TextView cellNumber;
        LinearLayout relCalanderDate;

        ViewHolderPreviousMonth(View itemView) {
            super(itemView);
            cellNumber = (TextView) itemView.findViewById(R.id.calendar_date_id);
            cellNumber.setTypeface(typeJosefinSemiBold);
            relCalanderDate = (LinearLayout) itemView.findViewById(R.id.relCalanderDate);
        }
    }

    private class ViewHolderCurrentMonth extends RecyclerView.ViewHolder {
        TextView cellNumber;
        LinearLayout relCalanderDate;

        ViewHolderCurrentMonth(View itemView) {
            super(itemView);
            cellNumber = (TextView) itemView.findViewById(R.id.calendar_date_id);
            cellNumber.setTypeface(typeJosefinSemiBold);
            relCalanderDate = (LinearLayout) itemView.findViewById(R.id.relCalanderDate);
        }
    }
}
