/*
 * Shows a list of profile reviews in a RecyclerView. onCreateViewHolder inflates a row, checks
 * that six child views exist, bundles them in a binding on a ReviewViewHolder and applies fonts.
 * onBindViewHolder fills those views from the review at the holder's position and wires a click
 * listener that hands the review to the profile screen. The fields are set from outside: reviews
 * must be non-null before the list asks for its size, and the fonts are read when holders are
 * created.
 */
package app.ui.callbacks;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerProfileReviewItem;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import bindings.ToolbarBinding;
import app.datetime.MiscUtils;

public final class ReviewAdapter extends RecyclerView.Adapter {

    /**
     * Read by ReviewClickListener to reach the profile screen's review options.
     */
    public AstroProfileCallback holder;
    public Typeface typefaceRegular;
    public Typeface typefaceBold;
    public List<AstrologerProfileReviewItem> reviews;

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MiscUtils.inflateLayout(parent,
                2131558579,
                parent, false);
        // Each lookup stores its ID in id before searching, so when a view is missing the nested
        // checks fall through with id naming the first absent view, which the exception below
        // reports.
        int id = R.id.imgChatTypeIV;
        ImageView imgChatTypeIV;
        imgChatTypeIV = ViewBindings.findChildViewById(v, id);
        if (imgChatTypeIV != null) {
            id = R.id.iv_crown;
            ImageView iv_crown;
            iv_crown = ViewBindings.findChildViewById(v, id);
            if (iv_crown != null) {
                id = R.id.rb_rating;
                RatingBar rb_rating;
                rb_rating = ViewBindings.findChildViewById(v, id);
                if (rb_rating != null) {
                    id = R.id.tvUserNameTV;
                    TextView tvUserNameTV;
                    tvUserNameTV = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                    if (tvUserNameTV != null) {
                        id = R.id.tvUserReviewDate;
                        TextView tvUserReviewDate;
                        tvUserReviewDate = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                        if (tvUserReviewDate != null) {
                            id = R.id.tvUserReviewTV;
                            TextView tvUserReviewTV;
                            tvUserReviewTV = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                            if (tvUserReviewTV != null) {
                                ToolbarBinding binding = new ToolbarBinding(
                                        ((ConstraintLayout) v),
                                        imgChatTypeIV,
                                        iv_crown,
                                        rb_rating,
                                        tvUserNameTV,
                                        tvUserReviewDate,
                                        tvUserReviewTV,
                                        6);
                                ReviewViewHolder holder = new ReviewViewHolder(
                                        ((ConstraintLayout) v)
                                );
                                holder.binding = binding;
                                // Fonts are applied once per created holder, not per bind, so
                                // later changes to the typeface fields affect only holders created
                                // afterwards.
                                tvUserNameTV.setTypeface(typefaceBold);
                                tvUserReviewTV.setTypeface(typefaceRegular);
                                tvUserReviewDate.setTypeface(typefaceRegular);
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        missingId += v.getResources().getResourceName(id);
        throw new NullPointerException(missingId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        // Uses the holder's current binding-adapter position rather than the position argument.
        int pos = reviewViewHolder.getBindingAdapterPosition();
        StringBuilder finalString = new StringBuilder();
        StringBuilder dateString = new StringBuilder();
        // Builds the display name: first and last name joined with no space, "..." in place of a
        // null or empty last name, and "-" when the first name is null or empty; e.g. first "A"
        // with last null gives "A...".
        if (reviews.get(pos).getUserFirstName() != null &&
                !(reviews.get(pos).getUserFirstName().isEmpty())) {
            finalString.append(reviews.get(pos).getUserFirstName());
            if (reviews.get(pos).getUserLastName() != null &&
                    !(reviews.get(pos).getUserLastName().isEmpty())) {
                finalString.append(reviews.get(pos).getUserLastName());
            } else {
                finalString.append("...");
            }
        } else {
            finalString.append("-");
        }
        String dateValue = reviews.get(pos).getUserReviewDate();

        // Converts a zone-less timestamp of the form yyyy-MM-dd'T'HH:mm:ss into full month name,
        // two-digit day, a comma and four-digit year; the English locale keeps parsing and month
        // names independent of the device language.
        SimpleDateFormat mOldDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH);
        SimpleDateFormat mNewDateFormat = new SimpleDateFormat("MMMM dd,yyyy",
                Locale.ENGLISH);

        String date = "";

        // On a parse failure the trace is printed and the date text stays empty.
        try {
            date = mNewDateFormat.format(mOldDateFormat.parse(dateValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateString.append(date);
        // Call consultations and other reviews get different type icons.
        if (reviews.get(pos).isIsCallConsultation()) {
            reviewViewHolder.binding.chatTypeImage.setImageResource(2131232101);
        } else {
            reviewViewHolder.binding.chatTypeImage.setImageResource(2131232126);
        }

        // Name, date and crown are made visible on every bind.
        reviewViewHolder.binding.nameText.setVisibility(View.VISIBLE);
        reviewViewHolder.binding.dateText.setVisibility(View.VISIBLE);
        reviewViewHolder.binding.crownImage.setVisibility(View.VISIBLE);

        String tmp = finalString.toString();
        reviewViewHolder.binding.nameText.setText(tmp);

        tmp = dateString.toString();
        reviewViewHolder.binding.dateText.setText(tmp);

        tmp = reviews.get(pos)
                .getUserReview();
        reviewViewHolder.binding.reviewText.setText(tmp);

        float frc = reviews.get(pos)
                .getUserRating();
        reviewViewHolder.binding.ratingBar.setRating(frc);

        // Listeners
        View.OnClickListener l = OnSingleClickListener.wrap(new ReviewClickListener(this, pos));
        // A new listener carrying the current position is set on every bind and replaces the one
        // left on a recycled view, so a click targets the review the row now shows.
        reviewViewHolder.binding.crownImage.setOnClickListener(l);

    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
