/*
 * Exposes the views of the numerology_compatability layout as final fields filled once at bind
 * time. The layout is a FrameLayout root holding content, date-of-birth and retry layouts, a
 * number list, prediction and psychic-number texts, a progress bar and a toolbar. inflate creates
 * the view tree and passes it to bind, and the private constructor looks up each id through
 * required. The toolbar view is wrapped in ToolbarViews, which repeats the same lookup below the
 * toolbar's own root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for numerology_compatability.
 */
public final class NumerologyCompatabilityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final TextView predictionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView psychicNumberText;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ToolbarViews toolbar;

  private NumerologyCompatabilityBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails with ClassCastException here, before any child lookup
    // runs. Every later cast likewise fails if the layout declares a different widget class under
    // that id.
    this.root = (FrameLayout) root;
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.dobLayout = (LinearLayout) required(root, R.id.dobLayout);
    this.numberRecyclerView = (RecyclerView) required(root, R.id.numberRecyclerView);
    this.predictionText = (TextView) required(root, R.id.predictionText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.psychicNumberText = (TextView) required(root, R.id.psychicNumberText);
    this.retryLayout = (LinearLayout) required(root, R.id.retryLayout);
    // ToolbarViews searches only under the found toolbar view, so backButton and titleText must
    // sit inside it; copies of those ids elsewhere in the screen are ignored.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NumerologyCompatabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumerologyCompatabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.numerology_compatability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated numerology_compatability; a missing view fails with its resource name. */
  @NonNull
  public static NumerologyCompatabilityBinding bind(@NonNull View root) {
    return new NumerologyCompatabilityBinding(root);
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
    // Reached when no child holds the id, including when root is a plain View with no children.
    // The message carries the resource name in the form package:id/entry, for example ending in
    // id/retryLayout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView titleText;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.backButton = (Button) required(root, R.id.backButton);
      this.titleText = (TextView) required(root, R.id.titleText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
