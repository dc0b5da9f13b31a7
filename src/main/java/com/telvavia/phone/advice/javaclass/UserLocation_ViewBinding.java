/*
 * Looks up the views of a UserLocation screen by resource id and writes them into its fields.
 * unbind later sets those same fields back to null. Construction either searches the screen's
 * whole window or a root view passed in. Every lookup is required, and the first missing or
 * mistyped view throws out of the constructor, leaving the fields assigned before it already set
 * on the screen.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserLocation_ViewBinding implements Unbinder {
  private UserLocation target;

  public UserLocation_ViewBinding(UserLocation target) {
    // The decor view is searched, so the screen's layout must be in place before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public UserLocation_ViewBinding(UserLocation target, View source) {
    this.target = target;

    // Each call is independent of the others. The string argument is only the field name reported
    // if the id is missing or has the wrong type.
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", ImageView.class);
    target.tvLocationGet = Utils.findRequiredViewAsType(source, R.id.tvLocationGet, "field 'tvLocationGet'", TextView.class);
    target.progressBarLocation = Utils.findRequiredViewAsType(source, R.id.progressBarLocation, "field 'progressBarLocation'", ProgressBar.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    // btn_signup is fetched as a RelativeLayout, not a Button, so the layout's view with this id
    // must be a RelativeLayout (or a subclass) or this lookup throws.
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", RelativeLayout.class);
    target.tvSelectManualy = Utils.findRequiredViewAsType(source, R.id.tvSelectManualy, "field 'tvSelectManualy'", TextView.class);
    target.relGetUserLocation = Utils.findRequiredViewAsType(source, R.id.relGetUserLocation, "field 'relGetUserLocation'", RelativeLayout.class);
    target.tvOnlyAccessLocation = Utils.findRequiredViewAsType(source, R.id.tvOnlyAccessLocation, "field 'tvOnlyAccessLocation'", TextView.class);
    target.imgHighLightManuall = Utils.findRequiredViewAsType(source, R.id.imgHighLightManuall, "field 'imgHighLightManuall'", ImageView.class);
    target.tvWelcomeHeading = Utils.findRequiredViewAsType(source, R.id.tvWelcomeHeading, "field 'tvWelcomeHeading'", TextView.class);
    target.tvShareYourLocation = Utils.findRequiredViewAsType(source, R.id.tvShareYourLocation, "field 'tvShareYourLocation'", TextView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tvSignup, "field 'tvSignup'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails fast at the check above.
    this.target = null;

    // These assignments drop the screen's references to the bound views. Code in the screen that
    // touches these fields after unbind will see null.
    target.tvPleaseWait = null;
    target.progressBar = null;
    target.imgvCheck = null;
    target.tvLocationGet = null;
    target.progressBarLocation = null;
    target.relativProgress = null;
    target.btn_signup = null;
    target.tvSelectManualy = null;
    target.relGetUserLocation = null;
    target.tvOnlyAccessLocation = null;
    target.imgHighLightManuall = null;
    target.tvWelcomeHeading = null;
    target.tvShareYourLocation = null;
    target.tvSignup = null;
  }
}
