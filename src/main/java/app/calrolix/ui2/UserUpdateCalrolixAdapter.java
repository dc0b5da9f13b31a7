/*
 * Shows UserUpdateRequestBody profiles as cards with name, city, birth date and time, an avatar
 * and a gender icon. A card is styled as selected when its position equals selectedPosition.
 * onCreateViewHolder inflates the row and fills a CalrolixViewHolder's view fields.
 * onBindViewHolder styles those views, fills them, and wires avatar and card taps to
 * CalrolixItemClickListener in modes 0 and 1. That listener reads and writes items and
 * selectedPosition directly, calls notifyDataSetChanged after a selection change, and reaches the
 * hosting fragment through listener and editListener.
 */
package app.calrolix.ui2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CalrolixEditCallback;
import app.callbacks.CalrolixUpdateCallback;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;

import java.util.ArrayList;

/**
 * Lists UserUpdateRequestBody profiles. The highlighted card follows selectedPosition, while
 * CalrolixItemClickListener also keeps each item's selected flag.
 */
public final class UserUpdateCalrolixAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Index of the highlighted row. It starts at NO_POSITION (-1), so nothing is highlighted at
     * first. CalrolixItemClickListener assigns it on a card tap, to -1 if the tapped holder has no
     * position.
     */
    public int selectedPosition;
    /**
     * The caller's list is kept by reference, and CalrolixItemClickListener changes the selected
     * flags of the items in it.
     */
    public final ArrayList items;
    public final CalrolixUpdateCallback listener;
    public final CalrolixEditCallback editListener;
    public final LayoutInflater inflater;

    /**
     * CalrolixItemClickListener casts listener and editListener to MatchMakingFragment, so both must
     * be that type or a click throws ClassCastException.
     */
    public UserUpdateCalrolixAdapter(FragmentActivity context, ArrayList matchMakingActivity, CalrolixUpdateCallback calrolixItemListener, CalrolixEditCallback editListener) {
        super();
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.inflater = LayoutInflater.from(context);
        this.items = matchMakingActivity;
        this.listener = calrolixItemListener;
        this.editListener = editListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView recycles a holder only for the index
        // it was created for.
        return position;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder statusViewHolder, final int position) {
        CalrolixViewHolder holder = (CalrolixViewHolder)statusViewHolder;
        View card = (View)holder.cardView;
        TextView nameText = holder.nameText;
        TextView cityText = holder.cityText;
        TextView dateText = holder.dateText;
        TextView timeText = holder.timeText;
        ImageView avatarImage = holder.avatarImage;
        ImageView genderImage = holder.genderIcon; // The gender image to be updated

        // Highlight the selected card and reset others
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            // Set the selected card's background drawable
            card.setBackgroundResource(R.drawable.selected_card_item_background);
            // Set text color for selected item
            nameText.setTextColor(Color.BLACK);
            cityText.setTextColor(Color.BLACK);
            dateText.setTextColor(Color.BLACK);
            timeText.setTextColor(Color.BLACK);
            // Set the inside avatar
            avatarImage.setImageResource(R.drawable.selected_ava);

            genderImage.setColorFilter(Color.parseColor("#FFCC00")); // Set the selected color

            // Gender is compared ignoring case against "male", "others" and "female". A null
            // gender throws, and any other string gives a transparent icon.
            if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                genderImage.setImageResource(R.drawable.ic_male_new);
            } else if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                genderImage.setImageResource(R.drawable.ic_others);
            } else if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
                genderImage.setImageResource(R.drawable.ic_female_new);
            } else {
                genderImage.setImageResource(android.R.color.transparent);// transparent (default)
            }
        } else {
        // Set non-selected card background color and text color
            card.setBackgroundColor(Color.parseColor("#ffffff"));
            nameText.setTextColor(Color.GRAY);
            cityText.setTextColor(Color.GRAY);
            dateText.setTextColor(Color.GRAY);
            timeText.setTextColor(Color.GRAY);
            avatarImage.setImageResource(R.drawable.baseline_circle_100);

            genderImage.setColorFilter(Color.parseColor("#CCD0D3")); // Set the normal color

            if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                genderImage.setImageResource(R.drawable.ic_circle_male);
            } else if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                genderImage.setImageResource(R.drawable.ic_others);
            } else if (((UserUpdateRequestBody) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
                genderImage.setImageResource(R.drawable.ic_circle_female);
            } else {
                genderImage.setImageResource(android.R.color.transparent);// transparent (default) gender image
            }
        }

        UserUpdateRequestBody event = (UserUpdateRequestBody)items.get(holder.getBindingAdapterPosition());
        nameText.setText(event.getFirstName());
        // Unlike UserCalrolixAdapter2, the city is read with no null check, so getGeoLocation()
        // must be non-null for every item.
        cityText.setText(event.getGeoLocation().getCityName());

        // The format is the same as in UserCalrolixAdapter2: "1990-05-12T08:30:00" shows
        // "1990-05-12" and "08:30". A value missing "T", or the ':' after it, throws.
        String birthDate = event.getBirthDate();
        String[] dateParts = birthDate.split("T");
        String[] timeParts = dateParts[1].split(":");

        dateText.setText(dateParts[0]);  // birth date
        // Only hours and minutes are joined back with ':'; anything after the second ':' is
        // dropped.
        timeText.setText(timeParts[0]+":"+timeParts[1]);  // birth time


        // A fresh listener is set on each bind. Mode 0 on the avatar opens the options popup, and
        // mode 1 on the card moves the selection. The holder is passed so the position is looked
        // up at tap time rather than fixed at bind time.
        avatarImage.setOnClickListener(new CalrolixItemClickListener(this, holder, 0));

        card.setOnClickListener(new CalrolixItemClickListener(this, holder, 1));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // Uses the same layout and child ids as UserCalrolixAdapter2. attachToRoot is false
            // because RecyclerView adds the row to the parent itself.
            View view = this.inflater.inflate(2131558491, parent, false);
            CalrolixViewHolder holder = new CalrolixViewHolder(view);
            View child = view.findViewById(2131366570);
            holder.nameText = (TextView)child;
            child = view.findViewById(2131366571);
            holder.cityText = (TextView)child;
            child = view.findViewById(2131366569);
            holder.dateText = (TextView)child;
            child = view.findViewById(2131366572);
            holder.timeText = (TextView)child;
            child = view.findViewById(2131362709);
            holder.avatarImage = (ImageView)child;
            child = view.findViewById(2131362279);
            holder.cardView = (CardView)child;
            child = view.findViewById(2131363354);
            holder.genderIcon = (ImageView)child;
            // All seven view fields are set before the holder is returned, so onBindViewHolder can
            // use them unchecked as long as the layout contains each id.
            return (RecyclerView.ViewHolder)holder;
    }
}
