/*
 * Binds a list of UserUpdateRequestBody profiles into RecyclerView rows showing name, gender icon,
 * city, birth date and time, and keeps track of one selected row. Each bind attaches two
 * ProfileClickListener instances, which call back into onMenuClick or onCardClick. A card tap
 * stores the row in selectedPosition, publishes that profile in AdviceUtils.updateBodyOne and
 * rebinds every row, so only that row is drawn in the selected style. A menu tap opens a popup
 * whose two actions are handed to CalrolixListFragment. The adapter and its host fragment share
 * state through the fragment's public fields: binding, popupWindow, deleteApi and profileSelected.
 */
package app.calrolix.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.CalrolixListFragment;
import app.blog.CalrolixProfileClickListener;
import app.wrapper.MultiPurposeHolder;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.deletekundli.ApiCallDeleteCalrolixProfile;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.utils.AdviceUtils;

import listeners.ProfileActionListener;
import listeners.ProfileCallback;
import listeners.ProfileMenuListener;

import java.util.ArrayList;

public final class ProfileAdapter extends RecyclerView.Adapter {

    /**
     * Built from the activity in the constructor; its context also supplies the assets for the
     * fonts loaded on each bind.
     */
    public final LayoutInflater layoutInflater;

    /**
     * Binding position of the selected row, or -1 while none is selected; onCardClick sets it and
     * onBindViewHolder compares every row against it.
     */
    public int selectedPosition = -1;
    /**
     * Raw list whose elements are cast to UserUpdateRequestBody on every read, so an element of
     * any other type throws ClassCastException during bind or on a tap.
     */
    public final ArrayList profiles;

    /**
     * Cast to CalrolixListFragment in onMenuClick, where it hosts the popup and its actions.
     */
    public final ProfileCallback fragment;

    /**
     * Cast to CalrolixListFragment in onCardClick, where its profileSelected flag is set.
     */
    public final ProfileMenuListener menuListener;

    /**
     * Cast to CalrolixListFragment while the selected row is bound, so that its action button can
     * be restyled.
     */
    public final ProfileActionListener profileListener;

