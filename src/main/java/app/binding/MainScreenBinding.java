/*
 * Binds two unrelated screens through one class. The mode 1 constructor takes an order detail
 * screen with a ConstraintLayout root and then finds thirty-six more views by id beneath it. The
 * mode 0 constructor takes the loyalty screen's LinearLayout root and its views and copies them
 * into loyalty-specific names. Both constructors fill the same generic final fields first, so each
 * view is reachable under a generic name and a screen name. inflate builds only mode 0, and
 * getRoot uses mode to choose between the two roots.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class MainScreenBinding implements ViewBinding {
    /**
     * Set to 1 by the order detail constructor and to 0 by the loyalty one. getRoot relies on it
     * to know which field holds the root.
     */
    public final int mode;
    /**
     * The ConstraintLayout root in mode 1. In mode 0 it holds the claim progress bar instead,
     * which is why getRoot casts it only when mode is not 0.
     */
    public final View contentView;
    public final RelativeLayout headerLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView captionText;
    public final TextView hintText;
    public final View overlayView;
    public final TextView valueText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView labelText;
    public final ImageView iconView;
    public final ImageView badgeView;
    /**
     * The LinearLayout root in mode 0. In mode 1 it is the LinearLayout argument of that name, not
     * the root.
     */
    public final LinearLayout rootLayout;
    public final View bannerView;
    public final View thumbView;
    /**
     * Typed ViewGroup so that one field takes a LinearLayout or ConstraintLayout in mode 1 and a
     * RelativeLayout in mode 0. The same applies to panelLayout and containerLayout.
     */
    public final ViewGroup bodyLayout;
    public final ViewGroup panelLayout;
    public final ViewGroup containerLayout;
    public final View sectionView;
    public final TextView footerText;
    public final RelativeLayout footerLayout;
    public final TextView summaryText;
    public final TextView extraText;
    public final TextView actionText;
    public final TextView noteText;
    public final TextView nameText;
    /**
     * searchView and filterView are typed View because mode 1 passes AppCompat image and text
     * views here, while mode 0 passes an EditText and a Spinner.
     */
    public final View searchView;
    public final View filterView;
    public final TextView codeText;
    public final TextView priceText;
    /**
     * Holds a Toolbar in mode 1 and a Spinner in mode 0, both of which are ViewGroups.
     */
    public final ViewGroup toolbarView;
    public final TextView linkText;
    /**
     * Holds a TextView in mode 1 and a RecyclerView in mode 0.
     */
    public final View listView;
    /**
     * Typed Object so it can hold a TextView in mode 1 and a ToolbarBinding in mode 0.
     */
    public final Object tagObject;

    /**
     * Mode 1 (the order detail screen) only, null in mode 0: the order's status header, amount
     * rows and action button, looked up in the root by id.
     */
    public View statusHeader;
    public View statusIcon;
    public TextView statusMessage;
    public TextView statusTitle;
    public View actionButton;
    public TextView actionButtonText;
    public TextView awaitInfoText;
    public View awaitProgressLayout;
    public TextView baseAmountLabel;
    public TextView baseAmountValue;
    public View cashbackRow;
    public TextView cashbackText;
    public TextView discountLabel;
    public View discountRow;
    public TextView discountValue;
    public View loyaltyRow;
    public TextView loyaltyText;
    public TextView offerLabel;
    public View offerRow;
    public TextView offerValue;
    public TextView orderIdText;
    public TextView packNameText;
    public TextView payableAmountValue;
    public View primaryIcon;
    public View quantityRow;
    public TextView quantityValue;
    public TextView rechargeAmountLabel;
    public View rechargeAmountRow;
    public TextView rechargeAmountValue;
    public View secondaryIcon;
    public TextView taxLabel;
    public View taxRow;
    public TextView taxValue;
    public View toolbar;
    /** Mode 1 only: the payment-await countdown text and its refresh button (PaymentAwaitTimer). */
    public TextView timerText;
    public View refreshButton;
    /** LinearLayout mode only: the loyalty screen's names for the views above. */
    public TextView headerText, descText, pointsHeading, pointsLabel, pointsSubLabel, pointsAmount, pointsAmountSecondary, claimHeading;
    public TextView claimAmount, claimAmountSecondary, contactHeading, contactLabel, faqTitle, faqText;
    public EditText contactNameInput, contactMessageInput;
    public Spinner pointsSpinner, claimSpinner;
    public RecyclerView faqRecycler;
    public ProgressBar pointsProgress, claimProgress, faqProgress;
    public View pointsIcon, pointsLayout, pointsContent, claimRetry, faqRetry, claimContent, pointsButton, claimButton, claimEmpty;
    public View faqLayout, faqEmpty, faqButton;
    public ToolbarBinding toolbarBinding;
    /** The pack spinners' listener and the pack text animation's names for the amount texts above. */
    public TextView selectedTrialPackText, animatedTrialPackText, selectedRedeemPackText, animatedRedeemPackText;
    /**
     * firstAnimatedView and secondAnimatedView are the same TextViews as animatedTrialPackText and
     * animatedRedeemPackText, held here as plain View.
     */
    public View firstAnimatedView, secondAnimatedView;

    /**
     * Stores every argument in the generic field of its name, then searches rootView for the order
     * ids. Each lookup yields null when the layout lacks that id. Assigning to a TextView-typed
     * field throws ClassCastException if the id belongs to another kind of view.
     */
    public MainScreenBinding(ConstraintLayout rootView, RelativeLayout headerLayout, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView detailText, TextView captionText, TextView hintText, ConstraintLayout overlayView, TextView valueText, TextView countText, TextView dateText, TextView statusText, TextView labelText, ImageView iconView, ImageView badgeView, LinearLayout rootLayout, LinearLayout bannerView, LinearLayout thumbView, LinearLayout bodyLayout, ConstraintLayout panelLayout, ConstraintLayout containerLayout, LinearLayout sectionView, TextView footerText, RelativeLayout footerLayout, TextView summaryText, TextView extraText, TextView actionText, TextView noteText, TextView nameText, AppCompatImageView searchView, AppCompatTextView filterView, TextView codeText, TextView priceText, Toolbar toolbarView, TextView linkText, TextView listView, TextView tagObject) {
        this.mode = 1;
        this.contentView = rootView;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.thumbView = thumbView;
        this.bodyLayout = bodyLayout;
        this.panelLayout = panelLayout;
        this.containerLayout = containerLayout;
        this.sectionView = sectionView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.extraText = extraText;
        this.actionText = actionText;
        this.noteText = noteText;
        this.nameText = nameText;
        this.searchView = searchView;
        this.filterView = filterView;
        this.codeText = codeText;
        this.priceText = priceText;
        this.toolbarView = toolbarView;
        this.linkText = linkText;
        this.listView = listView;
        this.tagObject = tagObject;
        // Uses rootView's own findViewById, which also matches rootView itself, unlike the
        // child-only search used by other bindings.
        this.statusHeader = rootView.findViewById(R.id.order_status_header);
        this.statusIcon = rootView.findViewById(R.id.order_status_icon);
        this.statusMessage = rootView.findViewById(R.id.order_status_message);
        this.statusTitle = rootView.findViewById(R.id.order_status_title);
        this.actionButton = rootView.findViewById(R.id.order_action_button);
        this.actionButtonText = rootView.findViewById(R.id.order_action_button_text);
        this.awaitInfoText = rootView.findViewById(R.id.order_await_info_text);
        this.awaitProgressLayout = rootView.findViewById(R.id.order_await_progress_layout);
        this.baseAmountLabel = rootView.findViewById(R.id.order_base_amount_label);
        this.baseAmountValue = rootView.findViewById(R.id.order_base_amount_value);
        this.cashbackRow = rootView.findViewById(R.id.order_cashback_row);
        this.cashbackText = rootView.findViewById(R.id.order_cashback_text);
        this.discountLabel = rootView.findViewById(R.id.order_discount_label);
        this.discountRow = rootView.findViewById(R.id.order_discount_row);
        this.discountValue = rootView.findViewById(R.id.order_discount_value);
        this.loyaltyRow = rootView.findViewById(R.id.order_loyalty_row);
        this.loyaltyText = rootView.findViewById(R.id.order_loyalty_text);
        this.offerLabel = rootView.findViewById(R.id.order_offer_label);
        this.offerRow = rootView.findViewById(R.id.order_offer_row);
        this.offerValue = rootView.findViewById(R.id.order_offer_value);
        this.orderIdText = rootView.findViewById(R.id.order_order_id_text);
        this.packNameText = rootView.findViewById(R.id.order_pack_name_text);
        this.payableAmountValue = rootView.findViewById(R.id.order_payable_amount_value);
        this.primaryIcon = rootView.findViewById(R.id.order_primary_icon);
        this.quantityRow = rootView.findViewById(R.id.order_quantity_row);
        this.quantityValue = rootView.findViewById(R.id.order_quantity_value);
        this.rechargeAmountLabel = rootView.findViewById(R.id.order_recharge_amount_label);
        this.rechargeAmountRow = rootView.findViewById(R.id.order_recharge_amount_row);
        this.rechargeAmountValue = rootView.findViewById(R.id.order_recharge_amount_value);
        this.secondaryIcon = rootView.findViewById(R.id.order_secondary_icon);
        this.taxLabel = rootView.findViewById(R.id.order_tax_label);
        this.taxRow = rootView.findViewById(R.id.order_tax_row);
        this.taxValue = rootView.findViewById(R.id.order_tax_value);
        this.toolbar = rootView.findViewById(R.id.order_toolbar);
        // timerText and refreshButton are found the same way as the order views, so they are null
        // unless the order layout defines these ids.
        this.timerText = rootView.findViewById(R.id.order_timer_text);
        this.refreshButton = rootView.findViewById(R.id.order_refresh_button);
    }

    /**
     * The parameters follow the loyalty layout's order, not the field order. The alias block below
     * maps each position to its loyalty name, so inflate must pass its lookups in exactly this
     * order. titleText and linkText get no loyalty alias and are reachable only under their
     * generic names.
     */
    public MainScreenBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView detailText, TextView captionText, ProgressBar progressBar, ImageView iconView, RelativeLayout headerLayout, RelativeLayout footerLayout, EditText sectionView, TextView hintText, ProgressBar contentView, EditText searchView, ImageView badgeView, Spinner filterView, RecyclerView listView, TextView valueText, ImageView bannerView, TextView countText, TextView dateText, RelativeLayout bodyLayout, TextView statusText, TextView labelText, TextView footerText, TextView summaryText, TextView extraText, TextView actionText, ToolbarBinding tagObject, ProgressBar overlayView, ImageView thumbView, TextView noteText, RelativeLayout panelLayout, Spinner toolbarView, RelativeLayout containerLayout, TextView nameText, TextView codeText, TextView priceText, TextView linkText) {
        this.mode = 0;
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.sectionView = sectionView;
        this.hintText = hintText;
        this.contentView = contentView;
        this.searchView = searchView;
        this.badgeView = badgeView;
        this.filterView = filterView;
        this.listView = listView;
        this.valueText = valueText;
        this.bannerView = bannerView;
        this.countText = countText;
        this.dateText = dateText;
        this.bodyLayout = bodyLayout;
        this.statusText = statusText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.extraText = extraText;
        this.actionText = actionText;
        this.tagObject = tagObject;
        this.overlayView = overlayView;
        this.thumbView = thumbView;
        this.noteText = noteText;
        this.panelLayout = panelLayout;
        this.toolbarView = toolbarView;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.linkText = linkText;
        // As the loyalty screen reads them, in the constructor's order.
        this.headerText = subtitleText;
        this.descText = detailText;
        this.pointsHeading = captionText;
        this.pointsProgress = progressBar;
        this.pointsIcon = iconView;
        this.pointsLayout = headerLayout;
        this.pointsContent = footerLayout;
        // The EditText stored in the View-typed sectionView keeps its concrete type under this
        // alias. contactMessageInput does the same for searchView.
        this.contactNameInput = sectionView;
        this.pointsLabel = hintText;
        // The ProgressBar passed as contentView becomes claimProgress. Because contentView is not
        // the root in this mode, getRoot must not read it.
        this.claimProgress = contentView;
        this.contactMessageInput = searchView;
        this.claimRetry = badgeView;
        this.pointsSpinner = filterView;
        this.faqRecycler = listView;
        this.pointsSubLabel = valueText;
        this.faqRetry = bannerView;
        this.pointsAmount = countText;
        this.pointsAmountSecondary = dateText;
        this.claimContent = bodyLayout;
        this.claimHeading = statusText;
        this.claimAmount = labelText;
        this.claimAmountSecondary = footerText;
        // The pack texts reuse the amount views. selectedTrialPackText is pointsAmount (countText)
        // and animatedTrialPackText is pointsAmountSecondary (dateText), so writing through either
        // name changes the same TextView. The redeem pair likewise reuses labelText and
        // footerText.
        this.selectedTrialPackText = countText;
        this.animatedTrialPackText = dateText;
        // firstAnimatedView is dateText again, held as View. secondAnimatedView likewise repeats
        // footerText.
        this.firstAnimatedView = dateText;
        this.selectedRedeemPackText = labelText;
        this.animatedRedeemPackText = footerText;
        this.secondAnimatedView = footerText;
        this.pointsButton = summaryText;
        this.claimButton = extraText;
        this.contactHeading = actionText;
        this.toolbarBinding = tagObject;
        this.faqProgress = overlayView;
        this.claimEmpty = thumbView;
        this.contactLabel = noteText;
        this.faqLayout = panelLayout;
        this.claimSpinner = toolbarView;
        this.faqEmpty = containerLayout;
        this.faqTitle = nameText;
        this.faqText = codeText;
        this.faqButton = priceText;
    }

    /** LinearLayout mode, the loyalty screen: its layout inflated and its views bound by id. */
    public static MainScreenBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root. None of the lookups is
        // null-checked: an id absent from the layout leaves its fields null. A view of another
        // type fails its cast here with ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.main_screen_loyalty, null, false);
        // The argument order must match the mode 0 constructor. For example, R.id.headerText goes
        // in the subtitleText slot and ends up as headerText, and R.id.descText goes in detailText
        // and ends up as descText. This continues down to R.id.linkText, which is kept only as
        // linkText.
        return new MainScreenBinding(root, (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.headerText),
                (TextView) root.findViewById(R.id.descText),
                (TextView) root.findViewById(R.id.pointsHeading),
                (ProgressBar) root.findViewById(R.id.pointsProgress),
                (ImageView) root.findViewById(R.id.pointsIcon),
                (RelativeLayout) root.findViewById(R.id.pointsLayout),
                (RelativeLayout) root.findViewById(R.id.pointsContent),
                (EditText) root.findViewById(R.id.contactNameInput),
                (TextView) root.findViewById(R.id.pointsLabel),
                (ProgressBar) root.findViewById(R.id.claimProgress),
                (EditText) root.findViewById(R.id.contactMessageInput),
                (ImageView) root.findViewById(R.id.claimRetry),
                (Spinner) root.findViewById(R.id.pointsSpinner),
                (RecyclerView) root.findViewById(R.id.faqRecycler),
                (TextView) root.findViewById(R.id.pointsSubLabel),
                (ImageView) root.findViewById(R.id.faqRetry),
                (TextView) root.findViewById(R.id.pointsAmount),
                (TextView) root.findViewById(R.id.pointsAmountSecondary),
                (RelativeLayout) root.findViewById(R.id.claimContent),
                (TextView) root.findViewById(R.id.claimHeading),
                (TextView) root.findViewById(R.id.claimAmount),
                (TextView) root.findViewById(R.id.claimAmountSecondary),
                (TextView) root.findViewById(R.id.pointsButton),
                (TextView) root.findViewById(R.id.claimButton),
                (TextView) root.findViewById(R.id.contactHeading),
                ToolbarBinding.bind(root.findViewById(R.id.toolbarBinding)),
                (ProgressBar) root.findViewById(R.id.faqProgress),
                (ImageView) root.findViewById(R.id.claimEmpty),
                (TextView) root.findViewById(R.id.contactLabel),
                (RelativeLayout) root.findViewById(R.id.faqLayout),
                (Spinner) root.findViewById(R.id.claimSpinner),
                (RelativeLayout) root.findViewById(R.id.faqEmpty),
                (TextView) root.findViewById(R.id.faqTitle),
                (TextView) root.findViewById(R.id.faqText),
                (TextView) root.findViewById(R.id.faqButton),
                (TextView) root.findViewById(R.id.linkText));
    }

    @Override
    public final View getRoot() {
        // Mode 0 returns the LinearLayout root. Any other mode casts contentView, which only the
        // mode 1 constructor sets to the ConstraintLayout root.
        switch (this.mode) {
            case 0:
                return this.rootLayout;
            default:
                return (ConstraintLayout) this.contentView;
        }
    }
}
