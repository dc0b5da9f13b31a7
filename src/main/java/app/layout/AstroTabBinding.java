/*
 * Wraps the views of the astro tab layout so callers reach them through fields instead of looking
 * each one up. A binding comes from inflate, which inflates the layout and hands its root to bind,
 * or from the public constructor, given views that were already found. The private constructor
 * finds each child through required, which throws when a view is absent, so a binding built from a
 * layout exists only when every view is present. noInternetLayout and noConnectionLayout always
 * hold the same view.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layout_astro_tab.
 */
public final class AstroTabBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout noInternetLayout;

  /** The same view, under the name the planet screen's retry listener reads. */
  @NonNull
  public final RelativeLayout noConnectionLayout;

  @NonNull
  public final RecyclerView planetList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SharedViewBinding toolbar;

  private AstroTabBinding(@NonNull View root) {
    // The inflated root is cast to FrameLayout, while the public constructor stores a
    // RelativeLayout; both fit the ViewGroup field. A root of any other type fails here with
    // ClassCastException.
    this.root = (FrameLayout) root;
    this.actionImage = (ImageView) required(root, R.id.actionImage);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.noInternetLayout = (RelativeLayout) required(root, R.id.noInternetLayout);
    // This is assigned after noInternetLayout, so it receives the view that was just found, not
    // null.
    this.noConnectionLayout = noInternetLayout;
    this.planetList = (RecyclerView) required(root, R.id.planetList);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    // The toolbar is an included layout, so its view is wrapped by SharedViewBinding.bindToolbar
    // instead of being cast.
    this.toolbar = SharedViewBinding.bindToolbar(required(root, R.id.toolbar));
  }

  /** The views as the planetary details screen finds them itself; variant is that screen's layout (4). */
  public AstroTabBinding(@NonNull RelativeLayout root, @NonNull SharedViewBinding toolbar, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout noInternetLayout, @NonNull RecyclerView planetList, @NonNull ImageView actionImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, int variant) {
    this.root = root;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.noInternetLayout = noInternetLayout;
    this.noConnectionLayout = noInternetLayout;
    this.planetList = planetList;
    this.actionImage = actionImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_astro_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_astro_tab; a missing view fails with its resource name. */
  @NonNull
  public static AstroTabBinding bind(@NonNull View root) {
    return new AstroTabBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in order and the first subtree that holds the id wins. If two
      // children both contain the id, the view in the earlier child is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Runs only after no child held the id, so the error names the missing resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
