/*
 * Holds the single TextView of a planet degree row. PlanetDegreeAdapter assigns degreeText after
 * creating the holder.
 */
package app.matchmaking2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DegreeViewHolder extends RecyclerView.ViewHolder {
    public TextView degreeText;
    public DegreeViewHolder(View view) {
        super(view);
    }
}
