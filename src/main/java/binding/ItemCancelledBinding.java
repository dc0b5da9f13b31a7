/*
 * Turns the item_cancelled layout into a binding that holds six views, among them a RecyclerView
 * and a LinearLayout. A caller inflates the layout or binds an existing root. The constructor then
 * resolves each id below the FrameLayout root through required and casts each result to the
 * field's type, so one missing id or one wrong type stops the whole binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_cancelled.
 */
public final class ItemCancelledBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView astrologerName;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout upSellLayout;

  @NonNull
  public final RecyclerView upSellList;

  private ItemCancelledBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.amountText = (TextView) required(root, R.id.amountText);
    this.astrologerName = (TextView) required(root, R.id.astrologerName);
    this.categoryName = (TextView) required(root, R.id.categoryName);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    // Each cast fixes the class the layout must use for that id; for example, a RecyclerView
    // placed under upSellLayout's id would throw ClassCastException.
    this.upSellLayout = (LinearLayout) required(root, R.id.upSellLayout);
    this.upSellList = (RecyclerView) required(root, R.id.upSellList);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its XML layout_
    // attributes go unused until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_cancelled; a missing view fails with its resource name. */
  @NonNull
  public static ItemCancelledBinding bind(@NonNull View root) {
    return new ItemCancelledBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also checks that child itself, so only the top root is skipped,
        // not the first level below it.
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
