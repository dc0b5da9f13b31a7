/*
 * Shows a list of Language entries as tappable chips whose look follows each entry's own selected
 * flag, so the passed-in list objects are the only selection state. A tap flips that flag, rebinds
 * the one row and then passes the position, the entry and its new state to the listener. Taps
 * change nothing while CommenUtil.networkConnectionCheck is false; a no-connection toast is shown
 * instead.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language;
import com.telvavia.phone.advice.interfaces.FilterAstroLanguageClickLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class FilterAdapterAstroLanguage extends RecyclerView.Adapter {
    private int previousSelected;
    /**
     * Only the reference is stored, so the setSelected changes made on click are seen by whoever
     * supplied this list.
     */
    ArrayList<Language> astroLanguage;

    private FilterAstroLanguageClickLisner lisner;
    private Context context;
    Typeface typeJosefinSemiBold;

    public FilterAdapterAstroLanguage(Context mContext, ArrayList<Language> astroPackageType, FilterAstroLanguageClickLisner lisner) {
        this.astroLanguage = astroPackageType;
        this.lisner = lisner;
        this.context = mContext;
        // The font is loaded from assets once per adapter and shared by every view holder this
        // adapter creates.
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    public int getItemCount() {
        return this.astroLanguage.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filterscreenadapterlayout, parent, false);
        return new MyViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        final MyViewHolder myViewHolder = ((MyViewHolder) holder);
        myViewHolder.tvRechargText.setText(this.astroLanguage.get(pos).getName());
        // Selected entries get the filled yellow border with dark text; both branches set
        // background and color so a recycled row never keeps the previous entry's style.
        if (astroLanguage.get(pos).isSelected()) {
            myViewHolder.relRechargePack.setBackgroundResource(R.drawable.filterselectratingborderyelowwithyelow);
            myViewHolder.tvRechargText.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
        } else {
            myViewHolder.relRechargePack.setBackgroundResource(R.drawable.filterselectratingborder);
            myViewHolder.tvRechargText.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRechargText;
        RelativeLayout relRechargePack;

        private MyViewHolder(View v) {
            super(v);
            tvRechargText = v.findViewById(R.id.tvRechargText);
            // The shared typeface is applied once when the holder is created, since it is the same
            // for every row.
            tvRechargText.setTypeface(typeJosefinSemiBold);
            relRechargePack = v.findViewById(R.id.relRechargePack);
            relRechargePack.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            int id = v.getId();
            if (id == R.id.relRechargePack) {

                // The network flag is checked before any state change, so offline taps leave both
                // the list and the listener untouched.
                if (CommenUtil.networkConnectionCheck) {
                    // Example: an unselected entry at position 3 becomes selected, row 3 is
                    // rebound with the highlighted style, and the listener receives (3, entry,
                    // true).
                    if (astroLanguage.get(pos).isSelected()) {
                        astroLanguage.get(pos).setSelected(false);
                        notifyItemChanged(pos);
                    } else {
                        astroLanguage.get(pos).setSelected(true);
                        notifyItemChanged(pos);
                    }
                    // The listener may be null; it is called after the toggle, so the third
                    // argument is always the state just set.
                    if (lisner != null)
                        lisner.clickOnAstroLanguage(pos, astroLanguage.get(pos),astroLanguage.get(pos).isSelected());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }


            }
        }
    }
}
