/*
 * Connects a ChatScreenActivity to the fourteen views of its chat layout and detaches them again.
 * The constructor resolves each id inside a source view and writes the typed view into the
 * activity's field. unbind first forgets the activity, then nulls the same fields in the same
 * order. The bound fields are usable only between construction and the single allowed unbind call.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ChatScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is active; unbind uses it as the guard against a double
   * release.
   */
  private ChatScreenActivity target;

  @UiThread
  public ChatScreenActivity_ViewBinding(ChatScreenActivity target) {
    // Resolves views from the decor view, which holds the layout only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatScreenActivity_ViewBinding(ChatScreenActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id absent from source, or a view of a different class, aborts
    // construction with an exception naming the field.
    target.chat_recycler_view = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'chat_recycler_view'", RecyclerView.class);
    target.imgvNewMessage = Utils.findRequiredViewAsType(source, R.id.imgvNewMessage, "field 'imgvNewMessage'", ImageView.class);
    target.imgvNewChat = Utils.findRequiredViewAsType(source, R.id.imgvNewChat, "field 'imgvNewChat'", ImageView.class);
    target.send_msg_edit = Utils.findRequiredViewAsType(source, R.id.send_msg_edit, "field 'send_msg_edit'", EditText.class);
    target.image_msg_send = Utils.findRequiredViewAsType(source, R.id.image_msg_send, "field 'image_msg_send'", ImageView.class);
    target.end_chat_text = Utils.findRequiredViewAsType(source, R.id.end_chat_text, "field 'end_chat_text'", TextView.class);
    target.chat_typing_status = Utils.findRequiredViewAsType(source, R.id.chat_typing_status, "field 'chat_typing_status'", TextView.class);
    target.chat_time_text = Utils.findRequiredViewAsType(source, R.id.chat_time_text, "field 'chat_time_text'", TextView.class);
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tvTitel, "field 'tvTitel'", TextView.class);
    // online_text is cast to ImageView, so the layout element with this id must be an image view
    // regardless of the field name.
    target.online_text = Utils.findRequiredViewAsType(source, R.id.online_text, "field 'online_text'", ImageView.class);
    target.imgvBack = Utils.findRequiredViewAsType(source, R.id.imgvBack, "field 'imgvBack'", ImageView.class);
    target.image_refresh = Utils.findRequiredViewAsType(source, R.id.image_refresh, "field 'image_refresh'", ImageView.class);
    target.progressBarRefresh = Utils.findRequiredViewAsType(source, R.id.progressBarRefresh, "field 'progressBarRefresh'", ProgressBar.class);
    target.msg_template_image = Utils.findRequiredViewAsType(source, R.id.msg_template_image, "field 'msg_template_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatScreenActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_recycler_view = null;
    target.imgvNewMessage = null;
    target.imgvNewChat = null;
    target.send_msg_edit = null;
    target.image_msg_send = null;
    target.end_chat_text = null;
    target.chat_typing_status = null;
    target.chat_time_text = null;
    target.tvTitel = null;
    target.online_text = null;
    target.imgvBack = null;
    target.image_refresh = null;
    target.progressBarRefresh = null;
    target.msg_template_image = null;
  }
}
