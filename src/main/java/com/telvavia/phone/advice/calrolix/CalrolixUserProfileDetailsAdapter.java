/*
 * Shows HoroscopeListData entries as tiles, each with an icon, a background colour and a title
 * split across two text views, and reports a tap on a tile to
 * DailyHoroscopeMainListCLickInterFace.onItemClick. The list is untyped, so each element is cast
 * to HoroscopeListData when it is bound. If the listener is null, taps are ignored.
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
import com.telvavia.phone.advice.interfaces.HoroscopeListData;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that can display a {@link HoroscopeListData} and makes a call to the
 * specified {@link DailyHoroscopeMainListCLickInterFace}.
 */
public class CalrolixUserProfileDetailsAdapter extends RecyclerView.Adapter<CalrolixUserProfileDetailsAdapter.ViewHolder> {

    /**
     * An untyped list; any element that is not a HoroscopeListData fails the cast in
     * onBindViewHolder.
     */
    ArrayList mValues;
    Context mContext;
    private DailyHoroscopeMainListCLickInterFace mListener;
    private Typeface typeJosefinRegular;
    public CalrolixUserProfileDetailsAdapter(Context context , ArrayList arrayList , DailyHoroscopeMainListCLickInterFace dailyHoroscopeMainListCLickInterFace) {
        mValues = arrayList;
        mContext = context;
        mListener = dailyHoroscopeMainListCLickInterFace;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.calrolix_userprofiledetails_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData((HoroscopeListData) mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;
        public ImageView imageView;
        public RelativeLayout relativeLayout;
        public CardView cardView;
        public TextView textViewone;
        HoroscopeListData item;
        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textView = (TextView) view.findViewById(R.id.textView);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
            cardView = (CardView) view.findViewById(R.id.cardView);
            textViewone = (TextView) view.findViewById(R.id.textViewone);

            // Every new holder loads the typeface again and writes it to the shared adapter field,
            // so all holders use the most recently loaded instance.
            typeJosefinRegular = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        }
        public void setData(HoroscopeListData item) {
            this.item = item;

            // Titles are split on single spaces: the remedies title shows only its first word, the
            // favourable title puts words two and three on the second line, and any other title
            // needs at least two words, e.g. "Daily Horoscope" gives "Daily" and "Horoscope".
            String[] splited = item.text.split(" ");

            if (item.text.equalsIgnoreCase(mContext.getResources().getString(R.string.remedies))){
                textView.setText(splited[0]);
                textViewone.setText(""+"");
            }else if (item.text.equalsIgnoreCase(mContext.getResources().getString(R.string.favorabletitle))){
                textView.setText(splited[0]);
                textViewone.setText(splited[1]+" "+splited[2]);
            }else{
                textView.setText(splited[0]);
                textViewone.setText(splited[1]);
            }
            // componentid is used as a drawable resource id, and color must be a string
            // Color.parseColor accepts, such as "#RRGGBB".
            imageView.setImageResource(item.componentid);
            textView.setTypeface(typeJosefinRegular);
            relativeLayout.setBackgroundColor(Color.parseColor(item.color));
        }
        @Override
        public void onClick(View v) {
            // item is the entry from the most recent setData, so the tap reports the entry this
            // holder is currently showing.
            if (null != mListener) {
                // Notify the listener that an item has been selected.
                mListener.onItemClick(item);
            }
        }
    }
}
