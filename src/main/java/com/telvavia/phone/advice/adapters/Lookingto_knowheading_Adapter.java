/*
 * Shows a list of topic headings, each of which expands to reveal that topic's questions in a
 * nested list. Binding reads topic i of data.getData(), fills in the heading and gives the inner
 * RecyclerView a fresh Lookingto_knowInternallist_Adapter over that topic's questions. It also
 * forces the row back to its collapsed look, since a recycled holder may still be expanded. A tap
 * on the arrow, the answer row or the question panel toggles the panel with the static expand and
 * collapse animations, but only while CommenUtil.networkConnectionCheck is true; otherwise a
 * no-internet toast appears.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopic;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopicQuestion;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.Questiondata;
import com.telvavia.phone.advice.beans.Looking_to_knowHeading_GetterSetter;
import com.telvavia.phone.advice.supportlayout.NestedRecyclerLinearLayoutManager;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class Lookingto_knowheading_Adapter extends RecyclerView.Adapter<Lookingto_knowheading_Adapter.MyViewHolder> {

    private List<Looking_to_knowHeading_GetterSetter> List_header;
    private Context context;
    private Typeface typeJosefinSemiBold;
    /**
     * The source of every row: its getData() list gives both the item count and each row's topic
     * and questions, so it and that list must be non-null.
     */
    private QuestionApiMain data;
    private List<AstroTopic> HeadingData;
    private List<AstroTopicQuestion> HeadingDatalist;
    ValueAnimator mAnimator;



 /**
  * Holds one heading row; the same click handler serves the arrow icon, the answer row and the
  * question panel.
  */
 public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
     private TextView head;
     private RecyclerView looking_list;
     private LinearLayout lineQuetionExpand;
     private ImageView image_dropandup;
     private View viewDevider;
     private LinearLayout lineAnswer;

     private MyViewHolder(View view)
     {
         super(view);
         this.head = (TextView)view.findViewById(R.id.listtitle);
         this.head.setTypeface(Lookingto_knowheading_Adapter.this.typeJosefinSemiBold);
         this.looking_list = (RecyclerView)view.findViewById(R.id.looking_list);
         this.lineQuetionExpand = (LinearLayout)view.findViewById(R.id.lineQuetionExpand);
         this.image_dropandup = (ImageView)view.findViewById(R.id.image_dropandup);
         this.lineAnswer = (LinearLayout)view.findViewById(R.id.lineAnswer);
         this.viewDevider = view.findViewById(R.id.viewDevider);
         this.image_dropandup.setOnClickListener(this);
         this.lineAnswer.setOnClickListener(this);
         this.lineQuetionExpand.setOnClickListener(this);
     }

     public void onClick(View view)
     {
         // All three cases behave the same way. A GONE panel expands, with an up arrow and a
         // visible divider. Otherwise the panel collapses, with a dropdown arrow and a hidden
         // divider. Any other view id returns without doing anything.
         switch (view.getId())
         {
             default:
                 return;
             case R.id.image_dropandup:
             if (CommenUtil.networkConnectionCheck)
             {
                 if (this.lineQuetionExpand.getVisibility() == View.GONE)
                 {
                     this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.up_arrow));
                     this.viewDevider.setVisibility(View.VISIBLE);
                     Lookingto_knowheading_Adapter.expand(this.lineQuetionExpand);
                     return;
                 }
                 Lookingto_knowheading_Adapter.collapse(this.lineQuetionExpand);
                 this.viewDevider.setVisibility(View.GONE);
                 this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.dropdown_arrow));
                 return;
             }
             // Reached only when the connectivity flag is false; the panel is left as it is.
             Toast.makeText(Lookingto_knowheading_Adapter.this.context, Lookingto_knowheading_Adapter.this.context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
             return;
             case R.id.lineAnswer:
                 if (CommenUtil.networkConnectionCheck)
                 {
                     if (this.lineQuetionExpand.getVisibility() == View.GONE)
                     {
                         this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.up_arrow));
                         this.viewDevider.setVisibility(View.VISIBLE);
                         Lookingto_knowheading_Adapter.expand(this.lineQuetionExpand);
                         return;
                     }
                     Lookingto_knowheading_Adapter.collapse(this.lineQuetionExpand);
                     this.viewDevider.setVisibility(View.GONE);
                     this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.dropdown_arrow));
                     return;
                 }
                 Toast.makeText(Lookingto_knowheading_Adapter.this.context, Lookingto_knowheading_Adapter.this.context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                 return;
             case R.id.lineQuetionExpand:
             if (CommenUtil.networkConnectionCheck)
             {
                 if (this.lineQuetionExpand.getVisibility() == View.GONE)
                 {
                     this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.up_arrow));
                     this.viewDevider.setVisibility(View.VISIBLE);
                     Lookingto_knowheading_Adapter.expand(this.lineQuetionExpand);
                     return;
                 }
                 Lookingto_knowheading_Adapter.collapse(this.lineQuetionExpand);
                 this.viewDevider.setVisibility(View.GONE);
                 this.image_dropandup.setImageDrawable(ContextCompat.getDrawable(Lookingto_knowheading_Adapter.this.context, R.drawable.dropdown_arrow));
                 return;
             }
                Toast.makeText(Lookingto_knowheading_Adapter.this.context, Lookingto_knowheading_Adapter.this.context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                return;

         }
     }
 }

    /**
     * Only data and the font are kept; the font is loaded once and applied to every heading title.
     */
    public Lookingto_knowheading_Adapter(Context context, QuestionApiMain data) {
        this.data = data;
        this.context=context;
        LinearLayoutManager llm = new LinearLayoutManager(context);
        this.HeadingData = HeadingData;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public Lookingto_knowheading_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lookingtofragment_listadapter, parent, false);

         return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.head.setText(data.getData().get(position).getAstroTopic().getName());
        // Each bind builds a new inner adapter, so the nested list always shows the questions of
        // the topic now bound and never those of an earlier one.
        initChildLayoutManager(holder.looking_list,data.getData().get(position).getAstroTopicQuestion());
        // clearAnimation stops any expand or collapse still running on a recycled row, so that
        // animation cannot keep changing the panel's height after this reset.
        holder.lineQuetionExpand.clearAnimation();
        holder.lineQuetionExpand.setVisibility(View.GONE);
        holder.viewDevider.setVisibility(View.GONE);
        holder.image_dropandup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dropdown_arrow));

    }


    /**
     * Sets up one nested list. setHasFixedSize(true) tells RecyclerView that changes to the
     * adapter's contents do not change the list's own size.
     */
    private void initChildLayoutManager(RecyclerView l, List<AstroTopicQuestion> list) {
        NestedRecyclerLinearLayoutManager llm = new NestedRecyclerLinearLayoutManager(context);
        l.setLayoutManager(llm);
         l.setHasFixedSize(true);
        Lookingto_knowInternallist_Adapter rcAdapter = new Lookingto_knowInternallist_Adapter(context, list);

        l.setAdapter(rcAdapter);
    }

    @Override
    public int getItemCount() {
        return this.data.getData().size();
    }










    /**
     * Animates a hidden view from almost nothing to its natural height. The view is measured with
     * the parent's current width as an exact width and an unspecified height, which yields the
     * height its content needs at that width.
     */
    public static void expand(final View v) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // targetHeight also sets the duration: a 300-pixel panel on a density-2 screen is 150 dp,
        // so it opens in 150 ms.
        final int targetHeight = v.getMeasuredHeight();

        // The height starts at 1 pixel, and the view is made visible so it is laid out while it
        // grows.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets the height to the fraction reached; for example, 0.5 of a
                // 300-pixel target gives 150. On the last frame it becomes WRAP_CONTENT, so the
                // panel can still follow later changes in its content.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Returning true tells the framework that this animation changes the view's size, not
            // just how it is drawn.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks a view from its last measured height and then hides it. The duration follows the
     * same rule as expand: 240 pixels at density 3 is 80 dp, so the collapse takes 80 ms.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();


        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame only the visibility changes, to GONE. The next expand sets the
                // height again itself, starting from 1 pixel.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // The height shrinks linearly; a quarter of the way through a 200-pixel view,
                    // 150 pixels remain.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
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
     * Builds an animator that steps an integer from start to end and writes each value into the
     * given layout's height. The returned animator has no effect until the caller starts it.
     */
    private ValueAnimator slideAnimator(int start, int end, final   LinearLayout linear) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = linear.getLayoutParams();
                layoutParams.height = value;
                // Setting the layout params again, rather than only changing their height, makes
                // the view request a new layout pass.
                linear.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
