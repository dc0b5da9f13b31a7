/*
 * Shows astro categories as toggleable chips, with the selected flag stored on each AstroCategory.
 * Binding paints the selected or plain style from that flag. A tap flips the flag, redraws the row
 * and tells the listener the position, the item and its new state. Selecting one chip leaves the
 * others unchanged, so several can be selected at once. Taps are ignored, and a no-internet toast
 * is shown instead, when CommenUtil.networkConnectionCheck is false.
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
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;
import com.telvavia.phone.advice.interfaces.FilterAstroCategorySelectedLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class FilterAdapterAstroCategory extends RecyclerView.Adapter {
    private ArrayList<AstroCategory> astroCategories;
    private FilterAstroCategorySelectedLisner lisner;
    private Context context;
    private int previousSelected;
    Typeface typeJosefinSemiBold;

    public FilterAdapterAstroCategory(Context context, ArrayList<AstroCategory> astroCategories, FilterAstroCategorySelectedLisner lisner) {
        this.astroCategories = astroCategories;
        this.lisner = lisner;
        this.context = context;
        // Loaded here so the holders, which are inner classes, can apply the font as soon as they
        // are created.
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public int getItemCount() {
        return astroCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filterscreenadapterlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's own adapter position instead of the position argument.
        int adapterPosition = holder.getAdapterPosition();

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvRechargText.setText(astroCategories.get(adapterPosition).getName());
        // A selected chip gets the yellow-bordered background with dark text; otherwise it gets
        // the plain border and the primary text colour.
        if (astroCategories.get(adapterPosition).isSelected()) {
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

        private MyViewHolder(View itemView) {
            super(itemView);
            tvRechargText = (TextView) itemView.findViewById(R.id.tvRechargText);
            tvRechargText.setTypeface(typeJosefinSemiBold);
            relRechargePack = (RelativeLayout) itemView.findViewById(R.id.relRechargePack);
            // The holder listens to its own clicks once, at creation, so it looks up the position
            // at tap time instead of keeping a value from a bind.
            relRechargePack.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (view.getId() == R.id.relRechargePack) {
                // The state is only changed while the shared network flag is true; otherwise
                // nothing changes and only a toast is shown.
                if (CommenUtil.networkConnectionCheck) {
                    if (astroCategories.get(adapterPosition).isSelected()) {
                        astroCategories.get(adapterPosition).setSelected(false);
                        // notifyItemChanged causes a rebind, which repaints the chip from the flag
                        // that was just changed.
                        notifyItemChanged(adapterPosition);
                    } else {
                        astroCategories.get(adapterPosition).setSelected(true);

                        notifyItemChanged(adapterPosition);
                    }
                    if (null != lisner) {
                        // The listener receives the state after the toggle, so tapping an
                        // unselected chip passes true.
                        lisner.clickOnAstroCategory(adapterPosition, astroCategories.get(adapterPosition), astroCategories.get(adapterPosition).isSelected());
                    }
                } else
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
