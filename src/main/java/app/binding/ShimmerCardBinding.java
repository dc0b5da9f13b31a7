/*
 * Builds a binding for the layout_shimmer_card_view card by inflating it and resolving each
 * required child view by id into a public field. The two-argument inflate does every lookup in a
 * fixed order and stops at the first missing view by calling throwMissingException, which turns
 * the id into its resource name for the error message. The three-argument inflate wraps it and
 * attaches the root to the parent only afterwards, so a layout that failed validation is never
 * attached. badgeText is filled in after construction and, unlike the constructor's fields, may
 * end up null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatarImage;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageView secondaryIcon;
    public final LinearLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;
    public final MaterialCardView cardView;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView dateText;
    public final TextView authorText;
    public final TextView categoryText;
    public final TextView durationText;
    public final TextView countText;
    // The recommendation card's badge ("Exclusive", the offer's name)
    public TextView badgeText;

    /**
     * Stores the views as given, without checks; inflate is the path that guarantees they are
     * non-null, so direct callers of the constructor own that rule.
     */
    public ShimmerCardBinding(LinearLayout root, ShapeableImageView avatarImage,
                              ImageView leadingIcon, ImageView trailingIcon, ImageView secondaryIcon,
                              LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout,
                              TextView titleText, MaterialCardView cardView, TextView subtitleText,
                              TextView priceText, TextView ratingText, TextView dateText,
                              TextView authorText, TextView categoryText, TextView durationText,
                              TextView countText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.secondaryIcon = secondaryIcon;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.categoryText = categoryText;
        this.durationText = durationText;
        this.countText = countText;
    }

    /** As {@link #inflate(LayoutInflater, ViewGroup)}, then added to parent when attachToParent is set. */
    public static ShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is first inflated without attaching, so the parent only supplies layout params;
        // when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        ShimmerCardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.root);
        }
        return binding;
    }

    /**
     * Inflates with attachToRoot false, so parent, which may be null, only lends layout params. It
     * then checks each required id in turn; the first missing one ends the call with an exception
     * and no binding is built.
     */
    public static ShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_shimmer_card_view, parent, false);
        // index always holds the id just looked up, so the error path reports the view that was
        // actually missing; for example, if leading_icon is absent, index equals R.id.leading_icon
        // when throwMissingException runs.
        int index = R.id.avatar_image;

        // findChildViewById searches the inflated tree beneath root rather than root itself.
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(root, R.id.avatar_image);
        if (avatarImage == null) {
            // throwMissingException always throws, so reaching the next step means the view was
            // found; these checks are what make every constructor argument non-null.
            throwMissingException(root, index);
        }
        index = R.id.leading_icon;
        ImageView leadingIcon = ViewBindings.findChildViewById(root, R.id.leading_icon);
        if (leadingIcon == null) {
            throwMissingException(root, index);
        }

        index = R.id.trailing_icon;
        ImageView trailingIcon = ViewBindings.findChildViewById(root, R.id.trailing_icon);
        if (trailingIcon == null) {
            throwMissingException(root, index);
        }

        ImageView secondaryIcon;
        // The three star views, and later text_layout and titles, are validated the same way, so
        // the layout must contain them for inflation to succeed.
        index = R.id.star_1;
        ImageView star1 = ViewBindings.findChildViewById(root, index);
        if (star1 == null) {
            throwMissingException(root, index);
        }

        index = R.id.star_2;
        ImageView star2 = ViewBindings.findChildViewById(root, index);
        if (star2 == null) {
            throwMissingException(root, index);
        }

        index = R.id.star_3;
        ImageView star3 = ViewBindings.findChildViewById(root, index);
        if (star3 == null) {
            throwMissingException(root, index);
        }

        index = R.id.secondary_icon;
        secondaryIcon = ViewBindings.findChildViewById(root, index);
        if (secondaryIcon == null) {
            throwMissingException(root, index);
        }

        index = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.content_layout);
        if (contentLayout == null) {
            throwMissingException(root, index);
        }

        index = R.id.shimmer_layout;
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, R.id.shimmer_layout);
        if (shimmerLayout == null) {
            throwMissingException(root, index);
        }

        ConstraintLayout textLayout;
        index = R.id.text_layout;
        textLayout = ViewBindings.findChildViewById(root, index);
        if (textLayout == null) {
            throwMissingException(root, index);
        }

        TextView titleText;
        index = R.id.title_text;
        titleText = ViewBindings.findChildViewById(root, index);
        if (titleText == null) {
            throwMissingException(root, index);
        }

        ConstraintLayout titles;
        index = R.id.titles;
        titles = ViewBindings.findChildViewById(root, index);
        if (titles == null) {
            throwMissingException(root, index);
        }

        MaterialCardView cardView;
        index = R.id.card_view;
        cardView = ViewBindings.findChildViewById(root, index);
        if (cardView == null) {
            throwMissingException(root, index);
        }

        TextView subtitleText;
        index = R.id.subtitle_text;
        subtitleText = ViewBindings.findChildViewById(root, index);
        if (subtitleText == null) {
            throwMissingException(root, index);
        }

        TextView priceText;
        index = R.id.price_text;
        priceText = ViewBindings.findChildViewById(root, index);
        if (priceText == null) {
            throwMissingException(root, index);
        }

        TextView ratingText;
        index = R.id.rating_text;
        ratingText = ViewBindings.findChildViewById(root, index);
        if (ratingText == null) {
            throwMissingException(root, index);
        }

        TextView dateText;
        index = R.id.date_text;
        dateText = ViewBindings.findChildViewById(root, index);
        if (dateText == null) {
            throwMissingException(root, index);
        }

        TextView authorText;
        index = R.id.author_text;
        authorText = ViewBindings.findChildViewById(root, index);
        if (authorText == null) {
            throwMissingException(root, index);
        }

        TextView categoryText;
        index = R.id.category_text;
        categoryText = ViewBindings.findChildViewById(root, index);
        if (categoryText == null) {
            throwMissingException(root, index);
        }

        TextView durationText;
        index = R.id.duration_text;
        durationText = ViewBindings.findChildViewById(root, index);
        if (durationText == null) {
            throwMissingException(root, index);
        }

        TextView countText;
        index = R.id.count_text;
        countText = ViewBindings.findChildViewById(root, index);
        if (countText == null) {
            throwMissingException(root, index);
        }

        // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException
        // is thrown, after all lookups have passed.
        ShimmerCardBinding binding = new ShimmerCardBinding((LinearLayout) root, avatarImage,
                leadingIcon, trailingIcon,
                secondaryIcon, contentLayout, shimmerLayout, titleText, cardView,
                subtitleText, priceText, ratingText, dateText, authorText, categoryText,
                durationText, countText);
        // badge_text is optional: it goes through root.findViewById with no check, so the field
        // stays null when the layout lacks that id, and because the field is not final it can be
        // assigned again later.
        binding.badgeText = root.findViewById(R.id.badge_text);
        return binding;
    }

    /**
     * Resolves the numeric id to its package:type/entry resource name for the message; the id must
     * be a valid resource, or getResourceName throws Resources.NotFoundException instead of the
     * NullPointerException.
     */
    private static void throwMissingException(View view, int id) {
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout root, the view callers add to a hierarchy themselves when they
        // did not attach it during inflate.
        return root;
    }
}
