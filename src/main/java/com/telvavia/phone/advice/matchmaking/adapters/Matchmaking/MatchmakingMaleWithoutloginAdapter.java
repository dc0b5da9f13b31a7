/*
 * Binds a list of UserUpdateRequestBody profiles to cards showing name, birth city, birth date and
 * birth time, with at most one card highlighted. The highlight comes only from selectedPosition,
 * an index into the list that card taps set, remove adjusts and reSelectedPosition clears; each
 * item's own selected flag is updated alongside it but never read here. A card tap stores the
 * chosen profile in CommenUtil.usermalereuqestkundali and reports it through
 * OnMaleSelectionWithoutLogin. The edit icon passes the item and its position to
 * onButtoneditmaleclick. The list is held by reference, so remove also shrinks the caller's list.
 */
package com.telvavia.phone.advice.matchmaking.adapters.Matchmaking;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.matchmaking.interfaces.OnMaleSelectionWithoutLogin;
import com.telvavia.phone.advice.matchmaking.interfaces.onButtoneditmaleclick;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class MatchmakingMaleWithoutloginAdapter extends RecyclerView.Adapter<MatchmakingMaleWithoutloginAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in, not a copy, so changes made on either side are
     * seen by both.
     */
    private ArrayList<UserUpdateRequestBody> summaryList;
    onButtoneditmaleclick onClickInterface;
    OnMaleSelectionWithoutLogin onMaleSelection;
    /**
     * Index of the highlighted row, or -1 for none; onBindViewHolder compares it against the
     * position being bound.
     */
    int selectedPosition = -1;

    public MatchmakingMaleWithoutloginAdapter(Context context,
                                              ArrayList<UserUpdateRequestBody> summaryList,
                                              onButtoneditmaleclick onButtonClick,
                                              OnMaleSelectionWithoutLogin onMaleSelectionWithoutLogin) {
        inflater = LayoutInflater.from(context);
        this.summaryList = summaryList;
        this.onClickInterface = onButtonClick;
        this.onMaleSelection = onMaleSelectionWithoutLogin;
    }

    /**
     * Returning the position gives every row its own view type, so a holder created for one
     * position is only rebound at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_matchmaking_list_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Base styling: black text and a coloured card and edit icon for the selected row, grey
        // text on a white card otherwise. The gender branch below applies the same styling and
        // sets the final gender icon.
        if (selectedPosition == position) {
            holder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
            holder.tv_male_name.setTextColor(Color.BLACK);
            holder.tv_placeofbirth.setTextColor(Color.BLACK);
            holder.tv_dob.setTextColor(Color.BLACK);
            holder.tv_timeofbirth.setTextColor(Color.BLACK);
            holder.edit_profile.setImageResource(R.drawable.edit_colored);
            holder.imggender.setImageResource(R.drawable.boy_name);

        } else {
            holder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_male_name.setTextColor(Color.GRAY);
            holder.tv_placeofbirth.setTextColor(Color.GRAY);
            holder.tv_dob.setTextColor(Color.GRAY);
            holder.tv_timeofbirth.setTextColor(Color.GRAY);
            holder.edit_profile.setImageResource(R.drawable.edit_grey);
            holder.imggender.setImageResource(R.drawable.boy_name_grey);

        }

        // The comparison ignores case, so "male" and "MALE" also match, and any other gender value
        // gets the girl icons. getGender() must not return null here.
        if (summaryList.get(position).getGender().equalsIgnoreCase("Male")) {
            holder.imggender.setImageResource(R.drawable.boy_name_grey);
            if (selectedPosition == position) {
                holder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                holder.tv_male_name.setTextColor(Color.BLACK);
                holder.tv_placeofbirth.setTextColor(Color.BLACK);
                holder.tv_dob.setTextColor(Color.BLACK);
                holder.tv_timeofbirth.setTextColor(Color.BLACK);
                holder.edit_profile.setImageResource(R.drawable.edit_colored);
                holder.imggender.setImageResource(R.drawable.boy_name);
            } else {
                holder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tv_male_name.setTextColor(Color.GRAY);
                holder.tv_placeofbirth.setTextColor(Color.GRAY);
                holder.tv_dob.setTextColor(Color.GRAY);
                holder.tv_timeofbirth.setTextColor(Color.GRAY);
                holder.edit_profile.setImageResource(R.drawable.edit_grey);
                holder.imggender.setImageResource(R.drawable.boy_name_grey);

            }
        } else {
            holder.imggender.setImageResource(R.drawable.girl_name_grey);
            if (selectedPosition == position) {
                holder.cardView_male.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
                holder.tv_male_name.setTextColor(Color.BLACK);
                holder.tv_placeofbirth.setTextColor(Color.BLACK);
                holder.tv_dob.setTextColor(Color.BLACK);
                holder.tv_timeofbirth.setTextColor(Color.BLACK);
                holder.edit_profile.setImageResource(R.drawable.edit_colored);
                holder.imggender.setImageResource(R.drawable.girl_name);
            } else {
                holder.cardView_male.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tv_male_name.setTextColor(Color.GRAY);
                holder.tv_placeofbirth.setTextColor(Color.GRAY);
                holder.tv_dob.setTextColor(Color.GRAY);
                holder.tv_timeofbirth.setTextColor(Color.GRAY);
                holder.edit_profile.setImageResource(R.drawable.edit_grey);
                holder.imggender.setImageResource(R.drawable.girl_name_grey);

            }

        }

        // Fills the text views; see setData for the birth date format it expects.
        holder.setData(summaryList.get(position));

        // The listener keeps the position from bind time, so it stays correct only until rows
        // shift and are rebound.
        holder.edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summaryList.size() != 0) {
                    // Marks the item selected before handing it to the edit callback, without
                    // moving the card highlight.
                    summaryList.get(position).setSelected(true);
                    onClickInterface.onButtoneditmaleClick(summaryList.get(position), position, v);
                }
            }
        });

        holder.cardView_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The range check skips clearing the old flag when nothing was selected (-1) or
                // when the list has since shrunk.
                if (selectedPosition >= 0 && selectedPosition < summaryList.size()) {
                    summaryList.get(selectedPosition).setSelected(false);
                }
                // selectedPosition is set before the refresh so every rebound row compares against
                // the new index. For example, tapping row 2 while row 0 is selected turns row 0
                // grey and row 2 coloured.
                selectedPosition = position;
                notifyDataSetChanged();
                summaryList.get(position).setSelected(true);
                // Stores the tapped profile in a static field of CommenUtil, so the value outlives
                // this adapter.
                CommenUtil.usermalereuqestkundali = summaryList.get(position);
                onMaleSelection.onMaleSelectionWithoutLoginClick(summaryList.get(position));

            }
        });


    }

    /**
     * Clears only the selection index. The adapter is not notified, so the highlighted card stays
     * coloured until the rows are rebound, and items keep their selected flags.
     */
    public void reSelectedPosition(){
        selectedPosition = -1;
    }
    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    /**
     * The position must be a valid index into summaryList. selectedPosition shifts down when a row
     * before it is removed, and returns to -1 when the selected row itself is removed.
     */
    public void remove(int position) {
        // Example: with 5 rows and row 3 selected, remove(1) moves selectedPosition to 2 before
        // the row is dropped, so the same profile stays highlighted.
        if (position < selectedPosition) {
            selectedPosition--;
        } else if (position == selectedPosition) {
            selectedPosition = -1;
        }
        summaryList.remove(position);
        notifyItemRemoved(position);
        // Important step required so that the indexes of the items are refreshed after removal.
        notifyItemRangeChanged(position, summaryList.size());

    }

    /**
     * Holds the views of one card and the item last bound to it; the view ids come from
     * activity_matchmaking_list_view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_male_name, tv_placeofbirth, tv_dob, tv_timeofbirth;
        ImageView edit_profile, imggender;
        UserUpdateRequestBody item;
        CardView cardView_male;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_male_name = (TextView) itemView.findViewById(R.id.tv_male_name);
            tv_placeofbirth = (TextView) itemView.findViewById(R.id.tv_male_placeofbirth);
            tv_dob = (TextView) itemView.findViewById(R.id.tv_male_dob);
            tv_timeofbirth = (TextView) itemView.findViewById(R.id.tv_male_timeofbirth);
            edit_profile = (ImageView) itemView.findViewById(R.id.edit_male_profile);
            cardView_male = (CardView) itemView.findViewById(R.id.cardView_male);
            imggender = (ImageView) itemView.findViewById(R.id.imgmale);
        }

        /**
         * Expects getBirthDate() in a form like "1990-05-14T08:30:00". The part before "T" becomes
         * the date and the first two ":" fields after it become the time, here "1990-05-14" and
         * "08:30". A value without "T", or without a ":" after it, throws
         * ArrayIndexOutOfBoundsException. getGeoLocation() must not return null.
         */
        public void setData(UserUpdateRequestBody item) {
            this.item = item;
            tv_male_name.setText(item.getFirstName());
            tv_placeofbirth.setText(item.getGeoLocation().getCityName());
            String placeofbirth = item.getBirthDate();
            String[] birthDates = placeofbirth.split("T");
            String timeofbirth = birthDates[1];
            String[] time = timeofbirth.split(":");
            tv_dob.setText(birthDates[0]);
            tv_timeofbirth.setText(time[0] + ":" + time[1]);
        }
    }

}
