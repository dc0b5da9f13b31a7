/*
 * Binds five views of NotificationItemDataDialog by id into its fields, Butter Knife style. Each
 * lookup throws if its id is absent or the view has a different type. unbind nulls the same fields
 * and can only succeed once.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class NotificationItemDataDialog_ViewBinding implements Unbinder {
  private NotificationItemDataDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be set when this runs.
   */
  public NotificationItemDataDialog_ViewBinding(NotificationItemDataDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationItemDataDialog_ViewBinding(NotificationItemDataDialog target, View source) {
    this.target = target;

    target.notification_title_text = Utils.findRequiredViewAsType(source, R.id.notification_title_text, "field 'notification_title_text'", TextView.class);
    target.notification_subtitle_text = Utils.findRequiredViewAsType(source, R.id.notification_subtitle_text, "field 'notification_subtitle_text'", TextView.class);
    target.notification_time_text = Utils.findRequiredViewAsType(source, R.id.notification_time_text, "field 'notification_time_text'", TextView.class);
    target.notification_description_text = Utils.findRequiredViewAsType(source, R.id.notification_description_text, "field 'notification_description_text'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationItemDataDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_title_text = null;
    target.notification_subtitle_text = null;
    target.notification_time_text = null;
    target.notification_description_text = null;
    target.imgvClose = null;
  }
}
