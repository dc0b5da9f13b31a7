/*
 * Displays loyalty FAQ entries as rows with a question header and an answer section that is
 * animated open or closed according to each entry's isExapandale flag. onCreateViewHolder checks
 * that every required child view exists and builds a LogSyncer binding for a FaqViewHolder.
 * onBindViewHolder fills the texts, animates the answer to match the flag and swaps the arrow
 * icon. Header taps go to an OptionClickListener given the position, this adapter, 3 and the
 * holder; the static expand and collapse helpers do the height animation.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

import app.support.LogSyncer;
import app.ui.callbacks.ExpandCollapseAnimation;
import survey.mcq.OptionClickListener;

import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyQuestionAnswerBody;

import java.util.List;

public final class LoyaltyFaqAdapter extends RecyclerView.Adapter{

    public final List items;
    public final Context context;
    public final Typeface typeface;

    public LoyaltyFaqAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        // Loaded from the app's assets once per adapter; createFromAsset throws a RuntimeException
        // if the font file is not in assets.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-LIGHT.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but with attachToRoot false, so the parent's layout params apply
        // while RecyclerView does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.item_loyalty_faq, parent, false);
        // missingId tracks the ID being checked, so the final exception names the first view found
        // missing.
        int missingId = 2131361806;
        LinearLayout answerLayout = (LinearLayout) ViewBindings.findChildViewById(v, 2131361806);
        if (answerLayout != null) {
            missingId = 2131361814;
            TextView questionText = (TextView) ViewBindings.findChildViewById(v, 2131361814);
            if (questionText != null) {
                missingId = 2131361815;
                // This lookup and one further down only check that the view exists; their views
                // are required by the layout but are not kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(v, 2131361815) != null) {
                    missingId = 2131363413;
                    ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(v, 2131363413);
                    if (arrowIcon != null) {
                        missingId = 2131364905;
                        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131364905);
                        if (headerLayout != null) {
                            missingId = 2131365608;
                            TextView answerText = (TextView) ViewBindings.findChildViewById(v, 2131365608);
                            if (answerText != null) {
                                missingId = 2131366952;
                                if (ViewBindings.findChildViewById(v, 2131366952) != null) {
                                    LinearLayout root = (LinearLayout) v;
                                    LogSyncer binding = new LogSyncer(root, answerLayout, questionText, arrowIcon, headerLayout, answerText, 9);
                                    // The binding is assigned after construction because
                                    // FaqViewHolder's constructor takes only the view.
                                    FaqViewHolder holder = new FaqViewHolder(root);
                                    holder.binding = binding;
                                    // Typefaces are applied once per holder here rather than on
                                    // every bind, since they never differ between items.
                                    questionText.setTypeface(typeface);
                                    answerText.setTypeface(typeface);

                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached if any of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) ((FaqViewHolder) holder).binding.questionText).setText(((LoyaltyQuestionAnswerBody) items.get(position)).getQuestion());
        ((TextView) ((FaqViewHolder) holder).binding.answerText).setText(((LoyaltyQuestionAnswerBody) items.get(position)).getAnswer());
        // The flag decides the state on every bind, so a recycled holder is always set to expanded
        // or collapsed for its current item; both branches start an animation, even when the row
        // is already in that state.
        if (((LoyaltyQuestionAnswerBody) items.get(position)).isExapandale()){
            expand((LinearLayout) ((FaqViewHolder) holder).binding.answerLayout);
            ((ImageView) ((FaqViewHolder) holder).binding.arrowIcon).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_upward));
        }
        else {
            collapse((LinearLayout) ((FaqViewHolder) holder).binding.answerLayout);
            ((ImageView) ((FaqViewHolder) holder).binding.arrowIcon).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_arrow_downward));
        }

        ((RelativeLayout) ((FaqViewHolder) holder).binding.headerLayout).setOnClickListener(new OptionClickListener(
                position, this, 3, (FaqViewHolder) holder
        ));
    }

    /**
     * Measures the view at the parent's width, or at unconstrained width if the parent has no
     * width yet, with unlimited height to learn its full content height, then grows it from 1
     * pixel toward that height.
     */
    public static void expand(final View v) {
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(parentWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is shrunk before the view is made visible, so it does not appear at full size
        // before the first animation frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new ExpandCollapseAnimation(v, targetHeight, 2);
        // Duration is one millisecond per density-independent pixel: a 300 px answer on a screen
        // with density 2.0 animates for 150 ms.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Starts from the last measured height, so a view that was never measured gives 0 and an
     * animation of zero length.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new ExpandCollapseAnimation(v, initialHeight, 3);
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Item IDs equal positions, so an item's ID changes whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView reuses
     * a holder only for the same position; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
