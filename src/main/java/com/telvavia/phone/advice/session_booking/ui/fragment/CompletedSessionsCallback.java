/*
 * Serves as both an ActivityResultCallback and a Play services Task OnCompleteListener for
 * CompletedSessionsFragments. Each event is forwarded, together with the stored fragment, to a
 * static method on that class.
 */
package com.telvavia.phone.advice.session_booking.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletedSessionsCallback implements ActivityResultCallback, OnCompleteListener {
    public final CompletedSessionsFragments fragment;

    public CompletedSessionsCallback(CompletedSessionsFragments completedSessionsFragments) {
        this.fragment = completedSessionsFragments;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        CompletedSessionsFragments.onLogReviewHitComplete(this.fragment, task);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Unchecked cast: the launcher this is registered with must deliver an ActivityResult, or
        // a ClassCastException is thrown.
        CompletedSessionsFragments.onRaiseIssueResult(this.fragment, (ActivityResult) obj);
    }
}
