/*
 * Lists reviews from an ArrayList of the API bean List, one reviewadapterlist row per entry, all
 * using the single MyViewHolder type. onBindViewHolder fills each row from astroReview: the rating
 * number, reviewer name, review text or "-", the date and time strings, and the reply text only
 * when it exists and is approved. When userMyReview is non-null, row 0 is labelled "Your Review"
 * and given the RatingBackGround color, though its data still comes from astroReview. Each row
 * then turns its rating into five star images, with a trailing half star for a fractional part.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean.List;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReviewListAdapter extends RecyclerView.Adapter {
    private static final int Type_UserReview = 0;
    private static final int TYPE_AstrologerReviews = 1;
    /**
     * Typefaces are loaded once in the constructor and applied to the row views in the
     * MyViewHolder constructor.
     */
    Typeface JosefinRegular;
    Typeface typeJosefinSemiBold, typeJosefinSemiBoldItalic;
    private boolean isPackSelected = false;
    private ArrayList<List> astroReview;
    /**
     * Checked only against null, to decide whether row 0 is shown as the user's own review.
     */
    private List userMyReview;
    private Context context;
    private int previousSelected;

    public ReviewListAdapter(Context context, ArrayList<List> astroReview, List userMyReview) {
        this.astroReview = astroReview;
        this.context = context;
        this.userMyReview = userMyReview;

        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
         typeJosefinSemiBoldItalic = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLDITALIC.TTF");
    }


    @Override
    public int getItemCount() {
        // The row count is the review list alone; userMyReview adds no extra row.
        return astroReview.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, since getItemViewType always returns TYPE_AstrologerReviews.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reviewadapterlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        if (holder instanceof MyViewHolder) {
            // This branch reads astroReview.get(0), so the "Your Review" label goes on whatever
            // review sits first in astroReview.
            if (userMyReview != null && pos == 0) {
                ((MyViewHolder) holder).tvAstroReview.setText(astroReview.get(pos).getRating().toString());
                ((MyViewHolder) holder).username.setText("Your Review");
                // A reply is shown only if present and approved; otherwise the text is cleared and
                // the box hidden, which also removes a reply left on a recycled holder.
                if (astroReview.get(pos).getReviewResponse() != null) {
                    if (astroReview.get(pos).getIsReviewResponseApproved()) {
                        ((MyViewHolder) holder).tvAstrologerReview.setText(astroReview.get(pos).getReviewResponse());
                        ((MyViewHolder) holder).relAstroReview.setVisibility(View.VISIBLE);
                    } else {
                        ((MyViewHolder) holder).tvAstrologerReview.setText("");
                        ((MyViewHolder) holder).relAstroReview.setVisibility(View.GONE);
                    }
                } else {
                    ((MyViewHolder) holder).tvAstrologerReview.setText("");
                    ((MyViewHolder) holder).relAstroReview.setVisibility(View.GONE);
                }
                // A null review text shows as "-".
                if (astroReview.get(pos).getReview() != null) {
                    ((MyViewHolder) holder).tvReviewDiscription.setText(astroReview.get(pos).getReview());
                } else {
                    ((MyViewHolder) holder).tvReviewDiscription.setText("-");
                }
                ((MyViewHolder) holder).tvDate.setText(astroReview.get(pos).getCreatedDate().getDateStr());
                ((MyViewHolder) holder).tvTime.setText(astroReview.get(pos).getCreatedDate().getTimeStr());
                ((MyViewHolder)holder).cardviewMain.setBackgroundColor(ContextCompat.getColor(context, R.color.RatingBackGround));
            } else {
                ((MyViewHolder)holder).cardviewMain.setBackgroundColor(ContextCompat.getColor(context, R.color.ColorWhite));
                ((MyViewHolder) holder).tvAstroReview.setText(astroReview.get(pos).getRating().toString());
                // Rows reaching this branch are first reset to white, so a holder recycled from
                // row 0 loses RatingBackGround. First and last names are joined with a space. A
                // lone first name is shown by itself, and any row without a first name, even one
                // with a last name, gets a blank name.
                if(astroReview.get(pos).getUserFirstName()!=null&&astroReview.get(pos).getUserLastName()!=null) {
                    ((MyViewHolder) holder).username.setText(astroReview.get(pos).getUserFirstName() + " " + astroReview.get(pos).getUserLastName());
                }else {
                    if(astroReview.get(pos).getUserFirstName()!=null) {
                        ((MyViewHolder) holder).username.setText(astroReview.get(pos).getUserFirstName());
                    }else {
                        ((MyViewHolder) holder).username.setText("");
                    }
                }
                // Same approved-reply rule as the own-review row.
                if (astroReview.get(pos).getReviewResponse() != null) {
                    if (astroReview.get(pos).getIsReviewResponseApproved()) {
                        ((MyViewHolder) holder).tvAstrologerReview.setText(astroReview.get(pos).getReviewResponse());
                        ((MyViewHolder) holder).relAstroReview.setVisibility(View.VISIBLE);
                    } else {
                        ((MyViewHolder) holder).tvAstrologerReview.setText("");
                        ((MyViewHolder) holder).relAstroReview.setVisibility(View.GONE);
                    }
                } else {
                    ((MyViewHolder) holder).tvAstrologerReview.setText("");
                    ((MyViewHolder) holder).relAstroReview.setVisibility(View.GONE);
                }
                if(astroReview.get(pos).getReview()!=null) {
                    ((MyViewHolder) holder).tvReviewDiscription.setText(astroReview.get(pos).getReview());
                }else {
                    ((MyViewHolder) holder).tvReviewDiscription.setText("-");
                }
                ((MyViewHolder) holder).tvDate.setText(astroReview.get(pos).getCreatedDate().getDateStr());
                ((MyViewHolder) holder).tvTime.setText(astroReview.get(pos).getCreatedDate().getTimeStr());
            }
                // An exception in the star drawing, such as a rating whose toString does not parse
                // as a float, is recorded to Crashlytics and printed; the stars then keep whatever
                // images the holder already had.
                try {
                    if (astroReview.get(pos).getRating() != null) {
                        float f = Float.parseFloat(astroReview.get(pos).getRating().toString());
                        // i is the whole part and myDecimal the fraction, so 3.5 gives i = 3 and
                        // myDecimal = 0.5.
                        int i = (int) f;
                        float myDecimal = f - i;

                        DecimalFormat df = new DecimalFormat("0.0");
                        df.setMaximumFractionDigits(2);

                        // Ratings below 1 take the all-gray branch, so 0.5 shows no half star.
                        if (i > 0) {
                            // A fraction adds one more star to draw, and that last one becomes the
                            // half star: 3.5 becomes i = 4, with stars 1-3 orange and star 4 half.
                            if (myDecimal > 0) {
                                i++;
                            }
                            for (int st = 1; st <= i; st++) {
                                if (myDecimal > 0 && st == i) {
                                    if (st == 1) {
                                        ((MyViewHolder) holder).star1.setImageResource(R.drawable.half_star);
                                    }
                                    if (st == 2) {
                                        ((MyViewHolder) holder).star2.setImageResource(R.drawable.half_star);
                                    }
                                    if (st == 3) {
                                        ((MyViewHolder) holder).star3.setImageResource(R.drawable.half_star);
                                    }
                                    if (st == 4) {
                                        ((MyViewHolder) holder).star4.setImageResource(R.drawable.half_star);
                                    }
                                    if (st == 5) {
                                        ((MyViewHolder) holder).star5.setImageResource(R.drawable.half_star);
                                    }
                                } else {
                                    if (st == 1) {
                                        ((MyViewHolder) holder).star1.setImageResource(R.drawable.orange_star);
                                    }
                                    if (st == 2) {
                                        ((MyViewHolder) holder).star2.setImageResource(R.drawable.orange_star);
                                    }
                                    if (st == 3) {
                                        ((MyViewHolder) holder).star3.setImageResource(R.drawable.orange_star);
                                    }
                                    if (st == 4) {
                                        ((MyViewHolder) holder).star4.setImageResource(R.drawable.orange_star);
                                    }
                                    if (st == 5) {
                                        ((MyViewHolder) holder).star5.setImageResource(R.drawable.orange_star);
                                    }

                                    // Each full-star pass also grays the stars after i, so 3.5 (i
                                    // = 4) grays star 5 and 2.0 grays stars 3-5. Every path that
                                    // ends without an exception sets all five images, which clears
                                    // a recycled holder's old stars. For i above 5, as from 5.5,
                                    // the extra pass matches no star view.
                                    if (i < 5) {
                                        if (i == 4) {
                                            ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                                        }
                                        if (i == 3) {
                                            ((MyViewHolder) holder).star4.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                                        }
                                        if (i == 2) {
                                            ((MyViewHolder) holder).star3.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star4.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                                        }
                                        if (i == 1) {
                                            ((MyViewHolder) holder).star2.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star3.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star4.setImageResource(R.drawable.gray_star);
                                            ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                                        }
                                    }
                                }
                            }
                        } else {
                            ((MyViewHolder) holder).star1.setImageResource(R.drawable.gray_star);
                            ((MyViewHolder) holder).star2.setImageResource(R.drawable.gray_star);
                            ((MyViewHolder) holder).star3.setImageResource(R.drawable.gray_star);
                            ((MyViewHolder) holder).star4.setImageResource(R.drawable.gray_star);
                            ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                        }
                    } else {
                        ((MyViewHolder) holder).star1.setImageResource(R.drawable.gray_star);
                        ((MyViewHolder) holder).star2.setImageResource(R.drawable.gray_star);
                        ((MyViewHolder) holder).star3.setImageResource(R.drawable.gray_star);
                        ((MyViewHolder) holder).star4.setImageResource(R.drawable.gray_star);
                        ((MyViewHolder) holder).star5.setImageResource(R.drawable.gray_star);
                    }

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always the same type, so row 0's different look comes only from onBindViewHolder.
        int viewType=TYPE_AstrologerReviews;
        return viewType;
    }

    /**
     * Looks up the row views and sets their typefaces once per holder, so binding only changes
     * text, images, visibility and background color.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAstrologerReview, username, tvDate, tvTime, tvAstroReview, tvReviewDiscription;
        RelativeLayout relAstroReview;
        ImageView star1, star2, star3, star4, star5;
        RelativeLayout cardviewMain;
        MyViewHolder( View itemView) {
            super(itemView);
            cardviewMain =(RelativeLayout) itemView.findViewById(R.id.cardviewMain);
            relAstroReview = (RelativeLayout) itemView.findViewById(R.id.relAstroReview);
            tvAstrologerReview = (TextView) itemView.findViewById(R.id.tvAstrologerReview);
            tvAstrologerReview.setTypeface(JosefinRegular);
            username = (TextView) itemView.findViewById(R.id.username);
            tvAstroReview = (TextView) itemView.findViewById(R.id.tvAstroReview);
            tvAstroReview.setTypeface(JosefinRegular);
            username.setTypeface(typeJosefinSemiBold);
            tvReviewDiscription = (TextView) itemView.findViewById(R.id.tvReviewDiscription);
            tvReviewDiscription.setTypeface(JosefinRegular);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvDate.setTypeface(typeJosefinSemiBoldItalic);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvTime.setTypeface(typeJosefinSemiBold);
            star1 = (ImageView) itemView.findViewById(R.id.star1);
            star2 = (ImageView) itemView.findViewById(R.id.star2);
            star3 = (ImageView) itemView.findViewById(R.id.star3);
            star4 = (ImageView) itemView.findViewById(R.id.star4);
            star5 = (ImageView) itemView.findViewById(R.id.star5);
        }
    }
}
