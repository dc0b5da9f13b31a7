/*
 * Shows each string of a list as one HTML-rendered row, using the activity_sadhesatiremedy_view
 * layout and the regular Open Sans font.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;

import java.util.List;

public class SadhesatiAdapter extends RecyclerView.Adapter<SadhesatiAdapter.ViewHolder> {
    private Typeface typeJosefinRegular;
    List<String> mValues;
    Context mContext;


    /**
     * The adapter keeps the caller's list object itself, so the list must not be null, and later
     * changes to it are what binding and getItemCount see.
     */
    public SadhesatiAdapter(Context mContext, List<String> mValues) {
        this.mValues = mValues;
        this.mContext = mContext;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sadhesatiremedy_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)

    {
        // The font is loaded from assets again on every bind. On API 24 and above, flag 0 equals
        // FROM_HTML_MODE_LEGACY, which matches the deprecated one-argument form used on older
        // versions.
        Typeface typeFaceGlobalOpenSansItalicRegular = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        holder.textremedy.setTypeface(typeFaceGlobalOpenSansItalicRegular);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.textremedy.setText(Html.fromHtml(mValues.get(position),0));
        } else {
            holder.textremedy.setText(Html.fromHtml(mValues.get(position)));
        }


    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textremedy;
        HoroscopeListData item;

        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            // The row layout must contain a TextView with the id textremedy, which
            // onBindViewHolder fills.
            textremedy = (TextView) view.findViewById(R.id.textremedy);


        }

        @Override
        public void onClick(View view) {


        }


    }
}
