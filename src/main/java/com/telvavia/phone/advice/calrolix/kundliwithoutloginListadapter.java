/*
 * Binds a list of locally kept kundli profiles to cards and tracks one chosen card.
 * onBindViewHolder sets the fonts, fills the texts through MyViewHolder.setData, and paints the
 * card coloured or grey by comparing its position with selectedPosition. A card tap stores the new
 * index, redraws every row, puts the profile in CommenUtil.userreuqestkundali and then calls the
 * selection listener and the validity listener, in that order. A tap on the edit area goes through
 * MyViewHolder.onClick to the edit listener.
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
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolix.interfaces.Onkundliwithoutloginselection;
import com.telvavia.phone.advice.calrolix.interfaces.onButtonededitkundiclick;
import com.telvavia.phone.advice.calrolix.interfaces.withoutloginkundlivalid;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

/**
 * Shows the calrolix profiles saved on the device without login as cards with at most one
 * selected, like CalrolixListAdapter does for the account's profiles. selectedPosition holds that
 * card's index, and -1 means none.
 */
public class kundliwithoutloginListadapter extends RecyclerView.Adapter<kundliwithoutloginListadapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, so rows added or removed there only show after the
     * caller notifies this adapter.
     */
    private ArrayList<UserUpdateRequestBody> summaryList;
    /**
     * An index into summaryList rather than a profile, so it points at another profile if the list
     * is reordered.
     */
    int selectedPosition = -1;
    onButtonededitkundiclick onClickInterface;
    Onkundliwithoutloginselection onSelection;
    withoutloginkundlivalid onValid;

    public kundliwithoutloginListadapter(Context context, ArrayList<UserUpdateRequestBody> summaryList, onButtonededitkundiclick onClickInterface, Onkundliwithoutloginselection onSelection, withoutloginkundlivalid onValid) {
        this.inflater = LayoutInflater.from(context);
        this.summaryList = summaryList;
        this.onClickInterface = onClickInterface;
        this.onSelection = onSelection;
        this.onValid = onValid;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_calrolix_list_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both fonts are loaded from assets on each bind: semibold for the four label views,
        // regular for the four value views.
        Typeface typeface = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface typeface1 = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-REGULAR.TTF");
        holder.textname.setTypeface(typeface);
        holder.textpob.setTypeface(typeface);
        holder.tvDob.setTypeface(typeface);
        holder.tvToB.setTypeface(typeface);
        holder.tv_name.setTypeface(typeface1);
        holder.tv_placeofbirth.setTypeface(typeface1);
        holder.tv_dob.setTypeface(typeface1);
        holder.tv_timeofbirth.setTypeface(typeface1);
        holder.setData(summaryList.get(position));

        // Any casing of "male" picks the boy icons and every other gender the girl icons; a null
        // gender throws NullPointerException here.
        boolean male = summaryList.get(position).getGender().equalsIgnoreCase("male");
        // Both branches set the background, all four value colours and both icons, so a row
        // rebound after the selection moves fully gains or loses the highlight.
        if (selectedPosition == position) {
            holder.cardView_calrolix_details.setBackgroundResource(R.drawable.colored_selected_card_kundliandmatchmaking);
            holder.tv_name.setTextColor(0xFF000000);
            holder.tv_placeofbirth.setTextColor(0xFF000000);
            holder.tv_dob.setTextColor(0xFF000000);
            holder.tv_timeofbirth.setTextColor(0xFF000000);
            holder.imggender.setImageResource(male ? R.drawable.boy_name : R.drawable.girl_name);
            holder.edit_profile.setImageResource(R.drawable.edit_colored);
        } else {
            holder.cardView_calrolix_details.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_name.setTextColor(Color.GRAY);
            holder.tv_placeofbirth.setTextColor(Color.GRAY);
            holder.tv_dob.setTextColor(Color.GRAY);
            holder.tv_timeofbirth.setTextColor(Color.GRAY);
            holder.imggender.setImageResource(male ? R.drawable.boy_name_grey : R.drawable.girl_name_grey);
            holder.edit_profile.setImageResource(R.drawable.edit_grey);
        }

        // A tapped card becomes the selected profile: the host hears the selection and that a
        // saved (offline) profile is now valid for submitting.
        holder.cardView_calrolix_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // row, so with selectedPosition 2 and a tap on row 0, row 0 turns coloured and row
                // 2 grey.
                selectedPosition = position;
                notifyDataSetChanged();
                // The static field is set before either listener runs, so a listener that reads it
                // already sees the tapped profile.
                CommenUtil.userreuqestkundali = summaryList.get(position);
                onSelection.onkundliliwithoutloginselectionClick(summaryList.get(position));
                onValid.onwithoutloginkundlivalidclick(summaryList.get(position));
            }
        });
    }

    /**
     * Clears the selection without notifying, so cards keep their look until the next rebind or
     * until the caller notifies.
     */
    public void reSelectedPosition() {
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands
        // one position's holder to another; onCreateViewHolder ignores the type and inflates one
        // layout for all.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name, tv_placeofbirth, tv_dob, tv_timeofbirth, textname, tvToB, tvDob, textpob;
        ImageView edit_profile, imggender;
        RelativeLayout rel_edit_profile;
        CardView cardView_calrolix_details;
        UserUpdateRequestBody item;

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
            // Only the edit area routes to this holder's onClick; the card itself gets its
            // listener in onBindViewHolder.
            rel_edit_profile.setOnClickListener(this);
        }

        /**
         * The birth date must look like "date T time" ("1990-05-21T14:35:00" shows "1990-05-21"
         * and "14:35"); with no location the place text is not set.
         */
        public void setData(UserUpdateRequestBody item) {
            this.item = item;
            tv_name.setText(item.getFirstName());
            if (item.getGeoLocation() != null) {
                tv_placeofbirth.setText(item.getGeoLocation().getCityName());
            }
            // A birth date without "T", or a time part without ":", leaves too few pieces and
            // throws ArrayIndexOutOfBoundsException; the seconds are dropped.
            String[] date = item.getBirthDate().split("T");
            String[] time = date[1].split(":");
            tv_dob.setText(date[0]);
            tv_timeofbirth.setText(time[0] + ":" + time[1]);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current index, which is
            // RecyclerView.NO_POSITION (-1) while it has none, and then summaryList.get fails.
            int position = getAdapterPosition();
            if (v.getId() == R.id.rel_edit_profile) {
                onClickInterface.onButtonededitkundliclick(summaryList.get(position), position, v);
            }
        }
    }
}
