/*
 * Binds filter topics into a grid of icon and name cells and toggles a topic's selection on tap.
 * Placeholder items, whose id is null or 0, show their own image or the default one and hide the
 * name. A tap is refused with a toast while CommenUtil reports no network. Otherwise a real
 * topic's flag flips, its cell rebinds, and the listener gets the position, the item and the new
 * state.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

import listeners.TopicSelectListener;
import models.FilterItem;

/**
 * The filter screen's topic grid: an icon and a name a topic. Placeholder items (id 0) show the
 * default image and no name and ignore taps; a tap on a real topic toggles it and tells the
 * listener of the new state.
 */
public final class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private final Context context;
    private final ArrayList<FilterItem> items;
    private final TopicSelectListener listener;

    public TopicAdapter(Context context, ArrayList<FilterItem> items, TopicSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.allloveastrocategoryadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        FilterItem item = items.get(position);
        // A null id is treated the same as 0.
        if (item.getId() == null || item.getId() == 0) {
            holder.image.setImageResource(item.getImageResId() != 0 ? item.getImageResId() : R.drawable.default_image);
            // INVISIBLE keeps the name's space, so placeholder cells stay the same size as real
            // ones.
            holder.name.setVisibility(View.INVISIBLE);
            return;
        }
        holder.name.setText(item.getName());
        holder.name.setVisibility(View.VISIBLE);
        // Selected topics use the dark primary text color, and all others use the normal one.
        holder.name.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.primaryTextColorDark : R.color.textColorPrimary));
        if (item.getImageResId() != 0) {
            holder.image.setImageResource(item.getImageResId());
        } else {
            holder.image.setImageResource(R.drawable.default_image);
        }
    }

    final class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final ImageView image;

        TopicViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvCategoryName);
            image = itemView.findViewById(R.id.imgvCategoryType);
            // Only the linearMain view takes clicks; it is wired once per holder, and the position
            // is read at tap time.
            itemView.findViewById(R.id.linearMain).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The network check comes first, so an offline tap changes no state and always shows
            // the toast, even on a placeholder.
            if (!CommenUtil.networkConnectionCheck) {
                Toast.makeText(context, context.getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                return;
            }
            FilterItem item = items.get(position);
            if (item.getId() == null || item.getId() == 0) {
                return;
            }
            // The flag flips on the item itself, so the caller's list holds the selection; the
            // cell is rebound before the listener is told.
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
            listener.onTopicChecked(position, item, item.isSelected());
        }
    }
}
