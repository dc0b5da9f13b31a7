/*
 * Receives the outcome of a Google Play in-app review request and keeps the resulting ReviewInfo
 * on the object held by the dispatcher for later use. If the task is not successful, or the
 * request fails, an error wrapping the cause is logged under the IBG-Surveys tag.
 */
package app.review;

import app.callbacks.CommonUtils;

import app.results.ActivityResultListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.surveys.ChannelType;

import handlers.Dispatcher;

import app.session6.SessionStore;

public final class InAppReviewListener implements OnCompleteListener, ActivityResultListener {

  /**
   * Its dispatcher field must hold a ChannelType, because onComplete casts it to store the review
   * info.
   */
  public final Dispatcher holder;

  public InAppReviewListener(Dispatcher holder) {
    this.holder = holder;
  }

  @Override
  public void onComplete(Task task) {
    try {
      if (task.isSuccessful()) {
        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        ((ChannelType) holder.dispatcher).reviewInfo = reviewInfo;
        SessionStore.logDebug("IBG-Surveys", "Google Play In-app review task succeeded");
      } else {
        // Wrapping the task's exception in an exception gives the error log a cause to report.
        Exception e = new Exception("GooglePlay in-app review task did not succeed", task.getException());
        SessionStore.logErrorWithCause("IBG-Surveys", "Requesting Google Play In-app review failed", e);
      }
    } catch (Exception e) {
      // Any exception from reading the result or from the cast is logged here rather than
      // rethrown.
      CommonUtils.logException(e, new StringBuilder("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
    }
  }

  @Override
  public void onFailure(Exception e) {
    // The wrapper adds a message naming the request, so the log shows both the message and the
    // original cause.
    Exception failureException = new Exception("GooglePlay in-app review request failed", e);
    SessionStore.logErrorWithCause("IBG-Surveys", "Requesting Google Play In-app review failed", failureException);
  }
}
