/*
 * Binds views from a horoscope chart layout to fields of HoroscopeChartActivity and later releases
 * them, using ButterKnife's Unbinder contract. Either constructor looks up each view by resource
 * id under a root view and stores it in the matching activity field. unbind sets every one of
 * those fields to null and drops the activity reference. One instance supports a single bind
 * followed by at most one unbind.
 */
package com.telvavia.phone.advice.calrolix.horoscopeChart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class HoroscopeChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here means the bindings were already cleared.
   */
  private HoroscopeChartActivity target;

  public HoroscopeChartActivity_ViewBinding(HoroscopeChartActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HoroscopeChartActivity_ViewBinding(HoroscopeChartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.recyclerprogress = Utils.findRequiredViewAsType(source, R.id.recyclerprogress, "field 'recyclerprogress'", ProgressBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", FrameLayout.class);
    target.tv_selectchart = Utils.findRequiredViewAsType(source, R.id.tv_selectchart, "field 'tv_selectchart'", ImageView.class);
    target.tv_laganchart = Utils.findRequiredViewAsType(source, R.id.tv_laganchart, "field 'tv_laganchart'", TextView.class);
    target.tv_chartdetails = Utils.findRequiredViewAsType(source, R.id.tv_chartdetails, "field 'tv_chartdetails'", TextView.class);
    target.reclvPLaneDegree = Utils.findRequiredViewAsType(source, R.id.reclvPLaneDegree, "field 'reclvPLaneDegree'", RecyclerView.class);
    target.relativechartselection = Utils.findRequiredViewAsType(source, R.id.relativechartselection, "field 'relativechartselection'", RelativeLayout.class);
    // Field and id names differ here: toolbar is bound to toolbar_top, just as refresh_content is
    // bound to refresh_content_imageview below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.lnr_chart = Utils.findRequiredViewAsType(source, R.id.lnr_chart, "field 'lnr_chart'", LinearLayout.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tv_charttype = Utils.findRequiredViewAsType(source, R.id.tv_charttype, "field 'tv_charttype'", TextView.class);
    target.tv_chartdetailstw = Utils.findRequiredViewAsType(source, R.id.tv_chartdetailstw, "field 'tv_chartdetailstw'", TextView.class);
  }

  @Override
  public void unbind() {
    HoroscopeChartActivity target = this.target;
    // A second unbind call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the remaining assignments
    // working.
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbind
    // has run.
    target.mHeaderTextView = null;
    target.recyclerprogress = null;
    target.chartView = null;
    target.tv_selectchart = null;
    target.tv_laganchart = null;
    target.tv_chartdetails = null;
    target.reclvPLaneDegree = null;
    target.relativechartselection = null;
    target.toolbar = null;
    target.lnr_chart = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.imgBackPress = null;
    target.tv_charttype = null;
    target.tv_chartdetailstw = null;
  }
}
