/*
 * A RecyclerView adapter that lists UserUpdateRequestBody profiles as cards showing name, birth
 * city, birth date and hh:mm birth time, with a boy or girl icon picked from each item's gender.
 * At most one card is highlighted, tracked by selectedPosition. Tapping a card moves the
 * highlight, marks that item selected, stores it in CommenUtil.userfemalereuqestkundali and passes
 * it to the OnFemaleWithoutLoginClick callback. Tapping the edit icon passes the item, its
 * position and the view to the edit callback. remove() and reSelectedPosition() keep
 * selectedPosition consistent with the list.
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
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.matchmaking.interfaces.OnFemaleWithoutLoginClick;
import com.telvavia.phone.advice.matchmaking.interfaces.onButtoneditFemaleWithoutLoginClick;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class MatchmakingFeMaleWithoutloginAdapter extends RecyclerView.Adapter<MatchmakingFeMaleWithoutloginAdapter.MyViewHolder>  {

    /**
     * The caller's list is kept as given, so remove() and the setSelected calls change the
     * caller's list in place.
     */
    private ArrayList<UserUpdateRequestBody> summaryList;
    private LayoutInflater inflater;
    onButtoneditFemaleWithoutLoginClick onClickFemaleMatchmakingInterface;
    /**
     * -1 means no card is highlighted. A card tap sets it, remove() shifts or clears it, and
     * reSelectedPosition() resets it.
     */
    int selectedPosition = -1;
    OnFemaleWithoutLoginClick onFemaleSelection;



    public MatchmakingFeMaleWithoutloginAdapter(Context context,
                                                ArrayList<UserUpdateRequestBody> summaryList,
                                                onButtoneditFemaleWithoutLoginClick onClickFemaleMatchmakingInterface,
                                                OnFemaleWithoutLoginClick onFemaleSelection) {

        this.inflater = LayoutInflater.from(context);
        this.summaryList = summaryList;
        this.onClickFemaleMatchmakingInterface = onClickFemaleMatchmakingInterface;
        this.onFemaleSelection = onFemaleSelection;
    }




    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_female_name,tv_female_placeofbirth,tv_dob,tv_timeofbirth;
        ImageView edit_profile,imggender;
        UserUpdateRequestBody item;
        CardView cardView_female;

        public MyViewHolder(View view) {
            super(view);

            tv_female_name = (TextView) view.findViewById(R.id.tv_female_name);
            tv_female_placeofbirth = (TextView) view.findViewById(R.id.tv_female_placeofbirth);
            tv_dob = (TextView) view.findViewById(R.id.tv_female_dob);
            tv_timeofbirth = (TextView) view.findViewById(R.id.tv_female_timeofbirth);
            edit_profile = (ImageView) view.findViewById(R.id.edit_female_profile);
            imggender = (ImageView) view.findViewById(R.id.imgfemale);
            cardView_female = (CardView) view.findViewById(R.id.cardView_female);

        }

        /**
         * The item needs a non-null geo location and a birth date that contains "T" with at least
         * one ":" after it; otherwise the split indexing below throws.
         */
        public void setData(UserUpdateRequestBody item) {
            this.item = item;
            tv_female_name.setText(item.getFirstName());
            tv_female_placeofbirth.setText(item.getGeoLocation().getCityName());


            // Birth date arrives as "<date>T<hh>:<mm>:..."; show the date and hh:mm separately
            String textstringdob = item.getBirthDate();
            String[] separateddob = textstringdob.split("T");

            String dobvalue = separateddob[0];
            String timefirstvalue = separateddob[1];

            String[] separatedtime = timefirstvalue.split(":");

            // For example, "1990-05-12T14:30:00" gives dobvalue "1990-05-12" and timestring
            // "14:30", dropping the seconds.
            String timestring = separatedtime[0] + ":" +separatedtime[1] ;

            tv_dob.setText(dobvalue);
            tv_timeofbirth.setText(timestring);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout whatever getItemViewType returns.
        View view = inflater.inflate(R.layout.activity_female_matchmaking_list_view,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {




        holder.setData(summaryList.get(position));

        // Only "Male" in any letter case gets the boy icons; every other gender value gets the
        // girl icons, and a null gender throws.
        if(summaryList.get(position).getGender().equalsIgnoreCase("Male")){

            holder.imggender.setImageResource(R.drawable.boy_name_grey);

            // Both selected branches set a coloured card drawable, black text and coloured icons.
            // Both unselected branches set a white background, grey #888888 text and grey icons.
            // Every view gets its style set on each bind, so a recycled holder never keeps a stale
            // highlight.
            if(selectedPosition==position ){
                holder.cardView_female.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);

                holder.tv_female_name.setTextColor(Color.parseColor("#000000"));
                holder.tv_female_placeofbirth.setTextColor(Color.parseColor("#000000"));
                holder.tv_dob.setTextColor(Color.parseColor("#000000"));
                holder.tv_timeofbirth.setTextColor(Color.parseColor("#000000"));
                holder.edit_profile.setImageResource(R.drawable.edit_colored);
                holder.imggender.setImageResource(R.drawable.boy_name);

            }else{
                holder.cardView_female.setBackgroundColor(Color.parseColor("#ffffff"));

                holder.tv_female_name.setTextColor(Color.parseColor("#888888"));
                holder.tv_female_placeofbirth.setTextColor(Color.parseColor("#888888"));
                holder.tv_dob.setTextColor(Color.parseColor("#888888"));
                holder.tv_timeofbirth.setTextColor(Color.parseColor("#888888"));
                holder.edit_profile.setImageResource(R.drawable.edit_grey);
                holder.imggender.setImageResource(R.drawable.boy_name_grey);
            }

        }else {
            holder.imggender.setImageResource(R.drawable.girl_name_grey);

            if(selectedPosition==position ){
                holder.cardView_female.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);

                holder.tv_female_name.setTextColor(Color.parseColor("#000000"));
                holder.tv_female_placeofbirth.setTextColor(Color.parseColor("#000000"));
                holder.tv_dob.setTextColor(Color.parseColor("#000000"));
                holder.tv_timeofbirth.setTextColor(Color.parseColor("#000000"));
                holder.edit_profile.setImageResource(R.drawable.edit_colored);
                holder.imggender.setImageResource(R.drawable.girl_name);
            }else{
                holder.cardView_female.setBackgroundColor(Color.parseColor("#ffffff"));

                holder.tv_female_name.setTextColor(Color.parseColor("#888888"));
                holder.tv_female_placeofbirth.setTextColor(Color.parseColor("#888888"));
                holder.tv_dob.setTextColor(Color.parseColor("#888888"));
                holder.tv_timeofbirth.setTextColor(Color.parseColor("#888888"));
                holder.edit_profile.setImageResource(R.drawable.edit_grey);
                holder.imggender.setImageResource(R.drawable.girl_name_grey);
            }
        }

        // The lambda captures the position from bind time. That is why remove() rebinds the rows
        // after the removed one.
        holder.edit_profile.setOnClickListener((v) ->{

            if (summaryList.size() != 0){

                // This marks the item selected but does not move selectedPosition, so the
                // highlighted card stays the same.
                summaryList.get(position).setSelected(true);

                onClickFemaleMatchmakingInterface.onButtoneditWithoutLoginFemaleClick(summaryList.get(position),position,v);

            }

        });





        holder.cardView_female.setOnClickListener((v) ->{

            // The old selection's flag is cleared first. The bounds check skips -1.
            if (selectedPosition >= 0 && selectedPosition < summaryList.size()) {
                summaryList.get(selectedPosition).setSelected(false);
            }

            selectedPosition = position;
            // This rebinds every row, so the new card gets the selected style and the old card
            // goes back to grey.
            notifyDataSetChanged();

            summaryList.get(position).setSelected(true);

            // A static field, so the choice outlives this adapter and is visible to any code that
            // reads CommenUtil.
            CommenUtil.userfemalereuqestkundali = summaryList.get(position);
            onFemaleSelection.onFeMaleWithoutLoginSelectionClick(summaryList.get(position));

        });


    }


    /**
     * Nothing is notified here, so the highlight disappears only when the rows are next bound.
     */
    public void reSelectedPosition (){
        selectedPosition = -1;

    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    /**
     * notifyItemRangeChanged rebinds the shifted rows so their click listeners capture their new
     * positions. selectedPosition shifts down when a row before it is removed, and returns to -1
     * when the selected row itself is removed.
     */
    public void remove(int lastPosition) {
        if (lastPosition < selectedPosition) {
            selectedPosition--;
        } else if (lastPosition == selectedPosition) {
            selectedPosition = -1;
        }
        summaryList.remove(lastPosition);
        notifyItemRemoved(lastPosition);
        // The item count passed is the whole remaining size, which covers every row from
        // lastPosition on. For example, removing index 2 from 5 items asks for rows 2 to 5 to be
        // rebound.
        notifyItemRangeChanged(lastPosition, summaryList.size());
    }

    /**
     * Each position reports its own view type, so RecyclerView's pool reuses a holder only for a
     * row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
