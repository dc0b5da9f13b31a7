/*
 * Routes task failures, bottom navigation selections, task completions and activity results to
 * static handlers on MainActivity. One class serves several registrations, and each instance is
 * created with its own callbackType number. That number picks the handler within each callback
 * kind.
 */
package com.telvavia.phone.advice.main.ui.activity;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Map;

public final class MainActivityCallback
        implements OnFailureListener,
        NavigationBarView.OnItemSelectedListener,
        OnCompleteListener,
        ActivityResultCallback {
    // Selects which MainActivity handler this instance forwards to
    public final int callbackType;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Exception e) {
        // Type 0 goes to onGetLocationFailure and type 6 to onCheckLocationSettingsFailure. Every
        // other type falls through the empty default to onLastLocationFailure.
        switch (this.callbackType) {
            case 0: {
                MainActivity.onGetLocationFailure(this.activity, e);
                return;
            }
            case 6: {
                MainActivity.onCheckLocationSettingsFailure(this.activity, e);
                return;
            }
            default:
        }
        MainActivity.onLastLocationFailure(this.activity, e);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Ignores callbackType, so every instance forwards here. The handler's boolean is returned
        // so the navigation bar knows whether to show the item as selected.
        return MainActivity.onBottomMenuItemSelected(this.activity, menuItem);
    }

    @Override
    public void onActivityResult(Object o) {
        int n = this.callbackType;
        // Only type 3 is handed an ActivityResult. Any other type is cast to a permission result
        // Map, so the launcher must be registered with the type that matches its result.
        if (n != 3) {
            MainActivity.onRequestPermissionResult(this.activity, (Map) o);
            return;
        }
        MainActivity.onResultLauncherResult(this.activity, (ActivityResult) o);
    }

    @Override
    public void onComplete(Task task) {
        // Type 2 breaks out of the switch to onUserAfterSettingTaskResult. Every other type is
        // caught by the default, even though it is written first, and returns via
        // onCheckLocationSettingsResult.
        switch (this.callbackType) {
            default: {
                MainActivity.onCheckLocationSettingsResult(this.activity, task);
                return;
            }
            case 2:
        }
        MainActivity.onUserAfterSettingTaskResult(this.activity, task);
    }
}
