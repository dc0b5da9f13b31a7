package cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for card.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  // Views its other screens read, found under the root.
  public final android.widget.ProgressBar secondary;

  /** The chat extension row's message (absent, null, in the other rows). */
  public final View messageText;

  private CardBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.button = (Button) required(root, R.id.button);
    this.progressBar = (ProgressBar) required(root, R.id.progress_bar_3);
    this.textView = (TextView) required(root, R.id.text_view_7);
    this.secondary = root.findViewById(R.id.secondary);
    this.messageText = root.findViewById(R.id.messageText);
  }

  public CardBinding(@NonNull CardView root, @NonNull Button button, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.root = root;
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
    this.secondary = root.findViewById(R.id.secondary);
    this.messageText = root.findViewById(R.id.messageText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated card; a missing view fails with its resource name. */
  @NonNull
  public static CardBinding bind(@NonNull View root) {
    return new CardBinding(root);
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
