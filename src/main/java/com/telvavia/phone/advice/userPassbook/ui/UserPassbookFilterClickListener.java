package com.telvavia.phone.advice.userPassbook.ui;

import android.view.View;

/**
 * One click listener type serving two filter-sheet buttons, chosen by the int passed in the
 * constructor.
 */
public final class UserPassbookFilterClickListener implements View.OnClickListener {
    public final int action;
    public final UserPassbookFilterBottomSheet sheet;

    public UserPassbookFilterClickListener(UserPassbookFilterBottomSheet bottomSheet, int i) {
        this.action = i;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 clears the filter; every other value, such as 1, applies it.
        switch (action) {
            case 0:
                this.sheet.onClearFilterClick(view);
                return;
            default:
                this.sheet.onApplyFilterClick(view);
                return;
        }
    }
}
