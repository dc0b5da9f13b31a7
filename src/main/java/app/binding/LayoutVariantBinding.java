/*
 * Binds six different layouts through one class. Each constructor stores its views in the same
 * twelve shared fields and fixes variant at a number from 0 to 5, so the runtime type behind a
 * field depends on which constructor built the binding. Two factories inflate the place-search and
 * redeem-code layouts, and bind wraps an already inflated RelativeLayout after checking every
 * required child. getRoot and the named getters read variant or the shared fields to return the
 * view each screen expects, so a caller must know the variant before casting any field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.utils.CircleImageView;
import com.poovam.pinedittextfield.LinePinField;

public final class LayoutVariantBinding implements ViewBinding {
    /** Which layout this binding was built for; decides the view returned by {@link #getRoot()}. */
    public final int variant;

    /**
     * The shared slots are declared with wide types because each variant stores a different widget
     * in the same field; for example listView is a RecyclerView in variant 0 but a TextView in
     * variants 1, 2, 3 and 5.
     */
    public final ViewGroup rootView;
    public final View primaryView;
    public final TextView title;
    public final View inputField;
    public final View secondaryCard;
    public final View iconOne;
    public final View iconTwo;
    public final View listView;
    public final View labelThree;
    public final View detailText;
    public final View labelFour;
    public final TextView subtitle;
    /** Variant 5 (the OTP sheet): its verify button and the button's text, as the OTP listener names them. */
    public View inputContainer;
    public View statusText;
    /** The phone-verify sheet's (variant 5) error line: its first text by id, the title slot; null in the other variants. */
    public TextView errorText;

    /**
     * Variant 0, the place-search layout built by inflate: a LinearLayout root with an EditText
     * input and a RecyclerView list.
     */
    public LayoutVariantBinding(LinearLayout rootView, RelativeLayout primaryView, TextView title, EditText inputField, LinearLayout secondaryCard, ImageView iconOne, ImageView iconTwo, RecyclerView listView, ImageView labelThree, RelativeLayout detailText, ImageView labelFour, TextView subtitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.title = title;
        this.inputField = inputField;
        this.secondaryCard = secondaryCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.listView = listView;
        this.labelThree = labelThree;
        this.detailText = detailText;
        this.labelFour = labelFour;
        this.subtitle = subtitle;
    }

    /**
     * Variant 1: a ConstraintLayout root whose other slots all hold text views, except
     * secondaryCard, which may be any View.
     */
    public LayoutVariantBinding(ConstraintLayout rootView, TextView title, View secondaryCard, TextView subtitle, TextView primaryView, TextView detailText, TextView inputField, TextView iconOne, TextView iconTwo, TextView labelThree, TextView labelFour, TextView listView) {
        this.variant = 1;
        this.rootView = rootView;
        this.title = title;
        this.secondaryCard = secondaryCard;
        this.subtitle = subtitle;
        this.primaryView = primaryView;
        this.detailText = detailText;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.listView = listView;
    }

    /**
     * Variant 2, built by bind: the outer RelativeLayout goes in primaryView, and rootView holds a
     * CardView instead; getRoot follows this by returning primaryView for this variant.
     */
    public LayoutVariantBinding(RelativeLayout primaryView, CardView rootView, CardView secondaryCard, ImageView iconOne, ImageView iconTwo, TextView title, TextView subtitle, TextView detailText, TextView inputField, TextView labelThree, TextView labelFour, TextView listView) {
        this.variant = 2;
        this.rootView = rootView;
        this.secondaryCard = secondaryCard;
        this.iconOne = iconOne;
        this.primaryView = primaryView;
        this.iconTwo = iconTwo;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.inputField = inputField;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.listView = listView;
    }

    /**
     * Variant 3, the redeem-code layout: thirteen view parameters for twelve slots, with
     * unusedView accepted and not stored.
     */
    public LayoutVariantBinding(ConstraintLayout rootView, ConstraintLayout secondaryCard, CardView primaryView, EditText inputField, Group detailText, ImageView iconOne, LottieAnimationView iconTwo, ProgressBar labelThree, TextView title, TextView subtitle, TextView labelFour, TextView unusedView, TextView listView) {
        this.variant = 3;
        this.rootView = rootView;
        this.secondaryCard = secondaryCard;
        this.primaryView = primaryView;
        this.inputField = inputField;
        this.detailText = detailText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.title = title;
        this.subtitle = subtitle;
        this.labelFour = labelFour;
        this.listView = listView;
    }

    /**
     * Variant 4: a CardView root with a CircleImageView in primaryView; labelFour and listView
     * take any View.
     */
    public LayoutVariantBinding(CardView rootView, ConstraintLayout secondaryCard, CircleImageView primaryView, TextView title, TextView subtitle, TextView detailText, TextView inputField, TextView iconOne, TextView iconTwo, TextView labelThree, View labelFour, View listView) {
        this.variant = 4;
        this.rootView = rootView;
        this.secondaryCard = secondaryCard;
        this.primaryView = primaryView;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.listView = listView;
    }

    /**
     * Variant 5: rootView holds an inner LinearLayout while the outer RelativeLayout goes in
     * primaryView, which getRoot returns. The last three assignments give labelFour, labelThree
     * and title second names, so each pair refers to one view object.
     */
    public LayoutVariantBinding(RelativeLayout primaryView, LinePinField secondaryCard, RelativeLayout detailText, RelativeLayout inputField, TextView title, TextView subtitle, LinearLayout rootView, TextView iconTwo, ImageView iconOne, TextView labelThree, RelativeLayout labelFour, TextView listView) {
        this.variant = 5;
        this.primaryView = primaryView;
        this.secondaryCard = secondaryCard;
        this.detailText = detailText;
        this.inputField = inputField;
        this.title = title;
        this.subtitle = subtitle;
        this.rootView = rootView;
        this.iconTwo = iconTwo;
        this.iconOne = iconOne;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.listView = listView;
        this.inputContainer = labelFour;
        this.statusText = labelThree;
        this.errorText = title;
    }

    /** The place search screen (variant 0): its layout inflated and its views bound by id. */
    public static LayoutVariantBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attach false keeps the view out of any hierarchy, and its root layout
        // params are not resolved against a parent; the caller attaches getRoot itself.
        LinearLayout root = (LinearLayout) inflater.inflate(com.telvavia.phone.advice.R.layout.layout_new_search_place, null, false);
        // findViewById returns null for an id absent from the layout, so a missing view shows up
        // later as a null field rather than failing here; each cast throws ClassCastException if
        // the view under that id has another type.
        return new LayoutVariantBinding(root,
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.primaryView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.title),
                (EditText) root.findViewById(com.telvavia.phone.advice.R.id.inputField),
                (LinearLayout) root.findViewById(com.telvavia.phone.advice.R.id.secondaryCard),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.iconOne),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.iconTwo),
                (RecyclerView) root.findViewById(com.telvavia.phone.advice.R.id.listView),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.labelThree),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.detailText),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.labelFour),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.subtitle));
    }

    /** The wallet's redeem-code dialog (variant 3): its layout inflated and its views bound by id. */
    public static LayoutVariantBinding inflateRedeemCode(android.view.LayoutInflater inflater) {
        // Uses the same unchecked lookups as inflate; here the root must be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.telvavia.phone.advice.R.layout.layout_redeem_code, null, false);
        // The null in the twelfth view position fills unusedView, which the variant-3 constructor
        // does not keep.
        return new LayoutVariantBinding(root,
                (ConstraintLayout) root.findViewById(com.telvavia.phone.advice.R.id.secondaryCard),
                (CardView) root.findViewById(com.telvavia.phone.advice.R.id.primaryView),
                (EditText) root.findViewById(com.telvavia.phone.advice.R.id.inputField),
                (Group) root.findViewById(com.telvavia.phone.advice.R.id.detailText),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.iconOne),
                (LottieAnimationView) root.findViewById(com.telvavia.phone.advice.R.id.iconTwo),
                (ProgressBar) root.findViewById(com.telvavia.phone.advice.R.id.labelThree),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.title),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.subtitle),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.labelFour),
                null,
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.listView));
    }

    /**
     * Wraps a view already inflated elsewhere as variant 2; the view must be a RelativeLayout, and
     * each required child is checked before the binding is built.
     */
    public static LayoutVariantBinding bind(View view) {
        int rootId;
        // Each lookup writes its id into rootId before searching, so a break leaves rootId holding
        // the child that was missing. When all eleven lookups succeed, the return inside the block
        // runs and the code after it is skipped.
        _missingId:
        {
            CardView rootCard = ViewBindings.findChildViewById(view, rootId = 2131362238);
            if (rootCard == null) {
                break _missingId;
            }
            CardView cardRadius = ViewBindings.findChildViewById(view, rootId = 2131362269);
            if (cardRadius == null) {
                break _missingId;
            }
            ImageView aifImage = ViewBindings.findChildViewById(view, rootId = 2131363747);
            if (aifImage == null) {
                break _missingId;
            }
            // The cast comes after the first three lookups, so a view that has those children but
            // is not a RelativeLayout throws ClassCastException here rather than the missing-view
            // error.
            RelativeLayout rootView = (RelativeLayout) view;
            ImageView abtImage = ViewBindings.findChildViewById(view, rootId = 2131365420);
            if (abtImage == null) {
                break _missingId;
            }
            TextView userName = ViewBindings.findChildViewById(view, rootId = 2131365421);
            if (userName == null) {
                break _missingId;
            }
            TextView tvFollowers = ViewBindings.findChildViewById(view, rootId = 2131366171);
            if (tvFollowers == null) {
                break _missingId;
            }
            TextView tvFollowingCount = ViewBindings.findChildViewById(view, rootId = 2131366183);
            if (tvFollowingCount == null) {
                break _missingId;
            }
            TextView tvBookingCount = ViewBindings.findChildViewById(view, rootId = 2131366184);
            if (tvBookingCount == null) {
                break _missingId;
            }
            TextView tvReviewsCount = ViewBindings.findChildViewById(view, rootId = 2131366201);
            if (tvReviewsCount == null) {
                break _missingId;
            }
            TextView aifText = ViewBindings.findChildViewById(view, rootId = 2131366259);
            if (aifText == null) {
                break _missingId;
            }
            TextView tvFollowings = ViewBindings.findChildViewById(view, rootId = 2131366260);
            if (tvFollowings == null) {
                break _missingId;
            }
            // The arguments follow the variant-2 constructor's order, so the local names do not
            // match the fields they land in: rootView becomes primaryView and rootCard becomes
            // rootView.
            return new LayoutVariantBinding(rootView, rootCard, cardRadius, aifImage, abtImage, userName, tvFollowers, tvFollowingCount, tvBookingCount, tvReviewsCount, aifText, tvFollowings);
        }
        // getResourceName turns the failing id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is not a resource.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Variants 2 and 5 return primaryView because that is where their outer RelativeLayout is
        // stored. The casts only check the stored type and never change the result, and any
        // variant above 4 falls to default.
        switch (variant) {
            case 0: return (LinearLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            case 2: return (RelativeLayout) primaryView;
            case 3: return (ConstraintLayout) rootView;
            case 4: return (CardView) rootView;
            default: return (RelativeLayout) primaryView;
        }
    }

    // The phone-verify sheet's countdown views, under the names its timer reads: the time text,
    // the timer row, and the views faded out and in when it ends
    public TextView getTimerText() {
        // The cast needs iconTwo to hold a TextView, as it does in variant 5; a variant whose
        // iconTwo is another widget, such as the LottieAnimationView of variant 3, throws
        // ClassCastException.
        return (TextView) iconTwo;
    }

    public View getTimerLayout() {
        // In variant 5 this is a RelativeLayout; no cast is applied, so any variant returns
        // whatever its detailText holds.
        return detailText;
    }

    public View getFadeOutLayout() {
        // In variant 5 this is the inner LinearLayout, not the outer view that getRoot returns.
        return rootView;
    }

    public View getFadeInLayout() {
        // In variant 5 this is the RelativeLayout stored in inputField.
        return inputField;
    }

    // The redeem-code dialog's first-show views, under the names its show listener reads: the
    // redeem code card and the showcase shown over it once
    public View getRedeemCodeView() {
        // In variant 3 this is the CardView; no cast is applied.
        return primaryView;
    }

    public View getShowCaseLayout() {
        // In variant 3 this is the inner ConstraintLayout.
        return secondaryCard;
    }
}
