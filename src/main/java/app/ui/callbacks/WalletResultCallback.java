/*
 * Finishes the wallet screen after a launched activity returns, choosing how by the mode given at
 * construction. Mode 0 always finishes, forwarding the result code with an intent built by
 * SharedHelpers.intentWithExtra from the "userName" key and the logged-in user name. Any other
 * mode finishes only on RESULT_OK.
 */
package app.ui.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.preferences.AppPreferences;
import com.instabug.bug.SharedHelpers;
import com.telvavia.phone.advice.javaclass.MyWallet;

public final class WalletResultCallback implements ActivityResultCallback {
    public final int mode;
    public final MyWallet wallet;

    public WalletResultCallback(MyWallet myWallet, int i) {
        this.mode = i;
        this.wallet = myWallet;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MyWallet myWallet = this.wallet;
        int i = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int defaultValue = MyWallet.DEFAULT_ZERO;
                myWallet.getClass();
                Intent resultIntent = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(myWallet));
                // -1 and 0 are RESULT_OK and RESULT_CANCELED. Any other code still finishes the
                // screen, but without setting a result here.
                if (activityResult.getResultCode() == -1) {
                    myWallet.setResult(-1, resultIntent);
                } else if (activityResult.getResultCode() == 0) {
                    myWallet.setResult(0, resultIntent);
                }
                myWallet.finish();
                return;
            default:
                int defaultValue2 = MyWallet.DEFAULT_ZERO;
                myWallet.getClass();
                Intent intent = new Intent();
                // On anything but RESULT_OK, the wallet stays open and no result is set.
                if (activityResult.getResultCode() == -1) {
                    myWallet.setResult(-1, intent);
                    myWallet.finish();
                    return;
                }
                return;
        }
    }
}
