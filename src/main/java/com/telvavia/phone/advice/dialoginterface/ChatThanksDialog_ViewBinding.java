/*
 * Binds a ChatThanksDialog's close image and two text views to its fields with Butter Knife, and
 * clears them again. When no source view is given, the dialog window's decor view is the lookup
 * root. Each view must exist with the expected type, or binding fails. unbind nulls the three
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ChatThanksDialog_ViewBinding implements Unbinder {
  private ChatThanksDialog target;

  public ChatThanksDialog_ViewBinding(ChatThanksDialog target) {
    // The dialog's content must already be set, because the required ids are searched for under
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatThanksDialog_ViewBinding(ChatThanksDialog target, View source) {
    this.target = target;

    target.imgvCloseDialog = Utils.findRequiredViewAsType(source, R.id.imgvCloseDialog, "field 'imgvCloseDialog'", ImageView.class);
    target.tvThanks = Utils.findRequiredViewAsType(source, R.id.tvThanks, "field 'tvThanks'", TextView.class);
    target.tvServingYou = Utils.findRequiredViewAsType(source, R.id.tvServingYou, "field 'tvServingYou'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatThanksDialog target = this.target;
    // The target reference is cleared on the first call, so a repeat call is detected here and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCloseDialog = null;
    target.tvThanks = null;
    target.tvServingYou = null;
  }
}
