/*
 * Drives a sticky-header FAQ list in which each FaqQtionAnserData is one section, its category
 * text is the header and its QuestionAnswerPair entries are the rows. Each row's open or closed
 * state is kept on its QuestionAnswerPair. Binding reapplies that state, and tapping a row flips
 * it. The static expand and collapse helpers animate the height of the answer container. The three
 * typefaces are loaded once in the constructor and read by the inner view holders, so the adapter
 * must be built before any holder is created.
 */
package com.telvavia.phone.advice.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqQtionAnserData;
import com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.QuestionAnswerPair;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public class FaqAdapter extends SectioningAdapter {
    private Context context;
    private ArrayList<FaqQtionAnserData> faqListData;
    private boolean fistExpand;
    private int PreviousHeaderPosetion, previousItemPosetion;
    private Typeface josefinSansLight, typeJosefinSemiBold, JosefinSansBold;
    public FaqAdapter(Context context, ArrayList<FaqQtionAnserData> faqListData) {
        this.context = context;
        this.faqListData = faqListData;
        fistExpand = false;
        // The fonts are loaded from the assets folder once here, so every inflated row and header
        // reuses the same Typeface objects instead of reading the file again.
        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        josefinSansLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public int getNumberOfItemsInSection(int i) {
        // A null section reports zero rows, matching the null check in doesSectionHaveHeader, so a
        // null entry takes up no space in the list.
        int count = 0;
        if (faqListData.get(i) != null) {
            count = faqListData.get(i).getQuestionAnswerPair().size();
        }
        return count;
    }

    @Override
    public int getNumberOfSections() {
        return faqListData.size();
    }

    @Override
    public FaqAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oldfaqheadetitem, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public FaqAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oldfaqqutionanswer, parent, false);
        return new FaqAdapter.ItemViewHolder(view);
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // A header appears only for a non-null section with a non-empty category; a section with
        // an empty category still shows its rows, just without a header above them.
        return faqListData.get(sectionIndex) != null && !TextUtils.isEmpty(faqListData.get(sectionIndex).getQuestionCat());
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemUserType) {
        final ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        ivh.Question.setText(faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).getQuestion());
        ivh.tvAnswer.setText(faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).getAnswer());
        // Holders are recycled, so the saved state must be reapplied on every bind; otherwise a
        // reused row would keep the open or closed answer of the row it last showed.
        if (faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).isExapandale()) {
            expand(ivh.LinearLayoutAnswer);
            ivh.imgvScrolDownHowItWork.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
        } else {
            collapse(ivh.LinearLayoutAnswer);
            ivh.imgvScrolDownHowItWork.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
        }
        // The listener is replaced on each bind and captures this bind's section and item indexes.
        // Each tap swaps the chevron, runs the animation and stores the new state on the model, so
        // a later bind restores the same look.
        ivh.relatiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).isExapandale()) {
                    ivh.imgvScrolDownHowItWork.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
                    expand(ivh.LinearLayoutAnswer);
                    faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).setExapandale(true);
                } else {
                    ivh.imgvScrolDownHowItWork.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
                    collapse(ivh.LinearLayoutAnswer);
                    faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).setExapandale(false);
                }
            }
        });
    }

    ValueAnimator mAnimator;

    private static void expand(final View v) {
        // The answer is measured at the parent's exact width when that width is known, with
        // unlimited height, so targetHeight is the full height the wrapped text needs.
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(parentWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The animation starts from a height of 1 pixel, with the view made visible, so the answer
        // grows from nearly closed rather than showing at full size for a frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Heights grow linearly, so a target of 200 px at interpolatedTime 0.5 gives 100
                // px. The last frame switches to WRAP_CONTENT so the answer can still resize later
                // if its content changes.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Uses the height from the last measure pass; a view that was never measured yields 0,
        // which gives an instant collapse to GONE.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is hidden rather than set to height 0. Its layout height
                // keeps the last shrinking value, and expand later resets it to 1.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly: an initial height of 200 px at interpolatedTime 0.25 gives
                    // 200 − 50 = 150 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Builds an int animator that writes every frame's value into the answer container's layout
     * height; the caller must start the returned animator.
     */
    private ValueAnimator slideAnimator(int start, int end, LinearLayout LinearLayoutAnswer) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = LinearLayoutAnswer.getLayoutParams();
                layoutParams.height = value;
                LinearLayoutAnswer.setLayoutParams(layoutParams);
            }
        });

        return animator;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        ((HeaderViewHolder) viewHolder).tvAppointmetnDate.setText(Html.fromHtml(faqListData.get(sectionIndex).getQuestionCat()));
    }


    private class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {


        TextView tvAppointmetnDate;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            tvAppointmetnDate = (TextView) itemView.findViewById(R.id.tvAppointmetnDate);
            tvAppointmetnDate.setTypeface(typeJosefinSemiBold);


        }

    }

    /**
     * relatiy is the tap target, LinearLayoutAnswer is the container whose height is animated, and
     * imgvScrolDownHowItWork shows the up or down chevron.
     */
    private class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView Question, tvAnswer;
        LinearLayout LinearLayoutAnswer;
        ImageView imgvScrolDownHowItWork;
        RelativeLayout relatiy;

        private ItemViewHolder(View itemView) {
            super(itemView);
            imgvScrolDownHowItWork = itemView.findViewById(R.id.imgvScrolDownHowItWork);
            relatiy = itemView.findViewById(R.id.relatiy);

            Question = itemView.findViewById(R.id.Question);
            Question.setTypeface(josefinSansLight);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            tvAnswer.setTypeface(josefinSansLight);
            LinearLayoutAnswer = itemView.findViewById(R.id.LinearLayoutAnswer);


        }
    }


}
