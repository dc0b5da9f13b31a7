/*
 * Stores the FAQ activity's list, its swipe-to-refresh container and its toolbar views in that
 * activity's fields, and clears them on unbind. The one-argument form searches from the window's
 * decor view. All four lookups are required, and a second unbind throws IllegalStateException.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class NewFaq_ViewBinding implements Unbinder {
  private NewFaq target;

  public NewFaq_ViewBinding(NewFaq target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFaq_ViewBinding(NewFaq target, View source) {
    this.target = target;

    target.faqlist = Utils.findRequiredViewAsType(source, R.id.faqlist, "field 'faqlist'", RecyclerView.class);
    // Bound as the androidx SwipeRefreshLayout, so the layout must declare that class at
    // swipeContainer or the cast fails.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFaq target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqlist = null;
    target.swipeContainer = null;
    target.toolBar = null;
    target.toolbar_title = null;
  }
}
