/*
 * Binds the binding_astro_tab layout's avatar, gender icon, card and four text views to final
 * fields. There are two ways to build it. inflate and bind cast the root to FrameLayout and look
 * each id up below it. The public constructor takes views found by the caller and stores them
 * directly. root is typed as ViewGroup so both paths fit, and getRoot returns that wider type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_astro_tab.
 */
public final class AstroTabBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final CardView cvBgLayout;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeOfBirth;

  private AstroTabBinding(@NonNull View root) {
    // The field is a ViewGroup, but this path requires a FrameLayout; any other root type throws
    // ClassCastException.
    this.root = (FrameLayout) root;
    this.avatarView = (ImageView) required(root, R.id.avatarView);
    this.cvBgLayout = (CardView) required(root, R.id.cvBgLayout);
    this.genderIcon = (ImageView) required(root, R.id.genderIcon);
    this.tvBirthPlace = (TextView) required(root, R.id.tvBirthPlace);
    this.tvDateOfBirth = (TextView) required(root, R.id.tvDateOfBirth);
    this.tvName = (TextView) required(root, R.id.tvName);
    this.tvTimeOfBirth = (TextView) required(root, R.id.tvTimeOfBirth);
  }

  /** The saved profile row (item_user_calrolix) as its adapter finds the views; kind 2. */
  public AstroTabBinding(@NonNull ViewGroup root, @NonNull CardView cvBgLayout, @NonNull ImageView avatarView,
      @NonNull ImageView genderIcon, @NonNull TextView tvDateOfBirth, @NonNull TextView tvName,
      @NonNull TextView tvBirthPlace, @NonNull TextView tvTimeOfBirth, int kind) {
    // No lookup or cast happens on this path, so nothing checks that the views belong to root. The
    // argument order also differs from the field order (cvBgLayout comes before avatarView), so
    // callers must match parameters by position.
    this.root = root;
    this.avatarView = avatarView;
    this.cvBgLayout = cvBgLayout;
    this.genderIcon = genderIcon;
    this.tvBirthPlace = tvBirthPlace;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvName = tvName;
    this.tvTimeOfBirth = tvTimeOfBirth;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation, and bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.binding_astro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated binding_astro_tab; a missing view fails with its resource name. */
  @NonNull
  public static AstroTabBinding bind(@NonNull View root) {
    return new AstroTabBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first match in child order wins, since each child's whole subtree is searched before
        // the next child is tried.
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
