/*
 * Lays out FAQ categories as sticky-header sections through SectioningAdapter. Each category
 * becomes a section, and its question-answer pairs become the section's items. Open or closed
 * state lives in each FaqQtionAnserData's isexpanded flag rather than in views. A header tap flips
 * the flag, swaps the arrow and asks the library to rebind that section, whose item binding then
 * animates each answer body open or shut. Help taps build a FaqItem from the tapped pair and pass
 * it to the OnClickHelpInterface given at construction. Every callback reads faqListData live, so
 * edits to it appear after updateList.
 */
package com.telvavia.phone.advice.faq;

import app.faq.FaqItem;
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

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.FaqQtionAnserData;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.QuestionAnswerPair;
import com.telvavia.phone.advice.faq.apicall.OnClickHelpInterface;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public class FaqNewAdapter extends SectioningAdapter {
    private Context context;

    ValueAnimator mAnimator;
    private boolean fistExpand;
    private int previousItemPosetion;
    private int PreviousHeaderPosetion;
    /**
     * Loaded once in the constructor and applied when holders are built; the inner holder classes
     * read them from this adapter instance.
     */
    private Typeface typeJosefinSemiBold, JosefinSansBold, JosefinRegular, josefinSansLight;

    private ArrayList<FaqQtionAnserData> faqListData;

    OnClickHelpInterface onClickInterface;

    public FaqNewAdapter(Context context, ArrayList<FaqQtionAnserData> faqListData, OnClickHelpInterface onClickInterface) {
        this.context = context;
        this.faqListData = faqListData;
        this.fistExpand = false;
        this.onClickInterface = onClickInterface;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        josefinSansLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }


    /**
     * Non-static so its constructor can use the adapter's semibold typeface.
     */
    private class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tvAppointmetnDate;
        RelativeLayout relMainHeader;
        ImageView imgvScrolDown;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            tvAppointmetnDate = (TextView) itemView.findViewById(R.id.tvAppointmetnDate);
            relMainHeader = itemView.findViewById(R.id.relMainHeader);
            imgvScrolDown = itemView.findViewById(R.id.imgvScrolDown);
            tvAppointmetnDate.setTypeface(typeJosefinSemiBold);
        }
    }

    /**
     * A null category counts as a section with 0 items. A non-null one must carry a non-null pair
     * list, since its size is read directly.
     */
    @Override
    public int getNumberOfItemsInSection(int i) {
        if (faqListData.get(i) != null) {
            return faqListData.get(i).getQuestionAnswer().size();
        }else {
            return 0;
        }
    }

    @Override
    public int getNumberOfSections() {
        return faqListData.size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder itemHolder = null;
        View v = inflater.inflate(R.layout.quesans_rowlist, parent, false);
        itemHolder = new ItemViewHolder(v);
        return itemHolder;
    }

    /**
     * A header appears only for a non-null category with a non-empty title; TextUtils.isEmpty
     * treats both null and "" as empty.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        if(faqListData.get(sectionIndex)==null) {
            return false;
        } else {
            return !TextUtils.isEmpty(faqListData.get(sectionIndex).getQuestionCat());
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HeaderViewHolder viewHolder=null;
        View v=inflater.inflate(R.layout.newfaqheaditem, parent, false);
        viewHolder=new HeaderViewHolder(v);
        return viewHolder;
    }

    /**
     * The title is parsed as HTML. The arrow follows the flag: arrow_down when expanded, arrow_up
     * when collapsed.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int sectionIndex, int SectionIndex) {
        final HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
        vh.tvAppointmetnDate.setText(Html.fromHtml(faqListData.get(sectionIndex).getQuestionCat()));
        vh.imgvScrolDown.setImageDrawable(ContextCompat.getDrawable(context,
                faqListData.get(sectionIndex).isIsexpanded() ? R.drawable.arrow_down : R.drawable.arrow_up));

        // sectionIndex is captured at bind time. Flipping the flag alone changes nothing visible;
        // notifySectionDataSetChanged makes the library rebind that section's items so
        // onBindItemViewHolder runs the matching animation.
        vh.relMainHeader.setOnClickListener(view -> {
            if (faqListData.get(sectionIndex).isIsexpanded()){
                faqListData.get(sectionIndex).setIsexpanded(false);
                vh.imgvScrolDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up));
            }else {
                faqListData.get(sectionIndex).setIsexpanded(true);
                vh.imgvScrolDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down));
            }
            notifySectionDataSetChanged(sectionIndex);
        });

    }

    /**
     * Fills question and answer text, then runs expand or collapse from the section flag. This
     * happens on every bind, so a rebind replays the animation even when the state did not change.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder itemViewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        final ItemViewHolder vh=(ItemViewHolder) itemViewHolder;
        vh.tvquestion.setText(faqListData.get(sectionIndex).getQuestionAnswer().get(itemIndex).getQuestion());
        vh.tvAnswer.setText(faqListData.get(sectionIndex).getQuestionAnswer().get(itemIndex).getAnswer());

        if (faqListData.get(sectionIndex).isIsexpanded()) {
            expand(vh.linearItemVisable);
        }else {
            collapse(vh.linearItemVisable);
        }
        // Both branches set visibility, so a reused holder never carries the previous pair's help
        // state.
        if (faqListData.get(sectionIndex).getQuestionAnswer().get(itemIndex).getIsShowSupport()){
            vh.tvneedhelp.setVisibility(View.VISIBLE);
        }else {
            vh.tvneedhelp.setVisibility(View.GONE);
        }
        // The pair is looked up again at click time from the indexes captured at bind.
        vh.tvneedhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionAnswerPair pair = faqListData.get(sectionIndex).getQuestionAnswer().get(itemIndex);
                onClickInterface.onButtonHelpClick(new FaqItem(pair.getQuestion(), pair.getAnswer()));
            }
        });

    }

    /**
     * Measures the body at the parent's width, or the screen width before layout, with unbounded
     * height. It then grows it from 1 px to that height and ends at WRAP_CONTENT. For example, 240
     * px at density 3.0 runs for 80 ms.
     */
    private static void expand(final View v) {

        View parent = (View) v.getParent();
        int width = parent.getWidth() > 0 ? parent.getWidth() : v.getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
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

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks from the measured height to zero and hides the view with GONE on the last frame. An
     * unmeasured view has height 0, so it is hidden at once.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Non-static so it can apply the adapter's typefaces when created; linearItemVisable is the
     * body that expand and collapse animate.
     */
    private class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        QuestionAnswerPair item;
        TextView tvquestion, tvAnswer, tvneedhelp;
        LinearLayout linearItemVisable;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.tvquestion = itemView.findViewById(R.id.tvquestion);
            this.tvAnswer = itemView.findViewById(R.id.tvAnswer);
            this.tvneedhelp = itemView.findViewById(R.id.tvneedhelp);

            tvquestion.setTypeface(typeJosefinSemiBold);
            tvAnswer.setTypeface(JosefinRegular);
            tvneedhelp.setTypeface(typeJosefinSemiBold);

            linearItemVisable = itemView.findViewById(R.id.linearItemVisable);
        }
    }


    /**
     * Builds, but does not start, an int animator whose updates set linear's height to each value
     * from start to end. The caller sets any duration and calls start.
     */
    private ValueAnimator slideAnimator(int start, int end, LinearLayout linear) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                    // setLayoutParams is used so the new height also triggers a layout pass.
                    ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
                    layoutParams.height = value;
                    linear.setLayoutParams(layoutParams);

            }
        });
        return animator;
    }

    /**
     * Makes the library re-query section count, headers and item counts from faqListData, then
     * rebind all sections.
     */
    public void updateList() { //will refresh the view
        notifyAllSectionsDataSetChanged();
    }
}
