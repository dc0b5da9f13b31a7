/*
 * Keeps one tapped language row highlighted in a RecyclerView and reports each tap to a listener.
 * previousSelected holds the index of the highlighted row, or the sentinel until the first tap.
 * The click handler in MyViewHolder clears the old row's selected flag, sets the new one and asks
 * RecyclerView to rebind both rows. onBindViewHolder then draws each row only from its bean's
 * selected flag, so the beans in dpList and previousSelected must agree. A caller that preselects
 * a row should pass its index through UpDatePreviousPosetion.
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
import com.telvavia.phone.advice.interfaces.languageSecoderySelectelisnear;

import java.util.ArrayList;

public class LanguageListSecondeAdapter extends RecyclerView.Adapter {
    private languageSecoderySelectelisnear listener;
    private Context context;
    private ArrayList<LanguageListBean> dpList;
    private Typeface JosefinSansLight;
    private int currentSelected;
    // 301 marks that no item has been selected yet
    private int previousSelected = 301;
    String type;
    private ColorGenerator generator = ColorGenerator.MATERIAL;
    Typeface typeJosefinSemiBold;



    /**
     * The semibold font is read from assets once here and shared by every view holder's title.
     */
    public LanguageListSecondeAdapter(Context context ,ArrayList<LanguageListBean> dpList, languageSecoderySelectelisnear listener)
    {
        this.dpList = dpList;
        this.context = context;
        this.type = type;
        this.listener = listener;
        this.typeJosefinSemiBold =
                Typeface.createFromAsset(context.getAssets(),
                        "OPENSANS-SEMIBOLD.TTF");
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selectlanguageadapterscreen, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Sets the index the next tap will clear. It must be the sentinel or a valid index into
     * dpList, because the click handler calls dpList.get on it without a range check.
     */
    public void UpDatePreviousPosetion(int previousSelected)
    {
        this.previousSelected = previousSelected;
    }

    /**
     * Plays the platform fade-in animation on the view over 400 ms.
     */
    private void setAnimationForFadeIn(View view, final int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(400);
        view.startAnimation(animation);

    }

    private void setAnimationFadeOut(View view, final int position){

        Animation fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeOut.setDuration(400);
        view.startAnimation(fadeOut);


    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Indexes dpList with the holder's current adapter position rather than the position
        // argument.
        int i = holder.getAdapterPosition();
        // Items whose bean has a null name are not bound at all.
        if (this.dpList.get(i).getName() != null)
        {
            // A selected row gets an uppercase initial in the primary text color on the app
            // background color, inside orange backgrounds.
            if(this.dpList.get(i).isSelected())
            {
                TextDrawable drawable =
                        TextDrawable.builder().beginConfig().
                                textColor(ContextCompat.getColor(this.context, R.color.textColorPrimary)).
                                toUpperCase().endConfig().
                                buildRound(this.dpList.get(i).getFirstChar(),
                                        ContextCompat.getColor(this.context, R.color.backgroundcolorapp));
                MyViewHolder holderss = (MyViewHolder)holder;
                holderss.tvCategoryName.setText(this.dpList.get(i).getName());
                holderss.imgvCategoryType.setImageDrawable(drawable);
                holderss.linearMain.setBackgroundColor(ContextCompat.getColor(this.context, R.color.orange));
                holderss.crdLanguage.setBackgroundColor(ContextCompat.getColor(this.context, R.color.orange));
            } else {
                // An unselected row gets a random material color on every bind, so its badge color
                // can change whenever it is rebound, for example when it is deselected or scrolled
                // back into view.
                TextDrawable drawable = TextDrawable.builder().buildRound(
                        this.dpList.get(i).getFirstChar(), this.generator.getRandomColor());
                MyViewHolder holderss = (MyViewHolder)holder;
                holderss.tvCategoryName.setText(this.dpList.get(i).getName());
                holderss.imgvCategoryType.setImageDrawable(drawable);
                holderss.linearMain.setBackgroundColor(ContextCompat.getColor(this.context, R.color.ColorWhite));
                holderss.crdLanguage.setBackgroundColor(ContextCompat.getColor(this.context, R.color.ColorWhite));
            }
        }
    }



    @Override
    public int getItemCount() {
        return dpList.size();
    }

    /**
     * Holds one row's views; only the linearMain container receives taps.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvCategoryName;
        ImageView imgvCategoryType;
        RelativeLayout linearMain;
        CardView crdLanguage;



        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the holder has no current position, so the range
            // check below ignores such taps.
            int i = this.getAdapterPosition();
            if (i >= 0 && i < LanguageListSecondeAdapter.this.dpList.size())
            {
                // The first tap has nothing to clear. Example: with the sentinel set, tapping row
                // 4 selects and rebinds row 4, and previousSelected becomes 4.
                if(LanguageListSecondeAdapter.this.previousSelected == 301)
                {
                    LanguageListSecondeAdapter.this.previousSelected = i;
                    LanguageListSecondeAdapter.this.dpList.get(i).setSelected(true);
                    LanguageListSecondeAdapter.this.notifyItemChanged(i);
                }
                else
                {
                    // For later taps, e.g. previous 4 and a tap on row 7, row 4 is cleared and
                    // redrawn white, then row 7 is selected and redrawn orange. Tapping row 4
                    // again clears and reselects it, so it stays highlighted.
                    LanguageListSecondeAdapter.this.dpList.get(LanguageListSecondeAdapter.this.previousSelected).setSelected(false);
                    LanguageListSecondeAdapter.this.notifyItemChanged(LanguageListSecondeAdapter.this.previousSelected);
                    LanguageListSecondeAdapter.this.previousSelected = i;
                    LanguageListSecondeAdapter.this.dpList.get(i).setSelected(true);
                    LanguageListSecondeAdapter.this.notifyItemChanged(i);
                }
                // The listener is called only after the selection state is updated, with the
                // tapped index and its bean.
                if (LanguageListSecondeAdapter.this.listener != null) {
                    LanguageListSecondeAdapter.this.listener.onSeconderyLanguageItemClick(i, LanguageListSecondeAdapter.this.dpList.get(i));
                }
            }
        }
        private MyViewHolder(View view)
        {
            super(view);
            this.tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
            this.tvCategoryName.setTypeface(LanguageListSecondeAdapter.this.typeJosefinSemiBold);
            this.imgvCategoryType = (ImageView) view.findViewById(R.id.imgvCategoryType);
            this.linearMain = (RelativeLayout) view.findViewById(R.id.linearMain);
            this.crdLanguage = (CardView) view.findViewById(R.id.crdLanguage);
            this.linearMain.setOnClickListener(this);
        }
    }
}
