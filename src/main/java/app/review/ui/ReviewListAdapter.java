/*
 * RecyclerView adapter showing ChartItem entries, each as an icon, a coloured background and one
 * or two words of title text. onCreateViewHolder inflates a row and builds a ReviewViewHolder,
 * whose constructor also loads the shared typeface onto this adapter. onBindViewHolder fills that
 * holder from the item at the given position. Clicks travel through the holder to the listener.
 */
package app.review.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import app.listener.ChannelListener;
import app.listeners4.ChartItem;

import java.util.ArrayList;

public final class ReviewListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final ChannelListener listener;
    public Typeface typeface;

    public ReviewListAdapter(Context context, ArrayList arrayList, ChannelListener channelListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = channelListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<ChartItem> arrayList = this.items;
        // A null list is shown as empty.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReviewViewHolder customerCareListViewHolder = (ReviewViewHolder) viewHolder;
        ChartItem chartItem = (ChartItem) this.items.get(i);
        customerCareListViewHolder.item = chartItem;
        ReviewListAdapter adapter = customerCareListViewHolder.adapter;
        // The title is split on single spaces: the first word goes to the title view and the
        // second to the subtitle.
        String[] split = chartItem.title.split(" ");
        // Matches ignore case and use localised strings; these three titles show only their first
        // word and an empty subtitle.
        boolean equalsIgnoreCase = chartItem.title.equalsIgnoreCase(adapter.context.getResources().getString(R.string.send_mail));
        TextView textView = customerCareListViewHolder.subtitleView;
        TextView textView2 = customerCareListViewHolder.titleView;
        if (equalsIgnoreCase) {
            textView2.setText(split[0]);
            textView.setText("");
        } else if (chartItem.title.equalsIgnoreCase(adapter.context.getResources().getString(R.string.call_via_phone))) {
            textView2.setText(split[0]);
            textView.setText("");
        } else if (chartItem.title.equalsIgnoreCase(adapter.context.getResources().getString(R.string.open_facebook_page))) {
            textView2.setText(split[0]);
            textView.setText("");
        } else {
            // For example, a title "Live Chat" shows "Live" above "Chat"; any third word is not
            // shown.
            textView2.setText(split[0]);
            textView.setText(split[1]);
        }
        customerCareListViewHolder.iconView.setImageResource(chartItem.iconRes);
        // The holder constructor sets adapter.typeface, and it always runs before that holder is
        // bound.
        textView2.setTypeface(adapter.typeface);
        textView.setTypeface(adapter.typeface);
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise, such as one missing the leading '#' of "#RRGGBB".
        customerCareListViewHolder.backgroundView.setBackgroundColor(Color.parseColor(chartItem.color));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReviewViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.customer_care_support_item3, viewGroup, false));
    }
}
