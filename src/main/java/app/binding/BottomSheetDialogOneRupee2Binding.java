/*
 * Holds typed references to the seven views of bottom_sheet_dialog_one_rupee2 that sit below its
 * RelativeLayout root. The binding is built either through inflate() and bind(), whose private
 * constructor looks up each view with required() and throws on the first missing one, or through
 * the public constructor, which takes all views ready-made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bottom_sheet_dialog_one_rupee2.
 */
public final class BottomSheetDialogOneRupee2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView dontShowMeAgainText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView mentioned1Text;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView referredByText;

  /**
   * The cast fails with ClassCastException if the root is not a RelativeLayout. claimButton is
   * looked up as a TextView, so a Button widget would also pass that cast, since Button extends
   * TextView.
   */
  private BottomSheetDialogOneRupee2Binding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    this.claimButton = (TextView) required(root, R.id.claimButton);
    this.crossIcon = (ImageView) required(root, R.id.crossIcon);
    this.dontShowMeAgainText = (TextView) required(root, R.id.dontShowMeAgainText);
    this.expireDateText = (TextView) required(root, R.id.expireDateText);
    this.mentioned1Text = (TextView) required(root, R.id.mentioned1Text);
    this.offerText = (TextView) required(root, R.id.offerText);
    this.referredByText = (TextView) required(root, R.id.referredByText);
  }

  /**
   * The parameters start with offerText rather than following the field order, so positional
   * arguments must match this signature.
   */
  public BottomSheetDialogOneRupee2Binding(@NonNull RelativeLayout root, @NonNull TextView offerText, @NonNull TextView mentioned1Text, @NonNull TextView expireDateText, @NonNull TextView claimButton, @NonNull ImageView crossIcon, @NonNull TextView dontShowMeAgainText, @NonNull TextView referredByText) {
    this.root = root;
    this.offerText = offerText;
    this.mentioned1Text = mentioned1Text;
    this.expireDateText = expireDateText;
    this.claimButton = claimButton;
    this.crossIcon = crossIcon;
    this.dontShowMeAgainText = dontShowMeAgainText;
    this.referredByText = referredByText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetDialogOneRupee2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogOneRupee2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_one_rupee2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bottom_sheet_dialog_one_rupee2; a missing view fails with its resource name. */
  @NonNull
  public static BottomSheetDialogOneRupee2Binding bind(@NonNull View root) {
    return new BottomSheetDialogOneRupee2Binding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child, in index order, whose subtree holds the id supplies the view.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException itself for an id that is not a resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
