/*
 * Binds tarot_fragment_one, whose root is a LinearLayout, to typed fields. inflate builds the
 * tree, bind passes it to the private constructor, and required finds date, the two half texts,
 * the scroll view and the share button below the root, throwing with the resource name when one is
 * absent. rootView is not looked up at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for tarot_fragment_one.
 */
public final class TarotFragmentOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView firstHalfText;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondHalfText;

  @NonNull
  public final Button shareButton;

  private TarotFragmentOneBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.date = (TextView) required(root, R.id.date);
    this.firstHalfText = (TextView) required(root, R.id.firstHalfText);
    // the page's view: the layout's root (the fragment returns it)
    this.rootView = this.root;
    // scrollView is searched in the whole tree like the other fields, so it may sit at any depth
    // below the root.
    this.scrollView = (NestedScrollView) required(root, R.id.scrollView);
    this.secondHalfText = (TextView) required(root, R.id.secondHalfText);
    this.shareButton = (Button) required(root, R.id.shareButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TarotFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotFragmentOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.tarot_fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated tarot_fragment_one; a missing view fails with its resource name. */
  @NonNull
  public static TarotFragmentOneBinding bind(@NonNull View root) {
    return new TarotFragmentOneBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
