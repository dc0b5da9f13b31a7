/*
 * Binds AstrologerBriefSummaryResult items into horizontal list rows. Each row shows a photo, a
 * name, a per-minute price with a currency icon, an optional struck-through price beside an offer
 * price, an offer banner with a shimmer, and either a type label or an average rating.
 * onCreateViewHolder inflates the row and builds an AstroList holder, which caches its views,
 * applies three typefaces loaded once in the constructor, and listens for clicks on the row
 * container. onBindViewHolder reads the item at the holder's adapter position and sets or resets
 * each toggled view, because rows are recycled between items. A login id of 0 marks a placeholder
 * row that is blanked and ignores taps.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.AstrologerBriefSummaryResult;
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.interfaces.AstroListClick;
import com.telvavia.phone.advice.supportlayout.CircleTransFormForPicasso;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives RecyclerView.ViewHolder and
 * casts it to AstroList after an instanceof check.
 */
public class AstroListHoreZonteal extends RecyclerView.Adapter
{
    Context context;
    /**
     * The bold face goes to the review and type labels, and the light face goes to the price and
     * rating count.
     */
    Typeface typeJosefinLight, JosefinSansBold;
    Typeface typeJosefinSemiBold;
    /**
     * Held by reference. Bind and click index it with the holder's adapter position without
     * copying it.
     */
    List<AstrologerBriefSummaryResult> smtoplist;
    /**
     * Created once and never changed in this class. Every click passes this same instance to the
     * listener.
     */
    private FilterFieldsForAstroList filterFields;
    /**
     * May be null. A tap then does nothing.
     */
    AstroListClick lisner;
    private DecimalFormat mDecimalFormat;


