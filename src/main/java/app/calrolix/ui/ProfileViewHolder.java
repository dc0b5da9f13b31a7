package app.calrolix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One saved birth profile row of {@link ProfileAdapter}; the adapter looks its views up when it
 * creates the row.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView cityView;
    public TextView dateView;
    public TextView timeView;
    public ImageView indicatorView;
    public View menuLayout;
    public ImageView genderIcon;
    public View cardView;
    public TextView detailOne;
    public TextView detailTwo;
    public TextView detailThree;
    public TextView detailFour;

    public ProfileViewHolder(View itemView) {
        super(itemView);
    }
}
