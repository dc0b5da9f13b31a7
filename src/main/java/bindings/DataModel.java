/*
 * Binds an already inflated message_item2 row, since there is no inflate here and the caller
 * supplies the row view. bind runs the constructor, which resolves the message text, time text and
 * status icon with required.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for message_item2: the user's own text message row in the chat.
 */
public final class DataModel implements ViewBinding {
  /**
   * Private and never cast, so this class does not fix the root's layout type, and callers reach
   * the root only through getRoot.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView statusIcon;

  private DataModel(@NonNull View root) {
    this.root = root;
    this.messageText = (TextView) required(root, R.id.messageText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.statusIcon = (ImageView) required(root, R.id.statusIcon);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Binds an inflated message_item2; a missing view fails with its resource name. */
  @NonNull
  public static DataModel bind(@NonNull View root) {
    return new DataModel(root);
  }

  static View required(View root, int id) {
    // Unlike the per-child search in the other bindings, findViewById here also matches root
    // itself, so a root carrying one of these ids is returned in place of a child.
    View view = root.findViewById(id);
    if (view != null) {
      return view;
    }
    // The exception names the id's resource, so the row layout's missing view is identifiable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
