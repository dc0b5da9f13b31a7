/*
 * Row holder for CountryContactAdapter; both text views stay null until onCreateViewHolder looks
 * them up.
 */
package contactus.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView contactView;

    public ContactViewHolder(View view) {
        super(view);
    }
}
