/*
 * Binds snackbar_custom_tit_bottom: inflate builds the tree without attaching, optionally adds it
 * to parent, and hands it to bind. The constructor then resolves the close button, image, name
 * text and KanhiyaRatingBar through required and casts each one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;

/**
 * View binding for snackbar_custom_tit_bottom.
 */
public final class SnackbarCustomTitBottomBinding1 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final KanhiyaRatingBar starRatingBar;

  private SnackbarCustomTitBottomBinding1(@NonNull View root) {
    this.root = (ConstraintLayout) root;
    this.closeBtn = (AppCompatImageView) required(root, R.id.closeBtn);
    this.imgView = (ImageView) required(root, R.id.imgView);
    this.nameTV = (TextView) required(root, R.id.nameTV);
    this.starRatingBar = (KanhiyaRatingBar) required(root, R.id.starRatingBar);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here, so every caller picks the parent and whether to
   * attach; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SnackbarCustomTitBottomBinding1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_custom_tit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated snackbar_custom_tit_bottom; a missing view fails with its resource name. */
  @NonNull
  public static SnackbarCustomTitBottomBinding1 bind(@NonNull View root) {
    return new SnackbarCustomTitBottomBinding1(root);
  }

  /** The view with the given id below root. */
  static View required(View root, int id) {
    // Unlike the per-child search in the other bindings, this lookup starts at root itself.
    View view = root.findViewById(id);
    // findViewById checks root first, so if root carries the id, root is returned and rejected
    // here. A descendant with the same id is then never reached, and the lookup fails.
    if (view != null && view != root) {
      return view;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
