/*
 * Wraps one inflated expired e-pass row and exposes its views as final fields, so callers read
 * them without further lookups. Callers either go through inflate, which hands the new view to
 * bind, or pass an already inflated view to bind. The private constructor then resolves each view
 * by id with required, and a missing id stops construction with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_expire_epass.
 */
public final class ItemExpireEpassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  // The root again, under the name the expired e-pass row reads it by.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private ItemExpireEpassBinding(@NonNull View root) {
    // Lookups run in argument order, so the first absent id is the one the exception names.
    // countText receives the view with id quantity_text, and titleText receives the view with id
    // count_text.
    this((ConstraintLayout) root,
        (ConstraintLayout) required(root, R.id.footer_layout_2),
        (TextView) required(root, R.id.tv_consultation_date),
        (TextView) required(root, R.id.quantity_text),
        (TextView) required(root, R.id.count_text));
  }

  /**
   * Public, so callers can build the holder from views they already have. Nothing is checked here;
   * the private constructor is the path that verifies the ids.
   */
  public ItemExpireEpassBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout footerLayout, @NonNull TextView dateText, @NonNull TextView countText, @NonNull TextView titleText) {
    this.root = root;
    this.rootLayout = root;
    this.footerLayout = footerLayout;
    this.dateText = dateText;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExpireEpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireEpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the addView below attaches it only on request. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_expire_epass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_expire_epass; a missing view fails with its resource name. */
  @NonNull
  public static ItemExpireEpassBinding bind(@NonNull View root) {
    return new ItemExpireEpassBinding(root);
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
