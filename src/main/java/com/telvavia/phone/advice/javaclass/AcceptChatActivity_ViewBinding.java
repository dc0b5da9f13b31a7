/*
 * Assigns AcceptChatActivity's five view fields from views found by id under a source view, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set when it runs. unbind works only once; a second call
 * throws.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class AcceptChatActivity_ViewBinding implements Unbinder {
    private AcceptChatActivity target;

    public AcceptChatActivity_ViewBinding(AcceptChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AcceptChatActivity_ViewBinding(AcceptChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name labels that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.accept_chat_text = Utils.findRequiredViewAsType(source, R.id.accept_chat_text, "field 'accept_chat_text'", TextView.class);
        target.reject_chat_button = Utils.findRequiredViewAsType(source, R.id.reject_chat_button, "field 'reject_chat_button'", AppCompatButton.class);
        target.accept_chat_button = Utils.findRequiredViewAsType(source, R.id.accept_chat_button, "field 'accept_chat_button'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        AcceptChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind call fail at the null check
        // above.
        this.target = null;

        target.toolbar_title = null;
        target.toolBar = null;
        target.accept_chat_text = null;
        target.reject_chat_button = null;
        target.accept_chat_button = null;
    }
}
