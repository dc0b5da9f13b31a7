/*
 * Binds review rows for a RecyclerView from a list the caller supplies and keeps. Each row shows
 * the consultation icon, star rating, reviewer name, review text, an approved astrologer reply and
 * the formatted review date. Rows whose review is flagged hidden are collapsed to zero size rather
 * than removed, so positions still match the caller's list. A tap on the row's thumbnailView hands
 * the bound position and the view to the ViewClickListener.
 */
package com.telvavia.phone.advice.ratingReview;

import app.binding.RatingItemBinding;

import app.listeners4.ViewClickListener;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerreviewList;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewProfileRatingAdapter extends RecyclerView.Adapter<NewProfileRatingAdapter.ProfileReviewViewHolder> {
    private Context mContext;
    private List<AstrologerreviewList> list;
    private ViewClickListener listener;
    /**
     * Loaded once per adapter, so binding rows does not read the font assets again.
     */
    Typeface typeJosefinSemiBoldItalic, josefinRegular, typeJosefinSemiBold;

    public NewProfileRatingAdapter(Context context, List<AstrologerreviewList> list, ViewClickListener listener) {
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        AssetManager assetManager = context.getAssets();
        josefinRegular = Typeface.createFromAsset(assetManager, "OPEN-SANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(assetManager, "OPEN-SANS-SEMI-BOLD.TTF");
        typeJosefinSemiBoldItalic = Typeface.createFromAsset(assetManager, "OPEN-SANS-SEMI-BOLD-ITALIC.TTF");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never recycles
        // one position's holder for another and creates a holder per position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileReviewViewHolder holder, int position) {
        // itemPosition drives the hidden check and the click callback, while the other fields are
        // read from position; the click lambda keeps the value from this bind.
        final int itemPosition = holder.getBindingAdapterPosition();

        if (list.get(itemPosition).isHiddenFromUser()) {
            holder.itemView.setVisibility(View.GONE);
            // Hiding sets both GONE and zero-size layout params to take the row out of the layout;
            // the else branch restores full width and wrapped height because a holder can be bound
            // again.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        if (list.get(position).getConsultationType() != null && list.get(position).getConsultationType().equalsIgnoreCase("Chat")) {
            holder.binding.iconView.setImageResource(2131232126);
        } else {
            holder.binding.iconView.setImageResource(2131232101);
        }
        // intValue drops any fraction, so a rating of 4.5 shows four stars.
        holder.binding.ratingBar.setRating(list.get(position).getUserRating().intValue());

        StringBuilder userName = new StringBuilder();
        // Name rules: first and last names give "A B", a first name alone gives "A...", and no
        // first name shows "-" even when a last name exists.
        if (list.get(position).getUserFirstName() != null && !list.get(position).getUserFirstName().isEmpty()) {
            userName.append(list.get(position).getUserFirstName());
            if (list.get(position).getUserLastName() != null && !list.get(position).getUserLastName().isEmpty()) {
                userName.append(" ");
                userName.append(list.get(position).getUserLastName());
            } else {
                userName.append("...");
            }
        } else {
            userName.append("-");
        }
        holder.binding.countView.setText(userName.toString());

        // The reply shows only when it is present and approved; every other case clears the text
        // and hides actionLayout, which an earlier bind may have shown.
        if (list.get(position).getAstrologerResponse() != null) {
            if (list.get(position).getIsAstrologerResponseApproved()) {
                if (list.get(position).getAstrologerResponse() != null) {
                    holder.binding.titleView.setText(list.get(position).getAstrologerResponse());
                    holder.binding.actionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.titleView.setText("");
                    holder.binding.actionLayout.setVisibility(View.GONE);
                }
            } else {
                holder.binding.titleView.setText("");
                holder.binding.actionLayout.setVisibility(View.GONE);
            }
        } else {
            holder.binding.titleView.setText("");
            holder.binding.actionLayout.setVisibility(View.GONE);
        }
        // thumbnailView, which carries the click listener below, is shown only when there is
        // review text.
        if (list.get(position).getUserReview() != null) {
            holder.binding.dateView.setText(list.get(position).getUserReview());
            holder.binding.thumbnailView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dateView.setText("-");
            holder.binding.thumbnailView.setVisibility(View.GONE);
        }
        if (list.get(position).getUserReviewDate() != null && list.get(position).getUserReviewDate() != null) {
            try {
                // parse(String) reads from the start of the text and ignores anything after the
                // seconds. The output is the full month name, a two-digit day, a comma with no
                // space, then the year. A parse failure leaves the subtitle text unchanged.
                DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                DateFormat targetFormat = new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH);
                Date date = originalFormat.parse(list.get(position).getUserReviewDate());
                if (date != null) {
                    String dateStr = targetFormat.format(date);
                    holder.binding.subtitleView.setText(dateStr);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.binding.thumbnailView.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Passes the position captured at bind time along with the tapped view.
                listener.onItemViewClick(itemPosition, view);
            }
        }));
    }

    @NonNull
    @Override
    public ProfileReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(2131559187, parent, false);
        return new ProfileReviewViewHolder(view);
    }


    public class ProfileReviewViewHolder extends RecyclerView.ViewHolder {
        RatingItemBinding binding;

        /**
         * An inner class, so it can use the adapter's typefaces: subtitleView gets the semibold
         * italic face, and the other text views get the regular one.
         */
        public ProfileReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RatingItemBinding.bind(itemView);
            binding.subtitleView.setTypeface(typeJosefinSemiBoldItalic);
            binding.titleView.setTypeface(josefinRegular);
            binding.dateView.setTypeface(josefinRegular);
            binding.countView.setTypeface(josefinRegular);
        }
    }
}
