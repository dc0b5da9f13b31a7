/*
 * Shows topic entries as icon-and-name tiles, where an entry with astroTopicId 0 is drawn as a
 * placeholder (default image, hidden name) and ignores taps. For any other entry the icon is found
 * at bind time by building a drawable name from its id, with a "gray" suffix when it is
 * unselected. A tap flips the entry's selected flag in the shared list, rebinds that tile and
 * reports the new state to the listener. Like the language filter, a tap does this only when
 * CommenUtil.networkConnectionCheck is true and otherwise shows a no-connection toast.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LovelCategoryListBean;
import com.telvavia.phone.advice.interfaces.FilterAstroTopicClickLianer;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class FilterAdapterAstroTopic extends RecyclerView.Adapter {
    private int previousSelected;
    private ArrayList<LovelCategoryListBean> astroTopics;
    private FilterAstroTopicClickLianer lisner;
    private Context context;
    private Typeface typeJosefinSemiBold;

    public FilterAdapterAstroTopic(Context mContext, ArrayList<LovelCategoryListBean> astroPackageType, FilterAstroTopicClickLianer lisner) {
        this.astroTopics = astroPackageType;
        this.lisner = lisner;
        this.context = mContext;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public int getItemCount() {
        return astroTopics.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allloveastrocategoryadapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        // Id 0 marks a placeholder tile, which gets no name and no id-based icon.
        if (astroTopics.get(pos).getAstroTopicId() == 0) {
            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            myViewHolder.imgvCategoryType.setImageResource(R.drawable.default_image);
            // INVISIBLE rather than GONE keeps the name's layout space, so a placeholder tile
            // takes the same room as a real one.
            myViewHolder.tvCategoryName.setVisibility(View.INVISIBLE);
        } else {
            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            myViewHolder.tvCategoryName.setText(astroTopics.get(pos).getName());
            myViewHolder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            // Visibility is reset here because this holder may last have been bound to a
            // placeholder whose name was hidden.
            myViewHolder.tvCategoryName.setVisibility(View.VISIBLE);
            if (astroTopics.get(pos).isSelected()) {
                myViewHolder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
                // The drawable is looked up by name: id 5 gives "astrotopic5" when selected and
                // "astrotopic5gray" otherwise; getIdentifier returns 0 if no drawable has that
                // name.
                myViewHolder.imgvCategoryType.setImageResource(context.getApplicationContext().getResources()
                        .getIdentifier("astrotopic" + astroTopics.get(pos).getAstroTopicId(), "drawable", context.getApplicationContext().getPackageName()));
            } else {
                myViewHolder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                myViewHolder.imgvCategoryType.setImageResource(context.getApplicationContext().getResources()
                        .getIdentifier("astrotopic" + astroTopics.get(pos).getAstroTopicId()+"gray", "drawable", context.getApplicationContext().getPackageName()));
            }
        }

    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCategoryName;
        ImageView imgvCategoryType;
        LinearLayout linearMain;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            tvCategoryName.setTypeface(typeJosefinSemiBold);
            imgvCategoryType = itemView.findViewById(R.id.imgvCategoryType);
            linearMain = itemView.findViewById(R.id.linearMain);
            // The whole tile container is the click target, so taps on the icon or the name both
            // land in onClick.
            linearMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            int id = v.getId();
            if (id == R.id.linearMain) {
                if (CommenUtil.networkConnectionCheck) {
                    // The placeholder check sits inside the network check, so offline taps on a
                    // placeholder still show the toast, while online taps on it do nothing.
                    if (astroTopics.get(pos).getAstroTopicId() == 0)
                        return;

                    // Example: selected entry at position 2 is cleared, tile 2 is redrawn with the
                    // gray icon, and the listener gets (2, entry, false).
                    if (astroTopics.get(pos).isSelected()) {
                        astroTopics.get(pos).setSelected(false);
                        notifyItemChanged(pos);
                    } else {
                        astroTopics.get(pos).setSelected(true);
                        notifyItemChanged(pos);
                    }
                    if (lisner != null)
                        lisner.clickOnAstroTopic(pos, astroTopics.get(pos),astroTopics.get(pos).isSelected());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
