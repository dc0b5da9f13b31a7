/*
 * Lists the question-answer pairs of one FAQ category, one row per pair; FaqHeadingListAdapter
 * creates one of these for each category row. Each bind sets the question and answer text. The
 * help view is shown only for pairs with isShowSupport set, and a tap on it sends a FaqItem built
 * from that pair to the listener given at construction. Typefaces are loaded once in the
 * constructor and applied when each holder is created.
 */
package com.telvavia.phone.advice.faq;

import app.faq.FaqItem;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.QuestionAnswerPair;
import com.telvavia.phone.advice.faq.apicall.OnClickHelpInterface;

import java.util.List;

public class FaqQuestionAnswerAdapter extends RecyclerView.Adapter<FaqQuestionAnswerAdapter.MyViewHolder> {

    boolean clicked = false;
    private LayoutInflater inflater;
    private List<QuestionAnswerPair> faqQtionAnserData;

    OnClickHelpInterface onClickInterface;



    Typeface typeJosefinSemiBold;
    Typeface JosefinRegular;

    public FaqQuestionAnswerAdapter(Context ctx, List<QuestionAnswerPair> faqQtionAnserData, OnClickHelpInterface onClickHelpInterface) {

        inflater = LayoutInflater.from(ctx);
        this.faqQtionAnserData = faqQtionAnserData;
        this.onClickInterface = onClickHelpInterface;
        // MyViewHolder is non-static and reads these two fields in its constructor, so they must
        // be set before any holder is made.
        typeJosefinSemiBold = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinRegular = Typeface.createFromAsset(inflater.getContext().getAssets(), "OPENSANS-REGULAR.TTF");
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quesans_rowlist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.setData(faqQtionAnserData.get(position));


        // Visibility is set in both branches so a reused holder never keeps the previous state.
        if (faqQtionAnserData.get(position).getIsShowSupport()){
            holder.tvneedhelp.setVisibility(View.VISIBLE);

        }else {
            holder.tvneedhelp.setVisibility(View.GONE);

        }

        // The pair is read at click time using the position captured at bind. A list change should
        // be followed by updateadapter so that position still points at the right pair.
        holder.tvneedhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickInterface.onButtonHelpClick(new FaqItem(faqQtionAnserData.get(position).getQuestion(), faqQtionAnserData.get(position).getAnswer()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return faqQtionAnserData.size();
    }

    public void updateadapter() { //will refresh the view
        notifyDataSetChanged();

    }

    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvquestion, tvAnswer, tvneedhelp;
        QuestionAnswerPair item;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvquestion = itemView.findViewById(R.id.tvquestion);
            this.tvAnswer = itemView.findViewById(R.id.tvAnswer);
            this.tvneedhelp = itemView.findViewById(R.id.tvneedhelp);

            tvquestion.setTypeface(typeJosefinSemiBold);
            tvAnswer.setTypeface(JosefinRegular);
            tvneedhelp.setTypeface(typeJosefinSemiBold);
        }

        /**
         * Fills both texts; the pair is also kept on the holder.
         */
        public void setData(QuestionAnswerPair item) {
            this.item = item;
            tvquestion.setText(item.getQuestion());
            tvAnswer.setText(item.getAnswer());
        }
    }

}
