/*
 * Binds the profile details screen's list, header text, toolbar and back image to its fields by
 * resource id. When only the activity is given, the window's decor view is used as the root.
 * unbind() nulls the fields and throws IllegalStateException if it is called a second time.
 */
package com.telvavia.phone.advice.calrolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class CalrolixUserProfileDetails_ViewBinding implements Unbinder {
  private CalrolixUserProfileDetails target;

  public CalrolixUserProfileDetails_ViewBinding(CalrolixUserProfileDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalrolixUserProfileDetails_ViewBinding(CalrolixUserProfileDetails target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // mHeaderTextView comes from R.id.header_text and toolbar from R.id.toolbar_top; the quoted
    // text names the field in the error thrown if the view is missing.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalrolixUserProfileDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHeaderTextView = null;
    target.toolbar = null;
    target.imgBackPress = null;
  }
}
