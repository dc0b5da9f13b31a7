/*
 * Routes a tap on a profile row to the owning ProfileAdapter, either as a menu tap or as a card
 * selection.
 */
package app.calrolix.ui;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final ProfileAdapter owner;

    public final ProfileViewHolder holder;

    public ProfileClickListener(ProfileAdapter owner, ProfileViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // kind 0 routes to onMenuClick; any other value, such as the 1 used for cards, routes to
        // onCardClick.
        switch (kind) {
            case 0:
                owner.onMenuClick(holder, v);
                break;
            default:
                owner.onCardClick(holder, v);
                break;
        }
    }
}
