/*
 * Shows a list of place predictions, each row with its primary text above its secondary text. The
 * constructor loads two fonts from assets once; onCreateViewHolder inflates the row layout and
 * applies semi-bold to the title and light to the subtitle, and onBindViewHolder fills the texts
 * and attaches a click listener.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners4.ResultListener;
import com.telvavia.phone.advice.R;
import java.util.ArrayList;
import language.PlacePrediction;
import listeners.AdapterClickListener;

public class  TypefaceItemAdapter extends RecyclerView.Adapter {

    public final Typeface lightTypeface;
    public final Typeface semiBoldTypeface;
    public final ArrayList<PlacePrediction> items;
    public final ResultListener listener;

    public final Context context;
    public TypefaceItemAdapter(Context context, ArrayList<PlacePrediction> myDataset, ResultListener friendListListener) {
        this.context = context;
        lightTypeface = Typeface.createFromAsset(context.getAssets(),"OPEN-SANS-LIGHT.TTF");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(),"OPEN-SANS-SEMI-BOLD.TTF");
        this.listener = friendListListener;
        this.items = myDataset;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Indexes by the holder's binding adapter position rather than the position argument, and
        // no exception is caught here.
        final int pos = itemViewHolder.getBindingAdapterPosition();

        itemViewHolder.titleText.setText(items.get(pos).primaryText);
        itemViewHolder.subtitleText.setText(items.get(pos).secondaryText);

        // Each bind makes a new listener holding this adapter, the index read above and code 4;
        // what the code means is decided by AdapterClickListener.
        itemViewHolder.container.setOnClickListener(new AdapterClickListener(this,pos,4));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the context passed to the constructor rather than from parent.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_tag_friend, parent, false);


        // initialize components
        ItemViewHolder vh = new ItemViewHolder(view);
        vh.container = view.findViewById(R.id.friend_list_item);

        vh.titleText = view.findViewById(R.id.friend2);
        vh.titleText.setTypeface(semiBoldTypeface);
        vh.subtitleText = view.findViewById(R.id.friend2poi);
        vh.subtitleText.setTypeface(lightTypeface);

        return vh;
    }
}
