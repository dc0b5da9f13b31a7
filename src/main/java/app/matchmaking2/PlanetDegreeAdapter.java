/*
 * Adapter that shows one line per planet: the name in bold, then its normalized degree cut to six
 * characters. The planets list must hold PlanetData objects. The typeface loaded in the
 * constructor is applied when a holder is created, but each bind replaces it with another typeface
 * loaded from assets.
 */
package app.matchmaking2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.datetime.MiscUtils;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.PlanetData;

import java.util.ArrayList;

public final class PlanetDegreeAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList planets;

    public final Typeface typeface;

    public PlanetDegreeAdapter(Context context, ArrayList planets) {
        this.context = context;
        this.planets = planets;
        // Loaded once per adapter and applied in onCreateViewHolder.
        typeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
    }


    public int getItemCount() {
        return planets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DegreeViewHolder holder = (DegreeViewHolder) viewHolder;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        holder.degreeText.setTypeface(typeface);
        // Cleared first so a recycled holder shows no stale text when the null checks below skip
        // the row.
        holder.degreeText.setText("");

        // When house or normDegree is null, the row's text is left empty.
        int pos = holder.getBindingAdapterPosition();
        if (((PlanetData) planets.get(pos)).getHouse() != null) {
            if (((PlanetData) planets.get(pos)).getNormDegree() != null) {
                // The string form is trimmed, not the number. For example, 123.456789 becomes
                // 123.45, while 12.5 has length 4 and is shown whole.
                if (String.valueOf(((PlanetData) planets.get(pos)).getNormDegree()).length() > 6) {
                    // Html.fromHtml renders the b tags, so the planet name appears bold before the
                    // degree text.
                    holder.degreeText.setText(Html.fromHtml(("<b>" + ((PlanetData) planets.get(pos)).getName() + "</b>  " + String.valueOf(((PlanetData) planets.get(pos)).getNormDegree()).substring(0, 6))));
                } else {
                    holder.degreeText.setText(Html.fromHtml(("<b>" + ((PlanetData) planets.get(pos)).getName() + "</b>  " + String.valueOf(((PlanetData) planets.get(pos)).getNormDegree()))));
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflateLayout(parent, R.layout.degree_adapter_layout1, parent, false);
        DegreeViewHolder drawerViewHolder = new DegreeViewHolder(view);
        drawerViewHolder.degreeText = (TextView) view.findViewById(R.id.degreeList);

        drawerViewHolder.degreeText.setTypeface(typeface);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.clk);
        return drawerViewHolder;
    }
}
