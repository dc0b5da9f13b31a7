/*
 * Lists the deepest level of DashaPeriod rows, using the valuepairlistadapterscreen row layout,
 * with each row's planet sub names and start value. The row whose isCurrentDate() is true gets the
 * highlight background and dark text, and the rest get the border style. Four planet names, from
 * major down to sub-sub-minor, are given at construction and sent with every click. The
 * constructor loads two Josefin Sans typefaces once, and each holder applies them when it is
 * built.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.calrolix.interfaces.SubSubSubVishmotriDashaItemClick;

import java.util.ArrayList;

public class SubSubSubMinorDashaAdapter extends RecyclerView.Adapter{
    Context context;
    ArrayList<DashaPeriod> smtoplist;
    /**
     * Can be null; the click path checks it and then does nothing.
     */
    private SubSubSubVishmotriDashaItemClick liner;
    private int currentlySelected = 1001;
    private int previousSelected;
    Typeface typeJosefinSemiBold;
    Typeface JosefinRegular;
    /**
     * These four names stay fixed for the adapter and are passed in major, minor, sub-minor,
     * sub-sub-minor order on each click.
     */
    private String MinorPlanetName;
    private String MajorPlanetName;
    private String SubMinorPLaneName;
    private String SubSubMinorPlaneName;

    public SubSubSubMinorDashaAdapter(Context context, ArrayList<DashaPeriod> smtoplist, SubSubSubVishmotriDashaItemClick liner, String MajorPlanetname, String minorPlanetName, String subMinorPLaneName, String subSubMinorPlaneName) {
        this.SubSubMinorPlaneName = subSubMinorPlaneName;
        this.SubMinorPLaneName = subMinorPLaneName;
        this.MinorPlanetName = minorPlanetName;
        this.MajorPlanetName = MajorPlanetname;
        this.context = context;
        this.smtoplist = smtoplist;
        this.liner = liner;
        // Fonts are read once here so that every row holder shares the same two Typeface objects.
        this.JosefinRegular = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        this.typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public int getItemCount() {
        // With a null list this reports no rows, so the direct smtoplist.get calls in binding and
        // clicking never run.
        return smtoplist != null ? smtoplist.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses a different row layout from the other dasha adapters; it still has to contain
        // relvMain, tvKeyName and tvKeyValue, or the holder constructor fails when it calls
        // setTypeface or setOnClickListener on a missing view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.valuepairlistadapterscreen, parent, false);
        return new SubSubSubMinorDashaAdapter.AstroList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int idx = position;
        if (holder instanceof AstroList) {
            // Both branches set every styled property, so a recycled holder never keeps the
            // highlight or plain style from its previous row.
            if (smtoplist.get(idx).isCurrentDate()){
                ((AstroList) holder).relvMain.setBackground(ContextCompat.getDrawable(context , R.drawable.current_vimshottaridasha));
                ((AstroList) holder).tvKeyName.setTextColor(ContextCompat.getColor(context , R.color.primaryTextColorDark));
                ((AstroList) holder).tvKeyValue.setTextColor(ContextCompat.getColor(context , R.color.primaryTextColorDark));

            }else {
                ((AstroList) holder).relvMain.setBackground(ContextCompat.getDrawable(context , R.drawable.borderhestory));
                ((AstroList) holder).tvKeyName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                ((AstroList) holder).tvKeyValue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));

            }
            ((AstroList) holder).tvKeyName.setText(smtoplist.get(idx).getPlanetsubnames());
            ((AstroList) holder).tvKeyValue.setText(smtoplist.get(idx).getStart());
        }
    }

    /**
     * Inner, not static, because it reads the adapter's typefaces, listener, list and names.
     */
    private class AstroList extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvKeyName, tvKeyValue;
        RelativeLayout relvMain;

        public AstroList(View itemView) {
            super(itemView);
            relvMain = itemView.findViewById(R.id.relvMain);
            tvKeyName = itemView.findViewById(R.id.tvKeyName);
            tvKeyName.setTypeface(typeJosefinSemiBold);
            tvKeyValue = itemView.findViewById(R.id.tvKeyValue);
            tvKeyValue.setTypeface(JosefinRegular);
            // The listener sits on relvMain alone, matching the single case in onClick.
            relvMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taken at tap time so it reflects the live list; NO_POSITION (-1) during removal or
            // pending updates, and then the tap is ignored.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.relvMain:
                    if (liner != null && pos != RecyclerView.NO_POSITION) {
                        // For example, tapping the second row sends smtoplist.get(1), the four
                        // names and pos 1.
                        liner.SubSubSubMinorVishmotriDasha(smtoplist.get(pos), MajorPlanetName,MinorPlanetName,SubMinorPLaneName,SubSubMinorPlaneName, pos);
                    }
                    break;
            }
        }
    }
}
