/*
 * Binds each UserCalrolixData in the supplied list to a card showing first name, birth city, birth
 * date and birth time, choosing boy or girl icons from the profile's gender. Row highlighting is
 * worked out at bind time from selectedPosition alone, while the click handlers keep the items'
 * own selected flags in step. A card tap moves selectedPosition, rebinds every row, and then hands
 * the profile to CommenUtil and OnFemaleSelection; the edit icon goes to
 * OnClickFemaleMatchmakingInterface instead. The adapter keeps the caller's list itself, not a
 * copy, so changes to it show after a notify call.
 */
package com.telvavia.phone.advice.matchmaking.adapters.Matchmaking;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.matchmaking.interfaces.OnClickFemaleMatchmakingInterface;
import com.telvavia.phone.advice.matchmaking.interfaces.OnFemaleSelection;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

/**
 * Lists calrolix profiles for the female side of matchmaking. At most one row is highlighted at a
 * time, and tapping a row publishes its profile to CommenUtil.feMaleUserKundali and to the
 * selection listener.
 */
public class MatchmakingFemaleListAdapter extends RecyclerView.Adapter<MatchmakingFemaleListAdapter.MyViewHolder> {
    //Creating variables
    private LayoutInflater inflater;
    /**
     * The caller's own list; positions given to onBindViewHolder and the value in selectedPosition
     * both index into it.
     */
    private ArrayList<UserCalrolixData> summaryList;
    OnClickFemaleMatchmakingInterface onClickFemaleMatchmakingInterface;
    OnFemaleSelection onFemaleSelection;
    /**
     * Index of the highlighted row, or -1 for none; a card tap sets it to a row and
     * reSelectedPosition puts it back to -1.
     */
    int selectedPosition = -1;
    /**
     * All arguments are stored as given, and the click handlers call both listeners without a null
     * check, so they must be non-null before any row is tapped.
     */
    public MatchmakingFemaleListAdapter(Context context, ArrayList<UserCalrolixData> summaryList, OnClickFemaleMatchmakingInterface onClickFemaleMatchmakingInterface, OnFemaleSelection onFemaleSelection) {
        inflater = LayoutInflater.from(context);//Get layoutInFlater
        this.summaryList = summaryList;
        this.onClickFemaleMatchmakingInterface = onClickFemaleMatchmakingInterface;
        this.onFemaleSelection = onFemaleSelection;

    }

