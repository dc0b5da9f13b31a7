/*
 * One object serves both as the swipe-to-refresh listener and as an activity-result callback for
 * FollowedAstrologersActivity. Each event is passed to a static method on the stored activity,
 * which reloads the paging adapter or handles the returned result.
 */
package com.telvavia.phone.advice.newProfile.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FollowedAstrologersCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final FollowedAstrologersActivity activity;

    public FollowedAstrologersCallback(FollowedAstrologersActivity followedAstrologersActivity) {
        this.activity = followedAstrologersActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw result is cast to ActivityResult, so registering this with a launcher whose
        // result has another type throws ClassCastException.
        FollowedAstrologersActivity.handleActivityResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public final void onRefresh() {
        FollowedAstrologersActivity.refreshPagingAdapter(this.activity);
    }
}
