/*
 * Binds a list of AstrologerreviewList items into RecyclerView rows inflated from
 * R.layout.rating_item. Each row shows a consultation icon, a star rating, the reviewer's name,
 * the review text, an approved astrologer reply and a reformatted review date. Rows flagged hidden
 * stay in the list but collapse to zero size. Three asset fonts are loaded once in the constructor
 * and applied by each ProfileReviewViewHolder when it is created. Taps on a row's thumbnail go to
 * the ViewClickListener along with the bound position.
 */
package com.telvavia.phone.advice.ratingReview;

import app.binding.RatingItemBinding;

import app.listeners4.ViewClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerreviewList;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewProfileReviewAdapter extends RecyclerView.Adapter<NewProfileReviewAdapter.ProfileReviewViewHolder> {

    private ViewClickListener listener;
    private List<AstrologerreviewList> list;
    private Context mContext;
    /**
     * These typefaces are shared by every holder and read in the ProfileReviewViewHolder
     * constructor, which is why that holder is an inner, non-static class.
     */
    Typeface typeJosefinSemiBold, josefinRegular, typeJosefinSemiBoldItalic;

    public NewProfileReviewAdapter(Context mContext, List<AstrologerreviewList> list,
                                   ViewClickListener listener) {


        this.mContext = mContext;
        this.list = list;
        this.listener = listener;

        // The fonts load once per adapter rather than once per row. createFromAsset throws if any
        // of the three files is missing from assets, so construction fails.
        josefinRegular = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        typeJosefinSemiBoldItalic = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD-ITALIC.TTF");

    }


    @Override
    public int getItemCount() {
        // Hidden reviews are still counted, because they keep their rows and only shrink to zero
        // size.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileReviewViewHolder holder, int position) {
        // The position is read once and reused by the hidden check and by the click callback
        // below.
        int itemPosition = holder.getBindingAdapterPosition();

        // Hidden reviews collapse to zero size instead of being removed from the list
        if(list.get(itemPosition).isHiddenFromUser()){
            holder.itemView.setVisibility(View.GONE);
            // GONE together with 0x0 params makes the hidden row take no space. The else branch
            // must restore match-parent width and wrapped height because a holder can be rebound
            // after the item's hidden flag changes.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

        String consultationType = list.get(position).getConsultationType();


        // Only "Chat", in any letter case, gets the chat icon; a null or any other consultation
        // type gets the call icon.
        if (consultationType!=null){
            if (consultationType.equalsIgnoreCase("Chat")){
                holder.binding.iconView.setImageResource(R.drawable.ic_chat_new);
            }else {
                holder.binding.iconView.setImageResource(R.drawable.ic_call_new);
            }

        }else{
            holder.binding.iconView.setImageResource(R.drawable.ic_call_new);
        }

        // intValue drops any fractional part, so a rating of 4.5 shows as 4 stars.
        holder.binding.ratingBar.setRating(list.get(position).getUserRating().intValue());


        // First and last name are joined by a space. A first name with no last name shows the
        // first name followed by " ...". A null or empty first name shows "-", even when a last
        // name exists.
        StringBuilder userName=new StringBuilder();

        if (list.get(position).getUserFirstName()!=null && !list.get(position).getUserFirstName().isEmpty()){
            userName.append(list.get(position).getUserFirstName());

            if (list.get(position).getUserLastName()!=null && !list.get(position).getUserLastName().isEmpty()){

                userName.append(" ");
                userName.append(list.get(position).getUserLastName());

            }else {
                userName.append(" ...");
            }

        }else {
            userName.append("-");

        }

        holder.binding.countView.setText(userName.toString());


        // The reply goes into titleView, and actionLayout is shown, only when the reply is
        // non-null and marked approved. Every other case clears the text and hides the layout so a
        // rebound row shows no earlier reply.
        if (list.get(position).getAstrologerResponse()!=null){
            if (list.get(position).getIsAstrologerResponseApproved()){
                if (list.get(position).getAstrologerResponse()!=null){
                    holder.binding.titleView.setText(list.get(position).getAstrologerResponse());

                    holder.binding.actionLayout.setVisibility(View.VISIBLE);
                }else{
                    holder.binding.titleView.setText("");
                    holder.binding.actionLayout.setVisibility(View.GONE);

                }
            }else{
                holder.binding.titleView.setText("");

                holder.binding.actionLayout.setVisibility(View.GONE);
            }

        }else{
            holder.binding.titleView.setText("");
            holder.binding.actionLayout.setVisibility(View.GONE);

        }

        // The review body is shown in dateView; null becomes "-", while an empty string is shown
        // as is.
        if (list.get(position).getUserReview()!=null){
            holder.binding.dateView.setText(list.get(position).getUserReview());


        }else{
            holder.binding.dateView.setText("-");
        }

        if (list.get(position).getUserReviewDate()!=null){
            if (list.get(position).getUserReviewDate()!=null) {

                // Locale.ENGLISH keeps month names in English on any device. parse(String) ignores
                // text after the seconds, so a trailing fraction or zone still parses. The output
                // is the full month name, a two-digit day, a comma and the year with no space.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat format3 = new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH);

                try {
                    Date date3 = format.parse(list.get(position).getUserReviewDate());

                    if (date3 != null) {
                        String Date = format3.format(date3);
                        holder.binding.subtitleView.setText(Date);

                    }

                } catch (ParseException e) {
                    // On a parse failure, or when the date is null, subtitleView keeps whatever
                    // text it already had.
                    e.printStackTrace();
                }
            }
        }



        // A fresh listener is set on every bind, replacing the previous one. It reports the
        // position captured at bind time together with the tapped view.
        holder.binding.thumbnailView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onItemViewClick(itemPosition,v);
            }
        }));

    }



    @NonNull
    @Override
    public ProfileReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rating_item, parent, false);
        return new ProfileReviewViewHolder(view);
    }



    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }


    public  class ProfileReviewViewHolder extends RecyclerView.ViewHolder {

        RatingItemBinding binding;

        public ProfileReviewViewHolder(@NonNull View itemView) {
            super(itemView);


            binding=RatingItemBinding.bind(itemView);


            // Fonts are set once when the holder is created rather than on every bind.
            binding.subtitleView.setTypeface(typeJosefinSemiBoldItalic);
            binding.titleView.setTypeface(josefinRegular);
            binding.dateView.setTypeface(josefinRegular);
            binding.countView.setTypeface(josefinRegular);

        }
    }

    /**
     * Static accessor that hands the adapter's listener to other classes.
     */
    public static ViewClickListener getListener(NewProfileReviewAdapter newProfileReviewAdapter) {
        return newProfileReviewAdapter.listener;
    }

}
