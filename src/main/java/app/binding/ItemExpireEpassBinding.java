package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for item_expire_epass.
 */
public final class ItemExpireEpassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout footerLayout2;

  @NonNull
  public final TextView tvConsultationDate;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView countText;

  private ItemExpireEpassBinding(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.footerLayout2 = (ConstraintLayout) required(root, R.id.footer_layout_2);
    this.tvConsultationDate = (TextView) required(root, R.id.tv_consultation_date);
    this.quantityText = (TextView) required(root, R.id.quantity_text);
    this.countText = (TextView) required(root, R.id.count_text);
  }

  public ItemExpireEpassBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout footerLayout2, @NonNull TextView tvConsultationDate, @NonNull TextView quantityText, @NonNull TextView countText) {
    this.root = root;
    this.footerLayout2 = footerLayout2;
    this.tvConsultationDate = tvConsultationDate;
    this.quantityText = quantityText;
    this.countText = countText;
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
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
