/*
 * Gives typed, final references to every view of the active_pass layout. inflate builds the layout
 * detached, optionally adds it to the parent, then hands it to bind. The constructor resolves each
 * field through required, so a binding either exists with all its views present or is never
 * created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for active_pass.
 */
public final class ActivePassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout activePassLayout;

  @NonNull
  public final RecyclerView activePassRecyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView packAmountText;

  @NonNull
  public final TextView packNameText;

  @NonNull
  public final Button passHistoryButton;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final TextView validTillText;

  private ActivePassBinding(@NonNull View root) {
    // The layout's top view must be a FrameLayout, and any other root type fails here with
    // ClassCastException.
    this.root = (FrameLayout) root;
    // required throws instead of returning null, so none of the NonNull fields can end up empty,
    // and a view of the wrong class fails at its cast instead.
    this.activePassLayout = (LinearLayout) required(root, R.id.activePassLayout);
    this.activePassRecyclerView = (RecyclerView) required(root, R.id.activePassRecyclerView);
    this.amountText = (TextView) required(root, R.id.amountText);
    this.dealLayout = (LinearLayout) required(root, R.id.dealLayout);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.emptyLayout = (LinearLayout) required(root, R.id.emptyLayout);
    this.packAmountText = (TextView) required(root, R.id.packAmountText);
    this.packNameText = (TextView) required(root, R.id.packNameText);
    this.passHistoryButton = (Button) required(root, R.id.passHistoryButton);
    this.payNowButton = (Button) required(root, R.id.payNowButton);
    this.validTillText = (TextView) required(root, R.id.validTillText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root, not the
    // parent. The parent, when given, still supplies layout params, and the attaching happens just
    // below.
    View root = inflater.inflate(R.layout.active_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated active_pass; a missing view fails with its resource name. */
  @NonNull
  public static ActivePassBinding bind(@NonNull View root) {
    return new ActivePassBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order and the first subtree holding the id wins, so a
      // duplicate id in a later child is never reached.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
