package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import apm.config.ApmConfigHandler;

/**
 * Built only through the constructor. includedPanel is an ApmConfigHandler, not a View, so the
 * caller wraps that view before constructing.
 */
public final class RecyclerBinding2 implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final RecyclerView itemList;

  public final ApmConfigHandler includedPanel;

  public final TextView emptyText;

  public final LinearLayout footerLayout;

  public RecyclerBinding2(RelativeLayout rootLayout, RecyclerView itemList,
      ApmConfigHandler includedPanel, TextView emptyText,
      LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.includedPanel = includedPanel;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
