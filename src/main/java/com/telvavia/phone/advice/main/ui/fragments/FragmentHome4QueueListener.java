/*
 * Serves FragmentHome4 as task-completion, hold-queue, leave-queue and scroll listener, forwarding
 * each event to a static handler with the fragment and a stored data object. What data must be
 * depends on the callback: scroll events cast it to LinearLayoutManager and the others to
 * FragmentActivity, so an instance only works for callbacks matching what it was built with.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialogInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialogInterface;

public final class FragmentHome4QueueListener implements OnCompleteListener, HoldQueueDialogInterface, LeaveMultiQueueDialogInterface, NestedScrollView.OnScrollChangeListener {
  public final int type;
  public final FragmentHome4 fragment;
  public final Object data;

  public FragmentHome4QueueListener(FragmentHome4 fragment, Object data, int type) {
    this.type = type;
    this.fragment = fragment;
    this.data = data;
  }

  /**
   * Not an interface method; forwards a focus-screen click to HomeTourObserver with the activity
   * held in data.
   */
  public void onFocusClick(View view) {
    HomeTourObserver.Companion.onFocusScreenClicked(fragment, (FragmentActivity) data, view);
  }

  @Override
  public void holdFrom(int position) {
    FragmentHome4.onHoldSelected(fragment, (FragmentActivity) data, position);
  }

  @Override
  public void onComplete(Task task) {
    // Type 1 hands the task to onCreateTaskComplete; any other type hands it to
    // handleLoadDataTask.
    switch (type) {
      case 1:
        FragmentHome4.onCreateTaskComplete(fragment, (FragmentActivity) data, task);
        return;
      default:
        FragmentHome4.handleLoadDataTask(fragment, (FragmentActivity) data, task);
    }
  }

  @Override
  public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    FragmentHome4.onListScrolled(fragment, (LinearLayoutManager) data, view, scrollX, scrollY, oldScrollX, oldScrollY);
  }

  @Override
  public void setLeave(int position) {
    FragmentHome4.showMultiLeaveQueue2(fragment, (FragmentActivity) data, position);
  }
}
