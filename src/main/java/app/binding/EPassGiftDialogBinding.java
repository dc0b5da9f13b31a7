/*
 * Binds the e_pass_gift_dialog layout's close image, action text and content text under a
 * FrameLayout root. Both inflate overloads end in bind, and the constructor resolves each id
 * through required, which throws at the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_gift_dialog.
 */
public final class EPassGiftDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvActionBtn;

  @NonNull
  public final TextView tvContent;

  private EPassGiftDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Some field names differ from their ids: ivCloseDialog comes from iv_close_dialog and
    // tvActionBtn from tv_actionBtn, so searching the layout for the field name will not find
    // these views.
    this.ivCloseDialog = (ImageView) required(root, R.id.iv_close_dialog);
    // tvActionBtn is cast to TextView, so the layout may place a Button or any other TextView
    // subclass under this id.
    this.tvActionBtn = (TextView) required(root, R.id.tv_actionBtn);
    this.tvContent = (TextView) required(root, R.id.tvContent);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e_pass_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_gift_dialog; a missing view fails with its resource name. */
  @NonNull
  public static EPassGiftDialogBinding bind(@NonNull View root) {
    return new EPassGiftDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // For example, with children 0 and 1 where only child 1 contains tvContent, the search of
        // child 0 returns null and the loop returns the view from child 1.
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
