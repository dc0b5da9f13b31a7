/*
 * Shows UserUpdateRequestBody entries in the same card rows as UserCalrolixAdapter. Its views are
 * held in a plain UserUpdateViewHolder found with findViewById, not in a generated binding.
 * Binding fills name, city, birth date and time, and styles each row by comparing its position
 * with selectedPosition. UserUpdateClickListener changes selectedPosition before refreshing the
 * list. Avatar taps (action 0) and card taps (action 1) get new UserUpdateClickListener instances
 * on each bind.
 */
package app.calrolix.ui2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UserUpdateCallback;
import app.callback.UserUpdateSelectionListener;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

import java.util.ArrayList;

public final class UserUpdateAdapter extends RecyclerView.Adapter<UserUpdateViewHolder> {

    /**
     * Shared with UserUpdateClickListener, which flips selected flags on these objects in place.
     */
    public final ArrayList<UserUpdateRequestBody> items;
    public final LayoutInflater inflater;
    public final UserUpdateCallback callback;
    public final UserUpdateSelectionListener selectionListener;
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1 ;

    public UserUpdateAdapter(FragmentActivity context, ArrayList<UserUpdateRequestBody> users, UserUpdateCallback callback, UserUpdateSelectionListener selectionListener) {
        this.inflater = LayoutInflater.from(context);
        this.items = users;
        this.callback = callback;
        this.selectionListener = selectionListener;
    }


    @Override
    public UserUpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as UserCalrolixAdapter.
        View view = inflater.inflate(2131558456, parent, false);
        final UserUpdateViewHolder holder = new UserUpdateViewHolder(view);

        /* Setting up view holder: finding views */
        holder.nameText = view.findViewById(R.id.tv_name);
        // No presence check is made; a view absent from the layout leaves its field null and fails
        // at the first bind.
        holder.cityText = view.findViewById(R.id.tv_birth_place);
        holder.dateText = view.findViewById(R.id.tv_date_of_birth);
        holder.timeText = view.findViewById(R.id.tv_time_of_birth);
        holder.avatarView = view.findViewById(R.id.avatar_view);
        holder.genderIcon = view.findViewById(R.id.gender_icon);
        holder.card = view.findViewById(R.id.cv_bg_layout);

        return holder;
    }

    @Override
    public void onBindViewHolder(UserUpdateViewHolder holder, int position) {
        // The item is found by the holder's binding position.
        UserUpdateRequestBody user = items.get(holder.getBindingAdapterPosition());
        holder.nameText.setText(user.getFirstName());
        // getGeoLocation must not return null here; unlike UserCalrolixAdapter, this adapter has
        // no empty-place fallback.
        holder.cityText.setText(user.getGeoLocation().getCityName());
        // Birth date is a plain string split on T and then on colons. Example: 2001-11-03T08:05:00
        // shows 2001-11-03 and 08:05. A value missing either part throws.
        String[] separated = user.getBirthDate().split("T");
        String[] times = separated[1].split(":");
        holder.dateText.setText(separated[0]);
        holder.timeText.setText(times[0] + ":" + times[1]);

        /* Selected item style */
        if (selectedPosition == holder.getBindingAdapterPosition()) {
                holder.card.setBackgroundResource(2131231370);
                holder.nameText.setTextColor(Color.BLACK);
                holder.cityText.setTextColor(Color.BLACK);
                holder.dateText.setTextColor(Color.BLACK);
                holder.timeText.setTextColor(Color.BLACK);
                holder.avatarView.setImageResource(2131231519);
                holder.genderIcon.setColorFilter(Color.parseColor("#FFCC00"));

            if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("male")) {
                holder.genderIcon.setImageResource(2131231193);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("others")) {
                holder.genderIcon.setImageResource(2131232456);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("Female")) {
                holder.genderIcon.setImageResource(2131231660);
            } else {
                holder.genderIcon.setImageResource(android.R.color.transparent);
            }
        } else {
            holder.card.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.nameText.setTextColor(Color.GRAY);
            holder.cityText.setTextColor(Color.GRAY);
            holder.dateText.setTextColor(Color.GRAY);
            holder.timeText.setTextColor(Color.GRAY);
            holder.avatarView.setImageResource(2131231520);
            holder.genderIcon.setColorFilter(Color.parseColor("#CCD0D3"));



            if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("male")) {
                holder.genderIcon.setImageResource(2131231194);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("others")) {
                holder.genderIcon.setImageResource(2131232456);
            } else if (items.get(holder.getBindingAdapterPosition()).getGender().equalsIgnoreCase("Female")) {
                holder.genderIcon.setImageResource(2131231661);
            } else {
                holder.genderIcon.setImageResource(android.R.color.transparent);
            }
        }

        // Listeners capture the holder and read its position only at click time.
        holder.avatarView.setOnClickListener(new UserUpdateClickListener(this,holder, 0));

        holder.card.setOnClickListener(new UserUpdateClickListener(this, holder, 1));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type ties each reused holder to a single position.
        return position;
    }
}
