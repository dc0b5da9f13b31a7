/*
 * Lists saved profiles in a RecyclerView, drawing the selected card in colour and all others in
 * grey. A tap on a card stores its index in selectedPosition, marks the item selected, puts it in
 * CommenUtil.UserKundali and calls notifyDataSetChanged. The rebind that follows is what calls
 * onkundliliselectionClick on the selection listener for the selected card. A tap on the edit area
 * goes to OnClickInterface.onButtoneditClick with the item, the view and the position.
 * reSelectedPosition clears the index without a refresh, so the caller must trigger the redraw.
 */
package com.telvavia.phone.advice.calrolix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.OnClickInterface;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolix.interfaces.onkundliselection;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

/**
 * Shows saved calrolix profiles as cards with at most one selected. selectedPosition holds that
 * card's index, and -1 means none.
 */
public class CalrolixListAdapter extends RecyclerView.Adapter<CalrolixListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<UserCalrolixData> summaryList;
    int selectedPosition = -1;
    /**
     * Both listeners are stored as given: onMaleSelection is called while the selected card binds,
     * and onClickInterface is called on edit taps, so each must be non-null by then.
     */
    public CalrolixListAdapter(Context context, ArrayList<UserCalrolixData> summaryList,OnClickInterface onClickInterface,onkundliselection onMaleSelection) {
        this.inflater = LayoutInflater.from(context);
        this.summaryList = summaryList;
        this.onClickInterface=onClickInterface;
        this.onMaleSelection = onMaleSelection;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_calrolix_list_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //bind data
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //set typeface
        Typeface typeface= Typeface.createFromAsset(inflater.getContext().getAssets(),"OPENSANS-SEMIBOLD.TTF");
        // Both typefaces are loaded from assets on every bind; the semibold one goes to the label
        // views and the regular one to the value views.
        Typeface typeface1= Typeface.createFromAsset(inflater.getContext().getAssets(),"OPENSANS-REGULAR.TTF");
        holder.textname.setTypeface(typeface);
        holder.textpob.setTypeface(typeface);
        holder.tvDob.setTypeface(typeface);
        holder.tvToB.setTypeface(typeface);
        holder.tv_name.setTypeface(typeface1);
        holder.tv_placeofbirth.setTypeface(typeface1);
        holder.tv_dob.setTypeface(typeface1);
        holder.tv_timeofbirth.setTypeface(typeface1);
        // setData fills the text and sets a grey gender icon; the branch below then overrides
        // colours and icons, so this call must come first.
        holder.setData(summaryList.get(position));

        //updating selected cards data
        if(selectedPosition==position){
            // The listener fires during binding, not in the tap handler, so it fires again each
            // time this position is rebound, for example after scrolling back to it.
            onMaleSelection.onkundliliselectionClick(summaryList.get(position));
            holder.cardView_calrolix_details.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
            holder.tv_name.setTextColor(0xFF000000);
            holder.tv_placeofbirth.setTextColor(0xFF000000);
            holder.tv_dob.setTextColor(0xFF000000);
            holder.tv_timeofbirth.setTextColor(0xFF000000);
            // Gender is compared case-insensitively, so "Male" gets the boy icon, while any other
            // value, such as "female" or "", gets the girl icon.
            if(summaryList.get(position).getGender().equalsIgnoreCase("male")){
                holder.imggender.setImageResource(R.drawable.boy_name);
            }else{
                holder.imggender.setImageResource(R.drawable.girl_name);
            }
            holder.edit_profile.setImageResource(R.drawable.edit_colored);
        }else{
            // Unselected cards set background, text colour and icons explicitly, because a holder
            // can still carry selected styling from an earlier bind.
            holder.cardView_calrolix_details.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_name.setTextColor(Color.GRAY);
            holder.tv_placeofbirth.setTextColor(Color.GRAY);
            holder.tv_dob.setTextColor(Color.GRAY);
            holder.tv_timeofbirth.setTextColor(Color.GRAY);
            if(summaryList.get(position).getGender().equalsIgnoreCase("male")){
                holder.imggender.setImageResource(R.drawable.boy_name_grey);
            }else{
                holder.imggender.setImageResource(R.drawable.girl_name_grey);
            }
            holder.edit_profile.setImageResource(R.drawable.edit_grey);
        }
        //card clicked
        holder.cardView_calrolix_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    summaryList.get(position).setSelected(true);
                    selectedPosition=position;
                    notifyDataSetChanged();
                    // The tapped profile is also placed in the static CommenUtil.UserKundali,
                    // where code outside this adapter can read it.
                    CommenUtil.UserKundali=summaryList.get(position);

            }
        });

    }

    /**
     * Only the index is reset; without a notify call, cards keep their current look until their
     * next rebind.
     */
    public void reSelectedPosition(){
        selectedPosition=-1;
    }



    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position; onCreateViewHolder ignores the type and inflates the same layout
        // every time.
        return position;
    }

    OnClickInterface onClickInterface;
    onkundliselection onMaleSelection;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_name,tv_placeofbirth,tv_dob,tv_timeofbirth,textname,tvToB,tvDob,textpob;
        ImageView iv,edit_profile,imggender;
        RelativeLayout rel_edit_profile;
        CardView cardView_calrolix_details;
        UserCalrolixData item;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            textname = (TextView) itemView.findViewById(R.id.textname);
            tvToB = (TextView) itemView.findViewById(R.id.tvToB);
            tvDob = (TextView) itemView.findViewById(R.id.tvDob);
            textpob = (TextView) itemView.findViewById(R.id.textpob);
            rel_edit_profile = (RelativeLayout) itemView.findViewById(R.id.rel_edit_profile);
            tv_placeofbirth = (TextView) itemView.findViewById(R.id.tv_placeofbirth);
            tv_dob = (TextView) itemView.findViewById(R.id.tv_dob);
            tv_timeofbirth = (TextView) itemView.findViewById(R.id.tv_timeofbirth);
            edit_profile = (ImageView) itemView.findViewById(R.id.edit_profile);
            imggender = (ImageView) itemView.findViewById(R.id.imggender);
            cardView_calrolix_details = itemView.findViewById(R.id.cardView_calrolix_details);
            // Only the edit area gets the holder as its click listener; selection taps are set on
            // the card in onBindViewHolder.
            rel_edit_profile.setOnClickListener(this);
        }
        public void setData(UserCalrolixData item){
            this.item=item;

            tv_name.setText(item.getFirstName());
            if(item.getGender().equalsIgnoreCase("male")){
                imggender.setImageResource(R.drawable.boy_name_grey);
            }else {
                imggender.setImageResource(R.drawable.girl_name_grey);
            }
            // With no birth location, the place text is cleared.
            if (item.getUserCalrolixBirthLocation()!=null){
                tv_placeofbirth.setText(item.getUserCalrolixBirthLocation().getCity().getName());
            }else {
                tv_placeofbirth.setText("");
            }
            // The birth date value must contain "T" followed by at least HH:MM, e.g.
            // "1990-05-14T06:30:00" shows date "1990-05-14" and time "06:30"; seconds are dropped.
            String getYYYY_MM_DD[]=item.getBirthDate().getValue().split("T");
            String getHH_MM[]=getYYYY_MM_DD[1].split(":");
            tv_dob.setText(getYYYY_MM_DD[0]);
            tv_timeofbirth.setText(getHH_MM[0]+":"+getHH_MM[1]);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current index rather than the bind-time one,
            // and RecyclerView returns NO_POSITION (-1) for it while the list is being refreshed.
            int position = getAdapterPosition();
            switch (v.getId()){
                case R.id.rel_edit_profile:
                    onClickInterface.onButtoneditClick(summaryList.get(position),v,position);
                    break;
            }
        }
    }
}
