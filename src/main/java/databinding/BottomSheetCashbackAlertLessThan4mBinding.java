/*
 * Binds the less_than4m cashback alert sheet, whose root is a FrameLayout. Either inflate call
 * creates the views, and bind resolves the container, two buttons and the content text by id
 * through required. The four final fields are set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bottom_sheet_cashback_alert_less_than4m.
 */
public final class BottomSheetCashbackAlertLessThan4mBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSaving;

  @NonNull
  public final TextView tvContent;

  /**
   * Lookups run in field order; if btnSaving is missing, the two lookups before it succeed and the
   * third throws.
   */
  private BottomSheetCashbackAlertLessThan4mBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The view found for bottomSheetContainer must be a LinearLayout or the cast fails.
    this.bottomSheetContainer = (LinearLayout) required(root, R.id.bottomSheetContainer);
    this.btnClose = (Button) required(root, R.id.btnClose);
    this.btnSaving = (Button) required(root, R.id.btnSaving);
    this.tvContent = (TextView) required(root, R.id.tvContent);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetCashbackAlertLessThan4mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCashbackAlertLessThan4mBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here, so bind receives the
    // FrameLayout itself.
    View root = inflater.inflate(R.layout.bottom_sheet_cashback_alert_less_than4m, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bottom_sheet_cashback_alert_less_than4m; a missing view fails with its resource name. */
  @NonNull
  public static BottomSheetCashbackAlertLessThan4mBinding bind(@NonNull View root) {
    return new BottomSheetCashbackAlertLessThan4mBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child and its subtree are searched in index order; the first match wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The exception names the missing id by its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
