/*
 * Holds the title and value text views of one detail row; AstroDetailsAdapter assigns both fields
 * after construction.
 */
package app.calrolix.astrodetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AstroDetailViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;


    public TextView valueView;



    public AstroDetailViewHolder(View itemView) {
        super(itemView);
    }
}
