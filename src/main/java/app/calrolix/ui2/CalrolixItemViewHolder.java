/*
 * Holds one row's name, city, date and time texts, avatar, gender icon and card views; the
 * constructor leaves every field null until a caller assigns it.
 */
package app.calrolix.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CalrolixItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, cityText, dateText, timeText;
    public ImageView avatarView, genderIcon;
    public CardView card;

    public CalrolixItemViewHolder(View itemView) {
        super(itemView);
    }
}
