/*
 * Shows user calrolix profiles in card rows. Each row's AstroTabBinding is built in
 * onCreateViewHolder, and name, birth place, birth date and time are filled in onBindViewHolder.
 * Selection lives in selectedPosition, which UserCalrolixClickListener updates before calling
 * notifyDataSetChanged. Binding then draws the matching row in the selected style and every other
 * row in the plain style. Each bind attaches fresh listeners to the avatar (action 0) and the card
 * (action 1), and those listeners reach back into items, selectedPosition, callback and
 * selectionListener.
 */
package app.calrolix.ui2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AstroTabBinding;
import app.callback.CalrolixCallback;
import app.callback.CalrolixSelectionListener;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

import java.util.ArrayList;

/**
 * Lists user calrolix profiles with one selected row, bound through AstroTabBinding. The item list
 * is held by reference.
 */
public final class UserCalrolixAdapter extends RecyclerView.Adapter<UserCalrolixProfileViewHolder> {

    /**
     * Shared with UserCalrolixClickListener, which flips each item's selected flag in place;
     * changes to the list show only after a notify call.
     */
    public final ArrayList<UserCalrolixData> items;
    public final LayoutInflater inflater;
    /**
     * The avatar listener casts this to MatchMakingFragment, so it must be that fragment.
     */
    public final CalrolixCallback callback;
    /**
     * Index of the selected row, or -1 for none; during bind it is compared with each holder's
     * binding position.
     */
    public int selectedPosition = -1;
    /**
     * The card listener casts this to MatchMakingFragment when a row is selected.
     */
    public final CalrolixSelectionListener selectionListener;

    public UserCalrolixAdapter(FragmentActivity context, ArrayList<UserCalrolixData> users, CalrolixCallback callback, CalrolixSelectionListener selectionListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = users;
        this.callback = callback;
        this.selectionListener = selectionListener;
    }


    @Override
    public UserCalrolixProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558456, parent, false);

        /* Finding the required views; a missing one fails with its resource name */
        int missingId = R.id.cv_bg_layout;
        // Each step sets missingId before its lookup, so the exception names the first view that
        // is absent; ids after it are never checked.
        CardView cardView = ViewBindings.findChildViewById(view, R.id.cv_bg_layout);
        if (cardView != null) {
            missingId = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(view, R.id.avatar_view);
            if (avatarView != null) {
                missingId = R.id.gender_icon;
                ImageView genderIcon = ViewBindings.findChildViewById(view, R.id.gender_icon);
                if (genderIcon != null) {
                    missingId = 2131363922;
                    // These raw-id views must exist in the layout but are not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363922) != null) {
                        missingId = 2131364013;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364013) != null) {
                            missingId = 2131365733;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131365733) != null) {
                                missingId = R.id.tv_date_of_birth;
                                TextView dateText = ViewBindings.findChildViewById(view, R.id.tv_date_of_birth);
                                if (dateText != null) {
                                    missingId = R.id.tv_name;
                                    TextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
                                    if (nameText != null) {
                                        missingId = R.id.tv_birth_place;
                                        TextView cityText = ViewBindings.findChildViewById(view, R.id.tv_birth_place);
                                        if (cityText != null) {
                                            missingId = R.id.tv_time_of_birth;
                                            TextView timeText = ViewBindings.findChildViewById(view, R.id.tv_time_of_birth);
                                            if (timeText != null) {
                                                missingId = 2131365966;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131365966) != null) {
                                                    missingId = 2131366021;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131366021) != null) {
                                                        missingId = 2131366253;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131366253) != null) {
                                                            // The layout's root must be a LinearLayout, because
                                                            // it is cast directly.
                                                            LinearLayout root = (LinearLayout) view;
                                                            AstroTabBinding binding = new AstroTabBinding(root, cardView, avatarView,
                                                                    genderIcon, dateText, nameText, cityText, timeText, 2);
                                                            final UserCalrolixProfileViewHolder holder = new UserCalrolixProfileViewHolder(root);
                                                            holder.binding = binding;
                                                            return holder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(UserCalrolixProfileViewHolder holder, int position) {
        // The item is looked up by the holder's binding position rather than by the position
        // argument.
        UserCalrolixData user = items.get(holder.getBindingAdapterPosition());
        AstroTabBinding binding = holder.binding;
        TextView nameText = binding.tvName;
        nameText.setText(user.getFirstName());
        TextView birthPlaceText = binding.tvBirthPlace;
        // With no birth location the place text is cleared. When a location is present, its
        // city must not be null.
        if (user.getUserCalrolixBirthLocation() != null) {
            birthPlaceText.setText(user.getUserCalrolixBirthLocation().getCity().getName());
        } else {
            birthPlaceText.setText("");
        }

        // Birth date must be a string with a T between date and time. Example: 1990-05-21T14:30:00
        // gives the date 1990-05-21 and the time parts 14, 30 and 00, shown as 14:30. A value
        // without T, or without a colon after it, throws ArrayIndexOutOfBoundsException.
        String[] separated = user.getBirthDate().getValue().split("T");

        String[] times = separated[1].split(":");
        TextView dateText = binding.tvDateOfBirth;
        dateText.setText(separated[0]);
        TextView timeText = binding.tvTimeOfBirth;
        timeText.setText(times[0] + ":" + times[1]);

        ImageView avatarView = binding.avatarView;
        View card = binding.cvBgLayout;
        ImageView genderIcon = binding.genderIcon;

        /* Selected item style */
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            card.setBackgroundResource(2131231370);
            nameText.setTextColor(Color.BLACK);
            birthPlaceText.setTextColor(Color.BLACK);
            dateText.setTextColor(Color.BLACK);
            timeText.setTextColor(Color.BLACK);
            avatarView.setImageResource(2131231519);
            genderIcon.setColorFilter(Color.parseColor("#FFCC00"));

            // Gender picks the icon case-insensitively: male and female each have a separate
            // drawable per state, others uses the same drawable in both states, and any other
            // value shows a transparent image.
            if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("male")) {
                genderIcon.setImageResource(2131231193);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("others")) {
                genderIcon.setImageResource(2131232456);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("Female")) {
                genderIcon.setImageResource(2131231660);
            } else {
                genderIcon.setImageResource(android.R.color.transparent);
            }
        } else {
            // Every attribute set in the selected branch is reset here, because a reused view
            // keeps its last styling.
            card.setBackgroundColor(Color.parseColor("#ffffff"));
            nameText.setTextColor(Color.GRAY);
            birthPlaceText.setTextColor(Color.GRAY);
            dateText.setTextColor(Color.GRAY);
            timeText.setTextColor(Color.GRAY);
            avatarView.setImageResource(2131231520);
            genderIcon.setColorFilter(Color.parseColor("#CCD0D3"));


            if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("male")) {
                genderIcon.setImageResource(2131231194);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("others")) {
                genderIcon.setImageResource(2131232456);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("Female")) {
                genderIcon.setImageResource(2131231661);
            } else {
                genderIcon.setImageResource(android.R.color.transparent);
            }
        }

        // New listeners are made on every bind; each captures this holder and reads its position
        // only when clicked.
        avatarView.setOnClickListener(new UserCalrolixClickListener(this, holder, 0));
        card.setOnClickListener(new UserCalrolixClickListener(this, holder, 1));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder runs once for each distinct position.
        return position;
    }
}
