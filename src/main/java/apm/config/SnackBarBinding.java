/*
 * Hand-written view binding for the snack_bar layout. inflate builds the layout and bind passes it
 * to the constructor, which looks up ten child views once through required and keeps them in final
 * typed fields. getRoot gives the root FrameLayout. A missing child fails with required's
 * NullPointerException, and a view of the wrong class fails with ClassCastException at its cast.
 */
package apm.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for snack_bar.
 */
public final class SnackBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View close;

  @NonNull
  public final ImageView executor;

  @NonNull
  public final View holder;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView queue;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View rootView;

  @NonNull
  public final View save;

  @NonNull
  public final View settings;

  @NonNull
  public final View store;

  private SnackBarBinding(@NonNull View root) {
    // The root must be a FrameLayout; any other view throws here, before any child is looked up.
    this.root = (FrameLayout) root;
    this.close = required(root, R.id.close);
    this.executor = (ImageView) required(root, R.id.executor);
    this.holder = required(root, R.id.holder);
    this.listView = (RecyclerView) required(root, R.id.listView);
    this.queue = (TextView) required(root, R.id.queue);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.rootView = required(root, R.id.rootView);
    this.save = required(root, R.id.save);
    this.settings = required(root, R.id.settings);
    this.store = required(root, R.id.store);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent only supplying layout params, and added below when
    // asked; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated snack_bar; a missing view fails with its resource name. */
  @NonNull
  public static SnackBarBinding bind(@NonNull View root) {
    return new SnackBarBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Searches each direct child's subtree in order and returns the first match; findViewById on
      // a child also matches that child itself.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // If id is not a resource, getResourceName throws Resources.NotFoundException, so that
    // exception comes out instead of this NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
