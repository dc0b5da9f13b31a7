/*
 * Holds one planet row's view, the binding PlanetAdapter fills, and an expanded flag.
 */
package app.calrolix.planets;

import app.binding.FeedbackDialogBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanetViewHolder extends RecyclerView.ViewHolder {
    public FeedbackDialogBinding binding;
    public boolean expanded;

    public PlanetViewHolder(View view) {
        super(view);
    }
}
