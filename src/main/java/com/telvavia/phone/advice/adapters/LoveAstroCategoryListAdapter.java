/*
 * Shows a list of love-astrology categories, each an image with a caption, and passes taps to an
 * OnItemClickListener. Binding chooses between a placeholder and a real category by the bean's
 * topic id. The click handler checks the tap position and CommenUtil.networkConnectionCheck before
 * calling the listener, and shows a no-internet toast when the flag is false.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LovelCategoryListBean;
import com.telvavia.phone.advice.interfaces.OnItemClickListener;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class LoveAstroCategoryListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    private Context context;
    private List<LovelCategoryListBean> dpList;
    private Typeface JosefinSansLight;
    Typeface typeJosefinSemiBold;


    /**
     * The semibold font is loaded once here and applied to each holder's caption.
     */
    public LoveAstroCategoryListAdapter(Context context,List<LovelCategoryListBean> list, OnItemClickListener listener) {
        this.dpList = list;
            this.context=context;
        this.listener = listener;
        typeJosefinSemiBold =  Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allloveastrocategoryadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Plays the platform fade-in animation on the view over 400 ms.
     */
    private void setAnimationForFadeIn(View view, final int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animation.setDuration(400);
        view.startAnimation(animation);

    }

    private void setAnimationFadeOut(View view, final int position) {

        Animation fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeOut.setDuration(400);
        view.startAnimation(fadeOut);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int pos = position;
        // A topic id of 0 marks a placeholder: it shows the default image and hides the caption
        // with INVISIBLE, which keeps the caption's space in the layout. Other items show their
        // name and use getImageName as a drawable resource id. Both branches set the caption's
        // visibility, so a recycled holder never keeps the other state.
        if((dpList.get(pos).getAstroTopicId()==0)) {
            ((MyViewHolder) holder).imgvCategoryType.setImageResource(R.drawable.default_image);
            ((MyViewHolder) holder).tvCategoryName.setVisibility(View.INVISIBLE);

        }
        else {
            ((MyViewHolder) holder).tvCategoryName.setText(dpList.get(pos).getName());
            ((MyViewHolder) holder).tvCategoryName.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).imgvCategoryType.setImageResource(dpList.get(pos).getImageName());
        }
    }


    @Override
    public int getItemCount() {
        return dpList.size();
    }

    /**
     * Holds one category's views; taps are taken on the linearMain container.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCategoryName;
        ImageView imgvCategoryType;
        LinearLayout linearMain;

        private MyViewHolder(View v) {
            super(v);

            tvCategoryName = (TextView) v.findViewById(R.id.tvCategoryName);
            tvCategoryName.setTypeface(typeJosefinSemiBold);
            imgvCategoryType = (ImageView) v.findViewById(R.id.imgvCategoryType);
            linearMain = (LinearLayout) v.findViewById(R.id.linearMain);

            linearMain.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            final int position = this.getAdapterPosition();
            // filterFields is cleared on every tap before the position and network checks, so even
            // a tap that is otherwise ignored resets it.
            CommenUtil.filterFields =  null;
            // getAdapterPosition gives -1 for a holder with no current position. Such taps, and
            // any index out of range, are dropped without calling the listener.
            if (position >= 0 && position < dpList.size()  ) {
                if(CommenUtil.networkConnectionCheck) {

                    if (listener != null) {
                        listener.onItemClick(position, dpList.get(position));
                    }
                }else
                {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
