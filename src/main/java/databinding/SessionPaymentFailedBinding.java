/*
 * Binds session_payment_failed, a screen whose views cover a payment status area, success and
 * failed layouts, an awaited timer with a progress bar, price and reschedule summary cards, a
 * session list and a toolbar. The private constructor, reached only through bind and the inflate
 * overloads, resolves all thirty-two views below the FrameLayout root. A single missing or
 * mistyped view aborts the whole binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for session_payment_failed.
 */
public final class SessionPaymentFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final TextView awaitedMessageText;

  @NonNull
  public final ProgressBar awaitedProgressBar;

  @NonNull
  public final LinearLayout awaitedTimerLayout;

  @NonNull
  public final TextView awaitedTimerText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView gstLabelText;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final TextView netAmountText;

  @NonNull
  public final LinearLayout paymentFailedLayout;

  @NonNull
  public final ImageView paymentStatusImage;

  @NonNull
  public final TextView paymentStatusMessage;

  @NonNull
  public final TextView paymentStatusTitle;

  @NonNull
  public final LinearLayout paymentSuccessLayout;

  @NonNull
  public final View paymentSummaryCard;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rescheduleFeeLabelText;

  @NonNull
  public final TextView rescheduleFeesText;

  @NonNull
  public final TextView rescheduleGstLabelText;

  @NonNull
  public final TextView rescheduleGstText;

  @NonNull
  public final TextView reschedulePriceText;

  @NonNull
  public final TextView rescheduleSubTotalText;

  @NonNull
  public final View rescheduleSummaryCard;

  @NonNull
  public final TextView serviceCategoryText;

  @NonNull
  public final LinearLayout sessionListLayout;

  @NonNull
  public final LinearLayout sessionDetailLayout;

  @NonNull
  public final RecyclerView sessionRecyclerView;

  @NonNull
  public final LottieAnimationView successAnimationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPayableText;

  /**
   * Each of the thirty-two lookups walks the root's children afresh, so binding cost grows with
   * both the view count and the tree size; build it once per inflated tree and reuse it rather
   * than binding again.
   */
  private SessionPaymentFailedBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionButton = (TextView) required(root, R.id.actionButton);
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.awaitedMessageText = (TextView) required(root, R.id.awaitedMessageText);
    this.awaitedProgressBar = (ProgressBar) required(root, R.id.awaitedProgressBar);
    this.awaitedTimerLayout = (LinearLayout) required(root, R.id.awaitedTimerLayout);
    this.awaitedTimerText = (TextView) required(root, R.id.awaitedTimerText);
    this.discountText = (TextView) required(root, R.id.discountText);
    this.gstLabelText = (TextView) required(root, R.id.gstLabelText);
    this.gstText = (TextView) required(root, R.id.gstText);
    this.netAmountText = (TextView) required(root, R.id.netAmountText);
    this.paymentFailedLayout = (LinearLayout) required(root, R.id.paymentFailedLayout);
    this.paymentStatusImage = (ImageView) required(root, R.id.paymentStatusImage);
    this.paymentStatusMessage = (TextView) required(root, R.id.paymentStatusMessage);
    this.paymentStatusTitle = (TextView) required(root, R.id.paymentStatusTitle);
    this.paymentSuccessLayout = (LinearLayout) required(root, R.id.paymentSuccessLayout);
    // paymentSummaryCard and rescheduleSummaryCard are bound as plain View, so any view type under
    // those ids binds without a cast.
    this.paymentSummaryCard = required(root, R.id.paymentSummaryCard);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.rescheduleFeeLabelText = (TextView) required(root, R.id.rescheduleFeeLabelText);
    this.rescheduleFeesText = (TextView) required(root, R.id.rescheduleFeesText);
    this.rescheduleGstLabelText = (TextView) required(root, R.id.rescheduleGstLabelText);
    this.rescheduleGstText = (TextView) required(root, R.id.rescheduleGstText);
    this.reschedulePriceText = (TextView) required(root, R.id.reschedulePriceText);
    this.rescheduleSubTotalText = (TextView) required(root, R.id.rescheduleSubTotalText);
    this.rescheduleSummaryCard = required(root, R.id.rescheduleSummaryCard);
    this.serviceCategoryText = (TextView) required(root, R.id.serviceCategoryText);
    this.sessionListLayout = (LinearLayout) required(root, R.id.sessionListLayout);
    this.sessionDetailLayout = (LinearLayout) required(root, R.id.sessionDetailLayout);
    this.sessionRecyclerView = (RecyclerView) required(root, R.id.sessionRecyclerView);
    // LottieAnimationView comes from the Lottie library; the cast fails if that id holds another
    // widget type.
    this.successAnimationView = (LottieAnimationView) required(root, R.id.successAnimationView);
    // toolbar is the AndroidX Toolbar, not the platform android.widget.Toolbar, so the layout must
    // use the AndroidX class for this cast to pass.
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
    this.totalPayableText = (TextView) required(root, R.id.totalPayableText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionPaymentFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true the
    // root is then added with addView, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.session_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated session_payment_failed; a missing view fails with its resource name. */
  @NonNull
  public static SessionPaymentFailedBinding bind(@NonNull View root) {
    return new SessionPaymentFailedBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup on it ends in the
    // exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        // The search stops at the first non-null result, so a repeated id in a later child is
        // never reached.
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout id that is absent rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
