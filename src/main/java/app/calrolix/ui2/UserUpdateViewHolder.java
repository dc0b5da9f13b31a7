/*
 * Row holder for UserUpdateAdapter; the constructor only passes the row view up, and
 * UserUpdateAdapter.onCreateViewHolder fills each view field through findViewById.
 */
package app.calrolix.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class UserUpdateViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, cityText, dateText, timeText;
    public ImageView avatarView;
    public CardView card;
    public ImageView genderIcon;

    public UserUpdateViewHolder(View itemView) {
        super(itemView);
    }
}
