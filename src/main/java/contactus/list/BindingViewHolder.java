/*
 * Row holder for CityAdapter; the adapter sets binding right after construction, so it starts
 * null.
 */
package contactus.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.support.TaskHolder;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public TaskHolder binding;

    public BindingViewHolder(View view2) {
        super(view2);
    }
}
