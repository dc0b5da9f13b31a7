package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_epass_card_benefit.
 */
public final class ItemEpassCardBenefitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  // The root again, under the name the e-pass benefit row reads it by.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionText;

  private ItemEpassCardBenefitBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.rootLayout = this.root;
    this.descriptionText = (TextView) required(root, R.id.card2_title);
  }

  public ItemEpassCardBenefitBinding(@NonNull ConstraintLayout root, @NonNull TextView descriptionText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.rootLayout = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEpassCardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpassCardBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epass_card_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated item_epass_card_benefit; a missing view fails with its resource name. */
  @NonNull
  public static ItemEpassCardBenefitBinding bind(@NonNull View root) {
    return new ItemEpassCardBenefitBinding(root);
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
