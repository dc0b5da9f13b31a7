/*
 * Binds the more_than4m cashback alert sheet, whose root is a FrameLayout. Either inflate call
 * creates the views, and bind resolves a button, an inner FrameLayout, a close image and the
 * content text by id. The four final fields are set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bottom_sheet_cashback_alert_more_than4m.
 */
public final class BottomSheetCashbackAlertMoreThan4mBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnCheckSavings;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * The first missing id throws; a view of another widget type fails its cast.
   */
  private BottomSheetCashbackAlertMoreThan4mBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnCheckSavings = (Button) required(root, R.id.btnCheckSavings);
    // Because the root itself is never searched, this inner FrameLayout is only found among the
    // root's descendants.
    this.flBottomSheet = (FrameLayout) required(root, R.id.flBottomSheet);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.tvContent = (TextView) required(root, R.id.tvContent);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetCashbackAlertMoreThan4mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCashbackAlertMoreThan4mBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies layout params yet still returns
    // this layout's root to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_cashback_alert_more_than4m, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bottom_sheet_cashback_alert_more_than4m; a missing view fails with its resource name. */
  @NonNull
  public static BottomSheetCashbackAlertMoreThan4mBinding bind(@NonNull View root) {
    return new BottomSheetCashbackAlertMoreThan4mBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order, each together with its subtree.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or no child holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
