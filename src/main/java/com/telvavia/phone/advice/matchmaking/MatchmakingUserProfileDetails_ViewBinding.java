/*
 * Uses Butterknife to bind four views of MatchmakingUserProfileDetails into its fields, and clears
 * those fields again on unbind. Each lookup throws if the id is absent or the view has a different
 * type.
 */
package com.telvavia.phone.advice.matchmaking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class MatchmakingUserProfileDetails_ViewBinding implements Unbinder {
  private MatchmakingUserProfileDetails target;

  public MatchmakingUserProfileDetails_ViewBinding(MatchmakingUserProfileDetails target) {
    // When only the activity is given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MatchmakingUserProfileDetails_ViewBinding(MatchmakingUserProfileDetails target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchmakingUserProfileDetails target = this.target;
    // A second unbind throws, because the first one set target to null. Nulling the fields drops
    // the view references the activity was holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHeaderTextView = null;
    target.toolbar = null;
    target.imgBackPress = null;
  }
}
