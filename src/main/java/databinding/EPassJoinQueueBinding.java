/*
 * Binds the e_pass_join_queue layout, exposing its radio buttons, cards, close image and text
 * fields as public final fields. The constructor resolves every field through required in one
 * pass, and bind is the only caller of that constructor. The two inflate overloads end in bind, so
 * all three entry points share the same lookup and the same failure on a missing view. Some ids
 * are kept as plain View, and the rest are cast to the widget type the caller uses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_join_queue.
 */
public final class EPassJoinQueueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnJoinQueue;

  /**
   * Held as a plain View, so the binding accepts any view type under this id. Code that needs
   * card-specific methods has to cast it itself.
   */
  @NonNull
  public final View cvBackGroundExpressJoin;

  @NonNull
  public final View cvBackgroundNormalJoin;

  /**
   * Unlike the two background entries above, this one is cast to MaterialCardView. A layout change
   * to another type breaks binding with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvExpressJoin;

  @NonNull
  public final MaterialCardView cvNormalJoin;

  @NonNull
  public final View cvUseAvailableEPass;

  @NonNull
  public final View layoutExpressJoin;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final RadioButton rbExpressJoin;

  @NonNull
  public final RadioButton rbNormalJoin;

  @NonNull
  public final RadioButton rbUseEPass;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEPassNotAvailable;

  @NonNull
  public final TextView tvEPassQueueNumber;

  @NonNull
  public final TextView tvEPassRequired;

  @NonNull
  public final TextView tvEPassWaitTime;

  @NonNull
  public final TextView tvExpressWaitTime;

  @NonNull
  public final TextView tvMaxTalkTime;

  @NonNull
  public final TextView tvNormalQueueNumber;

  @NonNull
  public final TextView tvNormalWaitTime;

  @NonNull
  public final TextView tvOldQueueNumber;

  @NonNull
  public final TextView tvUseAvailableEPass;

  private EPassJoinQueueBinding(@NonNull View root) {
    // Assigned before the lookups run, so getRoot would return this view even while the
    // constructor is still working.
    this.root = (FrameLayout) root;
    // The join button is typed as TextView, so any TextView subclass placed under this id binds
    // without error.
    this.btnJoinQueue = (TextView) required(root, R.id.btnJoinQueue);
    // No cast is applied here, so this lookup fails only when the id is absent, never because of
    // the view's type.
    this.cvBackGroundExpressJoin = required(root, R.id.cvBackGroundExpressJoin);
    this.cvBackgroundNormalJoin = required(root, R.id.cvBackgroundNormalJoin);
    this.cvExpressJoin = (MaterialCardView) required(root, R.id.cvExpressJoin);
    this.cvNormalJoin = (MaterialCardView) required(root, R.id.cvNormalJoin);
    this.cvUseAvailableEPass = required(root, R.id.cvUseAvailableEPass);
    this.layoutExpressJoin = required(root, R.id.layoutExpressJoin);
    this.imgCross = (ImageView) required(root, R.id.imgCross);
    this.tvRecharge = (TextView) required(root, R.id.tvRecharge);
    this.rbExpressJoin = (RadioButton) required(root, R.id.rbExpressJoin);
    this.rbNormalJoin = (RadioButton) required(root, R.id.rbNormalJoin);
    this.rbUseEPass = (RadioButton) required(root, R.id.rbUseEPass);
    this.tvBalance = (TextView) required(root, R.id.tvBalance);
    this.tvEPassNotAvailable = (TextView) required(root, R.id.tvEPassNotAvailable);
    this.tvEPassQueueNumber = (TextView) required(root, R.id.tvEPassQueueNumber);
    this.tvEPassRequired = (TextView) required(root, R.id.tvEPassRequired);
    this.tvEPassWaitTime = (TextView) required(root, R.id.tvEPassWaitTime);
    this.tvExpressWaitTime = (TextView) required(root, R.id.tvExpressWaitTime);
    this.tvMaxTalkTime = (TextView) required(root, R.id.tvMaxTalkTime);
    this.tvNormalQueueNumber = (TextView) required(root, R.id.tvNormalQueueNumber);
    this.tvNormalWaitTime = (TextView) required(root, R.id.tvNormalWaitTime);
    this.tvOldQueueNumber = (TextView) required(root, R.id.tvOldQueueNumber);
    this.tvUseAvailableEPass = (TextView) required(root, R.id.tvUseAvailableEPass);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassJoinQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling inflate with a null parent and false: no parent
    // supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassJoinQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is fixed at false. Attaching, when asked for, happens
    // through addView on the next line.
    View root = inflater.inflate(R.layout.e_pass_join_queue, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true, or it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_join_queue; a missing view fails with its resource name. */
  @NonNull
  public static EPassJoinQueueBinding bind(@NonNull View root) {
    return new EPassJoinQueueBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // The loop returns on the first child whose subtree holds the id. For example, with children
      // at index 0 and 1 both containing it, index 0's view is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // A missing id surfaces as a NullPointerException whose text ends with the resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
