/*
 * Lists languages as cards, each with a round letter avatar, and lets the user pick one at a time.
 * The selection is stored in each LanguageListBean's selected flag, and previousSelected holds the
 * index that carries it. That lets a click clear that bean, flag the clicked one and rebind only
 * those two rows. onBindViewHolder reads nothing but the flags, and the listener hears of each
 * accepted click with its index and bean.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LanguageListBean;
import com.telvavia.phone.advice.interfaces.languageSelectelisnear;

import java.util.ArrayList;

public class LanguageListAdapter extends RecyclerView.Adapter {
    private ArrayList<LanguageListBean> dpList;
    private languageSelectelisnear listener;
    private Context context;
    /**
     * getRandomColor picks a new palette color on each call, so an unselected row's avatar color
     * can change every time the row is rebound.
     */
    private ColorGenerator generator = ColorGenerator.MATERIAL;
    /**
     * -1 means no row has been selected yet. Any other value must be a valid index into dpList.
     */
    private int previousSelected=-1;
    private int currentSelected=0;

    private Typeface JosefinSansLight;
    Typeface typeJosefinSemiBold;

    public LanguageListAdapter(Context context, ArrayList<LanguageListBean> dpList, languageSelectelisnear mooDPQueryResponseBuilderData) {
        this.dpList = dpList;
        this.context = context;
        listener = mooDPQueryResponseBuilderData;
        // Loaded once here and shared by every avatar and by the row titles set in the holder.
        typeJosefinSemiBold= Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.selectlanguageadapterscreen, viewGroup, false);

        return new MyViewHolder(view);
    }

    /**
     * Sets the index the next click will deselect; pass the index of any bean already flagged
     * selected, or that bean stays highlighted next to the newly picked one.
     */
    public void UpDatePreviousPosetion(int postion) {
        previousSelected = postion;

    }

    private void setAnimationForFadeIn(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(400);
        viewToAnimate.startAnimation(animation);
    }

    private void setAnimationFadeOut(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(400);
        viewToAnimate.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int pos = position;
        // A row whose name is null is not bound at all.
        if (dpList.get(pos).getName()!=null) {
            if (dpList.get(pos).isSelected()) {
                // Selected row: an uppercase initial in the primary text color on the app
                // background color, with orange row and card backgrounds.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(typeJosefinSemiBold)
                        .textColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                        .toUpperCase()
                        .endConfig()
                        .buildRound(dpList.get(pos).getFirstChar(), ContextCompat.getColor(context, R.color.backgroundcolorapp));
                ((MyViewHolder) holder).tvCategoryName.setText(dpList.get(pos).getName());
                ((MyViewHolder) holder).imgvCategoryType.setImageDrawable(drawable);
                ((MyViewHolder) holder).linearMain.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                ((MyViewHolder) holder).crdLanguage.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));

            } else {
                // Unselected row: the initial on a random palette color, with white row and card
                // backgrounds.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(typeJosefinSemiBold)
                        .endConfig()
                        .buildRound(dpList.get(pos).getFirstChar(), generator.getRandomColor());
                ((MyViewHolder) holder).tvCategoryName.setText(dpList.get(pos).getName());
                ((MyViewHolder) holder).imgvCategoryType.setImageDrawable(drawable);
                ((MyViewHolder) holder).linearMain.setBackgroundColor(ContextCompat.getColor(context, R.color.ColorWhite));
                ((MyViewHolder) holder).crdLanguage.setBackgroundColor(ContextCompat.getColor(context, R.color.ColorWhite));

            }
        }

    }


    @Override
    public int getItemCount() {
        return dpList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView tvCategoryName;
        ImageView imgvCategoryType;
        RelativeLayout linearMain;
        CardView crdLanguage;

        private MyViewHolder(View itemView) {
            super(itemView);

            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            crdLanguage = itemView.findViewById(R.id.crdLanguage);
            tvCategoryName.setTypeface(typeJosefinSemiBold);
            imgvCategoryType = itemView.findViewById(R.id.imgvCategoryType);
            linearMain = itemView.findViewById(R.id.linearMain);
            // Clicks are taken on this inner layout, not on the whole item view.
            linearMain.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 when the row has no current adapter position, so the
            // bounds check drops such clicks.
            int position = getAdapterPosition();
            if (position < 0 || position >= dpList.size()) return;
            // Language with id "1" cannot be selected
            if(!dpList.get(position).getLanguageId().equalsIgnoreCase("1")) {

                if (position < 0 || position >= dpList.size()) return;

                // Example: with previousSelected at 2, clicking row 5 clears bean 2 and rebinds
                // row 2, then flags bean 5 and rebinds row 5; clicking row 5 again clears and
                // re-flags the same bean and notifies the listener again.
                if (previousSelected == -1) {
                    previousSelected = position;
                    dpList.get(position).setSelected(true);
                    notifyItemChanged(position);

                } else {
                    dpList.get(previousSelected).setSelected(false);
                    notifyItemChanged(previousSelected);
                    previousSelected = position;
                    dpList.get(position).setSelected(true);
                    notifyItemChanged(position);

                }

                // The listener is called after the flags have changed, so the bean it receives is
                // already marked selected.
                if (listener != null) {
                    listener.onLanguageItemClick(position, dpList.get(position));
                }
            }
        }
    }
}
