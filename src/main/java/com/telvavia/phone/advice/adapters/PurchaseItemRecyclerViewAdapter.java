/*
 * Shows a two-level expandable list of astrology topics, each holding its questions, built on the
 * ExpandableRecyclerView library adapter. Group rows show the topic name and a chevron taken from
 * the item's expanded flag. Child rows show a question and are highlighted when the question is
 * marked selected. A tap on a question moves the single selection across the whole list, rebinds
 * every row, and passes the tapped topic to LookingToKnowLisner. Expand and collapse write the
 * open state back into the data, so the chevrons follow it on rebind.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopicQuestion;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.interfaces.LookingToKnowLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class
PurchaseItemRecyclerViewAdapter extends ExpandableRecyclerView.Adapter<PurchaseItemRecyclerViewAdapter.ChildViewHolder, PurchaseItemRecyclerViewAdapter.getParentView, String, String> {
    private QuestionApiMain data;
    private Context context;
    /**
     * Together with previousPosetionParent, this field locates the one question currently marked
     * selected. The pair starts at 1000 and 9800, and the click handler reads that pair as meaning
     * there is no earlier selection to clear.
     */
    private int previousPosetionChild;
    private int previousPosetionParent;
    private Typeface typeJosefinSemiBold;

    LookingToKnowLisner lisner;
    private List<AstroTopic> HeadingData;

    public PurchaseItemRecyclerViewAdapter(Context c, QuestionApiMain data, LookingToKnowLisner lisner) {
        this.data = data;
        this.context = c;
        this.lisner = lisner;
        this.previousPosetionChild = 1000;
        this.previousPosetionParent = 9800;
        typeJosefinSemiBold = Typeface.createFromAsset(this.context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.HeadingData = HeadingData;
    }

    @Override
    public int getGroupItemCount() {
        // Group count is the number of entries in the response data, so data and its list must be
        // non-null before the adapter is attached.
        return data.getData().size();
    }

    @Override
    public int getChildItemCount(int groupPosition) {
        return data.getData().get(groupPosition).getAstroTopicQuestion().size();
    }

    @Override
    public String getGroupItem(int position) {
        return data.getData().get(position).getAstroTopic().getName();
    }

    @Override
    public String getChildItem(int groupPosition, int childPosition) {
        String str = data.getData().get(groupPosition).getAstroTopicQuestion().get(childPosition).getQuestion();
        return str;
    }

    @Override
    protected getParentView onCreateGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parentviewforexpandablelist, parent, false);
        return new getParentView(view);
    }

    @Override
    protected ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlist_adapter, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(getParentView holder, int flatPosition) {
        super.onBindGroupViewHolder(holder, flatPosition);
        holder.internaltext.setText(getGroupItem(flatPosition));
        if (data.getData().get(flatPosition).isExpande()) {
            holder.imgvExpandable.setImageResource(R.drawable.ic_chevron_up_black_48dp);
        } else {
            holder.imgvExpandable.setImageResource(R.drawable.ic_chevron_down_black_48dp);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatParentPosition, int flatChildPosition) {
        super.onBindChildViewHolder(holder, flatParentPosition, flatChildPosition);
        holder.name.setText(getChildItem(flatParentPosition, flatChildPosition));
        // Binding a selected question also records its indices as the current selection. This
        // keeps the tracked pair in step with the data when rows are rebound.
        if (data.getData().get(flatParentPosition).getAstroTopicQuestion().get(flatChildPosition).isSelected()) {
            previousPosetionChild = flatChildPosition;
            previousPosetionParent = flatParentPosition;
            holder.name.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
        } else {
            holder.name.setBackgroundColor(ContextCompat.getColor(context, R.color.ColorWhite));
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only changes when the static network flag in CommenUtil is set.
                // Otherwise a short toast is shown and nothing changes.
                if (CommenUtil.networkConnectionCheck) {
                    // When the pair still holds its starting values, nothing needs clearing.
                    // Otherwise the earlier question's flag is cleared before the tapped one is
                    // set, so at most one question stays selected across all groups.
                    if (previousPosetionChild == 1000 && previousPosetionParent == 9800) {
                        previousPosetionChild = flatChildPosition;
                        previousPosetionParent = flatParentPosition;
                        data.getData().get(previousPosetionParent).getAstroTopicQuestion().get(previousPosetionChild).setSelected(true);
                    } else {
                        data.getData().get(previousPosetionParent).getAstroTopicQuestion().get(previousPosetionChild).setSelected(false);
                        previousPosetionChild = flatChildPosition;
                        previousPosetionParent = flatParentPosition;
                        data.getData().get(previousPosetionParent).getAstroTopicQuestion().get(previousPosetionChild).setSelected(true);
                    }
                    // The tapped row is recolored at once. The full rebind that follows repaints
                    // the previously selected row white from its cleared flag.
                    holder.name.setBackgroundColor(ContextCompat.getColor(PurchaseItemRecyclerViewAdapter.this.context, R.color.orange));
                    holder.name.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
                    notifyDataSetChanged();
                    // The listener receives the whole topic of the tapped question's group, not
                    // the question itself, always with true.
                    lisner.selectedLokingFor(data.getData().get(flatParentPosition).getAstroTopic(), true);
                } else {
                    Toast.makeText(PurchaseItemRecyclerViewAdapter.this.context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Every child row shares one layout, so one constant view type covers all children.
        return 1;
    }

    @Override
    public void expand(int position) {
        super.expand(position);
        // The expanded flag is stored on the item so onBindGroupViewHolder can choose the up or
        // down chevron. The full rebind redraws the icon.
        data.getData().get(position).setExpande(true);
        notifyDataSetChanged();
    }

    @Override
    public void collapse(int position) {
        super.collapse(position);
        data.getData().get(position).setExpande(false);
        notifyDataSetChanged();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ChildViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.internaltext);
            name.setTypeface(typeJosefinSemiBold);
        }
    }

    public class getParentView extends RecyclerView.ViewHolder {

        private TextView internaltext;
        private ImageView imgvExpandable;

        public getParentView(View view) {
            super(view);
            internaltext = (TextView) view.findViewById(R.id.internaltext);
            internaltext.setTypeface(typeJosefinSemiBold);
            imgvExpandable = (ImageView) view.findViewById(R.id.imgvExpandable);
        }
    }
}
