/*
 * Row holder for the live-shows list. The constructor checks that the item layout contains every
 * required child view, builds a LayoutVariantBinding from those views and attaches three click
 * listeners, each tagged with the action that LiveStreamClickListener switches on.
 * changeFollowStatus restyles the follow text view for the followed or unfollowed state using the
 * adapter's context. BackgroundTarget later writes into binding.secondaryCard, so it relies on the
 * binding built here.
 */
package livestream;

import adapters.LiveShowsAdapter;
import app.binding.LayoutVariantBinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.utils.CircleImageView;

public final class AstrologerViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Set only when every required view is found. Otherwise the constructor throws, so a
     * constructed holder always has a binding.
     */
    public final LayoutVariantBinding binding;
    /**
     * Gives access to the items list, context, host and action listener that the click handling
     * and the restyling read.
     */
    public final LiveShowsAdapter adapter;

    public AstrologerViewHolder2(LiveShowsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        /*
         * ViewBinding check
         */
        View rootView = view;
        // i always holds the resource id being looked up, so when a lookup fails the exception
        // below names that exact view. Views are checked in a fixed order, and the first missing
        // one ends the search.
        int i = 2131362008;
        ConstraintLayout secondaryCard = ViewBindings.findChildViewById(rootView, 2131362008);
        if (secondaryCard != null) {
            i = 2131362057;
            // Guidelines and a few text views are only checked for presence; they are not passed
            // into the binding.
            if (((Guideline) ViewBindings.findChildViewById(view, 2131362057)) != null) {
                i = 2131362388;
                CircleImageView ivAvatar = ViewBindings.findChildViewById(view, 2131362388);
                if (ivAvatar != null) {
                    i = 2131362735;
                    if (((Guideline) ViewBindings.findChildViewById(view, 2131362735)) != null) {
                        i = 2131365229;
                        if (((Guideline) ViewBindings.findChildViewById(view, 2131365229)) != null) {
                            i = 2131365509;
                            if (((Guideline) ViewBindings.findChildViewById(view, 2131365509)) != null) {
                                i = 2131366390;
                                TextView tvAstrologerName = ViewBindings.findChildViewById(rootView, 2131366390);
                                if (tvAstrologerName != null) {
                                    i = 2131366391;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131366391)) != null) {
                                        i = 2131366450;
                                        TextView tvSpeciality = ViewBindings.findChildViewById(rootView, 2131366450);
                                        if (tvSpeciality != null) {
                                            i = 2131365836;
                                            TextView txtFollow = ViewBindings.findChildViewById(rootView, 2131365836);
                                            if (txtFollow != null) {
                                                i = 2131366543;
                                                TextView tvTagPrice = ViewBindings.findChildViewById(rootView, 2131366543);
                                                if (tvTagPrice != null) {
                                                    i = 2131366546;
                                                    TextView tvExperience = ViewBindings.findChildViewById(rootView, 2131366546);
                                                    if (tvExperience != null) {
                                                        i = 2131366547;
                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131366547)) != null) {
                                                            i = 2131366644;
                                                            TextView tvRating = ViewBindings.findChildViewById(rootView, 2131366644);
                                                            if (tvRating != null) {
                                                                i = 2131366699;
                                                                TextView tvSpeakingLanguage = ViewBindings.findChildViewById(rootView, 2131366699);
                                                                if (tvSpeakingLanguage != null) {
                                                                    i = 2131367078;
                                                                    View viewOne = ViewBindings.findChildViewById(rootView, 2131367078);
                                                                    if (viewOne != null) {
                                                                        i = 2131367085;
                                                                        View viewTwo = ViewBindings.findChildViewById(rootView, 2131367085);
                                                                        if (viewTwo != null) {
                                                                            // The root view is cast to CardView, so the layout
                                                                            // root must be a CardView or this throws
                                                                            // ClassCastException.
                                                                            this.binding = new LayoutVariantBinding((CardView) view, secondaryCard, ivAvatar, tvAstrologerName, tvSpeciality, txtFollow, tvTagPrice, tvExperience, tvRating, tvSpeakingLanguage, viewOne, viewTwo);
                                                                            // Action 0 on the whole card opens the show, 1 on
                                                                            // the avatar reports an info click, and 2 on the
                                                                            // follow text reports a follow click.
                                                                            view.setOnClickListener(new LiveStreamClickListener(this, 0));
                                                                            ivAvatar.setOnClickListener(new LiveStreamClickListener(this, 1));
                                                                            txtFollow.setOnClickListener(new LiveStreamClickListener(this, 2));
                                                                            // Returning here skips the throw that reports a
                                                                            // missing view.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Restyles view in place. If any drawable lookup returns null the view is left unchanged, and
     * any exception is swallowed, so a styling failure never reaches the caller.
     */
    public final void changeFollowStatus(boolean isFollow, TextView view) {
        LiveShowsAdapter adapter = this.adapter;
        try {
            if (isFollow) {
                // When isFollow is true, the drawable held in unfollow becomes the start icon and
                // the background is tinted with the color resource.
                Drawable unfollow = ContextCompat.getDrawable(adapter.context, 2131232131);
                Drawable fillPurple = ContextCompat.getDrawable(adapter.context, 2131232453);
                int color = ContextCompat.getColor(adapter.context, 2131099792);
                if (unfollow != null && fillPurple != null) {
                    // mutate gives this drawable its own state, so tinting it does not change
                    // other drawables loaded from the same resource.
                    fillPurple = fillPurple.mutate();
                    DrawableCompat.setTint(fillPurple, color);
                    view.setCompoundDrawablesWithIntrinsicBounds(unfollow, null, null, null);
                    view.setText(adapter.context.getString(2132018067));
                    view.setBackground(fillPurple);
                    // The view is made visible only in the branches that finish styling, so a
                    // failed lookup leaves its visibility as it was.
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                Drawable fillPurple = ContextCompat.getDrawable(adapter.context, 2131232453);
                Drawable follow = ContextCompat.getDrawable(adapter.context, 2131232480);
                if (follow != null && fillPurple != null) {
                    fillPurple = fillPurple.mutate();
                    // Removing the tint makes the unfollowed background differ from the tinted
                    // followed one.
                    fillPurple.setTintList(null);
                    view.setCompoundDrawablesWithIntrinsicBounds(follow, null, null, null);
                    view.setText(adapter.context.getString(2132018064));
                    view.setBackground(fillPurple);
                    view.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
