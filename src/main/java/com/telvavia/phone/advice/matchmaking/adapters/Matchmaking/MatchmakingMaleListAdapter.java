/*
 * Shows the male-side list of UserCalrolixData as cards with first name, birth city, birth date
 * and birth time, picking boy or girl icons from each profile's gender. The highlighted row is
 * decided at bind time from selectedPosition alone, and the click handlers keep the items'
 * selected flags in step. A card tap moves selectedPosition, rebinds all rows, stores the profile
 * in CommenUtil and calls OnMaleSelction, while the edit icon calls OnClickInterface with the
 * item, the view and the row position. The adapter keeps the caller's list itself, so changes to
 * it appear after a notify call.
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
import com.telvavia.phone.advice.interfaces.OnClickInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.matchmaking.interfaces.OnMaleSelction;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

/**
 * Lists calrolix profiles for the male side of matchmaking. At most one row is highlighted at a
 * time, and tapping a row publishes its profile to CommenUtil.maleUserKundali and to the selection
 * listener. Edit clicks also report the row position.
 */
public class MatchmakingMaleListAdapter extends RecyclerView.Adapter<MatchmakingMaleListAdapter.MyViewHolder> {
    //Creating variables
    private LayoutInflater inflater;
    /**
     * The caller's own list; bound positions and selectedPosition both index into it.
     */
    private ArrayList<UserCalrolixData> summaryList;
    OnMaleSelction onMaleSelection;

    /**
     * -1 means no highlighted row; a card tap sets it to a row and reSelectedPosition resets it.
     */
    int selectedPosition = -1;
    OnClickInterface onClickInterface;

    /**
     * Both listeners are stored as given and called without null checks from the click handlers,
     * so they must be non-null once rows can be tapped.
     */
    public MatchmakingMaleListAdapter(Context context, ArrayList<UserCalrolixData> summaryList, OnClickInterface onClickInterface, OnMaleSelction onMaleSelection) {
        inflater = LayoutInflater.from(context);//Get layoutInFlater
        this.summaryList = summaryList;
        this.onClickInterface = onClickInterface;
        this.onMaleSelection = onMaleSelection;
    }


