/*
 * Lists one more level of DashaPeriod rows, showing each row's planet sub names and start value,
 * and marks the row whose isCurrentDate() is true with the highlight background and dark text.
 * Three planet names are given at construction and held for the adapter's lifetime. Two Josefin
 * Sans typefaces are read from assets once in the constructor and shared by every row holder. A
 * tap on a row's root layout hands the listener that row's DashaPeriod, the three stored names and
 * the tap-time position.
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
import com.telvavia.phone.advice.calrolix.interfaces.SubSubMinorVishmotriDashaItemClick;

import java.util.ArrayList;

public class SubSubMinorVishmotriDashaAdapter extends RecyclerView.Adapter{
    Context context;
    ArrayList<DashaPeriod> smtoplist;
    /**
     * Null is allowed; onClick skips the call when it is null.
     */
    private SubSubMinorVishmotriDashaItemClick liner;
    private int currentlySelected = 1001;
    private int previousSelected;
    Typeface typeJosefinSemiBold;
    Typeface JosefinRegular;
    /**
     * The major, minor and sub-minor names travel with every click in that order, matching the
     * listener's parameter order.
     */
    private String MinorPlanetName;
    private String MajorPlanetName;
    private String SubMinorPLaneName;

    public SubSubMinorVishmotriDashaAdapter(Context context, ArrayList<DashaPeriod> smtoplist, SubSubMinorVishmotriDashaItemClick liner, String MajorPlanetname, String minorPlanetName, String subMinorPLaneName) {
        this.SubMinorPLaneName = subMinorPLaneName;
        this.MinorPlanetName = minorPlanetName;
        this.MajorPlanetName = MajorPlanetname;
        this.context = context;
        this.smtoplist = smtoplist;
        this.liner = liner;
        // Loading both fonts once per adapter means new row holders reuse them rather than reading
        // the asset files again.
        this.JosefinRegular = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        this.typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from ever binding or clicking a row,
        // since those paths index smtoplist directly.
        return smtoplist != null ? smtoplist.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vishmotridashaadapterlayout, parent, false);
        return new SubSubMinorVishmotriDashaAdapter.AstroList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int idx = position;
        if (holder instanceof AstroList) {
            // Each branch resets the background and both text colours, since a recycled holder
            // still carries the look of whatever row it showed before.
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
     * Inner, not static, so it can reach the adapter's typefaces, listener, list and stored names.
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
            // The listener sits on relvMain, and the switch in onClick only handles that id.
            relvMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read when tapped so it matches the current data set; NO_POSITION (-1) means the row
            // is leaving or an update is pending, and the tap is dropped.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.relvMain:
                    if (liner != null && pos != RecyclerView.NO_POSITION) {
                        // E.g. tapping the first row passes smtoplist.get(0), the three names and
                        // pos 0.
                        liner.SubSubMinorVishmotriDasha(smtoplist.get(pos), MajorPlanetName,MinorPlanetName,SubMinorPLaneName, pos);
                    }
                    break;
            }
        }
    }
}
