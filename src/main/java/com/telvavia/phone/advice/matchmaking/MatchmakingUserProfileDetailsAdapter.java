/*
 * Shows a list of HoroscopeListData entries in a RecyclerView, with each row inflated from
 * calrolix_userprofiledetails_view. onBindViewHolder casts the raw list element and hands it to
 * ViewHolder.setData. setData splits the item's text across two text views and sets the row's icon
 * and background color. Tapping a row sends that holder's last bound item to the listener. Every
 * holder constructor loads the font again and stores it in one shared adapter field.
 */
package com.telvavia.phone.advice.matchmaking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;

import java.util.ArrayList;

public class MatchmakingUserProfileDetailsAdapter extends RecyclerView.Adapter<MatchmakingUserProfileDetailsAdapter.ViewHolder> {

    Context mContext;
    /**
     * The raw list is kept by reference, not copied. Every element must be a HoroscopeListData, or
     * the cast in onBindViewHolder throws ClassCastException.
     */
    ArrayList mValues;
    private DailyHoroscopeMainListCLickInterFace mListener;
    /**
     * Each ViewHolder constructor overwrites this field, but they all load the same font file, so
     * every holder applies an equivalent face.
     */
    private Typeface typeJosefinRegular;

    public MatchmakingUserProfileDetailsAdapter(Context mContext, ArrayList mValues, DailyHoroscopeMainListCLickInterFace mListener) {
        this.mValues = mValues;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MatchmakingUserProfileDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.calrolix_userprofiledetails_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MatchmakingUserProfileDetailsAdapter.ViewHolder holder, int position) {
        holder.setData((HoroscopeListData) mValues.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;
        public ImageView imageView;
        public RelativeLayout relativeLayout;
        public TextView textViewone;
        public CardView cardView;
        HoroscopeListData item;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            textViewone = (TextView) itemView.findViewById(R.id.textViewone);
            // The font is read from assets every time a holder is created, and a missing asset
            // file makes createFromAsset throw.
            typeJosefinRegular = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        }

        public void setData(HoroscopeListData item) {
            this.item = item;
            String[] separated;
            // The text is split on single spaces, so "Birth Details" gives ["Birth", "Details"].
            // The else branch reads index 1, so any text other than the three titles needs at
            // least one space.
            separated = item.text.split(" ");

            // The three title strings show only their first word and clear the second view.
            // Clearing it also removes text left over from a recycled row.
            if (item.text.equalsIgnoreCase(mContext.getResources().getString(R.string.chart_title))) {
                textView.setText(separated[0]);
                textViewone.setText("");
            }else if (item.text.equalsIgnoreCase(mContext.getResources().getString(R.string.ashtkoota_title))) {
                textView.setText(separated[0]);
                textViewone.setText("");
            }else if (item.text.equalsIgnoreCase(mContext.getResources().getString(R.string.dashtkoota_title))) {
                textView.setText(separated[0]);
                textViewone.setText("");
            }
            else {
                textView.setText(separated[0]);
                textViewone.setText(separated[1]);
            }

            imageView.setImageResource(item.componentid);
            textView.setTypeface(typeJosefinRegular);
            textViewone.setTypeface(typeJosefinRegular);
            // item.color must be in a form Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            relativeLayout.setBackgroundColor(Color.parseColor(item.color));

        }

        @Override
        public void onClick(View v) {

            // item is null until setData has run for this holder. The listener can also be null,
            // in which case the click does nothing.
            if (mListener != null) {
                mListener.onItemClick(item);
            }

        }
    }

}