    /**
     * Each position is its own view type, so a holder is reused only for the position it was
     * inflated for; onCreateViewHolder's second argument is that type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;//Each item has its own view type
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot false takes layout params from the parent while RecyclerView does the
        // attaching.
        View view = inflater.inflate(R.layout.activity_matchmaking_list_view, viewGroup, false);
        return new MyViewHolder(view);//Here we inflate the R.layout.activity_matchmaking_list_view layout
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {
        if (selectedPosition == position) {
            viewHolder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
            viewHolder.tv_male_name.setTextColor(Color.BLACK);
            viewHolder.tv_placeofbirth.setTextColor(Color.BLACK);
            viewHolder.tv_dob.setTextColor(Color.BLACK);
            viewHolder.tv_timeofbirth.setTextColor(Color.BLACK);
            viewHolder.edit_profile.setImageResource(R.drawable.edit_colored);
            viewHolder.imggender.setImageResource(R.drawable.boy_name);

        }

        else {
            viewHolder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tv_male_name.setTextColor(Color.GRAY);
            viewHolder.tv_placeofbirth.setTextColor(Color.GRAY);
            viewHolder.tv_dob.setTextColor(Color.GRAY);
            viewHolder.tv_timeofbirth.setTextColor(Color.GRAY);
            viewHolder.edit_profile.setImageResource(R.drawable.edit_grey);
            viewHolder.imggender.setImageResource(R.drawable.boy_name_grey);
        }
        // Anything other than "Male", ignoring case, takes the girl icon set, and a null gender
        // throws here; each branch below sets the background, all four text colours and both
        // icons.
        if (summaryList.get(position).getGender().equalsIgnoreCase("Male")) {
            viewHolder.imggender.setImageResource(R.drawable.boy_name_grey);
            if (selectedPosition == position) {
                viewHolder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                viewHolder.tv_male_name.setTextColor(Color.BLACK);
                viewHolder.tv_placeofbirth.setTextColor(Color.BLACK);
                viewHolder.tv_dob.setTextColor(Color.BLACK);
                viewHolder.tv_timeofbirth.setTextColor(Color.BLACK);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_colored);
                viewHolder.imggender.setImageResource(R.drawable.boy_name);

            } else {
                viewHolder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.tv_male_name.setTextColor(Color.GRAY);
                viewHolder.tv_placeofbirth.setTextColor(Color.GRAY);
                viewHolder.tv_dob.setTextColor(Color.GRAY);
                viewHolder.tv_timeofbirth.setTextColor(Color.GRAY);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_grey);
                viewHolder.imggender.setImageResource(R.drawable.boy_name_grey);
            }
        } else {
            //For Female
            viewHolder.imggender.setImageResource(R.drawable.girl_name_grey);
            // Selected rows get the coloured card drawable, black text and coloured icons.
            if (selectedPosition == position) {
                viewHolder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                viewHolder.tv_male_name.setTextColor(Color.BLACK);
                viewHolder.tv_placeofbirth.setTextColor(Color.BLACK);
                viewHolder.tv_dob.setTextColor(Color.BLACK);
                viewHolder.tv_timeofbirth.setTextColor(Color.BLACK);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_colored);
                viewHolder.imggender.setImageResource(R.drawable.girl_name);
            } else {
                // Unselected rows use a plain white background colour with grey text and grey
                // icons.
                viewHolder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.tv_male_name.setTextColor(Color.GRAY);
                viewHolder.tv_placeofbirth.setTextColor(Color.GRAY);
                viewHolder.tv_dob.setTextColor(Color.GRAY);
                viewHolder.tv_timeofbirth.setTextColor(Color.GRAY);
                viewHolder.edit_profile.setImageResource(R.drawable.edit_grey);
                viewHolder.imggender.setImageResource(R.drawable.girl_name_grey);
            }
        }
        // setData only writes text, so running it after the styling leaves every colour and icon
        // set above in place.
        viewHolder.setData(summaryList.get(position));
        viewHolder.edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is flagged selected but selectedPosition is untouched, so an edit click
                // changes no row highlight.
                summaryList.get(position).setSelected(true);
                // The position passed is the one captured when this row was bound.
                onClickInterface.onButtoneditClick(summaryList.get(position), view, position);

            }
        });
        // Worked case: row 0 selected and row 2 tapped; item 0 is unflagged, selectedPosition
        // becomes 2, every row rebinds so row 0 greys and row 2 turns black, then item 2 is
        // flagged and published.
        viewHolder.cardView_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deselect the previously selected item if it is within range.
                if (selectedPosition >= 0 && selectedPosition < summaryList.size()) {
                    // The bounds check skips -1 and an index left past the end if the list has
                    // shrunk.
                    summaryList.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                // Binding happens on a later layout pass and reads selectedPosition, not the item
                // flag, so flagging the item after this call is still drawn correctly.
                notifyDataSetChanged();
                summaryList.get(position).setSelected(true);
                // Written before the listener call, so the listener can read the new profile from
                // the static field.
                CommenUtil.maleUserKundali = summaryList.get(position);
                onMaleSelection.onMaleSelectionClick(summaryList.get(position));

            }
        });

    }

    /**
     * Resets the index only, without a notify and without clearing item flags; rows already on
     * screen keep their highlight until they are rebound.
     */
    public void reSelectedPosition() {

        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    /**
     * Holds the male-specific views of one inflated row, looked up once when the holder is
     * created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_male_name, tv_placeofbirth, tv_dob, tv_timeofbirth;
        ImageView edit_profile, imggender;
        CardView cardView_male;
        UserCalrolixData item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_male_name = itemView.findViewById(R.id.tv_male_name);
            tv_placeofbirth = itemView.findViewById(R.id.tv_male_placeofbirth);
            tv_dob = itemView.findViewById(R.id.tv_male_dob);
            tv_timeofbirth = itemView.findViewById(R.id.tv_male_timeofbirth);
            edit_profile = itemView.findViewById(R.id.edit_male_profile);
            cardView_male = itemView.findViewById(R.id.cardView_male);
            imggender = itemView.findViewById(R.id.imgmale);

        }

        /**
         * Stores the item and fills the four text views; colours and icons are set in
         * onBindViewHolder.
         */
        public void setData(UserCalrolixData item) {

            this.item = item;
            tv_male_name.setText(item.getFirstName());
            // With no location, the view is cleared.
            if (item.getUserCalrolixBirthLocation() != null) {
                // When a location is present its city must be non-null, otherwise getName throws.
                tv_placeofbirth.setText(item.getUserCalrolixBirthLocation().getCity().getName());
            } else {
                tv_placeofbirth.setText("");
            }

            // For "1985-11-02T17:45:00", splitting on "T" gives the date "1985-11-02" and the time
            // "17:45:00".
            String BirthDate = item.getBirthDate().getValue();
            String[] separated = BirthDate.split("T");
            // Without a "T" the array has one element and this index throws
            // ArrayIndexOutOfBoundsException.
            String Time = separated[1];
            String[] separatedTime = Time.split(":");
            tv_dob.setText(separated[0]);
            // Keeps hours and minutes only, giving "17:45"; a time part without ":" throws at
            // index 1.
            tv_timeofbirth.setText(separatedTime[0] + ":" + separatedTime[1]);

        }

    }

}
