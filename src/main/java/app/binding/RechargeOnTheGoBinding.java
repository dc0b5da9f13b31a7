/*
 * Holds typed references to the recharge_on_the_go views: title, description, talk time, cashback
 * and timer texts, close and recharge buttons, a recharge list and a plain View group. inflate
 * builds the tree, optionally attaches it, and calls bind. bind's constructor resolves and casts
 * each id through required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for recharge_on_the_go.
 */
public final class RechargeOnTheGoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View group;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final RecyclerView rechargeRecycler;

  @NonNull
  public final TextView talkTimeText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  private RechargeOnTheGoBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cashbackText = (TextView) required(root, R.id.cashbackText);
    // closeButton and rechargeButton are cast to Button. Any Button subclass in the layout binds,
    // but an ImageButton would throw ClassCastException.
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    // The id named group is stored as a plain View. The local variable named group inside required
    // is unrelated, since required is static and never touches fields.
    this.group = required(root, R.id.group);
    this.rechargeButton = (Button) required(root, R.id.rechargeButton);
    this.rechargeRecycler = (RecyclerView) required(root, R.id.rechargeRecycler);
    this.talkTimeText = (TextView) required(root, R.id.talkTimeText);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeOnTheGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeOnTheGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_on_the_go, parent, false);
    // Attaching here rather than passing true to the inflater matters. With true, the inflater
    // returns parent instead of the new root, and bind would then cast parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated recharge_on_the_go; a missing view fails with its resource name. */
  @NonNull
  public static RechargeOnTheGoBinding bind(@NonNull View root) {
    return new RechargeOnTheGoBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // A missing id ends here. getResourceName itself throws Resources.NotFoundException when the
    // id is not a known resource, so the message assumes a valid id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