    public AstroListHoreZonteal(Context context, List<AstrologerBriefSummaryResult> smtoplist, AstroListClick lisner) {
        this.context = context;
        this.smtoplist = smtoplist;
        this.lisner = lisner;
        this.filterFields = new FilterFieldsForAstroList();
        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        typeJosefinLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");

        // The "0.00" pattern always prints two fraction digits, so 7.5 becomes "7.50" and 7.25
        // stays "7.25". Formatting follows the default locale's decimal separator.
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat.setMaximumFractionDigits(2);
    }

    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrolisthorezontaladapter_new, parent, false);
        return new AstroList(view);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position, not the position argument, is used for every
        // lookup in this bind.
        int posi = holder.getAdapterPosition();
        if (holder instanceof AstroList) {
            // A login id of 0 marks a placeholder row. The branch for it resets the image and the
            // background, and clears the name, price and offer banner.
            if (smtoplist.get(posi).getAstrologerLoginId() != 0) {

                // INVISIBLE keeps the badge's space in the layout, so rows with and without the
                // badge line up.
                if (smtoplist.get(posi).isExclusive()) {
                    ((AstroList) holder).exclusive_image.setVisibility(View.VISIBLE);
                } else {
                    ((AstroList) holder).exclusive_image.setVisibility(View.INVISIBLE);

                }
                // Requires a non-null phone charge with a non-null currency. The comparison
                // ignores case, and any code other than INR gets the dollar icon.
                if (smtoplist.get(posi).getPhoneCharge().getCurrency().equalsIgnoreCase("INR")) {
                    ((AstroList) holder).image_sign.setImageResource(R.drawable.rupee_gray_light);
                } else {
                    ((AstroList) holder).image_sign.setImageResource(R.drawable.dollar_gray_light);
                }
                // The offer flag is checked twice: here it chooses the price layout, and further
                // down it chooses the banner.
                if (smtoplist.get(posi).getIsOfferApplied()) {
                    // When an offer is flagged but has no offer charge, the row falls back to the
                    // plain price with no strike-through.
                    if (smtoplist.get(posi).getOfferPhoneCharge() != null) {
                        ((AstroList) holder).tvOfferCurrency.setVisibility(View.VISIBLE);
                        // d and d1 are the fractional parts of the regular and offer prices. They
                        // choose between a whole-number and a two-decimal display. For example,
                        // 15.0 shows "15/Min" and 15.5 shows "15.50/Min". A null regular price
                        // value leaves price_text as it was.
                        double d = smtoplist.get(posi).getPhoneCharge().getValue() != null ? smtoplist.get(posi).getPhoneCharge().getValue() - smtoplist.get(posi).getPhoneCharge().getValue().intValue() : 0;
                        // The offer value is dereferenced without a null check, so it must be
                        // present whenever an offer charge exists.
                        double d1 = smtoplist.get(posi).getOfferPhoneCharge().getValue() - smtoplist.get(posi).getOfferPhoneCharge().getValue().intValue();
                        // regular price is shown struck through next to the offer price
                        ((AstroList) holder).price_text.setPaintFlags(((AstroList) holder).price_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Fraction test, for example 12.5 gives d = 0.5 and prints "12.50/Min".
                        // For a negative value such as -2.5, d is -0.5, so the whole-number branch
                        // prints -2, because intValue truncates toward zero.
                        if (d > 0) {
                            ((AstroList) holder).price_text.setText(mDecimalFormat.format(smtoplist.get(posi).getPhoneCharge().getValue()) + "/Min");
                        } else if (smtoplist.get(posi).getPhoneCharge().getValue() != null) {
                            ((AstroList) holder).price_text.setText(smtoplist.get(posi).getPhoneCharge().getValue().intValue() + "/Min");
                        }
                        // Same rule for the offer price: 9.99 prints "9.99/Min" and 10.0 prints
                        // "10/Min".
                        if (d1 > 0) {
                            ((AstroList) holder).tvOfferCurrency.setText(mDecimalFormat.format(smtoplist.get(posi).getOfferPhoneCharge().getValue()) + "/Min");
                        } else {
                            ((AstroList) holder).tvOfferCurrency.setText(smtoplist.get(posi).getOfferPhoneCharge().getValue().intValue() + "/Min");

                        }
                    } else {
                        ((AstroList) holder).price_text.setPaintFlags(((AstroList) holder).price_text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        ((AstroList) holder).tvOfferCurrency.setVisibility(View.GONE);
                        // The strike-through is cleared first so a recycled row that last showed
                        // an offer loses it. The price text is set only when a value is present.
                        if (smtoplist.get(posi).getPhoneCharge().getValue() != null) {
                            double d = smtoplist.get(posi).getPhoneCharge().getValue() - smtoplist.get(posi).getPhoneCharge().getValue().intValue();
                            if (d > 0) {
                                ((AstroList) holder).price_text.setText(mDecimalFormat.format(smtoplist.get(posi).getPhoneCharge().getValue()) + "/Min");
                            } else {
                                ((AstroList) holder).price_text.setText(smtoplist.get(posi).getPhoneCharge().getValue().intValue() + "/Min");
                            }
                        }
                    }
                } else {
                    ((AstroList) holder).price_text.setPaintFlags(((AstroList) holder).price_text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    ((AstroList) holder).tvOfferCurrency.setVisibility(View.GONE);
                    // No offer at all: same whole-or-two-decimal rule as above, with the
                    // strike-through cleared and the offer price hidden.
                    if (smtoplist.get(posi).getPhoneCharge().getValue() != null) {
                        double d = smtoplist.get(posi).getPhoneCharge().getValue() - smtoplist.get(posi).getPhoneCharge().getValue().intValue();
                        if (d > 0) {
                            ((AstroList) holder).price_text.setText(mDecimalFormat.format(smtoplist.get(posi).getPhoneCharge().getValue()) + "/Min");
                        } else {
                            ((AstroList) holder).price_text.setText(smtoplist.get(posi).getPhoneCharge().getValue().intValue() + "/Min");
                        }
                    }

                }
                ((AstroList) holder).lineavAstroClick.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundcolorapp));
                // Banner and shimmer appear only for offer rows. Otherwise the shimmer is stopped
                // and hidden so a recycled row does not keep animating.
                if (smtoplist.get(posi).getIsOfferApplied()) {
                    ((AstroList) holder).relOfferImage.setVisibility(View.VISIBLE);
                    // The shimmer is started only on API 21 and above. Below that it is stopped,
                    // but its visibility is left unchanged here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ((AstroList) holder).mShimmerViewContainer.setVisibility(View.VISIBLE);
                        ((AstroList) holder).mShimmerViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                        ((AstroList) holder).mShimmerViewContainer.startShimmer();
                    } else {
                        ((AstroList) holder).mShimmerViewContainer.stopShimmer();
                    }
                    // Joins first and last names with a space. A first name alone leaves a
                    // trailing space, and a last name alone has none.
                    StringBuilder offerFullName = new StringBuilder();
                    if (smtoplist.get(posi).getOfferFirstName() != null) {
                        offerFullName.append(smtoplist.get(posi).getOfferFirstName()).append(" ");
                    }
                    if (smtoplist.get(posi).getOfferLastName() != null) {
                        offerFullName.append(smtoplist.get(posi).getOfferLastName());
                    }
                    // When both offer names are null the text is not set, so offerName keeps
                    // whatever the recycled row showed before.
                    if (!offerFullName.toString().isEmpty()) {
                        ((AstroList) holder).offerName.setText(offerFullName.toString());
                    }
                } else {
                    ((AstroList) holder).mShimmerViewContainer.setVisibility(View.GONE);
                    ((AstroList) holder).mShimmerViewContainer.stopShimmer();
                    ((AstroList) holder).relOfferImage.setVisibility(View.GONE);
                }

                // A null last name shows the first name alone. Otherwise both names are joined
                // with a space.
                if (smtoplist.get(posi).getLastName() != null) {
                    ((AstroList) holder).tvAstroName.setText(smtoplist.get(posi).getFirstName() + " " + smtoplist.get(posi).getLastName());
                } else {
                    ((AstroList) holder).tvAstroName.setText(smtoplist.get(posi).getFirstName());
                }
                // Exceptions in the type and rating block go to Crashlytics and are printed, and
                // the image load below still runs.
                try {
                    // A non-null astrologer type shows the type label in the second rating layout
                    // and hides the first. Otherwise the first layout shows the average rating.
                    if (smtoplist.get(posi).getAstrologerType() != null) {
                        ((AstroList) holder).relNewAstro.setVisibility(View.VISIBLE);
                        ((AstroList) holder).ratingBar2.setVisibility(View.VISIBLE);
                        ((AstroList) holder).ratingBar1.setVisibility(View.GONE);
                        ((AstroList) holder).tvAstroNew.setText(smtoplist.get(posi).getAstrologerType());
                    } else {
                        ((AstroList) holder).relNewAstro.setVisibility(View.GONE);
                        ((AstroList) holder).ratingBar2.setVisibility(View.GONE);
                        ((AstroList) holder).ratingBar1.setVisibility(View.VISIBLE);
                        // The review text is set only when the rating and its decimal value are
                        // both non-null. The text shown is the string form, not the decimal.
                        if (smtoplist.get(posi).getAstrologerAverageRating() != null && smtoplist.get(posi).getAstrologerAverageRating().getValueDecimal() != null) {
                            ((AstroList) holder).tvAstroReview.setText(smtoplist.get(posi).getAstrologerAverageRating().getValueStr());
                        }

                    }

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                try {
                    // The URL is the astroimage string resource followed by the profile image
                    // path. NO_CACHE and NO_STORE skip reading and writing the memory cache, and
                    // NetworkPolicy.NO_CACHE skips the disk cache, so each bind fetches again.
                    Picasso.get().load(context.getResources().getString(R.string.astroimage) + smtoplist.get(posi).getProfileImage())
                            .transform(new CircleTransFormForPicasso())
                            .placeholder(R.drawable.pandit1_ji)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE)
                            .error(R.drawable.pandit1_ji).into(((AstroList) holder).imgvAstroImage);

                } catch (Exception e) {
                    // A failure to start the load is reported but not rethrown, so the row keeps
                    // the name and prices already set.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            } else {
                ((AstroList) holder).imgvAstroImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pandit1_ji));
                ((AstroList) holder).lineavAstroClick.setBackgroundColor(ContextCompat.getColor(context, R.color.black_trans80));
                ((AstroList) holder).mShimmerViewContainer.stopShimmer();
                ((AstroList) holder).mShimmerViewContainer.setVisibility(View.GONE);
                ((AstroList) holder).relOfferImage.setVisibility(View.GONE);
                ((AstroList) holder).tvOfferCurrency.setVisibility(View.GONE);
                ((AstroList) holder).tvAstroName.setText("");
                ((AstroList) holder).price_text.setText("");
            }
        }
    }


    /**
     * Inner class, so it uses the adapter's typefaces, list, listener, context and filter object
     * directly.
     */
    private class AstroList extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Typefaces are applied once here, at creation, rather than on each bind.
         */
        public AstroList(View view) {
            super(view);
            mShimmerViewContainer = view.findViewById(R.id.mShimmerViewContainer);
            offerName = view.findViewById(R.id.offerName);
            tvOfferCurrency = view.findViewById(R.id.tvOfferCurrency);
            tvAstroReview = view.findViewById(R.id.tvAstroReview);
            tvAstroReview.setTypeface(JosefinSansBold);
            ratingBar1 = view.findViewById(R.id.ratingBar1);
            ratingBar2 = view.findViewById(R.id.ratingBar2);
            relOfferImage = view.findViewById(R.id.relOfferImage);
            relAstroRating = view.findViewById(R.id.relAstroRating);
            relNewAstro = view.findViewById(R.id.relNewAstro);
            tvAstroNew = view.findViewById(R.id.tvAstroNew);
            tvAstroNew.setTypeface(JosefinSansBold);
            tvAstroName = view.findViewById(R.id.tvAstroName);
            tvAstroName.setTypeface(typeJosefinSemiBold);

            tvAstrosubName = view.findViewById(R.id.tvAstrosubName);
            tvAstrosubName.setTypeface(typeJosefinSemiBold);

            price_text = view.findViewById(R.id.price_text);
            rating_count = view.findViewById(R.id.rating_count);
            image_sign = view.findViewById(R.id.image_sign);
            star_rat = view.findViewById(R.id.star_rat);

            price_text.setTypeface(typeJosefinLight);
            rating_count.setTypeface(typeJosefinLight);

            imgvAstroImage = view.findViewById(R.id.imgvAstroImage);

            lineavAstroClick = view.findViewById(R.id.lineavAstroClick);
            // Only the row container is registered, so onClick receives only this view's id.
            lineavAstroClick.setOnClickListener(this);

            exclusive_image = view.findViewById(R.id.exclusive_image);
        }

        RelativeLayout ratingBar1, ratingBar2, relOfferImage, relNewAstro;
        ImageView exclusive_image, image_sign, star_rat, imgvAstroImage;
        TextView offerName, tvOfferCurrency, tvAstroReview, tvAstroNew;
        TextView price_text, rating_count;
        TextView tvAstroName, tvAstrosubName;
        ShimmerFrameLayout mShimmerViewContainer;
        RelativeLayout lineavAstroClick, relAstroRating;

        @Override
        public void onClick(View view) {
            // May be NO_POSITION (-1) while an update is pending, and the bounds check below
            // rejects it.
            int pos = getAdapterPosition();
            switch (view.getId()) {
                case R.id.lineavAstroClick:
                    // Static network flag read at tap time. When it is false, a toast replaces the
                    // listener call.
                    if (CommenUtil.networkConnectionCheck) {
                        // Placeholder rows with login id 0, out-of-range positions and a null
                        // listener all drop the tap silently.
                        if (pos >= 0 && pos < smtoplist.size() && lisner != null && smtoplist.get(pos).getAstrologerLoginId() != 0) {
                            // Passes the shared filter object exactly as it is, since this adapter
                            // never sets any field on it.
                            lisner.onClickAstro(pos, filterFields);
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
