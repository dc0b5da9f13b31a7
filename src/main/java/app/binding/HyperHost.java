/*
 * Binds two different screens through one class. The private constructor, reached by inflate and
 * bind, takes the inflated activity_delete_deactivate_otp tree and fills every OTP, timer, resend,
 * button and success field by id, with the toolbar and success panel each wrapped in a nested
 * holder. The public constructor instead takes already found dosha views as arguments, nulls all
 * OTP fields and fills the loose public View fields. The private path and the nested holders share
 * the static required lookup, and every instance creates its own imageLoader when constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_delete_deactivate_otp, the OTP step of deleting or deactivating the
 * account: the code field with its timer and resend choices, the action buttons, and the success
 * panel shown once the request went through.
 */
public final class HyperHost implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ToolbarViews toolbarLayout;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final TextView otpMessageText;

  @NonNull
  public final EditText otpEditText;

  /** The same code field, under the name the verification callbacks use. */
  @NonNull
  public final AppCompatEditText otpInput;

  @NonNull
  public final TextView autoVerifyText;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final LinearLayout resendCallLayout;

  @NonNull
  public final LinearLayout resendWhatsappLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button deactivateButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final SuccessViews successView;

  /** The gallaro dosha result screen's views, for the fragment that binds fragment_gallaro_dosha by hand. */
  public View root, cancelRuleCard, aspectRuleCard, houseRuleCard, percentageBar;

  /**
   * Typed as Object, so it holds whatever the caller passes without a cast; readers must cast it
   * back themselves.
   */
  public Object recommendLayout;

  /**
   * These loose fields are not final and stay null on instances built by the private constructor,
   * which sets none of them.
   */
  public View titleText, subtitleText, headerText, labelText, captionText, statusText, reportText, cancelRuleText,
      presentText, houseRuleText, aspectRuleText, percentageText;

  /** The gallaro dosha binding: the OTP views stay null, progressBar is the dosha percentage bar. */
  // The payment host's image role: the loader its screens' images go through
  public final Object imageLoader = new network.ImageLoader();

  /**
   * Takes every view ready-made and looks nothing up. rootLayout is left null, so getRoot returns
   * null for these instances, and the dosha screen's root is kept in the separate root field
   * instead.
   */
  public HyperHost(LinearLayout root, CardView cancelRuleCard, CardView aspectRuleCard, CardView houseRuleCard,
      Object recommendLayout, ProgressBar percentageBar, TextView titleText, TextView subtitleText, TextView headerText,
      TextView labelText, TextView captionText, TextView statusText, TextView reportText, TextView cancelRuleText,
      TextView presentText, TextView houseRuleText, TextView aspectRuleText, TextView percentageText) {
    // Each final OTP field must be assigned exactly once in every constructor, hence the explicit
    // nulls.
    this.rootLayout = null; this.toolbarLayout = null; this.otpLayout = null; this.otpMessageText = null;
    this.otpEditText = null; this.otpInput = null; this.autoVerifyText = null; this.timerLayout = null;
    this.timerText = null; this.resendLayout = null; this.resendCallLayout = null; this.resendWhatsappLayout = null;
    this.noticeText = null; this.deleteButton = null; this.deactivateButton = null; this.cancelButton = null;
    this.successLayout = null; this.successView = null;
    // progressBar and percentageBar end up as the same object, so code reading either field sees
    // the one dosha bar.
    this.progressBar = percentageBar;
    this.root = root;
    this.cancelRuleCard = cancelRuleCard;
    this.aspectRuleCard = aspectRuleCard;
    this.houseRuleCard = houseRuleCard;
    this.recommendLayout = recommendLayout;
    this.percentageBar = percentageBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.statusText = statusText;
    this.reportText = reportText;
    this.cancelRuleText = cancelRuleText;
    this.presentText = presentText;
    this.houseRuleText = houseRuleText;
    this.aspectRuleText = aspectRuleText;
    this.percentageText = percentageText;
  }

  private HyperHost(@NonNull View root) {
    this.rootLayout = (FrameLayout) root;
    // The include's root is handed to ToolbarViews, whose own lookups then search only below that
    // root.
    this.toolbarLayout = new ToolbarViews(required(root, R.id.toolbarLayout));
    this.otpLayout = (LinearLayout) required(root, R.id.otpLayout);
    this.otpMessageText = (TextView) required(root, R.id.otpMessageText);
    this.otpEditText = (EditText) required(root, R.id.otpEditText);
    // No new lookup: otpInput is the otpEditText object recast, and the cast throws
    // ClassCastException unless that view is an AppCompatEditText.
    this.otpInput = (AppCompatEditText) otpEditText;
    this.autoVerifyText = (TextView) required(root, R.id.autoVerifyText);
    this.timerLayout = (LinearLayout) required(root, R.id.timerLayout);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.resendLayout = (LinearLayout) required(root, R.id.resendLayout);
    this.resendCallLayout = (LinearLayout) required(root, R.id.resendCallLayout);
    this.resendWhatsappLayout = (LinearLayout) required(root, R.id.resendWhatsappLayout);
    this.noticeText = (TextView) required(root, R.id.noticeText);
    this.deleteButton = (Button) required(root, R.id.deleteButton);
    this.deactivateButton = (Button) required(root, R.id.deactivateButton);
    this.cancelButton = (Button) required(root, R.id.cancelButton);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.successLayout = (LinearLayout) required(root, R.id.successLayout);
    // The success panel's include is wrapped like the toolbar, so its two text views are found
    // below successView's root only.
    this.successView = new SuccessViews(required(root, R.id.successView));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HyperHost inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyperHost inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below does the attaching, so the tree
    // never lands in parent twice.
    View root = inflater.inflate(R.layout.activity_delete_deactivate_otp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_delete_deactivate_otp; a missing view fails with its resource name. */
  @NonNull
  public static HyperHost bind(@NonNull View root) {
    return new HyperHost(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children, so it skips straight to the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in order and the first hit wins. Example: root holds A with no
        // match and B whose subtree holds the id; A.findViewById returns null, B's returns the
        // view, and later children are never searched.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, before
    // the message is built.
    String missingId = root.getResources().getResourceName(id);
    // Throwing instead of returning null means no field filled through required is ever null once
    // a constructor returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the toolbar include's views, found below the include's root, which must be a
   * LinearLayout for the cast.
   */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the success panel include's views; like ToolbarViews it casts its root to LinearLayout
   * and looks both text views up below it.
   */
  public static final class SuccessViews {
    @NonNull
    public final LinearLayout root;

    /** The button that leaves the screen once done. */
    @NonNull
    public final TextView secondary;

    /** The message of what was done to the account. */
    @NonNull
    public final TextView tertiary;

    SuccessViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.secondary = (TextView) required(root, R.id.secondary);
      this.tertiary = (TextView) required(root, R.id.tertiary);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
