/*
 * Links AstroListMainViewAll's four view fields to views in its layout by id and sets them back to
 * null on unbind.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class AstroListMainViewAll_ViewBinding implements Unbinder {
  private AstroListMainViewAll target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AstroListMainViewAll_ViewBinding(AstroListMainViewAll target) {
    this(target, target.getWindow().getDecorView());
  }

  public AstroListMainViewAll_ViewBinding(AstroListMainViewAll target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.filter_recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recyclerView, "field 'filter_recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.frameAstroList = Utils.findRequiredViewAsType(source, R.id.frameAstroList, "field 'frameAstroList'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AstroListMainViewAll target = this.target;
    // A second unbind throws. The target reference is cleared first, so this binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_recyclerView = null;
    target.toolBar = null;
    target.toolbar_title = null;
    target.frameAstroList = null;
  }
}
