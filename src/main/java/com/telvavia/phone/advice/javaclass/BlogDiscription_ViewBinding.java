/*
 * Links BlogDiscription's text, image and toolbar fields to its layout and makes the share_new
 * view call shareAstroProfile when tapped. unbind clears the fields and removes that click
 * listener again.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class BlogDiscription_ViewBinding implements Unbinder {
  private BlogDiscription target;

  /**
   * Keeps the share view so unbind can detach its listener after the target fields are cleared.
   */
  private View view7f0a06c2;

  public BlogDiscription_ViewBinding(BlogDiscription target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlogDiscription_ViewBinding(final BlogDiscription target, View source) {
    this.target = target;

    View view;
    target.article_heading_dis = Utils.findRequiredViewAsType(source, R.id.article_heading_dis, "field 'article_heading_dis'", TextView.class);
    target.article_discription_dis = Utils.findRequiredViewAsType(source, R.id.article_discription_dis, "field 'article_discription_dis'", TextView.class);
    target.image_article_dis = Utils.findRequiredViewAsType(source, R.id.image_article_dis, "field 'image_article_dis'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvHtmUrl = Utils.findRequiredViewAsType(source, R.id.tvHtmUrl, "field 'tvHtmUrl'", TextView.class);
    // Looks the view up once and then casts it, so the same instance becomes the field and
    // receives the listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.share_new, "field 'share_new' and method 'shareAstroProfile'");
    target.share_new = Utils.castView(view, R.id.share_new, "field 'share_new'", ImageView.class);
    view7f0a06c2 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls shareAstroProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAstroProfile();
      }
    });
    // The field instant_call is bound to the view with id instant_call_text, not to an id of the
    // same name.
    target.instant_call = Utils.findRequiredViewAsType(source, R.id.instant_call_text, "field 'instant_call'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogDiscription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.article_heading_dis = null;
    target.article_discription_dis = null;
    target.image_article_dis = null;
    target.toolbar_title = null;
    target.toolBar = null;
    target.tvHtmUrl = null;
    target.share_new = null;
    target.instant_call = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    view7f0a06c2.setOnClickListener(null);
    view7f0a06c2 = null;
  }
}
