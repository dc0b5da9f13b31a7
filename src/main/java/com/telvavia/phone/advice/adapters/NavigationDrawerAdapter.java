/*
 * Renders navigation drawer rows, each showing the title of one NavDrawerItem in a semi-bold font
 * that is loaded once in the constructor. delete removes an entry from the same list the adapter
 * displays and animates that row out.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.NavDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {

    private LayoutInflater inflater;

    /**
     * The immutable empty list is replaced in the constructor by the caller's list, which delete
     * changes in place, so that list must support remove.
     */
    List<NavDrawerItem> data = Collections.emptyList();
    String tokenn;
    Typeface typeJosefinSemiBold;


    public NavigationDrawerAdapter(Context context, List<NavDrawerItem> data) {
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.data = data;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    /**
     * An out-of-range position makes List.remove throw. The notification follows the removal so
     * that the item count has already shrunk when the RecyclerView reacts.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        NavDrawerItem current = data.get(position);
        myViewHolder.title.setText(current.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            // The typeface is applied once per holder, since every row uses the same font.
            title.setTypeface(typeJosefinSemiBold);
        }
    }
}
