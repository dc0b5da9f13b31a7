/*
 * Groups the views of one screen with a RelativeLayout root: a ConstraintLayout, two ImageViews,
 * five TextViews, a ProgressBar, a RecyclerView, a NestedScrollView, a ToggleButton, a plain View
 * and two nested bindings. It has no inflate or bind of its own. A caller finds every view and
 * passes it to the constructor. The object only keeps those references for later reads through its
 * fields and getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import layouts.PanelBinding;
import sections.SectionBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ConstraintLayout ib2FeedbackSendContainer;

  public final ImageView ib2FeedbackSendButton;

  public final ImageView iconView;

  public final PanelBinding panel;

  public final SectionBinding section;

  public final TextView date;

  public final TextView description;

  public final ProgressBar ib2MessageScrollViewProgress;

  public final RecyclerView ib2IbReportMessagesRecyclerView;

  public final NestedScrollView ib2FeedbackSendScrollView;

  public final ToggleButton ib2FeedbackSendNewTicket;

  public final TextView header;

  public final TextView ib2FeedbackSendTitle;

  public final TextView ib2IbReportCharsCount;

  public final View ib2ContentContainerDivider;

  /**
   * Stores each argument in the field of the same name with no null checks, so a view passed as
   * null here stays null for every reader of that field, and nothing in this class looks anything
   * up to fill it.
   */
  public ConstraintRecyclerBinding(RelativeLayout rootView,
      ConstraintLayout ib2FeedbackSendContainer, ImageView ib2FeedbackSendButton,
      ImageView iconView, PanelBinding panel, SectionBinding section, TextView date,
      TextView description, ProgressBar ib2MessageScrollViewProgress,
      RecyclerView ib2IbReportMessagesRecyclerView,
      NestedScrollView ib2FeedbackSendScrollView, ToggleButton ib2FeedbackSendNewTicket,
      TextView header, TextView ib2FeedbackSendTitle, TextView ib2IbReportCharsCount,
      View ib2ContentContainerDivider) {
    this.rootView = rootView;
    this.ib2FeedbackSendContainer = ib2FeedbackSendContainer;
    this.ib2FeedbackSendButton = ib2FeedbackSendButton;
    this.iconView = iconView;
    this.panel = panel;
    this.section = section;
    this.date = date;
    this.description = description;
    this.ib2MessageScrollViewProgress = ib2MessageScrollViewProgress;
    this.ib2IbReportMessagesRecyclerView = ib2IbReportMessagesRecyclerView;
    this.ib2FeedbackSendScrollView = ib2FeedbackSendScrollView;
    this.ib2FeedbackSendNewTicket = ib2FeedbackSendNewTicket;
    this.header = header;
    this.ib2FeedbackSendTitle = ib2FeedbackSendTitle;
    this.ib2IbReportCharsCount = ib2IbReportCharsCount;
    this.ib2ContentContainerDivider = ib2ContentContainerDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
