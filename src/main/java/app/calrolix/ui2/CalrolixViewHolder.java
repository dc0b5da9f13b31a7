package app.calrolix.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves these fields null. UserUpdateCalrolixAdapter.onCreateViewHolder fills them
 * right after creating the holder.
 */
public final class CalrolixViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView cityText;
    public TextView dateText;
    public TextView timeText;
    public ImageView avatarImage;
    public ImageView genderIcon;
    public CardView cardView;

    public CalrolixViewHolder( View itemView) {
        super(itemView);
    }
}
