/*
 * Holds the review manager and activity needed once a Task finishes, and on completion passes them
 * with the task to FragmentHome4.handleReviewResult.
 */
package com.telvavia.phone.advice.main.ui.fragments;

import com.google.android.play.core.review.ReviewManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The review manager is kept under the ReviewManager field type.
 */
public final class FragmentHome4ReviewCompleteListener implements OnCompleteListener {
  public final ReviewManager reviewManager;
  public final FragmentHome4 fragment;
  public final FragmentActivity activity;

  public FragmentHome4ReviewCompleteListener(FragmentHome4 fragment, ReviewManager reviewManager, FragmentActivity activity) {
    this.fragment = fragment;
    this.reviewManager = reviewManager;
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task task) {
    // The task is forwarded whether it succeeded or failed; checking its outcome is left to
    // handleReviewResult.
    FragmentHome4.handleReviewResult(fragment, reviewManager, activity, task);
  }
}
