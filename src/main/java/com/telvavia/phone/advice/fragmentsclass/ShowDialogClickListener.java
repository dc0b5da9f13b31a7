/*
 * Opens a country-code dialog when either birth-detail fragment is clicked, chosen by variant. The
 * dialog is created once, with the fragment as its second argument, and stored on the fragment, so
 * later clicks reuse the same instance.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvavia.phone.advice.dialoginterface.CountryCodeDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final Fragment fragment;
    // 0 serves BirthDetailsFragment, any other value BirthDetailFragment
    public final int variant;

    public ShowDialogClickListener(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BirthDetailsFragment birthDetailsFragment = (BirthDetailsFragment) this.fragment;
                // Creating the dialog needs an attached activity; with no activity and no stored
                // dialog, the click does nothing.
                if (birthDetailsFragment.getActivity() != null && birthDetailsFragment.dialogCallback == null) {
                    birthDetailsFragment.dialogCallback = new CountryCodeDialog(birthDetailsFragment.getActivity(), birthDetailsFragment);
                }
                Dialog dialog = birthDetailsFragment.dialogCallback;
                // Checking isShowing keeps repeated taps from calling show on a dialog that is
                // already open.
                if (dialog != null && !dialog.isShowing()) {
                    birthDetailsFragment.dialogCallback.show();
                    return;
                }
                return;
            default:
                BirthDetailFragment birthDetailFragment = (BirthDetailFragment) this.fragment;
                // BirthDetailFragment keeps its dialog in dialogListener instead of
                // dialogCallback, with the same rules.
                if (birthDetailFragment.getActivity() != null && birthDetailFragment.dialogListener == null) {
                    birthDetailFragment.dialogListener = new CountryCodeDialog(birthDetailFragment.getActivity(), birthDetailFragment);
                }
                Dialog dialog2 = birthDetailFragment.dialogListener;
                if (dialog2 != null && !dialog2.isShowing()) {
                    birthDetailFragment.dialogListener.show();
                    return;
                }
                return;
        }
    }
}
