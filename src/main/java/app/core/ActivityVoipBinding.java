package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_voip.
 */
public final class ActivityVoipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private ActivityVoipBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_voip; a missing view fails with its resource name. */
  @NonNull
  public static ActivityVoipBinding bind(@NonNull View root) {
    return new ActivityVoipBinding(root);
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

  // The chat notification's shared state (this class's other role): whether a notification shows now
  public boolean visible;

  private static ActivityVoipBinding instance;

  private ActivityVoipBinding() {
    this.root = null;
  }

  public static synchronized ActivityVoipBinding getInstance() {
    if (instance == null) {
      instance = new ActivityVoipBinding();
    }
    return instance;
  }
}
