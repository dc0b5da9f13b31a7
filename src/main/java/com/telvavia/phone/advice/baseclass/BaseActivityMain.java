/*
 * Base activity that shares setup and small helpers across screens. On creation it fetches the
 * default CleverTap instance, loads preference keys through AppUtils and puts the FirebaseAuth
 * instance into public fields for subclasses. Both onCreate and startActivity apply the
 * slide-in-from-right transition, and finish applies the slide-out-to-right one, so every screen
 * change through these methods is animated.
 */
package com.telvavia.phone.advice.baseclass;

import com.telvavia.phone.advice.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.telvavia.phone.advice.utils.AppUtils;

import com.clevertap.android.sdk.CleverTapAPI;

public abstract class BaseActivityMain extends AppCompatActivity {
    public CleverTapAPI cleverTapAPI;
    public FirebaseAuth mAuth;

    // Converts a colon-separated duration to whole minutes; with three parts the first is hours.
    public String changeToMin(String time) {
        // Examples: "1:30:45" gives 1*60 + 30 = "90" and drops the seconds; "45:10" gives "45",
        // taking only the first part; any non-numeric part throws NumberFormatException.
        String[] parts = time.split(":");
        int hours = 0;
        int minutes;
        if (parts.length == 3) {
            hours = Integer.parseInt(parts[0]);
            minutes = Integer.parseInt(parts[1]);
        } else {
            minutes = Integer.parseInt(parts[0]);
        }
        return String.valueOf((hours * 60) + minutes);
    }

    @Override
    public void finish() {
        // The exit transition is set after super.finish() so that it applies to the closing
        // animation.
        super.finish();
        overridePendingTransitionExit();
    }

    public void hideKewboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    public void hideSoftWindowKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // Unlike hideKewboard, this also requires the input method to be active before hiding.
        if (inputMethodManager != null && inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        AppUtils.loadPreferenceKeys(this);
        this.mAuth = FirebaseAuth.getInstance();
        overridePendingTransitionEnter();
    }

    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void setCleverTapEvent() {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Repeats the onCreate setup after each launch, so the fields are refreshed and the launch
        // uses the enter transition.
        this.cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        AppUtils.loadPreferenceKeys(this);
        this.mAuth = FirebaseAuth.getInstance();
        overridePendingTransitionEnter();
    }
}
