/*
 * Binds the views of an inflated layout to typed fields, so callers reach its widgets without
 * repeating id lookups. The static inflate method inflates the layout without attaching it and
 * looks up each required child by id in a fixed order. It then either passes the found views to
 * the constructor or throws with the name of the first absent id. The constructor stores those
 * views in final fields, then fills a second group of mutable fields by searching the root with
 * findViewById. The included toolbar is bound as its own ToolbarBinding, which two fields share,
 * and getRoot returns the outer ConstraintLayout to place on screen.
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

/**
 * Instances come from inflate or from a direct constructor call. The required fields are final and
 * set once, while the lookup fields further down are public and mutable, so any code holding the
 * binding may overwrite them.
 */
public final class DialogRowBinding implements ViewBinding {
    /**
     * Outermost view of the layout. Inflate casts the inflated root to ConstraintLayout, so a
     * layout whose root is another class fails with ClassCastException before the constructor
     * runs.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    /**
     * Lottie animation view taken from the layout; the binding only holds the reference and
     * neither starts nor configures an animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * Declared AppCompatTextView, so the lookup in inflate needs a view of that class or a
     * subclass for this id, not just any TextView.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout nestedLayout;
    /**
     * The explicit type in inflate means the view with this id must be an EditText or a subclass,
     * otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    /**
     * Typed as plain View, so a widget of any class with this id satisfies the lookup; only its
     * presence is required.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final View dividerTwo;
    /**
     * Inflate requires all three LinearLayoutCompat containers, so a layout without any one of
     * them cannot produce a binding.
     */
    @NonNull
    public final LinearLayoutCompat presetOne;
    @NonNull
    public final LinearLayoutCompat presetTwo;
    @NonNull
    public final LinearLayoutCompat presetThree;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView statusText;
    /**
     * Found by id only; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView timeoutText;
    @NonNull
    public final TextView loginExpiredText;
    /**
     * Binding for the included toolbar, created in inflate from the view found under the include's
     * id. headerBinding is set to this same object, so changes through either field act on one
     * instance.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView usernameValue;
    @NonNull
    public final TextView sensitivityValue;
    @NonNull
    public final TextView sensitivityLabel;
    @NonNull
    public final TextView clickToEditLabel;
    @NonNull
    public final TextView outputLabel;
    @NonNull
    public final AppCompatTextView modelName;
    @NonNull
    public final TextView outputClasses;
    @NonNull
    public final TextView outputAnchorBoxes;
    @NonNull
    public final TextView outputCellCenters;
    @NonNull
    public final TextView outputLabel2;
    /**
     * Last required field. The constructor takes its parameters in this same order, so adding a
     * view means updating the field list, the constructor and the call in inflate together.
     */
    @NonNull
    public final AppCompatButton saveButton;

    /**
     * The express deal wallet's views (MyWalletExpressDealNri), looked up in the root by id; null
     * where the layout lacks them.
     */
    public TextView actionText;
    public TextView detailOne;
    public TextView detailTwo;
    public TextView detailThree;
    public TextView detailFour;
    public TextView detailFive;
    public TextView detailSix;
    public TextView discountedAmountText;
    public TextView hintTwo;
    public TextView hintThree;
    public TextView hintFour;
    public RecyclerView listView;
    public TextView noteOne;
    public TextView noteTwo;
    /**
     * The row and container views here are typed as View, so their lookups accept any view class
     * and cannot fail on type. The TextView, EditText and RecyclerView fields in this group do
     * need a view of the matching class.
     */
    public View rowLayout;
    public View rowOne;
    public View rowTwo;
    public View rowThree;
    public TextView statusOne;
    public TextView submitButton;
    public View walletLoader;
    public TextView discountLabel;
    public View discountedPackRow;
    public TextView discountedPackAmountText;
    /**
     * applyButton, couponIcon, secondaryButton and proceedButton are plain View, so callers must
     * cast before using any method specific to a widget class.
     */
    public View applyButton;
    public View couponIcon;
    public TextView discountValueText;
    /**
     * Declared EditText, so a view with this id of another class makes the constructor throw
     * ClassCastException instead of leaving the field null.
     */
    public EditText amountEditText;
    public TextView errorText;
    public View amountLayout;
    public View cashbackLayout;
    public View secondaryButton;
    public View proceedButton;
    // wallet screen header and balance views
    public ToolbarBinding headerBinding;
    /**
     * Looked up like the other optional views. The constructor assigns it after headerBinding, but
     * findViewById only reads the tree, so the order of these lookups does not change their
     * results.
     */
    public TextView hintOne;
    public View statusTwo;
    public View walletProgress;

