/*
 * Gives typed access to five views of the fill_user_detail layout: inflate builds the tree, bind
 * passes its root to the private constructor, and each field is filled by required, which searches
 * below the root FrameLayout. Any view that is missing or of the wrong class stops construction
 * with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.RadioGroup;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fill_user_detail.
 */
public final class FillUserDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FillUserDetailBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.skipText = (TextView) required(root, R.id.skipText);
    this.submitButton = (Button) required(root, R.id.submitButton);
    this.gender = (RadioGroup) required(root, R.id.gender);
    // nameLayout is the TextInputLayout wrapper; the edit text inside it is not bound here and
    // must be reached through the layout.
    this.nameLayout = (TextInputLayout) required(root, R.id.nameLayout);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FillUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fill_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fill_user_detail; a missing view fails with its resource name. */
  @NonNull
  public static FillUserDetailBinding bind(@NonNull View root) {
    return new FillUserDetailBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup skips the search and always throws.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // An earlier child's subtree is searched fully before the next child, so with duplicate
        // ids the earliest child's match is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message names the full resource name, not the int id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
