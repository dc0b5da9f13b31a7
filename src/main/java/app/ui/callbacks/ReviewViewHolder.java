/*
 * Holds a review row; ReviewAdapter assigns its binding right after construction, and it is null
 * until then.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolbarBinding;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public ReviewViewHolder(View itemView) {
        super(itemView);
    }

    public ToolbarBinding binding;

}
