/*
 * Holds the views of one profile card and routes taps on its name area to the adapter's
 * CalrolixItemListener, passing along the tapped profile, view and position. The adapter fills
 * these views during bind. The card's own click is set up by the adapter.
 */
package app.calrolix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

public final class CalrolixViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Gives click handling access to the shared profiles list and listener.
     */
    public final CalrolixAdapter adapter;
    public final ImageView avatarView;
    public final CardView cardView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView birthPlaceView;
    public final TextView nameView;
    public final TextView labelView;
    public final TextView titleView;
    public final ImageView genderIcon;
    public final TextView headerView;
    public final TextView subtitleView;

    public CalrolixViewHolder(CalrolixAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        nameView = view.findViewById(R.id.nameText);
        titleView = view.findViewById(R.id.chooseCalrolix);
        headerView = view.findViewById(R.id.manageProfile);
        labelView = view.findViewById(R.id.selectProfile);
        subtitleView = view.findViewById(R.id.chooseCalrolixDesc);

        RelativeLayout clickLayout = view.findViewById(R.id.userNameRl);
        birthPlaceView = view.findViewById(R.id.birthPlace);

        dateView = view.findViewById(R.id.birthDateTime);
        timeView = view.findViewById(R.id.birthTime);

        genderIcon = view.findViewById(R.id.female_icon);
        avatarView = view.findViewById(R.id.userImage);
        cardView = view.findViewById(R.id.manageProfileCardView);

        // Only the name layout is wired to this holder, so onClick sees just that view.
        clickLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int pos = getBindingAdapterPosition();
        // The binding position is -1 when the holder is not bound, and the bounds check drops taps
        // whose position no longer exists in profiles.
        if (v.getId() == R.id.userNameRl && pos >= 0 && pos < adapter.profiles.size()) {
            adapter.listener.onCalrolixDataClick(
                    (UserCalrolixData) adapter.profiles.get(pos), v, pos
            );
        }
    }
}
