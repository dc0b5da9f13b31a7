/*
 * Binds one order_success_item row: product name, quality, quantity, time, amount and currency
 * texts; quality and time divider and space views; and a notes row with an icon and label plus a
 * detail layout holding the notes text. A two-argument inflate forwards with attachToParent false,
 * so every creation path still ends in bind and the private constructor. There, fifteen child
 * fields are resolved once through required, each failing fast with the missing id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for order_success_item.
 */
public final class OrderSuccessItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout notesDetailLayout;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final View qualityDivider;

  @NonNull
  public final View qualitySpace;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final View timeSpace;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNotesDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQuality;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTime;

  private OrderSuccessItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.notesDetailLayout = (LinearLayout) required(root, R.id.notesDetailLayout);
    this.notesIcon = (ImageView) required(root, R.id.notesIcon);
    this.notesLabel = (TextView) required(root, R.id.notesLabel);
    this.notesLayout = (LinearLayout) required(root, R.id.notesLayout);
    // The divider and space views are declared as plain View, so any widget class under these four
    // ids binds without a cast.
    this.qualityDivider = required(root, R.id.qualityDivider);
    this.qualitySpace = required(root, R.id.qualitySpace);
    this.timeDivider = required(root, R.id.timeDivider);
    this.timeSpace = required(root, R.id.timeSpace);
    this.tvAmount = (TextView) required(root, R.id.tvAmount);
    this.tvCurrency = (TextView) required(root, R.id.tvCurrency);
    this.tvNotesDetail = (TextView) required(root, R.id.tvNotesDetail);
    this.tvProductName = (TextView) required(root, R.id.tvProductName);
    this.tvProductQuality = (TextView) required(root, R.id.tvProductQuality);
    this.tvQuantity = (TextView) required(root, R.id.tvQuantity);
    this.tvTime = (TextView) required(root, R.id.tvTime);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSuccessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form never attaches: parent only provides layout parameters, and the caller
    // adds the returned root where needed.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OrderSuccessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated order_success_item; a missing view fails with its resource name. */
  @NonNull
  public static OrderSuccessItemBinding bind(@NonNull View root) {
    return new OrderSuccessItemBinding(root);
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
    // Reached only after every child, and each child's subtree, lacks the id; getResourceName
    // turns the id into text of the form package:id/entry for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
