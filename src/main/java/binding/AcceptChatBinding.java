/*
 * Binds the accept_chat layout: inflate builds the view tree, and bind looks up the accept button,
 * the request text and the reject button under a FrameLayout root, failing at once if any is
 * absent. The fields are set only in the private constructor, so a binding either holds every view
 * or is never made.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for accept_chat.
 */
public final class AcceptChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView chatRequestText;

  @NonNull
  public final Button rejectButton;

  private AcceptChatBinding(@NonNull View root) {
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    this.root = (FrameLayout) root;
    this.acceptButton = (Button) required(root, R.id.acceptButton);
    this.chatRequestText = (TextView) required(root, R.id.chatRequestText);
    this.rejectButton = (Button) required(root, R.id.rejectButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcceptChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent;
    // adding it by hand afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.accept_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated accept_chat; a missing view fails with its resource name. */
  @NonNull
  public static AcceptChatBinding bind(@NonNull View root) {
    return new AcceptChatBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so it always ends in the exception
    // below.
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
