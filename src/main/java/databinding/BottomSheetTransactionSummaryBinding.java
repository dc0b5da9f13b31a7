/*
 * Binds the transaction summary sheet, whose root is a FrameLayout, holding twenty-seven views.
 * bind passes the inflated root to the private constructor, which resolves each view by id through
 * required. Most views are text fields for labelled values; the rest are two images, two
 * LinearLayouts and seven views kept as plain View without a cast. Every field is final and set in
 * a single pass.
 */
package databinding;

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
 * View binding for bottom_sheet_transaction_summary.
 */
public final class BottomSheetTransactionSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final View progressCashback;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFirstField;

  @NonNull
  public final TextView tvFirstFieldValue;

  @NonNull
  public final TextView tvFourthField;

  @NonNull
  public final TextView tvFourthFieldValue;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdName;

  @NonNull
  public final TextView tvSavedAmount;

  @NonNull
  public final TextView tvSecondField;

  @NonNull
  public final TextView tvSecondFieldValue;

  @NonNull
  public final TextView tvSecondFieldValueOffered;

  @NonNull
  public final TextView tvThirdField;

  @NonNull
  public final TextView tvThirdFieldValue;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionName;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Each of the twenty-seven lookups rescans the root's children from index 0. For example, if
   * tvSavedAmount is missing, twelve lookups succeed and the thirteenth throws.
   */
  private BottomSheetTransactionSummaryBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // btnDownload is cast to LinearLayout, so the view with that id must be a LinearLayout.
    this.btnDownload = (LinearLayout) required(root, R.id.btnDownload);
    this.ivCopy = (ImageView) required(root, R.id.ivCopy);
    this.ivDownload = (ImageView) required(root, R.id.ivDownload);
    this.layoutBottomSheet = (LinearLayout) required(root, R.id.layoutBottomSheet);
    // progressCashback is stored as a plain View, so any widget type with this id is accepted.
    this.progressCashback = required(root, R.id.progressCashback);
    this.tvDownload = (TextView) required(root, R.id.tvDownload);
    this.tvFirstField = (TextView) required(root, R.id.tvFirstField);
    this.tvFirstFieldValue = (TextView) required(root, R.id.tvFirstFieldValue);
    this.tvFourthField = (TextView) required(root, R.id.tvFourthField);
    this.tvFourthFieldValue = (TextView) required(root, R.id.tvFourthFieldValue);
    this.tvId = (TextView) required(root, R.id.tvId);
    this.tvIdName = (TextView) required(root, R.id.tvIdName);
    this.tvSavedAmount = (TextView) required(root, R.id.tvSavedAmount);
    this.tvSecondField = (TextView) required(root, R.id.tvSecondField);
    this.tvSecondFieldValue = (TextView) required(root, R.id.tvSecondFieldValue);
    this.tvSecondFieldValueOffered = (TextView) required(root, R.id.tvSecondFieldValueOffered);
    this.tvThirdField = (TextView) required(root, R.id.tvThirdField);
    this.tvThirdFieldValue = (TextView) required(root, R.id.tvThirdFieldValue);
    this.tvTransactionAmount = (TextView) required(root, R.id.tvTransactionAmount);
    this.tvTransactionName = (TextView) required(root, R.id.tvTransactionName);
    this.tvTransactionTime = (TextView) required(root, R.id.tvTransactionTime);
    // viewLine1 through viewLine6 are also kept as plain View, so their widget type is never
    // checked.
    this.viewLine1 = required(root, R.id.viewLine1);
    this.viewLine2 = required(root, R.id.viewLine2);
    this.viewLine3 = required(root, R.id.viewLine3);
    this.viewLine4 = required(root, R.id.viewLine4);
    this.viewLine5 = required(root, R.id.viewLine5);
    this.viewLine6 = required(root, R.id.viewLine6);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false supplies layout params while bind still
    // receives the FrameLayout root.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_summary, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bottom_sheet_transaction_summary; a missing view fails with its resource name. */
  @NonNull
  public static BottomSheetTransactionSummaryBinding bind(@NonNull View root) {
    return new BottomSheetTransactionSummaryBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Searches each child and its subtree in index order and returns the first match.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or no child holds the id; the message names the id in
    // full.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
