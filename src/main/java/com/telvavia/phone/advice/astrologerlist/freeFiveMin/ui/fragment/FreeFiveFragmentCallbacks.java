/*
 * Adapts the fragment to ten listener and callback interfaces at once, so one class can be handed
 * to dialogs, the swipe refresh layout, a Play services Task, activity result registrations and
 * intent delivery. Every callback forwards to a static method of FreeFiveAstrologerListFragment
 * together with the stored fragment. Only onActivityResult reads kind. There kind chooses both the
 * handler and whether the result is cast to ActivityResult or to Map. The other methods ignore
 * kind and always call the same handler.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem;
import com.telvavia.phone.advice.astrologerlist.FilterCategoryInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialogInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialogInterface;
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionInterface;

import app.intent.IntentCallback;

// Forwards the fragment's listener and result callbacks, selected by kind.
public final class FreeFiveFragmentCallbacks
        implements LeaveMultiQueueDialogInterface,
        FilterCategoryInterface,
        SwipeRefreshLayout.OnRefreshListener,
        OnCompleteListener,
        listener.ActivityResultListener,
        listener.PermissionResultListener,
        ActivityResultCallback,
        IntentCallback,
        HoldQueueDialogInterface,
        VpnDetectionInterface {

    /**
     * Read only by onActivityResult, where 6, 8, 10, 12, 13 and 14 are matched and any other value
     * is treated as a map result.
     */
    public final int kind;
    public final FreeFiveAstrologerListFragment fragment;

    public FreeFiveFragmentCallbacks(FreeFiveAstrologerListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * kind is ignored, so every instance passes received intents to the same fragment handler.
     */
    @Override
    public void handleIntent(Intent intent) {
        FreeFiveAstrologerListFragment.handleReceivedIntent(fragment, intent);
    }

    @Override
    public void filterCategoryClick(CategoryNameListItem categoryNameListItem) {
        FreeFiveAstrologerListFragment.invokeFilterRecyclerData(fragment, categoryNameListItem);
    }

    /**
     * holdFrom and setLeave pass the caller's from value through unchanged for the fragment to
     * interpret.
     */
    @Override
    public void holdFrom(int from) {
        FreeFiveAstrologerListFragment.invokeHoldDialog(fragment, from);
    }

    /**
     * Each cast must match what the registration delivers. Kinds 6, 8, 13 and 14 expect an
     * ActivityResult. Kinds 10 and 12 and any unlisted kind expect a Map. A mismatch throws
     * ClassCastException.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 6 -> FreeFiveAstrologerListFragment.handlePartnerResult(
                    fragment, (androidx.activity.result.ActivityResult) result);
            case 8 -> FreeFiveAstrologerListFragment.handleLaunchResult(
                    fragment, (androidx.activity.result.ActivityResult) result);
            case 10 -> FreeFiveAstrologerListFragment.handlePermissionsResult(fragment, (java.util.Map) result);
            case 12 -> FreeFiveAstrologerListFragment.handlePusherData(fragment, (java.util.Map) result);
            case 13 -> FreeFiveAstrologerListFragment.handleContactResult(
                    fragment, (androidx.activity.result.ActivityResult) result);
            case 14 -> FreeFiveAstrologerListFragment.processActivityResult(
                    fragment, (androidx.activity.result.ActivityResult) result);
            // An unlisted kind, such as 7 or 11, lands here and is cast to Map rather than
            // rejected.
            default -> FreeFiveAstrologerListFragment.invokeNewMapResult(fragment, (java.util.Map) result);
        }
    }

    @Override
    public void onCanceled() {
        FreeFiveAstrologerListFragment.handleCancel(fragment);
    }

    /**
     * The raw Task is passed on unchecked; judging success or failure is left to the fragment
     * handler.
     */
    @Override
    public void onComplete(Task task) {
        FreeFiveAstrologerListFragment.handlePhoneAuthCredentialTask(fragment, task);
    }

    @Override
    public void onContinueCalled() {
        FreeFiveAstrologerListFragment.invokeOpenVpnDetectionDialog(fragment);
    }

    /**
     * A swipe refresh reuses the handler named for onCreateView completion, not a separate refresh
     * method.
     */
    @Override
    public void onRefresh() {
        FreeFiveAstrologerListFragment.invokeOnCreateViewDone(fragment);
    }

    @Override
    public void setLeave(int from) {
        FreeFiveAstrologerListFragment.forwardMultiLeaveQueue(fragment, from);
    }

    /**
     * The exception itself is forwarded; nothing is logged or wrapped here.
     */
    @Override
    public void onFailure(Exception e) {
        FreeFiveAstrologerListFragment.invokeSignInFailure(fragment, e);
    }
}
