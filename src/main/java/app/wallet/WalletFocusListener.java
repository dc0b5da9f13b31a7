/*
 * Reacts to focus changes of input fields, with the action code deciding both what the target
 * object is and what happens. Action 0 scrolls the wallet screen when its field gains focus.
 * Action 1 hides the keyboard once no field of a group holds focus. Actions 2 and 3 notify
 * FocusUtils through the sheet host's context. Any other action hands the event to ReportDialog.
 * The target must be of the type its action casts to, or the first focus change throws
 * ClassCastException.
 */
package app.wallet;

import app.binding.ReportDialogHost;
import app.sheet.SheetHolder;
import app.sheet.SheetHolderAlt;
import app.ui.FocusUtils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.telvavia.phone.advice.liveShow.custom.ReportDialog;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;

public final class WalletFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final Object target;

    public WalletFocusListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.action) {
            case 0:
                NewWalletActivity newWalletActivity = (NewWalletActivity) this.target;
                if (hasFocus) {
                    // Posted to the scroll view rather than run at once, so the scroll
                    // (WalletRunnable action 1) runs after the current focus handling finishes.
                    newWalletActivity.binding.scrollContainer.post(new WalletRunnable(newWalletActivity, 1));
                    return;
                }
                int rechargeCount = newWalletActivity.totalRechargeCount;
                newWalletActivity.getClass();
                return;
            case 1:
                // The keyboard stays up if any field in the group reports focus at the moment of
                // the change.
                for (EditText editText : (EditText[]) this.target) {
                    if (editText.hasFocus()) return;
                }
                com.google.android.material.internal.ViewUtils.hideKeyboard(v, false);
                return;
            case 2:
                SheetHolder sheetHolder = (SheetHolder) this.target;
                if (hasFocus) {
                    // The sheet host's context must be an Activity for this cast to succeed.
                    FocusUtils.onInputFocused((Activity) sheetHolder.host.context);
                    return;
                }
                sheetHolder.getClass();
                return;
            case 3:
                SheetHolderAlt sheetHolderAlt = (SheetHolderAlt) this.target;
                if (hasFocus) {
                    FocusUtils.onInputFocused((Activity) sheetHolderAlt.host.context);
                    return;
                }
                sheetHolderAlt.getClass();
                return;
            default:
                ReportDialog.handleHintFocusChange((ReportDialogHost) this.target, v, hasFocus);
                return;
        }
    }
}
