/*
 * Holds typed references into the gift_item layout: a LinearLayout root, two check boxes, an
 * image, and the name and price text views. inflate inflates the layout and hands it to bind,
 * which runs the private constructor. There each child is found once through required, and the
 * first id that is missing, or bound to a view of the wrong type, makes construction throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for gift_item.
 */
public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox giftCheck;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox selectedCheck;

  private GiftItemBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    // giftCheck and selectedCheck are separate CheckBoxes bound from different ids. A view of
    // another type under either id throws ClassCastException.
    this.giftCheck = (CheckBox) required(root, R.id.giftCheck);
    this.giftImage = (ImageView) required(root, R.id.giftImage);
    this.nameText = (TextView) required(root, R.id.nameText);
    this.priceText = (TextView) required(root, R.id.priceText);
    // rootLayout is the root itself, the same object as the root field, not a child lookup.
    this.rootLayout = (LinearLayout) root;
    this.selectedCheck = (CheckBox) required(root, R.id.selectedCheck);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    // Needs a non-null parent, since the attach is done here by addView rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated gift_item; a missing view fails with its resource name. */
  @NonNull
  public static GiftItemBinding bind(@NonNull View root) {
    return new GiftItemBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
