/*
 * Binds the live chat text dialog: a FrameLayout root with a message input of the app's
 * CutCopyPasteEditText type, a parent LinearLayout and a send Button. The private constructor
 * resolves the three views below root in field order and keeps them in final fields. bind and both
 * inflate overloads end in it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for live_chat_text_dialog.
 */
public final class LiveChatTextDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final com.telvavia.phone.advice.liveShow.custom.CutCopyPasteEditText messageInput;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final Button sendButton;

  private LiveChatTextDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The cast needs CutCopyPasteEditText or a subclass under messageInput; a plain EditText there
    // throws ClassCastException.
    this.messageInput = (com.telvavia.phone.advice.liveShow.custom.CutCopyPasteEditText) required(root, R.id.messageInput);
    this.parentLayout = (LinearLayout) required(root, R.id.parentLayout);
    this.sendButton = (Button) required(root, R.id.sendButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveChatTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens before the attach check, so a null parent with attachToParent true fails
    // only at addView.
    View root = inflater.inflate(R.layout.live_chat_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated live_chat_text_dialog; a missing view fails with its resource name. */
  @NonNull
  public static LiveChatTextDialogBinding bind(@NonNull View root) {
    return new LiveChatTextDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched by index, and a match in an earlier child hides the same id in
        // later ones.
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
