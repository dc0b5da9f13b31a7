/*
 * Shows a list of strings in a RecyclerView, one semi-bold, clickable text row per item.
 * onCreateViewHolder inflates the row layout and keeps its text view on a LabelViewHolder.
 * onBindViewHolder sets the text and attaches a ClickDispatcher built from this adapter and the
 * holder. Items are cast to String, so the list must hold only strings.
 */
package contactus.list;

import app.listeners.ClickDispatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import java.util.ArrayList;

public final class StringListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final ArrayList items;

    public StringListAdapter(Context context, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(context);
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so holders are not shared between positions.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LabelViewHolder viewHolder2 = (LabelViewHolder) viewHolder;
        Typeface typeface = Typeface.createFromAsset(this.inflater.getContext().getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        // The string is read at the holder's binding adapter position, not at i.
        int bindingAdapterPosition = viewHolder2.getBindingAdapterPosition();
        String str = (String) this.items.get(bindingAdapterPosition);
        TextView textView = viewHolder2.label;
        textView.setText(str);
        textView.setTypeface(typeface);
        textView.setOnClickListener(new ClickDispatcher(2, this, viewHolder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LabelViewHolder viewHolder = new LabelViewHolder(this.inflater.inflate(R.layout.list_item_string_spinner, viewGroup, false));
        viewHolder.label = (TextView) viewHolder.itemView.findViewById(R.id.coinAmtTxtView);
        return viewHolder;
    }
}
