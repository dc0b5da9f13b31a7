/*
 * Supplies a sticky-header sectioned FAQ list: each entry of the FAQ data list is one section, and
 * its question-answer pairs are that section's items. Item holders show a question in the semibold
 * font and its answer as plain text. Two static helpers animate a view's height open or closed,
 * with the duration scaled to the view's height. A third helper builds a ValueAnimator that writes
 * animated heights into a LinearLayout's layout params.
 */
package com.telvavia.phone.advice.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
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

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public class OldFaqAdapter extends SectioningAdapter {

    private int previousItemPosetion, PreviousHeaderPosetion;
    private boolean fistExpand;
    private ArrayList<FaqQtionAnserData> faqListData;
    ValueAnimator mAnimator;

    private Context context;
    private Typeface JosefinSansBold, josefinSansLight, typeJosefinSemiBold;

    public OldFaqAdapter(Context context, ArrayList<FaqQtionAnserData> faqListData) {
        this.context = context;
        this.faqListData = faqListData;
        fistExpand = false;

        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        josefinSansLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A null section entry reports zero items, while getNumberOfSections still counts it, so
        // it remains as an empty section.
        if (faqListData.get(sectionIndex) != null) {
            return faqListData.get(sectionIndex).getQuestionAnswerPair().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getNumberOfSections() {
        return faqListData.size();
    }

    /**
     * Every item type uses the same question-answer layout.
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faqqutionanswer, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // The cast holds because onCreateItemViewHolder only returns this subclass.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        // The texts come from the pair at itemIndex within the section at sectionIndex of the data
        // list.
        itemViewHolder.Question.setText(faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).getQuestion());
        itemViewHolder.tvAnswer.setText(faqListData.get(sectionIndex).getQuestionAnswerPair().get(itemIndex).getAnswer());

        itemViewHolder.relatiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Of the item's text views, only the question is given a custom font here.
     */
    private class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        ImageView imgvScrolDownHowItWork;
        RelativeLayout relatiy;
        TextView Question, tvAnswer;
        LinearLayout LinearLayoutAnswer;

        private ItemViewHolder(View view) {
            super(view);

            imgvScrolDownHowItWork = (ImageView) view.findViewById(R.id.imgvScrolDown);
            relatiy = (RelativeLayout) view.findViewById(R.id.relatiy);
            Question = (TextView) view.findViewById(R.id.heading);
            Question.setTypeface(typeJosefinSemiBold);
            tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
            LinearLayoutAnswer = (LinearLayout) view.findViewById(R.id.LinearLayoutAnswer);
        }
    }

    /**
     * The view is measured for its target height, started at 1 px and made visible, then grown
     * frame by frame.
     */
    private static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame switches to WRAP_CONTENT so the view can follow later content
                // changes. Earlier frames scale linearly, so a 300 px target is 150 px at the
                // halfway point.
                view.getLayoutParams().height = interpolatedTime == 1 ?
                        ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration equals the height in dp, taken as milliseconds, which gives about 1 dp per ms.
        // For example, 300 px at density 2.0 gives 150 ms.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    public static void collapse(final View v) {
        // The starting height is the view's last measured height.
        int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is removed from layout with GONE instead of being
                // given height 0.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, with an initial height of 200 px at interpolated time 0.25, the
                    // height is 200 - 50 = 150 px.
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
     * Each animated int is written into the layout height and the params are reassigned, which
     * makes the layout update.
     */
    private ValueAnimator slideAnimator(int start, int end, LinearLayout linear) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
                layoutParams.height = value;
                linear.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
