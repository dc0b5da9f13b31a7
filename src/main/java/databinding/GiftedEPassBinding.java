/*
 * Binds gifted_e_pass to six fields beside its FrameLayout root: five TextViews and one view kept
 * as a plain View. Construction looks each id up under root through required, in field order, so
 * the layout must carry all six ids below its root. inflate and bind are the only ways to obtain
 * an instance.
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
 * View binding for gifted_e_pass.
 */
public final class GiftedEPassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mQuantity;

  /**
   * Typed as View, so the layout may use any view class for this id; callers must cast before
   * using widget-specific methods.
   */
  @NonNull
  public final View mQuantityConstant;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvSavedTime;

  @NonNull
  public final TextView mType;

  private GiftedEPassBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.mDate = (TextView) required(root, R.id.mDate);
    this.mQuantity = (TextView) required(root, R.id.mQuantity);
    // There is no cast here, so unlike the other lookups this one can fail only on a missing id,
    // not on type.
    this.mQuantityConstant = required(root, R.id.mQuantityConstant);
    this.mTvDate = (TextView) required(root, R.id.mTvDate);
    this.mTvSavedTime = (TextView) required(root, R.id.mTvSavedTime);
    this.mType = (TextView) required(root, R.id.mType);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftedEPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftedEPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout's own root rather than parent;
    // attaching is done below, and bind receives the right view either way.
    View root = inflater.inflate(R.layout.gifted_e_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated gifted_e_pass; a missing view fails with its resource name. */
  @NonNull
  public static GiftedEPassBinding bind(@NonNull View root) {
    return new GiftedEPassBinding(root);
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
