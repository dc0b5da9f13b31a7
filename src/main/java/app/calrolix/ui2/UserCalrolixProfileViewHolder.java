package app.calrolix.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AstroTabBinding;

public final class UserCalrolixProfileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by UserCalrolixAdapter.onCreateViewHolder right after construction; null before that.
     */
    public AstroTabBinding binding;
    public UserCalrolixProfileViewHolder(View itemView) {
        super(itemView);
    }
}
