/*
 * Binds each UserCalrolixData in profiles into an inflated profile card, filling in the name, an
 * avatar picked by gender, the birth place, and a birth date and time split out of one value.
 * selectedPosition decides which row gets the highlighted styling. Binding that row also switches
 * the hosting CalrolixListFragment's selected-tab background and, when the host is
 * KundaliSectionMainActivity, sends it a SelectProfile event. Clicks leave the adapter in two
 * ways: the holder's name layout calls the CalrolixItemListener, and the card gets a
 * ClickDispatcher built from this adapter and the holder.
 */
package app.calrolix.ui;

import app.listeners4.CalrolixItemListener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity;

import java.util.ArrayList;

import app.blog.CalrolixListFragment;

import app.callbacks.ProfileHost;

/**
 * Lists calrolix profiles; selectedPosition marks the highlighted one, and -1 means none.
 */
public final class CalrolixAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each holder's binding position during bind, so a new value shows only after
     * the affected rows are rebound.
     */
    public int selectedPosition = -1;
    public final LayoutInflater inflater;
    /**
     * Raw list shared by reference with every CalrolixViewHolder, which reads it on click; entries
     * are cast to UserCalrolixData wherever they are read.
     */
    public final ArrayList profiles;
    public final CalrolixItemListener listener;
    /**
     * Only used when the selected row binds, where it is cast to CalrolixListFragment to reach its
     * activity and binding.
     */
    public final ProfileHost callback;

    public CalrolixAdapter(
            FragmentActivity activity,
            ArrayList profiles,
            CalrolixItemListener listener,
            ProfileHost callback
    ) {
        this.inflater = LayoutInflater.from(activity);
        this.profiles = profiles;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position and calls onCreateViewHolder for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalrolixViewHolder vh = (CalrolixViewHolder) holder;
        LayoutInflater inf = inflater;

        // Both typefaces are loaded from assets on every bind. The semi-bold face goes to the four
        // heading texts and the regular face to the four profile-detail texts.
        Typeface semiBold = Typeface.createFromAsset(
                inf.getContext().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF"
        );
        Typeface regular = Typeface.createFromAsset(
                inf.getContext().getAssets(), "OPEN-SANS-REGULAR.TTF"
        );

        vh.titleView.setTypeface(semiBold);
        vh.subtitleView.setTypeface(semiBold);
        vh.labelView.setTypeface(semiBold);
        vh.headerView.setTypeface(semiBold);

        vh.nameView.setTypeface(regular);
        vh.birthPlaceView.setTypeface(regular);
        vh.dateView.setTypeface(regular);
        vh.timeView.setTypeface(regular);

        // The holder's current adapter position replaces the argument and is used for every lookup
        // in profiles below.
        position = vh.getBindingAdapterPosition();

        UserCalrolixData data =
                (UserCalrolixData) profiles.get(position);

        position = vh.getBindingAdapterPosition();

        vh.nameView.setText(data.getFirstName());

        // This first avatar choice is overwritten in both the selected and unselected branches
        // below.
        if (data.getGender().equalsIgnoreCase("male"))
            vh.avatarView.setImageResource(R.drawable.new_male);
        else
            vh.avatarView.setImageResource(R.drawable.profile_female);

        // Birth place is only set when a location exists; otherwise the view is cleared.
        if (data.getUserCalrolixBirthLocation() != null)
            vh.birthPlaceView.setText(
                    data.getUserCalrolixBirthLocation().getCity().getName()
            );
        else
            vh.birthPlaceView.setText("");

        // A value shaped like yyyy-MM-ddTHH:mm:ss shows the part before T as the date and the
        // first two colon fields as HH:mm. The value must contain a T followed by at least one
        // colon, or the array indexing throws ArrayIndexOutOfBoundsException.
        String[] dt =
                data.getBirthDate().getValue().split("T");

        String[] tm =
                dt[1].split(":");

        vh.dateView.setText(dt[0]);
        vh.timeView.setText(tm[0] + ":" + tm[1]);

        if (selectedPosition == vh.getBindingAdapterPosition()) {

            UserCalrolixData selected =
                    (UserCalrolixData) profiles.get(
                            vh.getBindingAdapterPosition()
                    );

            // The callback must be a CalrolixListFragment or this cast throws.
            CalrolixListFragment frag =
                    (CalrolixListFragment) callback;

            // The host is touched only while the fragment is attached to an activity. The tab
            // background changes for any attached activity, but the event is sent only when that
            // activity is KundaliSectionMainActivity.
            if (frag.getActivity() != null) {

                if (frag.getActivity() instanceof KundaliSectionMainActivity)
                    ((KundaliSectionMainActivity) frag.getActivity())
                            .buttonClickedEvent(
                                    "SelectProfile",
                                    "Calrolix"
                            );

                ((TextView) frag.binding.selectedTab).setBackground(
                        ContextCompat.getDrawable(
                                frag.getActivity(),
                                R.drawable.calrolix_shape_select_selector
                        )
                );
            }

            // Selected styling: light purple card, black detail text and a tinted avatar.
            vh.cardView.setBackgroundResource(R.drawable.card_side_purple_light);

            vh.nameView.setTextColor(Color.BLACK);
            vh.birthPlaceView.setTextColor(Color.BLACK);
            vh.dateView.setTextColor(Color.BLACK);
            vh.timeView.setTextColor(Color.BLACK);

            vh.avatarView.setColorFilter(Color.parseColor("#FFCC00"));

            // The avatar is matched case-insensitively against male, others and female, and any
            // other gender value gets a transparent image.
            if (((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male"))
                vh.avatarView.setImageResource(R.drawable.male);

            else if (((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others"))
                vh.avatarView.setImageResource(R.drawable.ic_other);

            else if (((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female"))
                vh.avatarView.setImageResource(2131231660);

            else
                vh.avatarView.setImageResource(
                        android.R.color.transparent
                );

            vh.genderIcon.setImageResource(R.drawable.ic_selected_mini);

        } else {

            // Resets every property the selected branch changes, so a row that loses selection
            // drops its highlight when it is rebound.
            vh.cardView.setBackgroundColor(
                    Color.parseColor("#ffffff")
            );

            vh.nameView.setTextColor(Color.GRAY);
            vh.birthPlaceView.setTextColor(Color.GRAY);
            vh.dateView.setTextColor(Color.GRAY);
            vh.timeView.setTextColor(Color.GRAY);

            vh.avatarView.setColorFilter(
                    Color.parseColor("#CCD0D3")
            );

            if (
                    ((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase(
                            "male"
                    )
            )
                vh.avatarView.setImageResource(
                        R.drawable.new_male
                );

            else if (
                    ((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase(
                            "others"
                    )
            )
                vh.avatarView.setImageResource(
                        R.drawable.ic_other
                );

            else if (
                    ((UserCalrolixData) profiles.get(vh.getBindingAdapterPosition())).getGender().equalsIgnoreCase(
                            "Female"
                    )
            )
                vh.avatarView.setImageResource(
                        R.drawable.profile_female
                );

            else
                vh.avatarView.setImageResource(
                        android.R.color.transparent
                );

            vh.genderIcon.setImageResource(
                    R.drawable.ic_unselected_mini
            );
        }

        // A new dispatcher is attached on each bind, replacing the previous card listener for this
        // holder.
        vh.cardView.setOnClickListener(
                new ClickDispatcher(17, this, vh)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        View v = inflater.inflate(
                R.layout.item_user_profile_layout_fortune,
                parent,
                false
        );

        // The holder keeps this adapter so its click handler can read profiles and listener.
        return new CalrolixViewHolder(this, v);
    }
}
