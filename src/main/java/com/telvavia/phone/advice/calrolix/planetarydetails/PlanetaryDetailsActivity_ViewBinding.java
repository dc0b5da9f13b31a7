/*
 * Binds the activity's view fields to views found by id under a root view, and clears them again
 * on unbind using ButterKnife's Unbinder contract. The one-argument constructor searches the
 * window's decor view, so it needs the activity's content view to be set first. Each instance
 * binds one target, and unbind can run only once.
 */
package com.telvavia.phone.advice.calrolix.planetarydetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class PlanetaryDetailsActivity_ViewBinding implements Unbinder {
  private PlanetaryDetailsActivity target;

  public PlanetaryDetailsActivity_ViewBinding(PlanetaryDetailsActivity target) {
    // Searches the whole window decor view, so every id below must already be in the inflated
    // content or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PlanetaryDetailsActivity_ViewBinding(PlanetaryDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.lnr_planetary = Utils.findRequiredViewAsType(source, R.id.lnr_planetary, "field 'lnr_planetary'", LinearLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tvplanetary_details = Utils.findRequiredViewAsType(source, R.id.tvplanetary_details, "field 'tvplanetary_details'", TextView.class);
    target.tvplanetary_name = Utils.findRequiredViewAsType(source, R.id.tvplanetary_name, "field 'tvplanetary_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanetaryDetailsActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    // After this the activity's view fields read as null, and code touching them must check for
    // that.
    target.mHeaderTextView = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.lnr_planetary = null;
    target.imgBackPress = null;
    target.tvplanetary_details = null;
    target.tvplanetary_name = null;
  }
}
