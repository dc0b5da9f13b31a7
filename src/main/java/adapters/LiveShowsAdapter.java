/*
 * Binds live show astrologer cards with each item's name, category, call charge, experience years,
 * rating, follow state and profile picture. Items is an untyped list, and each entry is cast to
 * LiveStreamAstrologerBean on bind. AstrologerViewHolder2 is built with this adapter, and bind
 * fills only the card's content. Several binding fields are cast to TextView or ImageView, so the
 * layout's views must be of those types.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;

import java.util.ArrayList;

import actions.AstroActionListener;
import actions.LiveStreamActionListener;
import livestream.AstrologerViewHolder2;

/**
 * The ongoing live shows grid: one card per astrologer of items, which the host fills page by page.
 * Taps go through each card's LiveStreamClickListener: the card to host, the avatar and the follow
 * button to actionListener.
 */
public final class LiveShowsAdapter extends RecyclerView.Adapter<AstrologerViewHolder2> {

    public final Context context;
    public final ArrayList items;
    public final AstroActionListener actionListener;
    public final LiveStreamActionListener host;

    public LiveShowsAdapter(Context context, ArrayList items, AstroActionListener actionListener, LiveStreamActionListener host) {
        this.context = context;
        this.items = items;
        this.actionListener = actionListener;
        this.host = host;
    }

    @NonNull
    @Override
    public AstrologerViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_show_astrologer_item, parent, false);
        return new AstrologerViewHolder2(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull AstrologerViewHolder2 holder, int position) {
        LiveStreamAstrologerBean item = (LiveStreamAstrologerBean) items.get(position);
        // The name is the first and last name joined by a space; with Java string concatenation, a
        // null part prints as "null".
        holder.binding.title.setText(item.getFirstName() + " " + item.getLastName());
        holder.binding.subtitle.setText(item.getAstroCategoryNameDltd());
        ((TextView) holder.binding.inputField).setText(String.valueOf(item.getCallCharge()));
        // A missing experience year clears the field, so a recycled card does not keep the
        // previous value.
        if (item.getExperienceYear() != null) {
            ((TextView) holder.binding.iconOne).setText(String.valueOf(item.getExperienceYear()));
        } else {
            ((TextView) holder.binding.iconOne).setText("");
        }
        ((TextView) holder.binding.iconTwo).setText(String.valueOf(item.getAstroRating()));
        // The item's follow flag is passed to the holder together with the text view it updates.
        holder.changeFollowStatus(item.isFollow(), (TextView) holder.binding.detailText);
        // The first variant of the profile image, when the item has one.
        if (item.getProfileImage() != null && item.getProfileImage().getVariant() != null
                && !item.getProfileImage().getVariant().isEmpty()) {
            Glide.with(context).load(item.getProfileImage().getVariant().get(0).getAbsoluteUrl())
                    .into((ImageView) holder.binding.primaryView);
        } else {
            // Clearing the view cancels any Glide load still pending for the card's previous item,
            // so a recycled card does not show another astrologer's picture.
            Glide.with(context).clear((ImageView) holder.binding.primaryView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
