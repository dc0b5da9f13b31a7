/*
 * Binds eleven views of the WiningLoyaltyPoint screen to the matching target fields: layouts, a
 * progress bar, a CheckView, text views, a retry image and the toolbar. Each id is looked up under
 * the source view. A lookup fails with an exception naming the field if the id is absent or the
 * view has another type, so the layout must contain all eleven. unbind reverses this by nulling
 * the same fields and dropping the target, and it may run only once.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdflynn.android.library.checkview.CheckView;

import com.telvavia.phone.advice.R;

public class WiningLoyaltyPoint_ViewBinding implements Unbinder {
  private WiningLoyaltyPoint target;

  public WiningLoyaltyPoint_ViewBinding(WiningLoyaltyPoint target) {
    // The decor view covers the whole window, so any id in the activity's content can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public WiningLoyaltyPoint_ViewBinding(WiningLoyaltyPoint target, View source) {
    this.target = target;

    target.relMain = Utils.findRequiredViewAsType(source, R.id.relMain, "field 'relMain'", RelativeLayout.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    // The check indicator comes from the cdflynn CheckView library, so the layout's element at
    // this id must be that class, not a plain ImageView.
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", CheckView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relLoyaltyStatus = Utils.findRequiredViewAsType(source, R.id.relLoyaltyStatus, "field 'relLoyaltyStatus'", RelativeLayout.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tvUserMessage, "field 'tvUserMessage'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvCheckLoyaltyPoint = Utils.findRequiredViewAsType(source, R.id.tvCheckLoyaltyPoint, "field 'tvCheckLoyaltyPoint'", TextView.class);
    target.tvCongratulation = Utils.findRequiredViewAsType(source, R.id.tvCongratulation, "field 'tvCongratulation'", TextView.class);
    target.imgvRetry = Utils.findRequiredViewAsType(source, R.id.imgvRetry, "field 'imgvRetry'", ImageView.class);
  }

  @Override
  public void unbind() {
    WiningLoyaltyPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMain = null;
    target.relativProgress = null;
    target.imgvCheck = null;
    target.progressBar = null;
    target.relLoyaltyStatus = null;
    target.tvUserMessage = null;
    target.toolBar = null;
    target.toolbar_title = null;
    target.tvCheckLoyaltyPoint = null;
    target.tvCongratulation = null;
    target.imgvRetry = null;
  }
}
