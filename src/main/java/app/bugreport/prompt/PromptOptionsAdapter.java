/*
 * Feeds prompt options to a list. Each row is inflated from a layout, its child views are cached
 * in an OptionViewHolder tag, and it is then filled from the PromptOption2 at its position. A row
 * shows a title, an optional description and an optional tinted icon. When accessibility is
 * enabled inside a list, the row container also gets a click listener and is marked for
 * accessibility. Rows that hid their icon also lost their text margins, so an option that needs an
 * icon gets a freshly inflated row instead of that one.
 */
package app.bugreport.prompt;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.callbacks.CommonUtils;

import com.instabug.bug.R;

import java.util.ArrayList;

import listeners.BannerClickListener;

import report.ErrorReportBuilder;

public final class PromptOptionsAdapter extends BaseAdapter {
    /**
     * Holds PromptOption2 items and must be set before the list queries the adapter, because
     * getCount reads it with no null check.
     */
    public ArrayList options;

    @Override
    public final int getCount() {
        return this.options.size();
    }

    @Override
    public final Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup parent) {
        // With no parent there is no context to inflate from, so no row is produced.
        if (parent == null) {
            return null;
        }

        View optionView;
        OptionViewHolder holder;
        // Example: a recycled row with a hidden icon, asked to show an option with a nonzero type,
        // is dropped, and a new row is inflated so that the layout's icon margins come back.
        if (view == null || lostIconMargins(view, position)) {
            optionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_dialog_list_item, parent, false);
            holder = new OptionViewHolder();
            holder.container = optionView.findViewById(R.id.instabug_prompt_option_container);
            holder.icon = (ImageView) optionView.findViewById(R.id.instabug_prompt_option_icon);
            holder.title = (TextView) optionView.findViewById(R.id.instabug_prompt_option_title);
            holder.description = (TextView) optionView.findViewById(R.id.instabug_prompt_option_description);
            optionView.setTag(holder);
        } else {
            optionView = view;
            holder = (OptionViewHolder) view.getTag();
        }

        // The click listener is rebuilt on every bind with the current position and view, so a
        // reused row never keeps an old position.
        if (parent instanceof AbsListView && ErrorReportBuilder.isAccessibilityEnabled()) {
            final BannerClickListener clickListener = new BannerClickListener(this, parent, optionView, position, 1);

            if (holder.container != null) {
                holder.container.setOnClickListener(clickListener);
                ViewCompat.setImportantForAccessibility(holder.container, 1);
            }
        }

        final PromptOption2 option = (PromptOption2) this.options.get(position);
        if (holder.title != null) {
            holder.title.setText(option.title);
        }

        if (holder.description != null) {
            // A null or empty description hides the view.
            if (TextUtils.isEmpty(option.description)) {
                holder.description.setVisibility(View.GONE);
            } else {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(option.description);
                // A new delegate is attached on each bind so that it describes the option now
                // shown.
                ViewCompat.setAccessibilityDelegate(holder.description, new DescriptionAccessibilityDelegate(this, option));
            }
        }

        if (holder.icon != null) {
            // type doubles as a drawable resource id, and zero means no icon; the drawable is
            // tinted with the shared primary colour.
            if (option.type != 0) {
                holder.icon.setImageResource(option.type);
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.getDrawable().setColorFilter(CommonUtils.getSharedInstance().primaryColor, PorterDuff.Mode.SRC_IN);
            } else {
                holder.icon.setVisibility(View.GONE);
                // With the icon gone, the title margins drop to zero and the description keeps
                // only a 4-pixel top gap.
                if (holder.title != null && holder.title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) holder.title.getLayoutParams()).setMargins(0, 0, 0, 0);
                    holder.title.requestLayout();
                }

                if (holder.description != null && holder.description.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) holder.description.getLayoutParams()).setMargins(0, 4, 0, 0);
                    holder.description.requestLayout();
                }
            }
        }

        return optionView;
    }

    // A row whose icon was hidden had its margins zeroed, so it cannot show an icon again.
    private boolean lostIconMargins(final View view, final int position) {
        // Reads the holder from the tag, so the recycled view must have come from this adapter's
        // own inflation.
        final OptionViewHolder recycled = (OptionViewHolder) view.getTag();
        return ((PromptOption2) this.options.get(position)).type != 0 && recycled.icon != null && recycled.icon.getVisibility() == 8;
    }
}
