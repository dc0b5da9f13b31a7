/*
 * Adapts one Astrologerslist fragment to eleven listener interfaces, so a single object can be
 * registered for activity results, Task completion, dialog choices, filter clicks,
 * pull-to-refresh, scroll and intent events. Each callback passes the stored fragment and its own
 * arguments to a static Astrologerslist method and does no work of its own. Only onActivityResult
 * reads type; every other callback forwards the same way whatever type was given.
 */
package com.telvavia.phone.advice.astrologerlist;

import listener.ActivityResultListener;
import listener.PermissionResultListener;

import app.intent.IntentCallback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialogInterface;
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialogInterface;
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionInterface;

import java.util.Map;

// Forwards the many Astrologerslist callbacks; type picks the activity result handler.
public final class AstrologerListCallbacks implements
        ActivityResultCallback,
        LeaveMultiQueueDialogInterface,
        FilterCategoryInterface,
        OnCompleteListener,
        ActivityResultListener,
        PermissionResultListener,
        VpnDetectionInterface,
        SwipeRefreshLayout.OnRefreshListener,
        HoldQueueDialogInterface,
        IntentCallback,
        NestedScrollView.OnScrollChangeListener {

    /**
     * The fragment every callback forwards to; holding it here keeps the fragment reachable for as
     * long as this object stays registered.
     */
    public final Astrologerslist astrologerslist;
    /**
     * Chooses the handler in onActivityResult: 0, 1, 2 and any value outside 0 to 4 expect an
     * ActivityResult, while 3 and 4 expect a Map<String, Boolean>.
     */
    public final int type;

    public AstrologerListCallbacks(Astrologerslist fragment, int type) {
        this.astrologerslist = fragment;
        this.type = type;
    }

    @Override public void handleIntent(Intent intent) {
        Astrologerslist.runRechargeNewFlow(astrologerslist, intent);
    }

    @Override public void filterCategoryClick(CategoryNameListItem categoryNameList) {
        Astrologerslist.handleFilterRecyclerItem(astrologerslist, categoryNameList);
    }

    @Override public void holdFrom(final int holdFrom) {
        Astrologerslist.handleHoldDialog(astrologerslist, holdFrom);
    }

    /**
     * The result arrives as Object because ActivityResultCallback is used raw, so each branch
     * casts it. If the type does not match the launcher's result class, the cast throws
     * ClassCastException. Example: type 4 given an ActivityResult fails the Map cast, and type 7
     * falls to the default branch and is treated as an ActivityResult.
     */
    @Override public void onActivityResult(Object result) {
        switch (type) {
            case 0:
                Astrologerslist.onNewActivityResult(astrologerslist, (ActivityResult) result);
                break;
            case 1:
                Astrologerslist.handleActivityResult(astrologerslist, (ActivityResult) result);
                break;
            case 2:
                Astrologerslist.runOnNewActivityResult(astrologerslist, (ActivityResult) result);
                break;
            case 3:
                Astrologerslist.onPermissionsResult(astrologerslist, (Map<String, Boolean>) result);
                break;
            case 4:
                Astrologerslist.runInitMap(astrologerslist, (Map<String, Boolean>) result);
                break;
            default:
                Astrologerslist.runInitActivityResult(astrologerslist, (ActivityResult) result);
                break;
        }
    }

    @Override public void onCanceled() {
        Astrologerslist.handleSignInFallback(astrologerslist);
    }

    /**
     * The Task is raw, so its result type is not checked here and handleSignInTask receives it as
     * is.
     */
    @Override public void onComplete(Task task) {
        Astrologerslist.handleSignInTask(astrologerslist, task);
    }

    @Override public void onContinueCalled() {
        Astrologerslist.callOpenVpnDetectionDialog(astrologerslist);
    }

    @Override public void onRefresh() {
        Astrologerslist.runOnCreateView(astrologerslist);
    }

    /**
     * All five scroll arguments pass through unchanged, so any comparison of old and new positions
     * happens in onListScrolled.
     */
    @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Astrologerslist.onListScrolled(astrologerslist, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override public void setLeave(int leave) {
        Astrologerslist.onMultiLeaveQueue(astrologerslist, leave);
    }

    @Override public void onFailure(Exception e) { Astrologerslist.runSignInFailure(astrologerslist, e); }
}
