/*
 * Binds the notification screen's toolbar, its title, an image and a rating text by id under a
 * root view, checking each view's class. Unbinding nulls all four fields and clears the target,
 * after which any further unbind call throws.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class NotificationScreen_ViewBinding implements Unbinder {
  private NotificationScreen target;

  public NotificationScreen_ViewBinding(NotificationScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationScreen_ViewBinding(NotificationScreen target, View source) {
    this.target = target;

    // The element with this id must be an ImageView or a subclass of it, or binding throws here.
    target.imgvPusNotification = Utils.findRequiredViewAsType(source, R.id.imgvPusNotification, "field 'imgvPusNotification'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvAstroRating = Utils.findRequiredViewAsType(source, R.id.tvAstroRating, "field 'tvAstroRating'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes unbind a one-time operation for this binding.
    NotificationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvPusNotification = null;
    target.toolbar_title = null;
    target.tvAstroRating = null;
    target.tool_bar = null;
  }
}
