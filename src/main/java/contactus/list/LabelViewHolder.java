/*
 * Row holder for StringListAdapter; label stays null until onCreateViewHolder finds it.
 */
package contactus.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
