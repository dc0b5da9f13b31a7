/*
 * Finds each view the main activity uses by ID beneath a root view, casts it to its widget type
 * and stores it in the activity's field, and unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the content view is
 * set. Every lookup is required, so a missing ID or a mismatched type stops construction with an
 * exception that names the field. No listeners are attached here, so unbind only has to null
 * fields and release the activity.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.supportlayout.ExtendedBottomNavigationView;

/**
 * Implements Unbinder, so a single unbind call can undo all twenty-four assignments made by the
 * constructor.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, including the drawer and the toolbar, so every ID
    // below can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each call finds the view under source, casts it and assigns it; the quoted field name
    // appears in the IllegalStateException when the view is missing or of the wrong type.
    target.ipl_icon_image = Utils.findRequiredViewAsType(source, R.id.ipl_icon_image, "field 'ipl_icon_image'", ImageView.class);
    target.tvUserWallet = Utils.findRequiredViewAsType(source, R.id.tvUserWallet, "field 'tvUserWallet'", TextView.class);
    // The cast is to the app's ExtendedBottomNavigationView, so the layout at bottom_navigation
    // must declare that class or a subclass, not a plain navigation widget.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", ExtendedBottomNavigationView.class);
    target.reclDrawerPanel = Utils.findRequiredViewAsType(source, R.id.reclDrawerPanel, "field 'reclDrawerPanel'", RecyclerView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    // The field toolbar_title is filled from the ID tvTitel rather than an ID of the same name, so
    // a change to either side must update this pairing.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.tvTitel, "field 'toolbar_title'", TextView.class);
    target.mAstrologerNameText = Utils.findRequiredViewAsType(source, R.id.astrologer_name_text, "field 'mAstrologerNameText'", TextView.class);
    target.mQueueNumberText = Utils.findRequiredViewAsType(source, R.id.queue_number_text, "field 'mQueueNumberText'", TextView.class);
    target.mWaitTimeText = Utils.findRequiredViewAsType(source, R.id.wait_time_text, "field 'mWaitTimeText'", TextView.class);
    target.mAstroNameText = Utils.findRequiredViewAsType(source, R.id.astro_name_text, "field 'mAstroNameText'", TextView.class);
    target.mAstroQueueLabelText = Utils.findRequiredViewAsType(source, R.id.queue_label_text, "field 'mAstroQueueLabelText'", TextView.class);
    target.mQueueProgressLabelText = Utils.findRequiredViewAsType(source, R.id.queue_progress_label_text, "field 'mQueueProgressLabelText'", TextView.class);
    target.mAstroLabelText = Utils.findRequiredViewAsType(source, R.id.astrologer_label_text, "field 'mAstroLabelText'", TextView.class);
    target.mAstroLabeleNameText = Utils.findRequiredViewAsType(source, R.id.astro_label_name_text, "field 'mAstroLabeleNameText'", TextView.class);
    target.mAstroWaitLabelText = Utils.findRequiredViewAsType(source, R.id.wait_label_text, "field 'mAstroWaitLabelText'", TextView.class);
    target.mQueueProgressText = Utils.findRequiredViewAsType(source, R.id.queue_progress_text, "field 'mQueueProgressText'", TextView.class);
    // The DrawerLayout and the RecyclerView in its panel are looked up from the same root, so the
    // drawer must be part of the window's tree when binding runs.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mQueueFooterRelative = Utils.findRequiredViewAsType(source, R.id.main_screen_queue_footer_relative, "field 'mQueueFooterRelative'", RelativeLayout.class);
    target.mQueueInfoRelative = Utils.findRequiredViewAsType(source, R.id.queue_info_relative, "field 'mQueueInfoRelative'", RelativeLayout.class);
    target.mCallInProgressRelative = Utils.findRequiredViewAsType(source, R.id.call_in_progress_relative, "field 'mCallInProgressRelative'", RelativeLayout.class);
    // Two cancel buttons exist, one in the queue panel and one in the offline panel; both are only
    // stored here, and no click listener is set.
    target.mCancelQueueButton = Utils.findRequiredViewAsType(source, R.id.cancel_queue_button, "field 'mCancelQueueButton'", Button.class);
    target.astro_offline_text = Utils.findRequiredViewAsType(source, R.id.astro_offline_text, "field 'astro_offline_text'", TextView.class);
    target.astrologer_offline_relative = Utils.findRequiredViewAsType(source, R.id.astrologer_offline_relative, "field 'astrologer_offline_relative'", RelativeLayout.class);
    target.mOfflineCancelQueueButton = Utils.findRequiredViewAsType(source, R.id.offline_cancel_queue_button, "field 'mOfflineCancelQueueButton'", Button.class);
  }

  /**
   * Releases the activity and nulls every field the constructor set; a second call throws
   * IllegalStateException instead of passing silently.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the guard above, while the local copy
    // still serves the lines below.
    this.target = null;

    // This list mirrors the constructor's assignments and must be kept in step with it, or a view
    // would stay referenced after unbind.
    target.ipl_icon_image = null;
    target.tvUserWallet = null;
    target.bottomNavigationView = null;
    target.reclDrawerPanel = null;
    target.tool_bar = null;
    target.toolbar_title = null;
    target.mAstrologerNameText = null;
    target.mQueueNumberText = null;
    target.mWaitTimeText = null;
    target.mAstroNameText = null;
    target.mAstroQueueLabelText = null;
    target.mQueueProgressLabelText = null;
    target.mAstroLabelText = null;
    target.mAstroLabeleNameText = null;
    target.mAstroWaitLabelText = null;
    target.mQueueProgressText = null;
    target.mDrawerLayout = null;
    target.mQueueFooterRelative = null;
    target.mQueueInfoRelative = null;
    target.mCallInProgressRelative = null;
    target.mCancelQueueButton = null;
    target.astro_offline_text = null;
    target.astrologer_offline_relative = null;
    target.mOfflineCancelQueueButton = null;
  }
}
