/*
 * Holds the four views of one active_pass_item layout, resolved once when bind builds the binding.
 * inflate creates the layout detached, optionally adds it to the parent, then binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for active_pass_item.
 */
public final class ActivePassItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View giftIndicator;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final TextView tvPassName;

  private ActivePassItemBinding(@NonNull View root) {
    // The cast fails with ClassCastException unless the layout's root is a FrameLayout.
    this.root = (FrameLayout) root;
    // Kept as a plain View with no cast, so its XML element may be any view type.
    this.giftIndicator = required(root, R.id.giftIndicator);
    this.tvExpiryDate = (TextView) required(root, R.id.tvExpiryDate);
    this.tvGiftTag = (TextView) required(root, R.id.tvGiftTag);
    this.tvPassName = (TextView) required(root, R.id.tvPassName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivePassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_pass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated active_pass_item; a missing view fails with its resource name. */
  @NonNull
  public static ActivePassItemBinding bind(@NonNull View root) {
    return new ActivePassItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child matches the child itself or any descendant, so the whole tree
        // below root is searched, one child at a time in index order.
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
