/*
 * Shows a list of CityLocation entries in a RecyclerView, one row each, giving the entry's label
 * with a colon and then its address. onCreateViewHolder inflates the row, wraps its two text views
 * in a TaskHolder and keeps that on a BindingViewHolder. onBindViewHolder then styles and fills
 * those views from the entry at the bound position. The list is the caller's own ArrayList and is
 * read, not copied.
 */
package contactus.list;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.support.TaskHolder;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.contactUs.apicall.beandata.CityLocation;

import java.util.ArrayList;

public final class CityAdapter extends RecyclerView.Adapter {
    public final ArrayList cities;
    public final LayoutInflater inflater;

    public CityAdapter(Context context, ArrayList arrayList) {
        this.inflater = LayoutInflater.from(context);
        this.cities = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.cities.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder at the position it was made for.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The tertiary view gets the bold font and the label, and the secondary view gets the
        // semi-bold font and the address; both fonts are loaded from the app's assets.
        BindingViewHolder viewHolder2 = (BindingViewHolder) viewHolder;
        LayoutInflater layoutInflater = this.inflater;
        AssetManager assets = layoutInflater.getContext().getAssets();
        Typeface strArrLabel = Typeface.createFromAsset(assets, "OPEN-SANS-BOLD.TTF");
        Typeface strArrAddress = Typeface.createFromAsset(assets, "OPEN-SANS-SEMI-BOLD.TTF");
        ((TextView) viewHolder2.binding.tertiary).setTypeface(strArrLabel);
        ((TextView) viewHolder2.binding.secondary).setTypeface(strArrAddress);
        CityLocation cityLocation = (CityLocation) this.cities.get(i);
        // A colon is appended to the label, so a label of "Main Office" shows as "Main Office:".
        String str = cityLocation.getAddressLabel() + ":";
        ((TextView) viewHolder2.binding.tertiary).setText(str);
        ((TextView) viewHolder2.binding.secondary).setText(cityLocation.getAddress());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = this.inflater.inflate(R.layout.list_item_multi_data, viewGroup, false);
        // i2 tracks which id to name in the error: it starts at the programNameTextView id and
        // moves to textData only after the first lookup succeeded, so the message names the first
        // view that is missing.
        int i2 = R.id.programNameTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.programNameTextView);
        if (textView != null) {
            int i3 = R.id.textData;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textData);
            if (textView2 != null) {
                // The row's root must be a LinearLayout, as both casts here assume.
                TaskHolder taskHolder = new TaskHolder((LinearLayout) viewInflate, textView, textView2, 9);
                BindingViewHolder viewHolder = new BindingViewHolder((LinearLayout) viewInflate);
                viewHolder.binding = taskHolder;
                return viewHolder;
            }
            i2 = i3;
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }
}
