/*
 * Binds six views of a FaqActivity to its fields by looking each one up by id under a source view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that source. unbind clears the stored target first, so a second call throws.
 */
package com.telvavia.phone.advice.faq;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  /**
   * The decor view is the lookup root, so the layout holding these ids must already be set on the
   * activity when this runs.
   */
  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, and the
    // quoted field name goes into that message.
    target.faqlist = Utils.findRequiredViewAsType(source, R.id.faqlist, "field 'faqlist'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", EditText.class);
    target.relnofaqfound = Utils.findRequiredViewAsType(source, R.id.relnofaqfound, "field 'relnofaqfound'", RelativeLayout.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    // A binding can be cleared once; after this target stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqlist = null;
    target.tvSearch = null;
    target.relnofaqfound = null;
    target.frame_layout = null;
    target.toolbar_title = null;
    target.tool_bar = null;
  }
}
