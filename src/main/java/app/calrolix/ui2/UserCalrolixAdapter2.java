/*
 * Binds a list of UserCalrolixData profiles to cards showing name, birth city, birth date and
 * time, an avatar and a gender icon. onCreateViewHolder inflates the row and caches its child
 * views in a CalrolixItemViewHolder. onBindViewHolder then styles the row as selected or not by
 * comparing selectedPosition with the holder's current position, and fills in the text. Avatar and
 * card taps go to CalrolixSelectClickListener in modes 0 and 1, each given this adapter and the
 * holder. Because selectedPosition starts at NO_POSITION, no card is highlighted until it is
 * assigned.
 */
package app.calrolix.ui2;

import app.callbacks.CalrolixItemCallback;
import app.listeners4.CalrolixItemListener;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;

import java.util.ArrayList;

/**
 * Lists UserCalrolixData profiles as cards. At most one card is drawn as selected, chosen by
 * comparing selectedPosition with the holder's position rather than by a flag on the item.
 */
public final class UserCalrolixAdapter2 extends RecyclerView.Adapter {
    public final ArrayList items;
    public final CalrolixItemCallback editListener;
    public final CalrolixItemListener listener;
    public final LayoutInflater inflater;
    /**
     * Index into items of the highlighted card; NO_POSITION (-1) matches no bound row.
     */
    public int selectedPosition = RecyclerView.NO_POSITION; // Track selected item

    public UserCalrolixAdapter2(FragmentActivity context, ArrayList matchMakingActivity, CalrolixItemListener calrolixItemListener, CalrolixItemCallback editListener) {
        this.inflater = LayoutInflater.from(context);
        // The caller's list is stored as is, so getItemCount and binding read its current
        // contents.
        this.items = matchMakingActivity;
        this.listener = calrolixItemListener;
        this.editListener = editListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so holders are only
        // recycled within the same position. onCreateViewHolder ignores viewType and builds the
        // same layout each time.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so an item's id changes whenever items before it are added or
        // removed.
        return (long)position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder statusViewHolder, final int position) {
    CalrolixItemViewHolder holder = (CalrolixItemViewHolder)statusViewHolder;
    View card = (View)holder.card;
    TextView nameText = holder.nameText;
    TextView cityText = holder.cityText;
    TextView dateText = holder.dateText;
    TextView timeText = holder.timeText;
    ImageView avatarView = holder.avatarView;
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
            avatarView.setImageResource(R.drawable.selected_ava);

            // The selected state uses this tint with ic_male_new or ic_female_new. The unselected
            // branch uses a different tint with the ic_circle_ icons, and ic_others appears in
            // both.
            genderImage.setColorFilter(Color.parseColor("#FFCC00")); // Set the selected color

            // Gender is matched ignoring case, so "MALE" and "female" both match. getGender() must
            // be non-null, and any other value leaves the icon transparent.
            if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                genderImage.setImageResource(R.drawable.ic_male_new);
            } else if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                genderImage.setImageResource(R.drawable.ic_others);
            } else if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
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

            avatarView.setImageResource(R.drawable.baseline_circle_100);

            genderImage.setColorFilter(Color.parseColor("#CCD0D3")); // Set the normal color

            if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                genderImage.setImageResource(R.drawable.ic_circle_male);
            } else if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                genderImage.setImageResource(R.drawable.ic_others);
            } else if (((UserCalrolixData) items.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
                genderImage.setImageResource(R.drawable.ic_circle_female);
            } else {
                genderImage.setImageResource(android.R.color.transparent);// transparent (default) gender image
            }
    }

    // Item data is read at the holder's binding position, the same index used for the styling
    // above.
    UserCalrolixData event = (UserCalrolixData)items.get(holder.getBindingAdapterPosition());
            nameText.setText(event.getFirstName());
    // City is set only when a birth location exists, and getCity() must then be non-null. Without
    // a location the city text is cleared.
    if(event.getUserCalrolixBirthLocation()!=null)
    {
        cityText.setText(event.getUserCalrolixBirthLocation().getCity().getName());
    }
    else
    {
        cityText.setText("");
    }

    // The birth date's getValue() must hold a "T" followed by a time with at least one ':'.
    // Example: "2001-11-03T17:45:10" splits into "2001-11-03" and "17:45:10", and the time shown
    // is "17:45", so seconds are dropped.
    String birthDate = event.getBirthDate().getValue();
            String[] dateParts = birthDate.split("T");
            String[] timeParts = dateParts[1].split(":");

            dateText.setText(dateParts[0]);  // birth date
            timeText.setText(timeParts[0]+":"+timeParts[1]);  // birth time


            // Each bind sets a new listener that replaces the previous one; the avatar gets mode 0
            // and the card mode 1.
            avatarView.setOnClickListener(new CalrolixSelectClickListener(this, holder, 0));

            card.setOnClickListener(new CalrolixSelectClickListener(this, holder, 1));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    // UserUpdateCalrolixAdapter inflates the same layout and child ids.
    View view = this.inflater.inflate(2131558491, parent, false);
    CalrolixItemViewHolder holder = new CalrolixItemViewHolder(view);
            View child = view.findViewById(2131366570);
            holder.nameText = (TextView)child;
            child = view.findViewById(2131366571);
            holder.cityText = (TextView)child;
            child = view.findViewById(2131366569);
            holder.dateText = (TextView)child;
            child = view.findViewById(2131366572);
            holder.timeText = (TextView)child;
            child = view.findViewById(2131362709);
            holder.avatarView = (ImageView)child;
            child = view.findViewById(2131362279);
            // The card is kept as a CardView; onBindViewHolder uses it only as a plain View for
            // background and click handling.
            holder.card = (CardView)child;
            child = view.findViewById(2131363354);
            holder.genderIcon = (ImageView)child;
            return (RecyclerView.ViewHolder)holder;
    }


}
