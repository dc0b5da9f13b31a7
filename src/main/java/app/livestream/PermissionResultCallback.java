/*
 * Handles a multi-permission request result for OngoingLiveShowsFragment, and dismisses its error
 * dialog on request. The result map pairs permission names with grant flags. The first denied
 * storage, camera or audio permission found stops processing and shows either a rationale dialog
 * or an open-settings dialog. Notification results are logged as allow or deny, and a settings
 * dialog opens once the rationale was already shown and is no longer offered.
 */
package app.livestream;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ErrorDismissListener;

import app.preferences.AppPreferences;

import java.util.Map;

public final class PermissionResultCallback
implements ErrorDismissListener,
ActivityResultCallback {
    public final OngoingLiveShowsFragment fragment;

    public PermissionResultCallback(OngoingLiveShowsFragment ongoingLiveShowsFragment) {
        this.fragment = ongoingLiveShowsFragment;
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object object) {
        Map map = (Map)object;
        // A fragment without an activity ignores the result.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Entries are handled in the map's iteration order, so with several denials only the first
        // one reached gets a dialog.
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            // When shouldShowRequestPermissionRationale is true, a rationale dialog is shown;
            // otherwise the open-settings dialog opens, labelled by permission group. Both storage
            // permissions use the same message.
            if (((String)entry.getKey()).equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE") && !((Boolean)entry.getValue()).booleanValue()) {
                if (this.fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    this.fragment.showPermissionDialog(this.fragment.getResources().getString(2132019233));
                    return;
                }
                this.fragment.showOpenSettingsDialog("Storage");
                return;
            }
            if (((String)entry.getKey()).equalsIgnoreCase("android.permission.READ_EXTERNAL_STORAGE") && !((Boolean)entry.getValue()).booleanValue()) {
                if (this.fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    this.fragment.showPermissionDialog(this.fragment.getResources().getString(2132019233));
                    return;
                }
                this.fragment.showOpenSettingsDialog("Storage");
                return;
            }
            if (((String)entry.getKey()).equalsIgnoreCase("android.permission.CAMERA") && !((Boolean)entry.getValue()).booleanValue()) {
                if (this.fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    this.fragment.showPermissionDialog(this.fragment.getResources().getString(2132017613));
                    return;
                }
                this.fragment.showOpenSettingsDialog("Camera");
                return;
            }
            if (((String)entry.getKey()).equalsIgnoreCase("android.permission.RECORD_AUDIO") && !((Boolean)entry.getValue()).booleanValue()) {
                if (this.fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    this.fragment.showPermissionDialog(this.fragment.getResources().getString(2132017532));
                    return;
                }
                this.fragment.showOpenSettingsDialog("Audio");
                return;
            }
            // A notification grant is logged and iteration continues; a denial is logged and ends
            // it.
            if (!((String)entry.getKey()).equalsIgnoreCase("android.permission.POST_NOTIFICATIONS")) continue;
            if (((Boolean)entry.getValue()).booleanValue()) {
                com.instabug.bug.SharedHelpers.logEvent(this.fragment.analytics, "P_N_Allow_Live_Show_List");
                continue;
            }
            // After a first denial the rationale flag is true, so the preference is saved and no
            // settings dialog appears. After a later denial the flag is false while the saved
            // preference is true, so the settings dialog opens.
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    AppPreferences.setPostNotificationPermission(this.fragment.getActivity());
                    AdviceUtils.notificationRationaleShown = true;
                }
                if (!this.fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") && AppPreferences.isPostNotificationPermission(this.fragment.getActivity())) {
                    this.fragment.showOpenSettingsDialog("Post Notification");
                }
            }
            // Below API 23 the denial is only logged.
            com.instabug.bug.SharedHelpers.logEvent(this.fragment.analytics, "P_N_Deny_Live_Show_List");
            return;
        }
    }

    @Override
    public void onErrorDismiss() {
        if (this.fragment.errorDialog != null && this.fragment.errorDialog.isShowing()) {
            this.fragment.errorDialog.dismiss();
        }
    }
}
