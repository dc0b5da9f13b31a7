/*
 * Builds a two-level expandable list from a QuestionApiMain response. Each entry of data.getData()
 * is a group labelled with its astro topic name, and that entry's question list supplies the
 * group's child rows. Each group's expanded state is stored as a flag on its data entry. The
 * expand and collapse overrides run the library behaviour, set that flag, and refresh every row so
 * each group's chevron icon matches its state. Group and child holders both apply the semibold
 * typeface loaded in the constructor.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopicQuestion;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.interfaces.LookingToKnowLisner;

import java.util.List;

public class WhatCanYouAskAdapter extends ExpandableRecyclerView.Adapter<WhatCanYouAskAdapter.ChildViewHolder, WhatCanYouAskAdapter.getParentView, String, String> {
    private QuestionApiMain data;
    private Context context;
    private int previousPosetionChild, previousPosetionParent;
    private Typeface typeJosefinSemiBold;
    private List<AstroTopic> HeadingData;
    LookingToKnowLisner lisner;

    public WhatCanYouAskAdapter(Context context, QuestionApiMain whatyoucanask, LookingToKnowLisner Lisner) {

        this.data = whatyoucanask;
        this.context = context;
        this.lisner = Lisner;
        previousPosetionChild = 1000;
        previousPosetionParent = 9800;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.HeadingData = HeadingData;

    }


    @Override
    public int getGroupItemCount() {
        // One group per entry. With 5 entries, groups 0 to 4 are shown. An empty list yields 0.
        return data.getData().size();
    }

    @Override
    public int getChildItemCount(int i) {
        // The child count for group i is the size of its question list. i must be a valid group
        // index, and an empty list gives a group with no children.
        return data.getData().get(i).getAstroTopicQuestion().size();
    }

    @Override
    public String getGroupItem(int i) {
        // The group label is the name of the topic nested in the i-th entry.
        return data.getData().get(i).getAstroTopic().getName();
    }

    @Override
    public String getChildItem(int i, int i1) {
        // i picks the group and i1 picks the question inside it. For example, (2, 0) gives the
        // first question of the third topic.
        return data.getData().get(i).getAstroTopicQuestion().get(i1).getQuestion();
    }

    @Override
    protected getParentView onCreateGroupViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parentviewforexpandablelist, parent, false);
        return new getParentView(itemView);
    }

    @Override
    protected ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not checked here, because getChildItemViewType returns the same value for
        // every child.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlist_adapter, parent, false);

        return new ChildViewHolder(itemView);
    }

    @Override
    public void onBindGroupViewHolder(getParentView holder, int i) {
        // The superclass bind runs first so the library's own group setup is done before the text
        // and icon are set.
        super.onBindGroupViewHolder(holder, i);
        holder.internaltext.setText(getGroupItem(i));

        // The chevron comes from the flag stored on the data entry, not from the holder. A
        // recycled holder therefore shows the right icon for whichever group it is bound to.
        if (data.getData().get(i).isExpande()) {
            holder.imgvExpandable.setImageResource(R.drawable.ic_chevron_up_black_48dp);

        } else {
            holder.imgvExpandable.setImageResource(R.drawable.ic_chevron_down_black_48dp);

        }

    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int i, int i1) {
        super.onBindChildViewHolder(holder, i, i1);

        holder.name.setText(getChildItem(i, i1));
        // The background and text colour are reset on every bind, so each child row shows the same
        // colours whichever holder it reuses.
        holder.name.setBackgroundColor(ContextCompat.getColor(context, R.color.ColorWhite));
        holder.name.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));

    }

    @Override
    public void expand(int groupPosition) {
        // The library expands the group first, then the flag is stored on the data entry.
        // notifyDataSetChanged rebinds the visible rows, which redraws this group's chevron
        // pointing up.
        super.expand(groupPosition);
        data.getData().get(groupPosition).setExpande(true);
        notifyDataSetChanged();
    }

    @Override
    public void collapse(int groupPosition) {
        super.collapse(groupPosition);
        // This mirrors expand: the flag is cleared and the full refresh turns the chevron back to
        // the down icon.
        data.getData().get(groupPosition).setExpande(false);
        notifyDataSetChanged();
    }

    @Override
    public int getChildItemViewType(int i, int i1) {
        // Every child reports type 1, so all children share one view type and layout.
        return 1;
    }

    public class getParentView extends RecyclerView.ViewHolder {

        private TextView internaltext;
        private ImageView imgvExpandable;

        public getParentView(View itemView1) {
            super(itemView1);
            internaltext = (TextView) itemView1.findViewById(R.id.internaltext);
            internaltext.setTypeface(typeJosefinSemiBold);
            imgvExpandable = itemView1.findViewById(R.id.imgvExpandable);
        }

    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // The child layout also uses the id internaltext, and the lookup runs against the
            // adapterlist_adapter view.
            name = (TextView) itemView.findViewById(R.id.internaltext);
            name.setTypeface(typeJosefinSemiBold);
        }


    }
}
