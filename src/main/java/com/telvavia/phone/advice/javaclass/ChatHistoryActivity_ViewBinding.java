/*
 * Binds the five views of a ChatHistoryActivity layout to its fields by id and releases them on
 * unbind. Construction fills the fields from a source view. unbind clears its own target
 * reference, then nulls each field, and may be called only once.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // Searches the window's decor view, so this must run only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes construction fail with an exception naming
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chat_recycler_view = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'chat_recycler_view'", RecyclerView.class);
    target.chat_time_text = Utils.findRequiredViewAsType(source, R.id.chat_time_text, "field 'chat_time_text'", TextView.class);
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tvTitel, "field 'tvTitel'", TextView.class);
    target.chat_date_text = Utils.findRequiredViewAsType(source, R.id.chat_date_text, "field 'chat_date_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryActivity target = this.target;
    // Throws on a repeated unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.chat_recycler_view = null;
    target.chat_time_text = null;
    target.tvTitel = null;
    target.chat_date_text = null;
  }
}
