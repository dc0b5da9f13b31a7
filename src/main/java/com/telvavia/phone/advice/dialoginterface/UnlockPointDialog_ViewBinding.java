/*
 * Links UnlockPointDialog's three @BindView fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so it works only
 * after the dialog has set its content.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UnlockPointDialog_ViewBinding implements Unbinder {
    private UnlockPointDialog target;

    @UiThread
    public UnlockPointDialog_ViewBinding(UnlockPointDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnlockPointDialog_ViewBinding(UnlockPointDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.unlock_recharge_button = Utils.findRequiredViewAsType(source, R.id.unlock_recharge_button, "field 'unlock_recharge_button'", Button.class);
        target.tvSubHeadingNeedRecharge = Utils.findRequiredViewAsType(source, R.id.tvSubHeadingNeedRecharge, "field 'tvSubHeadingNeedRecharge'", TextView.class);
        target.tvRecharMore = Utils.findRequiredViewAsType(source, R.id.tvRecharMore, "field 'tvRecharMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnlockPointDialog target = this.target;
        // unbind works once; target is cleared first, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unlock_recharge_button = null;
        target.tvSubHeadingNeedRecharge = null;
        target.tvRecharMore = null;
    }
}