    public DialogRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull RelativeLayout nestedLayout,
            @NonNull EditText inputField,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull View dividerOne,
            @NonNull TextView valueOne,
            @NonNull TextView valueTwo,
            @NonNull TextView valueThree,
            @NonNull View dividerTwo,
            @NonNull LinearLayoutCompat presetOne,
            @NonNull LinearLayoutCompat presetTwo,
            @NonNull LinearLayoutCompat presetThree,
            @NonNull TextView headerText,
            @NonNull TextView statusText,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView timeoutText,
            @NonNull TextView loginExpiredText,
            @NonNull ToolbarBinding toolbarLayout,
            @NonNull TextView toolbarTitle,
            @NonNull TextView usernameValue,
            @NonNull TextView sensitivityValue,
            @NonNull TextView sensitivityLabel,
            @NonNull TextView clickToEditLabel,
            @NonNull TextView outputLabel,
            @NonNull AppCompatTextView modelName,
            @NonNull TextView outputClasses,
            @NonNull TextView outputAnchorBoxes,
            @NonNull TextView outputCellCenters,
            @NonNull TextView outputLabel2,
            @NonNull AppCompatButton saveButton) {
        // Required views are stored first. The lookups that follow read the rootView parameter
        // directly, so they would behave the same if moved above these assignments.
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.checkBox = checkBox;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.nestedLayout = nestedLayout;
        this.inputField = inputField;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.dividerOne = dividerOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.dividerTwo = dividerTwo;
        this.presetOne = presetOne;
        this.presetTwo = presetTwo;
        this.presetThree = presetThree;
        this.headerText = headerText;
        this.statusText = statusText;
        this.recyclerView = recyclerView;
        this.timeoutText = timeoutText;
        this.loginExpiredText = loginExpiredText;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.usernameValue = usernameValue;
        this.sensitivityValue = sensitivityValue;
        this.sensitivityLabel = sensitivityLabel;
        this.clickToEditLabel = clickToEditLabel;
        this.outputLabel = outputLabel;
        this.modelName = modelName;
        this.outputClasses = outputClasses;
        this.outputAnchorBoxes = outputAnchorBoxes;
        this.outputCellCenters = outputCellCenters;
        this.outputLabel2 = outputLabel2;
        this.saveButton = saveButton;
        // findViewById checks rootView itself and then its descendants and returns the first match
        // it meets, so a duplicated id yields only one of its views. Each lookup runs once, here,
        // and later changes to the view tree are not reflected in these fields.
        this.actionText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_action_text);
        this.detailOne = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_one);
        this.detailTwo = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_two);
        this.detailThree = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_three);
        this.detailFour = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_four);
        this.detailFive = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_five);
        this.detailSix = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_detail_six);
        this.discountedAmountText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_discounted_amount_text);
        this.hintTwo = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_hint_two);
        this.hintThree = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_hint_three);
        this.hintFour = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_hint_four);
        this.listView = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_list_view);
        this.noteOne = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_note_one);
        this.noteTwo = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_note_two);
        this.rowLayout = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_row_layout);
        this.rowOne = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_row_one);
        this.rowTwo = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_row_two);
        this.rowThree = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_row_three);
        this.statusOne = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_status_one);
        this.submitButton = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_submit_button);
        this.walletLoader = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_wallet_loader);
        // No lookup here: headerBinding refers to the toolbar binding passed in, so both fields
        // name one object.
        this.headerBinding = toolbarLayout;
        this.hintOne = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_hint_one);
        this.statusTwo = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_status_two);
        this.walletProgress = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_wallet_progress);
        this.discountLabel = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_discount_label);
        this.discountedPackRow = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_discounted_pack_row);
        this.discountedPackAmountText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_discounted_pack_amount_text);
        this.applyButton = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_apply_button);
        this.couponIcon = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_coupon_icon);
        this.discountValueText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_discount_value_text);
        this.amountEditText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_amount_edit_text);
        this.errorText = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_error_text);
        this.amountLayout = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_amount_layout);
        this.cashbackLayout = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_cashback_layout);
        this.secondaryButton = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_secondary_button);
        // The lookups end here. Nothing in the constructor tests their results, so an absent
        // optional id never makes construction throw.
        this.proceedButton = rootView.findViewById(com.telvavia.phone.advice.R.id.deal_proceed_button);
    }

    /**
     * Meets the ViewBinding contract. The returned root is the view a caller adds to a parent or
     * sets as content, because inflate does not attach it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null inflater; parent may be null, in which case the root's layout parameters
     * from the layout file are not resolved against a container. Returns a complete binding or
     * throws, never null.
     */
    @NonNull
    public static DialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the inflated root is not added to parent; parent only supplies
        // layout parameters for it.
        View rootView = inflater.inflate(2131559091, parent, false);

        // Every required child is looked up in turn; viewId holds the id of the first one that is missing.
        int viewId = 2131361932;
        // Each lookup stores its id in viewId and then tests the result. A null result skips every
        // deeper block, so control reaches the throw with viewId still naming that view. Example:
        // if the first three ids resolve and the fourth does not, viewId holds the fourth id and
        // the exception names it.
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131361932);
        if (titleText != null) {
        viewId = 2131361941;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131361941);
        if (animationView != null) {
        viewId = 2131362313;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131362313);
        if (checkBox != null) {
        viewId = 2131362377;
        // Some views are only checked for presence and not kept. The explicit cast still throws
        // ClassCastException if a view with this id exists but is not a ToggleButton, while a null
        // result passes through the cast and ends the chain.
        if ((ToggleButton) ViewBindings.findChildViewById(rootView, 2131362377) != null) {
        viewId = 2131362391;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362391) != null) {
        viewId = 2131362395;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, 2131362395);
        if (topLayout != null) {
        viewId = 2131362397;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362397) != null) {
        viewId = 2131362409;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, 2131362409);
        if (bottomLayout != null) {
        viewId = 2131362514;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131362514);
        if (subtitleText != null) {
        viewId = 2131362515;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362515);
        if (iconImage != null) {
        viewId = 2131362517;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362517) != null) {
        // The ids are not checked in ascending order. When several views are missing, this
        // checking order alone decides which one the exception names.
        viewId = 2131362516;
        RelativeLayout nestedLayout = ViewBindings.findChildViewById(rootView, 2131362516);
        if (nestedLayout != null) {
        viewId = 2131362518;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362518) != null) {
        viewId = 2131362519;
        EditText inputField = ViewBindings.findChildViewById(rootView, 2131362519);
        if (inputField != null) {
        viewId = 2131362520;
        TextView labelOne = ViewBindings.findChildViewById(rootView, 2131362520);
        if (labelOne != null) {
        viewId = 2131362521;
        TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131362521);
        if (labelTwo != null) {
        viewId = 2131362522;
        TextView labelThree = ViewBindings.findChildViewById(rootView, 2131362522);
        if (labelThree != null) {
        viewId = 2131362629;
        View dividerOne = ViewBindings.findChildViewById(rootView, 2131362629);
        if (dividerOne != null) {
        viewId = 2131362649;
        TextView valueOne = ViewBindings.findChildViewById(rootView, 2131362649);
        if (valueOne != null) {
        viewId = 2131362647;
        TextView valueTwo = ViewBindings.findChildViewById(rootView, 2131362647);
        if (valueTwo != null) {
        viewId = 2131362817;
        TextView valueThree = ViewBindings.findChildViewById(rootView, 2131362817);
        if (valueThree != null) {
        viewId = 2131362994;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131362994) != null) {
        viewId = 2131362995;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131362995) != null) {
        viewId = 2131363782;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363782) != null) {
        viewId = 2131363709;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363709) != null) {
        viewId = 2131363754;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363754) != null) {
        viewId = 2131363923;
        // With no cast, this check accepts a view of any class and fails only when the id is
        // absent.
        if (ViewBindings.findChildViewById(rootView, 2131363923) != null) {
        viewId = 2131363945;
        View dividerTwo = ViewBindings.findChildViewById(rootView, 2131363945);
        if (dividerTwo != null) {
        viewId = 2131363924;
        if (ViewBindings.findChildViewById(rootView, 2131363924) != null) {
        viewId = 2131363925;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363925) != null) {
        viewId = 2131363926;
        if (ViewBindings.findChildViewById(rootView, 2131363926) != null) {
        viewId = 2131363928;
        if (ViewBindings.findChildViewById(rootView, 2131363928) != null) {
        viewId = 2131363944;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363944) != null) {
        viewId = 2131364058;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131364058) != null) {
        viewId = 2131364060;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131364060) != null) {
        viewId = 2131364068;
        LinearLayoutCompat presetOne = ViewBindings.findChildViewById(rootView, 2131364068);
        if (presetOne != null) {
        viewId = 2131364069;
        LinearLayoutCompat presetTwo = ViewBindings.findChildViewById(rootView, 2131364069);
        if (presetTwo != null) {
        viewId = 2131364080;
        LinearLayoutCompat presetThree = ViewBindings.findChildViewById(rootView, 2131364080);
        if (presetThree != null) {
        viewId = 2131364098;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131364098) != null) {
        viewId = 2131364108;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131364108) != null) {
        viewId = 2131364110;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131364110) != null) {
        viewId = 2131364183;
        TextView headerText = ViewBindings.findChildViewById(rootView, 2131364183);
        if (headerText != null) {
        viewId = 2131364474;
        if ((NestedScrollView) ViewBindings.findChildViewById(rootView, 2131364474) != null) {
        viewId = 2131364531;
        TextView statusText = ViewBindings.findChildViewById(rootView, 2131364531);
        if (statusText != null) {
        viewId = 2131364630;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131364630) != null) {
        viewId = 2131364681;
        if ((ProgressBar) ViewBindings.findChildViewById(rootView, 2131364681) != null) {
        viewId = 2131364771;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131364771);
        if (recyclerView != null) {
        viewId = 2131364854;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364854) != null) {
        viewId = 2131364874;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364874) != null) {
        viewId = 2131364879;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364879) != null) {
        viewId = 2131364890;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364890) != null) {
        viewId = 2131364894;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364894) != null) {
        viewId = 2131364983;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364983) != null) {
        viewId = 2131365308;
        TextView timeoutText = ViewBindings.findChildViewById(rootView, 2131365308);
        if (timeoutText != null) {
        viewId = 2131365342;
        TextView loginExpiredText = ViewBindings.findChildViewById(rootView, 2131365342);
        if (loginExpiredText != null) {
        viewId = 2131365498;
        // The include's root is found like any other view and is handed to ToolbarBinding.bind
        // only once it is known to be present.
        View includedToolbar = ViewBindings.findChildViewById(rootView, 2131365498);
        if (includedToolbar != null) {
        // toolbarLayout is created before the remaining checks, so if a later view is missing,
        // this binding is discarded along with the thrown exception.
        ToolbarBinding toolbarLayout = ToolbarBinding.bind(includedToolbar);
        viewId = 2131365530;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, 2131365530);
        if (toolbarTitle != null) {
        viewId = 2131365699;
        TextView usernameValue = ViewBindings.findChildViewById(rootView, 2131365699);
        if (usernameValue != null) {
        viewId = 2131366459;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131366459) != null) {
        viewId = 2131365834;
        TextView sensitivityValue = ViewBindings.findChildViewById(rootView, 2131365834);
        if (sensitivityValue != null) {
        viewId = 2131365898;
        TextView sensitivityLabel = ViewBindings.findChildViewById(rootView, 2131365898);
        if (sensitivityLabel != null) {
        viewId = 2131365970;
        TextView clickToEditLabel = ViewBindings.findChildViewById(rootView, 2131365970);
        if (clickToEditLabel != null) {
        viewId = 2131366111;
        TextView outputLabel = ViewBindings.findChildViewById(rootView, 2131366111);
        if (outputLabel != null) {
        viewId = 2131366251;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131366251) != null) {
        viewId = 2131366307;
        AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, 2131366307);
        if (modelName != null) {
        viewId = 2131366328;
        TextView outputClasses = ViewBindings.findChildViewById(rootView, 2131366328);
        if (outputClasses != null) {
        viewId = 2131366339;
        TextView outputAnchorBoxes = ViewBindings.findChildViewById(rootView, 2131366339);
        if (outputAnchorBoxes != null) {
        viewId = 2131366355;
        TextView outputCellCenters = ViewBindings.findChildViewById(rootView, 2131366355);
        if (outputCellCenters != null) {
        viewId = 2131366379;
        TextView outputLabel2 = ViewBindings.findChildViewById(rootView, 2131366379);
        if (outputLabel2 != null) {
        viewId = 2131366749;
        AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, 2131366749);
        if (saveButton != null) {
        viewId = 2131367120;
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131367120) != null) {
        viewId = 2131367121;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131367121) != null) {
            // Reached only when every lookup above succeeded. The root cast happens here, after
            // all children were found.
            return new DialogRowBinding((ConstraintLayout) rootView, titleText,
                    animationView, checkBox, topLayout, bottomLayout, subtitleText,
                    iconImage, nestedLayout, inputField, labelOne, labelTwo,
                    labelThree, dividerOne, valueOne, valueTwo, valueThree,
                    dividerTwo, presetOne, presetTwo, presetThree,
                    headerText, statusText, recyclerView, timeoutText, loginExpiredText,
                    toolbarLayout, toolbarTitle, usernameValue, sensitivityValue, sensitivityLabel,
                    clickToEditLabel, outputLabel, modelName, outputClasses, outputAnchorBoxes,
                    outputCellCenters, outputLabel2, saveButton);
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
        }
        }
        }
        }

        // Runs only after a failed lookup. getResourceName turns the saved id into its resource
        // name for the message, and itself throws Resources.NotFoundException if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Failure surfaces as NullPointerException carrying the missing view's name, so callers
        // that catch other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
