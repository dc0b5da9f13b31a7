/*
 * Connects a screen's views to fields of DashakootaActivity and later detaches them. Each
 * constructor looks up the views by id under a root view and assigns them to the activity, and
 * unbind clears the same fields. The target field is the shared state: it is set once when binding
 * and nulled by unbind, so binding must come first and unbind can succeed only once.
 */
package com.telvavia.phone.advice.matchmaking.dashtkoota;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class DashakootaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses null as its "already cleared" marker.
   */
  private DashakootaActivity target;

  @UiThread
  public DashakootaActivity_ViewBinding(DashakootaActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashakootaActivity_ViewBinding(DashakootaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message; fields assigned before the failing one stay set.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.tv_totalpoints = Utils.findRequiredViewAsType(source, R.id.tv_totalpoints, "field 'tv_totalpoints'", TextView.class);
    target.tv_totalmatchpoints = Utils.findRequiredViewAsType(source, R.id.tv_totalmatchpoints, "field 'tv_totalmatchpoints'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_dashkootaconclusion = Utils.findRequiredViewAsType(source, R.id.tv_dashkootaconclusion, "field 'tv_dashkootaconclusion'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.lnr_dashakoot = Utils.findRequiredViewAsType(source, R.id.lnr_dashakoot, "field 'lnr_dashakoot'", LinearLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tv_ascedantname = Utils.findRequiredViewAsType(source, R.id.tv_ascedantname, "field 'tv_ascedantname'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextView.class);
    target.ttlvalue = Utils.findRequiredViewAsType(source, R.id.ttlvalue, "field 'ttlvalue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashakootaActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    // Nulling every bound field drops the activity's references to these views.
    target.mHeaderTextView = null;
    target.tv_totalpoints = null;
    target.tv_totalmatchpoints = null;
    target.recyclerView = null;
    target.tv_dashkootaconclusion = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.lnr_dashakoot = null;
    target.imgBackPress = null;
    target.tv_ascedantname = null;
    target.attribute = null;
    target.total = null;
    target.match = null;
    target.ttlvalue = null;
  }
}
