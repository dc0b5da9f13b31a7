/*
 * Finds each required view of a MatchmakingChartActivity and assigns it to the matching activity
 * field, and releases those references on unbind. A binding is used once: it is constructed with
 * the activity, and unbind() may run only a single time.
 */
package com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart;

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

public class MatchmakingChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private MatchmakingChartActivity target;

  public MatchmakingChartActivity_ViewBinding(MatchmakingChartActivity target) {
    // With no view given, the window's decor view is the root, so every id below is searched in
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has a different class. The
   * quoted field name only labels that error message.
   */
  public MatchmakingChartActivity_ViewBinding(MatchmakingChartActivity target, View source) {
    this.target = target;

    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.recyclerprogress = Utils.findRequiredViewAsType(source, R.id.recyclerprogress, "field 'recyclerprogress'", ProgressBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", FrameLayout.class);
    // tv_selectchart is bound as an ImageView despite its prefix, so the layout view with that id
    // must be an ImageView.
    target.tv_selectchart = Utils.findRequiredViewAsType(source, R.id.tv_selectchart, "field 'tv_selectchart'", ImageView.class);
    target.tv_laganchart = Utils.findRequiredViewAsType(source, R.id.tv_laganchart, "field 'tv_laganchart'", TextView.class);
    target.reclvPLaneDegree = Utils.findRequiredViewAsType(source, R.id.reclvPLaneDegree, "field 'reclvPLaneDegree'", RecyclerView.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    target.lnr_genderselection = Utils.findRequiredViewAsType(source, R.id.lnr_genderselection, "field 'lnr_genderselection'", RelativeLayout.class);
    target.tv_chartdetails = Utils.findRequiredViewAsType(source, R.id.tv_chartdetails, "field 'tv_chartdetails'", TextView.class);
    target.tv_charttype = Utils.findRequiredViewAsType(source, R.id.tv_charttype, "field 'tv_charttype'", TextView.class);
    target.relCheckMale = Utils.findRequiredViewAsType(source, R.id.relCheckMale, "field 'relCheckMale'", RelativeLayout.class);
    target.relCheckFemale = Utils.findRequiredViewAsType(source, R.id.relCheckFemale, "field 'relCheckFemale'", RelativeLayout.class);
    // Here the resource id differs from the field name, as it also does for refresh_content and
    // mNoInternetLinear below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.lnr_chart = Utils.findRequiredViewAsType(source, R.id.lnr_chart, "field 'lnr_chart'", LinearLayout.class);
    target.relativechartselection = Utils.findRequiredViewAsType(source, R.id.relativechartselection, "field 'relativechartselection'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tv_chartdetailstw = Utils.findRequiredViewAsType(source, R.id.tv_chartdetailstw, "field 'tv_chartdetailstw'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchmakingChartActivity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared, so the activity is no
    // longer reachable through this object.
    this.target = null;

    // Nulling every bound field lets the views be released while the activity object lives on.
    target.mHeaderTextView = null;
    target.recyclerprogress = null;
    target.chartView = null;
    target.tv_selectchart = null;
    target.tv_laganchart = null;
    target.reclvPLaneDegree = null;
    target.tv_male = null;
    target.tv_female = null;
    target.lnr_genderselection = null;
    target.tv_chartdetails = null;
    target.tv_charttype = null;
    target.relCheckMale = null;
    target.relCheckFemale = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.lnr_chart = null;
    target.relativechartselection = null;
    target.imgBackPress = null;
    target.tv_chartdetailstw = null;
  }
}
