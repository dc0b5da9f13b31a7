/*
 * Handles results from activities the wallet screen launched for a result, with the action code
 * fixed at construction picking the branch. Action 0 stores any returned live stream id and, when
 * the result is OK, reopens the live streaming screen with that id and the logged-in user name as
 * the root of a new task, then finishes the wallet. Every other action forwards an OK result to
 * the wallet's own caller and finishes. A non-OK result leaves the wallet open in both branches.
 */
package app.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.preferences.AppPreferences;

import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;

public final class WalletActivityResultCallback implements ActivityResultCallback {
    public final int action;
    public final NewWalletActivity activity;

    public WalletActivityResultCallback(NewWalletActivity newWalletActivity, int action) {
        this.action = action;
        this.activity = newWalletActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NewWalletActivity newWalletActivity = this.activity;
        int action = this.action;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (action) {
            case 0:
                int rechargeCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                String loggedInUserName = AppPreferences.getLoggedInUserName(newWalletActivity);
                if (activityResult.getData() != null) {
                    // When data is present but lacks the extra, the stored id becomes -1 rather
                    // than keeping its earlier value.
                    newWalletActivity.liveStreamId = activityResult.getData().getIntExtra("liveStreamId", -1);
                }
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = new Intent(newWalletActivity, LiveStreamingActivity.class);
                    intent.putExtra("liveStreamId", newWalletActivity.liveStreamId);
                    intent.putExtra("userName", loggedInUserName);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so the streaming
                    // screen starts with nothing beneath it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    newWalletActivity.startActivity(intent);
                    newWalletActivity.finish();
                    return;
                }
                activityResult.getResultCode();
                return;
            default:
                int totalCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                Intent resultIntent = new Intent();
                // -1 is the value of Activity.RESULT_OK, so this is the same test as in case 0.
                if (activityResult.getResultCode() == -1) {
                    // An empty intent is returned as result data, so the caller gets only the OK
                    // code.
                    newWalletActivity.setResult(-1, resultIntent);
                    newWalletActivity.finish();
                    return;
                }
                return;
        }
    }
}
