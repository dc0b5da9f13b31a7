/*
 * Shows one row per FAQ category, each holding a nested list of that category's question-answer
 * pairs drawn by FaqQuestionAnswerAdapter. The row header expands or collapses the nested list by
 * animating its height. Binding a row builds a fresh child adapter from the category's pairs and
 * hands it the caller's help listener. Help taps inside a row therefore reach that listener, not
 * this adapter's empty onButtonHelpClick. The static expand and collapse helpers run at one dp per
 * millisecond, and row 0 is expanded each time it is bound.
 */
package com.telvavia.phone.advice.faq;

import app.faq.FaqItem;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.FaqQtionAnserData;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.QuestionAnswerPair;
import com.telvavia.phone.advice.faq.apicall.OnClickHelpInterface;

import java.util.ArrayList;

public class FaqHeadingListAdapter extends RecyclerView.Adapter<FaqHeadingListAdapter.MyViewHolder> implements OnClickHelpInterface {

    /**
     * Holds only the child adapter from the latest bind; each row keeps its own adapter through
     * its RecyclerView.
     */
    private FaqQuestionAnswerAdapter adapter;
    boolean clicked = false;
    private LayoutInflater inflater;
    Context context;
    private ArrayList<FaqQtionAnserData> faqQtionAnserData;
    OnClickHelpInterface onClickHelpInterface;


    Typeface typeJosefinSemiBold;
    Typeface JosefinRegular;

    public FaqHeadingListAdapter(Context ctx, ArrayList<FaqQtionAnserData> faqQtionAnserData, OnClickHelpInterface onClickHelpInterface) {

        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.faqQtionAnserData = faqQtionAnserData;
        this.onClickHelpInterface = onClickHelpInterface;
        // Read from assets once per adapter; the inner holder applies it in setData, which is why
        // MyViewHolder is not static.
        typeJosefinSemiBold = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinRegular = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-REGULAR.TTF");
    }
 

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.faqqutionanswer, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.setData(faqQtionAnserData.get(position));


        // A new child adapter on every bind, so rebinding a row resets its nested list.
        adapter = new FaqQuestionAnswerAdapter(context, faqQtionAnserData.get(position).getQuestionAnswer(), onClickHelpInterface);
        holder.faqqustionanswerlist.setAdapter(adapter);

        // Only the first row is opened here; other rows keep whatever visibility their view
        // already has.
        if (position == 0) {
            expand(holder.LinearLayoutAnswer);
        }

        holder.faqqustionanswerlist.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Toggles on current visibility. A visible body collapses and shows arrow_up; otherwise it
        // shows arrow_down and expands.
        holder.relatiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.LinearLayoutAnswer.getVisibility() == View.VISIBLE) {
                    collapse(holder.LinearLayoutAnswer);
                    holder.imgvScrolDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up));
                    clicked = false;
                } else {
                    holder.imgvScrolDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down));
                    expand(holder.LinearLayoutAnswer);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return faqQtionAnserData.size();
    }


    /**
     * Measures the view at its parent's width, or the screen width if the parent has no width yet,
     * with unbounded height to learn its full height. It then grows it linearly from 1 px to that
     * height.
     */
    private static void expand(final View v) {

        View parent = (View) v.getParent();
        int width = parent.getWidth() > 0 ? parent.getWidth() : v.getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is in pixels. For example, 300 px at density 2.0 gives a duration of 300 /
        // 2.0 = 150 ms, that is 150 dp at 1 dp per ms.
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to WRAP_CONTENT, so later content changes
                // can still resize the view instead of leaving it fixed at the measured value.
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
     * Shrinks from the current measured height to zero linearly, then sets GONE on the last frame.
     * The small height left in the layout params is replaced by the next expand.
     */
    public static void collapse(final View v) {
        // A view that was never measured gives 0 here, so the duration is 0 ms and it goes
        // straight to GONE.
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
     * Rebinds every row, which rebuilds all child adapters and reopens row 0.
     */
    public void updateList() { //will refresh the view
        notifyDataSetChanged();

    }


    /**
     * Returning the position gives each position its own view type, so a holder is only reused for
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Intentionally empty here; child adapters call the listener passed in the constructor
     * directly.
     */
    @Override
    public void onButtonHelpClick(FaqItem faqQuestionAnswerConverter) {

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView heading;
        RecyclerView faqqustionanswerlist;
        FaqQtionAnserData item;
        LinearLayout LinearLayoutAnswer;
        RelativeLayout relatiy;
        ImageView imgvScrolDown;

        public MyViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            imgvScrolDown = itemView.findViewById(R.id.imgvScrolDown);
            faqqustionanswerlist = itemView.findViewById(R.id.faqqustionanswerlist);
            LinearLayoutAnswer = itemView.findViewById(R.id.LinearLayoutAnswer);
            relatiy = itemView.findViewById(R.id.relatiy);

        }

        /**
         * Sets the category title and the semibold face; item is kept on the holder for reference.
         */
        public void setData(FaqQtionAnserData item) {
            this.item = item;
            heading.setText(item.getQuestionCat());
            heading.setTypeface(typeJosefinSemiBold);
        }
    }

}
