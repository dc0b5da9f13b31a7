/*
 * Click listener for bottom sheet menu entries. It forwards the clicked view together with the
 * fragment and the owning dialog. The action code set at construction picks which of four fragment
 * handlers runs on each click.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailDialogClickListener implements View.OnClickListener {
    public final LiveDetailFragment fragment;
    public final BottomSheetDialog dialog;
    public final int action;

    public LiveDetailDialogClickListener(LiveDetailFragment fragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LiveDetailFragment.onBottomMenuFirstOption(fragment, dialog, view);
                break;
            case 1:
                LiveDetailFragment.onBottomMenuSecondOption(fragment, dialog, view);
                break;
            case 2:
                LiveDetailFragment.onBottomMenuThirdOption(fragment, dialog, view);
                break;
            // Unlike the other branches, this one calls an instance method on the stored fragment
            // while still passing the fragment explicitly. Codes other than 0, 1 and 2 end here.
            default:
                fragment.onBottomMenuItemClick(fragment, dialog, view);
                break;
        }
    }
}
