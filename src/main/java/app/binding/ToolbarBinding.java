/*
 * Binds a Toolbar-rooted layout. bind requires two TextViews and an ImageView by numeric id, uses
 * the root itself as the toolbar, and throws naming the first missing child. The Toolbar and the
 * three children are each exposed under extra alias names, and toolbarNoActiveCallOther alone
 * backs subtitleView, toolbarTitle and titleText. bind always passes variant 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  public final int variant;

  public final Toolbar rootView;

  public final TextView toolbarNoActiveCallAudio;

  public final ImageView toolbarIcon;

  public final Toolbar toolbar;

  public final TextView toolbarNoActiveCallOther;

  // The names the screens use: the toolbar they set as action bar and the title text in it.
  public final Toolbar secondaryToolbar;

  public final TextView subtitleView;
  // The toolbar's action text (toolbar_no_active_call_audio), which the e-pass and session screens read as titleView.
  public final TextView titleView;
  // The title text and the icon by the other names the screens read them.
  public final TextView toolbarTitle;
  public final TextView titleText;
  public final ImageView iconView;

  /**
   * Does not check arguments; bind passes the same Toolbar object as both rootView and toolbar, so
   * rootView, toolbar and secondaryToolbar are then one view.
   */
  public ToolbarBinding(Toolbar rootView, TextView toolbarNoActiveCallAudio,
      ImageView toolbarIcon, Toolbar toolbar, TextView toolbarNoActiveCallOther, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbarNoActiveCallAudio = toolbarNoActiveCallAudio;
    this.toolbarIcon = toolbarIcon;
    this.toolbar = toolbar;
    this.toolbarNoActiveCallOther = toolbarNoActiveCallOther;
    this.secondaryToolbar = toolbar;
    this.subtitleView = toolbarNoActiveCallOther;
    this.titleView = toolbarNoActiveCallAudio;
    this.toolbarTitle = toolbarNoActiveCallOther;
    this.titleText = toolbarNoActiveCallOther;
    this.iconView = toolbarIcon;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView regardless of variant.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * rootView must be a Toolbar, or the cast below throws ClassCastException, but only after the
   * first two lookups succeed.
   */
  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362823;
      TextView toolbarNoActiveCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoActiveCallAudio == null) {
        break missingId;
      }

      id = 2131363744;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The cast sits between lookups: it is not reached if either of the first two views is
      // missing, and a missing third view is reported only after the cast has succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      id = 2131365504;
      TextView toolbarNoActiveCallOther = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoActiveCallOther == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, toolbarNoActiveCallAudio, toolbarIcon, toolbar,
          toolbarNoActiveCallOther, 0);
    }
    // id holds the lookup that failed; the cast never sets id, so a wrong root class surfaces as
    // ClassCastException, not here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
