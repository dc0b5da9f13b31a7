/*
 * Wraps an inflated new_thank_you layout so callers reach its toolbar, progress bar, image, texts,
 * contact row and OK button through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which runs the private constructor. The constructor resolves every field
 * once through required, so a layout lacking any listed id fails at bind time rather than when the
 * field is first used. The nested toolbar is handed to ToolbarBinding.bind on the view found under
 * toolbarLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for new_thank_you. Waiting screen after joining a consultation whose redial is allowed.
 */
public final class NewThankYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView astroImage;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView redialMessageText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView okButton;

  private NewThankYouBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    // Only the outer toolbar view is looked up here; reading the views inside it is left to
    // ToolbarBinding.bind.
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.astroImage = (ImageView) required(root, R.id.astroImage);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.bodyText = (TextView) required(root, R.id.bodyText);
    this.redialMessageText = (TextView) required(root, R.id.redialMessageText);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.contactLayout = (LinearLayout) required(root, R.id.contactLayout);
    this.okButton = (TextView) required(root, R.id.okButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters. Attaching is done by the explicit addView below, and with attachToParent true a
    // null parent makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.new_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated new_thank_you; a missing view fails with its resource name. */
  @NonNull
  public static NewThankYouBinding bind(@NonNull View root) {
    return new NewThankYouBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in index order, and findViewById checks each child and then its
      // descendants. When an id occurs twice, the copy under the lowest-index child is returned.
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
