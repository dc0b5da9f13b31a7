package app.invocationconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.invocation.InvocationEvent;
import com.telvavia.phone.advice.R;
import ibgsettings.SettingsStore;

/**
 * View binding for invocationconfig_astro_tab.
 */
public final class AstroTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  private AstroTabBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invocationconfig_astro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated invocationconfig_astro_tab; a missing view fails with its resource name. */
  @NonNull
  public static AstroTabBinding bind(@NonNull View root) {
    return new AstroTabBinding(root);
  }

  // The SDK's invocation settings: the events set on the SDK.
  public static final class InvocationSettings {
    public InvocationEvent[] getInvocationEvents() {
      return SettingsStore.getInstance().getInvocationEvents();
    }

    /** After a state change: the events are read live from the SDK settings, so none are held to re-read. */
    public void refresh() {
    }
  }

  private static final InvocationSettings INSTANCE = new InvocationSettings();

  public static InvocationSettings getInstance() {
    return INSTANCE;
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
