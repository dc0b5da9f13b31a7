/*
 * Binds free_five_dialog's inflated tree to nine typed view fields plus its FrameLayout root.
 * Callers reach the private constructor either through inflate, which creates the tree and
 * optionally attaches it, or through bind, for a tree already made. The constructor fetches each
 * id through required in declaration order and casts it, so a layout that lacks an id, or holds it
 * with an incompatible view type, fails construction.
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
 * View binding for free_five_dialog.
 */
public final class FreeFiveDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnConsultNow;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvCanTalkLabel;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMaxTimeLabel;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  private FreeFiveDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnCancel = (Button) required(root, R.id.btnCancel);
    // btnConsultNow is typed as TextView while btnCancel is a Button; this cast only needs a
    // TextView or subclass, so a Button with this id would also pass.
    this.btnConsultNow = (TextView) required(root, R.id.btnConsultNow);
    this.ivAstroProfile = (ImageView) required(root, R.id.ivAstroProfile);
    this.tvAstroName = (TextView) required(root, R.id.tvAstroName);
    this.tvCanTalkLabel = (TextView) required(root, R.id.tvCanTalkLabel);
    this.tvLanguage = (TextView) required(root, R.id.tvLanguage);
    this.tvMaxTimeLabel = (TextView) required(root, R.id.tvMaxTimeLabel);
    this.tvPhoneNumber = (TextView) required(root, R.id.tvPhoneNumber);
    this.tvPhoneNumberLabel = (TextView) required(root, R.id.tvPhoneNumberLabel);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeFiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree stays detached and its root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_five_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_dialog; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveDialogBinding bind(@NonNull View root) {
    return new FreeFiveDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks the child itself and then its subtree. Children are
        // therefore searched in index order, and the first match wins even if a later child also
        // carries id.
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
