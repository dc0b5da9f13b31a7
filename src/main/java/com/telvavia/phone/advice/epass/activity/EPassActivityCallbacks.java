/*
 * Adapts one activity to three callback interfaces: an activity result callback, a tab
 * configuration strategy and a task completion listener. Each callback casts the held activity to
 * the subclass it expects and forwards its argument to a static handler on that class.
 */
package com.telvavia.phone.advice.epass.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EPassActivityCallbacks implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener {
    /**
     * Each callback casts this to a different subclass, so only the callbacks matching the stored
     * activity's real type can run; any other throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public EPassActivityCallbacks(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The raw result object is cast to ActivityResult before it is handed on.
        EPassListActivity.onGiftActivityResult((EPassListActivity) this.activity, (ActivityResult) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The task is passed on as is, whether it succeeded or failed.
        EPassPaymentDetailsActivity.onFuidFetched((EPassPaymentDetailsActivity) this.activity, task);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        EPassListActivity.setupTabTitle((EPassListActivity) this.activity, tab, i);
    }
}
