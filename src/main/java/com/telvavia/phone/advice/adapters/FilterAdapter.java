/*
 * Shows a horizontal set of filter images, one per FilterModel, and reports taps to
 * FilterSelectedInterface by list position. Each model's clickable flag decides whether its image
 * reacts to taps.
 */
package com.telvavia.phone.advice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.FilterModel;
import com.telvavia.phone.advice.interfaces.FilterSelectedInterface;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private ArrayList<FilterModel> mFilterList;
    private FilterSelectedInterface filterSelectedInterface;

    public FilterAdapter(ArrayList<FilterModel> filterList,FilterSelectedInterface filterSelectedInterface){
        mFilterList = filterList;
        this.filterSelectedInterface = filterSelectedInterface;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,parent,false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The listener is reset on every bind and captures the position of that bind, so a
        // recycled holder reports the row it now shows.
        holder.mFilterImage.setOnClickListener(view -> filterSelectedInterface.onFilterSelected(position));
     holder.mFilterImage.setImageResource(mFilterList.get(position).getImageId());
     // This must come after setOnClickListener, because setting a listener makes a View clickable.
     // Here a model marked not clickable turns that back off.
     holder.mFilterImage.setClickable(mFilterList.get(position).isClickable());
     holder.mFilterImage.setFocusable(mFilterList.get(position).isClickable());
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder{
        private ImageView mFilterImage;
        FilterViewHolder(View itemView) {
            super(itemView);
            mFilterImage = itemView.findViewById(R.id.filter_image);
        }

    }

}
