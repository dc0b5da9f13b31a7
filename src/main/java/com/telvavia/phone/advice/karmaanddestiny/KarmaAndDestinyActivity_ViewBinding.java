/*
 * Connects KarmaAndDestinyActivity to seventeen views in its layout: sixteen text views, among
 * them the toolbar title, and the toolbar itself. The constructor resolves each id under the given
 * source view and assigns the view to the activity field of the same name. Binding stops at the
 * first id that is missing or has the wrong type. unbind nulls all seventeen fields in the same
 * order and releases the target, so the views are no longer reachable through this object, and a
 * second call throws.
 */
package com.telvavia.phone.advice.karmaanddestiny;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class KarmaAndDestinyActivity_ViewBinding implements Unbinder {
  private KarmaAndDestinyActivity target;

  public KarmaAndDestinyActivity_ViewBinding(KarmaAndDestinyActivity target) {
    // Used for an activity, where the window's decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public KarmaAndDestinyActivity_ViewBinding(KarmaAndDestinyActivity target, View source) {
    // Stored so that unbind can later reach the same activity.
    this.target = target;

    target.tvAboutUsDetailone = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailone, "field 'tvAboutUsDetailone'", TextView.class);
    target.tvAboutUsDetailonee = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailonee, "field 'tvAboutUsDetailonee'", TextView.class);
    target.tvAboutUsDetailtwo = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailtwo, "field 'tvAboutUsDetailtwo'", TextView.class);
    target.tvAboutUsDetailthree = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailthree, "field 'tvAboutUsDetailthree'", TextView.class);
    target.tvkarma = Utils.findRequiredViewAsType(source, R.id.tvkarma, "field 'tvkarma'", TextView.class);
    target.tvkarmaDetail = Utils.findRequiredViewAsType(source, R.id.tvkarmaDetail, "field 'tvkarmaDetail'", TextView.class);
    target.tvkarmaDetailoneee = Utils.findRequiredViewAsType(source, R.id.tvkarmaDetailoneee, "field 'tvkarmaDetailoneee'", TextView.class);
    target.tvkarmaDetailone = Utils.findRequiredViewAsType(source, R.id.tvkarmaDetailone, "field 'tvkarmaDetailone'", TextView.class);
    target.tvkarmaDetailtwo = Utils.findRequiredViewAsType(source, R.id.tvkarmaDetailtwo, "field 'tvkarmaDetailtwo'", TextView.class);
    target.delivery_address = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'delivery_address'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressone = Utils.findRequiredViewAsType(source, R.id.addressone, "field 'addressone'", TextView.class);
    target.tvfoundername = Utils.findRequiredViewAsType(source, R.id.tvfoundername, "field 'tvfoundername'", TextView.class);
    target.tvfounderdesig = Utils.findRequiredViewAsType(source, R.id.tvfounderdesig, "field 'tvfounderdesig'", TextView.class);
    target.tvHeadingaysmile = Utils.findRequiredViewAsType(source, R.id.tvHeadingaysmile, "field 'tvHeadingaysmile'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // This field is named tool_bar here rather than toolBar, and the quoted string uses that name
    // in any lookup error.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    KarmaAndDestinyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind fails at once instead of clearing fields
    // that are already null.
    this.target = null;

    target.tvAboutUsDetailone = null;
    target.tvAboutUsDetailonee = null;
    target.tvAboutUsDetailtwo = null;
    target.tvAboutUsDetailthree = null;
    target.tvkarma = null;
    target.tvkarmaDetail = null;
    target.tvkarmaDetailoneee = null;
    target.tvkarmaDetailone = null;
    target.tvkarmaDetailtwo = null;
    target.delivery_address = null;
    target.address = null;
    target.addressone = null;
    target.tvfoundername = null;
    target.tvfounderdesig = null;
    target.tvHeadingaysmile = null;
    target.toolbar_title = null;
    target.tool_bar = null;
  }
}