    /**
     * The callback and both listeners are later cast to CalrolixListFragment, so each must be one or
     * the cast throws ClassCastException. The list is kept as passed, not copied.
     */
    public ProfileAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, ProfileCallback calrolixListFragment, ProfileActionListener allUserCalrolixForOtherListFragment, ProfileMenuListener listener) {
        layoutInflater = LayoutInflater.from(fragmentActivity);
        profiles = arrayList;
        this.fragment = calrolixListFragment;
        this.profileListener = allUserCalrolixForOtherListFragment;
        this.menuListener = listener;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Returns the position as the view type, so every row is its own type and a holder built for
     * one position is never reused for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
        // Both fonts are read from the app's assets on each bind; the semi-bold one goes to the
        // four detail views and the regular one to the name, city, date and time views.
        Typeface typefaceSemiBold = Typeface.createFromAsset(layoutInflater.getContext().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        Typeface typefaceregular = Typeface.createFromAsset(layoutInflater.getContext().getAssets(), "OPEN-SANS-REGULAR.TTF");
        holder.detailOne.setTypeface(typefaceSemiBold);
        holder.detailTwo.setTypeface(typefaceSemiBold);
        holder.detailThree.setTypeface(typefaceSemiBold);
        holder.detailFour.setTypeface(typefaceSemiBold);
        holder.nameView.setTypeface(typefaceregular);
        holder.cityView.setTypeface(typefaceregular);
        holder.dateView.setTypeface(typefaceregular);
        holder.timeView.setTypeface(typefaceregular);
        // Reads the item at the holder's current binding position; getGender, getGeoLocation and
        // getBirthDate are dereferenced below, so each must be non-null.
        UserUpdateRequestBody userUpdateRequestBody = (UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition());
        holder.nameView.setText(userUpdateRequestBody.getFirstName());
        // Case-insensitive match, so "MALE" or "Male" also picks the male icon; any other value,
        // "others" included, gets the female icon here, and the styled branch below then sets the
        // final icon.
        if (userUpdateRequestBody.getGender().equalsIgnoreCase("male")) {
            holder.genderIcon.setImageResource(R.drawable.ic_male);
        } else {
            holder.genderIcon.setImageResource(R.drawable.ic_female);
        }
        holder.cityView.setText(userUpdateRequestBody.getGeoLocation().getCityName());
        // Expects a timestamp with a 'T' and a colon-separated time: "1990-05-12T08:30:00" shows
        // the date "1990-05-12" and the time "08:30". Without a 'T' or a ':', the index [1] throws
        // ArrayIndexOutOfBoundsException.
        String[] birthdate = userUpdateRequestBody.getBirthDate().split("T");
        String[] time = birthdate[1].split(":");
        holder.dateView.setText(birthdate[0]);
        holder.timeView.setText(time[0] + ":" + time[1]);
        // Selected style: grey tick background, black text and a #FFCC00 tint on the gender icon.
        if (selectedPosition == holder.getBindingAdapterPosition()) {
            UserUpdateRequestBody updateRequestBody = (UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition());
            CalrolixListFragment listFragment = (CalrolixListFragment) profileListener;
            // The action button is restyled only while the fragment is attached, because
            // getActivity() returns null after detach and the drawable lookup needs a context.
            if (listFragment.getActivity() != null) {
                // highlight the fragment's action button once a profile is selected
                ((TextView) listFragment.binding.actionButton).setBackground(ContextCompat.getDrawable(listFragment.getActivity(), 2131233675));
            }
            holder.cardView.setBackgroundResource(R.drawable.box_design_grey_tick);
            holder.nameView.setTextColor(Color.BLACK);
            holder.cityView.setTextColor(Color.BLACK);
            holder.dateView.setTextColor(Color.BLACK);
            holder.timeView.setTextColor(Color.BLACK);
            holder.genderIcon.setColorFilter(Color.parseColor("#FFCC00"));
            // The selected icon depends on gender: male and female get their gold variants,
            // "others" gets a grey one, and any other value gets a transparent image, which leaves
            // the icon blank.
            if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                holder.genderIcon.setImageResource(R.drawable.male_gold);
            } else if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                holder.genderIcon.setImageResource(R.drawable.others_grey);
            } else {
                if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
                    holder.genderIcon.setImageResource(R.drawable.female_gold);
                } else {
                    holder.genderIcon.setImageResource(android.R.color.transparent);
                }
            }
            holder.indicatorView.setImageResource(R.drawable.ic_selected_arrow);
        } else {
            // Unselected style: white background, grey text and a light grey tint; the full rebind
            // in onCardClick returns a previously selected row to this style.
            holder.cardView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.nameView.setTextColor(Color.GRAY);
            holder.cityView.setTextColor(Color.GRAY);
            holder.dateView.setTextColor(Color.GRAY);
            holder.timeView.setTextColor(Color.GRAY);
            holder.genderIcon.setColorFilter(Color.parseColor("#CCD0D3"));
            // Same gender mapping as the selected branch, but with the plain male and female
            // icons.
            if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("male")) {
                holder.genderIcon.setImageResource(R.drawable.ic_male);
            } else if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("others")) {
                holder.genderIcon.setImageResource(R.drawable.others_grey);
            } else {
                if (((UserUpdateRequestBody) profiles.get(holder.getBindingAdapterPosition())).getGender().equalsIgnoreCase("Female")) {
                    holder.genderIcon.setImageResource(R.drawable.ic_female);
                } else {
                    holder.genderIcon.setImageResource(android.R.color.transparent);
                }
            }
            holder.indicatorView.setImageResource(R.drawable.ic_not_selected);
        }
        // Listeners are replaced on every bind and keep the holder, not a position, so each tap
        // reads the position that is current at the moment of the tap.
        holder.menuLayout.setOnClickListener(new ProfileClickListener(this, holder, 0));
        holder.cardView.setOnClickListener(new ProfileClickListener(this, holder, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the row without attaching it, since RecyclerView adds it to the parent itself;
        // the view type argument is ignored, and each child view is looked up once here and cached
        // on the holder.
        View view = layoutInflater.inflate(R.layout.adapter_calrolix_list_layout, viewGroup, false);
        ProfileViewHolder viewHolder = new ProfileViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.user_textView);
        viewHolder.cityView = view.findViewById(R.id.city_name);
        viewHolder.dateView = view.findViewById(R.id.dateTV);
        viewHolder.timeView = view.findViewById(R.id.TimeTV);
        viewHolder.indicatorView = view.findViewById(R.id.selectIV);
        viewHolder.menuLayout = view.findViewById(R.id.editFrameLayout);
        viewHolder.genderIcon = view.findViewById(R.id.genderIv);
        viewHolder.cardView = view.findViewById(R.id.cardViewId);
        viewHolder.detailOne = view.findViewById(R.id.date);
        viewHolder.detailTwo = view.findViewById(R.id.calrolixDetails);
        viewHolder.detailThree = view.findViewById(R.id.timeLabelCalrolix);
        viewHolder.detailFour = view.findViewById(R.id.placeLabelCalrolix);
    return viewHolder;
    }

    /**
     * Opens a popup under the tapped view with two actions for this profile; both actions receive
     * the row's position and profile, and the argument order picks which
     * CalrolixProfileClickListener constructor is used.
     */
    void onMenuClick(RecyclerView.ViewHolder viewHolder,View view) {
            // A tap with no position (-1) or a stale position past the end is ignored.
            if (viewHolder.getBindingAdapterPosition() < 0 || viewHolder.getBindingAdapterPosition() >= profiles.size()) {
                return;
            }
            UserUpdateRequestBody updateRequestBody = (UserUpdateRequestBody) profiles.get(viewHolder.getBindingAdapterPosition());
            // The position is captured now, and the popup actions use this value even if the list
            // changes before they are tapped.
            int positionCalrolix = viewHolder.getBindingAdapterPosition();
            CalrolixListFragment calrolixListProfile = ((CalrolixListFragment) fragment);
            // The popup needs the fragment's activity for the inflater service, so a detached
            // fragment shows no menu.
            if (calrolixListProfile.getActivity() == null) {
                return;
            }
            if (calrolixListProfile.getActivity() == null) {
                return;
            }
            try {
                LayoutInflater mInflater = (LayoutInflater) calrolixListProfile.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // MultiPurposeHolder.inflate builds the popup views: primary is the popup content,
                // and secondary and tertiary are the two action TextViews.
                MultiPurposeHolder multiPurposeHolder = MultiPurposeHolder.inflate(mInflater);
                LinearLayout layout = (LinearLayout) multiPurposeHolder.primary;
                // Measured with UNSPECIFIED specs before the popup is sized to WRAP_CONTENT; the
                // final true argument makes the popup focusable.
                layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Stored in the fragment's popupWindow field, so the fragment holds a reference to
                // the open popup.
                calrolixListProfile.popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                calrolixListProfile.popupWindow.showAsDropDown(view, 0, 0, 0);
                ((TextView) multiPurposeHolder.tertiary).setOnClickListener(new CalrolixProfileClickListener(calrolixListProfile, positionCalrolix, updateRequestBody));
                // A new delete API object is created on the fragment on every menu tap, before the
                // secondary action is wired.
                calrolixListProfile.deleteApi = new ApiCallDeleteCalrolixProfile(calrolixListProfile, calrolixListProfile.getActivity());
                ((TextView) multiPurposeHolder.secondary).setOnClickListener(new CalrolixProfileClickListener(calrolixListProfile, updateRequestBody, positionCalrolix));

            } catch (Exception e) {
                // Any exception raised while building or wiring the popup is printed and not
                // rethrown, so the list itself is left unchanged.
                e.printStackTrace();
            }

    }

    /**
     * Selects the tapped row: records its position, publishes its profile in the static
     * AdviceUtils.updateBodyOne, flags the fragment as having a selection, then rebinds the rows.
     */
    void onCardClick(RecyclerView.ViewHolder viewHolder,View view) {
            selectedPosition = viewHolder.getBindingAdapterPosition();
            AdviceUtils.updateBodyOne = (UserUpdateRequestBody) profiles.get(viewHolder.getBindingAdapterPosition());
            UserUpdateRequestBody userUpdateRequestBody = (UserUpdateRequestBody) profiles.get(viewHolder.getBindingAdapterPosition());
            ((CalrolixListFragment) menuListener).profileSelected = true;
            // A full refresh redraws both the previous and the new selection, because the previous
            // position has already been overwritten above.
            notifyDataSetChanged();
    }
}
