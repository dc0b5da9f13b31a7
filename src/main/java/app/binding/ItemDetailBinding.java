/*
 * Inflates one layout and gives callers typed references to its child views, failing at once when
 * a required child is absent. inflate looks up each required id in a fixed order, stops at the
 * first one it can't find and throws with that id's resource name. When every lookup succeeds, it
 * passes the found views to the constructor. The constructor stores them and then runs a second,
 * lenient round of lookups that leaves fields null instead of throwing. No static state is kept,
 * so each inflate call yields a fresh view tree and a binding over it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemDetailBinding implements ViewBinding {

    /**
     * Root of the inflated tree, cast to ConstraintLayout by inflate. getRoot returns it, and the
     * optional lookups in the constructor search beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds a nested binding rather than a view: inflate finds the included view by id and wraps
     * it with ToolbarBinding.bind, so that view's children are reached through this object.
     */
    @NonNull
    public final ToolbarBinding includedRow;

    @NonNull
    public final AppCompatTextView headingText;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final LinearLayoutCompat detailRow;

    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final LinearLayoutCompat tagRow;

    /**
     * Typed as plain View, so any widget or layout at this id passes the required check; the same
     * holds for separator.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    /** The wallet recharge screens' offer and balance views, looked up in the root by id; null where the layout lacks them. */
    public TextView discountLabel;
    /**
     * Declared as View, so whatever view carries this id is accepted. The TextView-typed fields in
     * this group take the found view through an implicit cast, which throws ClassCastException if
     * the view at that id is some other type.
     */
    public View discountedPackRow;
    public TextView discountedPackAmountText;
    public TextView firstRechargeOfferText;
    public TextView walletBalanceText;
    public View walletBalanceProgress;
    public View gstRow;
    public View progressBar;
    public View secondaryButton;
    public View proceedButton;
    /** The wallet's fetching panel text ("Please wait ..." while a recharge is checked). */
    public TextView helperText;

    /**
     * Parameters come in a different order from the fields, and many share the type TextView, so a
     * call that swaps two of them still compiles but binds the wrong views; inflate's call must
     * follow this parameter list exactly. The annotations check nothing at run time: a null for
     * any view but rootView is stored as is, while a null rootView fails at the first optional
     * lookup.
     */
    public ItemDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView nameText,
            @NonNull LottieAnimationView animationView,
            @NonNull CheckBox checkBox,
            @NonNull ToggleButton toggleButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatTextView headingText,
            @NonNull ImageView iconImage,
            @NonNull RelativeLayout bottomLayout,
            @NonNull EditText inputField,
            @NonNull TextView valueText,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull View divider,
            @NonNull TextView statusText,
            @NonNull TextView subtitleText,
            @NonNull TextView authorText,
            @NonNull TextView priceText,
            @NonNull TextView labelText,
            @NonNull View separator,
            @NonNull LinearLayoutCompat actionRow,
            @NonNull LinearLayoutCompat detailRow,
            @NonNull LinearLayoutCompat infoRow,
            @NonNull LinearLayoutCompat tagRow,
            @NonNull TextView hintText,
            @NonNull NestedScrollView scrollContainer,
            @NonNull TextView errorText,
            @NonNull TextView linkText,
            @NonNull AppCompatButton submitButton,
            @NonNull RecyclerView itemList,
            @NonNull ConstraintLayout panelLayout,
            @NonNull RelativeLayout actionLayout,
            @NonNull TextView countText,
            @NonNull TextView ratingText,
            @NonNull ToolbarBinding includedRow,
            @NonNull TextView footnoteText,
            @NonNull TextView badgeText,
            @NonNull TextView leftText,
            @NonNull TextView centerText,
            @NonNull TextView rightText,
            @NonNull TextView sourceText,
            @NonNull AppCompatTextView summaryText,
            @NonNull TextView captionText,
            @NonNull TextView extraText,
            @NonNull TextView durationText,
            @NonNull TextView noteText,
            @NonNull RelativeLayout toolbarLayout) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.linkText = linkText;
        this.countText = countText;
        this.ratingText = ratingText;
        this.footnoteText = footnoteText;
        this.badgeText = badgeText;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.sourceText = sourceText;
        this.captionText = captionText;
        this.extraText = extraText;
        this.durationText = durationText;
        this.noteText = noteText;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.toggleButton = toggleButton;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.includedRow = includedRow;
        this.headingText = headingText;
        this.summaryText = summaryText;
        this.itemList = itemList;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.panelLayout = panelLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionRow = actionRow;
        this.detailRow = detailRow;
        this.infoRow = infoRow;
        this.tagRow = tagRow;
        this.divider = divider;
        this.separator = separator;
        // These lookups run in the constructor, so they happen whether the binding came from
        // inflate or from direct construction. findViewById searches rootView and all its
        // descendants and yields null when no view carries the id, so a layout without these views
        // still binds. Each call walks the tree again, which makes eleven walks per binding.
        this.discountLabel = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_discount_label);
        this.discountedPackRow = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_discounted_pack_row);
        this.discountedPackAmountText = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_discounted_pack_amount_text);
        this.firstRechargeOfferText = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_first_recharge_offer_text);
        this.walletBalanceText = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_balance_text);
        this.walletBalanceProgress = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_balance_progress);
        this.gstRow = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_gst_row);
        this.progressBar = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_progress_bar);
        this.secondaryButton = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_secondary_button);
        this.proceedButton = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_proceed_button);
        this.helperText = rootView.findViewById(com.telvavia.phone.advice.R.id.wallet_helper_text);
    }

    /**
     * Builds the whole tree from one layout resource, then checks the required children one by
     * one. On success it returns a binding whose root the caller still has to attach; at the first
     * missing child it throws instead of returning.
     */
    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, the parent, when given, only supplies layout params for the
        // root's own layout attributes and does not receive the root, so the caller must add it.
        // When parent is null, those attributes have no params to go into.
        View root = inflater.inflate(2131558547, parent, false);
        // Reassigned before every lookup, so when a break leaves the block it holds the id of
        // exactly the view that was not found.
        int id;
        // Each missing required view leaves this block with its id set
        missingId: {
            // findChildViewById searches only below root, not root itself. The first failing check
            // ends the search, so a layout missing several views reports only the earliest one in
            // this sequence.
            id = 2131361932;
            // The assignment casts to the declared type, so a view of another type at this id
            // throws ClassCastException here before the null check runs.
            TextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131361941;
            LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131362313;
            CheckBox checkBox = ViewBindings.findChildViewById(root, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131362377;
            ToggleButton toggleButton = ViewBindings.findChildViewById(root, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = 2131362391;
            // Presence-only check: the view must exist for inflate to succeed, but it is not kept
            // or passed on. The explicit cast still throws ClassCastException if the view found is
            // not a ConstraintLayout.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131362395;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362397;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362409;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362514;
            AppCompatTextView headingText = ViewBindings.findChildViewById(root, id);
            if (headingText == null) {
                break missingId;
            }

            id = 2131362515;
            ImageView iconImage = ViewBindings.findChildViewById(root, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362517;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            // Checked after the previous id even though its value is smaller; the sequence follows
            // this code, not id order, and that decides which id the error names when both are
            // missing.
            id = 2131362516;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(root, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362518;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131362519;
            EditText inputField = ViewBindings.findChildViewById(root, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131362520;
            TextView valueText = ViewBindings.findChildViewById(root, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362521;
            TextView dateText = ViewBindings.findChildViewById(root, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362522;
            TextView timeText = ViewBindings.findChildViewById(root, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362629;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362649;
            TextView statusText = ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362647;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362817;
            TextView authorText = ViewBindings.findChildViewById(root, id);
            if (authorText == null) {
                break missingId;
            }

            id = 2131362994;
            TextView priceText = ViewBindings.findChildViewById(root, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131362995;
            TextView labelText = ViewBindings.findChildViewById(root, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131363782;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363709;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363754;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363923;
            // Untyped presence check: any view at this id passes, and nothing is kept.
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363945;
            View separator = ViewBindings.findChildViewById(root, id);
            if (separator == null) {
                break missingId;
            }

            id = 2131363924;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363925;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(root, id);
            if (actionRow == null) {
                break missingId;
            }

            id = 2131363926;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363928;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131363944;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364058;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364060;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364068;
            LinearLayoutCompat detailRow = ViewBindings.findChildViewById(root, id);
            if (detailRow == null) {
                break missingId;
            }

            id = 2131364069;
            LinearLayoutCompat infoRow = ViewBindings.findChildViewById(root, id);
            if (infoRow == null) {
                break missingId;
            }

            id = 2131364080;
            LinearLayoutCompat tagRow = ViewBindings.findChildViewById(root, id);
            if (tagRow == null) {
                break missingId;
            }

            id = 2131364098;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364108;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364110;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364183;
            TextView hintText = ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131364474;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(root, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = 2131364531;
            TextView errorText = ViewBindings.findChildViewById(root, id);
            if (errorText == null) {
                break missingId;
            }

            id = 2131364630;
            TextView linkText = ViewBindings.findChildViewById(root, id);
            if (linkText == null) {
                break missingId;
            }

            id = 2131364663;
            AppCompatButton submitButton = ViewBindings.findChildViewById(root, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131364681;
            if ((ProgressBar) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364771;
            RecyclerView itemList = ViewBindings.findChildViewById(root, id);
            if (itemList == null) {
                break missingId;
            }

            id = 2131364854;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364874;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364879;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364890;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(root, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = 2131364894;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364983;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(root, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131365308;
            TextView countText = ViewBindings.findChildViewById(root, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131365342;
            TextView ratingText = ViewBindings.findChildViewById(root, id);
            if (ratingText == null) {
                break missingId;
            }

            id = 2131365498;
            // Fetched as a plain View because the constructor wants the nested binding, not the
            // view; the null check comes first, so bind never receives null.
            View includedRow = ViewBindings.findChildViewById(root, id);
            if (includedRow == null) {
                break missingId;
            }
            // bind runs before the remaining checks, so it runs even when a later required view is
            // missing; in that case its result is dropped along with everything else.
            ToolbarBinding binding_includedRow = ToolbarBinding.bind(includedRow);

            id = 2131365530;
            TextView footnoteText = ViewBindings.findChildViewById(root, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = 2131365699;
            TextView badgeText = ViewBindings.findChildViewById(root, id);
            if (badgeText == null) {
                break missingId;
            }

            id = 2131366459;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131365834;
            TextView leftText = ViewBindings.findChildViewById(root, id);
            if (leftText == null) {
                break missingId;
            }

            id = 2131365898;
            TextView centerText = ViewBindings.findChildViewById(root, id);
            if (centerText == null) {
                break missingId;
            }

            id = 2131365970;
            TextView rightText = ViewBindings.findChildViewById(root, id);
            if (rightText == null) {
                break missingId;
            }

            id = 2131366111;
            TextView sourceText = ViewBindings.findChildViewById(root, id);
            if (sourceText == null) {
                break missingId;
            }

            id = 2131366251;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131366307;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(root, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131366328;
            TextView captionText = ViewBindings.findChildViewById(root, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131366339;
            TextView extraText = ViewBindings.findChildViewById(root, id);
            if (extraText == null) {
                break missingId;
            }

            id = 2131366355;
            TextView durationText = ViewBindings.findChildViewById(root, id);
            if (durationText == null) {
                break missingId;
            }

            id = 2131366379;
            TextView noteText = ViewBindings.findChildViewById(root, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131367120;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(root, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Last required check. Once it passes, inflate can no longer fail over a missing view,
            // only at the root cast below.
            id = 2131367121;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            // Reached only when every check passed. The root cast throws ClassCastException if the
            // layout's top view is not a ConstraintLayout. The arguments follow the constructor's
            // parameter order, not field order, with binding_includedRow in the includedRow slot.
            return new ItemDetailBinding((ConstraintLayout) root, nameText, animationView, checkBox, toggleButton,
                    contentLayout, footerLayout, headerLayout, headingText, iconImage, bottomLayout, inputField,
                    valueText, dateText, timeText, divider, statusText, subtitleText, authorText, priceText, labelText,
                    separator, actionRow, detailRow, infoRow, tagRow, hintText, scrollContainer, errorText, linkText,
                    submitButton, itemList, panelLayout, actionLayout, countText, ratingText, binding_includedRow,
                    footnoteText, badgeText, leftText, centerText, rightText, sourceText, summaryText, captionText,
                    extraText, durationText, noteText, toolbarLayout);
        }
        // Reached only through a break. Example: if the first two lookups succeed and the checkbox
        // lookup fails, id still holds the third value, so the message carries that resource's
        // name. getResourceName throws Resources.NotFoundException instead if the id has no entry
        // in the app's resources.
        String resourceName = root.getResources().getResourceName(id);
        // Because this throws rather than returning null, no binding with a missing required view
        // leaves this method, and callers see the failure at inflate time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object as rootView on every call; it is the view a caller attaches to
        // its container.
        return rootView;
    }
}
