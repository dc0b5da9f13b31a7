package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for remote_message_item2: a text row from the astrologer or the admin in the chat.
 */
public final class STextViewTypeBinding2 implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private STextViewTypeBinding2(@NonNull View root) {
    this.root = root;
    this.messageText = (TextView) required(root, R.id.messageText);
    this.timeText = (TextView) required(root, R.id.timeText);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Binds an inflated remote_message_item2; a missing view fails with its resource name. */
  @NonNull
  public static STextViewTypeBinding2 bind(@NonNull View root) {
    return new STextViewTypeBinding2(root);
  }

  static View required(View root, int id) {
    View view = root.findViewById(id);
    if (view != null) {
      return view;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
