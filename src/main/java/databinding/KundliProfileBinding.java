package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for kundli_profile.
 */
public final class KundliProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SharedViewBinding secondary;

  @NonNull
  public final RecyclerView tertiary;

  private KundliProfileBinding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    this.secondary = SharedViewBinding.bindToolbar(required(root, R.id.secondary));
    this.tertiary = (RecyclerView) required(root, R.id.tertiary);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static KundliProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** The same as inflate(inflater), under the name the profile details screen calls. */
  @NonNull
  public static KundliProfileBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflate(inflater);
  }

  @NonNull
  public static KundliProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kundli_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated kundli_profile; a missing view fails with its resource name. */
  @NonNull
  public static KundliProfileBinding bind(@NonNull View root) {
    return new KundliProfileBinding(root);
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
