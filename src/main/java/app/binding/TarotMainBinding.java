/*
 * Binds tarot_main, a FrameLayout-rooted tree, to five views found by id below the root. inflate
 * builds the tree, bind hands it to the private constructor, and required throws a
 * NullPointerException naming the resource when an id is absent.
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
 * View binding for tarot_main.
 */
public final class TarotMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View clickView;

  @NonNull
  public final View frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private TarotMainBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // clickView and frame are kept as plain View with no cast, so they accept any view class; only
    // icon, imageView and title must match their declared types.
    this.clickView = required(root, R.id.clickView);
    this.frame = required(root, R.id.frame);
    this.icon = (ImageView) required(root, R.id.icon);
    this.imageView = (ImageView) required(root, R.id.imageView);
    this.title = (TextView) required(root, R.id.title);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TarotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the attach step under this method's own control.
    View root = inflater.inflate(R.layout.tarot_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated tarot_main; a missing view fails with its resource name. */
  @NonNull
  public static TarotMainBinding bind(@NonNull View root) {
    return new TarotMainBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached only after every child subtree misses; the message is built from the id's resource
    // name, so the missing entry can be read from the stack trace.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
