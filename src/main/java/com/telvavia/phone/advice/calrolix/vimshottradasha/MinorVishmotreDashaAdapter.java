/*
 * Lists the minor dasha periods inside one major period as clickable rows, each with a sub-planet
 * name and a start value. Periods flagged as current get a highlighted background and dark text.
 * The list is stored by reference and read at bind and click time. A tap sends the period, the
 * major planet name given at construction and the row position to the MinonVishmotriDashaItemClick
 * listener.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.calrolix.interfaces.MinonVishmotriDashaItemClick;

import java.util.ArrayList;

public class MinorVishmotreDashaAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Loaded once per adapter and applied in each holder's constructor, so fonts are set per
     * holder rather than per bind.
     */
    Typeface JosefinRegular, typeJosefinSemiBold;
    ArrayList<DashaPeriod> smtoplist;
    private MinonVishmotriDashaItemClick liner;
    /**
     * The enclosing major period's name is fixed for this adapter's lifetime. It is not displayed,
     * only forwarded with each click.
     */
    private String MajorPlanetName;

    /**
     * context must be non-null since fonts are read from its assets here. A null list is tolerated
     * and shows zero rows.
     */
    public MinorVishmotreDashaAdapter(Context context, ArrayList<DashaPeriod> smtoplist, MinonVishmotriDashaItemClick liner, String majorPlanetName) {
        super();
        this.MajorPlanetName = majorPlanetName;
        this.context = context;
        this.smtoplist = smtoplist;
        this.liner = liner;
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (smtoplist != null) {
            return smtoplist.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vishmotridashaadapterlayout, parent, false);
        return new AstroList(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row's data is looked up by the bound position.
        int pos = position;
        if (holder instanceof AstroList) {
            // Every style property is set in both branches because holders are recycled. A row
            // once highlighted would otherwise stay highlighted when rebound to a non-current
            // period.
            if (smtoplist.get(pos).isCurrentDate()) {
                ((AstroList) holder).relvMain.setBackground(ContextCompat.getDrawable(context, R.drawable.current_vimshottaridasha));
                ((AstroList) holder).tvKeyName.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
                ((AstroList) holder).tvKeyValue.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
            } else {
                ((AstroList) holder).relvMain.setBackground(ContextCompat.getDrawable(context, R.drawable.borderhestory));
                ((AstroList) holder).tvKeyName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                ((AstroList) holder).tvKeyValue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            }
            ((AstroList) holder).tvKeyName.setText(smtoplist.get(pos).getPlanetsubnames());
            ((AstroList) holder).tvKeyValue.setText(smtoplist.get(pos).getStart());
        }

    }


    /**
     * The holder listens for clicks on its own row container and looks up the position only when
     * tapped, not when bound.
     */
    private class AstroList extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout relvMain;
        private TextView tvKeyName, tvKeyValue;

        public AstroList(@NonNull View itemView) {
            super(itemView);

            relvMain = itemView.findViewById(R.id.relvMain);
            tvKeyName = itemView.findViewById(R.id.tvKeyName);
            tvKeyName.setTypeface(typeJosefinSemiBold);
            tvKeyValue = itemView.findViewById(R.id.tvKeyValue);
            tvKeyValue.setTypeface(JosefinRegular);
            relvMain.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();

            switch (v.getId()) {

                case R.id.relvMain:
                    if (liner != null) {
                        // A position of -1 (RecyclerView.NO_POSITION) means the holder is detached
                        // or being removed. The click is then dropped instead of indexing the list
                        // with -1.
                        if (pos != -1)
                            liner.MinorVishmotriDasha(smtoplist.get(pos), MajorPlanetName, pos);
                    }
                    break;

            }
        }
    }

}
