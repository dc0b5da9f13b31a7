/*
 * Shows a list of ChartItem rows, splitting each title at spaces into a title word and a subtitle
 * that depends on which localized string the title matches and on the saved language. Each row
 * also gets its icon, a shared typeface and a colour bar from the item. SectionViewHolder loads
 * the typeface into this adapter and keeps the bound item for its click.
 */
package app.calrolix.ui;

import app.listeners4.ChartItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.preferences.AppPreferences;

import app.callbacks.ChannelListener;

import com.telvavia.phone.advice.R;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Context context;
    public final ChannelListener listener;
    /**
     * Set by every SectionViewHolder constructor, which RecyclerView runs before any bind, so it
     * is loaded by the time onBindViewHolder reads it.
     */
    public Typeface typeface;

    public SectionAdapter(Context context, List items, ChannelListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        ChartItem item = (ChartItem) items.get(position);

        sectionHolder.selectedItem = item;

        // Words are split on single spaces, so the branches below index the title word by word.
        String[] parts = item.title.split(" ");

        String hindiAll = sectionHolder.adapter.context.getResources().getString(R.string.hindi_all);
        String hindiLanPan = sectionHolder.adapter.context.getResources().getString(R.string.lan_pan1);
        String hindiLanDasha = sectionHolder.adapter.context.getResources().getString(R.string.hindi_dasha);
        String hindiLanKalsarpa = sectionHolder.adapter.context.getResources().getString(R.string.lan_kal);

        // The all title shows only its first word.
        if (item.title.equalsIgnoreCase(hindiAll)) {
            sectionHolder.titleView.setText(parts[0]);
            sectionHolder.subtitleView.setText("");
        } else if (item.title.equalsIgnoreCase(hindiLanPan)) {
            sectionHolder.titleView.setText(parts[0]);
            // With three or more words the subtitle is words two and three; with two it repeats
            // word one before word two.
            if (parts.length >= 3) sectionHolder.subtitleView.setText(parts[1] + " " + parts[2]);
            else sectionHolder.subtitleView.setText(parts[0] + " " + parts[1]);
        } else if (item.title.equalsIgnoreCase(hindiLanDasha) || item.title.equalsIgnoreCase(hindiLanKalsarpa)) {
            sectionHolder.titleView.setText(parts[0]);
            // With Hindi selected, the dasha and kalsarpa titles follow the same rule as the pan
            // title; otherwise only the second word is shown.
            if (AppPreferences.getSelectedLanguageId(sectionHolder.adapter.context) != null && AppPreferences.getSelectedLanguageId(sectionHolder.adapter.context).equalsIgnoreCase("hi")) {
                if (parts.length >= 3)
                    sectionHolder.subtitleView.setText(parts[1] + " " + parts[2]);
                else
                    sectionHolder.subtitleView.setText(parts[0] + " " + parts[1]);
            } else {
                sectionHolder.subtitleView.setText(parts[1]);
            }
        } else {
            // Titles reaching this branch need at least two words, for example Lagna Chart becomes
            // Lagna over Chart.
            sectionHolder.titleView.setText(parts[0]);
            sectionHolder.subtitleView.setText(parts[1]);
        }

        sectionHolder.iconView.setImageResource(item.iconRes);
        sectionHolder.titleView.setTypeface(sectionHolder.adapter.typeface);
        // colorHex must be a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        int parsed = Color.parseColor(item.colorHex);
        sectionHolder.colorBar.setBackgroundColor(parsed);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_single_layout_chartlist_1, parent, false);
        return new SectionViewHolder(this, view);
    }
}
