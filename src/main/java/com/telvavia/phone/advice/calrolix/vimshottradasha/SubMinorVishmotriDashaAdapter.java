/*
 * Shows a list of DashaPeriod rows in a RecyclerView, with each row's getPlanetsubnames() as the
 * key text and getStart() as the value text. A row whose isCurrentDate() is true gets the
 * highlight background and dark text, and every other row gets the plain border style. The
 * constructor loads two Josefin Sans typefaces once, and each AstroList holder applies them to its
 * two text views when it is created. Tapping a row's root layout sends the tapped DashaPeriod, the
 * major and minor planet names given to the constructor, and the row's position at tap time to the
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod;
import com.telvavia.phone.advice.calrolix.interfaces.SubMinorVishmotriDashaItemClick;

import java.util.ArrayList;

public class SubMinorVishmotriDashaAdapter extends RecyclerView.Adapter{
    Context context;
    ArrayList<DashaPeriod> smtoplist;
    /**
     * May be null; onClick checks it before each call, so a null listener just makes rows ignore
     * taps.
     */
    private SubMinorVishmotriDashaItemClick liner;
    private int currentlySelected = 1001;
    private int previousSelected;
    Typeface typeJosefinSemiBold;
    Typeface JosefinRegular;
    /**
     * Both names are fixed at construction and sent unchanged with every click, whatever row is
     * tapped.
     */
    private String MinorPlanetName;
    private String MajorPlanetName;

    public SubMinorVishmotriDashaAdapter(Context context, ArrayList<DashaPeriod> smtoplist, SubMinorVishmotriDashaItemClick liner, String MajorPlanetname, String minorPlanetName) {
        MinorPlanetName=minorPlanetName;
        MajorPlanetName=MajorPlanetname;
        this.context = context;
        this.smtoplist = smtoplist;
        this.liner = liner;
        // Reading the fonts here, once per adapter, lets every holder share the same two Typeface
        // objects instead of loading asset files for each new row view.
        this.JosefinRegular = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        this.typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder and onClick, which index smtoplist
        // without a null check, are never reached in that case.
        return smtoplist != null ? smtoplist.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vishmotridashaadapterlayout, parent, false);
        return new SubMinorVishmotriDashaAdapter.AstroList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int idx = position;
        if (holder instanceof AstroList) {
            // Both branches set the background and both text colours because holders are recycled:
            // if a branch skipped one, a row reused from a current period would keep its
            // highlight.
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
     * Non-static so the constructor can read the adapter's typeface fields and onClick can read
     * liner, smtoplist and the planet names.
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
            // Only relvMain gets the listener, which is why onClick matches that id alone.
            relvMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at tap time, not at bind time, so it follows inserts or removals
            // made after binding; it is NO_POSITION (-1) while the row is being removed or the
            // adapter is mid-update.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.relvMain:
                    if (liner != null && pos != RecyclerView.NO_POSITION) {
                        // For example, tapping the third row sends smtoplist.get(2) and pos 2
                        // along with the two stored names.
                        liner.SubMinorVishmotriDasha(smtoplist.get(pos), MajorPlanetName,MinorPlanetName, pos);
                    }
                    break;
            }
        }
    }
}