    /**
     * Returning the position makes every row a distinct view type, so RecyclerView reuses a holder
     * only for the position it was made for, and onCreateViewHolder receives that position as its
     * viewType argument.
     */
    @Override
    public int getItemViewType(int position) {
        return position;//Each item has its own view type
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = inflater.inflate(R.layout.activity_female_matchmaking_list_view, viewGroup, false);
        return new MyViewHolder(view);//Here we inflate the R.layout.activity_female_matchmaking_list_view layout
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {
        // setData writes the text first; the branches below only restyle the views.
        viewHolder.setData(summaryList.get(position));

        // Any gender other than "Male", compared ignoring case, takes the girl icon set; a null
        // gender throws here.
        if (summaryList.get(position).getGender().equalsIgnoreCase("Male")) {
            viewHolder.imggender.setImageResource(R.drawable.boy_name_grey);
            // Both the selected and unselected branches set the background, all four text colours
            // and both icons, so a rebound row keeps no styling from an earlier bind.
            if (selectedPosition == position) {
                viewHolder.cardView_female.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                viewHolder.tv_female_name.setTextColor(Color.BLACK);
                viewHolder.tv_female_placeofbirth.setTextColor(Color.BLACK);
                viewHolder.tv_dob.setTextColor(Color.BLACK);
                viewHolder.tv_timeofbirth.setTextColor(Color.BLACK);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_colored);
                viewHolder.imggender.setImageResource(R.drawable.boy_name);

            } else {
                // Unselected rows get a plain white background colour instead of the selected-card
                // drawable.
                viewHolder.cardView_female.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.tv_female_name.setTextColor(Color.GRAY);
                viewHolder.tv_female_placeofbirth.setTextColor(Color.GRAY);
                viewHolder.tv_dob.setTextColor(Color.GRAY);
                viewHolder.tv_timeofbirth.setTextColor(Color.GRAY);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_grey);
                viewHolder.imggender.setImageResource(R.drawable.boy_name_grey);
            }
        } else {
            viewHolder.imggender.setImageResource(R.drawable.girl_name_grey);
            if (selectedPosition == position) {
                viewHolder.cardView_female.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                viewHolder.tv_female_name.setTextColor(Color.BLACK);
                viewHolder.tv_female_placeofbirth.setTextColor(Color.BLACK);
                viewHolder.tv_dob.setTextColor(Color.BLACK);
                viewHolder.tv_timeofbirth.setTextColor(Color.BLACK);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_colored);
                viewHolder.imggender.setImageResource(R.drawable.girl_name);

            } else {
                viewHolder.cardView_female.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.tv_female_name.setTextColor(Color.GRAY);
                viewHolder.tv_female_placeofbirth.setTextColor(Color.GRAY);
                viewHolder.tv_dob.setTextColor(Color.GRAY);
                viewHolder.tv_timeofbirth.setTextColor(Color.GRAY);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_grey);
                viewHolder.imggender.setImageResource(R.drawable.girl_name_grey);
            }
        }
        viewHolder.edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An edit click flags the item selected but leaves selectedPosition unchanged, so
                // no row highlight changes.
                summaryList.get(position).setSelected(true);
                onClickFemaleMatchmakingInterface.onButtoneditFemaleClick(summaryList.get(position), view);


            }
        });
        // For example, with row 1 selected and row 3 tapped: item 1 is unflagged, selectedPosition
        // becomes 3, all rows rebind so row 1 turns grey and row 3 black, then item 3 is flagged
        // and published.
        viewHolder.cardView_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deselect the previously selected item if it is within range.
                if (selectedPosition >= 0 && selectedPosition < summaryList.size()) {
                    // The bounds check skips -1 and an index left past the end if the list has
                    // shrunk since the last selection.
                    summaryList.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                // Rebinding runs on a later layout pass and reads selectedPosition, not the item
                // flag, so flagging the item after this call is still drawn correctly.
                notifyDataSetChanged();
                summaryList.get(position).setSelected(true);
                // The static field is written before the listener runs, so the listener can read
                // the new profile there too.
                CommenUtil.feMaleUserKundali = summaryList.get(position);
                onFemaleSelection.onFeMaleSelectionClick(summaryList.get(position));
            }
        });

    }

    /**
     * Clears the index only; nothing is notified and the items' selected flags stay as they are,
     * so rows already drawn keep their look until they are rebound.
     */
    public void reSelectedPosition() {

        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, using the female-specific ids of that
     * layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_female_name, tv_female_placeofbirth, tv_dob, tv_timeofbirth;
        ImageView edit_profile, imggender;
        CardView cardView_female;
        UserCalrolixData item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_female_name = itemView.findViewById(R.id.tv_female_name);
            tv_female_placeofbirth = itemView.findViewById(R.id.tv_female_placeofbirth);
            tv_dob = itemView.findViewById(R.id.tv_female_dob);
            tv_timeofbirth = itemView.findViewById(R.id.tv_female_timeofbirth);
            edit_profile = itemView.findViewById(R.id.edit_female_profile);
            imggender = itemView.findViewById(R.id.imgfemale);
            cardView_female = itemView.findViewById(R.id.cardView_female);

        }

        /**
         * Stores the bound item and writes name, city, date and time; colours and icons are left
         * to onBindViewHolder.
         */
        public void setData(UserCalrolixData item) {

            this.item = item;
            tv_female_name.setText(item.getFirstName());
            // With no location, the view is cleared.
            if (item.getUserCalrolixBirthLocation() != null) {
                // A location that is present still needs a non-null city, or getName throws.
                tv_female_placeofbirth.setText(item.getUserCalrolixBirthLocation().getCity().getName());
            } else {
                tv_female_placeofbirth.setText("");
            }

            // Expects a value such as "1990-05-14T08:30:00": splitting on "T" gives "1990-05-14"
            // and "08:30:00", and splitting the time on ":" gives "08", "30" and "00".
            String BirthDate = item.getBirthDate().getValue();
            String[] separated = BirthDate.split("T");
            // A value without "T" splits into one element, so this index throws
            // ArrayIndexOutOfBoundsException.
            String Time = separated[1];
            String[] separatedTime = Time.split(":");
            tv_dob.setText(separated[0]);
            // Only hours and minutes are shown, so "08:30:00" becomes "08:30"; a time part with no
            // ":" throws at index 1.
            tv_timeofbirth.setText(separatedTime[0] + ":" + separatedTime[1]);
        }
    }
}
