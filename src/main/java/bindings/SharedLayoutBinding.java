/*
 * Holds typed references to eight views of the shared_layout tree and to its root. They come
 * either from inflating the layout and finding each view by id, or from views a caller has already
 * found. inflate creates the tree, optionally attaches it, then hands it to bind, which runs the
 * private constructor. That constructor calls required once per field, so a layout missing any of
 * the ids fails when it is bound rather than when a view is first used. All fields are final and
 * set once, so a binding never comes to point at a different view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for shared_layout.
 */
public final class SharedLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final AppCompatTextView eighthView;

  @NonNull
  public final TextView fifthView;

  @NonNull
  public final ImageView firstView;

  @NonNull
  public final RelativeLayout fourthView;

  @NonNull
  public final ShimmerFrameLayout secondView;

  @NonNull
  public final TextView seventhView;

  @NonNull
  public final TextView sixthView;

  @NonNull
  public final CardView thirdView;

  /** A dialog's own layout (8: the loyalty bonus dialog), its views in the order the dialog looked them up. */
  public SharedLayoutBinding(@NonNull ViewGroup root, @NonNull ImageView firstView, @NonNull ShimmerFrameLayout secondView,
      @NonNull CardView thirdView, @NonNull RelativeLayout fourthView, @NonNull TextView fifthView,
      @NonNull TextView sixthView, @NonNull TextView seventhView, @NonNull AppCompatTextView eighthView, int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.seventhView = seventhView;
    this.eighthView = eighthView;
  }

  /**
   * Casting root to ViewGroup means binding a view that is not a group throws ClassCastException
   * before any lookup. Each lookup stands alone, so the order of these lines does not matter, but
   * the first missing id stops the rest.
   */
  private SharedLayoutBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.eighthView = (AppCompatTextView) required(root, R.id.eighthView);
    this.fifthView = (TextView) required(root, R.id.fifthView);
    this.firstView = (ImageView) required(root, R.id.firstView);
    this.fourthView = (RelativeLayout) required(root, R.id.fourthView);
    this.secondView = (ShimmerFrameLayout) required(root, R.id.secondView);
    this.seventhView = (TextView) required(root, R.id.seventhView);
    this.sixthView = (TextView) required(root, R.id.sixthView);
    this.thirdView = (CardView) required(root, R.id.thirdView);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static SharedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; attaching is done only by addView below.
    View root = inflater.inflate(R.layout.shared_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated shared_layout; a missing view fails with its resource name. */
  @NonNull
  public static SharedLayoutBinding bind(@NonNull View root) {
    return new SharedLayoutBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order and the first subtree holding the id wins, so with
      // duplicate ids the match under the lower-indexed child is returned, even if it lies deeper.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a group or when no child subtree holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
